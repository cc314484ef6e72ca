/*
 * Renders a ListView of trip application records, each an ApplyNoBean.ListBean, as rows showing
 * the approval number, travel date range, travel reason and a status label. Rows are reused
 * through a ViewHolder stored in the view tag, and getView picks the status text from the record's
 * numeric approvestatus.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.common.bean.ApplyNoBean;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;

import java.util.List;

/**
 * 申请单
 */
public class ApplyListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<ApplyNoBean.ListBean> list;

    public ApplyListAdapter(Context context, List<ApplyNoBean.ListBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a newly inflated row needs its text views looked up; a recycled row supplies them
        // from its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_apply_no_list_pc, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv1 = convertView.findViewById(R.id.item_apply_no_tv1);
            viewHolder.tv2 = convertView.findViewById(R.id.item_apply_no_tv2);
            viewHolder.tv3 = convertView.findViewById(R.id.item_apply_no_tv3);
            viewHolder.tv4 = convertView.findViewById(R.id.item_apply_no_tv4);
            viewHolder.tv5 = convertView.findViewById(R.id.item_apply_tv_status);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ApplyNoBean.ListBean listBean = list.get(position);
        // The approval number follows a fixed 出差单号： prefix.
        viewHolder.tv1.setText(String.format("出差单号：%s", listBean.getApprovalno()));
        // Start and end timestamps are each turned into a month-day string by TimeUtils and joined
        // with " 至 ".
        viewHolder.tv2.setText(TimeUtils.getMMDDByTimeStamp(listBean.getTravelstart()) + " 至 " + TimeUtils.getMMDDByTimeStamp(listBean.getTravelend()));
        viewHolder.tv3.setText(listBean.getTravelreason());

        // Codes 0 to 4 map to fixed labels, and any other value, negatives included, falls to 待送审;
        // for example 4 shows 审批中 and 7 shows 待送审.
        int approvestatus = listBean.getApprovestatus();
        String status = "";
        if (approvestatus == 0) {
            status = "未审批";
        } else if (approvestatus == 1) {
            status = "审批通过";
        } else if (approvestatus == 2) {
            status = "审批否决";
        } else if (approvestatus == 3) {
            status = "无需审批";
        } else if (approvestatus == 4) {
            status = "审批中";
        } else {
            status = "待送审";
        }

        viewHolder.tv5.setText(status);

        return convertView;
    }

    /**
     * Holds the row's text views so that recycled rows skip the findViewById calls.
     */
    class ViewHolder {
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        TextView tv5;
    }
}
