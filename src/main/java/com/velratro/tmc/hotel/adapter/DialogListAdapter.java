/*
 * Adapts a list of HotelCheckedBean items for a single-choice dialog list. Each row shows the
 * bean's content, and only the row whose index equals mPosition gets the accent color and the
 * checked icon. Calling setCheckedPosition moves that mark and redraws the list.
 */
package com.velratro.tmc.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.HotelCheckedBean;

import java.util.List;

public class DialogListAdapter extends BaseAdapter {

    private Context context;
    private List<HotelCheckedBean> lists;
    private LayoutInflater inflater;
    /**
     * Index of the marked row. A value outside 0 to count-1 marks no row at all.
     */
    private int mPosition;

    public void setCheckedPosition(int position) {
        this.mPosition = position;
        // Redrawing makes the list call getView again, so the old row loses its mark and the new
        // one gains it.
        notifyDataSetChanged();
    }

    public DialogListAdapter(Context context, List<HotelCheckedBean> lists, int position) {
        this.context = context;
        this.lists = lists;
        this.mPosition = position;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows. getItem and getView call lists.get directly and depend on
        // the list only being asked for positions within this count.
        return null != lists ? lists.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply the row positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // On first use the row layout is inflated and its views are cached in a tag. Recycled rows
        // reuse that tag instead of looking the views up again.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.hotel_item_dialog_list_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvContent = convertView.findViewById(R.id.item_dialog_name_tv);
            viewHolder.ivCheckedState = convertView.findViewById(R.id.item_dialog_checked_state_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        HotelCheckedBean bean = lists.get(position);
        viewHolder.tvContent.setText(bean.getContent());

        // Both branches set the color and the icon visibility, because a recycled row keeps
        // whatever state it had before.
        if (position == mPosition){
            viewHolder.tvContent.setTextColor(ContextCompat.getColor(context,R.color.text_color_d21478));
            viewHolder.ivCheckedState.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tvContent.setTextColor(ContextCompat.getColor(context,R.color.color_333));
            viewHolder.ivCheckedState.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView tvContent;
        ImageView ivCheckedState;

    }
}
