/*
 * Renders one RoomDTO per row of a multitype RecyclerView list, using the
 * hotel_item_hotel_detail_dialog layout. onCreateViewHolder inflates the row and captures the
 * parent's Context, and onBindViewHolder then fills the holder's views from the room. A room
 * flagged isInfo shows only the info block. Any other room shows the reservation block, filled
 * from the first rate plan. getWindow and getBroadNet turn the window and broadband codes into
 * labels. The reserve button and the see-price text get click handlers built by the OnItemClick
 * listener passed to the constructor.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.newbean.RatePlanDTO;
import com.velratro.tmc.hotel.bean.newbean.RoomDTO;
import com.velratro.tmc.utils.AppUtils;

import me.drakeet.multitype.ItemViewBinder;

import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemClick;

public class RoomDTODialogViewBinder extends ItemViewBinder<RoomDTO, RoomDTODialogViewBinder.ViewHolder> {

    /**
     * Builds the click handlers for each bound row: onItemClick for the reserve button and
     * onUseClick for the see-price text.
     */
    private OnItemClick<RoomDTO> listener;
    private Context context;

    public RoomDTODialogViewBinder(OnItemClick<RoomDTO> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.hotel_item_hotel_detail_dialog, viewGroup, false);
        // Overwritten with the parent's context every time a row is created.
        context = viewGroup.getContext();
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final RoomDTO roomDTO) {
        // The two blocks are toggled as a pair so only one of them is visible. Because rows are
        // recycled, both visibilities are set on every bind.
        holder.reservationLayout.setVisibility(roomDTO.isInfo() ? View.GONE : View.VISIBLE);
        holder.infoLayout.setVisibility(roomDTO.isInfo() ? View.VISIBLE : View.GONE);
        String rname = roomDTO.getRname();
        // On the isInfo path the cancellation, price and gift views are not set at all.
        if (!roomDTO.isInfo()) {
            RatePlanDTO ratePlanDTO = null;
            // Only the first rate plan is shown. A null or empty list resets the cancellation,
            // price and gift views.
            if (Utils.isNotNull(roomDTO.getRateplans()) && roomDTO.getRateplans().size() > 0) {
                ratePlanDTO = roomDTO.getRateplans().get(0);
            }
            if (Utils.isNotNull(ratePlanDTO)) {
                holder.cancelType.setText(AppUtils.getCancleType(ratePlanDTO == null ? "NoChange" : ratePlanDTO.getRefundType()));
                holder.cancelRe.setText(ratePlanDTO == null ? "暂无取消规则" : ratePlanDTO.getRefundDesc());
                // The average rate is rounded to a whole number before formatting. For example,
                // 358.6 gives Math.round 359, so "359" is passed to keepNSecimal with 2.
                holder.priceTv.setText(AppUtils.keepNSecimal(String.valueOf(Math.round(ratePlanDTO.getAverageRate().doubleValue())), 2));
                // The gift row shows only when a gift object with a non-null description exists.
                // It is hidden otherwise so a recycled row does not keep an earlier gift.
                if (ratePlanDTO.getHotelRoomGiftDto() != null && ratePlanDTO.getHotelRoomGiftDto().getGiftDesc() != null) {
                    holder.giftLl.setVisibility(View.VISIBLE);
                    holder.giftTv.setText(ratePlanDTO.getHotelRoomGiftDto().getGiftDesc());
                } else {
                    holder.giftLl.setVisibility(View.GONE);
                }
            } else {
                // No usable rate plan: the views fall back to the NoChange cancellation type, a
                // fixed no-rule text, an empty price and a hidden gift row.
                holder.cancelType.setText(AppUtils.getCancleType("NoChange"));
                holder.cancelRe.setText("暂无取消规则");
                holder.priceTv.setText("");
                holder.giftLl.setVisibility(View.GONE);
            }
        }
        holder.roomNameTv.setText(rname);


        //有无窗户
        holder.window.setText("" + getWindow(roomDTO.getWindows()));
        // Code "0" picks the default icon and any other code the checked icon. Unlike the rows
        // below, this uses setCompoundDrawables, which draws with whatever bounds the drawable
        // already has.
        holder.window.setCompoundDrawables(Utils.getDrawable(roomDTO.getWindows().equals("0") ? R.drawable.hotel_window_default_icon : R.drawable.hotel_window_checked_icon), null, null, null);
        //是否免费wifi
        holder.wifi.setText(getBroadNet(roomDTO.getBroadNet()));
        holder.wifi.setCompoundDrawables(Utils.getDrawable(roomDTO.getBroadNet().equals("0") ? R.drawable.hotel_wifi_default_icon : R.drawable.hotel_wifi_checked_icon), null, null, null);

        //--平米
        if (TextUtils.isEmpty(roomDTO.getArea())) {
            holder.pingmi.setText("--");
            holder.pingmi.setCompoundDrawablesWithIntrinsicBounds(Utils.getDrawable(R.drawable.hotel_size_default_icon), null, null, null);
        } else {
            holder.pingmi.setText(roomDTO.getArea() + " 平米");
            holder.pingmi.setCompoundDrawablesWithIntrinsicBounds(Utils.getDrawable(R.drawable.hotel_size_checked_icon), null, null, null);
        }
        //--楼层
        if (TextUtils.isEmpty(roomDTO.getFloor())) {
            holder.louceng.setText("--");
            holder.louceng.setCompoundDrawablesWithIntrinsicBounds(Utils.getDrawable(R.drawable.hotel_floor_default_icon), null, null, null);
        } else {
            holder.louceng.setText(roomDTO.getFloor());
            holder.louceng.setCompoundDrawablesWithIntrinsicBounds(Utils.getDrawable(R.drawable.hotel_floor_checked_icon), null, null, null);
        }
        //--床型
        if (TextUtils.isEmpty(roomDTO.getBedDesc())) {
            holder.bed.setText("--");
            holder.bed.setCompoundDrawablesWithIntrinsicBounds(Utils.getDrawable(R.drawable.hotel_bed_default_icon), null, null, null);
        } else {
            holder.bed.setText(roomDTO.getBedDesc());
            holder.bed.setCompoundDrawablesWithIntrinsicBounds(Utils.getDrawable(R.drawable.hotel_bed_checked_icon), null, null, null);
        }
        //--人数
        if (TextUtils.isEmpty(roomDTO.getCapacity() + "")) {
            holder.renshu.setText("--");
            holder.renshu.setCompoundDrawablesWithIntrinsicBounds(Utils.getDrawable(R.drawable.hotel_num_default_icon), null, null, null);
        } else {
            // A capacity of 2 is shown as "可住2人".
            holder.renshu.setText("可住" + roomDTO.getCapacity() + "人");
            holder.renshu.setCompoundDrawablesWithIntrinsicBounds(Utils.getDrawable(R.drawable.hotel_num_checked_icon), null, null, null);
        }
        holder.descTv.setText(roomDTO.getDescCn());

        // Handlers are requested from the listener on every bind so they refer to the room now
        // shown in this recycled row.
        holder.reserveBtn.setOnClickListener(listener.onItemClick(roomDTO));
        holder.seePriceTv.setOnClickListener(listener.onUseClick(roomDTO));
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor. Each field needs a matching id in
     * the row layout, or binding throws.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.room_name_tv)
        TextView roomNameTv;
        @BindView(R.id.rate_plan_name_tv)
        TextView ratePlanNameTv;
        @BindView(R.id.window)
        TextView window;//是否有窗
        @BindView(R.id.wifi)
        TextView wifi;//是否免费WIFI
        @BindView(R.id.pingmi)
        TextView pingmi;//平米
        @BindView(R.id.bed)
        TextView bed;//床型
        @BindView(R.id.renshu)
        TextView renshu;//入住人数
        @BindView(R.id.louceng)
        TextView louceng;//楼层
        @BindView(R.id.cancel_type)
        TextView cancelType;//取消类型
        @BindView(R.id.cancel_re)
        TextView cancelRe;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.reserve_btn)
        Button reserveBtn;
        @BindView(R.id.reservation_layout)
        LinearLayout reservationLayout;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.see_price_tv)
        TextView seePriceTv;
        @BindView(R.id.info_layout)
        LinearLayout infoLayout;
        @BindView(R.id.gift_ll)
        LinearLayout giftLl;
        @BindView(R.id.gift_tv)
        TextView giftTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Maps window codes "0", "1" and "2" to labels, and any other code keeps the initial "0"
     * label. A null code makes the switch throw NullPointerException.
     */
    private String getWindow(String window) {
        String type = "无窗";
        switch (window) {
            case "0":
                type = "无窗";
                break;
            case "1":
                type = "有窗";

                break;
            case "2":
                type = "部分有";
                break;

        }
        return type;
    }

    /**
     * Maps broadband codes "0" to "4" to labels, and unknown codes keep the "0" label. As in
     * getWindow, a null code throws from the switch.
     */
    private String getBroadNet(String BroadNet) {
        String type = "无";
        switch (BroadNet) {
            case "0":
                type = "无";
                break;
            case "1":
                type = "免费宽带";
                break;
            case "2":
                type = "收费宽带";
                break;
            case "3":
                type = "免费WIFI";
                break;
            case "4":
                type = "收费WIFI";
                break;

        }
        return type;
    }


}
