/*
 * Shows a month of call bill records (TelBillDetail) in a list, one row per record, using the
 * layout id given to the constructor. For each row, getView inflates a new view and fills in the
 * start time, the day of month, the weekday from getWeekOfDate, the talk duration and the fee.
 * Records that carry an account number get a different layout state: fee, number and call
 * direction are hidden and the end time is shown instead. The list is kept by reference and also
 * handed to ArrayAdapter, so getCount and getItem always read the caller's current list.
 */
package com.ralnelio.hangtianeasygo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.bean.TelBillDetail;
import com.ralnelio.hangtianeasygo.utils.format.DateFormatUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 
 * @ClassName: DetailsMonthAdapter
 * @Description: 适配器：明细查询
 * 
 */
public class DetailsMonthAdapter extends ArrayAdapter<TelBillDetail> {
	/**
	 * 上下文
	 */
	private Context mContext;
	/**
	 * 布局id
	 */
	private int resource;
	/**
	 * 数据源
	 */
	private List<TelBillDetail> list;
	/**
	 * 主叫
	 */
	private static final String CALL_TYPE_STRING = "主叫";

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param resource
	 * @param list
	 */
	public DetailsMonthAdapter(Context context, int resource,
			List<TelBillDetail> list) {

		// The same list reference goes to ArrayAdapter and to the field below, so both views of
		// the data stay the same list.
		super(context, resource, list);
		this.mContext = context;
		this.resource = resource;
		this.list = list;
	}

	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public TelBillDetail getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A new row is inflated on every call rather than reusing convertView, so no state from an
	 * earlier record can leak into this row. With an empty list nothing is inflated and the
	 * incoming convertView is returned as is.
	 */
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null != this.list && this.list.size() > 0) {
			final TelBillDetail telBillDetail = this.list.get(position);
			convertView = LayoutInflater.from(this.mContext).inflate(
					this.resource, null);
			Date date = telBillDetail.getDtBegin();
			TextView fee = convertView
					.findViewById(R.id.details_month_fee);
			TextView tel_status = convertView
					.findViewById(R.id.details_month_tel_status);
			TextView day = convertView
					.findViewById(R.id.details_month_day);
			TextView day_week = convertView
					.findViewById(R.id.details_month_week);
			TextView date_day = convertView
					.findViewById(R.id.details_month_date);
			TextView tel_num = convertView
					.findViewById(R.id.details_month_tel_num);
			TextView talk_time = convertView
					.findViewById(R.id.details_month_talk_time);
			TextView date_end = convertView
					.findViewById(R.id.details_month_date_end);

			day_week.setText(getWeekOfDate(date));
			date_day.setText(DateFormatUtils.formatDate(date, "MM月dd日 HH:mm:ss"));
			fee.setText("费用:" + telBillDetail.getmTotal() + "元");
			// Pattern "d" gives the day of month without a leading zero, for example 5 for the
			// fifth.
			day.setText(DateFormatUtils.formatDate(date, "d"));
			talk_time.setText(telBillDetail.getVcHhnnss());
			// A non-null account number switches the row to the start/end time form; otherwise it
			// shows the fee plus the call direction and the other party's number.
			if (null != telBillDetail.getVcAccNo()) {
				fee.setVisibility(View.GONE);
				tel_num.setVisibility(View.GONE);
				tel_status.setVisibility(View.GONE);
				date_end.setVisibility(View.VISIBLE);
				date_end.setText(DateFormatUtils.formatDate(telBillDetail.getDtEnd(),
						"MM月dd日 HH:mm:ss"));
			} else {
				// Only an exact match with "主叫" counts as an outgoing call and shows the called
				// number; any other state, including null, is shown as incoming in red with the
				// caller's number.
				if (CALL_TYPE_STRING.equals(telBillDetail.getVcState())) {
					tel_status.setTextColor(Color.GRAY);
					tel_status.setText("主叫");
					tel_num.setText(telBillDetail.getVcCalled());
				} else {
					tel_status.setTextColor(Color.RED);
					tel_status.setText("被叫");
					tel_num.setText(telBillDetail.getVcCaller());
				}
			}
		}
		return convertView;
	}

	/**
	 * Maps a date to its Chinese weekday name; a null date falls back to the weekday of the
	 * current time.
	 */
	private String getWeekOfDate(Date date) {
		String ret = "";
		String[] weekDays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
		Calendar cal = Calendar.getInstance();
		if (date != null) {
			cal.setTime(date);
		}
		// Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives an
		// index 0 to 6 into weekDays; for a Monday, 2 - 1 = 1 gives "星期一".
		int week_index = cal.get(Calendar.DAY_OF_WEEK) - 1;
		// Clamping keeps the array index from going below zero.
		if (week_index < 0) {
			week_index = 0;
		}
		ret = weekDays[week_index];
		return ret;
	}
}
