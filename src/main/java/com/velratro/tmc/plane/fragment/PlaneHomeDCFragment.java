/*
 * Marks the trip as one-way, stores the departure date under its one-way key, and reports position
 * 0, which hides the return date.
 */
package com.velratro.tmc.plane.fragment;

import android.content.Context;

import com.velratro.tmc.utils.SPUtils;

/** The one-way (单程) search tab. */
public class PlaneHomeDCFragment extends BasePlaneHomeFragment2 {
    @Override
    protected void saveDates(Context context) {
        SPUtils.put(context, "isWF", false);
        SPUtils.put(context, "planesingdate", start_date);
    }

    @Override
    protected int getPosition() {
        return 0;
    }
}
