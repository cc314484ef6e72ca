/*
 * Lists this month's phone charges. On create it requests the bills for the current year and month
 * and labels the screen with the month number. Each key/value pair of each object in the reply's
 * objects array becomes its own row under add_content_layout. A share popup is also built, with a
 * cancel button that dismisses it.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.format.DateFormatUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ViewInject(value = R.layout.month_bill)
public class MonthBillActivity extends BaseActivity
{
	
	@ViewInject(value = R.id.title)
	private TextView title;

	@ViewInject(value = R.id.topbar_left_img)
	private View topLeft;
	
	@ViewInject(value = R.id.same_month)
	private TextView sameMonthTv;
	
	@ViewInject(value = R.id.add_content_layout)
	private LinearLayout addContent;

	private String sameMonth;

	private View monthBillItem;
	private TextView monthBillType;
	private TextView monthBillFare;
	private PopupWindow popupWindow;
	private Button cancelBtn;

	private Calendar calender = Calendar.getInstance();
	
	@SuppressLint("InflateParams")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		title = this.findViewById(R.id.title);
		topLeft = this.findViewById(R.id.topbar_left_img);
		sameMonthTv = this.findViewById(R.id.same_month);
		addContent = this.findViewById(R.id.add_content_layout);
		
		title.setText("当月话费");
		title.setVisibility(View.VISIBLE);
		topLeft.setVisibility(View.VISIBLE);
        //分享弹窗
		View contentView = getLayoutInflater().inflate(R.layout.share, null);
		// Full-screen and focusable, so it takes the screen's input while shown.
		popupWindow = new PopupWindow(contentView,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.animbottom);
		// 实例化一个ColorDrawable颜色为透明
		ColorDrawable dw = new ColorDrawable(0x000000);
		popupWindow.setBackgroundDrawable(dw);
		
		cancelBtn = contentView.findViewById(R.id.cancel);
		cancelBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (popupWindow.isShowing())
				{
					popupWindow
							.dismiss();
				}
			}
		});
		
		topLeft.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		
		new Thread(new LoadDataThread()).start();
		this.initTime();
	}
	
	private void initTime()
	{
		
		calender.setTime(new Date());
		calender.set(Calendar.DAY_OF_MONTH, 1);
		// Pattern M gives the month without a leading zero, for example 3 rather than 03, while
		// the request uses the six-digit yyyyMM form.
		sameMonth = DateFormatUtils.formatDate(new Date(), "M");
		sameMonthTv.setText("您" + sameMonth +"月的话费情况如下:");
	}

	@SuppressLint("InflateParams")
	public void initLayout(){
		monthBillItem = LayoutInflater.from(this).inflate(
				R.layout.month_bill_item, null);

		monthBillType = monthBillItem.findViewById(R.id.month_bill_type);
		monthBillFare = monthBillItem.findViewById(R.id.month_bill_fare);
		
	}
	
	private class LoadDataThread implements Runnable
	{

		@Override
		public void run()
		{
			// Runs off the UI thread and stores the reply in the shared result before messaging
			// httpHandler.
			result = HttpDataService.telFeeBills(DateFormatUtils.formatDate(new Date(), "yyyyMM"));
			Message msg = httpHandler.obtainMessage();
			msg.sendToTarget();
		}
		
	}

	@Override
	protected void httpHandlerResultData(Message msg)
	{
		JSONObject data = result.get("result");
		if(data == null)
		{
			Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT)
			.show();
			return;
		}
		
		JSONArray objects = data.optJSONArray("objects");
		
		// A missing objects array adds no rows; a JSONException stops only the current object, and
		// later objects still render.
		for(int i = 0; objects != null && i < objects.length(); i++) {
			try {
				JSONObject obj = objects.getJSONObject(i);
				@SuppressWarnings("unchecked")
				Iterator<String> it = obj.keys();
				while (it.hasNext()) {
					// Each key becomes one row, for example a key with value 12.5 shows the key
					// and 12.5元.
					String key = it.next(); 
					String value = obj.getString(key);
					// 每个费用项单独一行
					initLayout();
					monthBillType.setText(key);
					monthBillFare.setText(value+"元");
					addContent.addView(monthBillItem);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
}
