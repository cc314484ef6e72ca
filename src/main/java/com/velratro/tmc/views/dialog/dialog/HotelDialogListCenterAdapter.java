/*
 * Feeds a list with one row per DialogListBean, showing its content text. The adapter keeps the
 * caller's list itself, so changes to that list show once the caller notifies the adapter.
 */
package com.velratro.tmc.views.dialog.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.views.dialog.bean.DialogListBean;

import java.util.List;

/**
 * The rows of the centred list dialog: one text each.
 */
public class HotelDialogListCenterAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<DialogListBean> list;

    public HotelDialogListCenterAdapter(Context context, List<DialogListBean> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is offered; the text is set on every call because a
        // reused row still shows its old item.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hotel_item_dialog_list_center, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.dialog_list_center_item_tv)).setText(list.get(position).getContent());
        return convertView;
    }
}
