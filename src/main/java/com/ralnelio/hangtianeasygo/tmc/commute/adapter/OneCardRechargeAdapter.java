/*
 * Binds one-card top-up options into cells showing the amount with a 元 suffix and the description,
 * styled by availability and selection. The adapter never changes the selection flag itself, so
 * each cell's style reflects the flag the item holds when it is bound.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.OneCardBean;

import java.util.List;

/**
 * 一卡通列表
 */
public class OneCardRechargeAdapter extends BaseQuickAdapter<OneCardBean.CardItemsBean, BaseViewHolder> {

    public OneCardRechargeAdapter(int layoutResId, @Nullable List<OneCardBean.CardItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneCardBean.CardItemsBean item) {
        LinearLayout bg_ll = helper.getView(R.id.item_one_card_bg_ll);
        TextView item_one_card_money_tv = helper.getView(R.id.item_one_card_money_tv);
        TextView item_one_card_integral_tv = helper.getView(R.id.item_one_card_integral_tv);
        item_one_card_money_tv.setText(item.getCardMoney()+"元");
        item_one_card_integral_tv.setText(item.getCardDesc());

        // Only status 1 leaves the cell clickable; every other value disables it.
        if (item.getCardNumStatus()==1){
            bg_ll.setEnabled(true);
        }else {
            bg_ll.setEnabled(false);
        }

        // Every branch sets the background and both text colours, so a recycled cell never keeps
        // an earlier style: white on the selected background, grey on the enabled one, or white on
        // the unavailable one.
        if (item.getCardNumStatus()==1){
            if (item.isIsselect()){
                bg_ll.setBackground(mContext.getResources().getDrawable(R.drawable.commute_card_selct_bg));
                item_one_card_money_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                item_one_card_integral_tv.setTextColor(mContext.getResources().getColor(R.color.white));
            }else {
                bg_ll.setBackground(mContext.getResources().getDrawable(R.drawable.commute_card_enabled_bg));
                item_one_card_money_tv.setTextColor(mContext.getResources().getColor(R.color.color_999));
                item_one_card_integral_tv.setTextColor(mContext.getResources().getColor(R.color.color_999));
            }
        }else {
            bg_ll.setBackground(mContext.getResources().getDrawable(R.drawable.commute_card_focused_fasle));
            item_one_card_money_tv.setTextColor(mContext.getResources().getColor(R.color.white));
            item_one_card_integral_tv.setTextColor(mContext.getResources().getColor(R.color.white));
        }


    }
}
