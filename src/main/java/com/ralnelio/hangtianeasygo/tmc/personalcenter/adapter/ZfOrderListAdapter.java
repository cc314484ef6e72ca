/*
 * Adapts a list of ZfListBean items to rows built from the layout resource passed in, relying on
 * BaseQuickAdapter for inflation, recycling and data storage.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.bean.ZfListBean;

import java.util.List;

public class ZfOrderListAdapter extends BaseQuickAdapter<ZfListBean, BaseViewHolder> {
    public ZfOrderListAdapter(int layoutResId, @Nullable List<ZfListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZfListBean item) {

    }
}
