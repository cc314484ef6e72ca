/*
 * Fills one row per rule entry with its title and content text, adding no click handling or
 * formatting of its own.
 */
package com.ralnelio.hangtianeasygo.tmc.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.plane.bean.PlaneNewRuleBean;

import java.util.List;

public class TgProductAdapter extends BaseQuickAdapter<PlaneNewRuleBean.TitleWithContentDTOList,BaseViewHolder> {
    public TgProductAdapter(int layoutResId, @Nullable List<PlaneNewRuleBean.TitleWithContentDTOList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaneNewRuleBean.TitleWithContentDTOList item) {
        helper.setText(R.id.tg_content_tv,item.getContent());
        helper.setText(R.id.tg_title_tv,item.getTitle());
    }
}
