/*
 * Feeds a list view with business-trip orders, one row per ChuChaiOrderListBean.ListBean showing
 * the order number, the start-to-end date range and the travel reason. Rows are recycled through a
 * ViewHolder cached in each view's tag. The list is fixed at construction, since no setter
 * replaces it.
 */
package com.ralnelio.hangtianeasygo.tmc.approve.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.bean.ChuChaiOrderListBean;

import java.util.List;

public class ApproveOrderListAdapter_chuchai extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ChuChaiOrderListBean.ListBean> list;

    public ApproveOrderListAdapter_chuchai(Context context, List<ChuChaiOrderListBean.ListBean> list){
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows instead of an exception.
        return null!=list?list.size():0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if(view==null){
            // Inflating against the parent with attachToRoot false applies the parent's layout
            // parameters while leaving attachment to the list view.
            view = inflater.inflate(R.layout.item_approve_order_chuchai,viewGroup,false);
            holder = new ViewHolder();
            holder.tvApproveNo = view.findViewById(R.id.item_approve_applyNo);
            holder.tvApproveTime = view.findViewById(R.id.item_approve_date);
            holder.tvApproveReason = view.findViewById(R.id.item_approve_reason);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        ChuChaiOrderListBean.ListBean bean = list.get(position);
        // The order number is inserted into a fixed label prefix through the %s placeholder.
        holder.tvApproveNo.setText(String.format("出差单号：%s",bean.getOrderno()));
        holder.tvApproveTime.setText(bean.getStarttime()+" 至 "+ bean.getEndtime());
        holder.tvApproveReason.setText(bean.getTravelreason());

        return view;
    }

    class ViewHolder{

        TextView tvApproveNo;
        TextView tvApproveTime;
        TextView tvApproveReason;
    }
}
