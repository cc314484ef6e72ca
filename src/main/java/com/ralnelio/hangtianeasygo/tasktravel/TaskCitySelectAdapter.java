/*
 * Shows each NewCarCityBean.CityBean as one row of the given layout, writing only the city name
 * into item_task_car_tv. TaskCitySelectActivity attaches the click handling and the empty view.
 */
package com.ralnelio.hangtianeasygo.tasktravel;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tasktravel.bean.NewCarCityBean;

import java.util.List;

public class TaskCitySelectAdapter extends BaseQuickAdapter<NewCarCityBean.CityBean, BaseViewHolder> {
    public TaskCitySelectAdapter(int layoutResId, @Nullable List<NewCarCityBean.CityBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCarCityBean.CityBean item) {
        // Only the name is displayed; code, lat and lng stay in the bean and are read when the row
        // is clicked.
        helper.setText(R.id.item_task_car_tv, item.getName());
    }
}
