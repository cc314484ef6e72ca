/*
 * Shows a list of airport terminals with one row marked by a check image. The caller sets the
 * marked index with setClickPos and then refreshes the list. getView compares each position with
 * that index to show or hide the check.
 */
package com.ralnelio.hangtianeasygo.tmc.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CarSelectedPlaneBean;

import java.util.List;

public class CarTerminalAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CarSelectedPlaneBean.TerminalInfoBean> lists;

    /**
     * Index of the checked row. It starts at 0, so the first terminal is marked until setClickPos
     * is called, and a value outside the list marks no row.
     */
    private int pos;

    public CarTerminalAdapter(Context context, List<CarSelectedPlaneBean.TerminalInfoBean> lists) {
        this.context = context;
        this.lists = lists;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the index; visible rows change only when getView runs again, for example after
     * notifyDataSetChanged.
     */
    public void setClickPos(int pos) {
        this.pos = pos;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        TerminalViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_terminal_layout, parent, false);
            viewHolder = new TerminalViewHolder();
            viewHolder.tvTerminalName = convertView.findViewById(R.id.terminal_name_tv);
            viewHolder.ivChecked = convertView.findViewById(R.id.terminal_checked_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TerminalViewHolder) convertView.getTag();
        }
        CarSelectedPlaneBean.TerminalInfoBean infoBean = lists.get(position);
        viewHolder.tvTerminalName.setText(infoBean.getTerminalName());
        // Both branches set visibility because a recycled row may still carry the check from its
        // previous position.
        if (position == pos) {
            viewHolder.ivChecked.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivChecked.setVisibility(View.GONE);
        }
        return convertView;
    }

    class TerminalViewHolder {
        TextView tvTerminalName;
        ImageView ivChecked;
    }
}
