/*
 * Lists BusinessSearchNewDetail records, copying seven string fields into a freshly inflated row
 * for each position. Row clicks go to a single optional OnClickDetailListener that callers
 * register through setOnDetailClickListener. Without a listener, clicks do nothing.
 */
package com.ralnelio.hangtianeasygo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.bean.BusinessSearchNewDetail;

import java.util.List;

public class BusinessSearchItemNewAdapter extends BaseAdapter {

    private List<BusinessSearchNewDetail> list;
    private Context context;
    /**
     * Holds at most one listener; a new call to the setter replaces the old one.
     */
    private OnClickDetailListener mOnClickDetailListener;

    public BusinessSearchItemNewAdapter(Context context, List<BusinessSearchNewDetail> list) {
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

    @SuppressLint({"InflateParams", "ViewHolder"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BusinessSearchNewDetail bean = list.get(position);

        View view = LayoutInflater.from(context).inflate(R.layout.business_search_new_item, null);

        TextView dtReg = view.findViewById(R.id.tv_time);
        TextView vcJobType = view.findViewById(R.id.tv_type);
        TextView vcTel = view.findViewById(R.id.tv_num);
        TextView vcName = view.findViewById(R.id.tv_name);
        TextView vcAddr = view.findViewById(R.id.tv_address);
        TextView vcCurDept = view.findViewById(R.id.tv_node);
        TextView vcJobStatus = view.findViewById(R.id.tv_state);

        // The fields are set as strings without any formatting; a null field simply shows empty
        // text.
        dtReg.setText(bean.dtReg);
        vcJobType.setText(bean.vcJobType);
        vcTel.setText(bean.vcTel);
        vcName.setText(bean.vcName);
        vcAddr.setText(bean.vcAddr);
        vcCurDept.setText(bean.vcCurDept);
        vcJobStatus.setText(bean.vcJobStatus);

        // The listener is read when the click happens, not when the row is bound, so a listener
        // set after binding still receives clicks.
        view.setOnClickListener(v -> {
            if (mOnClickDetailListener != null) mOnClickDetailListener.onClick(bean);
        });

        return view;
    }

    public void setOnDetailClickListener(OnClickDetailListener onClickDetailListener) {
        mOnClickDetailListener = onClickDetailListener;
    }

    /**
     * The callback gets the bound row's bean, which the lambda captures from that row's position.
     */
    public interface OnClickDetailListener {
        void onClick(@NonNull BusinessSearchNewDetail bean);
    }
}
