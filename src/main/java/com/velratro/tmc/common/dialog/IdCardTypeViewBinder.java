/*
 * Renders each IdCardType as a centred white row of its name, coloured blue when checked and dark
 * grey otherwise. Each bind passes the item and its adapter position to the OnItemClick, so the
 * listener learns which row was tapped.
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

/** One choice of a bottom list (a certificate type, a reason): its name, blue when checked; a tap hands it and its row to the listener. */
public class IdCardTypeViewBinder extends ItemViewBinder<IdCardType, IdCardTypeViewBinder.ViewHolder> {
    private final OnItemClick<IdCardType> onItemClick;

    public IdCardTypeViewBinder(OnItemClick<IdCardType> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // No text colour is set here, because every bind sets it from the checked flag.
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setGravity(Gravity.CENTER);
        text.setTextSize(16);
        text.setBackgroundColor(0xFFFFFFFF);
        text.setPadding(0, 36, 0, 36);
        return new ViewHolder(text);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IdCardType item) {
        holder.text.setText(item.getName());
        // Set both ways on every bind, since a recycled row may come from a checked item.
        holder.text.setTextColor(item.isChecked() ? 0xFF1E88E5 : 0xFF333333);
        // The position is read at bind time. If rows move without a rebind, the listener keeps the
        // number it was given then.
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
