/*
 * Renders AirStopoverDTO items in a RecyclerView as flight rows using the item_hang_ban layout.
 * Each bind fills the origin and destination terminal names, the airline and the arrival date,
 * then sets a row click listener built from the OnItemAllClickListener given to the constructor.
 * View lookup happens once per holder through ButterKnife.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.BaseClickItemViewBinder;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.OnItemAllClickListener;

public class AirStopoverDTOViewBinder extends BaseClickItemViewBinder<AirStopoverDTO, AirStopoverDTOViewBinder.ViewHolder> {
    /**
     * The listener is passed to BaseClickItemViewBinder, which exposes it as clickListener for use
     * in onBindViewHolder.
     */
    public AirStopoverDTOViewBinder(OnItemAllClickListener<AirStopoverDTO> mClickListener) {

        super(mClickListener);

    }

    @NonNull
        @Override
        protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            View view = inflater.inflate(R.layout.item_hang_ban, parent, false);
            return new ViewHolder(view);
        }



        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AirStopoverDTO station) {
            // Reads the package-private field directly. A null date shows as "null" after the
            // label because of string concatenation.
            String s = station.arridate;
            holder.arrowDataTv.setText("到达日期   "+s);
            holder.fromCityTv.setText(station.getOrgtermname());
            holder.toCityTv.setText(station.getDsttermname());
            holder.hangbanTv.setText(station.getAirline());
           // The listener is rebuilt on each bind, so a recycled row always reports the item it
           // currently shows.
           holder.itemView.setOnClickListener(clickListener.onItemClick(station));
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.to_city_tv)
            TextView toCityTv;
            @BindView(R.id.from_city_tv)
            TextView fromCityTv;
            @BindView(R.id.imageView2)
            ImageView imageView2;
            @BindView(R.id.hangban_tv)
            TextView hangbanTv;
            @BindView(R.id.arrow_data_tv)
            TextView arrowDataTv;
            /**
             * ButterKnife.bind fills the annotated fields, and every bound id must exist in
             * item_hang_ban.
             */
            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
