/*
 * Binds a HotelBottomBarData to the expandable price-detail panel. onBindViewHolder dispatches on
 * type to a hotel or a taxi routine, then sets the guarantee and fuwufee row visibility for every
 * type. The hotel routine builds parallel columns of night dates and night prices, plus the room
 * summary, fee, price, guarantee and cancel rows. The taxi routine hides the night columns and
 * fills only fee, price and description.
 */
package com.velratro.tmc.hotel.viewbinder.hotel;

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
import com.liubo.filterbar.FilterBar;
import com.liubo.filterbar.FilterBarViewBinder;

import java.text.DecimalFormat;

public class HotelBottomShowFilterBarViewBinder extends FilterBarViewBinder<HotelBottomBarData, HotelBottomShowFilterBarViewBinder.ViewHolder> {

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater) {
        // The view is inflated with no parent and not attached, and its root view goes straight to
        // the holder.
        return new ViewHolder(inflater.inflate(R.layout.hotel_view_filter_hotel_bottom_show, null, false));
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HotelBottomBarData data) {

        // Any type other than these two leaves every text as it was, and only the two visibility
        // lines below run.
        switch (data.getType()) {
            case "HOTEL":
                onBindViewForHotel(holder, data);
                break;
            case "TAXI":
                onBindViewForTaxi(holder, data);
                break;
            default:
                break;
        }

        holder.guaranteeLayout.setVisibility(data.isShowGuarantee() ? View.VISIBLE : View.GONE);
        holder.fuwufeeLayout.setVisibility(data.isShowFuwuFee() ? View.VISIBLE : View.GONE);

    }

    private void onBindViewForTaxi(ViewHolder holder, HotelBottomBarData data) {
        // Only the night columns are hidden. The room summary, guarantee text and cancel row are
        // left as they were.
        holder.roomListTv.setVisibility(View.GONE);
        holder.roomPriceListTv.setVisibility(View.GONE);
        holder.fuwufeePriceTv.setText(String.format("%s%s", "¥", new DecimalFormat("0.00").format(data.getFuwufee() + 0.000001)));
        // Both routines show barePrice here, not price, with the same +0.000001 nudge so half-way
        // values round up to two decimals.
        holder.priceTv.setText(String.format("%s%s", "¥", new DecimalFormat("0.00").format(data.getBarePrice() + 0.000001)));
        holder.priceDescTv.setText(data.getPriceDesc());
    }

    private void onBindViewForHotel(ViewHolder holder, HotelBottomBarData data) {
        String roomTv = "";
        String roomPriceTv = "";
        // Builds two newline-separated strings, one for dates and one for prices, in the order of
        // the nights list.
        for (int i = 0; i < data.getNights().size(); i++) {
            // A separator is added only once text exists, so neither column starts with a blank
            // line.
            if (!TextUtils.isEmpty(roomTv)) {
                roomTv += "\n";
            }
            roomTv = roomTv + data.getNights().get(i).getDate();

            if (!TextUtils.isEmpty(roomPriceTv)) {
                roomPriceTv += "\n";
            }

            // A zero-price night adds no text, but after the first priced night it still adds a
            // newline. For example, prices [100, 0, 120] with roomNub 2 give
            // "¥100.0x2\n\n¥120.0x2". Prices are joined through Double.toString, so 100 appears as
            // "100.0".
            if (data.getNights().get(i).getPrice() != 0) {
                roomPriceTv = roomPriceTv + "¥" + data.getNights().get(i).getPrice() + "x" + data.getRoomNub();
            }
        }
        holder.roomListTv.setText(roomTv);
        holder.roomPriceListTv.setText(roomPriceTv);

        // The format takes the room count first and then the night count. For example, roomNub 2
        // with three nights fills in 2 and 3.
        holder.roomNumTv.setText(String.format("房费 (%d间*%d晚)", data.getRoomNub(), data.getNights().size()));

        holder.fuwufeePriceTv.setText(String.format("%s%s", "¥", new DecimalFormat("0.00").format(data.getFuwufee() + 0.000001)));

        holder.priceTv.setText(String.format("%s%s", "¥", new DecimalFormat("0.00").format(data.getBarePrice() + 0.000001)));
        holder.priceDescTv.setText(data.getPriceDesc());

        holder.guaranteePriceTv.setText(String.format("%s%s", "¥", new DecimalFormat("0.00").format(data.getGuaranteePrice() + 0.000001)));
        // Uses plain double-to-string conversion rather than the two-decimal format, so 50 shows
        // as "50.0".
        holder.cancelPriceTv.setText(data.getCancelPrice()+"");
        // The cancel row is shown only for a positive amount. 0 or a negative amount hides it.
        holder.cancelLayout.setVisibility(data.getCancelPrice() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Every field is filled by HotelBottomShowFilterBarViewBinder$ViewHolder_ViewBinding during
     * the constructor.
     */
    static class ViewHolder extends FilterBar.ViewHolder {
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.guaranteePriceDescTv)
        TextView guaranteePriceDescTv;
        @BindView(R.id.guaranteePriceTv)
        TextView guaranteePriceTv;
        @BindView(R.id.guaranteeLayout)
        LinearLayout guaranteeLayout;
        @BindView(R.id.priceDescTv)
        TextView priceDescTv;
        @BindView(R.id.roomNumTv)
        TextView roomNumTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.roomListTv)
        TextView roomListTv;
        @BindView(R.id.roomPriceListTv)
        TextView roomPriceListTv;
        @BindView(R.id.fuwufeePriceDescTv)
        TextView fuwufeePriceDescTv;
        @BindView(R.id.fuwufeePriceTv)
        TextView fuwufeePriceTv;
        @BindView(R.id.fuwufeeLayout)
        LinearLayout fuwufeeLayout;
        @BindView(R.id.cancel_layout)
        LinearLayout cancelLayout;
        @BindView(R.id.cancel_priceTv)
        TextView cancelPriceTv;

        ViewHolder(View view) {
            super(view);
            // Runs the ViewHolder_ViewBinding lookups, which throw if any of the fourteen ids is
            // missing from the inflated layout.
            ButterKnife.bind(this, view);
        }
    }
}
