/*
 * Lists payment records (InvoiceInfo) as read-only rows of phone number, account number, payment
 * receipt, payment type, payment method, payment time and amount. getView inflates a fresh row for
 * each record and prefixes every value with its Chinese label; the time goes through
 * DateFormatUtils and the amount through MoneyFormatUtils. Rows have no click handling.
 */
package com.ralnelio.hangtianeasygo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.bean.InvoiceInfo;
import com.ralnelio.hangtianeasygo.utils.format.DateFormatUtils;
import com.ralnelio.hangtianeasygo.utils.format.MoneyFormatUtils;

import java.util.List;

/**
 * 
 * @ClassName: InvoiceInfoAdapter
 * @Description: 适配器：缴费记录
 * 
 */
public class InvoiceInfoAdapter extends BaseAdapter {

	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 数据源
	 */
	private List<InvoiceInfo> list;

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param list
	 */
	public InvoiceInfoAdapter(Context context, List<InvoiceInfo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With an empty list nothing is inflated and the incoming convertView is returned as is.
		if (null != this.list && this.list.size() > 0) {
			final InvoiceInfo invoiceInfo = this.list.get(position);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.activity_invoice_info_item, null);
			TextView tel = convertView.findViewById(R.id.invoice_info_item_tel);
			TextView accNo = convertView.findViewById(R.id.invoice_info_item_acc_no);
			TextView payNo = convertView.findViewById(R.id.invoice_info_item_pay_no);
			TextView jobType = convertView.findViewById(R.id.invoice_info_item_job_type);
			TextView payDate = convertView.findViewById(R.id.invoice_info_item_pay_date);
			TextView payType = convertView.findViewById(R.id.invoice_info_item_pay_type);
			TextView realReceive = convertView.findViewById(R.id.invoice_info_item_real_receive);

			tel.setText("联系电话：" + invoiceInfo.getVcTel());
			accNo.setText("缴费号码：" + invoiceInfo.getVcAccNo());
			payNo.setText("支付凭据：" + invoiceInfo.getVcPayNo());
			jobType.setText("缴费类型：" + invoiceInfo.getVcJobType());
			payType.setText("支付方式：" + invoiceInfo.getVcPayType());
			// The one-argument formatDate is used here, so the time appears in DateFormatUtils'
			// default pattern rather than a pattern chosen in this class.
			payDate.setText("缴费时间：" + DateFormatUtils.formatDate(invoiceInfo.getDtPay()));
			// The amount is first turned into its String form with String.valueOf, because
			// formatMoney takes a string; "元" is appended after formatting.
			realReceive.setText("缴费金额：" + MoneyFormatUtils.formatMoney(String.valueOf(invoiceInfo.getmRealReceive())) + "元");
		}
		return convertView;
	}
}
