/*
 * Shows a price breakdown as rows of item name and amount. Each row inflates
 * item_car_order_price_dialog and keeps its two TextViews in a PriceViewHolder attached as the
 * row's tag.
 */
package com.ralnelio.hangtianeasygo.tmc.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.car.bean.PriceDetailBean;

import java.util.List;

public class CarOrderDialogAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<PriceDetailBean> list;

    public CarOrderDialogAdapter(Context context, List<PriceDetailBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Returns 0 for a null list, so the dialog list renders empty without touching it.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PriceViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_car_order_price_dialog, parent, false);
            viewHolder = new PriceViewHolder();
            viewHolder.tvName = convertView.findViewById(R.id.item_car_order_name_dialog);
            viewHolder.tvPrice = convertView.findViewById(R.id.item_car_order_price_dialog);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PriceViewHolder) convertView.getTag();
        }
        viewHolder.tvName.setText(list.get(position).getName());
        // The amount is shown exactly as String.valueOf renders it, with no currency sign or
        // rounding applied here.
        viewHolder.tvPrice.setText(String.valueOf(list.get(position).getAmount()));
        return convertView;
    }

    class PriceViewHolder {
        TextView tvName;
        TextView tvPrice;
    }
}
