/*
 * Serves as one item type in a RecyclerView list. onCreateViewHolder inflates the row, and the
 * holder looks up the name view once; onBindViewHolder then fills it for each item. The click
 * handler comes from the listener passed to the constructor and kept by BaseClickItemViewBinder.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.BaseClickItemViewBinder;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.OnItemAllClickListener;

/**
 * Binds a TrainStraionDTO to a item_train_station_dto row showing its name; a tap on the row goes to the listener.
 */
public class TrainStraionDTOViewBinder extends BaseClickItemViewBinder<TrainStraionDTO, TrainStraionDTOViewBinder.ViewHolder> {
    public TrainStraionDTOViewBinder(OnItemAllClickListener<TrainStraionDTO> clickListener) {
        super(clickListener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself. Attaching here would
        // give the view a parent twice.
        return new ViewHolder(inflater.inflate(R.layout.item_train_station_dto, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TrainStraionDTO item) {
        holder.name.setText(item.getTrainName());
        // The listener is set again on every bind, so a recycled row reports the item now bound to
        // it, not an earlier one.
        holder.itemView.setOnClickListener(clickListener.onItemClick(item));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_train_station_dto_name);
        }
    }
}
