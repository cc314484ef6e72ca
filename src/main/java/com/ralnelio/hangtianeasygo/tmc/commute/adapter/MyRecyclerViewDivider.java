/*
 * Item decoration that reserves space after each child of a linear list and paints a divider into
 * it. One constructor uses the theme's list divider with a 2px thickness; another swaps in a
 * drawable resource and takes its intrinsic height; the third keeps the theme drawable and adds a
 * solid-colour paint of a given thickness. getItemOffsets reserves the thickness below each child
 * for VERTICAL or to its right for HORIZONTAL, and onDraw paints into that gap for every attached
 * child.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义RecyclerView的分隔线颜色
 */

public class MyRecyclerViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Attribute set passed to obtainStyledAttributes; index 0 is read back as the divider
     * drawable.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };


    //分隔物
    private Drawable mDivider;

    //布局方式.分为竖直、水平方向
    private int mOrientation;

    /**
     * 分割线高度
     */
    private int mDividerHeight = 2;

    /**
     * 画笔
     */
    private Paint mPaint;

    /**
     * 使用编码方式方式添加每个item下划线
     *
     * @param orientation LinearLayoutManager.VERTICAL或者LinearLayoutManager.HORIZONTAL
     */
    public MyRecyclerViewDivider(Context context, int orientation) {

        // Any value other than the two LinearLayoutManager constants throws before anything is
        // loaded.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {

            throw new IllegalArgumentException("请输入正确的参数！");

        }

        this.mOrientation = orientation;



        // recycle releases the TypedArray, so the drawable must be read from it first; it may be
        // null if the theme defines none, which the draw methods check.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);

        mDivider = a.getDrawable(0);

        a.recycle();

    }


    /**
     * 使用Drawable资源添加item下划线
     *
     * @param orientation LinearLayoutManager.VERTICAL或者LinearLayoutManager.HORIZONTAL
     * @param drawableId  Drawable资源id
     */
    public MyRecyclerViewDivider(Context context, int orientation, int drawableId) {

        // The chained constructor loads the theme drawable first, which is then replaced here.
        this(context, orientation);

        mDivider = ContextCompat.getDrawable(context, drawableId);

        // A drawable with no intrinsic height reports -1, which would become the thickness.
        mDividerHeight = mDivider.getIntrinsicHeight();

    }


    /**
     * 使用动态代码方式添加item下划线
     *
     * @param orientation   LinearLayoutManager.VERTICAL或者LinearLayoutManager. HORIZONTAL
     * @param dividerHeight 分割线高度
     * @param dividerColor  分割线颜色
     */
    public MyRecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {

        // mDivider from the theme stays set, so onDraw paints that drawable and then this colour
        // over the same bounds.
        this(context, orientation);

        mDividerHeight = dividerHeight;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


        mPaint.setColor(dividerColor);

        mPaint.setStyle(Paint.Style.FILL);

    }


    /**
     * recyclerView的子View需要通过outRect设置偏移量
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes outRect; the set calls below overwrite all four sides.
        super.getItemOffsets(outRect, view, parent, state);

        //分别设置偏移量
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }

    }


    /**
     * 然后在onDraw中绘制分割线
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        super.onDraw(c, parent, state);

        // VERTICAL draws a line under each child. HORIZONTAL draws a line along the right edge of
        // each child.
        if (mOrientation == LinearLayoutManager.VERTICAL) {

            drawHorizontal(c, parent);

        } else {

            drawVertical(c, parent);

        }

    }


    /**
     * 绘制水平方向 Divider
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {

        // save and restore bracket the clipRect so the clip does not leak into later drawing on
        // this canvas.
        canvas.save();

        final int left;

        final int right;

        // When the list clips to padding, lines span only the padded width and the canvas is
        // clipped so nothing paints over padding.
        if (parent.getClipToPadding()) {

            left = parent.getPaddingLeft();

            right = parent.getWidth() - parent.getPaddingRight();

            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());

        } else {

            left = 0;

            right = parent.getWidth();

        }

        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {

            final View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Starts below the child's margin and follows its translationY, so lines track
            // animating children; a bottom of 200, margin 8 and thickness 2 paint rows 208 to 210.
            final int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));

            final int bottom = top + mDividerHeight;


            // Both checks can pass, in which case the paint rectangle covers the drawable.
            if (mDivider != null) {

                mDivider.setBounds(left, top, right, bottom);

                mDivider.draw(canvas);

            }

            if (mPaint != null) {

                canvas.drawRect(left, top, right, bottom, mPaint);

            }

        }

        canvas.restore();

    }


    /**
     * 绘制竖直方向 Divider
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {

        canvas.save();
        final int top;
        final int bottom;
        if (parent.getClipToPadding()) {

            top = parent.getPaddingTop();

            bottom = parent.getHeight() - parent.getPaddingBottom();

            canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);

        } else {

            top = 0;

            bottom = parent.getHeight();

        }

        int childSize = parent.getChildCount();

        for (int i = 0; i < childSize; i++) {

            final View child = parent.getChildAt(i);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Same rule on the horizontal axis: a right edge of 300, margin 0 and thickness 2
            // paint columns 300 to 302.
            final int left = child.getRight() + layoutParams.rightMargin + Math.round(ViewCompat.getTranslationX(child));

            final int right = left + mDividerHeight;

            if (mDivider != null) {

                mDivider.setBounds(left, top, right, bottom);

                mDivider.draw(canvas);

            }

            if (mPaint != null) {

                canvas.drawRect(left, top, right, bottom, mPaint);

            }

        }

        canvas.restore();

    }

}
