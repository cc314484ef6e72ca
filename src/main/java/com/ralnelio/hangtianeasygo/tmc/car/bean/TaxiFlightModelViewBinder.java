/*
 * Shows one flight per TaxiFlightModel row in a RecyclerView through BaseClickItemViewBinder.
 * onCreateViewHolder inflates item_taxi_flight_model, and the ViewHolder pulls in its widgets with
 * ButterKnife. onBindViewHolder writes the arrival date, the start and end cities and the flight
 * label, then makes the whole row clickable with the base class's listener for that model.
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

public class TaxiFlightModelViewBinder extends BaseClickItemViewBinder<TaxiFlightModel, TaxiFlightModelViewBinder.ViewHolder> {
    public TaxiFlightModelViewBinder(OnItemAllClickListener<TaxiFlightModel> clickManager) {
        super(clickManager);
    }

    @NonNull
    @Override
    protected TaxiFlightModelViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // false keeps the inflater from attaching the row, which is left to the RecyclerView.
        View root = inflater.inflate(R.layout.item_taxi_flight_model, parent, false);
        return new TaxiFlightModelViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TaxiFlightModel taxiFlightModel) {
        // The arrival-date label is followed by three spaces and the date as returned. A null date
        // prints as "null".
        holder.arrowDataTv.setText(String.format("到达日期   %s", taxiFlightModel.getArriveDate()));
        holder.fromCityTv.setText(taxiFlightModel.getStartCity());
        holder.toCityTv.setText(taxiFlightModel.getEndCity());
        // Name and number are joined with no separator, so "AB" and "123" display as "AB123".
        holder.hangbanTv.setText(taxiFlightModel.getFlightName()+taxiFlightModel.getFlightNo());
        // The listener goes on itemView, so a tap anywhere on the row reports this model.
        holder.itemView.setOnClickListener(clickListener.onItemClick(taxiFlightModel));
    }


    /**
     * These fields stay null until ButterKnife.bind runs the generated binding in the constructor.
     */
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

        ViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);

        }
    }

}
