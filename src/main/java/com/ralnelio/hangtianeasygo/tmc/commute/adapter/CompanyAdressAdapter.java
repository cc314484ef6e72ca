/*
 * Shows each company address entry as a list row with the company's name on one line and its
 * address on the next, with no click or selection handling.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CompanyAdrressBean;

import java.util.List;

public class CompanyAdressAdapter extends BaseQuickAdapter<CompanyAdrressBean.CompanyAddressListBean, BaseViewHolder> {
    public CompanyAdressAdapter(int layoutResId, @Nullable List<CompanyAdrressBean.CompanyAddressListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyAdrressBean.CompanyAddressListBean item) {
        helper.setText(R.id.item_company_name_tv, item.getName());
        helper.setText(R.id.item_company_address_tv, item.getAddress());
    }
}
