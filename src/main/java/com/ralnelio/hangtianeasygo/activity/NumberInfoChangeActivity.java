/*
 * Shows the user's bound phone, broadband and TV numbers and lets them choose one active number
 * per type. On create, a LoadDataThread fetches the bindings, and httpHandlerResultData parses
 * each list that is present with Gson and builds one radio group per type through initializeViews.
 * map holds the chosen number keyed by type label; it is filled from entries marked valid and
 * updated on each selection. The submit button starts a second LoadDataThread that sends map's
 * three values with setBindNo, and a reply with nRes of 1 closes the screen.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.bean.TeleInfo;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@ViewInject(R.layout.activity_number_info)
public class NumberInfoChangeActivity extends BaseActivity {
	/**
	 * Request codes carried in Message.what, so the handler knows which reply it is reading.
	 */
	private static final int GET_BIND_NO = 0;
	private static final int SET_BIND_NO = 1;

	@ViewInject(R.id.topbar_left_img)
	private View topLeft;
	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.number_info_main_layout)
	private LinearLayout mainLayout;
	@ViewInject(R.id.number_info_submit)
	private Button submitButton;

	private List<TeleInfo> telList;
	private List<TeleInfo> bbnList;
	private List<TeleInfo> tvList;
	/**
	 * Keys are the labels "电话", "宽带" and "电视". A type whose list never arrived has no key, so its
	 * value is sent as null.
	 */
	private Map<String,String> map = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		title.setText("账号信息");
		title.setVisibility(View.VISIBLE);
		topLeft.setVisibility(View.VISIBLE);
		topLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		submitButton.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				new Thread(new LoadDataThread(SET_BIND_NO)).start();
			}
		});
		new Thread(new LoadDataThread(GET_BIND_NO)).start();
	}

	@SuppressLint("InflateParams")
	private void initializeViews(final String type, List<TeleInfo> list) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.activity_number_info_item, null);
		TextView name = view.findViewById(R.id.number_info_item_text);
		if ("电视".equals(type))
			name.setText("智能卡号");
		else
			name.setText(type + "号码");

		RadioGroup radioGroup = view.findViewById(R.id.number_info_item_group);
		RadioButton radioButton = null;
		for (TeleInfo teleInfo : list) {
			radioButton = new RadioButton(this);
			radioButton.setTextColor(Color.BLACK);
			radioButton.setText(teleInfo.getVcDetailNo());
			radioGroup.addView(radioButton);
			// If several entries are valid, the last one stays checked in the group and is the one
			// stored in map.
			if (teleInfo.isbValid()){
				radioButton.setChecked(true);
				map.put(type, teleInfo.getVcDetailNo());
			}
		}
		// Registered after the initial checks, so pre-selecting valid entries does not go through
		// this listener; map is set directly above instead.
		radioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Looked up through the activity, which finds the button because the section is
				// attached to mainLayout before any user selection can fire this.
				RadioButton temp = findViewById(checkedId);
				map.put(type, (String) temp.getText());
			}
		});
		mainLayout.addView(view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
	}

	private class LoadDataThread implements Runnable {
		private int what;

		public LoadDataThread(int what) {
			this.what = what;
		}

		public void run() {
			switch (what) {
			case GET_BIND_NO:
				result = HttpDataService.getBindNo();
				break;
			case SET_BIND_NO:
				// Reads map on the worker thread when submit is pressed, so it sends whatever is
				// selected at that moment.
				result = HttpDataService.setBindNo(map.get("电话"), map.get("宽带"), map.get("电视"));
				break;
			}
			Message msg = httpHandler.obtainMessage();
			msg.what = what;
			msg.sendToTarget();
		}
	}

	@Override
	protected void httpHandlerResultData(Message msg) {
		// A missing result object counts as a network failure for both request codes.
		JSONObject temp = result.get("result");
		if (temp == null) {
			Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
			return;
		}
		switch (msg.what) {
		case GET_BIND_NO:
			// Each list is optional. For example, a reply without dtvNoList builds only the phone
			// and broadband sections.
			JSONArray data = temp.optJSONArray("telNoList");
			if (data != null) {
				telList = GsonHandler.getGson().fromJson(data.toString(),
						new TypeToken<List<TeleInfo>>() {
						}.getType());
				initializeViews("电话", telList);
			}
			data = temp.optJSONArray("accNoList");
			if (data != null) {
				bbnList = GsonHandler.getGson().fromJson(data.toString(),
						new TypeToken<List<TeleInfo>>() {
						}.getType());
				initializeViews("宽带", bbnList);
			}
			data = temp.optJSONArray("dtvNoList");
			if (data != null) {
				tvList = GsonHandler.getGson().fromJson(data.toString(),
						new TypeToken<List<TeleInfo>>() {
						}.getType());
				initializeViews("电视", tvList);
			}
			break;
		case SET_BIND_NO:
			Toast.makeText(this, temp.optString("vcRes"), Toast.LENGTH_SHORT).show();
			if (1 == temp.optInt("nRes")) {
				finish();
			}
			break;
		}
	}
}
