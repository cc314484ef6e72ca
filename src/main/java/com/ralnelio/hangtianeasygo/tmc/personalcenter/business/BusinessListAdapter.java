/*
 * Fills a sectioned list of business trips. Header rows show a year, and each data row shows one
 * trip's reason, start and destination, date range, form number, applicant and status.
 * BaseSectionQuickAdapter calls convertHead for header items and convert for the rest, passing the
 * BusinessTravelListBean for that row. Some of a row's appearance depends on application-wide
 * settings read from MobileBussinessApplication: the travelreason flag and the busTripFormNum
 * label.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;

import java.util.List;

public class BusinessListAdapter extends BaseSectionQuickAdapter<BusinessTravelListBean,
        BaseViewHolder> {
    public BusinessListAdapter(int layoutResId, int sectionHeadResId, List<BusinessTravelListBean>
            data) {
        super(layoutResId, sectionHeadResId, data);
    }

    private int mIsChuhai;

    @Override
    protected void convertHead(BaseViewHolder helper, BusinessTravelListBean item) {
        // The header layout must contain both item_bus_list_year_tv and item_bus_year_v, since
        // both are styled on every call.
        TextView tv = helper.getView(R.id.item_bus_list_year_tv);
        ImageView icon = helper.getView(R.id.item_bus_year_v);
        // The header value is shown with the year character appended.
        tv.setText(item.header + "年");
        // isReplaceBg picks the white text and white icon. Otherwise the header uses black333 text
        // and the regular year icon.
        if (item.isReplaceBg()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
            icon.setImageResource(R.mipmap.icon_white_cc_head);
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.black333));
            icon.setImageResource(R.mipmap.icon_my_cc_header_year);
        }

        // The row at layout position 0 always gets the white styling, overriding whatever the
        // isReplaceBg branch above set.
        if (helper.getLayoutPosition() == 0) {
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
            icon.setImageResource(R.mipmap.icon_white_cc_head);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessTravelListBean item) {
        BusTravelListInfoBean tInfoBean = item.t;
        TextView tripReasonTv = helper.getView(R.id.common_apply_reason_tv);
        TextView statusTv = helper.getView(R.id.common_status_tv);
        ImageView traImg = helper.getView(R.id.item_bus_tra_img);
        TextView startAddressTv = helper.getView(R.id.apply_start_address_tv);
        // When the application's travelreason setting is "2", the reason line is hidden for every
        // row. Otherwise it appears only when this trip has a non-empty reason.
        if (MobileBussinessApplication.travelreason.equals("2")) {
            tripReasonTv.setVisibility(View.GONE);
        } else {
            if (!StringUtils.isEmpty(tInfoBean.getTravelreason())) {
                tripReasonTv.setText("出差事由: " + tInfoBean.getTravelreason());
                tripReasonTv.setVisibility(View.VISIBLE);
            } else {
                tripReasonTv.setVisibility(View.GONE);
            }
        }
        // The start address and its icon are shown or hidden together, depending on whether
        // beginwhere is empty.
        if (StringUtils.isEmpty(tInfoBean.getBeginwhere())) {
            traImg.setVisibility(View.GONE);
            startAddressTv.setVisibility(View.GONE);
        } else {
            startAddressTv.setText(tInfoBean.getBeginwhere());
            traImg.setVisibility(View.VISIBLE);
            startAddressTv.setVisibility(View.VISIBLE);
        }

        // Status ids 1, 5 and 8 each get their own colour resource. Any other id falls back to
        // travel_colors_66.
        switch (tInfoBean.getViewStatusId()) {
            case 1:
                statusTv.setTextColor(mContext.getResources().getColor(R.color.travel_colors_red_f7));
                break;
            case 5:
                statusTv.setTextColor(mContext.getResources().getColor(R.color.common_blue_f6));
                break;
            case 8:
                statusTv.setTextColor(mContext.getResources().getColor(R.color.text_color_dbdbdb));
                break;
            default:
                statusTv.setTextColor(mContext.getResources().getColor(R.color.travel_colors_66));
                break;
        }
        // Start and end millis are both formatted as month and day only and joined with "-". The
        // year is never shown in this range.
        helper.setText(R.id.item_bus_time_tv,
                TimeUtils.millis2String(tInfoBean.getTravelstart(), "MM月dd日") + "-"
                        + TimeUtils.millis2String(tInfoBean.getTravelend(), "MM月dd日"));
        helper.setText(R.id.item_bus_address_tv, tInfoBean.getTargetwhere());
        // The prefix label comes from the application's busTripFormNum setting rather than a
        // string resource.
        helper.setText(R.id.item_bus_num_tv, MobileBussinessApplication.busTripFormNum + ": " + tInfoBean.getApprovalno());
        helper.setText(R.id.item_bus_name_tv, tInfoBean.getApprovalempname());
        statusTv.setText(item.t.getViewStatus());

    }

    public void setIsChuhai(int isChuhai) {
        this.mIsChuhai = isChuhai;
    }
}
