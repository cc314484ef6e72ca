/*
 * Builds read-only passenger rows for the detail of a changed flight order: name, certificate
 * number, ticket number and an optional reserve notice. Each getView inflates a fresh row and
 * ignores convertView, so the view lookups run on every bind and nothing carries over between
 * positions. The change and refund icons of the row layout are always hidden.
 */
package com.ralnelio.hangtianeasygo.tmc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.plane.bean.PlaneAlterDetailBean;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;

import java.util.List;

/**
 * 改签机票详情的订单信息部分的乘机人列表适配器
 */

public class PlaneAlterOrderDetailPsgAdapter extends BaseAdapter {

    private List<PlaneAlterDetailBean.PassengersBean> list;
    private LayoutInflater inflater;

    public PlaneAlterOrderDetailPsgAdapter(Context context, List<PlaneAlterDetailBean.PassengersBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        // Inflating with a null parent drops the root's layout params from the item layout.
        convertView = inflater.inflate(R.layout.item_train_order_detail_psgs, null);
        TextView item_train_order_detail_name = convertView.findViewById(R.id.item_train_order_detail_name);
        TextView item_train_order_detail_no = convertView.findViewById(R.id.item_train_order_detail_no);
        ImageView item_train_order_detail_gai = convertView.findViewById(R.id.item_train_order_detail_gai);
        ImageView item_train_order_detail_tui = convertView.findViewById(R.id.item_train_order_detail_tui);
        TextView pp_tv = convertView.findViewById(R.id.item_train_order_detail_piaohao);
        TextView bl_tv = convertView.findViewById(R.id.bl_tv);

        item_train_order_detail_gai.setVisibility(View.GONE);
        item_train_order_detail_tui.setVisibility(View.GONE);

        item_train_order_detail_name.setText(list.get(i).getName());
        // The reserve text view appears only when getIfBaoliu is true and then shows
        // getBaoliuMage; otherwise GONE removes it from the layout.
        if (list.get(i).getIfBaoliu()) {
            bl_tv.setText(list.get(i).getBaoliuMage());
            bl_tv.setVisibility(View.VISIBLE);
        } else {
            bl_tv.setVisibility(View.GONE);
        }
        // Numbers of certificate type "1" go through MUtils.setDatasFormat; other types are shown
        // as stored.
        if (list.get(i).getCertype().equals("1")) {
            item_train_order_detail_no.setText(MUtils.setDatasFormat(list.get(i).getCertno()));
        } else {
            item_train_order_detail_no.setText(list.get(i).getCertno());
        }
        // StringUtils.isEmpty treats null and empty alike, so a missing ticket number shows as
        // "票号:  -"; otherwise the number follows the same label.
        pp_tv.setText(StringUtils.isEmpty(list.get(i).getPiaohao()) ? "票号:  -" : "票号:  "+ list.get(i).getPiaohao());

        return convertView;
    }
}
