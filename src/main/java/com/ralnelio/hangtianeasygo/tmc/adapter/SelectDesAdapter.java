/*
 * Binds city beans to rows that show the city name and an image whose taps are reported separately
 * from taps on the row.
 */
package com.ralnelio.hangtianeasygo.tmc.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.train.bean.CitiesBean;

import java.util.List;

public class SelectDesAdapter extends BaseQuickAdapter<CitiesBean.CityBean, BaseViewHolder> {


    public SelectDesAdapter(int layoutResId, @Nullable List<CitiesBean.CityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CitiesBean.CityBean item) {
        helper.setText(R.id.tv_city_name, item.getName());
        // Registers the image as a child view, so its taps reach the adapter's item child click
        // listener instead of the row click listener.
        helper.addOnClickListener(R.id.item_hot_new_destrin_img);
    }
}
