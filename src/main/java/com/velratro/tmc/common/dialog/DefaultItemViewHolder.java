/*
 * Renders an hour or minute value as a 50dp row of the date-time wheel, the number followed by the
 * unit given to the constructor. Each bind attaches the listener the OnItemClick builds for that
 * Integer, so a tap passes the value on.
 */
package com.velratro.tmc.common.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

import net.my.lib.interfaces.OnItemClick;

/** An hour or minute with its unit (时, 分) in the date-time wheel; a tap hands it to the listener. */
public class DefaultItemViewHolder extends ItemViewBinder<Integer, DefaultItemViewHolder.ViewHolder> {
    /**
     * Appended to every value this binder shows.
     */
    private final String unit;
    private final OnItemClick<Integer> onItemClick;

    public DefaultItemViewHolder(String unit, OnItemClick<Integer> onItemClick) {
        this.unit = unit;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        // three rows fill the 150dp wheel
        int height = (int) (50 * parent.getResources().getDisplayMetrics().density);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        text.setGravity(Gravity.CENTER);
        text.setTextSize(16);
        text.setTextColor(0xFF333333);
        return new ViewHolder(text);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Integer item) {
        // Plain concatenation with no zero padding: 5 with unit "分" shows "5分", and 30 shows
        // "30分".
        holder.text.setText(item + unit);
        // Replaced on every bind, because a recycled row may have shown another value.
        holder.text.setOnClickListener(onItemClick.onItemClick(item));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
