/*
 * Fills each row of a fuel card management list with labelled card number, balance, licence number
 * and last data update time, and hides the update time row when no time is recorded.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.adapter;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.FuleCardListBean;

import java.util.List;

public class FuelCardManageAdapter extends BaseQuickAdapter<FuleCardListBean.CarListBean, BaseViewHolder> {
    public FuelCardManageAdapter(int layoutResId, @Nullable List<FuleCardListBean.CarListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FuleCardListBean.CarListBean item) {
        helper.setText(R.id.fuel_card_manager_num_tv, "卡号:  " + item.getFuelCardNo());
        helper.setText(R.id.fuel_card_manager_money_tv, item.getFuelBalance() + "");
        // Butter Knife is not involved here; Blankj's TimeUtils formats the millisecond timestamp
        // with its default date-time pattern.
        helper.setText(R.id.fuel_card_manager_renew_time_tv, "数据更新时间：" + TimeUtils.millis2String(item.getUpdateTime()));
        helper.setText(R.id.fuel_card_manager_car_num_tv, item.getCarLicenseNo());
        // An update time of 0 counts as "none recorded", so the text set just above is hidden
        // rather than showing a formatted zero timestamp.
        helper.setVisible(R.id.fuel_card_manager_renew_time_tv, item.getUpdateTime() != 0);
    }
}
