/*
 * Builds a white horizontal bar in code from three TextViews made by the helper text: 返回 on the
 * left, a title that takes all the remaining width, and a right-hand action. The back button
 * finishes the screen only when the view's context is an Activity. Callers set the title text, the
 * title and right-hand click listeners, and the back button's picture.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The title bar of the travel screens: a back button that closes the screen, the title, and a
 * right-hand action.
 */
public class TitleView extends LinearLayout {
    private final TextView back;
    private final TextView title;
    private final TextView right;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        back = text(context, "返回", 0);
        title = text(context, "", 1);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        right = text(context, "", 0);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A context that is not an Activity, such as an application context, makes the
                // back tap do nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    private TextView text(Context context, String s, float weight) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(Color.parseColor("#333333"));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        t.setPadding(pad, pad, pad, pad);
        // Views are added in call order, so back, title and right appear from left to right.
        // Weight 0 gives a wrap-content width; any other weight gives zero width, so the view
        // shares the leftover space.
        addView(t, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return t;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTitleClickListener(OnClickListener listener) {
        title.setOnClickListener(listener);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        right.setOnClickListener(listener);
    }

    /** The picture of the left-hand (back) button. */
    public void setLeftbg(int resId) {
        // The drawable is placed left of the 返回 text, and the text stays.
        back.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }
}
