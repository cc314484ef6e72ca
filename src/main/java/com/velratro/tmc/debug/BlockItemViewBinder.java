/*
 * Builds the divider row of a MultiType list: each BlockItem becomes a plain grey View as wide as
 * the list and 8 dp tall, with nothing to bind per item.
 */
package com.velratro.tmc.debug;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A gap between two groups of the debug tools: an empty grey strip.
 */
public class BlockItemViewBinder extends ItemViewBinder<BlockItem, BlockItemViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = new View(parent.getContext());
        view.setBackgroundColor(0xFFF2F2F2);
        // The height is 8 dp in pixels: density 2.75 gives 22.0, and the int cast drops any
        // fraction, so density 1.5 gives 12 px.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (8 * parent.getResources().getDisplayMetrics().density)));
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BlockItem item) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View view) {
            super(view);
        }
    }
}
