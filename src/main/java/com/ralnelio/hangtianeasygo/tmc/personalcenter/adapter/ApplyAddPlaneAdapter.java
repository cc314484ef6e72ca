/*
 * Feeds a ListView with travel legs from a list of CrmAppformTravel, one row each showing
 * departure city, arrival city and departure time. The adapter stores the caller's list reference,
 * so a row's delete button removes the entry from that same list. Taps on the three fields reach a
 * single listener as a row position plus a field code, and the caller does the editing. Row views
 * are recycled through a ViewHolder kept in each row's tag.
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
import com.ralnelio.hangtianeasygo.tmc.personalcenter.bean.CrmAppformTravel;

import java.util.List;

public class ApplyAddPlaneAdapter extends BaseAdapter {
    private Context context;
    private List<CrmAppformTravel> lists;
    private LayoutInflater inflater;
    /**
     * Optional; while it is null, field taps do nothing.
     */
    private OnTextViewClickListener listener;

    public void setOnTextViewClickListener(OnTextViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * type is 0 for departure city, 1 for arrival city and 2 for departure time.
     */
    public interface OnTextViewClickListener {
        void onContent(int position, int type);
    }

    public ApplyAddPlaneAdapter(Context context, List<CrmAppformTravel> lists) {
        this.context = context;
        this.lists = lists;
        this.inflater = LayoutInflater.from(context);
    }

    // 暴露出来一个方法可以更新 lists ，可以更新UI显示
    public void setDatas(List<CrmAppformTravel> lists) {
        // Swaps the reference, so later deletions act on the new list.
        this.lists = lists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing.
        return lists != null ? lists.size() : 0;
    }

    @Override
    public Object getItem(final int position) {
        // Expects a non-null list and 0 <= position < getCount().
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift after a deletion.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row looks its child views up once and caches them in a ViewHolder tag; a recycled
        // row gets that holder back from its tag.
        if (convertView == null) {
            //加载item布局,并返回
            convertView = inflater.inflate(R.layout.item_add_plane_listview, parent, false);
            holder = new ViewHolder();
            holder.tvStartCityName = convertView.findViewById(R.id.tv_apply_start_city_name);//开始城市名
            holder.tvEndCityName = convertView.findViewById(R.id.tv_apply_end_city_name);//到达城市名
            holder.tvStartTime = convertView.findViewById(R.id.tv_add_plane_time);//开始时间
            holder.btnDelete = convertView.findViewById(R.id.btn_delete);//删除

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //获取数据

        final CrmAppformTravel addPlane = lists.get(position);
        //设置
        holder.tvStartCityName.setText(addPlane.getBegincityname()); //出发城市名字
        holder.tvEndCityName.setText(addPlane.getStopcityname()); //到达城市名字
        holder.tvStartTime.setText(addPlane.getBegintime());//出发时间

        //点击时回调位置和类型
        holder.tvStartCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onContent(position, 0);
            }
        });
        holder.tvEndCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onContent(position, 1);
            }
        });

        holder.tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onContent(position, 2);
            }
        });
        // Each call to getView replaces this listener, so it removes the entry at this row's
        // latest position, then redraws the list.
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

        TextView tvStartCityName; //开始城市名
        TextView tvEndCityName;  //到达城市名字
        TextView tvStartTime; //开始时间
        Button btnDelete; //删除
    }
}
