/*
 * Fills the price-breakdown list with BottomDialogPrice rows through the multitype ItemViewBinder
 * contract. onCreateViewHolder inflates one row layout and looks its three text views up once, and
 * onBindViewHolder copies the item's name, quantity expression and subtotal into them.
 */
package com.velratro.tmc.common.bean.newModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds one price breakdown row: name, quantity expression and subtotal side by side.
 */
public class BottomDialogPriceViewBinder extends ItemViewBinder<BottomDialogPrice, BottomDialogPriceViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing parent
        // still lets the row take layout params that suit it.
        View root = inflater.inflate(R.layout.item_bottom_dialog_price, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BottomDialogPrice item) {
        // All three texts are set on every bind, since reused holders still show the previous row
        // until they are overwritten.
        holder.name.setText(item.getName());
        holder.ps.setText(item.getPs());
        holder.content.setText(item.getContent());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView ps;
        TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, so binding does no findViewById calls.
            name = itemView.findViewById(R.id.tv_price_name);
            ps = itemView.findViewById(R.id.tv_price_ps);
            content = itemView.findViewById(R.id.tv_price_content);
        }
    }
}
