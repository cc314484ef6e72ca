/*
 * Draws the plane booking bottom bar inside a FilterBar: the price, the commit button label, an
 * optional second button and a status drawable. onCreateViewHolder inflates the bar, and the
 * ViewHolder binds its views through ButterKnife. onBindViewHolder copies the fields of
 * PlaneBottomBarData into those views. It also hooks the commit button's click to the nextClick
 * callback passed to the constructor.
 */
package com.velratro.tmc.hotel.viewbinder.plane;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.StringUtil;
import com.iolll.liubo.autoobserver.ClickListener;
import com.iolll.liubo.ifunction.IFunction;
import com.liubo.filterbar.FilterBar;
import com.liubo.filterbar.FilterBarViewBinder;

import net.my.lib.Utils;

public class PlaneBottomBarFilterBarViewBinder extends FilterBarViewBinder<PlaneBottomBarData, PlaneBottomBarFilterBarViewBinder.ViewHolder> {


    /**
     * Run with an empty string on each commit click. It may be null, in which case clicks do
     * nothing.
     */
    private IFunction.Run<String> nextClick;

    public PlaneBottomBarFilterBarViewBinder(IFunction.Run<String> nextClick) {
        super();
        this.nextClick = nextClick;
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater) {
        // The view is inflated without a parent, so root layout params in the XML are not applied;
        // the lint check for that is suppressed.
        return new ViewHolder(inflater.inflate(R.layout.hotel_view_filter_bar_taxi_bottom_bar_title, null, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PlaneBottomBarData planeBottomBarData) {
        // An empty name leaves the button's previous text, or the text from the layout, in place.
        if (!TextUtils.isEmpty(planeBottomBarData.getName())) holder.hotelBookCommit.setText(planeBottomBarData.getName());

        // Only the visibility depends on the cancel text; the text of hotelBookCommit2 is not set
        // here.
        holder.hotelBookCommit2.setVisibility(TextUtils.isEmpty(planeBottomBarData.getCancelText()) ? View.GONE : View.VISIBLE);

        // The guarantee price is hidden and the price name is cleared on every bind, so only the
        // main price text is filled.
        holder.hotelBookPriceGuarantee.setVisibility(View.GONE);
        holder.hotelBookPrice.setText(StringUtil.getPrice(planeBottomBarData.getPrice()));
        holder.getHotelBookPriceName.setText("");

        // The drawable on the right of statusTv follows isShow: the selected drawable when it is
        // true and the unselected one when it is false.
        Utils.setDrawaleRight(holder.statusTv, Utils.getDrawable(planeBottomBarData.isShow() ? planeBottomBarData.getSelectDrawable() : planeBottomBarData.getUnSelectDrawable()));

        // A new listener is set on every bind and replaces the one from the previous data.
        // ClickListener wraps the lambda.
        holder.hotelBookCommit.setOnClickListener(new ClickListener(v -> {
            if (nextClick != null) nextClick.run("");
        }));
    }

    static class ViewHolder extends FilterBar.ViewHolder {

        @BindView(R.id.hotel_book_price_guarantee)
        TextView hotelBookPriceGuarantee;
        @BindView(R.id.hotel_book_guarantee_price_ll)
        LinearLayout hotelBookGuaranteePriceLl;
        @BindView(R.id.hotel_book_price)
        TextView hotelBookPrice;
        @BindView(R.id.hotel_book_click_pricedetail)
        LinearLayout hotelBookClickPricedetail;
        @BindView(R.id.hotel_book_commit)
        TextView hotelBookCommit;
        @BindView(R.id.hotel_book_commit2)
        TextView hotelBookCommit2;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.hotel_book_price_name)
        TextView getHotelBookPriceName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
