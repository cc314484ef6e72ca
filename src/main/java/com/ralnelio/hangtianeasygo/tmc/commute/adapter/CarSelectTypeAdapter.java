/*
 * Shows one car class per list item, with an icon picked from the class code, the class's display
 * name, and a highlighted border when the item is selected.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CarSelectTypeBean;

import java.util.List;

public class CarSelectTypeAdapter extends BaseQuickAdapter<CarSelectTypeBean.CarGroupsBean, BaseViewHolder> {

    public CarSelectTypeAdapter(int layoutResId, @Nullable List<CarSelectTypeBean.CarGroupsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarSelectTypeBean.CarGroupsBean item) {
        ImageView mImg = helper.getView(R.id.item_car_select_img);
        LinearLayout ll = helper.getView(R.id.select_type_ll);
        // The code must not be null, because equals is called on it; a code outside the four
        // handled here leaves whatever icon the recycled row already showed.
        if (item.getCode().equals("ECONOMY")){
            mImg.setImageResource(R.mipmap.icom_commute_jj);
        }else if (item.getCode().equals("COMFORTABLE")){
            mImg.setImageResource(R.mipmap.icon_commute_ss);
        }else if (item.getCode().equals("BUSINESS")){
            mImg.setImageResource(R.mipmap.icon_commute_sw);
        }else if (item.getCode().equals("LUXURIOUS")){
            mImg.setImageResource(R.mipmap.icon_commute_hh);
        }

        // Both branches set a background, so a reused row loses the selection border of its
        // previous item.
        if (item.isSelected()){
            ll.setBackgroundResource(R.drawable.shape_20_line_true);
        }else {
            ll.setBackgroundResource(R.drawable.commute_bg_20_dp);
        }

        helper.setText(R.id.item_car_select_type_name_tv, item.getNameCn());

    }
}
