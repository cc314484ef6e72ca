/*
 * Lays its children out in a row. Child 0 is measured to the full given width; the others take
 * their natural width and are forced to child 0's height, so they begin just past the right edge.
 * Dragging scrolls the whole group horizontally between 0 and the menu's total width, and on
 * release it snaps fully open or shut. onInterceptTouchEvent takes the gesture from the child
 * views once the finger passes the touch slop, and onTouchEvent then does the scrolling.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row that slides left to show its menu buttons: the first child is the row's content and
 * fills the width, the other children sit to its right and come into view as the row is dragged.
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * The system distance in pixels a finger may move before the motion counts as a drag.
     */
    private final int touchSlop;
    /**
     * downX is the gesture's start, used for the slop test; lastX is the previous event's x, used
     * for each move's delta.
     */
    private float downX;
    private float lastX;
    /**
     * Becomes true once the current gesture has moved past the slop, and is reset on each
     * ACTION_DOWN.
     */
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    /**
     * Sums the measured widths of every child after the first. Two 80 px buttons give 160, and the
     * result is 0 when there is only the content child.
     */
    private int menuWidth() {
        int w = 0;
        for (int i = 1; i < getChildCount(); i++) w += getChildAt(i).getMeasuredWidth();
        return w;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        for (int i = 1; i < getChildCount(); i++) {
            // Menu buttons choose their own width but get the content's height exactly, so they
            // match the row.
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places all children on one line from x = 0, so the menu sits beyond the view's width
        // until the layout is scrolled.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only records the start point; because dragging is false, the down event still
                // reaches the children, so their taps keep working.
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Stops the scrolling parent list from taking over the horizontal drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragging |= Math.abs(ev.getX() - downX) > touchSlop;
                // A finger moving left raises scrollX: with lastX 200, a new x of 180 and scrollX
                // 0 the target is 20, which is then clamped to the range 0 to menuWidth.
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                lastX = ev.getX();
                return true;
            // With a 160 px menu, releasing at scrollX 81 opens it to 160, while 80 closes it to
            // 0, because the test is strictly above half.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half the menu it opens fully, else it closes; a tap (no drag) goes on to the click.
                scrollTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0, 0);
                if (!dragging) break;
                // Cleared here as well as on the next down. Consuming the event keeps a finished
                // drag from also counting as a click.
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Closes the menu at once. */
    public void quickClose() {
        scrollTo(0, 0);
    }
}
