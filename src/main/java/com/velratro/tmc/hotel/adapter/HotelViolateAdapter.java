/*
 * Builds each reason cell in code as a centred TextView, reusing recycled cells. The text and the
 * two-way highlight come from the bean's checked flag and its typed description.
 */
package com.velratro.tmc.hotel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.HotelNewWeiReasonBean;

import java.util.List;

/**
 * Grid of the reasons for booking above the travel standard. The checked reason is highlighted; a checked
 * "其他原因" shows the text the user typed for it.
 */
public class HotelViolateAdapter extends BaseAdapter {

    private Context context;
    private List<HotelNewWeiReasonBean> lists;

    public HotelViolateAdapter(Context context, List<HotelNewWeiReasonBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        // A null list shows as empty rather than failing.
        return null != lists ? lists.size() : 0;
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
        TextView tv;
        if (convertView == null) {
            tv = new TextView(context);
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(13);
            // These padding values are raw pixels, not dp.
            tv.setPadding(8, 16, 8, 16);
            convertView = tv;
        } else {
            tv = (TextView) convertView;
        }
        HotelNewWeiReasonBean bean = lists.get(position);
        String text = bean.getName();
        // Any checked reason with a non-empty description gets it appended after a full-width
        // colon. For example, name "其他原因" and description "近会场" become "其他原因：近会场".
        if (bean.isChecked() && !TextUtils.isEmpty(bean.getOtherReasonDesc())) {
            text = text + "：" + bean.getOtherReasonDesc();
        }
        tv.setText(text);
        // Both branches set colour and frame, because a recycled view may still carry the earlier choice.
        if (bean.isChecked()) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.text_color_d21478));
            tv.setBackgroundResource(R.drawable.hotel_pay_way_frame_shape);
        } else {
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_333));
            tv.setBackgroundResource(R.drawable.hotel_pay_way_frame_g_shape);
        }
        return convertView;
    }
}
