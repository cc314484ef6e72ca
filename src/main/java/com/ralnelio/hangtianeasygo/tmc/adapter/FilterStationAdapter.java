/*
 * Turns a list of station names into checkbox rows and checks each name that also appears in the
 * selected list. A new MyCheckbox is built on every getView call, so no row is recycled and every
 * bind starts unchecked. Clicks are forwarded, with the row position, to the listener set through
 * setListener.
 */
package com.ralnelio.hangtianeasygo.tmc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralnelio.hangtianeasygo.tmc.utils.DensityUtils;
import com.ralnelio.hangtianeasygo.tmc.views.MyCheckbox;

import java.util.List;

public class FilterStationAdapter extends BaseAdapter{
    private List<String> list_all, list_selected;
    private MyCheckbox.OnClickListener listener;
    private Context context;

    public FilterStationAdapter(Context context, List<String> list_all, List<String> list_selected){
        this.list_all = list_all;
        this.list_selected = list_selected;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list_all.size();
    }
    public void setListener(MyCheckbox.OnClickListener mListener){
        this.listener = mListener;
    }
    @Override
    public Object getItem(int position) {
        return list_all.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Converts 31 dp of horizontal padding to pixels for the current density; vertical padding
        // is zero.
        MyCheckbox checkbox = new MyCheckbox(context);
        checkbox.setPadding(DensityUtils.dp2px(context, 31), 0, DensityUtils.dp2px(context, 31), 0);
        String name = list_all.get(position);
        checkbox.setText(name);
        if(list_selected.contains(name)) {
            checkbox.setChecked(true);
        }
        // The listener is read when a row is built, so it must be set before rows are shown for
        // clicks to reach it.
        if(listener != null){
            checkbox.setOnclickListener(new MyCheckbox.OnClickListener() {
                @Override
                public void onClick(View view, int id) {
                    listener.onClick(convertView, position);
                }
            });
        }
        return checkbox;
    }

}
