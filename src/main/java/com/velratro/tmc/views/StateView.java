package com.velratro.tmc.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A facility of a hotel (Wi-Fi, parking ...): its text, dark when the hotel has it, grey when not.
 */
public class StateView extends AppCompatTextView {
    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOn(false);
    }

    public void setOn(boolean on) {
        setTextColor(on ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
    }

    public void setTextStr(String text) {
        setText(text);
    }
}
