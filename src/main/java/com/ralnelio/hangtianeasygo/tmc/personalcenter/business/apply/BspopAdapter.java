/*
 * Binds each selectable reimbursement-person row of a BaseQuickAdapter list: a name label, a
 * mobile number and a checkbox whose state comes from the item.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;

import java.util.List;

/**
 * 选择报销人
 */
public class BspopAdapter extends BaseQuickAdapter<DefaultBxPersonBean.ListBean, BaseViewHolder> {
    public BspopAdapter(int layoutResId, @Nullable List<DefaultBxPersonBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DefaultBxPersonBean.ListBean item) {
        // Only isType 1 shows the plain name; every other value gets the (临时) suffix.
        if (item.getIsType() == 1) {
            helper.setText(R.id.item_bx_pop_tv,item.getName());
        } else{
            helper.setText(R.id.item_bx_pop_tv,item.getName()+"(临时)");
        }
        helper.setText(R.id.item_pop_cid_tv,  item.getMobile());
        // The checkbox is reset from the item on every bind, so a tap survives scrolling only if
        // the item's own flag is updated too.
        helper.setChecked(R.id.item_bx_pop_cb,item.isIscheck());
        // Checkbox taps go to the adapter's child-click listener, not the row click.
        helper.addOnClickListener(R.id.item_bx_pop_cb);
    }
}
