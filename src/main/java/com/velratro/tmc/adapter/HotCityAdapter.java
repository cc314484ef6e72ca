/*
 * Fills a grid of city cells for the hot and recent cities of a picker from the list it was
 * handed. Each cell shows the city's name and is coloured by the city's check flag.
 */
package com.velratro.tmc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.train.bean.CitiesBean;

import java.util.List;

/**
 * Grid adapter of the hot and the recent cities of a city picker. A checked city (multi-choice)
 * is drawn highlighted.
 */
public class HotCityAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<CitiesBean.CityBean> cities;

    public HotCityAdapter(Context context, List<CitiesBean.CityBean> cities) {
        this.inflater = LayoutInflater.from(context);
        this.cities = cities;
    }

    @Override
    public int getCount() {
        // A null list throws here; the adapter reads the caller's list directly, so changes to it
        // show on the next getView.
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hotel_item_hot_city, parent, false);
        }
        TextView tv = convertView.findViewById(R.id.tv_city_name);
        tv.setText(cities.get(position).getName());
        // Both branches set the text and background colours because a recycled cell still carries
        // the colours of the city it showed before.
        if (cities.get(position).isCheck()) {
            tv.setTextColor(Color.parseColor("#ffffff"));
            tv.setBackgroundColor(Color.parseColor("#2772ff"));
        } else {
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setBackgroundColor(Color.parseColor("#f7f7f7"));
        }
        return convertView;
    }
}
