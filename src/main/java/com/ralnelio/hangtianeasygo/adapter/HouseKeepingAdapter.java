/*
 * Lists housekeeping service providers (HouseKeeping) as rows with name, phone, service type,
 * short description and a validity state. getView inflates a new row for each item, labels each
 * field, and colours the state blue when the record is valid and gray otherwise. Each row also has
 * a call icon that dials the provider's number and a "more" area that opens
 * HouseKeepingDetailActivity with the full record.
 */
package com.ralnelio.hangtianeasygo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.HouseKeepingDetailActivity;
import com.ralnelio.hangtianeasygo.bean.HouseKeeping;

import java.util.List;

/**
 * 
 * @ClassName: HouseKeepingAdapter
 * @Description: 适配器: 家政服务
 * 
 */
public class HouseKeepingAdapter extends BaseAdapter {

	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 数据源
	 */
	private List<HouseKeeping> list;

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param list
	 */
	public HouseKeepingAdapter(Context context, List<HouseKeeping> list) {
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
		// A new row is inflated on every call; with an empty list the incoming convertView is
		// returned unchanged.
		if (null != this.list && this.list.size() > 0) {
			final HouseKeeping houseKeeping = this.list.get(position);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.activity_house_keeping_item, null);
			TextView name = convertView.findViewById(R.id.house_keeping_item_name);
			TextView tel = convertView.findViewById(R.id.house_keeping_item_tel);
			TextView type = convertView.findViewById(R.id.house_keeping_item_type);
			TextView status = convertView.findViewById(R.id.house_keeping_item_status);
			TextView memo = convertView.findViewById(R.id.house_keeping_item_memo);
			ImageView call = convertView.findViewById(R.id.house_keeping_item_call);
			LinearLayout more = convertView.findViewById(R.id.house_keeping_item_more);

			// Each value is prefixed with its Chinese label by string concatenation, so a null
			// field is shown as the text "null".
			name.setText("姓名：" + houseKeeping.getVcRegister());
			tel.setText("联系方式：" + houseKeeping.getVcTelNo());
			type.setText("服务类型：" + houseKeeping.getVcType());
			memo.setText("服务简介：" + houseKeeping.getVcBriefIntro());
			// isbValid chooses both the text and its colour: true gives "信息有效" in blue, false
			// gives "信息失效" in gray.
			if(houseKeeping.isbValid()) {
				status.setText("信息有效");
				status.setTextColor(Color.BLUE);
			} else {
				status.setText("信息失效");
				status.setTextColor(Color.GRAY);
			}
			// 拨打电话
			call.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The phone number shown in the row is the one dialed; ACTION_CALL places the
					// call directly and needs the CALL_PHONE permission.
					Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + houseKeeping.getVcTelNo()));
					context.startActivity(intent);
				}
			});
			// 详细信息
			more.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, HouseKeepingDetailActivity.class);
					// The record is sent as the "houseKeeping" extra, so HouseKeeping must be
					// Serializable or Parcelable.
					intent.putExtra("houseKeeping", houseKeeping);
					context.startActivity(intent);
				}
			});
		}
		return convertView;
	}
}
