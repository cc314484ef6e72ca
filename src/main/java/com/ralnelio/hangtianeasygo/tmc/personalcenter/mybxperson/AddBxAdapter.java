/*
 * Binds each employee entry of a search result to one list row, showing name, department, mobile
 * and a check box that mirrors the entry's check flag.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.mybxperson;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply.DefaultBxPersonBean;

import java.util.List;

/**
 * @Describe: 添加报销人的适配器
 */
public class AddBxAdapter extends BaseQuickAdapter<DefaultBxPersonBean.ListBean, BaseViewHolder> {

        /**
         * The caller passes the row layout id, and that layout must contain every view id used in
         * convert.
         */
        public AddBxAdapter(int layoutResId, @Nullable List<DefaultBxPersonBean.ListBean> data) {
           super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DefaultBxPersonBean.ListBean list) {

        TextView tv = baseViewHolder.getView(R.id.add_item_bm_tv);

        baseViewHolder.setText(R.id.add_item_name_tv,list.getName());
        // An empty or null department hides its text view so the row collapses; the text is set
        // either way.
        if (StringUtils.isEmpty(list.getDeptname())) {
            tv.setVisibility(View.GONE);
        }else {
            tv.setVisibility(View.VISIBLE);
        }
        tv.setText(list.getDeptname());
        baseViewHolder.setText(R.id.add_item_phone_tv,list.getMobile());
        // The check box only reflects the stored flag; the activity's item click handler changes
        // the flag and then redraws the whole list.
        baseViewHolder.setChecked(R.id.item_item_add_bx_cb,list.isIscheck());


    }
}
