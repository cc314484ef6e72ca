/*
 * Draws each paid-order line as a padded, full-width text row built in code, and passes taps to
 * the optional listener.
 */
package com.velratro.tmc.common.bean;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

import net.my.lib.interfaces.OnItemAllClickListener;

/** A paid order's line: the title, then "from → to" (a hotel shows its two dates one under the other); a tap goes to the listener if any. */
public class PayListBeanViewBinder extends ItemViewBinder<PayListBean, PayListBeanViewBinder.ViewHolder> {
    /**
     * May be null, in which case rows take no clicks.
     */
    private final OnItemAllClickListener<PayListBean> listener;

    public PayListBeanViewBinder(OnItemAllClickListener<PayListBean> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setTextSize(15);
        text.setTextColor(0xFF333333);
        // Padding is in pixels: 36 left and right, 20 top and bottom.
        text.setPadding(36, 20, 36, 20);
        return new ViewHolder(text);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PayListBean item) {
        // Title T, from A and to B show as T, then A → B on the second line. A hotel shows T, A
        // and B on three lines.
        holder.text.setText(item.getTitle() + "\n" + item.getFrom() + (item.isHotel() ? "\n" : "  →  ") + item.getTo());
        // With no listener the click handler is set to null, which also clears one left on a
        // reused row. Otherwise onItemClick runs at bind time and returns the handler for this
        // item and position.
        holder.text.setOnClickListener(listener == null ? null : listener.onItemClick(item, getPosition(holder)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
