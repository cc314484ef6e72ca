/*
 * Shows the chosen people in a popup list. Each row holds a UserBean's name, its getCertno value
 * and its mobile number, plus an edit icon. Tapping the edit icon passes the row position to the
 * registered OnEditClickListener, which must look the person up in the same list to act on them.
 * Rows are recycled through a ViewHolder kept in each view's tag.
 */
package com.velratro.tmc.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;

import java.util.List;

import net.my.lib.UserBean;

public class ChosedListPopuAdapter extends BaseAdapter {
    private Context context;
    private List<UserBean> list;
    private LayoutInflater inflater;
    private OnEditClickListener listener;

    public ChosedListPopuAdapter(Context context, List<UserBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void setOnEditClickListener(OnEditClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, but getItem and getView index the list directly.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Positions double as ids, since the list carries no id of its own.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout parameters on the row's root element in
            // the XML are not applied.
            convertView = inflater.inflate(R.layout.hotel_item_listview_chosed_popu, null);
            viewHolder = new ViewHolder();
            viewHolder.tvPersonSelectedName = convertView.findViewById(R.id.persion_name);
            viewHolder.tvPersonSelectedId = convertView.findViewById(R.id.tv_id_type);
            viewHolder.tvPersionPhone = convertView.findViewById(R.id.tv_phone);
            viewHolder.ivEdit = convertView.findViewById(R.id.persion_edit);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row reuses its holder, and all three texts are overwritten below so no
            // stale person shows.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvPersonSelectedName.setText(list.get(position).getName());
        viewHolder.tvPersonSelectedId.setText(list.get(position).getCertno());
        viewHolder.tvPersionPhone.setText(list.get(position).getMobile());
        // Set again on every getView so that the captured position is the row's current one after
        // recycling. With no listener set, the tap does nothing.
        viewHolder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.editClick(position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tvPersonSelectedName;
        TextView tvPersonSelectedId;
        TextView tvPersionPhone;
        ImageView ivEdit;
    }

    public interface OnEditClickListener {
        void editClick(int position);
    }
}
