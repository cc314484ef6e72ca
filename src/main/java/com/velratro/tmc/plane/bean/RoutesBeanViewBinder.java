/*
 * Binds each RoutesBean to a RecyclerView row holding one flight card view, for use with a
 * MultiType adapter. onCreateViewHolder inflates the row, stores the parent's context in a field
 * and passes the parent and the new row to a BannerAdapterHelper. onBindViewHolder passes that
 * helper the row's position and the adapter's item count, then fills the card from the bean. The
 * stored context is later handed to the card for its return and change rules, so binding relies on
 * a view holder having been created first, which RecyclerView ensures.
 */
package com.velratro.tmc.plane.bean;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.views.PlaneDetailCardViewOld;
import com.velratro.tmc.views.recyclerBanner.BannerAdapterHelper;

import me.drakeet.multitype.ItemViewBinder;

public class RoutesBeanViewBinder extends ItemViewBinder<RoutesBean, RoutesBeanViewBinder.ViewHolder> {

    /**
     * Set in onCreateViewHolder from the parent and shared by every later bind.
     */
    private Context context;
    private BannerAdapterHelper mBannerAdapterHelper = new BannerAdapterHelper();

    @NonNull
    @Override
    protected RoutesBeanViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.hotel_item_routes_bean, parent, false);
        context = parent.getContext();
        mBannerAdapterHelper.onCreateViewHolder(parent, root);
        return new RoutesBeanViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull RoutesBeanViewBinder.ViewHolder holder, @NonNull RoutesBean item) {
        mBannerAdapterHelper.onBindViewHolder(holder.itemView, getPosition(holder), getAdapter().getItemCount());

        // Both marks are reset first, so a recycled row drops the marks of an earlier route. An
        // order number containing AG can then show the change mark, and otherwise one containing
        // AT can show the return mark. A null flag or 1 shows the mark, so ischange 0 keeps it
        // hidden.
        holder.cardView.setShowChangeMark(false);
        holder.cardView.setShowReturnMark(false);
        if (item.getOrderno() != null) {
            if (item.getOrderno().contains("AG")) {
                holder.cardView.setShowChangeMark(item.getIschange() == null || item.getIschange() == 1);
            } else if (item.getOrderno().contains("AT")) {
                holder.cardView.setShowReturnMark(item.getIsTuiRoute() == null || item.getIsTuiRoute() == 1);
            }

        }
        holder.cardView.setBgColor(R.color.transparent);
        holder.cardView.setFlightName(item.getCarriername() + item.getAirline());
        // Dates are set only when both are non-empty. substring(5) drops the first five
        // characters, so a year-month-day value keeps only its month and day.
        if (!TextUtils.isEmpty(item.getDeptdate()) && !TextUtils.isEmpty(item.getArridate())) {
            holder.cardView.setDate0(item.getDeptdate().substring(5));
            holder.cardView.setDate1(item.getArridate().substring(5));
        }
        holder.cardView.setTime0(item.getDepttime());
        holder.cardView.setTime1(item.getArritime());
        holder.cardView.setPort0(item.getDepartCityName() + item.getOrgname() + item.getDeptterm());
        holder.cardView.setPort1(item.getArriveCityName() + item.getArriname() + item.getArriterm());
        // Meal codes 1 and 0 map to two fixed labels, and any other code is shown as it is.
        holder.cardView.setFood(item.getMealcode().equals("1") ? "有餐" : item.getMealcode().equals("0") ? "无餐" : item.getMealcode());
        // The stop city is set only when the stop number is not the text 0.
        holder.cardView.setShowJt(!item.getStopnumber().equals("0"));
        if (!item.getStopnumber().equals("0"))
            holder.cardView.setJtCity(item.getStopCity());
        holder.cardView.setShareFlightName(item.getSharecarriername(), item.getSharecarrier());
        holder.cardView.setDistances(item.getDistance() + "KM");
        holder.cardView.setCheapFlag(item.getIscheap());

        // Without a code description, only the discount text is shown. Otherwise a fixed phrase is
        // removed from the description, and the card reads code, slash, description, a space, then
        // the discount text: code Y, description ABC and discount D give Y/ABC D.
        String codeDes = item.getCodeDes();
        if (codeDes == null) {
            holder.cardView.setZheKouInfo(item.getDisdes());

        } else {
            codeDes = codeDes.replace("全价", "");
            holder.cardView.setZheKouInfo(String.format("%s%s%s", item.getCode(), "/", codeDes) + " " + item.getDisdes());

        }
        holder.cardView.setLuggageContent(item.getIsluggage());

        holder.cardView.setReturnAlterRules(context, item);
    }


    /**
     * Holds the single card view, which Butter Knife binds in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.plane_order_detail_cardview)
        PlaneDetailCardViewOld cardView;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }
    }
}
