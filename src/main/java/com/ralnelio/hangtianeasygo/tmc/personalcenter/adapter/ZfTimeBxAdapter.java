/*
 * Draws a vertical timeline of log entries, one row per LogsBean. Each row has a status label, a
 * pass or reject icon, and connector lines above and below. Row position decides which connector
 * is hidden, and the log type decides the icon, the colour and whether a remark is shown.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.GetTravalListBean;

import java.util.List;

public class ZfTimeBxAdapter extends BaseQuickAdapter<GetTravalListBean.ListBean.LogsBean, BaseViewHolder> {
    public ZfTimeBxAdapter(int layoutResId, @Nullable List<GetTravalListBean.ListBean.LogsBean> data) {
        super(layoutResId, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, GetTravalListBean.ListBean.LogsBean item) {
        ImageView imgTg = helper.getView(R.id.item_sq_img);
        View topLine = helper.getView(R.id.top_line);
        View bottomLine = helper.getView(R.id.bm_line);
        TextView statusTv = helper.getView(R.id.item_sq_status_tv);

        statusTv.setText(item.getLogTypeName());


        // The first row has nothing above it. INVISIBLE hides its upper line but keeps the space,
        // so the icon stays aligned.
        if (helper.getLayoutPosition() == 0) {
            topLine.setVisibility(View.INVISIBLE);
        }

        // Comparing against the adapter's full data size finds the last row. GONE removes the line
        // below it together with its space.
        if (helper.getLayoutPosition() + 1 == getData().size()) {
            bottomLine.setVisibility(View.GONE);
        }

        // Types 2 and 3 get the red reject style and show the remark after a "驳回原因:" prefix. Every
        // other type gets the pass icon and dark text.
        if (item.getLogType() == 3 || item.getLogType() == 2) {
            imgTg.setImageResource(R.mipmap.icon_zf_not_tg);
            statusTv.setTextColor(mContext.getResources().getColor(R.color.commute_colors_red_f5));
            helper.setText(R.id.item_remark_tv, "驳回原因:" + item.getLogRemark());
        } else {
            imgTg.setImageResource(R.mipmap.icon_zf_tg);
            statusTv.setTextColor(mContext.getResources().getColor(R.color.black333));
        }

    }
}
