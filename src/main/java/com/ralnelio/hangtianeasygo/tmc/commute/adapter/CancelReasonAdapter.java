/*
 * Fills each row of a list of cancellation reasons with the reason text, and gives rows marked as
 * selected a grey background and all other rows a white one.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.adapter;

import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CancelReasonBean;

import java.util.List;

public class CancelReasonAdapter  extends BaseQuickAdapter<CancelReasonBean, BaseViewHolder> {



    /**
     * Instantiates a new cancel reason adapter.
     *
     * @param layoutResId the layout resource id
     * @param data        the data
     */
    public CancelReasonAdapter(int layoutResId, @Nullable List<CancelReasonBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CancelReasonBean item) {
        LinearLayout linearLayout = helper.getView(R.id.cancel_reason_bg);
        // Both branches set the background because rows are recycled, and a reused row would
        // otherwise keep the colour of the item it showed before.
        if (item.isSelect()){
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_e5e5));

        }else {
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        helper.setText(R.id.cancel_reason_tv, item.getReason());

    }
}
