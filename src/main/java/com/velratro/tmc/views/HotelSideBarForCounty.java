package com.velratro.tmc.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The letter bar beside the country list: the app's HotelSideBar.
 */
public class HotelSideBarForCounty extends com.ralnelio.hangtianeasygo.tmc.views.HotelSideBar {
    public HotelSideBarForCounty(Context context) {
        super(context);
    }

    public HotelSideBarForCounty(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
