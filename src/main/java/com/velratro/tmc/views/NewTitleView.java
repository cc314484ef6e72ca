package com.velratro.tmc.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A screen's title bar: back (finishes the screen unless a listener is set), the title, and on the right a
 * text action, a refresh action (which knows whether a refresh is running) or an icon action.
 */
public class NewTitleView extends LinearLayout {
    private final TextView back;
    private final TextView title;
    private final TextView right;
    private final ImageView more;
    private boolean refreshing;

    public NewTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        back = new TextView(context);
        back.setText("返回");
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(v -> {
            if (getContext() instanceof Activity) ((Activity) getContext()).finish();
        });
        addView(back);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        right = new TextView(context);
        right.setPadding(pad, pad, pad, pad);
        addView(right);
        more = new ImageView(context);
        more.setVisibility(GONE);
        addView(more, new LayoutParams(pad * 2, pad * 2));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTitleClickListener(OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    public void setRightTitle(String text) {
        right.setText(text);
    }

    /** The right action's text view. */
    public TextView getRightTitle() {
        return right;
    }

    public void setOnRightClickListener(OnClickListener listener) {
        right.setOnClickListener(listener);
    }

    /** The right action becomes 刷新, running {@code listener}. */
    public void setRightRefresh(OnClickListener listener) {
        right.setText("刷新");
        right.setOnClickListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        right.setEnabled(!refreshing);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows the icon {@code resId} on the right, running {@code listener}. */
    public void setMore(int resId, OnClickListener listener) {
        more.setImageResource(resId);
        more.setVisibility(VISIBLE);
        more.setOnClickListener(listener);
    }
}
