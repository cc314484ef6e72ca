/*
 * Shows one dot per page, with size as the dot count and position as the raw current position.
 * Each bind asks the supplied rule to bring position into range, then draws that dot 12 dp wide in
 * blue and every other dot 6 dp wide in grey. setSize and setPosition only store values, so the
 * caller must notify the adapter before the dots change.
 */
package com.velratro.tmc.views.recyclerBanner;

import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.utils.DensityUtils;

/**
 * The dots under a banner: one per page, the current one long and coloured. The current position is
 * first brought into range by the given rule.
 */
public class IndicatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface InRangePosition {
        int inRange(int position, int size, int type);
    }

    /** Brings a position into 0..size-1: type 1 stops at the ends, any other type wraps round. */
    public static final InRangePosition getInRangePosition = IndicatorAdapter::getInRangePosition;

    /**
     * Worked: with size 5 and any type but 1, position 7 gives 2 and position -1 gives ((-1 % 5) +
     * 5) % 5 = 4. With type 1, position 7 gives 4. A size of 0 or less gives 0 before any
     * division.
     */
    public static int getInRangePosition(int position, int size, int type) {
        if (size <= 0) return 0;
        if (type == 1) return Math.max(0, Math.min(position, size - 1));
        return ((position % size) + size) % size;
    }

    private final InRangePosition inRangePosition;
    private int size;
    private int position;

    public IndicatorAdapter(InRangePosition inRangePosition) {
        this.inRangePosition = inRangePosition;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView dot = new ImageView(parent.getContext());
        return new RecyclerView.ViewHolder(dot) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The rule is always asked with type 1, so with getInRangePosition the current dot stops
        // at the ends.
        boolean current = i == inRangePosition.inRange(position, size, 1);
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(DensityUtils.dp2px(3));
        shape.setColor(current ? 0xFF1E6FD9 : 0xFFADB7C9);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(DensityUtils.dp2px(current ? 12 : 6), DensityUtils.dp2px(6));
        lp.setMargins(DensityUtils.dp2px(3), 0, DensityUtils.dp2px(3), 0);
        holder.itemView.setLayoutParams(lp);
        ((ImageView) holder.itemView).setImageDrawable(shape);
    }

    @Override
    public int getItemCount() {
        // A negative size counts as no dots.
        return Math.max(size, 0);
    }
}
