/*
 * Draws a header view over the top of the list by hand. onMeasure sizes the header, onLayout
 * places it and calls controlPinnedHeader for the first visible row, and dispatchDraw draws it
 * after the rows whenever headerVisible is set. The adapter must implement PinnedHeaderAdapter for
 * the header to appear; it decides the state for each position and fills in the header.
 * controlPinnedHeader is public, so it can also be called while scrolling; inside this class it
 * runs on each layout.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list that keeps the current section's title pinned at its top; the next section's title pushes it up.
 * The adapter says per position whether the header is gone, shown, or being pushed up, and fills it in.
 */
public class PinnedHeaderListView extends ListView {

    public interface PinnedHeaderAdapter {
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        /**
         * getPinnedHeaderState returns one of these three. Any other value leaves headerVisible as
         * it was.
         */
        int PINNED_HEADER_PUSHED_UP = 2;

        int getPinnedHeaderState(int position);

        /**
         * Every call this class makes passes 255 as alpha.
         */
        void configurePinnedHeader(View header, int position, int alpha);
    }

    private PinnedHeaderAdapter adapter;
    private View header;
    private boolean headerVisible;
    private int headerWidth;
    private int headerHeight;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPinnedHeader(View view) {
        header = view;
        if (header != null) {
            // Setting a header also sets the fading-edge length to zero. requestLayout then makes
            // onMeasure and onLayout size and place the header.
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // An adapter that does not implement PinnedHeaderAdapter sets this field to null, which
        // makes controlPinnedHeader return at once.
        this.adapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (header != null) {
            // The header is not a child of the list, so it has to be measured here. Its size is
            // kept for every later layout call.
            measureChild(header, widthMeasureSpec, heightMeasureSpec);
            headerWidth = header.getMeasuredWidth();
            headerHeight = header.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (header != null) {
            header.layout(0, 0, headerWidth, headerHeight);
            controlPinnedHeader(getFirstVisiblePosition());
        }
    }

    /** Places the header for the list's first visible {@code position}. */
    public void controlPinnedHeader(int position) {
        if (header == null || adapter == null) {
            return;
        }
        switch (adapter.getPinnedHeaderState(position)) {
            case PinnedHeaderAdapter.PINNED_HEADER_GONE:
                headerVisible = false;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
                adapter.configurePinnedHeader(header, position, 255);
                // The header is laid out again only when it has moved away from the top.
                if (header.getTop() != 0) {
                    header.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP:
                View first = getChildAt(0);
                int y = 0;
                // Pushed up: when the first row's bottom is above the header's height, the header
                // is shifted up by the difference. With a headerHeight of 40 and the first row
                // ending at 25, y is -15 and the header spans -15 to 25. Otherwise y stays 0.
                if (first != null && first.getBottom() < headerHeight) {
                    y = first.getBottom() - headerHeight;
                }
                adapter.configurePinnedHeader(header, position, 255);
                if (header.getTop() != y) {
                    header.layout(0, y, headerWidth, headerHeight + y);
                }
                headerVisible = true;
                break;
            default:
                break;
        }
        // invalidate makes dispatchDraw run again, so the header's new place or visibility is
        // drawn.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // Drawn after the rows, so the header covers them.
            drawChild(canvas, header, getDrawingTime());
        }
    }
}
