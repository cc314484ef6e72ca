/*
 * Item binder for RatePlanDTO entries in a MultiType list: it inflates the rate-plan row layout
 * for each new holder, and the holder gets its thirteen row views from ButterKnife's generated
 * binding. Unlike the other binders shown, it takes no click listener.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.newbean.RatePlanDTO;

import me.drakeet.multitype.ItemViewBinder;

public class RatePlanDTOViewBinder extends ItemViewBinder<RatePlanDTO, RatePlanDTOViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated against parent for layout params but not attached, since RecyclerView adds the
        // row itself.
        View root = inflater.inflate(R.layout.hotel_item_hotel_rate_plan, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RatePlanDTO ratePlanDTO) {
    }

    /**
     * Each annotated id must exist in the rate-plan layout with the declared view type, or binding
     * in the constructor throws.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hotel_room_info_breckfast)
        TextView hotelRoomInfoBreckfast;
        @BindView(R.id.hotel_room_info_cancelable)
        TextView hotelRoomInfoCancelable;
        @BindView(R.id.item_hotel_room_info_wei)
        TextView itemHotelRoomInfoWei;
        @BindView(R.id.item_hotel_room_info_price)
        TextView itemHotelRoomInfoPrice;
        @BindView(R.id.item_hotel_room_info_ll)
        LinearLayout itemHotelRoomInfoLl;
        @BindView(R.id.hotel_room_info_other_ll)
        LinearLayout hotelRoomInfoOtherLl;
        @BindView(R.id.item_hotel_room_info_fan)
        TextView itemHotelRoomInfoFan;
        @BindView(R.id.hotel_room_info_lastnum)
        TextView hotelRoomInfoLastnum;
        @BindView(R.id.item_hotel_room_info_book_tv)
        TextView itemHotelRoomInfoBookTv;
        @BindView(R.id.item_hotel_room_info_paytype)
        TextView itemHotelRoomInfoPaytype;
        @BindView(R.id.item_hotel_room_info_out)
        TextView itemHotelRoomInfoOut;
        @BindView(R.id.item_hotel_room_info_book)
        LinearLayout itemHotelRoomInfoBook;
        @BindView(R.id.item_hotel_room_info_guarantee)
        TextView itemHotelRoomInfoGuarantee;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding runs once per holder at creation, so later onBindViewHolder calls reuse
            // these views without lookups.
            ButterKnife.bind(this, itemView);
        }
    }
}
