/*
 * Shows a list of popular cities, one text cell per city. A checked city (isCheck() true) is drawn
 * with white text on a blue background; any other city uses grey text on a light grey background.
 * refresh swaps in a new list and redraws.
 */
package com.ralnelio.hangtianeasygo.tmc.car.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CarCitiesBean;

import java.util.List;

public class HotCityCarAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Kept by reference and must be non-null, since getCount calls size().
     */
    private List<CarCitiesBean.CityBean> hotCityList;
    /**
     * Replaces the list reference and triggers a redraw; no copy is made.
     */
    public void refresh(List<CarCitiesBean.CityBean> hotCityList){
        this.hotCityList = hotCityList;
        notifyDataSetChanged();
    }

    public HotCityCarAdapter(Context context, List<CarCitiesBean.CityBean> hotCityList) {
        this.inflater = LayoutInflater.from(context);
        this.hotCityList = hotCityList;

    }

    @Override
    public int getCount() {
        return hotCityList.size();
    }

    @Override
    public Object getItem(int position) {
        return hotCityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView == null){
            holder = new ViewHolder();
            // Inflated with no parent, so any layout params set on the root of item_hot_city are
            // not applied.
            convertView = inflater.inflate(R.layout.item_hot_city,null);
            holder.tv_city_name = convertView.findViewById(R.id.tv_city_name);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_city_name.setText(hotCityList.get(position).getName());

        // Both text colour and background are set in each branch, so a recycled cell never keeps
        // the highlight of a previously checked city.
        if (hotCityList.get(position).isCheck()) {
            holder.tv_city_name.setTextColor(Color.parseColor("#ffffff"));
            holder.tv_city_name.setBackgroundColor(Color.parseColor("#2772ff"));
        } else {
            holder.tv_city_name.setTextColor(Color.parseColor("#999999"));
            holder.tv_city_name.setBackgroundColor(Color.parseColor("#f7f7f7"));
        }

        return convertView;

    }

    class ViewHolder{

        TextView tv_city_name;

    }

}
