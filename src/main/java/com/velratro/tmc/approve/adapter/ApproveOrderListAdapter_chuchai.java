/*
 * Shows a list of business-trip applications. Each row shows the order number, the start-to-end
 * date range and the travel reason, and row views are reused through a ViewHolder stored in the
 * view's tag.
 */
package com.velratro.tmc.approve.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.bean.ChuChaiOrderListBean;

import java.util.List;

/**
 * description:  出差审批
 */

public class ApproveOrderListAdapter_chuchai extends BaseAdapter {

    private Context context;

    private List<ChuChaiOrderListBean.ListBean> list;

    /**
     * Keeps the list by reference. The list may be null, and getCount then reports zero rows.
     */
    public ApproveOrderListAdapter_chuchai(Context context, List<ChuChaiOrderListBean.ListBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    private LayoutInflater inflater;


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with the parent and attachToRoot false lets the layout's root size
            // attributes take effect. The list widget adds the view itself.
            convertView = inflater.inflate(R.layout.hotel_item_approve_order_chuchai, parent, false);
            holder = new ViewHolder();
            holder.tvApproveNo = convertView.findViewById(R.id.item_approve_applyNo);
            holder.tvApproveTime = convertView.findViewById(R.id.item_approve_date);
            holder.tvApproveReason = convertView.findViewById(R.id.item_approve_reason);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChuChaiOrderListBean.ListBean itemBean = list.get(position);
        // String.format puts the order number after a fixed prefix. A null number appears as the
        // text "null", and the concatenated date range below does the same for null dates.
        holder.tvApproveNo.setText(String.format("出差单号：%s", itemBean.getOrderno()));
        holder.tvApproveTime.setText(itemBean.getStarttime() + " 至 " + itemBean.getEndtime());
        holder.tvApproveReason.setText(itemBean.getTravelreason());
        return convertView;
    }


    class ViewHolder {
        TextView tvApproveNo;
        TextView tvApproveTime;
        TextView tvApproveReason;
    }

}
