// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), not served by Maven Central: the members this app calls.
package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * A picker laid over a decor view (the activity's content unless one is given): a shaded layer
 * with the picker at its bottom. A tap on the layer or the back key closes it, unless turned off.
 */
abstract class BasePickerView {

    protected final Context context;
    protected final FrameLayout rootView;
    protected final LinearLayout contentContainer;
    protected ViewGroup decorView;
    protected boolean outSideCancelable = true;
    private boolean keyBackCancelable = true;

    BasePickerView(Context context) {
        this.context = context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(Color.argb(0x60, 0, 0, 0));
        rootView.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outSideCancelable) dismiss();
            }
        });
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK || !keyBackCancelable) return false;
                if (event.getAction() == KeyEvent.ACTION_UP) dismiss();
                return true;
            }
        });
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(contentContainer, lp);
    }

    /** A bar with cancel, title and confirm; confirm runs onConfirm. */
    protected TextView addTitleBar(String title, int titleColor, int titleSize, int titleBgColor, int cancelColor,
                                   final Runnable onConfirm) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(titleBgColor);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setTextColor(cancelColor);
        cancel.setBackgroundColor(Color.TRANSPARENT);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title == null ? "" : title);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(titleSize);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setTextColor(Color.rgb(0x05, 0x7d, 0xff));
        confirm.setBackgroundColor(Color.TRANSPARENT);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm.run();
            }
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        contentContainer.addView(bar);
        return confirm;
    }

    /** A row of wheels, filled later. */
    protected LinearLayout addWheelRow() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        contentContainer.addView(row);
        return row;
    }

    /**
     * Wheels here are the platform NumberPicker, unlike Android-PickerView, which draws its own
     * WheelView.
     */
    protected NumberPicker addWheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Shows labels on the wheel, keeping the index in range. */
    protected static void setWheelItems(NumberPicker wheel, String[] labels, int index) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, labels.length - 1));
        wheel.setDisplayedValues(labels.length == 0 ? new String[]{""} : labels);
        wheel.setValue(Math.max(0, Math.min(index, labels.length - 1)));
    }

    private ViewGroup host() {
        if (decorView != null) return decorView;
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (ViewGroup) ((Activity) c).findViewById(android.R.id.content) : null;
    }

    public void show() {
        if (isShowing()) return;
        ViewGroup host = host();
        if (host == null) return;
        host.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.requestFocus();
    }

    /**
     * withAnim is ignored: unlike Android-PickerView, which slides the picker in from the bottom
     * and out again, this stub adds and removes the layer at once.
     */
    public void show(boolean withAnim) {
        show();
    }

    boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        if (rootView.getParent() instanceof ViewGroup) ((ViewGroup) rootView.getParent()).removeView(rootView);
    }

    public void setKeyBackCancelable(boolean isCancelable) {
        this.keyBackCancelable = isCancelable;
    }
}
