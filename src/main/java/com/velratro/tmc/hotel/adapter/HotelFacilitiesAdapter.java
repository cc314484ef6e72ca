/*
 * Shows a grid of facility ids, each cell turned into a name through the fixed NAMES table. Ids
 * that are not numbers, or fall outside the table, are shown as given.
 */
package com.velratro.tmc.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velratro.tmc.R;

import java.util.List;

/** The hotel's facilities grid: one cell a facility id, shown by its name (ids not known are left out of naming and shown as they are). */
public class HotelFacilitiesAdapter extends BaseAdapter {
    /**
     * The table has 15 entries and index 0 is never used, so ids 1 to 14 are named.
     */
    private static final String[] NAMES = {"", "免费WiFi", "停车场", "餐厅", "健身房", "游泳池", "会议室", "商务中心",
            "洗衣服务", "行李寄存", "叫醒服务", "接机服务", "24小时前台", "SPA", "早餐"};

    private final Context context;
    private final List<String> list;

    public HotelFacilitiesAdapter(Context context, List<String> list) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item layout's root must be a TextView, because the row is cast to one.
        TextView tv = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.hotel_item_hotel_facilities, parent, false));
        // Trimming first lets " 3" parse as 3.
        tv.setText(name(list.get(position).trim()));
        return tv;
    }

    private static String name(String id) {
        try {
            int i = Integer.parseInt(id);
            // "3" becomes NAMES[3] ("餐厅"). "0", "15" and "abc" come back unchanged.
            return i > 0 && i < NAMES.length ? NAMES[i] : id;
        } catch (NumberFormatException e) {
            return id;
        }
    }
}
