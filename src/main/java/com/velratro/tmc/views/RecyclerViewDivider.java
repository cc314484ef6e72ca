/*
 * Decorates a RecyclerView with a divider after each child. getItemOffsets reserves space below
 * every item (vertical) or to its right (horizontal), and onDraw paints a rectangle into that gap
 * for each attached child. The colour comes either from a hex string or from a colour resource.
 * The one-argument constructor gives a 1 px vertical #E6E6E6 line with no margins.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line between the rows of a list: by default 1 px of #E6E6E6 under each row; else of the given
 * orientation, thickness and colour, inset by the given left and right margins.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    /**
     * Compared with LinearLayoutManager.VERTICAL; any other value is treated as horizontal.
     */
    private final int orientation;
    /**
     * Divider thickness in pixels, used both for the reserved gap and for the drawn rectangle.
     */
    private final int height;
    private final int marginLeft, marginRight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecyclerViewDivider(Context context) {
        this(context, LinearLayoutManager.VERTICAL, 1, "#E6E6E6", 0, 0);
    }

    public RecyclerViewDivider(Context context, int orientation, int height, String color, int marginLeft, int marginRight) {
        this.orientation = orientation;
        this.height = height;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // colour string fails at construction.
        paint.setColor(Color.parseColor(color));
    }

    public RecyclerViewDivider(Context context, int orientation, int height, int colorId, int marginLeft, int marginRight) {
        this.orientation = orientation;
        this.height = height;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        paint.setColor(ContextCompat.getColor(context, colorId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the gap, the last one included, so the list ends with a divider too.
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, height, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom();
                // Spans the list's inner width minus both margins, starting at the child's bottom
                // edge and running down by height pixels.
                c.drawRect(parent.getPaddingLeft() + marginLeft, top, parent.getWidth() - parent.getPaddingRight() - marginRight, top + height, paint);
            } else {
                int left = child.getRight();
                // In horizontal mode the two margins inset the top and bottom of the line instead
                // of its left and right.
                c.drawRect(left, child.getTop() + marginLeft, left + height, child.getBottom() - marginRight, paint);
            }
        }
    }
}
