/*
 * Click listener that counts rapid taps. Each onClick records a timestamp in a sliding history of
 * MAXCOUNTS slots, counts how many fall within DURATION milliseconds, and passes that count to
 * onMultiTypeClick. The default dispatch forwards only a count of 1 to onOneClick, so subclasses
 * override onOneClick or onMultiTypeClick. Once the whole history lies inside the window, it is
 * cleared so the next tap starts a new count.
 */
package com.ralnelio.hangtianeasygo.tmc.ui.listener;

import android.os.SystemClock;
import android.view.View;

public abstract class OnMultiTypeListener implements View.OnClickListener {

    /**
     * 点击多次，超时失效
     */
    private long[] mHits = new long[MAXCOUNTS];
    /**
     * Static and rewritten by constructors, so the latest constructor call sets the slot count for
     * arrays built afterwards and the window used by every instance.
     */
    private static int MAXCOUNTS = 2;
    private static long DURATION = 300;

    /**
     * maxTime becomes the slot count and must be at least 1. With 0, the arraycopy length
     * mHits.length - 1 is negative and onClick throws.
     */
    public OnMultiTypeListener(int maxTime) {
        MAXCOUNTS = maxTime;
        mHits = new long[MAXCOUNTS];
    }

    /**
     * Changes only the shared window; mHits keeps the size taken from MAXCOUNTS at field
     * initialisation.
     */
    public OnMultiTypeListener(long duration) {
        DURATION = duration;
    }

    protected OnMultiTypeListener(){
    }

    public OnMultiTypeListener(int maxCounts, long duration) {
        MAXCOUNTS = maxCounts;
        DURATION = duration;
        mHits = new long[MAXCOUNTS];
    }

    public void onMultiTypeClick(View v, int state) {

        // Only a count of 1 is dispatched. Higher counts arrive here but do nothing unless a
        // subclass overrides this method.
        switch (state) {
            case 1: {
                onOneClick(v);
            }
            break;
            default:
                break;
        }
    }

    public void onOneClick(View v) {

    }

    @Override
    public void onClick(View v) {
        // shift the click history left and record the current click at the end
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        // the first click still inside the time window decides how many clicks are counted
        for (int index = 0; index < mHits.length; index++) {
            if (mHits[index] >= SystemClock.uptimeMillis() - DURATION) {
                // With 2 slots and 300 ms, taps at 1000 and 1200 leave [1000, 1200]; index 0
                // qualifies, so the state is 2. A lone tap leaves [0, 1000]; only index 1
                // qualifies, so the state is 1.
                onMultiTypeClick(v, (mHits.length - index));
                // Index 0 means every slot is in the window, the maximum count. Clearing then
                // stops a tap at 1300 from counting as another full run. A double tap still fires
                // state 1 on its first tap, since nothing waits for the second.
                if (index == 0) {
                    mHits = new long[mHits.length];
                }
                break;
            }
        }
    }
}
