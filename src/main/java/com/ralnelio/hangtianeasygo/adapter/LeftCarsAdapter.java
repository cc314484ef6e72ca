/*
 * Shows one row per car type, giving how many cars of that type are out and how many are free. The
 * rows come from a list of CarNumBean entries, and the ViewHolder saved in each row's tag lets a
 * reused row skip the layout and id lookups. The list can be swapped through setData, which only
 * replaces the reference.
 */
package com.ralnelio.hangtianeasygo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.UseCarsActivity;
import com.ralnelio.hangtianeasygo.bean.CheckUserInfo;

import java.util.List;

public class LeftCarsAdapter extends BaseAdapter {

    private List<CheckUserInfo.ObjectsBean.CarNumBean> mData;
    private final Context context;

    /**
     * The context is typed as UseCarsActivity, so only that screen can build this adapter; the
     * activity is also what inflates each row.
     */
    public LeftCarsAdapter(UseCarsActivity useCarsActivity, List<CheckUserInfo.ObjectsBean.CarNumBean> mData) {
        this.context = useCarsActivity;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder caches the two TextViews so that findViewById only runs when a row view is
        // first inflated.
        ViewHolder viewHolder = null;//初始化一个ViewHolder
        if (convertView == null) {//if内部复用逻辑
                //初始化ViewHolder，赋给viewHolder
            viewHolder = new ViewHolder();
            //条目布局，把它缓存给viewHolder
            convertView = LayoutInflater.from(context).inflate(R.layout.item_leftcars, null);
            viewHolder.leftCarsType = convertView.findViewById(R.id.tv_leftcars_type);
            viewHolder.leftCarsCount = convertView.findViewById(R.id.tv_leftcars_count);
            //把需要缓存的布局存从这个条目的tag属性
            convertView.setTag(viewHolder);
        } else {
            //获得条目的tag对象
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.leftCarsType.setText(mData.get(position).vcCarType);
        // The free count is nCount minus used and is worked out here, not stored; for example
        // nCount 5 and used 2 shows "出车2 辆      空闲3 辆".
        viewHolder.leftCarsCount.setText("出车"+mData.get(position).used+" 辆      空闲"+(mData.get(position).nCount-mData.get(position).used) +" 辆");
        return convertView;
    }

    /**
     * This does not call notifyDataSetChanged, so the list keeps showing the old rows until
     * someone notifies the adapter.
     */
    public void setData(List<CheckUserInfo.ObjectsBean.CarNumBean> mData) {
        this.mData = mData;
    }

    class ViewHolder {
        TextView leftCarsType;
        TextView leftCarsCount;

    }

}
