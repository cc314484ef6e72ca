/*
 * Fills a ListView with one row per OtherDayWeather forecast, inflating activity_weather_item for
 * each row. The date goes into the left TextView, and the day weather with its temperature range
 * goes into the right one.
 */
package com.ralnelio.hangtianeasygo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.bean.OtherDayWeather;
import com.ralnelio.hangtianeasygo.utils.format.DateFormatUtils;

import java.util.List;

public class WeatherAdapter extends BaseAdapter {
    private Context context;
    private List<OtherDayWeather> list;

    public WeatherAdapter(Context context, List<OtherDayWeather> list) {
        this.context = context;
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

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With a null or empty list nothing is inflated, and convertView is returned as given.
        if (list != null && list.size() > 0) {
            OtherDayWeather otherDayWeather = list.get(position);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.activity_weather_item, null);
            TextView weatherItemLeft = convertView.findViewById(R.id.weather_item_left);
            TextView weatherItemRight = convertView
                    .findViewById(R.id.weather_item_right);
            String day = otherDayWeather.getDayWeather();
            // The range runs from night to day temperature: night 12 and day 20 give "12～20℃".
            String role = otherDayWeather.getNightAirTemperature() + "～"
                    + otherDayWeather.getDayAirTemperature() + "℃";
            weatherItemLeft
                    .setText(DateFormatUtils.formatDate(otherDayWeather.getDate(), "M月d日 E"));
            weatherItemRight.setText(day + "  " + role);
        }
        return convertView;
    }
}
