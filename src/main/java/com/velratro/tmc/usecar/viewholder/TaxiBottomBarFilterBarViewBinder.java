/*
 * Fills a bottom bar of price, two action buttons and a status line from a HotelBottomBarData.
 * onBindViewHolder branches on the item type, HOTEL or TAXI, to set the price text and the
 * buttons. It then sets the fields shared by every type and wires both buttons to the one
 * nextClick callback. The first button passes the item's next name to the callback, and the second
 * passes the fixed string "2".
 */
package com.velratro.tmc.usecar.viewholder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.viewbinder.hotel.HotelBottomBarData;
import com.velratro.tmc.utils.StringUtil;
import com.iolll.liubo.ifunction.IFunction;
import com.iolll.liubo.niceutil.NiceUtil;
import com.liubo.allforoneiolllkit.iolllfunction.ClickListener;
import com.liubo.filterbar.FilterBar;
import com.liubo.filterbar.FilterBarViewBinder;

import java.text.DecimalFormat;

import net.my.lib.Utils;

public class TaxiBottomBarFilterBarViewBinder extends FilterBarViewBinder<HotelBottomBarData, TaxiBottomBarFilterBarViewBinder.ViewHolder> {


    /**
     * Set once in the constructor. If it is null, button clicks do nothing.
     */
    private IFunction.Run<String> nextClick;

    public TaxiBottomBarFilterBarViewBinder(IFunction.Run<String> nextClick) {
        this.nextClick = nextClick;
    }

    @SuppressLint("InflateParams")
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the layout's root are not applied, which is
        // why the lint warning is suppressed.
        View v = inflater.inflate(R.layout.hotel_view_filter_bar_taxi_bottom_bar_title, null, false);
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final HotelBottomBarData item) {
        // equals is called on getType(), so a null type throws here. Any type other than HOTEL or
        // TAXI skips both branches and sets no price or button text.
        if (item.getType().equals("HOTEL")) {
            // small offset keeps values like x.xx5 from rounding down due to floating point error
            holder.hotelBookPrice.setText("¥" + new DecimalFormat("0.00").format(item.getPrice() + 0.000001));
            // The pattern 0.00 gives at least one integer digit and exactly two decimals, so 0.5
            // shows as ¥0.50. This text is hidden below unless isShowGuarantee is true.
            holder.hotelBookPriceGuarantee.setText("¥" + new DecimalFormat("0.00").format(item.getGuaranteePrice() + 0.000001));
            if (!NiceUtil.isEmpty(item.getNextName())) {
                holder.hotelBookCommit.setVisibility(View.VISIBLE);
                holder.hotelBookCommit.setText(item.getNextName());
            } else {
                holder.hotelBookCommit.setVisibility(View.GONE);
            }
            if (!NiceUtil.isEmpty(item.getNext2Name())) {
                holder.hotelBookCommit2.setVisibility(View.VISIBLE);
                holder.hotelBookCommit2.setText(item.getNext2Name());
            } else {
                holder.hotelBookCommit2.setVisibility(View.GONE);
            }
            // Only hotel items change the second button's background by approval state.
            if (item.isApprove()) {
                holder.hotelBookCommit2.setBackground(Utils.getDrawable(R.drawable.btn_cancel_no_radius));
            } else {
                holder.hotelBookCommit2.setBackground(Utils.getDrawable(R.drawable.btn_info_no_radius));
            }
        } else if ("TAXI".equals(item.getType())) {
            // Taxi prices use the same two-decimal string, but StringUtil.getCarTypePrice builds
            // the final text instead of a ¥ prefix. No guarantee price is set.
            holder.hotelBookPrice.setText(StringUtil.getCarTypePrice(new DecimalFormat("0.00").format(item.getPrice() + 0.000001)));
            if (!NiceUtil.isEmpty(item.getNextName())) {
                holder.hotelBookCommit.setVisibility(View.VISIBLE);
                holder.hotelBookCommit.setText(item.getNextName());
            } else {
                holder.hotelBookCommit.setVisibility(View.GONE);
            }
            if (!NiceUtil.isEmpty(item.getNext2Name())) {
                holder.hotelBookCommit2.setVisibility(View.VISIBLE);
                holder.hotelBookCommit2.setText(item.getNext2Name());
            } else {
                holder.hotelBookCommit2.setVisibility(View.GONE);
            }
        }

        // Falls back to getPriceDesc when the bar's own description is empty.
        holder.getHotelBookPriceName.setText(NiceUtil.isEmpty(item.getBarPriceDesc()) ? item.getPriceDesc() : item.getBarPriceDesc());
        holder.statusTv.setVisibility(item.isCanShow() ? View.VISIBLE : View.GONE);
        holder.statusTv.setText(item.getStatusDsc());
        holder.hotelBookPriceGuarantee.setVisibility(item.isShowGuarantee() ? View.VISIBLE : View.GONE);
        // Listeners are replaced on every bind and capture the item bound last.
        holder.hotelBookCommit.setOnClickListener(new ClickListener(view -> {
            if (nextClick != null)
                nextClick.run(item.getNextName());
        }));
        holder.hotelBookCommit2.setOnClickListener(new ClickListener(v -> {
            if (nextClick != null)
                nextClick.run("2");
        }));
        // If either drawable id is 0, the status view's right icon is left unchanged. isShow picks
        // the selected or the unselected one.
        if (item.getSelectDrawable() != 0 && item.getUnSelectDrawable() != 0) {
            Utils.setDrawaleRight(holder.statusTv, Utils.getDrawable(item.isShow() ? item.getSelectDrawable() : item.getUnSelectDrawable()));
        }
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

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
