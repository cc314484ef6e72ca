/*
 * Shows past flight searches as rows with origin, destination and a logo chosen by each entry's
 * isWf flag, reading straight from the list passed in at construction.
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
import com.ralnelio.hangtianeasygo.tmc.bean.QueryHistoryBean;

import java.util.List;

public class PlaneHomeQueryHistoryAdapter extends BaseAdapter {
    /**
     * Held by reference, so getCount and getView always see the caller's current contents.
     */
    private List<QueryHistoryBean> list;
    private LayoutInflater mInflater;

    public PlaneHomeQueryHistoryAdapter(Context context, List<QueryHistoryBean> list) {
        this.list = list;
        mInflater = LayoutInflater.from(context);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row without attaching it to a parent and ignores convertView,
        // so nothing from a previously shown row carries over.
        View view = mInflater.inflate(R.layout.item_plane_query_history, null, false);
        TextView from_name = view.findViewById(R.id.item_from_name);
        TextView to_name = view.findViewById(R.id.item_to_name);
        ImageView ivLogo = view.findViewById(R.id.item_logo);
        QueryHistoryBean bean = list.get(position);
        from_name.setText(bean.getFrom());
        to_name.setText(bean.getTo());
        // isWf true picks plane_home_wf_logo; false picks plane_home_dc_logo.
        ivLogo.setImageResource(bean.isWf() ? R.mipmap.plane_home_wf_logo : R.mipmap.plane_home_dc_logo);
        return view;
    }
}
