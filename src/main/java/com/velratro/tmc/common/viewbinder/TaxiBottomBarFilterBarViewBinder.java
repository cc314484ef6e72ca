/*
 * Renders a booking bottom bar as a FilterBar item from a HotelBottomBarData. onCreateViewHolder
 * inflates the bar layout, the ViewHolder binds its views through ButterKnife, and
 * onBindViewHolder fills prices, price label, status and the two action buttons according to the
 * data's type. Both buttons report taps through the one nextClick callback from the constructor,
 * which tells them apart by the string it receives.
 */
package com.velratro.tmc.common.viewbinder;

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
     * May be null; each click handler checks it first and ignores the tap when it is absent.
     */
    private IFunction.Run<String> nextClick;

    public TaxiBottomBarFilterBarViewBinder(IFunction.Run<String> nextClick) {
        this.nextClick = nextClick;
    }

    @SuppressLint("InflateParams")
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater) {
        // With a null parent, no container supplies layout params for the root; the InflateParams
        // lint warning about this is suppressed above.
        View root = inflater.inflate(R.layout.hotel_view_filter_bar_taxi_bottom_bar_title, null, false);
        return new ViewHolder(root);

    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HotelBottomBarData hotelBottomBarData) {
        // Only types HOTEL and TAXI fill the price and buttons; any other type skips both branches
        // and leaves those views as they were, while the shared steps after the branches still
        // run.
        if (hotelBottomBarData.getType().equals("HOTEL")) {
            // The tiny addend lifts values that sit exactly on a half cent before DecimalFormat,
            // which rounds half-even by default: 0.125 alone formats as 0.12, but 0.125001 formats
            // as 0.13.
            holder.hotelBookPrice.setText("¥" + (new DecimalFormat("0.00")).format(hotelBottomBarData.getPrice() + 0.000001));
            holder.hotelBookPriceGuarantee.setText("¥" + (new DecimalFormat("0.00")).format(hotelBottomBarData.getGuaranteePrice() + 0.000001));

            // A button is shown only when its label is non-empty; an empty label hides it with
            // GONE so it takes no room in the bar.
            if (!NiceUtil.isEmpty(hotelBottomBarData.getNextName())) {
                holder.hotelBookCommit.setVisibility(View.VISIBLE);
                holder.hotelBookCommit.setText(hotelBottomBarData.getNextName());
            } else {
                holder.hotelBookCommit.setVisibility(View.GONE);
            }
            if (!NiceUtil.isEmpty(hotelBottomBarData.getNext2Name())) {
                holder.hotelBookCommit2.setVisibility(View.VISIBLE);
                holder.hotelBookCommit2.setText(hotelBottomBarData.getNext2Name());
            } else {
                holder.hotelBookCommit2.setVisibility(View.GONE);
            }

            // Both cases set a background, so each bind replaces whatever background an earlier
            // bind left on the second button.
            if (hotelBottomBarData.isApprove()) {
                holder.hotelBookCommit2.setBackground(Utils.getDrawable(R.drawable.btn_cancel_no_radius));
            } else {
                holder.hotelBookCommit2.setBackground(Utils.getDrawable(R.drawable.btn_info_no_radius));
            }

        } else if ("TAXI".equals(hotelBottomBarData.getType())) {
            // Rounds the same way as the hotel price but hands the text to
            // StringUtil.getCarTypePrice instead of adding ¥. This branch sets neither the
            // guarantee price text nor the second button's background.
            holder.hotelBookPrice.setText(StringUtil.getCarTypePrice((new DecimalFormat("0.00")).format(hotelBottomBarData.getPrice() + 0.000001)));
            if (!NiceUtil.isEmpty(hotelBottomBarData.getNextName())) {
                holder.hotelBookCommit.setVisibility(View.VISIBLE);
                holder.hotelBookCommit.setText(hotelBottomBarData.getNextName());
            } else {
                holder.hotelBookCommit.setVisibility(View.GONE);
            }
            if (!NiceUtil.isEmpty(hotelBottomBarData.getNext2Name())) {
                holder.hotelBookCommit2.setVisibility(View.VISIBLE);
                holder.hotelBookCommit2.setText(hotelBottomBarData.getNext2Name());
            } else {
                holder.hotelBookCommit2.setVisibility(View.GONE);
            }
        }

        // Uses barPriceDesc and falls back to priceDesc only when barPriceDesc is empty.
        holder.getHotelBookPriceName.setText(NiceUtil.isEmpty(hotelBottomBarData.getBarPriceDesc()) ? hotelBottomBarData.getPriceDesc() : hotelBottomBarData.getBarPriceDesc());
        holder.statusTv.setVisibility(hotelBottomBarData.isCanShow() ? View.VISIBLE : View.GONE);
        holder.statusTv.setText(hotelBottomBarData.getStatusDsc());

        // Guarantee visibility is applied for every type, not just HOTEL.
        holder.hotelBookPriceGuarantee.setVisibility(hotelBottomBarData.isShowGuarantee() ? View.VISIBLE : View.GONE);

        holder.hotelBookCommit.setOnClickListener(new ClickListener(view -> {
            if (nextClick != null) {
                // getNextName is read when the tap happens, from the data bound here, and passed
                // on as it is; the second button sends the fixed string "2" instead, which is how
                // the callback tells the two apart.
                nextClick.run(hotelBottomBarData.getNextName());
            }
        }));
        holder.hotelBookCommit2.setOnClickListener(new ClickListener(view -> {
            if (nextClick != null) {
                nextClick.run("2");
            }
        }));

        // A drawable is set only when both ids are non-zero, and isShow picks which one; if either
        // id is zero, statusTv keeps the drawable it already had.
        if (hotelBottomBarData.getSelectDrawable() != 0 && hotelBottomBarData.getUnSelectDrawable() != 0) {
            Utils.setDrawaleRight(holder.statusTv, Utils.getDrawable(hotelBottomBarData.isShow() ? hotelBottomBarData.getSelectDrawable() : hotelBottomBarData.getUnSelectDrawable()));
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
            // Binds the eight @BindView fields from itemView; every one of them is null before
            // this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
