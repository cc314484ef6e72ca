/*
 * Lists the hotel stays of one application detail, each an ApplyDetailBean.AppformHotelsBean,
 * reusing the item_apply_detail row layout from the travel-leg list. The three columns hold the
 * check-in date, the number of nights and the check-out date. Each getView call inflates a new row
 * and fills it from the entry at that position.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.bean.ApplyDetailBean;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;

import java.util.List;

/**
 * 申请单酒店详情
 */
public class ApplyNoDetailHotelAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<ApplyDetailBean.AppformHotelsBean> list;

    public ApplyNoDetailHotelAdapter(Context context, List<ApplyDetailBean.AppformHotelsBean> appformTravels) {
        mInflater = LayoutInflater.from(context);
        list = appformTravels;
    }

    @Override
    public int getCount() {
        // The count comes straight from the list, so the list given to the constructor must not be
        // null.
        return list.size();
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
        // Without a parent and without convertView, every call builds a new row.
        View view = mInflater.inflate(R.layout.item_apply_detail, null, false);
        TextView textView1 = view.findViewById(R.id.item_apply_detail_tv1);
        TextView textView2 = view.findViewById(R.id.item_apply_detail_tv2);
        TextView textView3 = view.findViewById(R.id.item_apply_detail_tv3);

        ApplyDetailBean.AppformHotelsBean appformHotelsBean = list.get(position);
        textView1.setText(TimeUtils.getMMDDByTimeStamp(appformHotelsBean.getStarttime()));
        // The middle column shows the nights followed by 晚; 2 nights reads "2晚".
        textView2.setText(appformHotelsBean.getNights() + "晚");
        // The third column holds the check-out date, formatted the same way as the check-in date.
        textView3.setText(TimeUtils.getMMDDByTimeStamp(appformHotelsBean.getEndtime()));
        return view;
    }
}
