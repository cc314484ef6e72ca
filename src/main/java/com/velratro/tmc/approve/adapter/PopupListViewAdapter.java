/*
 * Backs a popup list with a list of strings, showing each string as one text row and recycling
 * rows through a view holder.
 */
package com.velratro.tmc.approve.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velratro.tmc.R;

import java.util.ArrayList;

public class PopupListViewAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<String> myItems;
    private LayoutInflater inflater;
    private int myType;

    public PopupListViewAdapter(Context context, ArrayList<String> items, int type) {
        mContext = context;
        myItems = items;
        myType = type;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of throwing.
        return myItems == null ? 0 : myItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Indexes the list directly, so position must be below getCount.
        return myItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // With a null parent, the layout_ attributes of the XML root are not applied.
            convertView = inflater.inflate(R.layout.hotel_item_popup_listview, null);
            viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) convertView
                    .findViewById(R.id.item_tv);
            // The holder is kept in the tag so recycled rows skip findViewById.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The text is set on every bind because a recycled row still shows the previous item.
        viewHolder.textView.setText(myItems.get(position));
        return convertView;
    }

    class ViewHolder {
        private TextView textView;
    }
}
