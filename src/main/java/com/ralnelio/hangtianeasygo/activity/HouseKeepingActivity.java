/*
 * Lists housekeeping entries of the type passed in the "houseKeepingType" extra, ten per page, in
 * a pull-to-refresh XListView. The first load, pull refresh and load more each run a
 * LoadDataThread that fetches page nPageNo into the inherited result field and posts a message
 * tagged INIT, DO_REFRESH or LOAD_MORE. httpHandlerResultData reads result and uses that tag to
 * decide whether to build a new adapter or extend the existing list. The submit button passes the
 * same type to HouseKeepingSubmitActivity.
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
import com.ralnelio.hangtianeasygo.adapter.HouseKeepingAdapter;
import com.ralnelio.hangtianeasygo.bean.HouseKeeping;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.view.xlist.XListView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 家政服务页
 */
@ViewInject(R.layout.activity_house_keeping)
public class HouseKeepingActivity extends BaseActivity {

	// 当前页码
	private int nPageNo = 1;
	// 每页数量
	private static final String QUERY_COUNT = "10";
	@ViewInject(R.id.house_keeping_list)
	private XListView mlistView;
	private HouseKeepingAdapter houseKeepingAdapter;
	/**
	 * The list the adapter displays; load more appends to it, refresh replaces it.
	 */
	private List<HouseKeeping> houseKeepingLists = new ArrayList<HouseKeeping>();
	/**
	 * These codes travel as msg.what and choose how httpHandlerResultData merges the new page.
	 */
	private static final int INIT = 0;
	private static final int LOAD_MORE = 1;
	private static final int DO_REFRESH = 2;
	@ViewInject(R.id.house_keeping_submit_task)
	private TextView submiTextView;
	/**
	 * Used as the title, as the request filter and as the extra passed on to the submit screen.
	 */
	private String houseKeepingType;
	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.topbar_left_img)
	private View topLeft;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		houseKeepingType = getIntent().getStringExtra("houseKeepingType");
		title.setText(houseKeepingType);
		title.setVisibility(View.VISIBLE);
		topLeft.setVisibility(View.VISIBLE);
		topLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mlistView.setPullLoadEnable(true);
		mlistView.setPullRefreshEnable(true);
		mlistView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// 刷新开启时,初刷页码重新定义为1
				nPageNo = 1;
				// Page 1 is fetched again and the list is replaced when it returns.
				new Thread(new LoadDataThread(DO_REFRESH)).start();
			}
			@Override
			public void onLoadMore() {
				// Advanced before the request; httpHandlerResultData rolls it back if the request
				// fails.
				nPageNo += 1;
				new Thread(new LoadDataThread(LOAD_MORE)).start();
			}
		});
		submiTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HouseKeepingActivity.this,HouseKeepingSubmitActivity.class);
				intent.putExtra("houseKeepingType", houseKeepingType);
				startActivity(intent);
			}
		});
		// The first page loads as INIT, which creates the adapter that LOAD_MORE later needs.
		new Thread(new LoadDataThread(INIT)).start();
	}

	@Override
	protected void httpHandlerResultData(Message msg) {
		JSONObject rs = result.get("result");
		if (msg.what == DO_REFRESH) {
			// The refresh spinner is stopped before the failure check, so it ends even when the
			// request failed.
			mlistView.stopRefresh();
		}
		if (rs == null) {
			// Undoes the increment made in onLoadMore so the same page is requested next time.
			if (msg.what == LOAD_MORE) nPageNo--;
			Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
			return;
		}
		int totalCount = 0;
		JSONArray array = rs.optJSONArray("objects");
		if (array == null) {
			// When "objects" is not an array, its string value is shown as the message.
			Toast.makeText(this, rs.optString("objects"), Toast.LENGTH_SHORT).show();
			return;
		}

		List<HouseKeeping> campList = GsonHandler.getGson().fromJson(array.toString(), new TypeToken<List<HouseKeeping>>() { }.getType());
		// 更新分页信息
		totalCount += campList.size();
		mlistView.setPullLoadEnable(totalCount==Integer.parseInt(QUERY_COUNT));
		//判断加载类型
		switch (msg.what) {
			case INIT:
				houseKeepingLists.addAll(campList);
				houseKeepingAdapter = new HouseKeepingAdapter(this, houseKeepingLists);
				mlistView.setAdapter(houseKeepingAdapter);
				break;
			case LOAD_MORE:
				houseKeepingLists.addAll(campList);
				// Assumes an adapter already made by INIT or DO_REFRESH.
				houseKeepingAdapter.notifyDataSetChanged();
				break;
			case DO_REFRESH:
				// A fresh list and adapter drop every entry loaded before the refresh.
				houseKeepingLists = new ArrayList<HouseKeeping>();
				houseKeepingLists.addAll(campList);
				houseKeepingAdapter = new HouseKeepingAdapter(this, houseKeepingLists);
				mlistView.setAdapter(houseKeepingAdapter);
				break;
			default:
				break;
		}
	}

	// 加载数据线程类
	private class LoadDataThread implements Runnable {
		private int what;

		public LoadDataThread(int what) {
			this.what = what;
		}

		@Override
		public void run() {
			// nPageNo is read when the thread runs, after onRefresh or onLoadMore has set it.
			result = HttpDataService.getHouseKeeping(String.valueOf(nPageNo), QUERY_COUNT,houseKeepingType);
			// The load type becomes msg.what, which httpHandlerResultData switches on.
			Message msg = httpHandler.obtainMessage(what);
			msg.sendToTarget();
		}
	}
}
