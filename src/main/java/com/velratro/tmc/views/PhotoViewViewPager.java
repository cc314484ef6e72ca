package com.velratro.tmc.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager of the full-size photo screen; its pages are zoomable PhotoViews. */
public class PhotoViewViewPager extends ViewPager {
    public PhotoViewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
