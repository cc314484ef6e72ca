/*
 * Binds each FollowerCompanyBean.ListBean to one row of the caller's layout, showing only the
 * entry's name.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.followers;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;

import java.util.List;

public class DepartmentAdapter extends BaseQuickAdapter<FollowerCompanyBean.ListBean, BaseViewHolder> {

    public DepartmentAdapter(int layoutResId, @Nullable List<FollowerCompanyBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowerCompanyBean.ListBean item) {
        // Name is the only bound field, so the layout passed in must contain item_department_tv or
        // setText fails.
        helper.setText(R.id.item_department_tv, item.getName());
    }
}
