/*
 * Fills the hot-city and recent-city grid. Each cell shows a city name and draws checked cities
 * highlighted, reusing inflated cells as the grid scrolls.
 */
package com.velratro.tmc.hotel.bean;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velratro.tmc.R;

import java.util.List;

/**
 * Grid adapter of the hot and the recent hotel cities. A checked city (multi-choice) is drawn
 * highlighted.
 */
public class HotelHotCityAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * The list is kept by reference, so changes made by the caller show up after the grid redraws.
     */
    private List<HotelNewCityBean.CityListBean> cities;

    public HotelHotCityAdapter(Context context, List<HotelNewCityBean.CityListBean> cities) {
        this.inflater = LayoutInflater.from(context);
        this.cities = cities;
    }

    @Override
    public int getCount() {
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
        TextView tv;
        if (convertView == null) {
            // Inflated only when the grid has no recycled cell to hand back.
            convertView = inflater.inflate(R.layout.hotel_item_hot_city, parent, false);
        }
        tv = convertView.findViewById(R.id.tv_city_name);
        tv.setText(cities.get(position).getNameCn());
        // Both branches set text and background colours, so a reused cell never keeps an earlier
        // highlight. Checked cells get white on #2772ff; others get #333333 on #f7f7f7.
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
