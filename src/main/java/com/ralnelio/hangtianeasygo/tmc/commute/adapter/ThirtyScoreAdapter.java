/*
 * Lists points nearing expiry, each row showing the grant's name, issue date, expiry date and
 * amount.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.ExpireThirtyBean;

import java.util.List;

/**
 * 积分过期三十天
 */
public class ThirtyScoreAdapter extends BaseQuickAdapter<ExpireThirtyBean, BaseViewHolder> {

    public ThirtyScoreAdapter(int layoutResId,  @Nullable List<ExpireThirtyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpireThirtyBean item) {
        helper.setText(R.id.item_thirty_title_tv,item.getName());
        // The dates are appended as the bean returns them, without the TimeUtils formatting the
        // order adapters apply.
        helper.setText(R.id.item_thirty_start_time_tv,"发放日期: "+item.getSendTime());
        helper.setText(R.id.item_thirty_end_time_tv,"到期时间: "+item.getValidTime());
        helper.setText(R.id.item_thirty_amount_tv,item.getAmount());

    }
}
