package com.velratro.tmc.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The library's name for the app's travel-form text field.
 */
public class MyEdittext extends com.ralnelio.hangtianeasygo.tmc.views.MyEdittext {

    public MyEdittext(Context context) {
        super(context);
    }

    public MyEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
