/*
 * Lists the passengers of a car order with their name and certificate number. It inflates
 * item_car_order_detail_psgs and keeps its two TextViews in a PsgViewHolder on the row tag. A
 * certificate number whose type is "1" is passed through MUtils.setDatasFormat before display; any
 * other type is shown as given.
 */
package com.ralnelio.hangtianeasygo.tmc.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CarOrderDetailBean;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;

import java.util.List;

public class CarPsgAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CarOrderDetailBean.PassengersBean> lists;

    public CarPsgAdapter(Context context, List<CarOrderDetailBean.PassengersBean> lists) {
        this.context = context;
        this.lists = lists;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return lists != null ? lists.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PsgViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_car_order_detail_psgs, parent, false);
            viewHolder = new PsgViewHolder();
            viewHolder.tvName = convertView.findViewById(R.id.item_car_order_detail_name);
            viewHolder.tvCertno = convertView.findViewById(R.id.item_car_order_detail_no);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PsgViewHolder) convertView.getTag();
        }
        CarOrderDetailBean.PassengersBean psgBean = lists.get(position);
        viewHolder.tvName.setText(psgBean.getName());
        // Putting the constant first means a null cert type falls to the else branch instead of
        // throwing.
        if("1".equals(psgBean.getCerttype())){
            viewHolder.tvCertno.setText(MUtils.setDatasFormat(psgBean.getCertno()));
        }else{
            viewHolder.tvCertno.setText(psgBean.getCertno());
        }
        return convertView;
    }

    /**
     * Keeps the name and certificate views of one inflated row so that recycled rows skip
     * findViewById.
     */
    class PsgViewHolder {
        TextView tvName;
        TextView tvCertno;
    }
}
