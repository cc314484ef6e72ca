/*
 * Renders the bottom card of the car order detail sheet: the cancel reason and a price breakdown
 * taken from the order's TaxiOrderDetail. onBindViewHolder passes the detail to setData. setData
 * picks one of two price layouts, depending on whether getOrderPrice() is null. Each amount is
 * shown as the ¥ sign followed by the getter's value.
 */
package com.velratro.tmc.usecar.pages.orderdetail.dialogcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.approve.adapter.HotelApprovePersionStateAdapter;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetail;
import com.iolll.liubo.niceutil.NiceUtil;

import me.drakeet.multitype.ExpandHelper;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.BaseClickItemViewBinder;
import net.my.lib.interfaces.OnItemAllClickListener;

public class CarOrderDetailBottomViewBinder extends BaseClickItemViewBinder<CarOrderDetail, CarOrderDetailBottomViewBinder.ViewHolder> {

    private HotelApprovePersionStateAdapter approveAdapter;
    private ExpandHelper expandHelper = new ExpandHelper();
    private MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
    private Items items = new Items();

    public CarOrderDetailBottomViewBinder(OnItemAllClickListener<CarOrderDetail> clickListener) {
        super(clickListener);
    }

    @NonNull
    @Override
    protected CarOrderDetailBottomViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.hotel_item_car_order_detail_bottom_bottom_dialog, parent, false);
        return new CarOrderDetailBottomViewBinder.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull CarOrderDetailBottomViewBinder.ViewHolder holder, @NonNull CarOrderDetail item) {
        // Every bind sets the visibility of the cancel card and the fee row again, so a recycled
        // holder shows the state of the current order for both.
        setData(holder, item.getDetailBean());
    }

    /**
     * 取消原因及价格信息
     */
    private void setData(ViewHolder holder, TaxiOrderDetail orderDetail) {
        // An empty remark hides the whole cancel reason card. Otherwise the card is shown with the
        // remark text.
        if (NiceUtil.isEmpty(orderDetail.getRemark()))
            holder.cancelReasonLayout.setVisibility(View.GONE);
        else {
            holder.cancelReasonLayout.setVisibility(View.VISIBLE);
            holder.cancelReasonTv.setText(orderDetail.getRemark());
        }
        // Without a price object there is no fee breakdown: the fee row is hidden, and both the
        // sale and total rows show getShowPrice. In this branch, totalPriceLayout keeps whatever
        // visibility it already had.
        if (orderDetail.getOrderPrice() == null) {
            holder.fuwufeePriceLayout.setVisibility(View.GONE);
            holder.sellingPriceTitleTv.setText(orderDetail.getPriceDes());
            holder.sellingPriceTv.setText("¥" + orderDetail.getShowPrice());
            holder.totalPriceTv.setText("¥" + orderDetail.getShowPrice());
        } else {
            // With a price object, the total row is forced visible, the sale row shows
            // getShowSalePrice, and the total still shows getShowPrice.
            holder.totalPriceLayout.setVisibility(View.VISIBLE);
            holder.sellingPriceTitleTv.setText(orderDetail.getPriceDes());
            holder.sellingPriceTv.setText("¥" + orderDetail.getShowSalePrice());
            // The service fee row appears only when the price object's getShowServiceCharge is
            // true. Its amount is set either way, so visibility alone controls what the user sees.
            holder.fuwufeePriceLayout.setVisibility(orderDetail.getOrderPrice().getShowServiceCharge() ? View.VISIBLE : View.GONE);
            holder.fuwufeePriceTv.setText("¥" + orderDetail.getChargePrice());
            holder.totalPriceTv.setText("¥" + orderDetail.getShowPrice());
        }

    }

    private String getShowPriceTitle(Integer status) {
        String statusName;
        switch (status) {
            case 6:
                statusName = "取消费";
                break;
            case 10:
                statusName = "最终支付价";
                break;
            default:
                statusName = "预估价";
        }
        return statusName;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cancel_reason_tv)
        TextView cancelReasonTv;
        @BindView(R.id.cancel_ResLayout)
        LinearLayout cancelResLayout;
        @BindView(R.id.cancel_reason_layout)
        CardView cancelReasonLayout;
        @BindView(R.id.selling_price_title_tv)
        TextView sellingPriceTitleTv;
        @BindView(R.id.selling_price_tv)
        TextView sellingPriceTv;
        @BindView(R.id.selling_price_layout)
        LinearLayout sellingPriceLayout;
        @BindView(R.id.fuwufee_price_title_tv)
        TextView fuwufeePriceTitleTv;
        @BindView(R.id.fuwufee_price_tv)
        TextView fuwufeePriceTv;
        @BindView(R.id.fuwufee_price_layout)
        LinearLayout fuwufeePriceLayout;
        @BindView(R.id.total_price_title_tv)
        TextView totalPriceTitleTv;
        @BindView(R.id.total_price_tv)
        TextView totalPriceTv;
        @BindView(R.id.total_price_layout)
        LinearLayout totalPriceLayout;
        @BindView(R.id.price_layout)
        LinearLayout priceLayout;
        @BindView(R.id.content_scroll_layout)
        LinearLayout contentScrollLayout;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind looks up CarOrderDetailBottomViewBinder$ViewHolder_ViewBinding by
            // name and fills the annotated fields, so those fields must stay non-private.
            ButterKnife.bind(this, view);
        }
    }
}
