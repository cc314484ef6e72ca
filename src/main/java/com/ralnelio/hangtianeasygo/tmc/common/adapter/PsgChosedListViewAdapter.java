/*
 * Shows the chosen passengers as rows of UserBean, each with the name and the certificate number.
 * As a plain BaseAdapter it treats a null list as empty. It recycles row views by keeping a
 * ViewHolder in each row's tag.
 */
package com.ralnelio.hangtianeasygo.tmc.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;

import java.util.List;

import net.my.lib.UserBean;

public class PsgChosedListViewAdapter extends BaseAdapter {

    class ViewHolder {
        TextView tvPersonSelectedName;
        TextView tvPersonSelectedId;
    }
    private Context context;
    private List<UserBean> list;
    private LayoutInflater inflater;

    public PsgChosedListViewAdapter(Context context, List<UserBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView and getItem are not reached for it.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot rather than the passenger when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_person_selected_lv, null);
            holder = new ViewHolder();
            holder.tvPersonSelectedName = convertView.findViewById(R.id.person_selected_name);
            holder.tvPersonSelectedId = convertView.findViewById(R.id.person_selected_id);

            // Storing the holder in the tag lets a recycled convertView skip the findViewById
            // lookups in the else branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvPersonSelectedName.setText(list.get(position).getName());

        //证件类型为"1"时证件号需格式化显示
        if (list.get(position).getCerttype().equals("1")) {
            holder.tvPersonSelectedId.setText(MUtils.setDatasFormat(list.get(position).getCertno()));
        } else {
            // Any other certificate type shows certno exactly as stored.
            holder.tvPersonSelectedId.setText(list.get(position).getCertno());
        }

        return convertView;
    }
}
