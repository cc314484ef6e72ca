/*
 * Shows a paged list of bill detail records for a single day or a whole month, fetched on worker
 * threads and appended to a list view. onCreate reads the month, date and search type from the
 * launching intent, chooses day mode when a date not later than now is given and month mode
 * otherwise, and starts the first load. Each LoadDataThread stores the HTTP response in result and
 * posts a message whose what is INIT or ADD and whose arg1 is the search mode.
 * httpHandlerResultData then parses the records, appends them to dataList and remembers the last
 * one. Pulling to load more repeats the same query, starting from that last record's begin time.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.adapter.DetailsMonthAdapter;
import com.ralnelio.hangtianeasygo.bean.TelBillDetail;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.format.DateFormatUtils;
import com.ralnelio.hangtianeasygo.view.xlist.XListView;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DetailsMonthActivity extends BaseActivity {

	/**
	 * TEL and BBN are compared with searchType to choose between telDetailLog and bbnDetailLog;
	 * any other search type sends no request in run.
	 */
	private static final String TEL = "电话";

	private static final String BBN = "上网";

	private String month;

	private TextView title;

	private View topLeft;

	private XListView mlistView;

	private DetailsMonthAdapter teleDetailsMonthAdapter;

	/**
	 * ADD and INIT reuse the values 0 and 1 of SEARCH_DATE and SEARCH_MONTH, but they travel in
	 * different message fields (what and arg1), so they never clash.
	 */
	private static final int ADD = 0;

	private static final int INIT = 1;

	private static final int SEARCH_DATE = 0;

	private static final int SEARCH_MONTH = 1;

	/**
	 * Holds every page received so far; the adapter built on the first non-empty INIT reply wraps
	 * this same list, so later pages show up after notifyDataSetChanged.
	 */
	private List<TelBillDetail> dataList = new ArrayList<TelBillDetail>();

	private Date date;

	private String searchType;

	/**
	 * Last record of the latest non-empty page; its begin time is the cursor for the next ADD
	 * request, and an empty page leaves it unchanged.
	 */
	private TelBillDetail lastTelBillDetail;

	/**
	 * Set in onCreate and reused by onLoadMore, so extra pages are fetched with the same query as
	 * the first one.
	 */
	private int searchFlag;

	private TextView sameMonthTv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tele_details_select_month_item);

		Intent intent = getIntent();

		month = intent.getStringExtra("month");

		date = (Date) intent.getSerializableExtra("date");

		searchType = intent.getStringExtra("searchType");

		topLeft = findViewById(R.id.topbar_left_img);
		title = findViewById(R.id.title);
		mlistView = findViewById(R.id.mlistview);
		sameMonthTv = findViewById(R.id.same_month);

		title.setText(searchType + "详单");
		
		topLeft.setVisibility(View.VISIBLE);
		title.setVisibility(View.VISIBLE);
		
		topLeft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DetailsMonthActivity.this.finish();
			}
		});

		Calendar instance = Calendar.getInstance();

		if (date != null)
			instance.setTime(date);

		// Day mode needs a date that is not after the current instant; a future date falls through
		// to month mode, and with no month as well nothing is loaded.
		if (date != null && instance.compareTo(Calendar.getInstance()) <= 0) {
			searchFlag = SEARCH_DATE;
			sameMonthTv.setText("您"
					+ DateFormatUtils.formatDate(date, "yyyy年MM月dd日")
					+ "的" + searchType + "详单如下:");
			new Thread(new LoadDataThread(INIT, SEARCH_DATE)).start();

		} else if (month != null) {

			try {
				searchFlag = SEARCH_MONTH;
				// month must be in yyyyMM form, e.g. "202403" is shown as 2024年3月; on a parse
				// failure the trace is printed and no load starts.
				Date parseDate = DateFormatUtils.parseDate(month, "yyyyMM");
				sameMonthTv.setText("您"
						+ DateFormatUtils.formatDate(parseDate, "yyyy年M月")
						+ "的" + searchType + "详单如下:");
				new Thread(new LoadDataThread(INIT, SEARCH_MONTH)).start();
			} catch (ParseException e) {
				e.printStackTrace();
			}

		}

		// Only load-more is enabled, which is why onRefresh is left empty.
		mlistView.setPullLoadEnable(true);
		mlistView.setPullRefreshEnable(false);
		
		mlistView.setXListViewListener(xListViewListener );

	}
	
	private XListView.IXListViewListener xListViewListener = new XListView.IXListViewListener() {

		@Override
		public void onRefresh() {

		}

		@Override
		public void onLoadMore() {
			new Thread(new LoadDataThread(ADD, searchFlag)).start();
		}
	};

	private class LoadDataThread implements Runnable {

		private int what;
		private int arg1;

		public LoadDataThread(int what , int arg1) {
			this.what = what;
			this.arg1 = arg1;
		}

		@Override
		public void run() {
			
			@SuppressWarnings("unused")
			String postDate = null , completeDt = null , beginDate = null;
			
			// For ADD, beginDate is the previous page's last begin time in formatDate's default
			// pattern; INIT, or ADD before any record arrived, leaves it null so the first page is
			// requested.
			switch (what) {
				case ADD:
					if(lastTelBillDetail != null)
						beginDate = DateFormatUtils.formatDate(lastTelBillDetail.getDtBegin());
					break;
				case INIT:
					break;
			}
			
			switch (arg1) {
				case SEARCH_DATE:
					// A date of 5 March 2024 gives postDate "202403" and completeDt "2024-03-05";
					// month mode instead sends the raw month extra and no day.
					postDate = DateFormatUtils.formatDate(date , "yyyyMM");
					completeDt = DateFormatUtils.formatDate(date, "yyyy-MM-dd");
					
					if(TEL.equals(searchType)){
						result = HttpDataService.telDetailLog(postDate , completeDt, beginDate);
					}else if(BBN.equals(searchType)){
						result = HttpDataService.bbnDetailLog(postDate , completeDt, beginDate);
					}
					
					break;
				case SEARCH_MONTH:
					if(TEL.equals(searchType)){
						result = HttpDataService.telDetailLog(month , null, beginDate);
					}else if(BBN.equals(searchType)){
						result = HttpDataService.bbnDetailLog(month , null, beginDate);
					}
					break;
			}
			// The message carries only the two codes; the response itself travels through result,
			// which is written before the message is sent.
			Message msg = httpHandler.obtainMessage();
			msg.what = what;
			msg.arg1 = arg1;
			msg.sendToTarget();
		}

	}

	@Override
	protected void httpHandlerResultData(Message msg) {

		// A missing "result" entry is reported as a network failure; nothing is appended and the
		// cursor stays where it was.
		JSONObject jsonObject = result.get("result");
		if (jsonObject == null) {
			Toast.makeText(DetailsMonthActivity.this, "网络连接异常", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		JSONArray optJSONArray = jsonObject.optJSONArray("objects");
		List<TelBillDetail> billDetails = GsonHandler.getGson().fromJson(
				optJSONArray.toString(), new TypeToken<List<TelBillDetail>>() {
				}.getType());
		
		dataList.addAll(billDetails);
		
		System.out.println(billDetails.size());

		// An empty page turns off further loading; otherwise its last element becomes the cursor.
		if (billDetails.size() == 0) {
			mlistView.setPullLoadEnable(false);
		} else {
			lastTelBillDetail = billDetails.get(billDetails.size() - 1);
		}
		
		System.out.println(lastTelBillDetail);
		
		switch (msg.what) {
		case ADD:
			teleDetailsMonthAdapter.notifyDataSetChanged();
			break;
		case INIT:
			// An empty first page shows a toast and leaves the list without an adapter.
			if(dataList.isEmpty()){
				Toast.makeText(DetailsMonthActivity.this, "没有查到相关信息", Toast.LENGTH_SHORT).show();
				return;
			}
			teleDetailsMonthAdapter = new DetailsMonthAdapter(DetailsMonthActivity.this, R.layout.details_month_item, dataList);
			mlistView.setAdapter(teleDetailsMonthAdapter);
			break;
		}
	}
}
