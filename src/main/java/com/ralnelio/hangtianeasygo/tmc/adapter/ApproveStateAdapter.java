/*
 * Shows one row per approver in an approval chain: level, name, phone and a status label. getView
 * reads the bean at the position and maps its integer status to text. The list given to the
 * constructor is the only data, and this adapter only reads it.
 */
package com.ralnelio.hangtianeasygo.tmc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ApprovesBean;

import java.util.List;

//审批状态适配器
public class ApproveStateAdapter extends BaseAdapter {
    private List<ApprovesBean> list;
    private LayoutInflater inflater;
    private Context context;

    public ApproveStateAdapter(Context context, List<ApprovesBean> list) {
        super();
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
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
        convertView = inflater.inflate(R.layout.item_approve_state, null);
        TextView no = convertView.findViewById(R.id.item_approve_state_no);
        TextView name = convertView.findViewById(R.id.item_approve_state_name);
        TextView tel = convertView.findViewById(R.id.item_approve_state_tel);
        TextView state = convertView.findViewById(R.id.item_approve_state_state);
        ApprovesBean approvesBean = list.get(position);
        /**
         * level: 审批人级数
         * name: 审批人姓名
         * mobile: 审批人手机号
         * status: 审批人审批状态 0,未审批 1已通过 2已拒绝
         */
        no.setText(approvesBean.getLevel()+"");
        name.setText(approvesBean.getName());
        String mobile = approvesBean.getMobile();

        // A null or empty mobile shows a fixed placeholder text in its place.
        tel.setText(TextUtils.isEmpty(mobile)?"没有手机号信息":mobile);


        // Only statuses 0, 1 and 2 set text; any other value leaves the state view with whatever
        // text the layout gives it.
        switch (approvesBean.getStatus()){
            case 0:
                state.setText("待审批");
                break;
            case 1:
                state.setText("审批通过");
                break;
            case 2:
                state.setText("审批否决");
                break;
            default:
                break;
        }


        return convertView;
    }

}
