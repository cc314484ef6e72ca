/*
 * Feeds a ListView with one row per approval step of a car order, showing a 1-based sequence
 * number, the approver's name, phone and a status label. getView inflates item_approve_state only
 * when no recycled view is given, and keeps the four TextViews in an ApproveViewHolder stored as
 * the view's tag, so later binds only reset text.
 */
package com.ralnelio.hangtianeasygo.tmc.car.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CarOrderDetailBean;

import java.util.List;

public class CarApproveAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference and may be null, in which case getCount reports zero rows; getItem and
     * getView index it directly.
     */
    private List<CarOrderDetailBean.ApprovesBean> lists;

    public CarApproveAdapter(Context context, List<CarOrderDetailBean.ApprovesBean> lists) {
        this.context = context;
        this.lists = lists;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return lists != null ? lists.size() : 0;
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
        ApproveViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_approve_state, parent, false);
            viewHolder = new ApproveViewHolder();
            viewHolder.no = convertView.findViewById(R.id.item_approve_state_no);
            viewHolder.name = convertView.findViewById(R.id.item_approve_state_name);
            viewHolder.tel = convertView.findViewById(R.id.item_approve_state_tel);
            viewHolder.state = convertView.findViewById(R.id.item_approve_state_state);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ApproveViewHolder) convertView.getTag();
        }
        // Row numbers start at one, so position 0 shows "1" and position 4 shows "5".
        viewHolder.no.setText(position + 1 + "");
        CarOrderDetailBean.ApprovesBean approvesBean = lists.get(position);
        viewHolder.name.setText(approvesBean.getName());
        String tel = approvesBean.getMobile();
        // A null or empty mobile is replaced by a fixed placeholder text.
        viewHolder.tel.setText(TextUtils.isEmpty(tel) ? "没有手机号信息" : tel);
        // Only status codes 0, 1, 2 and 5 set a label; any other code sets no text, so the state
        // view keeps whatever it last showed.
        switch (approvesBean.getOpstatus()) {
            case 0:
                viewHolder.state.setText("未审批");
                break;
            case 1:
                viewHolder.state.setText("审批通过");
                break;
            case 2:
                viewHolder.state.setText("审批否决");
                break;
            case 5:
                viewHolder.state.setText("待审批");
                break;
        }
        return convertView;
    }

    class ApproveViewHolder {
        TextView no;
        TextView name;
        TextView tel;
        TextView state;
    }
}
