/*
 * Lists the travel legs of one application detail, each an ApplyDetailBean.AppformTravelsBean, one
 * ListView row per leg with its start date, transport mode and route. Each getView call inflates a
 * new item_apply_detail row and fills it from the entry at that position.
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
 * 申请单详情
 */
public class ApplyNoDetailAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<ApplyDetailBean.AppformTravelsBean> list;

    public ApplyNoDetailAdapter(Context context, List<ApplyDetailBean.AppformTravelsBean> appformTravels) {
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
        // The row is inflated without a parent and convertView is not used, so every call builds a
        // new view.
        View view = mInflater.inflate(R.layout.item_apply_detail, null, false);
        TextView textView1 = view.findViewById(R.id.item_apply_detail_tv1);
        TextView textView2 = view.findViewById(R.id.item_apply_detail_tv2);
        TextView textView3 = view.findViewById(R.id.item_apply_detail_tv3);

        ApplyDetailBean.AppformTravelsBean travelsBean = list.get(position);
        textView1.setText(TimeUtils.getMMDDByTimeStamp(travelsBean.getBegintime()));
        // A null travelby gives an empty string, exactly "air" gives 飞机, and any other value, such
        // as "train", gives 火车.
        textView2.setText(travelsBean.getTravelby() == null ? "" : travelsBean.getTravelby().equals("air") ? "飞机" : "火车");
        // The route reads departure city, a hyphen, then arrival city.
        textView3.setText(travelsBean.getBegincityname() + "-" + travelsBean.getStopcityname());
        return view;
    }
}
