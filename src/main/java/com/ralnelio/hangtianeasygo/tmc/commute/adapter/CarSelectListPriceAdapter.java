/*
 * Fills each price row of a car offer list with the platform's icon, a "platformName-name" title,
 * the price and a booking button. The button is enabled only for bookable offers, and its clicks
 * are passed on through the adapter's child-click listener. A flag given at construction decides
 * whether rows of one platform also show a time label.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CarSelectTypeBean;

import java.util.List;

public class CarSelectListPriceAdapter extends BaseQuickAdapter<CarSelectTypeBean.CarGroupsBean.PricesBean, BaseViewHolder> {
    /**
     * Set once in the constructor; when true, rows with platform "SZ" make the time label visible.
     */
    boolean misYy = false;
    public CarSelectListPriceAdapter(int layoutResId, @Nullable List<CarSelectTypeBean.CarGroupsBean.PricesBean> data, boolean isYy) {
        super(layoutResId, data);
        misYy = isYy;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarSelectTypeBean.CarGroupsBean.PricesBean item) {
        Button button = helper.getView(R.id.car_select_btn);
        ImageView mImg = helper.getView(R.id.item_car_price_icon_img);
        TextView mTv = helper.getView(R.id.car_select_time_tv);
        // The platform must not be null, because equals is called on it; a platform other than
        // "DD", "SQ" or "SZ" leaves the icon and time label as the row already had them.
        if (item.getPlatform().equals("DD")){
            mImg.setImageResource(R.mipmap.icon_commute_dd);
            mTv.setVisibility(View.GONE);
        }else if (item.getPlatform().equals("SQ")){
            mImg.setImageResource(R.mipmap.icon_commute_sq);
            mTv.setVisibility(View.GONE);
        }else if (item.getPlatform().equals("SZ")){
            mImg.setImageResource(R.mipmap.icon_commute_sz);
            if (misYy){
               mTv.setVisibility(View.VISIBLE);
            }
        }


        // Set on every bind so that a recycled row never keeps an enabled state from another
        // offer.
        if (item.isBookShow()){
            button.setEnabled(true);
        }else {
            button.setEnabled(false);
        }

        helper.setText(R.id.car_select_price_name, item.getPlatformName() + "-" + item.getName());
        // Appending an empty string turns the price into text before it is shown.
        helper.setText(R.id.item_car_select_price_tv, item.getPrice() + "");

        // Registers the button with BaseQuickAdapter, so its taps reach the adapter's item-child
        // click listener instead of being handled here.
        helper.addOnClickListener(R.id.car_select_btn);
    }
}
