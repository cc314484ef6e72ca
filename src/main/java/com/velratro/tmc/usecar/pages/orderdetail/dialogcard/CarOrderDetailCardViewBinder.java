/*
 * Binds the trip card of a car order. onCreateViewHolder inflates the card and ViewHolder looks up
 * its six views. onBindViewHolder passes the item's detail to the static setCardInfo, which needs
 * only a holder and a detail. Service type 3 with routes takes the flight branch, and every other
 * order shows a formatted date.
 */
package com.velratro.tmc.usecar.pages.orderdetail.dialogcard;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.R;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetail;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.SpanUtils;
import com.velratro.tmc.utils.blankj.TimeUtils;
import com.iolll.liubo.niceutil.NiceUtil;

import net.my.lib.BaseClickItemViewBinder;
import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemAllClickListener;

/**
 * The trip card of a car order: platform and car type, when (the flight's arrival for a pick-up),
 * from and to. setCardInfo also fills the same card inside the order screens.
 */
public class CarOrderDetailCardViewBinder extends BaseClickItemViewBinder<CarOrderDetail, CarOrderDetailCardViewBinder.ViewHolder> {

    public CarOrderDetailCardViewBinder(OnItemAllClickListener<CarOrderDetail> listener) {
        super(listener);
    }

    /** The name the platform is shown under. */
    public static String getPlatform(String platform) {
        // Known platform codes map to their display names through AppUtils.getChannelType, unknown
        // codes pass through unchanged, and null gives an empty string.
        return AppUtils.getChannelType(platform);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        return new ViewHolder(inflater.inflate(R.layout.hotel_item_car_order_detail_card_bottom_dialog, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CarOrderDetail item) {
        setCardInfo(holder, item.getDetailBean());
    }

    public static void setCardInfo(ViewHolder holder, TaxiOrderDetail detail) {
        // The car type is wrapped in parentheses and appended to the platform name. For example,
        // platform "didi" with type "Comfort" gives "滴滴(Comfort)". With no platform, only
        // "(Comfort)" shows, and with neither value the text is empty.
        String type = NiceUtil.isEmpty(detail.getCarTypeName()) ? "" : "(" + detail.getCarTypeName() + ")";
        holder.carTypeNameTv.setText(NiceUtil.isEmpty(detail.getPlatform()) ? type : getPlatform(detail.getPlatform()) + type);
        // serviceType is compared as text, so a numeric 3 and a string "3" both match. A pick-up
        // with no routes falls back to the date branch.
        if ("3".equals(String.valueOf(detail.getServiceType())) && detail.getRoutes() != null) {
            // A pick-up shows the flight's arrival, then how long after it the car waits.
            holder.dateTimeTv.setText(String.format("%s %s", detail.getRoutes().getFlightArrive(), " 到达"));
            // The wait line and its icon show only when the route carries a flight delay. The wait
            // text below is set either way.
            boolean delay = detail.getRoutes().getFlightDelay() != null;
            holder.carDateTimeTv.setVisibility(delay ? View.VISIBLE : View.GONE);
            holder.dateTimeIc.setVisibility(delay ? View.VISIBLE : View.GONE);
            // setForegroundColor applies to the span appended just before it, so only the minutes
            // part takes color_666. For example, a delay of 30 reads "航班到达后30分钟上车".
            SpannableStringBuilder wait = new SpanUtils().append("航班到达后" + detail.getRoutes().getFlightDelay() + "分钟")
                    .setForegroundColor(Utils.getColor(R.color.color_666)).append("上车").create();
            holder.carDateTimeTv.setText(wait);
        } else {
            // The route's depart date is used unless routes are missing or that date is 0, in
            // which case the order's trip date is used instead.
            long date = detail.getRoutes() == null || detail.getRoutes().getDepartDate() == 0 ? detail.getTripDate() : detail.getRoutes().getDepartDate();
            holder.dateTimeTv.setText(TimeUtils.longToString(date, "yyyy-MM-dd HH:mm"));
            // The wait line is cleared and hidden so that a holder last used for a pick-up does
            // not keep its wait line.
            holder.carDateTimeTv.setText("");
            holder.carDateTimeTv.setVisibility(View.GONE);
            holder.dateTimeIc.setVisibility(View.GONE);
        }
        holder.carLocationStartTv.setText(detail.getDepart());
        holder.carLocationEndTv.setText(detail.getArrive());
    }

    /**
     * Fields are package-private so setCardInfo can fill them. Each id must exist in the inflated
     * layout, or its field is null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView carTypeNameTv;
        TextView dateTimeTv;
        ImageView dateTimeIc;
        TextView carDateTimeTv;
        TextView carLocationStartTv;
        TextView carLocationEndTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            carTypeNameTv = itemView.findViewById(R.id.car_type_name_tv);
            dateTimeTv = itemView.findViewById(R.id.date_time_tv);
            dateTimeIc = itemView.findViewById(R.id.date_time_ic);
            carDateTimeTv = itemView.findViewById(R.id.car_date_time_tv);
            carLocationStartTv = itemView.findViewById(R.id.car_location_start_tv);
            carLocationEndTv = itemView.findViewById(R.id.car_location_end_tv);
        }
    }
}
