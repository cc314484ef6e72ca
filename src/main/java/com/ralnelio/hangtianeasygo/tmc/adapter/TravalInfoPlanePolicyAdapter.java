/*
 * Lays a flat list of strings out two per row, so row p shows entries 2p and 2p+1, with the last
 * row half filled when the count is odd.
 */
package com.ralnelio.hangtianeasygo.tmc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;

import java.util.List;

public class TravalInfoPlanePolicyAdapter extends BaseAdapter {
    private List<String> list;
    private LayoutInflater inflater;
    private int size;

    public TravalInfoPlanePolicyAdapter(Context context, List<String> list){
        this.list=list;
        this.size=list.size();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Rounds the half up: 5 entries give 3 rows, 4 give 2, and an empty list gives none.
        return (list.size()+1)/2;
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
        // A new row is inflated each call, so when the second entry is missing tv2 keeps whatever
        // text the layout defines.
        convertView=inflater.inflate(R.layout.item_mytravalinfo_vg,null);
        TextView tv1= convertView.findViewById(R.id.item_mytravalinfo_tv1);
        TextView tv2= convertView.findViewById(R.id.item_mytravalinfo_tv2);
        tv1.setText(list.get(position*2));
        // with an odd number of entries the last row has no second item
        if (position*2+1 < list.size()) {
            tv2.setText(list.get(position*2+1));
        }
        return convertView;
    }
}
