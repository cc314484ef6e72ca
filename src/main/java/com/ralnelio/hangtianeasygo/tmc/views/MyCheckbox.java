package com.ralnelio.hangtianeasygo.tmc.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A check box that tells its listener which box (view and id) was tapped.
 */
public class MyCheckbox extends AppCompatCheckBox {

    public interface OnClickListener {
        void onClick(View view, int id);
    }

    public MyCheckbox(Context context) {
        super(context);
    }

    public MyCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnclickListener(final OnClickListener listener) {
        setOnClickListener(v -> listener.onClick(v, v.getId()));
    }
}
