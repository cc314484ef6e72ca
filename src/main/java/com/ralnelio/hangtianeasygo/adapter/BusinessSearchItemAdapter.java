/*
 * Shows business records, which are either work orders or payment records, in freshly inflated
 * rows. A row with no registration date is treated as a payment: it uses the pay date and hides
 * the memo and job type. A failure type replaces the pay method and fee with a problem
 * description. A non-empty memo is always shown, even on a payment row.
 */
package com.ralnelio.hangtianeasygo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.bean.BusinessSearchDetail;
import com.ralnelio.hangtianeasygo.utils.format.DateFormatUtils;

import java.util.Date;
import java.util.List;

public class BusinessSearchItemAdapter extends BaseAdapter {

    private List<BusinessSearchDetail> list;
    private Context context;

    public BusinessSearchItemAdapter(Context context, List<BusinessSearchDetail> list) {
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

        BusinessSearchDetail bean = list.get(position);

        View view = LayoutInflater.from(context).inflate(R.layout.business_search_item, null);
        TextView dtReg = view.findViewById(R.id.business_dtReg);
        TextView vcJobMemo = view.findViewById(R.id.business_memo);
        TextView vcJobType = view.findViewById(R.id.business_detail_type);
        TextView vcPayType = view.findViewById(R.id.business_pay_type);
        TextView mReceive = view.findViewById(R.id.business_receive);

        Date regDate = bean.getDtReg();
        String memo = bean.getVcJobMemo();
        String jobType = bean.getVcJobType();
        String payType = bean.getVcPayType();
        // A primitive double, so the fee is never null; for example, 12.5 prints as "12.5" and 12
        // prints as "12.0".
        double fee = bean.getmReceive();
        String failType = bean.getVcFailType();

        //说明是支付单
        if (regDate == null) {
            regDate = bean.getDtPay();

            vcJobMemo.setVisibility(View.GONE);
            vcJobType.setVisibility(View.GONE);
        }
        // regDate may still be null here if both dates are null, and DateFormatUtils then receives
        // null.
        dtReg.setText("受理时间：" + DateFormatUtils.formatDate(regDate));
        vcJobType.setText("业务类型：" + jobType);
        // A null failType means a normal record, so the pay method and fee are shown. Otherwise
        // the pay-type view holds the problem text and the fee view is hidden.
        if (failType == null) {
            vcPayType.setText("支付方式：" + payType);
            mReceive.setText("支付费用：" + String.valueOf(fee));
        } else {
            vcPayType.setText("问题描述：" + failType);
            mReceive.setVisibility(View.GONE);
        }
        // This runs after the payment branch, so a memo makes vcJobMemo visible again even though
        // that branch set it to GONE.
        if (!TextUtils.isEmpty(memo)) {
            vcJobMemo.setText("工单备注：" + memo);
            vcJobMemo.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
