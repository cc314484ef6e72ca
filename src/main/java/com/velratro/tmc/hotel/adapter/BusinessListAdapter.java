/*
 * Binds a sectioned list of business-trip entries. Header rows show a year with a text color and
 * icon, and item rows show the start place, date range, number, applicant, optional reason and
 * status from the wrapped bean. The base section adapter calls convertHead for header items and
 * convert for all other items.
 */
package com.velratro.tmc.hotel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.BusTravelListInfoBean;
import com.velratro.tmc.hotel.bean.BusinessTravelListBean;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusinessListAdapter extends BaseSectionQuickAdapter<BusinessTravelListBean, BaseViewHolder> {
    private int mChuchaList;

    public BusinessListAdapter(int layoutResId, int sectionHeadResId, List<BusinessTravelListBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, BusinessTravelListBean item) {
        TextView tvYear = helper.getView(R.id.item_bus_list_year_tv);
        ImageView ivYear = helper.getView(R.id.item_bus_year_v);
        // The header field holds the year, and the year character is appended to it for display.
        tvYear.setText(item.header + "年");

        if (item.isReplaceBg()) {
            tvYear.setTextColor(mContext.getResources().getColor(R.color.white));
            ivYear.setImageResource(R.mipmap.icon_white_cc_head);
        } else {
            tvYear.setTextColor(mContext.getResources().getColor(R.color.black333));
            ivYear.setImageResource(R.mipmap.icon_my_cc_header_year);
        }
        // This check runs after the isReplaceBg branch, so the first row always ends up with white
        // text and the white icon, whatever its flag says.
        if (helper.getLayoutPosition() == 0) {
            tvYear.setTextColor(mContext.getResources().getColor(R.color.white));
            ivYear.setImageResource(R.mipmap.icon_white_cc_head);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessTravelListBean item) {
        // The row's data sits in the bean's t field, and every line below reads from it, so a null
        // t fails on the first getter.
        BusTravelListInfoBean bean = item.t;
        TextView tvStatus = helper.getView(R.id.common_status_tv);
        TextView tvStartAdress = helper.getView(R.id.common_apply_start_address_tv);
        ImageView ivStartAdress = helper.getView(R.id.item_common_business_img);
        RelativeLayout rlReson = helper.getView(R.id.common_apply_reason_rl);
        // An empty or null start place hides both the icon and the text. The other branch sets
        // them VISIBLE again because a recycled holder may still carry GONE from an earlier row.
        if (StringUtils.isEmpty(bean.getBeginwhere())) {
            ivStartAdress.setVisibility(View.GONE);
            tvStartAdress.setVisibility(View.GONE);
        } else {
            tvStartAdress.setText(bean.getBeginwhere());
            tvStartAdress.setVisibility(View.VISIBLE);
            ivStartAdress.setVisibility(View.VISIBLE);
        }
        // Start and end are millisecond timestamps, each formatted as month and day and joined by
        // a dash. For example, a trip from 3 to 5 May shows as 05月03日-05月05日.
        helper.setText(R.id.item_bus_time_tv,
                TimeUtils.millis2String(bean.getTravelstart(), "MM月dd日") +
                        "-" + TimeUtils.millis2String(bean.getTravelend(), "MM月dd日"));
        helper.setText(R.id.item_bus_address_tv, bean.getTargetwhere());
        helper.setText(R.id.item_bus_num_tv, "出差单号: " + bean.getApprovalno());
        helper.setText(R.id.item_bus_name_tv, bean.getApprovalempname());
        // The reason row is hidden when the reason is empty. Its text is only written when the row
        // is shown.
        if (StringUtils.isEmpty(bean.getTravelreason())) {
            rlReson.setVisibility(View.GONE);
        } else {
            rlReson.setVisibility(View.VISIBLE);
            helper.setText(R.id.common_apply_reason_tv, "出差事由: " + bean.getTravelreason());
        }
        // The status label comes from getViewStatus on the same bean.
        tvStatus.setText(item.t.getViewStatus());
    }
}
