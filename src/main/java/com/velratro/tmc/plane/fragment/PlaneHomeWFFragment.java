package com.velratro.tmc.plane.fragment;

import android.content.Context;

import com.velratro.tmc.utils.SPUtils;

/** The round-trip (往返) search tab: the outbound date and the return date. */
public class PlaneHomeWFFragment extends BasePlaneHomeFragment2 {
    @Override
    protected void saveDates(Context context) {
        SPUtils.put(context, "isWF", true);
        SPUtils.put(context, "gotodate", start_date);
        SPUtils.put(context, "backdate", back_date);
    }

    @Override
    protected int getPosition() {
        return 1;
    }
}
