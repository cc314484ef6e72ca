/*
 * Shows the bills for the six months before the current one, each as a page in a ViewPager with a
 * row of six month tabs and a sliding underline. initialize computes each month's label and yyyyMM
 * period, then starts a LoadDataThread for index 0. Each thread stores its response in
 * result[what] and posts a message whose what is that index. The handler, on the main thread,
 * checks the status, turns the "objects" entries into a fragment and only then starts the next
 * index, so the six requests run strictly one after another. After index 5 is handled,
 * initViewPager attaches the pages; a session timeout sends the user to login, and an "error"
 * status shows a confirm dialog that stops the chain.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.ConfirmInterface;
import com.ralnelio.hangtianeasygo.adapter.FragmentAdapter;
import com.ralnelio.hangtianeasygo.fragment.HistoryMonthBillFragment;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.format.DateFormatUtils;
import com.ralnelio.hangtianeasygo.view.DialogShow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryMonthActivity extends FragmentActivity{
	/**
	 * Shared cursor: initialize moves it back one month per loop pass, so each pass builds on the
	 * previous one.
	 */
	private Calendar calender = Calendar.getInstance();
	/**
	 * Index 0 is last month and index 5 is six months back; month, year and vcPeriods share this
	 * indexing.
	 */
	private String[] month = new String[6];
	private String[] year = new String[6];
	/**
	 * The yyyyMM period for each index, sent to telFeeBills by LoadDataThread.
	 */
	private String[] vcPeriods = new String[6];
	
	
	/**
	 * 用来存放Fragment的
	 */
	private List<Fragment> mFragmentList = new ArrayList<Fragment>();
	private FragmentAdapter mFragmentAdapter;
	private ViewPager mPageVp;
	/**
	 * Tab的那个引导线
	 */
	private ImageView mTabLineIv;


	/**
	 * Filled by findById; initialize writes the labels, and onPageSelected and resetTextView
	 * recolor them.
	 */
	private TextView[] monthTv = new TextView[6];
	private TextView[] yearTv = new TextView[6];
	private TextView tipTextView;

	/**
	 * Page selected last; onPageScrolled compares it with position to tell which way the underline
	 * is moving.
	 */
	private int currentIndex;
	private int screenWidth;
	private View[] monthLayouts = new View[6];
	private HistoryMonthBillFragment historyMonthBillFragment;

	private AlertDialog confirmDialog;
	private TextView title;
	private View topLeft;


	//结果
	private Map<String, JSONObject>[] result = new Map[6];

	/**
	 * The load chain stops and the pager is built once the next index reaches this value.
	 */
	private static final int SIZE = 6;


	/**
	 * Created on the main thread, so handleMessage runs there; msg.what is the month index whose
	 * response was just stored in result.
	 */
	@SuppressLint("HandlerLeak")
	private Handler httpHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				DialogShow.closeDialog();
				if(result[msg.what] != null && result[msg.what].size() > 0){
					// Only the first value returned by the map's iterator is checked for a status.
					JSONObject data = result[msg.what].values().iterator().next();
					String status = data.optString("status");
					// A timed-out session ends the chain here and goes to login, so no further
					// months load.
					if(status.equals("sessionTimeOut")) {
						logout();
						return ;
					} else if("error".equals(status)) {
						// 异常情况
						confirmAction(data.optString("errorStr"), "去绑定", "下次再说", new ConfirmInterface() {
							@Override
							public void onOkButton() {
								Intent intent = new Intent(HistoryMonthActivity.this, NumberInfoAddActivity.class);
								startActivity(intent);
								finish();
							}

							@Override
							public void onCancelButton() {
								finish();
							}
						});
						return ;
					}
				}
				httpHandlerResultData(msg);
			} catch (Exception e) {
				// Exceptions are only printed; the next load starts only inside
				// httpHandlerResultData, so an exception here also ends the chain.
				e.printStackTrace();
			}
		}
	};

	private void httpHandlerResultData(Message msg) {
		JSONObject rs = result[msg.what].get("result");
		// Returning here starts no further load and never calls initViewPager.
		if(rs == null) {
			Toast.makeText(HistoryMonthActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
			return ;
		}

		// Flattens the keys of every object into one ordered map; a repeated key keeps its first
		// position but takes the later value, e.g. [{"a":"1"},{"a":"2","b":"3"}] gives {a=2, b=3}.
		Map<String, String> map = new LinkedHashMap<String, String>();
		JSONArray objects = result[msg.what].get("result").optJSONArray("objects");
		// 解析成当前界面的列表数据
		for (int i = 0; objects != null && i < objects.length(); i ++) {
			JSONObject thirdMap;
			try {
				thirdMap = objects.getJSONObject(i);
				Iterator<String> it = thirdMap.keys();
				while(it.hasNext()) {
					String thirdKey = it.next();
					String thirdValue = thirdMap.getString(thirdKey);
					map.put(thirdKey, thirdValue);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		historyMonthBillFragment = new HistoryMonthBillFragment(map);
		// Because loads are sequential, fragment k in this list always belongs to month index k.
		mFragmentList.add(historyMonthBillFragment);

		// The received message's index is advanced and reused, e.g. after index 5 it becomes 6 =
		// SIZE, which builds the pager.
		msg.what += 1;
		if(msg.what < SIZE){
			new Thread(new LoadDataThread(msg.what)).start();
		} else {
			initViewPager();
		}
	}
	/**
	 * 强迫用户重新登录
	 */
	protected void logout() {
		Intent main = new Intent();
		main.setClass(this, LoginInActivity.class);
		// Clears the activities above LoginInActivity if one is already in the task.
		main.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(main);
		finish();
	}

	/**
	 * 需要用户确认的弹出框
	 * @param message
	 */
	protected final void confirmAction(String message,String okBady,String concelBady , ConfirmInterface listener){
		// The back key only dismisses, so neither callback runs; returning false still lets the
		// dialog handle the key itself.
		confirmDialog = new AlertDialog.Builder(this).create();// 创建一个对话框
		confirmDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
					confirmDialog.dismiss();
				}
				return false;
			}
		});
		confirmDialog.setCancelable(true);
		confirmDialog.show();
		// The findViewById calls below depend on this layout already being set on the shown
		// dialog.
		confirmDialog.setContentView(R.layout.finish_dialog);

		TextView Message = confirmDialog.findViewById(R.id.confirm_message);
		TextView concelTextView = confirmDialog.findViewById(R.id.cancel_bady);
		TextView okTextView = confirmDialog.findViewById(R.id.ok_bady);

		if(!TextUtils.isEmpty(message)){
			Message.setText(message);
		}
		if(!TextUtils.isEmpty(okBady)){
			okTextView.setText(okBady);

		}
		if(!TextUtils.isEmpty(concelBady)){
			concelTextView.setText(concelBady);
		}
		// A null listener becomes a no-op, so the click handlers can call it without checks.
		final ConfirmInterface callback = listener == null ? new ConfirmInterface() {
			@Override
			public void onOkButton() {
			}
			@Override
			public void onCancelButton() {
			}
		} : listener;
		//取消按钮
		concelTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Dismissed before the callback, which may finish the activity.
				confirmDialog.dismiss();
				callback.onCancelButton();//执行取消按钮回调方法
			}
		});
		okTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				confirmDialog.dismiss();
				callback.onOkButton();//执行确定按钮回调方法
			}
		});
	}

	/**
	 * Runs one blocking request off the main thread; result[what] is written before the message is
	 * posted, so the handler sees it.
	 */
	private class LoadDataThread implements Runnable {
		private int what;

		public LoadDataThread(int what) {
			this.what = what;
		}
		@Override
		public void run() {
			result[what] = HttpDataService.telFeeBills(vcPeriods[what]);

			Message msg = httpHandler.obtainMessage();
			msg.what = this.what;
			msg.sendToTarget();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout. history_month_bill);
		title = findViewById(R.id.title);
		topLeft =findViewById(R.id.topbar_left_img);
		title.setText("历史账单");
		title.setVisibility(View.VISIBLE);
		topLeft.setVisibility(View.VISIBLE);
		topLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				finish();
			}
		});
		initialize();
	}

	private void initialize(){
		// id绑定
		findById();
		// Starting from now and subtracting one month first makes index 0 the previous month.
		calender.setTime(new Date());
		// 获取历史六个月的参数
		for (int i=0; i<6; i++) {
			calender.add(Calendar.MONTH, -1);
			// Moves to the first day of that month, so the month and year read below come from a
			// day that exists in it.
			calender.set(Calendar.DATE, calender.getActualMinimum(Calendar.DATE));
			// If the current month is January, index 0 gives month "1" less one, i.e. December
			// with the previous year's yyyy and yyyyMM.
			month[i] = DateFormatUtils.formatDate(calender.getTime(), "M");
			year[i] = DateFormatUtils.formatDate(calender.getTime(), "yyyy");
			vcPeriods[i] = DateFormatUtils.formatDate(calender.getTime(), "yyyyMM");

			// 初始化历史月份和年份
			monthTv[i].setText(month[i] + " 月");
			yearTv[i].setText(year[i]);
		}
		for (int i=0; i<6; i++) {
			// A final copy per pass, so each tab's listener selects its own page.
			final int item = i;
			monthLayouts[item].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mPageVp.setCurrentItem(item);
				}
			});
		}
		// 首次进入页面初始化
		tipTextView.setText("您" + month[0] + "月的账单如下:");
		// Must run before any scrolling, since onPageScrolled uses screenWidth.
		initTabLineWidth();

		//首次进入加载第一个月数据，第一个月数据加载完了后，继续加载第二个月
		new Thread(new LoadDataThread(0)).start();
	}

	/**
	 * Must run before the initialize loop, which writes to the arrays filled here.
	 */
	private void findById(){
		monthLayouts[0] = findViewById(R.id.history_item_1);
		monthLayouts[1] = findViewById(R.id.history_item_2);
		monthLayouts[2] = findViewById(R.id.history_item_3);
		monthLayouts[3] = findViewById(R.id.history_item_4);
		monthLayouts[4] = findViewById(R.id.history_item_5);
		monthLayouts[5] = findViewById(R.id.history_item_6);

		tipTextView = findViewById(R.id.month_str);
		mPageVp = findViewById(R.id.id_page_vp);

		yearTv[0] = findViewById(R.id.history_year_item_1);
		yearTv[1] = findViewById(R.id.history_year_item_2);
		yearTv[2] = findViewById(R.id.history_year_item_3);
		yearTv[3] = findViewById(R.id.history_year_item_4);
		yearTv[4] = findViewById(R.id.history_year_item_5);
		yearTv[5] = findViewById(R.id.history_year_item_6);

		monthTv[0] = findViewById(R.id.history_month_item_1);
		monthTv[1] = findViewById(R.id.history_month_item_2);
		monthTv[2] = findViewById(R.id.history_month_item_3);
		monthTv[3] = findViewById(R.id.history_month_item_4);
		monthTv[4] = findViewById(R.id.history_month_item_5);
		monthTv[5] = findViewById(R.id.history_month_item_6);

		mTabLineIv = findViewById(R.id.id_tab_line_iv);
	}

	/**
	 * Called only after all six fragments are in mFragmentList.
	 */
	private void initViewPager() {
		mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),
				mFragmentList);
		mPageVp.setAdapter(mFragmentAdapter);
		mPageVp.setCurrentItem(0);
		mPageVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			/**
			 * 当页面状态改变时回调此方法
			 * 
			 * state=0，滑动停止
			 * 
			 * state=1， 已经开始滑动
			 * 
			 * state=2，开始结束后自动滑行。
			 */
			@Override
			public void onPageScrollStateChanged(int state) {

			}

			/**
			 * 当页面滑动时回调此方法，按偏移移动引导线
			 * 
			 * @param position
			 *            当前页面
			 * 
			 * @param positionOffset
			 *            页面的偏移百分率 0.00 -> 0.99
			 */
			@Override
			public void onPageScrolled(int position, float positionOffset,
									   int positionOffsetPixels) {
				// Each tab is screenWidth/6 wide; e.g. width 1080 gives 180, so going 1->2 at
				// offset 0.5 gives 0.5*180+1*180 = 270, and going 1->0 at offset 0.25 gives
				// -(0.75)*180+180 = 45.
				LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams)mTabLineIv.getLayoutParams();
				if (currentIndex==0 && position==0) // 0->1
				{
					lp.leftMargin=(int) (positionOffset*(screenWidth*1.0/6)+currentIndex*(screenWidth/6));
				} else if (currentIndex==1 && position==0) // 1->0
				{
					lp.leftMargin=(int) (-(1-positionOffset)*(screenWidth*1.0/6)+currentIndex*(screenWidth/6));
				} else if (currentIndex==1 && position==1) // 1->2
				{
					lp.leftMargin=(int) (positionOffset*(screenWidth*1.0/6)+currentIndex*(screenWidth/6));
				} else if (currentIndex==2 && position==1) // 2->1
				{
					lp.leftMargin=(int) (-(1-positionOffset)*(screenWidth*1.0/6)+currentIndex*(screenWidth/6));
				}  else if (currentIndex==2 && position==2) // 2->3
				{
					lp.leftMargin=(int) (positionOffset*(screenWidth*1.0/6)+currentIndex*(screenWidth/6));
				} else if (currentIndex==3 && position==2) // 3->2
				{
					lp.leftMargin=(int) (-(1-positionOffset)*(screenWidth*1.0/6)+currentIndex*(screenWidth/6));
				} else if (currentIndex==3 && position==3) // 3->4
				{
					lp.leftMargin=(int) (positionOffset*(screenWidth*1.0/6)+currentIndex*(screenWidth/6));
				} else if (currentIndex==4 && position==3) // 4->3
				{
					lp.leftMargin=(int) (-(1-positionOffset)*(screenWidth*1.0/6)+currentIndex*(screenWidth/6));
				} else if (currentIndex==4 && position==4) // 4->5
				{
					lp.leftMargin=(int) (positionOffset*(screenWidth*1.0/6)+currentIndex*(screenWidth/6));
				} else if (currentIndex==5 && position==4) // 5->4
				{
					lp.leftMargin=(int) (-(1-positionOffset)*(screenWidth*1.0/6)+currentIndex*(screenWidth/6));
				}
				// Pairs not listed above leave the margin unchanged but still reapply it.
				mTabLineIv.setLayoutParams(lp);
			}

			@Override
			public void onPageSelected(int position) {
				// Clears every highlight before marking only the selected month.
				resetTextView();
				switch (position) {
					case 0:
						monthTv[0].setTextColor(Color.parseColor("#0183D1"));
						yearTv[0].setTextColor(Color.parseColor("#0183D1"));
						tipTextView.setText("您"+month[0]+"月的账单如下：");
						break;
					case 1:
						monthTv[1].setTextColor(Color.parseColor("#0183D1"));
						yearTv[1].setTextColor(Color.parseColor("#0183D1"));
						tipTextView.setText("您"+month[1]+"月的账单如下：");
						break;
					case 2:
						monthTv[2].setTextColor(Color.parseColor("#0183D1"));
						yearTv[2].setTextColor(Color.parseColor("#0183D1"));
						tipTextView.setText("您"+month[2]+"月的账单如下：");
						break;
					case 3:
						monthTv[3].setTextColor(Color.parseColor("#0183D1"));
						yearTv[3].setTextColor(Color.parseColor("#0183D1"));
						tipTextView.setText("您"+month[3]+"月的账单如下：");
						break;
					case 4:
						monthTv[4].setTextColor(Color.parseColor("#0183D1"));
						yearTv[4].setTextColor(Color.parseColor("#0183D1"));
						tipTextView.setText("您"+month[4]+"月的账单如下：");
						break;
					case 5:
						monthTv[5].setTextColor(Color.parseColor("#0183D1"));
						yearTv[5].setTextColor(Color.parseColor("#0183D1"));
						tipTextView.setText("您"+month[5]+"月的账单如下：");
						break;
				}
				// Updated last so the next onPageScrolled measures from the newly selected tab.
				currentIndex = position;
			}
		});
	}

	private void initTabLineWidth() {
		DisplayMetrics dpMetrics = new DisplayMetrics();
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
		// Stored here for the underline arithmetic in onPageScrolled.
		screenWidth = dpMetrics.widthPixels;
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabLineIv
				.getLayoutParams();
		// One tab's width, e.g. 1080 / 6 = 180 pixels.
		lp.width = screenWidth / 6;
		mTabLineIv.setLayoutParams(lp);
	}

	/**
	 * 重置颜色
	 */
	private void resetTextView() {

		// Black is the unselected color that onPageSelected overrides for one tab.
		for (int i=0; i<6; i++) {
			monthTv[i].setTextColor(Color.BLACK);
			yearTv[i].setTextColor(Color.BLACK);
		}
	}

}
