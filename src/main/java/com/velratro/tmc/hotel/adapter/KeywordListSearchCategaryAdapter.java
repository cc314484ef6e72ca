/*
 * Fills the category column of the landmark search. Each row's text colour and background follow
 * the bean's selected flag.
 */
package com.velratro.tmc.hotel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.HotelLocationBean;

import java.util.List;

/** Left column of the landmark search: the categories, the selected one highlighted. */
public class KeywordListSearchCategaryAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<HotelLocationBean> list;

    public KeywordListSearchCategaryAdapter(Context context, List<HotelLocationBean> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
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
        if (convertView == null) {
            // Inflated only when there is no recycled row.
            convertView = inflater.inflate(R.layout.hotel_item_keyword_category, parent, false);
        }
        TextView tv = convertView.findViewById(R.id.item_keyword_category_tv);
        tv.setText(list.get(position).getName());
        // Both colours are set on every bind, so a reused row drops an earlier selection. A
        // selected row gets #D21478 text on #FFFFFF; any other row gets #383F4F on #F2F3F7.
        tv.setTextColor(Color.parseColor(list.get(position).isSelected() ? "#D21478" : "#383F4F"));
        tv.setBackgroundColor(Color.parseColor(list.get(position).isSelected() ? "#FFFFFF" : "#F2F3F7"));
        return convertView;
    }
}
