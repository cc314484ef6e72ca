/*
 * Binds each car order into a row: car type, creation and payment times, price, start and end
 * places and order number. It then maps the status code to a label and a price prefix.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CarOrderBean;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;

import java.util.List;

/**
 * 我的用车订单列表
 */
public class UseCarOrderAdapter extends BaseQuickAdapter<CarOrderBean.RecordsBean, BaseViewHolder> {

    public UseCarOrderAdapter(int layoutResId, @Nullable List<CarOrderBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarOrderBean.RecordsBean item) {
        TextView item_car_status_tv = helper.getView(R.id.item_car_status_tv);

        helper.setText(R.id.item_car_level_tv,item.getCarType());
        helper.setText(R.id.item_car_time_tv,"创建 "+TimeUtils.getYYMMDDmmByTimeStamp(item.getCreatetime()));

        // A payment time of 0 means unpaid and shows a dashed placeholder.
        if (item.getRealPayTime()==0){
            helper.setText(R.id.pay_use_car_time_tv,"支付 --年--月--日 --:--");
        }else {
            helper.setText(R.id.pay_use_car_time_tv,"支付 "+TimeUtils.getYYMMDDmmByTimeStamp(item.getRealPayTime()));
        }

        helper.setText(R.id.item_car_money_tv,""+item.getTotalprice());
        helper.setText(R.id.item_car_start_address_tv,item.getSetplace());
        helper.setText(R.id.item_car_end_address_tv,item.getArriveplace());
        helper.setText(R.id.use_car_orderno_tv,"订单号 "+item.getOrderno());
        TextView item_car_top_money_tv = helper.getView(R.id.item_car_top_money_tv);
        // Codes 1 to 9 each have a label; only 6 (cancelled) and the fallback show a plain "¥",
        // while every other code marks the price as an estimate. Each branch sets both views, so
        // recycled rows never keep an old label.
        if (item.getShowStatus()==1){
            item_car_status_tv.setText("审批中");
            item_car_top_money_tv.setText("预估价¥");
        }else if (item.getShowStatus()==2){
            item_car_top_money_tv.setText("预估价¥");
            item_car_status_tv.setText("已派单");
        }else if (item.getShowStatus()==3){
            item_car_status_tv.setText("派单中");
            item_car_top_money_tv.setText("预估价¥");
        }else if (item.getShowStatus()==4){
            item_car_status_tv.setText("待预约");
            item_car_top_money_tv.setText("预估价¥");
        }else if (item.getShowStatus()==5){
            item_car_status_tv.setText("已出发");
            item_car_top_money_tv.setText("预估价¥");
        }else if (item.getShowStatus()==6){
            item_car_status_tv.setText("已取消");
            item_car_top_money_tv.setText("¥");
        }else if (item.getShowStatus()==7){
            item_car_status_tv.setText("已到达");
            item_car_top_money_tv.setText("预估价¥");
        }else if (item.getShowStatus()==8){
            item_car_status_tv.setText("服务中");
            item_car_top_money_tv.setText("预估价¥");
        }else if (item.getShowStatus()==9){
            item_car_status_tv.setText("待结算");
            item_car_top_money_tv.setText("预估价¥");
        }else {
            item_car_status_tv.setText("已完成");
            item_car_top_money_tv.setText("¥");
        }

    }
}
