/*
 * An AppCompat text field that adds no behaviour of its own. Both constructors only pass through;
 * layout inflation uses the two-argument one.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The travel forms' text field.
 */
public class MyEdittext extends AppCompatEditText {

    public MyEdittext(Context context) {
        super(context);
    }

    public MyEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
