/*
 * Fills each one-card order row from its record: card code, amount, creation and payment times
 * formatted by TimeUtils, and the order number.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.OneCardOrderBean;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;

import java.util.List;

/**
 * 一卡订单适配器
 */
public class OneCardOrderAdapter extends BaseQuickAdapter<OneCardOrderBean.RecordsBean, BaseViewHolder> {

    public OneCardOrderAdapter(int layoutResId, @Nullable List<OneCardOrderBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneCardOrderBean.RecordsBean item) {
        helper.setText(R.id.item_card_status_num_tv,item.getOneCardCode());
        // Concatenating with an empty string hands setText the amount as text.
        helper.setText(R.id.one_card_order_money_tv,""+item.getCardMoney());
        helper.setText(R.id.item_card_time_tv,"创建 "+TimeUtils.getYYMMDDmmByTimeStamp(item.getExchangeTime()));
        // A payment time of 0 means not yet paid, shown as a dashed placeholder instead of a
        // formatted date.
        if (item.getRealPayTime()==0){
            helper.setText(R.id.one_pay_time_tv,"支付 --年--月--日 --:--");
        }else {
            helper.setText(R.id.one_pay_time_tv,"支付 "+TimeUtils.getYYMMDDmmByTimeStamp(item.getRealPayTime()));
        }

        helper.setText(R.id.one_card_orderno_tv,"订单号 "+item.getOrderNo());

    }
}
