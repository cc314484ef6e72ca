/*
 * Shows hot cities as name cells and recycles row views through a holder kept in the view tag.
 * refresh swaps in a new list reference and redraws; neither the constructor nor refresh may
 * receive null, since getCount reads the list's size.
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
import com.ralnelio.hangtianeasygo.tmc.train.bean.CitiesBean;

import java.util.List;

/**
 * 热门城市列表适配器
 */
public class NewHotCityAdapter extends BaseAdapter {

    private List<CitiesBean.CityBean> hotCityList;
    private LayoutInflater inflater;

    public void refresh(List<CitiesBean.CityBean> hotCityList){
        this.hotCityList = hotCityList;
        notifyDataSetChanged();
    }

    public NewHotCityAdapter(Context context, List<CitiesBean.CityBean> hotCityList) {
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
        ViewHolder holder = null;
        if(convertView == null){
            holder = new ViewHolder();
            // Inflating with a null parent means the inflater does not apply the root's layout_*
            // attributes from the item layout. The holder is stored in the tag so that later binds
            // of a recycled view skip the lookups.
            convertView = inflater.inflate(R.layout.item_hot_city_new_local, null);
            holder.tv_city_name = convertView.findViewById(R.id.tv_city_name);
            holder.img_city_name = convertView.findViewById(R.id.img_city_name);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Every bind overwrites the name, so a recycled cell never keeps a previous city's text.
        holder.tv_city_name.setText(hotCityList.get(position).getName());
        return convertView;
    }
    class ViewHolder{
        TextView tv_city_name;
        ImageView img_city_name;
    }
}
