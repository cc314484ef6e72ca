/*
 * Renders a CarProblemBean as a fixed card. It reuses the car place row layout and fills its two
 * text lines with the question title and the answer text from string resources, ignoring the item,
 * which carries no fields.
 */
package com.velratro.tmc.common.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.R;

import me.drakeet.multitype.ItemViewBinder;

/** Shows the common questions about booking a car, and their answers. */
public class CarProblemBeanViewBinder extends ItemViewBinder<CarProblemBean, CarProblemBeanViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.hotel_item_car_place, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CarProblemBean item) {
        // Text comes only from resources, so every CarProblemBean in a list shows the same card,
        // and no click handling is attached.
        holder.nameTv.setText(R.string.car_problem_title);
        holder.descTv.setText(R.string.car_problem_text);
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
