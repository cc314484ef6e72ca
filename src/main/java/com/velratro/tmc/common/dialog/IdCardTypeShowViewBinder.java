/*
 * Renders each IdCardType as a centred white row showing its key and name separated by two spaces,
 * with 36px padding above and below. Each bind attaches the listener that the constructor's
 * OnItemClick builds for that item, so a tap passes the certificate on.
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

/** A certificate with the birthday it holds, for choosing the right birthday; a tap hands it to the listener. */
public class IdCardTypeShowViewBinder extends ItemViewBinder<IdCardType, IdCardTypeShowViewBinder.ViewHolder> {
    private final OnItemClick<IdCardType> onItemClick;

    public IdCardTypeShowViewBinder(OnItemClick<IdCardType> onItemClick) {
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
        text.setPadding(0, 36, 0, 36);
        return new ViewHolder(text);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IdCardType item) {
        // Key "K" and name "N", for example, show as "K  N". A null key prints as "null".
        holder.text.setText(item.getKey() + "  " + item.getName());
        // Replaced on every bind, because holders are recycled.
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
