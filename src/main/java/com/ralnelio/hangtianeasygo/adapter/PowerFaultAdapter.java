/*
 * Shows a list of power fault work orders, one PowerFault per row. Each row gives the order's
 * fields as labelled text and has two buttons: one opens a screen to contact the repair staff, the
 * other opens a screen to rate the order. Which parts of a row are visible depends on the order's
 * status text and on whether it has a reply.
 */
package com.ralnelio.hangtianeasygo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.PowerContactRepairManActivity;
import com.ralnelio.hangtianeasygo.activity.PowerTroubleRateActivity;
import com.ralnelio.hangtianeasygo.bean.PowerFault;
import com.ralnelio.hangtianeasygo.utils.format.DateFormatUtils;

import java.util.List;

/**
 * 电力故障适配器
 */
public class PowerFaultAdapter extends BaseAdapter {
    private List<PowerFault> list;//数据源
    private Context context;//上下文

    public PowerFaultAdapter(Context context, List<PowerFault> list) {
        this.context = context;
        this.list = list;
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

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The size check means an empty or null list makes this return whatever view was passed
        // in; getCount already calls list.size(), so in practice this is only reached with a
        // non-empty list.
        if (list != null && list.size() > 0) {
            final PowerFault powerFault = list.get(position);
            // A fresh row is inflated on every call and convertView is not reused. Because of
            // that, the visibility changes below never need to be undone for a recycled row.
            View view = LayoutInflater.from(context).inflate(R.layout.power_trouble_list_item, null);
            TextView kind = view.findViewById(R.id.power_trouble_list_item_trouble_kind);//故障分类
            TextView troubleType = view.findViewById(R.id.power_trouble_list_item_trouble_type);//故障现象
            TextView faultType = view.findViewById(R.id.power_trouble_list_item_fault_type);//故障类型
            TextView addr = view.findViewById(R.id.power_trouble_list_item_addr);//地址
            TextView linkman = view.findViewById(R.id.power_trouble_list_item_link_man);//联系人
            TextView linkTel = view.findViewById(R.id.power_trouble_list_item_link_tel);//联系人电话
            TextView memo = view.findViewById(R.id.power_trouble_list_item_memo);//备注
            TextView status = view.findViewById(R.id.power_trouble_list_item_status);//工单状态
            TextView regTime = view.findViewById(R.id.power_trouble_list_item_reg_time);//登记时间
            // The anonymous click listeners below need these views and powerFault to be final.
            final TextView servey = view.findViewById(R.id.power_trouble_list_item_servey);//评价
            final TextView contact = view.findViewById(R.id.power_trouble_list_item_contact);//联系相关人
            final TextView repairMan = view.findViewById(R.id.power_trouble_list_item_repair_man);//受理人
            final TextView response = view.findViewById(R.id.power_trouble_list_item_response);//回复
            final View repairLayout = view.findViewById(R.id.power_trouble_list_item_repair_layout);//维修布局


            kind.setText("故障分类：" + powerFault.getVcJobKind());//故障分类
            troubleType.setText("故障现象：" + powerFault.getVcJobType());//故障现象
            faultType.setText("故障类型：" + powerFault.getVcFailureType());//故障类型
            addr.setText("用户地址：" + powerFault.getVcAddr());//用户地址
            linkman.setText("联 系 人：" + powerFault.getVcLinkMan());//联系人名称
            linkTel.setText("联系电话：" + powerFault.getVcLinkTel());//联系人电话
            memo.setText("工单备注：" + powerFault.getVcJobMemo());//工单备注
            status.setText("工单状态：" + powerFault.getVcJobStatus());//工单状态
            // dtReg goes through DateFormatUtils.formatDate, while every other field is shown as
            // returned, so a null getter value shows up as the text "null" after its label.
            regTime.setText("登记时间：" + DateFormatUtils.formatDate(powerFault.getDtReg()));//登记时间
            repairMan.setText("受 理 人：" + powerFault.getVcUserName());//受理人
            response.setText("回　　　复：" + powerFault.getVcResponse());//回复

            // The contact screen gets the whole PowerFault object under the key "powerFault", so
            // PowerFault has to be Serializable or Parcelable for putExtra to accept it.
            contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PowerContactRepairManActivity.class);
                    //传递PowerFault
                    intent.putExtra("powerFault", powerFault);
                    context.startActivity(intent);
                }
            });

            // The rating screen gets only the order id under "nId", not the whole object.
            servey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PowerTroubleRateActivity.class);
                    intent.putExtra("nId", powerFault.getnId());
                    context.startActivity(intent);
                }
            });


            //如果“工单状态”为“已完工”，“评价”按钮可见
            if ("已完工".equals(powerFault.getVcJobStatus())) {
                servey.setVisibility(View.VISIBLE);
            }

            //如果“工单状态”为“待处理”，“维修人信息”布局不可见
            if ("待处理".equals(powerFault.getVcJobStatus())) {
                repairLayout.setVisibility(View.GONE);
            }

            //如果"回复"不为空，可见
            if (!TextUtils.isEmpty(powerFault.getVcResponse())) {
                response.setVisibility(View.VISIBLE);
            }
            return view;
        }
        return convertView;
    }
}
