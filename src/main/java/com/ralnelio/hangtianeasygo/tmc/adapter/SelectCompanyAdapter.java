/*
 * Binds each of the user's employer companies to a row showing its short name, full name and a
 * check box reflecting whether that company is selected.
 */
package com.ralnelio.hangtianeasygo.tmc.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;

import java.util.List;

import net.my.lib.UserBean;

public class SelectCompanyAdapter extends BaseQuickAdapter<UserBean.EmpCompanyListBean, BaseViewHolder> {

    public SelectCompanyAdapter(int layoutResId, @Nullable @org.jetbrains.annotations.Nullable List<UserBean.EmpCompanyListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean.EmpCompanyListBean item) {
        helper.setText(R.id.item_select_company_name_tv, item.getSimpname());
        helper.setText(R.id.item_select_company_info_tv, item.getName());
        CheckBox checkBox = helper.getView(R.id.item_select_cb);
        // The box only mirrors the bean's isSelect flag; changing a selection means updating the
        // bean and rebinding the row.
        checkBox.setChecked(item.isSelect());
    }
}
