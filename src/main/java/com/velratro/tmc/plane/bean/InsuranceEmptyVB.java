/*
 * Binds InsuranceEmpty items into a platform single-choice row. The holder finds the row's
 * CheckedTextView, and binding sets a fixed label and the item's checked state. Clicks are routed
 * through the base class listener.
 */
package com.velratro.tmc.plane.bean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.my.lib.BaseClickItemViewBinder;
import net.my.lib.interfaces.OnItemAllClickListener;

/** The "buy none" row of an insurance list, ticked when chosen; a tap tells the booking page (onUse). */
public class InsuranceEmptyVB extends BaseClickItemViewBinder<InsuranceEmpty, InsuranceEmptyVB.ViewHolder> {

    public InsuranceEmptyVB(OnItemAllClickListener<InsuranceEmpty> clickListener) {
        super(clickListener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        super.onCreateViewHolder(inflater, parent);
        // The platform simple_list_item_single_choice layout is a CheckedTextView with id text1,
        // which the ViewHolder looks up.
        return new ViewHolder(inflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull InsuranceEmpty item) {
        // The label ("do not buy") is the same for type 1 and type 2 items; type does not change
        // what is shown.
        holder.text.setText("不购买");
        holder.text.setChecked(item.isChecked());
        // The position is read at bind time and passed to onUseClick, whose returned listener
        // handles the tap.
        if (clickListener != null) holder.itemView.setOnClickListener(clickListener.onUseClick(item, getPosition(holder)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        ViewHolder(View view) {
            super(view);
            text = view.findViewById(android.R.id.text1);
        }
    }
}
