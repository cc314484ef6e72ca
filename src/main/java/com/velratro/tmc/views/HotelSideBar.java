package com.velratro.tmc.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The library's name for the app's HotelSideBar.
 */
public class HotelSideBar extends com.ralnelio.hangtianeasygo.tmc.views.HotelSideBar {
    public HotelSideBar(Context context) {
        super(context);
    }

    public HotelSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The app's listener under the library's name (Kotlin callers name it through this class). */
    public interface OnTouchingLetterChangedListener extends com.ralnelio.hangtianeasygo.tmc.views.HotelSideBar.OnTouchingLetterChangedListener {
    }
}
