/*
 * Lists fuel cards for the user to pick, each row showing a car's licence number beside its fuel
 * card number; no selection state is kept in this adapter.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.FuleCardListBean;

import java.util.List;

/**
 *  选择油卡列表
 */

public class SelectFuelCardAdapter extends BaseQuickAdapter<FuleCardListBean.CarListBean, BaseViewHolder> {

    public SelectFuelCardAdapter(int layoutResId,  @Nullable List<FuleCardListBean.CarListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FuleCardListBean.CarListBean item) {
        // Both values go to the views exactly as the item returns them.
        helper.setText(R.id.fuel_select_car_num_tv,item.getCarLicenseNo());
        helper.setText(R.id.fuel_card_select_num_tv,item.getFuelCardNo());
    }
}
