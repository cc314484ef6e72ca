/*
 * Shows reimbursement records grouped by year in a sectioned list. Header beans render a year
 * banner, and other beans wrap a BusTravelListInfoBean in t and render one record. A record row
 * shows its creation time, city, reimbursement number and name. It also shows the latest log's
 * rejection remark when that log has type 2, and a status label chosen from showStatus.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.BusTravelListInfoBean;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.BusinessTravelListBean;

import java.util.List;

public class ZfbxBusListAdapter extends BaseSectionQuickAdapter<BusinessTravelListBean, BaseViewHolder> {
    public ZfbxBusListAdapter(int layoutResId, int sectionHeadResId, List<BusinessTravelListBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }


    @Override
    protected void convertHead(BaseViewHolder helper, final BusinessTravelListBean item) {
        TextView yearTv = helper.getView(R.id.item_bus_list_year_tv);
        ImageView imageView = helper.getView(R.id.item_bus_year_v);
        // The header field holds the year text, so a header "X" is displayed as "X年".
        yearTv.setText(item.header + "年");

        // isReplaceBg selects the white text and white icon; otherwise the dark text and the
        // regular year icon are used.
        if (item.isReplaceBg()) {
            yearTv.setTextColor(mContext.getResources().getColor(R.color.white));
            imageView.setImageResource(R.mipmap.icon_white_cc_head);
        } else {
            yearTv.setTextColor(mContext.getResources().getColor(R.color.black333));
            imageView.setImageResource(R.mipmap.icon_my_cc_header_year);
        }

        // The row at layout position 0 always ends up with the white style, overriding whatever
        // isReplaceBg chose above.
        if (helper.getLayoutPosition() == 0) {
            yearTv.setTextColor(mContext.getResources().getColor(R.color.white));
            imageView.setImageResource(R.mipmap.icon_white_cc_head);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessTravelListBean item) {
        BusTravelListInfoBean mBean = item.t;
        TextView zfResonTv = helper.getView(R.id.item_zf_reason_tv);
        View viewLine = helper.getView(R.id.item_zf_line);
        TextView statusTra = helper.getView(R.id.item_zf_tra_bx);

        // createTime is read as epoch milliseconds and formatted down to seconds.
        helper.setText(R.id.item_bus_time_tv, TimeUtils.millis2String(mBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.item_bus_address_tv, mBean.getCityName());
        helper.setText(R.id.item_bus_num_tv, "报销单号: " + mBean.getBaoxiaoNo());
        helper.setText(R.id.item_bus_name_tv, mBean.getName());

        // Only the last log entry counts. With an empty log list neither branch runs, so the
        // reason text and divider keep their current visibility.
        if (mBean.getLogs().size() > 0) {
            if (mBean.getLogs().get(mBean.getLogs().size() - 1).getLogType() == 2) {
                zfResonTv.setText("驳回原因: " + mBean.getLogs().get(mBean.getLogs().size() - 1).getLogRemark());
                zfResonTv.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
            } else {
                zfResonTv.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);

            }

        }

        // showStatus 0 maps to grey "审核中", 1 maps to red "审核驳回", and any other value, including
        // negatives, falls through to blue "已完成".
        if (mBean.getShowStatus() == 0) {
            statusTra.setText("审核中");
            statusTra.setTextColor(mContext.getResources().getColor(R.color.color_666));
        } else if (mBean.getShowStatus() == 1) {
            statusTra.setText("审核驳回");
            statusTra.setTextColor(mContext.getResources().getColor(R.color.commute_colors_red_f5));

        } else {
            statusTra.setText("已完成");
            statusTra.setTextColor(mContext.getResources().getColor(R.color.dialog_travel_colors_blue_f6));
        }
    }
}
