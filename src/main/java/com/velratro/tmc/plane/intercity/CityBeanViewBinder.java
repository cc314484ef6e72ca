/*
 * Supplies city rows to a list adapter built on the library's BaseClickItemViewBinder:
 * onCreateViewHolder inflates the platform's one-line item layout, and onBindViewHolder shows the
 * city name, unindented so airport rows sit beneath it, and wires the tap.
 */
package com.velratro.tmc.plane.intercity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.train.bean.CitiesBean;

import net.my.lib.BaseClickItemViewBinder;
import net.my.lib.interfaces.OnItemAllClickListener;

/** A row of the international city search: a city; a tap picks it. */
public class CityBeanViewBinder extends BaseClickItemViewBinder<CitiesBean.CityBean, CityBeanViewBinder.ViewHolder> {

    public CityBeanViewBinder(OnItemAllClickListener<CitiesBean.CityBean> clickListener) {
        super(clickListener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        super.onCreateViewHolder(inflater, parent);
        return new ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CitiesBean.CityBean item) {
        holder.text.setText(item.getName());
        // The listener builds the click handler for this city; with no listener none is set here.
        if (clickListener != null) holder.itemView.setOnClickListener(clickListener.onItemClick(item));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View view) {
            super(view);
            // text1 is the only TextView in the platform layout inflated above.
            text = view.findViewById(android.R.id.text1);
        }
    }
}
