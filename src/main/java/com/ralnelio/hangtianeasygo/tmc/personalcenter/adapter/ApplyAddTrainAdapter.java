/*
 * Backs a ListView of train legs, each a CrmAppformTravel, showing its departure city, arrival
 * city and start time in a reused row. Taps on those three texts go to one registered
 * OnTrainTextViewClickListener with the row position and a field index. The delete button does not
 * call out; it removes the entry from the adapter's list and refreshes the view itself. The list
 * is held by reference, so a removal here also changes the list the caller passed in.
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

/**
 * 新增列车出行Adapter
 */
public class ApplyAddTrainAdapter extends BaseAdapter {

    private Context context;
    private List<CrmAppformTravel> lists;
    private LayoutInflater inflater;
    /**
     * Optional callback; while it is null, taps on the city and time texts do nothing.
     */
    private OnTrainTextViewClickListener listener;

    public void setOnTrainTextViewClickListener(OnTrainTextViewClickListener onTrainTextViewClickListener) {
        this.listener = onTrainTextViewClickListener;
    }

    public ApplyAddTrainAdapter(Context context, List<CrmAppformTravel> lists) {
        this.context = context;
        this.lists = lists;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list and redraws at once; a null list shows no rows, because getCount returns 0
     * for null.
     */
    public void setDatas(List<CrmAppformTravel> carlist) {
        this.lists = carlist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows.
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when an earlier entry is deleted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder as its tag, so the findViewById lookups
        // run only when a row is first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_add_train_listview, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.tvStartCityName = convertView.findViewById(R.id.tv_apply_start_city_name);
            viewHolder.tvEndCityName = convertView.findViewById(R.id.tv_apply_end_city_name);
            viewHolder.tvStartTime = convertView.findViewById(R.id.tv_add_plane_time);
            viewHolder.btnDelete = convertView.findViewById(R.id.btn_delete);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        CrmAppformTravel crmPlan = lists.get(position);


        viewHolder.tvStartCityName.setText(crmPlan.getBegincityname());
        viewHolder.tvEndCityName.setText(crmPlan.getStopcityname());
        viewHolder.tvStartTime.setText(crmPlan.getBegintime());

        // 设置item子控件点击事件
        viewHolder.tvStartCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Field index 0 means the departure city; the two listeners below send 1 for
                    // the arrival city and 2 for the start time.
                    listener.onContent(position, 0);
                }
            }
        });
        // Listeners are set again on every getView call, so a recycled row reports the position it
        // was most recently bound to.
        viewHolder.tvEndCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContent(position, 1);
                }
            }
        });

        viewHolder.tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContent(position, 2);
                }
            }
        });

        viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除list数据
                lists.remove(position);
                // Rebinding every visible row resets the position each listener captured to match
                // the shortened list; with 3 legs, deleting position 0 rebinds the former position
                // 1 as 0.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }


    /**
     * Caches the four child views found once per inflated row.
     */
    class ViewHolder {
        TextView tvStartCityName;
        TextView tvEndCityName;
        TextView tvStartTime;
        Button btnDelete;
    }

    /**
     * 编写回调接口
     */
    public interface OnTrainTextViewClickListener {
        /**
         * 文本内容
         *
         * @param position 位置
         * @param where    那个文本控件被点击
         */
        void onContent(int position, int where);
    }
}
