/*
 * Shows each AirLine as a list row with its name, inflating the row layout and letting ButterKnife
 * fill the holder's view field. On every bind the holder keeps the item and the listener passed
 * down from the base binder, and that listener produces the click handler for the name view for
 * the given item.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.bean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.BaseClickItemViewBinder;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.OnItemAllClickListener;

public class AirLineViewBinder extends BaseClickItemViewBinder<AirLine, AirLineViewBinder.ViewHolder> {
    public AirLineViewBinder(OnItemAllClickListener<AirLine> onNavigationListener) {
        super(onNavigationListener);
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // row still gets the parent's layout params.
        View root = inflater.inflate(R.layout.item_air_line, parent, false);
        return new AirLineViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AirLine item) {
        holder.bindData(item,clickListener);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.airLineName)
        TextView airLineName;
        private AirLine airLine;
        private OnItemAllClickListener<AirLine>   clickListener;
        public void bindData(AirLine airLine, OnItemAllClickListener<AirLine> clickListener) {
            this.airLine = airLine;
            this.clickListener = clickListener;
            airLineName.setText(airLine.getName());
            // The listener builds the click handler for this item; re-binding a recycled holder
            // replaces the previous handler, so a click reports the item bound last.
            airLineName.setOnClickListener(this.clickListener.onItemClick(airLine));
        }

        ViewHolder(View itemView) {
            super(itemView);
            // Binding must happen here, before bindData, because bindData writes to airLineName.
            ButterKnife.bind(this, itemView);
        }
    }
}
