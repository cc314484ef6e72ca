/*
 * Lets a row slide sideways by scrolling the row view's own content. onInterceptTouchEvent records
 * where a touch began and which row lies under it, and takes over the gesture once a move is
 * mostly horizontal and past the touch slop. onTouchEvent then scrolls that row by the finger's
 * travel, clamped to the width of its last child, and on lift snaps it fully open or closed. The
 * field open holds the single opened row, and a touch elsewhere closes it first.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows slide left to show the menu at their right end (the row's last child, e.g. 删除). One row is
 * open at a time; closeMenu closes it.
 */
public class SlideRecyclerView extends RecyclerView {

    private final int touchSlop;
    private View touched;
    private View open;
    private float downX, downY;
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The menu width is the last child's width. A row that is not a ViewGroup, or has fewer than
     * two children, has a width of 0 and cannot slide.
     */
    private static int menuWidth(View row) {
        if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
            ViewGroup g = (ViewGroup) row;
            return g.getChildAt(g.getChildCount() - 1).getWidth();
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            sliding = false;
            touched = findChildViewUnder(e.getX(), e.getY());
            // A new touch on any other row, or on empty space, closes the open row before anything
            // else happens.
            if (open != null && open != touched) {
                closeMenu();
            }
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && touched != null) {
            float dx = e.getX() - downX;
            // A move counts as a slide only when its horizontal travel exceeds the slop and is
            // larger than its vertical travel, so vertical drags still scroll the list.
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                sliding = true;
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (sliding && touched != null) {
            int max = menuWidth(touched);
            int base = touched == open ? max : 0;
            // An open row starts from the full menu width, so swiping right closes it. Example: a
            // 200 px menu on a closed row with the finger 150 px left of its start gives x = 150.
            // A finger right of the start gives a negative sum, which is clamped to 0.
            int x = Math.max(0, Math.min(max, base + (int) (downX - e.getX())));
            if (e.getAction() == MotionEvent.ACTION_MOVE) {
                touched.scrollTo(x, 0);
            } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
                // Snaps at the halfway point: with a 200 px menu, an x of 101 or more opens the
                // row, and 100 or less closes it.
                boolean opened = x > max / 2;
                touched.scrollTo(opened ? max : 0, 0);
                open = opened ? touched : null;
                sliding = false;
            }
            return true;
        }
        return super.onTouchEvent(e);
    }

    /** Closes the row whose menu is open. */
    public void closeMenu() {
        if (open != null) {
            open.scrollTo(0, 0);
            open = null;
        }
    }
}
