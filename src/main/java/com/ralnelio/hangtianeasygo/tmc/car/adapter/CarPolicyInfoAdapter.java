/*
 * Row adapter for ShowCarPolicyBean. Each row uses item_car_policy_info and shows the item's
 * service and describe text. getViewHolder looks up the two TextViews for a row view, and
 * bindViews fills them for a position.
 */
package com.ralnelio.hangtianeasygo.tmc.car.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.adapter.Baseadapter;
import com.ralnelio.hangtianeasygo.tmc.car.bean.ShowCarPolicyBean;

import java.util.List;

/**
 * 用车差旅标准：每行一项服务及其规定
 */
public class CarPolicyInfoAdapter extends Baseadapter<ShowCarPolicyBean, CarPolicyInfoAdapter.ViewHolder> {

    public CarPolicyInfoAdapter(Context context, List<ShowCarPolicyBean> list) {
        super(context, list, R.layout.item_car_policy_info);
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        ViewHolder holder = new ViewHolder();
        holder.service = convertView.findViewById(R.id.item_car_policy_service);
        holder.describe = convertView.findViewById(R.id.item_car_policy_describe);
        return holder;
    }

    @Override
    protected void bindViews(ViewHolder holder, int position) {
        // position must lie within list. The item is read once for each TextView.
        holder.service.setText(list.get(position).getService());
        holder.describe.setText(list.get(position).getDescribe());
    }

    class ViewHolder {
        TextView service;
        TextView describe;
    }
}
