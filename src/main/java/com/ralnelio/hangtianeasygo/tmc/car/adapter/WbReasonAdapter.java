/*
 * Shows a list of reason strings and highlights at most one of them. The selected index is set
 * through getPos and compared with each row's position in getView; a matching row is drawn with a
 * blue pressed background and white text, and every other row with a bordered background and grey
 * text.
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

import java.util.ArrayList;

public class WbReasonAdapter extends BaseAdapter {
    private ArrayList<String> lists;
    private Context context;
    /**
     * The initial value 9999 matches no row unless the list has at least 10000 entries, so nothing
     * starts out highlighted.
     */
    private int mPosition=9999;
    private LayoutInflater inflater;


    public WbReasonAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.lists = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Sets the highlighted index without calling notifyDataSetChanged, so the caller must refresh
     * for the change to appear.
     */
    public void getPos(int pos){
        this.mPosition=pos;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return lists != null ? lists.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        WbViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wb_reason, parent, false);
            holder = new WbViewHolder();
            holder.tvReason = convertView.findViewById(R.id.item_wb_reason_tv);
            convertView.setTag(holder);
        } else {
            holder = (WbViewHolder) convertView.getTag();
        }
        holder.tvReason.setText(lists.get(position));
        System.out.println("position "+mPosition);
        // Both the background and the text colour are set in each branch, so recycled rows don't
        // keep an old highlight.
        if(mPosition==position){
            holder.tvReason.setBackgroundResource(R.drawable.shape_button_blue_pressed);
            holder.tvReason.setTextColor(Color.parseColor("#ffffff"));
        }else{
            holder.tvReason.setBackgroundResource(R.drawable.shape_rectangle_border);
            holder.tvReason.setTextColor(Color.parseColor("#808080"));
        }
        return convertView;
    }

    class WbViewHolder{
        TextView tvReason;
    }
}
