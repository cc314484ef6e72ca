/*
 * Renders one RoomDTO as a row of the hotel room list in a multitype RecyclerView, using the
 * hotel_item_hotel_detail_roomlist layout. onCreateViewHolder inflates the row and stores the
 * parent's Context, which onBindViewHolder later hands to Glide, so a row must be created before
 * it is bound. Binding builds a one-line summary of window, floor, area and bed, greys the price
 * for sold-out rooms and toggles three badges. It also loads the room image and forwards row
 * clicks to the listener.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.newbean.RoomDTO;
import com.velratro.tmc.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import me.drakeet.multitype.ItemViewBinder;

import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemClickListener;

public class RoomDTOViewBinder extends ItemViewBinder<RoomDTO, RoomDTOViewBinder.ViewHolder> {

    /**
     * Receives the RoomDTO of a row when that row is tapped.
     */
    private OnItemClickListener<RoomDTO> listener;
    private Context context;

    public RoomDTOViewBinder(OnItemClickListener<RoomDTO> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.hotel_item_hotel_detail_roomlist, viewGroup, false);
        context = viewGroup.getContext();
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final RoomDTO roomDTO) {

        holder.itemHotelRoomListName.setText(roomDTO.getRname());
        // Writes "" back into the room itself so the switch in getWindow never receives null. An
        // empty code matches no case and adds nothing to the summary.
        if (TextUtils.isEmpty(roomDTO.getWindows())) {
            roomDTO.setWindows("");
        }

        // Every piece except the bed description ends with " | ". For example, windows "1", floor
        // "5", area "20" and bed "X" give the window label, then " | ", "5楼层 | ", "20平米 | " and
        // "X". With an empty bed the text ends on the separator.
        String s = getWindow(roomDTO.getWindows());
        if (!TextUtils.isEmpty(roomDTO.getFloor())) {
            s += roomDTO.getFloor() + "楼层 | ";
        }
        if (!TextUtils.isEmpty(roomDTO.getArea())) {
            s += roomDTO.getArea() + "平米 | ";
        }
        if (!TextUtils.isEmpty(roomDTO.getBedDesc())) {
            s += roomDTO.getBedDesc();
        }

        holder.itemHotelRoomListDesc.setText(s);
        // Price and unit colours are set in both branches so a recycled row does not keep the grey
        // of an earlier sold-out room.
        if (roomDTO.isOutOfStock()) {
            holder.itemHotelRoomListPrice.setTextColor(Utils.getColor(R.color.color_999));
            holder.itemHotelRoomListPriceUnit.setTextColor(Utils.getColor(R.color.color_999));
        } else {
            holder.itemHotelRoomListPrice.setTextColor(Utils.getColor(R.color.price));
            holder.itemHotelRoomListPriceUnit.setTextColor(Utils.getColor(R.color.price));
        }
        // The lowest average is rounded to a whole number before formatting. For example, 199.5
        // becomes "200", which is passed with 2 to keepNSecimal.
        holder.itemHotelRoomListPrice.setText(AppUtils.keepNSecimal(String.valueOf(Math.round(roomDTO.getLowAverage().doubleValue())), 2));
        holder.itemHotelRoomInfoPay.setVisibility(roomDTO.isEnterprise() ? View.VISIBLE : View.GONE);
        holder.itemHotelRoomInfoZhixiao.setVisibility(roomDTO.isD() ? View.VISIBLE : View.GONE);
        holder.itemHotelRoomListMark.setVisibility(roomDTO.isAgreement() ? View.VISIBLE : View.GONE);
        // The placeholder shows until the image loads, and DiskCacheStrategy.ALL stores both the
        // source and the transformed image in the disk cache.
        Glide.with(context).asBitmap().load(roomDTO.getImageUrl())
                .placeholder(R.mipmap.hoteldetails_roomtypeslist_defaultpicture)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.itemHotelRoomListIcon);

        // A new handler is set on every bind and captures the final roomDTO, so a tap reports the
        // room currently shown in the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(roomDTO);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_hotel_room_list_icon)
        ImageView itemHotelRoomListIcon;//图片
        @BindView(R.id.item_hotel_room_list_mark)
        TextView itemHotelRoomListMark;
        @BindView(R.id.item_hotel_room_list_name)
        TextView itemHotelRoomListName;//名称
        @BindView(R.id.item_hotel_room_list_price_unit)
        TextView itemHotelRoomListPriceUnit;//单位
        @BindView(R.id.item_hotel_room_list_price)
        TextView itemHotelRoomListPrice;//价格
        @BindView(R.id.item_hotel_room_list_qi)
        TextView itemHotelRoomListQi;//起
        @BindView(R.id.item_hotel_room_list_desc)
        TextView itemHotelRoomListDesc;//描述
        @BindView(R.id.item_hotel_room_info_pay)
        TextView itemHotelRoomInfoPay;
        @BindView(R.id.item_hotel_room_info_zhixiao)
        TextView itemHotelRoomInfoZhixiao;
        @BindView(R.id.item_hotel_room_list_wei)
        TextView itemHotelRoomListWei;//尾

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Returns the window label followed by " | " for codes "0" to "2". Any other code returns "",
     * so the summary starts directly with the floor.
     */
    private String getWindow(String window) {
        String type = "";
        switch (window) {
            case "0":
                type = "无窗" + " | ";
                break;
            case "1":
                type = "有窗" + " | ";
                break;
            case "2":
                type = "部分有" + " | ";
                break;
        }
        return type;

    }

}
