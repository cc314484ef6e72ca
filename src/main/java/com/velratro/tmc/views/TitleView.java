/*
 * Builds a horizontal bar in code: a padded back text on the left and a centred title that takes
 * all remaining width through weight 1. By default, back finishes the hosting Activity;
 * setTitleClickListener replaces that click handler outright.
 */
package com.velratro.tmc.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A screen's title bar: a back button (finishes the screen unless a listener is set) and the title.
 */
public class TitleView extends LinearLayout {
    private final TextView back;
    private final TextView title;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        back = new TextView(context);
        back.setText("返回");
        // Converts 12 dp to pixels with the screen density; at density 3 this gives 36 px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(v -> {
            // Does nothing when the view's context is not an Activity instance.
            if (getContext() instanceof Activity) ((Activity) getContext()).finish();
        });
        addView(back);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTitleClickListener(OnClickListener listener) {
        back.setOnClickListener(listener);
    }
}
