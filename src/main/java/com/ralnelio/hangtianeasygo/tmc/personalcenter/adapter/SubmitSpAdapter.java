/*
 * Lists the approvers of one approval level. Each row shows a one-based sequence number and the
 * approver's name, with the layout and data passed straight to BaseQuickAdapter.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ApproveLevelBean;

import java.util.List;

//每个层级审批人
public class SubmitSpAdapter extends BaseQuickAdapter<ApproveLevelBean.ShenpirensBean, BaseViewHolder> {
    public SubmitSpAdapter(int layoutResId, @Nullable List<ApproveLevelBean.ShenpirensBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApproveLevelBean.ShenpirensBean item) {
        // Layout position is zero-based, so the first row shows "1". Appending "" turns the int
        // into a string for setText.
        helper.setText(R.id.sub_item_num, (helper.getLayoutPosition() + 1) + "");
        helper.setText(R.id.sub_child_item_name_tv, item.getName());
    }
}
