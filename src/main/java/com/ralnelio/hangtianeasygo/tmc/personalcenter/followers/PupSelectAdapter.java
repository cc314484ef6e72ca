/*
 * Lists UserBean people in the caller's layout, showing name and formatted certificate number.
 * Taps on the row's select image are passed on as child clicks.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.followers;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;

import java.util.List;

import net.my.lib.UserBean;

public class PupSelectAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    public PupSelectAdapter(int layoutResId, @Nullable List<UserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {

        helper.setText(R.id.item_pup_name_tv, item.getName());
        // As in DepartmentInfoAdapter, the certificate number goes through MUtils.setDatasFormat
        // before display.
        helper.setText(R.id.item_pop_cid_tv, MUtils.setDatasFormat(item.getCertno()));
        // Registers item_pup_select_img as a child view, so taps reach the adapter's item-child
        // click listener with the row position; the caller must set that listener.
        helper.addOnClickListener(R.id.item_pup_select_img);
    }
}
