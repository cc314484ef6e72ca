/*
 * Supplies MultiType with banner rows for BannerItem entries: each row inflates
 * hotel_item_banner_item into a plain holder, and binding copies nothing from the item into the
 * view.
 */
package com.velratro.tmc.common.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.R;

import me.drakeet.multitype.ItemViewBinder;

public class BannerItemViewBinder extends ItemViewBinder<BannerItem, BannerItemViewBinder.ViewHolder> {
    public BannerItemViewBinder() {

    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false gives the root layout params from the
        // RecyclerView but leaves adding the view to RecyclerView itself.
        View root = inflater.inflate(R.layout.hotel_item_banner_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BannerItem crmProject) {

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
