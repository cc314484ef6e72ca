/*
 * Shows traveller entries from a UserBean list, one row each with the name and the certificate
 * number formatted by MUtils.setDatasFormat. The adapter keeps the caller's list object, so a
 * row's delete icon removes the entry from that same list, refreshes the rows, then calls
 * OnPsgChangeListener.onPsgChange so the owner can react.
 */
package com.ralnelio.hangtianeasygo.tmc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;

import java.util.List;

import net.my.lib.UserBean;

/**
 * 常旅客
 */

public class TravellerListAdapter extends BaseAdapter {

    private List<UserBean> list;
    private LayoutInflater inflater;
    private OnPsgChangeListener listener;

    public TravellerListAdapter(Context context, List<UserBean> list, OnPsgChangeListener listener) {
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call; the recycled view passed in is not reused.
        view = inflater.inflate(R.layout.item_traveller_list, null);
        TextView psg_name = view.findViewById(R.id.item_train_book_psg_name);
        TextView psg_no = view.findViewById(R.id.item_train_book_psg_no);
        ImageView psg_del = view.findViewById(R.id.item_train_book_psg_del);

        // The delete icon is hidden when getIfallowbook() is 0 and shown otherwise; without user
        // info it keeps the layout's default visibility.
        if (MobileBussinessApplication.mUserInfoBean != null){
            psg_del.setVisibility(MobileBussinessApplication.mUserInfoBean.getIfallowbook()==0?View.GONE : View.VISIBLE);
        }

        UserBean bean = list.get(position);
        psg_name.setText(bean.getName());
        psg_no.setText(MUtils.setDatasFormat(bean.getCertno()));
        psg_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at bind time; notifyDataSetChanged rebinds every
                // row, so later rows get their new positions before the next click.
                list.remove(position);
                notifyDataSetChanged();
                // The listener must be non-null, since it is called without a check.
                listener.onPsgChange();
            }
        });

        return view;
    }

    public interface OnPsgChangeListener {
        void onPsgChange();
    }
}
