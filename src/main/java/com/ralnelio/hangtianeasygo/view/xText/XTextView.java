/*
 * Catches the touch release that lands on the right compound drawable and sends it to an optional
 * listener. Every other touch gets the normal handling, and with no listener the view acts as a
 * plain text view.
 */
package com.ralnelio.hangtianeasygo.view.xText;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 右侧图标可点的TextView：点在右侧图标上时回调DrawableRightListener。
 */
public class XTextView extends AppCompatTextView {

    public interface DrawableRightListener {
        void onDrawableRightClick(View view);
    }

    private DrawableRightListener drawableRightListener;

    public XTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawableRightListener(DrawableRightListener drawableRightListener) {
        this.drawableRightListener = drawableRightListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of the compound drawables (left, top, right, bottom) is the right one; it is
        // null when none is set.
        Drawable right = getCompoundDrawables()[2];
        // Only the release counts, and the hit zone runs from the right edge across the padding
        // and the icon. A 200 px view with 10 px padding and a 24 px icon fires at x >= 166.
        if (event.getAction() == MotionEvent.ACTION_UP && right != null && drawableRightListener != null
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            drawableRightListener.onDrawableRightClick(this);
            // Returning true consumes the release, so no ordinary click fires for it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
