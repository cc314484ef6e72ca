/*
 * Turns the passenger records of a train ticket change into list rows, each showing name, ID
 * number, phone, seat and new ticket number. The list view calls getCount and getView, and getView
 * reads every field straight from the bean at that position. The list passed to the constructor is
 * the only data, kept by reference, so changes to it show after the view refreshes.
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
import com.ralnelio.hangtianeasygo.tmc.train.bean.AlterDetailBean;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;

import java.util.List;

public class AlterDetailPsgAdapter extends BaseAdapter {
    private List<AlterDetailBean.UsersBean> list;
    private LayoutInflater inflater;
    

    public AlterDetailPsgAdapter(Context context, List<AlterDetailBean.UsersBean> list) {
        super();
        this.list = list;
        this.inflater = LayoutInflater.from(context);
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
        // A fresh row is inflated on every call and convertView is ignored, so no text or
        // visibility carries over from an earlier row.
        convertView = inflater.inflate(R.layout.item_train_alter_detail_psgs_new, null);
        TextView name = convertView.findViewById(R.id.item_train_alter_detail_name);
        TextView no = convertView.findViewById(R.id.item_train_alter_detail_no);
        TextView phone = convertView.findViewById(R.id.train_alter_detail_psg_phone);
        TextView seat = convertView.findViewById(R.id.train_alter_detail_psg_seat);
        TextView piaohao = convertView.findViewById(R.id.train_alter_detail_ph);

        name.setText(list.get(position).getUserName());
        // ID type "1" gets the 身份证 label and its number goes through MUtils.setDatasFormat; every
        // other type prints the raw number under the generic 证件号 label.
        if (list.get(position).getIdsType().equals("1")){
            no.setText("身份证:  "+MUtils.setDatasFormat(list.get(position).getUserIds()));
        }else {
            no.setText("证件号:  "+list.get(position).getUserIds());
        }
        // A null or empty phone removes the row with GONE, so the layout closes the gap instead of
        // leaving blank space.
        if(!TextUtils.isEmpty(list.get(position).getUserPhone())){
            phone.setVisibility(View.VISIBLE);
            phone.setText("手机号:  "+list.get(position).getUserPhone());
        }else{
            phone.setVisibility(View.GONE);
        }

        seat.setText("座位号:  "+list.get(position).getTrainBox()+list.get(position).getSeatNo());
        // The seat row is hidden only when car and seat number are both empty; otherwise the two
        // are joined with no separator, e.g. car "05" and seat "12A" give "座位号:  0512A".
        if(TextUtils.isEmpty(list.get(position).getTrainBox())&&TextUtils.isEmpty(list.get(position).getSeatNo())){
            seat.setVisibility(View.GONE);
        }else{
            seat.setVisibility(View.VISIBLE);
        }

        piaohao.setText("票号:  "+list.get(position).getNewPiaohao());

        return convertView;
    }

}
