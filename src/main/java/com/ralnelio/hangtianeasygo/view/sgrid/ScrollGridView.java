/*
 * Hands the grid an AT_MOST height too large to bind, so it measures every row and takes their
 * total height.
 */
package com.ralnelio.hangtianeasygo.view.sgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在ScrollView中的GridView：按全部内容的高度显示，不自己滚动。
 */
public class ScrollGridView extends GridView {

    public ScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The right shift keeps the size inside the low bits that MeasureSpec leaves for size.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
