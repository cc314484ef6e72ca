/*
 * Turns each SimilarityOrderModel into one row: each holder inflates hotel_item_similarity_order
 * and caches its three TextViews, and each bind writes the hotel name, the stay with guests, and
 * the order number with its state.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.SimilarityOrderModel;

import me.drakeet.multitype.ItemViewBinder;

/** One similar order of the repeat-order dialog: hotel, stay, guests, order number and state. */
public class SimilarityOrderModelViewBinder extends ItemViewBinder<SimilarityOrderModel, SimilarityOrderModelViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to parent itself when it
        // places the holder.
        return new ViewHolder(inflater.inflate(R.layout.hotel_item_similarity_order, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SimilarityOrderModel item) {
        holder.hotelTv.setText(item.getHotelName());
        // A stay from A to B for guests G shows as "A 至 B  G"; a null part prints as the text
        // null.
        holder.dateTv.setText(item.getCheckIn() + " 至 " + item.getCheckOut() + "  " + item.getGuests());
        holder.orderTv.setText("订单号：" + item.getOrderNo() + "  " + item.getStatusName());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView hotelTv;
        final TextView dateTv;
        final TextView orderTv;

        /**
         * The three views are looked up once here, so each later bind only sets text.
         */
        ViewHolder(View itemView) {
            super(itemView);
            hotelTv = itemView.findViewById(R.id.similarity_order_hotel_tv);
            dateTv = itemView.findViewById(R.id.similarity_order_date_tv);
            orderTv = itemView.findViewById(R.id.similarity_order_no_tv);
        }
    }
}
