/*
 * Binds picker rows that show a choice name and a mark image that is visible only for checked
 * items, using the Baseadapter hooks for lookup and binding.
 */
package com.ralnelio.hangtianeasygo.tmc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.train.bean.SelectionBean;

import java.util.List;

/**
 * MyPickerView 数据适配器
 */

public class PickerListAdapter extends Baseadapter<SelectionBean,PickerListAdapter.ViewHolder> {
    public PickerListAdapter(Context context, List<SelectionBean> list, int layoutrId) {
        super(context, list, layoutrId);
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        ViewHolder holder = new ViewHolder();
        holder.name = convertView.findViewById(R.id.item_picker_text);
        holder.img = convertView.findViewById(R.id.item_picker_img);
        return holder;
    }

    @Override
    protected void bindViews(ViewHolder holder, int i) {
        // INVISIBLE instead of GONE keeps the image's space, so names stay aligned whether or not
        // a row is checked. Visibility is set on every bind, so recycled rows reset.
        holder.img.setVisibility(list.get(i).isChecked()?View.VISIBLE:View.INVISIBLE);
        holder.name.setText(list.get(i).getName());
    }

    static class ViewHolder {
        TextView name;
        ImageView img;
    }
}
