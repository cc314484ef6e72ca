/*
 * Binds a HotelBottomBarData to the booking bottom bar: the price, the guarantee price, a status
 * label and up to two action buttons labelled from the data. The type string picks the text rules.
 * "HOTEL" formats price and guarantee with a ¥ sign and picks the second button's background by
 * approval state. "TAXI" builds the price text through StringUtil with priceDesc. Any other type
 * skips both branches. Clicks on either button go to the single nextClick callback given to the
 * constructor.
 */
package com.velratro.tmc.hotel.viewbinder.hotel;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.StringUtil;
import com.iolll.liubo.ifunction.IFunction;
import com.iolll.liubo.niceutil.NiceUtil;
import com.liubo.allforoneiolllkit.iolllfunction.ClickListener;
import com.liubo.filterbar.FilterBar;
import com.liubo.filterbar.FilterBarViewBinder;

import java.text.DecimalFormat;

import net.my.lib.Utils;

public class BottomBarFilterBarViewBinder extends FilterBarViewBinder<HotelBottomBarData, BottomBarFilterBarViewBinder.ViewHolder> {

    /**
     * Gets the first button's label, or the literal "2" for the second button. If it is null,
     * clicks do nothing.
     */
    private IFunction.Run<String> nextClick;

    public BottomBarFilterBarViewBinder(IFunction.Run<String> nextClick) {
        this.nextClick = nextClick;
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater) {
        // The view is inflated with no parent and not attached, and its root is handed to the
        // holder as it is.
        return new ViewHolder(inflater.inflate(R.layout.hotel_view_filter_bar_hotel_bottom_bar_title, null, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HotelBottomBarData data) {
        if (data.getType().equals("HOTEL")) {
            // The tiny addend lifts half-way values past DecimalFormat's default half-even
            // rounding. 0.125 alone formats as "0.12", but 0.125001 gives "0.13". It also lifts
            // doubles stored just below a half, such as 2.005, so they show as "2.01".
            holder.hotelBookPrice.setText("¥" + new DecimalFormat("0.00").format(data.getPrice() + 0.000001));
            holder.hotelBookPriceGuarantee.setText("¥" + new DecimalFormat("0.00").format(data.getGuaranteePrice() + 0.000001));

            // An empty label hides the first button, so a hidden button never shows a stale label.
            if (!NiceUtil.isEmpty(data.getNextName())) {
                holder.hotelBookCommit.setVisibility(View.VISIBLE);
                holder.hotelBookCommit.setText(data.getNextName());
            } else {
                holder.hotelBookCommit.setVisibility(View.GONE);
            }

            if (!NiceUtil.isEmpty(data.getNext2Name())) {
                holder.hotelBookCommit2.setVisibility(View.VISIBLE);
                holder.hotelBookCommit2.setText(data.getNext2Name());
            } else {
                holder.hotelBookCommit2.setVisibility(View.GONE);
            }
            // Only the hotel branch sets this background: approved items get one drawable and the
            // rest get the other.
            if (data.isApprove()) {
                holder.hotelBookCommit2.setBackground(Utils.getDrawable(R.drawable.btn_cancel_no_radius));
            } else {
                holder.hotelBookCommit2.setBackground(Utils.getDrawable(R.drawable.btn_info_no_radius));
            }
        } else if ("TAXI".equals(data.getType())) {
            // In taxi mode the formatted amount and priceDesc are combined by StringUtil, and the
            // guarantee text is left as it was.
            holder.hotelBookPrice.setText(StringUtil.getCarTypePrice(new DecimalFormat("0.00").format(data.getPrice() + 0.000001), data.getPriceDesc()));

            if (!NiceUtil.isEmpty(data.getNextName())) {
                holder.hotelBookCommit.setVisibility(View.VISIBLE);
                holder.hotelBookCommit.setText(data.getNextName());
            } else {
                holder.hotelBookCommit.setVisibility(View.GONE);
            }

            if (!NiceUtil.isEmpty(data.getNext2Name())) {
                holder.hotelBookCommit2.setVisibility(View.VISIBLE);
                holder.hotelBookCommit2.setText(data.getNext2Name());
            } else {
                holder.hotelBookCommit2.setVisibility(View.GONE);
            }
        }
        // These lines run for every type, after the type branch.
        holder.statusTv.setVisibility(data.isCanShow() ? View.VISIBLE : View.GONE);
        holder.hotelBookPriceGuarantee.setVisibility(data.isShowGuarantee() ? View.VISIBLE : View.GONE);
        // The listener is replaced on each bind and the lambda captures the current data, so a
        // click reports the label of the item bound last.
        holder.hotelBookCommit.setOnClickListener(new ClickListener(view -> {
            if (nextClick != null) {
                nextClick.run(data.getNextName());
            }
        }));

        holder.hotelBookCommit2.setOnClickListener(new ClickListener(view -> {
            if (nextClick != null) {
                // The second button sends a fixed "2" instead of its label, so the callback can
                // tell the two buttons apart.
                nextClick.run("2");
            }
        }));
        // The drawable is set only when both ids are non-zero, with isShow choosing between them.
        // Otherwise statusTv keeps whatever drawable it already had.
        if (data.getSelectDrawable() != 0 && data.getUnSelectDrawable() != 0) {
            Utils.setDrawaleRight(holder.statusTv, Utils.getDrawable(data.isShow() ? data.getSelectDrawable() : data.getUnSelectDrawable()));
        }
    }

    /**
     * Its fields are filled by BottomBarFilterBarViewBinder$ViewHolder_ViewBinding during the
     * constructor, so they are non-null by the time onBindViewHolder runs.
     */
    static class ViewHolder extends FilterBar.ViewHolder {

        @BindView(com.ralnelio.hangtianeasygo.R.id.hotel_book_price_guarantee)
        TextView hotelBookPriceGuarantee;
        @BindView(com.ralnelio.hangtianeasygo.R.id.hotel_book_guarantee_price_ll)
        LinearLayout hotelBookGuaranteePriceLl;
        @BindView(com.ralnelio.hangtianeasygo.R.id.hotel_book_price_name)
        TextView hotelBookPriceName;
        @BindView(com.ralnelio.hangtianeasygo.R.id.hotel_book_price)
        TextView hotelBookPrice;
        @BindView(com.ralnelio.hangtianeasygo.R.id.hotel_book_click_pricedetail)
        LinearLayout hotelBookClickPricedetail;
        @BindView(com.ralnelio.hangtianeasygo.R.id.hotel_book_commit)
        TextView hotelBookCommit;
        @BindView(com.ralnelio.hangtianeasygo.R.id.hotel_book_commit2)
        TextView hotelBookCommit2;
        @BindView(R.id.status_tv)
        TextView statusTv;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds and runs the ViewHolder_ViewBinding class for this holder,
            // which looks up all eight views or throws.
            ButterKnife.bind(this, view);
        }
    }
}
