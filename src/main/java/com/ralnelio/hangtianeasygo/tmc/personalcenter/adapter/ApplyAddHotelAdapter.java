/*
 * Feeds a ListView with hotel stays from a list of CrmAppformHotel, one row each showing check-in
 * date, check-out date, city and night count. The adapter stores the list reference it is given,
 * so a row's delete button removes the entry from the caller's own list. Taps on the two dates and
 * the city are passed to a single listener as a row position plus a field code, and the caller
 * does the editing. Rows are recycled through a ViewHolder kept in each row view's tag.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.bean.CrmAppformHotel;

import java.util.List;

public class ApplyAddHotelAdapter extends BaseAdapter {
    private Context context;
    private List<CrmAppformHotel> lists;
    private LayoutInflater inflater;
    /**
     * Optional; while it is null, taps on the date and city fields do nothing.
     */
    private ApplyAddHotelAdapter.OnHotelTextViewClickListener listener;

    public void setOnHotelTextViewClickListener(ApplyAddHotelAdapter.OnHotelTextViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * type is 0 for check-in time, 1 for check-out time and 2 for city; the night count and the
     * delete button send no callback here.
     */
    public interface OnHotelTextViewClickListener {
        void onContent(int position, int type);
    }

    public ApplyAddHotelAdapter(Context context, List<CrmAppformHotel> lists) {
        this.context = context;
        this.lists = lists;
        this.inflater = LayoutInflater.from(context);
    }

    // 暴露出来一个方法可以更新 lists ，可以更新UI显示
    public void setDatas(List<CrmAppformHotel> lists) {
        // Swaps the reference, so later deletions act on the new list rather than the old one.
        this.lists = lists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list instead of failing.
        return lists != null ? lists.size() : 0;
    }

    @Override
    public Object getItem(final int position) {
        // Expects a non-null list and 0 <= position < getCount().
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift down by one for every row after a deleted entry.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ApplyAddHotelAdapter.ViewHolder holder = null;
        // A new row looks its child views up once and caches them in a ViewHolder tag; a recycled
        // row gets that holder back from its tag.
        if (convertView == null) {
            //加载item布局,并返回
            convertView = inflater.inflate(R.layout.item_add_hotel_listview, parent, false);
            holder = new ApplyAddHotelAdapter.ViewHolder();
            holder.tvStartTime = convertView.findViewById(R.id.tv_apply_start_time);//入住时间
            holder.tvEndTime = convertView.findViewById(R.id.tv_apply_end_time);//离店时间
            holder.tvCityName = convertView.findViewById(R.id.tv_add_hotel_city);//城市名
            holder.tvTotalNum = convertView.findViewById(R.id.tv_apply_total_time);//总时间
            holder.btnDelete = convertView.findViewById(R.id.btn_delete);//删除

            convertView.setTag(holder);
        } else {
            holder = (ApplyAddHotelAdapter.ViewHolder) convertView.getTag();
        }
        //获取数据

        final CrmAppformHotel addPlane = lists.get(position);
        //设置
        holder.tvStartTime.setText(addPlane.getStarttime()); //入住时间
        holder.tvEndTime.setText(addPlane.getEndtime()); //离店时间
        holder.tvCityName.setText(addPlane.getCityname());//城市名
        holder.tvTotalNum.setText(addPlane.getNights());//总天数

        //点击时回调位置和类型
        holder.tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onContent(position, 0);
            }
        });
        holder.tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onContent(position, 1);
            }
        });

        holder.tvCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onContent(position, 2);
            }
        });
        // Each call to getView replaces these listeners, so the position removed is the one from
        // this row's latest bind; notifyDataSetChanged then redraws the list at its new length.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lists.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Caches a row's child views so that recycled rows skip findViewById.
     */
    class ViewHolder {

        TextView tvStartTime; //入住时间
        TextView tvEndTime;  //离店时间
        TextView tvCityName; //城市名
        TextView tvTotalNum; //总天数
        Button btnDelete;
    }
}
