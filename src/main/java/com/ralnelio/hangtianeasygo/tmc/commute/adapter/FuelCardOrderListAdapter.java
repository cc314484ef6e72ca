/*
 * Fills each fuel card recharge order row with a coloured status, the card number, amount, licence
 * number, creation and payment times, and the order number. The status code picks the text and
 * colour, and only the failure case shows the reject reason row.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.FuelCarOrderListBean;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;

import java.util.List;

public class FuelCardOrderListAdapter extends BaseQuickAdapter<FuelCarOrderListBean.RecordsBean, BaseViewHolder> {

    public FuelCardOrderListAdapter(int layoutResId, @Nullable List<FuelCarOrderListBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FuelCarOrderListBean.RecordsBean item) {
        TextView textView = helper.getView(R.id.fuel_card_status_tv);
        LinearLayout faileLl = helper.getView(R.id.item_fuel_fail_ll);
        textView.setText(item.getRechargeStatus());
        // The status must not be null, because equals is called on it. "1" shows grey "in
        // progress", "2" shows green "success", and any other value shows red "failed", so an
        // unexpected code is displayed as a failure.
        if (item.getRechargeStatus().equals("1")) {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_999));
            // The failure row is hidden or shown on every bind, because a recycled row could still
            // have it visible from a failed order.
            faileLl.setVisibility(View.GONE);
            textView.setText("充值中");
        } else if (item.getRechargeStatus().equals("2")) {
            textView.setTextColor(mContext.getResources().getColor(R.color.commute_colors_gren_38));
            faileLl.setVisibility(View.GONE);
            textView.setText("充值成功");
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.commute_colors_red_cf));
            faileLl.setVisibility(View.VISIBLE);
            textView.setText("充值失败");
            // The reason is only written when the row is visible, and a hidden row keeps stale
            // text that nobody sees.
            helper.setText(R.id.item_fuel_reason_tv, "失败原因: " + item.getRejectReason());
        }
        helper.setText(R.id.fuel_card_num_tv, "卡号 " + item.getCarCardNo());
        helper.setText(R.id.fuel_card_money_tv, item.getCardMoney() + "");
        helper.setText(R.id.fuel_card_car_num_tv, item.getCarLicenseNo());
        helper.setText(R.id.fuel_card_time_tv, "创建 " + TimeUtils.getYYMMDDmmByTimeStamp(item.getExchangeTime()));
        // A pay time of 0L means the order has no payment time, so a dashed placeholder in the
        // same layout as a real date is shown instead of a formatted zero timestamp.
        helper.setText(R.id.pay_card_time_tv, item.getRealPayTime() == 0L ? "支付 --年--月--日 --:--" : "支付 " + TimeUtils.getYYMMDDmmByTimeStamp(item.getRealPayTime()));
        helper.setText(R.id.fuel_card_orderno_tv, "订单号 " + item.getOrderNo());
    }
}
