/*
 * Lists projects from ProjectBean.ListBean items, writing each project's name and code into a row
 * of the caller's layout. It looks views up by the item_project_costcenter ids, so a row layout
 * built for cost centers also fits here.
 */
package com.ralnelio.hangtianeasygo.tmc.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.adapter.Baseadapter;
import com.ralnelio.hangtianeasygo.tmc.bean.ProjectBean;

import java.util.List;

/**
 * Description:项目的adapter
 */
public class ProjectAdapter extends Baseadapter<ProjectBean.ListBean, ProjectAdapter.ViewHolder> {

    public ProjectAdapter(Context context, List<ProjectBean.ListBean> list, int layoutRes) {
        super(context, list, layoutRes);
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        // If the layout lacks the name or no id, that field stays null and bindViews then fails on
        // it.
        ViewHolder vh = new ViewHolder();

        vh.check = convertView.findViewById(R.id.item_project_costcenter_check);
        vh.no = convertView.findViewById(R.id.item_project_costcenter_no);
        vh.name = convertView.findViewById(R.id.item_project_costcenter_name);

        return vh;
    }

    @Override
    protected void bindViews(ViewHolder holder, int position) {
        // check is never set here, so it shows whatever the layout defines.
        holder.name.setText(list.get(position).getName());
        holder.no.setText(list.get(position).getCode());
    }


    //==============================sub==============================
    class ViewHolder {
        ImageView check;
        TextView no;
        TextView name;
    }
}
