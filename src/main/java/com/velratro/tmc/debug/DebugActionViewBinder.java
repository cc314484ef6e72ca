/*
 * Shows each DebugAction as a padded text row with its name. The click listener is set again on
 * every bind, so a recycled row runs the action it currently shows.
 */
package com.velratro.tmc.debug;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One debug tool as a row of its name; a tap runs it.
 */
public class DebugActionViewBinder extends ItemViewBinder<DebugAction, DebugActionViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        // This is 12 dp in pixels, and the left side gets twice that to indent the tools under
        // their group. At density 3 that means 36 px top, right and bottom, and 72 px left.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad * 2, pad, pad, pad);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DebugAction item) {
        ((TextView) holder.itemView).setText(item.getName());
        holder.itemView.setOnClickListener(v -> item.run());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(TextView view) {
            super(view);
        }
    }
}
