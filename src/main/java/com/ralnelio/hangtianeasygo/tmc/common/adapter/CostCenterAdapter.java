/*
 * Lists cost centers from CostCenterBean.ListBean items, writing each entry's name and code into a
 * row built from the layout the caller passes.
 */
package com.ralnelio.hangtianeasygo.tmc.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.adapter.Baseadapter;
import com.ralnelio.hangtianeasygo.tmc.bean.CostCenterBean;

import java.util.List;

public class CostCenterAdapter extends Baseadapter<CostCenterBean.ListBean, CostCenterAdapter.ViewHolder> {

    public CostCenterAdapter(Context context, List<CostCenterBean.ListBean> list, int layoutRes) {
        super(context, list, layoutRes);
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        // The layout must contain the three item_project_costcenter ids; if name or no is missing,
        // its field stays null and bindViews fails on it.
        ViewHolder vh = new ViewHolder();

        vh.check = convertView.findViewById(R.id.item_project_costcenter_check);
        vh.no = convertView.findViewById(R.id.item_project_costcenter_no);
        vh.name = convertView.findViewById(R.id.item_project_costcenter_name);

        return vh;
    }

    @Override
    protected void bindViews(ViewHolder holder, int position) {
        // Only name and code are written, so check keeps whatever the layout gives it.
        holder.name.setText(list.get(position).getName());
        holder.no.setText(list.get(position).getCode());
    }

    class ViewHolder {
        ImageView check;
        TextView no;
        TextView name;
    }
}
