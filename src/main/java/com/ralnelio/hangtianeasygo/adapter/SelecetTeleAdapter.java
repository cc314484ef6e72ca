/*
 * Lists users as rows giving phone, name and unit, each with a call icon. Tapping the icon places
 * a call to that row's number at once, instead of only opening the dialer. Every getView call
 * inflates a new row view and does not reuse convertView.
 */
package com.ralnelio.hangtianeasygo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.bean.User;

import java.util.List;

public class SelecetTeleAdapter extends BaseAdapter{

    private List<User> list;
    private Context mContext;

    public SelecetTeleAdapter(Context mContext, List<User> data) {
        this.list=data;
        this.mContext=mContext;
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

    @SuppressLint({"InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // If the list is null or empty, the passed-in convertView is returned; getCount already
        // calls list.size() before this point.
        if (list != null && list.size() > 0) {
            final User user = list.get(position);
            // A new row is inflated on every call, so nothing from an earlier row can carry over.
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_tele_item, null);

            TextView tele = view.findViewById(R.id.user_tele);   //电话
            TextView username = view.findViewById(R.id.user_name);   //用户名称
            TextView address = view.findViewById(R.id.user_address);   //单位
            ImageView call = view.findViewById(R.id.call_image);   //拨打电话

            // Fields are joined to their labels as they are, so a null value shows as "null".
            tele.setText("电话号码："+user.getVcTel());
            username.setText("用户名称："+user.getVcName());
            address.setText("单位名称："+user.getVcDept1());

            call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //调用系统电话界面，直接跳转到拨打电话页面
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + user.getVcTel()));
                    mContext.startActivity(intent);
                }
            });

            return view;
        }

        return convertView;
    }
}
