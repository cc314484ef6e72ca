/*
 * Fills each fuel card row with the card number, the car's licence number, the card balance, and a
 * checkbox that mirrors the item's selected flag.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.FuleCardListBean;

import java.util.List;

public class FuelCardAdapter extends BaseQuickAdapter<FuleCardListBean.CarListBean, BaseViewHolder> {

    public FuelCardAdapter(int layoutResId, @Nullable @org.jetbrains.annotations.Nullable List<FuleCardListBean.CarListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FuleCardListBean.CarListBean item) {

        helper.setText(R.id.recharge_fuel_jyk_tv, item.getFuelCardNo());
        helper.setText(R.id.recharge_fuel_car_num_tv, item.getCarLicenseNo());
        // Appending an empty string turns the balance into text before it is shown.
        helper.setText(R.id.recharge_fuel_balance_tv, item.getFuelBalance() + "");

        CheckBox checkBox = helper.getView(R.id.item_fuel_card_cb);
        // The checkbox is set from the item on every bind, so a recycled row cannot show the check
        // state of another card.
        checkBox.setChecked(item.isSelect());

    }
}
