/*
 * Backs an alphabetical city list in which each row shows a city name and, on the first row of
 * each letter group, a letter header. A row's group key is the upper-cased first letter of its
 * jianp, except that names starting with 长 are always keyed as C. getView asks
 * getSectionForPosition for the row's key and getPositionForSection for the first index with that
 * key, and it shows the header only when the two match. refresh swaps in a new list and redraws.
 */
package com.ralnelio.hangtianeasygo.tmc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.train.bean.CitiesBean;

import java.util.List;
import java.util.Locale;

/**
 * 城市列表
 */

public class CityListAdapter extends BaseAdapter {

    /**
     * Every method reads this at call time, so it must not be null; refresh replaces the reference
     * instead of copying items.
     */
    private List<CitiesBean.CityBean> list;
    private LayoutInflater mInflater;

    public CityListAdapter(Context context, List<CitiesBean.CityBean> list) {
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    public void refresh(List<CitiesBean.CityBean> list){
        this.list = list;
        notifyDataSetChanged();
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

    @SuppressLint("DefaultLocale")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_city_list, parent, false);
            TextView headerView = convertView.findViewById(R.id.city_list_header);
            TextView itemView = convertView.findViewById(R.id.city_list_item);
            holder = new ViewHolder(headerView, itemView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int section = getSectionForPosition(position);
        // Example with keys B, C, C for 北京, 长沙, 成都: rows 0 and 1 show headers B and C, and row 2
        // hides its header because the first C is row 1. If equal keys are not adjacent, only the
        // earliest run of a key gets a header.
        if(getPositionForSection(section) == position){
            holder.headerView.setVisibility(View.VISIBLE);
            String e = list.get(position).getName().startsWith("长") ? "c" : String.valueOf(list.get(position).getJianp().charAt(0));
            holder.headerView.setText(e.toUpperCase(Locale.CHINA));
        }else{
            holder.headerView.setVisibility(View.GONE);
        }
        holder.itemView.setText(list.get(position).getName());
        return convertView;
    }

    /**
     * Scans linearly on each call, so each getView costs time proportional to the list size;
     * returns -1 when no row has the key.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String s = list.get(i).getName().startsWith("长") ? "c" : String.valueOf(list.get(i).getJianp().charAt(0));
            char firstChar = s.toUpperCase(Locale.CHINA).charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @SuppressLint("DefaultLocale")
    public int getSectionForPosition(int position) {
        String s = list.get(position).getName().startsWith("长") ? "c" : String.valueOf(list.get(position).getJianp().charAt(0));
        return s.toUpperCase(Locale.CHINA).charAt(0);
    }

    private static class ViewHolder{

        public ViewHolder(TextView headerView, TextView itemView) {
           this.headerView = headerView;
           this.itemView = itemView;
        }

        public TextView headerView;
        public TextView itemView;
    }

}
