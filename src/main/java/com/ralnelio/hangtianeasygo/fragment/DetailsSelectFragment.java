/*
 * Lists the current month and the five before it as six tappable entries and opens
 * DetailsMonthActivity for the chosen one. onCreateView gathers the six layouts, month labels and
 * year labels into parallel arrays, then initialize fills them by stepping a Calendar back one
 * month per entry. onClick turns the tapped layout's tag into an array index and forwards that
 * entry's yyyyMM string together with searchType.
 */
package com.ralnelio.hangtianeasygo.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.DetailsMonthActivity;
import com.ralnelio.hangtianeasygo.utils.format.DateFormatUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 详单查询选择月份的fragment类
 */
@SuppressLint({"NewApi","ValidFragment"})
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class DetailsSelectFragment extends Fragment implements OnClickListener{

	// SIZE sets the length of every array, while initialize loops to a literal 6, so the two must
	// stay equal.
	private static final int SIZE=6;
	private View [] monthLayouts=new View [SIZE];//月份的布局
	private TextView [] monthTvs=new TextView[SIZE];//月份的TextView
	private TextView [] yearTvs=new TextView[SIZE];//年份的TextView
	private String [] months=new String[SIZE];//月份
	// The Calendar is kept across calls; initialize resets it to now before stepping back, so each
	// new view starts from the current month.
	private Calendar calender=Calendar.getInstance();//日历
	private String searchType;//详单类型

	public DetailsSelectFragment() {
		super();
	}
	// searchType is passed unchanged to DetailsMonthActivity. It is kept in the arguments, which
	// the framework hands back to a restored fragment; with the no-arg constructor alone it stays
	// null.
	public DetailsSelectFragment(String searchType) {
		super();
		Bundle args=new Bundle();
		args.putString("searchType",searchType);
		setArguments(args);
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onAttach runs before onCreateView and any click, so searchType is already read when
		// onClick forwards it.
		if(getArguments()!=null){
			searchType=getArguments().getString("searchType");
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view=inflater.inflate(R.layout.tele_details_select_month,container,false);
		// Index i refers to the same entry in all three arrays; index 0 is the current month.
		monthLayouts[0]=view.findViewById(R.id.select_month_layout_1);
		monthLayouts[1]=view.findViewById(R.id.select_month_layout_2);
		monthLayouts[2]=view.findViewById(R.id.select_month_layout_3);
		monthLayouts[3]=view.findViewById(R.id.select_month_layout_4);
		monthLayouts[4]=view.findViewById(R.id.select_month_layout_5);
		monthLayouts[5]=view.findViewById(R.id.select_month_layout_6);

		monthTvs[0]=view.findViewById(R.id.select_month_item_1);
		monthTvs[1]=view.findViewById(R.id.select_month_item_2);
		monthTvs[2]=view.findViewById(R.id.select_month_item_3);
		monthTvs[3]=view.findViewById(R.id.select_month_item_4);
		monthTvs[4]=view.findViewById(R.id.select_month_item_5);
		monthTvs[5]=view.findViewById(R.id.select_month_item_6);

		yearTvs[0]=view.findViewById(R.id.select_year_item_1);
		yearTvs[1]=view.findViewById(R.id.select_year_item_2);
		yearTvs[2]=view.findViewById(R.id.select_year_item_3);
		yearTvs[3]=view.findViewById(R.id.select_year_item_4);
		yearTvs[4]=view.findViewById(R.id.select_year_item_5);
		yearTvs[5]=view.findViewById(R.id.select_year_item_6);
		initialize();
		return view;
	}
	/**
	 * 加载并设置月份
	 */
	private void initialize(){
		calender.setTime(new Date());
		for(int i=0;i<6;i++){
			monthLayouts[i].setOnClickListener(this);
			if(i!=0){
				// The first pass keeps the current month and each later pass steps back one;
				// starting in January, index 1 is December of the previous year.
				calender.add(Calendar.MONTH,-1);
			}
			// Pinning the day to the 1st before formatting means each later month step starts from
			// day 1, so no day clamping affects the year or month produced.
			calender.set(Calendar.DAY_OF_MONTH,calender.getActualMinimum(Calendar.DAY_OF_MONTH));//将当期日期设置为每月1日
			// months keeps the yyyyMM value sent on click, while the two labels show the same date
			// as year and month text.
			months[i]=DateFormatUtils.formatDate(calender.getTime(),"yyyyMM");
			yearTvs[i].setText(DateFormatUtils.formatDate(calender.getTime(),"yyyy年"));
			monthTvs[i].setText(DateFormatUtils.formatDate(calender.getTime(),"M月"));
		}
	}
	@Override
	public void onClick(View v) {
		Intent intent=new Intent(getActivity(),DetailsMonthActivity.class);
		// Each month layout must carry a tag from 1 to 6; tag 1 maps to months[0], the current
		// month, and a missing, non-numeric or out-of-range tag throws here or on the array
		// access.
		int index=Integer.parseInt(v.getTag().toString())-1;//tag从1到6，所以减去1

        intent.putExtra("searchType",searchType);
        intent.putExtra("month",months[index]);
		startActivity(intent);
	}
}
