/*
 * Turns off swiping by refusing every touch. Returning false from onInterceptTouchEvent lets the
 * children receive touches, and returning false from onTouchEvent means drags never move the
 * pager, so only setCurrentItem changes the page.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager the user can't swipe: pages change only through setCurrentItem (its tabs).
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
