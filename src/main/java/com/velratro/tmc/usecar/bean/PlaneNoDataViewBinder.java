/*
 * Binds a PlaneNoData to the shared two-line place row, with the flight number on the first line
 * and the date on the second, and hands a tap to the listener given at construction.
 */
package com.velratro.tmc.usecar.bean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.R;

import net.my.lib.BaseClickItemViewBinder;
import net.my.lib.interfaces.OnItemAllClickListener;

/** The head row of a found flight: its number and date. */
public class PlaneNoDataViewBinder extends BaseClickItemViewBinder<PlaneNoData, PlaneNoDataViewBinder.ViewHolder> {

    public PlaneNoDataViewBinder(OnItemAllClickListener<PlaneNoData> clickListener) {
        super(clickListener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        super.onCreateViewHolder(inflater, parent);
        // Inflates without attaching to the parent, since the RecyclerView adds the row itself;
        // the same layout and ids serve the terminal and station rows.
        return new ViewHolder(inflater.inflate(R.layout.hotel_item_car_place, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PlaneNoData item) {
        holder.nameTv.setText(item.getAirline());
        holder.descTv.setText(item.getDate());
        // With no listener the row gets no click handler, so taps do nothing; otherwise the
        // listener turns this item into the handler the view runs.
        if (clickListener != null)
            holder.itemView.setOnClickListener(clickListener.onItemClick(item));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final TextView descTv;

        ViewHolder(View view) {
            super(view);
            nameTv = view.findViewById(R.id.car_place_name_tv);
            descTv = view.findViewById(R.id.car_place_desc_tv);
        }
    }
}
