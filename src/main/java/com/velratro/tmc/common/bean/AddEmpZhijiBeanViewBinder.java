/*
 * Draws each company rank as a centred, full-width text row built in code, and hands row clicks to
 * the listener given at construction.
 */
package com.velratro.tmc.common.bean;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

import net.my.lib.interfaces.OnItemClick;

/** A company rank in the rank picker; a tap hands the rank and its row to the listener. */
public class AddEmpZhijiBeanViewBinder extends ItemViewBinder<AddEmpZhijiBean, AddEmpZhijiBeanViewBinder.ViewHolder> {
    /**
     * Supplies one click listener per rank and row.
     */
    private final OnItemClick<AddEmpZhijiBean> onItemClick;

    public AddEmpZhijiBeanViewBinder(OnItemClick<AddEmpZhijiBean> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setGravity(Gravity.CENTER);
        text.setTextSize(16);
        text.setTextColor(0xFF333333);
        text.setBackgroundColor(0xFFFFFFFF);
        // Padding is in pixels: 36 above and below the text.
        text.setPadding(0, 36, 0, 36);
        return new ViewHolder(text);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AddEmpZhijiBean item) {
        holder.text.setText(item.getName());
        // onItemClick runs at every bind, not on tap. It returns the click listener set on the
        // row, built from the rank and the position getPosition gives at that moment.
        holder.text.setOnClickListener(onItemClick.onItemClick(item, getPosition(holder)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
