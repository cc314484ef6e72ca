/*
 * Renders HotelKeywordSearchNode items in the keyword-search row: the node name goes in the main
 * text and a description derived from the node's category goes in the second text. A row tap
 * passes the whole node to the listener. The holder's two views are filled by ButterKnife's
 * generated binding.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.HotelKeywordSearchNode;
import com.velratro.tmc.utils.AppUtils;

import me.drakeet.multitype.ItemViewBinder;

import net.my.lib.interfaces.OnItemClickListener;

public class HotelKeywordSearchNodeViewBinder extends ItemViewBinder<HotelKeywordSearchNode, HotelKeywordSearchNodeViewBinder.ViewHolder> {
    private OnItemClickListener<HotelKeywordSearchNode> itemClickListener;

    public HotelKeywordSearchNodeViewBinder(OnItemClickListener<HotelKeywordSearchNode> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.hotel_item_hotel_keyword_search, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HotelKeywordSearchNode node) {
        // Set on every bind so a recycled row reports its current node, not one it showed earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(node);
            }
        });

        // Null or empty names set an explicit empty string so a recycled row never keeps the
        // previous item's name.
        if (!TextUtils.isEmpty(node.getName())) {
            holder.itemPickerText.setText(node.getName());
        } else {
            holder.itemPickerText.setText("");
        }

        // The text comes entirely from AppUtils for the node's category; this binder adds no
        // fallback of its own.
        holder.itemDescText.setText(AppUtils.getSearchDescByCategory(node.getCategory()));

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_picker_text)
        TextView itemPickerText;
        @BindView(R.id.item_desc_text)
        TextView itemDescText;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
