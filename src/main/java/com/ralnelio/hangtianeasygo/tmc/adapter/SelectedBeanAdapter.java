/*
 * Shows CheckedBean names as a list, with selected entries in a different text colour from the
 * rest. Rows are recycled through convertView with a ViewHolder in the view tag, so each bind must
 * set both the text and the colour.
 */
package com.ralnelio.hangtianeasygo.tmc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.bean.CheckedBean;

import java.util.List;

public class SelectedBeanAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<CheckedBean> lists;


    public SelectedBeanAdapter(Context context,List<CheckedBean> lists){
        this.context=context;
        this.lists=lists;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are not reached because the list has
        // no positions.
        return lists!=null?lists.size():0;
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // On first use the row is inflated against the parent without attaching, and its TextView
        // is cached in the tag; later calls take both back from the tag.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_popu_listview, parent, false);
            holder = new ViewHolder();
            holder.tvTypeName = convertView.findViewById(R.id.tv_type_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTypeName.setText(lists.get(position).getName());

        // Both branches set the colour because a recycled view may still carry the colour of the
        // row it showed before.
        if (lists.get(position).isSelected()) {
            holder.tvTypeName.setTextColor(Color.parseColor("#2772ff"));
        } else {
            holder.tvTypeName.setTextColor(Color.parseColor("#333333"));
        }

        return convertView;
    }


    class ViewHolder {
        TextView tvTypeName;

    }
}
