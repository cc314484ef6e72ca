/*
 * Renders an ItemSpace as an empty full-width View 60dp high, with nothing to bind.
 */
package com.velratro.tmc.common.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

/** An empty row as high as a dialog's bottom bar. */
public class ItemSpaceViewBinder extends ItemViewBinder<ItemSpace, ItemSpaceViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View space = new View(parent.getContext());
        // 60dp in pixels, truncated: at density 3 that is 180 px.
        int height = (int) (60 * parent.getResources().getDisplayMetrics().density);
        space.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new ViewHolder(space);
    }

    /**
     * Nothing to bind: the row has no content and no click handling.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ItemSpace item) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
