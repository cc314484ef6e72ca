/*
 * Shows one row per map entry, the key as the bill type and the value followed by 元 as the fare.
 * The map travels through the fragment arguments and is read back in onCreateView; addView then
 * inflates a fresh row for each entry into the add_history_content container, in the map's own
 * iteration order.
 */
package com.ralnelio.hangtianeasygo.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralnelio.hangtianeasygo.R;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

/**
 * 历史月账单的fragment类
 */
@SuppressLint({"NewApi","ValidFragment"})
public class HistoryMonthBillFragment extends Fragment {

	private Map<String,String> map;
	private LinearLayout addContent;
	private View historyMonthBillItem;// 账单条目布局
	private TextView historyMonthBillType;
	private TextView historyMonthBillFare;

	// Used by the framework when it restores the fragment; map then comes back from the arguments.
	public HistoryMonthBillFragment() {
		super();
	}

	// map must be non-null because onCreateView iterates it. It is kept in the arguments so that
	// a restored fragment shows the same rows.
	public HistoryMonthBillFragment(Map<String, String> map) {
		super();
		Bundle args=new Bundle();
		args.putSerializable("map",(Serializable) map);
		setArguments(args);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Arguments are absent when only the no-arg constructor ran, and this line would then
		// throw.
		map=(Map<String, String>) getArguments().getSerializable("map");
		View view=inflater.inflate(R.layout.activity_history_month_bill_fragment,container,false);
		addContent = view.findViewById(R.id.add_history_content);
		addView();
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private void addView(){
		Iterator<Map.Entry<String,String>> it=map.entrySet().iterator();
		while(it.hasNext()){
			// initLayout must run on every pass: it inflates a new row and repoints the shared
			// fields to it, so each entry gets its own row view.
			initLayout();
			Map.Entry<String,String> entry=it.next();
			historyMonthBillType.setText(entry.getKey());
			// For example a value of 12.50 is shown as 12.50元.
			historyMonthBillFare.setText(entry.getValue()+"元");
			addContent.addView(historyMonthBillItem);
		}
	}

	/** 初始化LayoutInflater */
	@SuppressLint("InflateParams")
	public void initLayout() {
		// With a null root the row's own root layout attributes are not applied; addView then
		// gives it the container's default layout params.
		historyMonthBillItem = LayoutInflater.from(getActivity()).inflate(R.layout.history_month_bill_item, null);
		historyMonthBillType=historyMonthBillItem.findViewById(R.id.history_month_bill_type);
		historyMonthBillFare=historyMonthBillItem.findViewById(R.id.history_month_bill_fare);
	}
}
