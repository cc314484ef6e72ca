/*
 * Binds each AirStopoverDTO to a row of two text lines: the route from origin to destination, and
 * the departure date and time followed by the arrival date and time. Rows are built from the
 * hotel_item_car_place layout, and a tap is routed through the click listener handed to the
 * constructor.
 */
package com.velratro.tmc.common.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.R;
import com.velratro.tmc.usecar.bean.AirStopoverDTO;

import net.my.lib.BaseClickItemViewBinder;
import net.my.lib.interfaces.OnItemAllClickListener;

/** A leg of a found flight: from and to airports with their times. */
public class CarNewItemViewHolder extends BaseClickItemViewBinder<AirStopoverDTO, CarNewItemViewHolder.ViewHolder> {

    public CarNewItemViewHolder(OnItemAllClickListener<AirStopoverDTO> clickListener) {
        super(clickListener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        super.onCreateViewHolder(inflater, parent);
        return new ViewHolder(inflater.inflate(R.layout.hotel_item_car_place, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AirStopoverDTO item) {
        // %s prints null as "null", so a leg with orgname "A" and no dstname shows "A → null".
        holder.nameTv.setText(String.format("%s → %s", item.getOrgname(), item.getDstname()));
        // Departure and arrival each join date and time with a space, and the two halves are split
        // by " - ".
        holder.descTv.setText(String.format("%s %s - %s %s", item.getDepdate(), item.getDepttime(), item.getArridate(), item.getArritime()));
        // With no listener given, rows get no click handler here.
        if (clickListener != null)
            holder.itemView.setOnClickListener(clickListener.onItemClick(item));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;
        final TextView descTv;

        ViewHolder(View view) {
            super(view);
            // The two text views are looked up once when the holder is made, so each bind only
            // sets text.
            nameTv = view.findViewById(R.id.car_place_name_tv);
            descTv = view.findViewById(R.id.car_place_desc_tv);
        }
    }
}
