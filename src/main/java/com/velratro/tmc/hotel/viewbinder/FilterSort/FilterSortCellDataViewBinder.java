/*
 * Shows one sort option as a row of a list, using the same cell layout as the location rows. The
 * row shows the option's display name. The selected option gets a highlight color and a check icon
 * on the right. Clicks go to the listener passed to the constructor, together with the holder's
 * current position.
 */
package com.velratro.tmc.hotel.viewbinder.FilterSort;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;

import net.my.lib.BaseClickItemViewBinder;
import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemAllClickListener;

public class FilterSortCellDataViewBinder extends BaseClickItemViewBinder<FilterSortCellData, FilterSortCellDataViewBinder.ViewHolder> {

    public FilterSortCellDataViewBinder(OnItemAllClickListener<FilterSortCellData> clickListener) {
        super(clickListener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.hotel_item_filter_sort_cell_data, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FilterSortCellData data) {
        // The listener is set again on every bind, so it holds the option now bound. The position
        // is read at click time, because holders are reused.
        holder.nameTv.setOnClickListener(v -> clickListener.onItemClick(data, getPosition(holder)).onClick(v));
        holder.nameTv.setText(data.getShowName());
        // Both branches set the color and the icon, so a reused holder never keeps a previous
        // option's selected look.
        holder.nameTv.setTextColor(Color.parseColor(data.isSelect() ? "#D21478" : "#383F4F"));
        Utils.setDrawaleRight(holder.nameTv, data.isSelect() ? Utils.getDrawable(R.drawable.hotel_filter_check_ic) : null);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
