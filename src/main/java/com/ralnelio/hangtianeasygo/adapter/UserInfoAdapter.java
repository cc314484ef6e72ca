/*
 * Feeds a ListView with one row per UserInfo record, building each row from
 * activity_user_info_item and filling six TextViews. The record's detail type decides how fields
 * are labelled and which views are hidden. Telephone rows show number and balance, broadband rows
 * add package and fee, and TV rows also add the set-top box field. For broadband and TV the
 * balance field holds an expiry date, which parseDate rewrites into a year-month-day form.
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
import com.ralnelio.hangtianeasygo.bean.UserInfo;
import com.ralnelio.hangtianeasygo.utils.format.DateFormatUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class UserInfoAdapter extends BaseAdapter {

	/**
	 * Detail type values compared with getVcDetailType. A type matching none of the three is shown
	 * with its raw fields and no labels.
	 */
	private static final String TYPE_TEL = "电话";
	private static final String TYPE_BBN = "宽带";
	private static final String TYPE_TV = "电视";
	private Context context;
	private List<UserInfo> list;

	public UserInfoAdapter(Context context, List<UserInfo> list) {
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
		if (list != null && list.size() > 0) {
			UserInfo userInfo = list.get(position);
			// A new row is inflated on every call and convertView is not reused.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_user_info_item, null);
			TextView packageDetailType = convertView
					.findViewById(R.id.package_detail_type);
			TextView packageBalance = convertView
					.findViewById(R.id.package_balance);
			TextView packageTelNum = convertView
					.findViewById(R.id.package_tel_num);
			TextView packageMemo = convertView
					.findViewById(R.id.package_memo);
			TextView mPackage = convertView
					.findViewById(R.id.package_package);
			TextView packageStbNo = convertView
					.findViewById(R.id.package_stb_no);
			String vcDetailType = userInfo.getVcDetailType();
			String mBalance = userInfo.getmBalance();
			String vcDetailNO = userInfo.getVcDetailNO();
			String vcMemo = userInfo.getVcMemo();
			String vcPackage = userInfo.getPackage();
			String vcStbNo = userInfo.getVcStbNo();
			if (TYPE_TEL.equals(vcDetailType)) {// 判断是否是电话套餐
				vcDetailNO = "电话号码：" + vcDetailNO;
				mBalance = "话费余额：" + mBalance + "元";
				// Telephone rows hide the set-top box, package and memo views, leaving type,
				// number and balance visible.
				packageStbNo.setVisibility(View.GONE);
				mPackage.setVisibility(View.GONE);
				packageMemo.setVisibility(View.GONE);
			} else if (TYPE_BBN.equals(vcDetailType)) {// 判断是否是宽带套餐
				vcDetailNO = "宽带号码：" + vcDetailNO;
				// For broadband the balance field carries an expiry date rather than an amount.
				mBalance = "到期日期：" + parseDate(mBalance);
				vcPackage = "套餐类型：" + vcPackage;
				vcMemo = "费用：" + vcMemo + "元";
				packageStbNo.setVisibility(View.GONE);
			} else if (TYPE_TV.equals(vcDetailType)) {
				vcDetailNO = "智能卡号：" + vcDetailNO;
				mBalance = "到期日期：" + parseDate(mBalance);// 余额相当于到期日期
				vcMemo = "用户账号：" + vcMemo;
				vcPackage = "资费名称：" + vcPackage;
				vcStbNo = "机顶盒号：" + vcStbNo;
			}
			packageDetailType.setText("类型：" + vcDetailType);
			packageStbNo.setText(vcStbNo);
			packageBalance.setText(mBalance);
			packageTelNum.setText(vcDetailNO);
			packageMemo.setText(vcMemo);
			mPackage.setText(vcPackage);
		}
		return convertView;
	}

	/**
	 * Returns the input unchanged unless it is exactly four, two and two digits joined by hyphens.
	 * Matching input is re-emitted with the same digits and 年, 月 and 日 separators. A
	 * ParseException yields an empty string.
	 */
	private String parseDate(String dateString) {
		String requiredDate = "";
		date: {
			if (!dateString.matches("\\d{4}-\\d{2}-\\d{2}")) {
				return dateString;
			}
			try {
				Date date = DateFormatUtils.parseDate(dateString, "yyyy-MM-dd");
				requiredDate = DateFormatUtils.formatDate(date, "yyyy年MM月dd日");
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return requiredDate;
	}

}
