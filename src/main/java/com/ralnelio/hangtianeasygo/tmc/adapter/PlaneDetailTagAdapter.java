/*
 * Binds each label of a cabin into a small tag view, showing only labels whose showFlag is set and
 * painting their background from the label's own color.
 */
package com.ralnelio.hangtianeasygo.tmc.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.plane.bean.PlaneListBean;

import java.util.List;

public class PlaneDetailTagAdapter extends BaseQuickAdapter<PlaneListBean.CangweisBean.LabelListBean, BaseViewHolder> {

    public PlaneDetailTagAdapter(int layoutResId, @Nullable List<PlaneListBean.CangweisBean.LabelListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaneListBean.CangweisBean.LabelListBean item) {
        TextView tv = helper.getView(R.id.tag_tv);
        tv.setText(item.getLabel());
        if (item.isShowFlag()) {
            tv.setVisibility(View.VISIBLE);
            // The color is stored without a leading #, e.g. FF6600 becomes #FF6600;
            // Color.parseColor throws IllegalArgumentException if the result is not a valid color.
            tv.setBackgroundColor(Color.parseColor("#" + item.getColor()));
        } else {
            // Hidden labels stay in the adapter but take no space in the strip.
            tv.setVisibility(View.GONE);
        }
    }
}
