/*
 * Binds frequent-traveller rows by supplying the two hooks of Baseadapter: getViewHolder collects
 * the row's name, certificate, department and check views, and bindViews fills them from the
 * UserBean at index i of the inherited list.
 */
package com.ralnelio.hangtianeasygo.tmc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;

import java.util.List;

import net.my.lib.UserBean;

/**
 * 常旅客表适配器
 */

public class PassengerAdapter extends Baseadapter<UserBean,PassengerAdapter.ViewHolder> {

    public PassengerAdapter(Context context, List<UserBean> list, int layoutrId) {
        super(context, list, layoutrId);
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        TextView tv_name = convertView.findViewById(R.id.item_psg_sub_name);
        TextView tv_id = convertView.findViewById(R.id.item_psg_sub_id);
        ImageView check = convertView.findViewById(R.id.item_psg_sub_check);
        TextView tv_dept = convertView.findViewById(R.id.item_psg_sub_dept);
        // The constructor takes id, name, dept, check, which differs from the lookup order above;
        // swapping the arguments would put text into the wrong fields.
        return new ViewHolder(tv_id,tv_name,tv_dept,check);
    }

    @Override
    protected void bindViews(ViewHolder holder, int i) {
        // Certificate type "1" has its number passed through MUtils.setDatasFormat before display;
        // other types show the number as stored. A null type throws here, because equals is called
        // on it.
        if(list.get(i).getCerttype().equals("1")) {
            holder.id.setText(MUtils.setDatasFormat(list.get(i).getCertno()));
        }else{
            holder.id.setText(list.get(i).getCertno());
        }
        holder.name.setText(list.get(i).getName());
        holder.dept.setText(list.get(i).getDeptname());
        if(list.get(i).isChecked())
            holder.check.setImageResource(R.mipmap.icon_e_selected);
        else
            holder.check.setImageResource(R.mipmap.icon_default_state);
    }

    static class ViewHolder {
        TextView id, name, dept;
        ImageView check;

        public ViewHolder(TextView id, TextView name, TextView dept, ImageView check){
            this.id = id;
            this.name = name;
            this.check = check;
            this.dept = dept;
        }
    }
}
