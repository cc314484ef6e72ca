/*
 * Renders a Url.DebugUrl as a row of hotel_item_debug_url_layout, with the name in urlDescTv and
 * the address in urlTv. Row clicks go to the item listener passed to the constructor, which the
 * base binder keeps as clickListener.
 */
package com.velratro.tmc.debug;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.Url;

import net.my.lib.BaseClickItemViewBinder;
import net.my.lib.interfaces.OnItemAllClickListener;

public class DebugUrlViewBinder extends BaseClickItemViewBinder<Url.DebugUrl, DebugUrlViewBinder.ViewHolder> {


    public DebugUrlViewBinder(OnItemAllClickListener<Url.DebugUrl> listener) {
        super(listener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.hotel_item_debug_url_layout, parent, false);
        // The holder binds its two text views as it is built, so onBindViewHolder can use them at
        // once.
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Url.DebugUrl data) {
        holder.urlDescTv.setText(data.getName());
        holder.urlTv.setText(data.getUrl());
        // The listener is rebuilt on each bind from the data and its current adapter position, so
        // a recycled holder reports its new item.
        holder.itemView.setOnClickListener(clickListener.onItemClick(data, getPosition(holder)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.url_tv)
        TextView urlTv;
        @BindView(R.id.url_desc_tv)
        TextView urlDescTv;

        ViewHolder(View view) {
            super(view);
            // Throws if either bound ID is missing from the inflated layout.
            ButterKnife.bind(this, view);
        }


    }

}
