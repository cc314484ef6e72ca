/*
 * Shows each passenger of a refund order as one row with name and certificate number. Every
 * getView call inflates a new row, hides its two status icons and fills the text from the bean at
 * that position. The passenger list is held by reference, so the rows follow whatever that list
 * holds when the view asks for them.
 */
package com.ralnelio.hangtianeasygo.tmc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.plane.bean.PlaneReturnDetailBean;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;

import java.util.List;

public class PlaneReturnOrderDetailPsgAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Not copied; getCount and getView read it live, so it must be non-null before the list view
     * first asks for a count.
     */
    private List<PlaneReturnDetailBean.TuipiaoPassengersBean> list;

    public PlaneReturnOrderDetailPsgAdapter(Context context, List<PlaneReturnDetailBean.TuipiaoPassengersBean> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is never reused, so no state
        // carries over from a previously shown row.
        View v = inflater.inflate(R.layout.item_train_order_detail_psgs, null);
        TextView tvName = v.findViewById(R.id.item_train_order_detail_name);
        TextView tvNo = v.findViewById(R.id.item_train_order_detail_no);
        ImageView ivGai = v.findViewById(R.id.item_train_order_detail_gai);
        ImageView ivTui = v.findViewById(R.id.item_train_order_detail_tui);
        // The row layout has change and refund icons; this adapter hides both for every passenger.
        ivGai.setVisibility(View.GONE);
        ivTui.setVisibility(View.GONE);
        tvName.setText(list.get(position).getName());
        // Certificate type "1" gets the ID-card label with its number passed through
        // MUtils.setDatasFormat; any other type shows the raw number under the generic certificate
        // label.
        if (list.get(position).getCertype().equals("1")) {
            tvNo.setText("身份证:  " + MUtils.setDatasFormat(list.get(position).getCertno()));
        } else {
            tvNo.setText("证件号:  " + list.get(position).getCertno());
        }

        return v;
    }


}
