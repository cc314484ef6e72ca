/*
 * Lists the passengers of a train order, one row per passenger with change and refund markers,
 * name, labelled ID number, optional phone, seat and ticket number. getCount can cut the list to
 * its first five passengers when setIsMore(true) has been called, so the same adapter serves both
 * a shortened and a full view. getView inflates a new row each time and reads every value straight
 * from the passenger bean at that position.
 */
package com.ralnelio.hangtianeasygo.tmc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.train.bean.TrainOrderDetailBean;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;

import java.util.List;

public class TrainOrderDetailPsgAdapter extends BaseAdapter {
    private List<TrainOrderDetailBean.UsersBean> list;
    private LayoutInflater inflater;
    /**
     * When false, getCount returns every passenger.
     */
    private boolean mIsMore = false;

    public TrainOrderDetailPsgAdapter(Context context, List<TrainOrderDetailBean.UsersBean> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);

    }

    /**
     * Takes effect the next time the list view asks for the count, such as after
     * notifyDataSetChanged is called on this adapter.
     */
    public void setIsMore(boolean isMore) {
        this.mIsMore = isMore;
    }

    @Override
    public int getCount() {
        // With mIsMore set, 8 passengers give 5 rows and 3 give 3; otherwise all 8 are shown.
        int size = list.size();
        if (mIsMore) {
            if (list.size() >= 5) {
                size = 5;
            } else {
                size = list.size();
            }
        }
        return size;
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
        // A new row is inflated each call, so every visibility below is set from this passenger's
        // data alone.
        convertView = inflater.inflate(R.layout.item_train_order_detail_psgs_new, null);

        TextView name = convertView.findViewById(R.id.item_train_order_detail_name);
        TextView no = convertView.findViewById(R.id.item_train_order_detail_no);
        ImageView gai = convertView.findViewById(R.id.item_train_order_detail_gai);
        ImageView tui = convertView.findViewById(R.id.item_train_order_detail_tui);
        TextView phone = convertView.findViewById(R.id.train_order_detail_psg_phone);
        TextView seat = convertView.findViewById(R.id.train_order_detail_psg_seat);
        TextView piao = convertView.findViewById(R.id.train_order_detail_ph);

        // The change marker shows for statuses 1, 2, 4 and 6; any other value, such as 0, 3 or 5,
        // hides it.
        int gaiqianstatus = list.get(position).getGaiqianstatus();
        if (gaiqianstatus == 1||gaiqianstatus == 2||gaiqianstatus == 4||gaiqianstatus == 6){
            gai.setVisibility(View.VISIBLE);
        }else {
            gai.setVisibility(View.GONE);
        }

        // The refund marker shows only for statuses 1 and 2.
        int tuipiaostatus = list.get(position).getTuipiaostatus();
        if(tuipiaostatus == 1||tuipiaostatus == 2){
            tui.setVisibility(View.VISIBLE);
        }else {
            tui.setVisibility(View.GONE);
        }
        name.setText(list.get(position).getUserName());

        // Type "1" gets the ID-card label and formatting through MUtils.setDatasFormat; any other
        // type shows the raw number under a generic label.
        if (list.get(position).getIdsType().equals("1")) {
            no.setText("身份证:  " + MUtils.setDatasFormat(list.get(position).getUserIds()));
        } else {
            no.setText("证件号:  " + list.get(position).getUserIds());
        }

        // TextUtils.isEmpty treats null as empty, so a missing phone hides the whole line instead
        // of printing a label with no number.
        if (!TextUtils.isEmpty(list.get(position).getUserPhone())) {
            phone.setVisibility(View.VISIBLE);
            phone.setText("手机号:  " + list.get(position).getUserPhone());
        } else {
            phone.setVisibility(View.GONE);
        }

        // Car and seat are joined with no separator; the line hides only when both are empty, so
        // if just one is null the shown text contains "null".
        seat.setText("座位号:  " + list.get(position).getTrainBox() + list.get(position).getSeatNo());
        if (TextUtils.isEmpty(list.get(position).getTrainBox()) && TextUtils.isEmpty(list.get(position).getSeatNo())) {
            seat.setVisibility(View.GONE);
        } else {
            seat.setVisibility(View.VISIBLE);
        }

        // Always shown, even when the ticket number is empty.
        piao.setText("票号:  " + list.get(position).getPiaohao());

        return convertView;
    }
}
