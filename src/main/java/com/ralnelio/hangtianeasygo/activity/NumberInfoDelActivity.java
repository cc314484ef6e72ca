/*
 * Shows the user's bound phone, broadband and TV numbers as checkboxes and unbinds the ones the
 * user ticks. The first LoadDataThread fetches the bindings, and httpHandlerResultData parses each
 * list that is present. For each list, initializeViews builds a section with a header checkbox and
 * one checkbox per number, and records the item boxes in checkMap. The header and item listeners
 * keep each section's select-all state in step. Submit starts a second LoadDataThread that turns
 * each type's ticked boxes into a comma-separated string through getUnBindNumber and sends them
 * with unBindUserInfo, and a reply with nRes of 1 closes the screen.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.bean.TeleInfo;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@ViewInject(R.layout.activity_number_info_del)
public class NumberInfoDelActivity extends BaseActivity {
	/**
	 * Request codes carried in Message.what, so the handler can tell the fetch reply from the
	 * unbind reply.
	 */
	private static final int GET_BIND_NO = 0;
	private static final int UN_BIND_NO = 1;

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
				new Thread(new LoadDataThread(UN_BIND_NO)).start();
			}
		});
		new Thread(new LoadDataThread(GET_BIND_NO)).start();
	}

	/**
	 * Maps each type label to the item checkboxes of its section. It is filled only for types
	 * whose list arrived, and getUnBindNumber relies on that to return null.
	 */
	private Map<String, List<CheckBox>> checkMap = new HashMap<String, List<CheckBox>>();

	@SuppressLint("InflateParams")
	private void initializeViews(final String type, List<TeleInfo> list) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.activity_number_info_del_item,
				null);
		final CheckBox typeCheckBox = view
				.findViewById(R.id.number_info_item_check);
		if ("电视".equals(type))
			typeCheckBox.setText("智能卡号");
		else
			typeCheckBox.setText(type + "号码");
		// The header acts as select-all: clicking it sets every item in the section to the
		// header's new state. With an empty list nothing changes.
		typeCheckBox.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				boolean isChecked = ((CheckBox) view).isChecked();
				List<CheckBox> checkList = checkMap.get(type);
				for (CheckBox checkBox : checkList) {
					checkBox.setChecked(isChecked);
				}
			}
		});
		List<CheckBox> checkList = new ArrayList<CheckBox>();
		LinearLayout layout = view
				.findViewById(R.id.number_info_item_group);
		CheckBox checkBox;
		for (TeleInfo teleInfo : list) {
			checkBox = new CheckBox(this);
			checkBox.setTextColor(Color.BLACK);
			checkBox.setText(teleInfo.getVcDetailNo());
			// Recomputes the header after each item click. The header is ticked only when every
			// item in the section is ticked, and cleared as soon as one is not.
			checkBox.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					List<CheckBox> temp = checkMap.get(type);
					for (CheckBox checkBox : temp) {
						if (!checkBox.isChecked()) {
							typeCheckBox.setChecked(false);
							return;
						}
					}
					typeCheckBox.setChecked(true);
				}
			});
			checkList.add(checkBox);
			layout.addView(checkBox);
		}
		// Stored after the loop and before any click can reach the listeners that read it.
		checkMap.put(type, checkList);
		mainLayout.addView(view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected void httpHandlerResultData(Message msg) {
		// A missing result object is reported as a network failure for both request codes.
		JSONObject temp = result.get("result");
		if (temp == null) {
			Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
			return;
		}
		switch (msg.what) {
		case GET_BIND_NO:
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
			// Each list is optional. A reply lacking one leaves that type out of checkMap and off
			// the screen.
			data = temp.optJSONArray("dtvNoList");
			if (data != null) {
				tvList = GsonHandler.getGson().fromJson(data.toString(),
						new TypeToken<List<TeleInfo>>() {
						}.getType());
				initializeViews("电视", tvList);
			}
			break;
		case UN_BIND_NO:
			Toast.makeText(this, temp.optString("vcRes"), Toast.LENGTH_SHORT).show();
			// Only an explicit nRes of 1 closes the screen, because optInt yields 0 when the key
			// is absent.
			if (1 == temp.optInt("nRes")) {
				finish();
			}
			break;
		}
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
			case UN_BIND_NO:
				// Each argument is null for a type with no section, or an empty string when that
				// section has nothing ticked.
				result = HttpDataService.unBindUserInfo(getUnBindNumber("电话"),
						getUnBindNumber("宽带"), getUnBindNumber("电视"));
				break;
			}
			Message msg = httpHandler.obtainMessage();
			msg.what = what;
			msg.sendToTarget();
		}
	}

	/**
	 * Joins the trimmed text of the ticked boxes for one type. Example: boxes "111", "222" and
	 * "333" with the first and third ticked give "111,333".
	 */
	private String getUnBindNumber(String type) {
		if (checkMap.get(type) == null)
			return null;
		List<CheckBox> checkList = checkMap.get(type);
		List<String> list = new ArrayList<String>();
		for (CheckBox checkBox : checkList) {
			if (checkBox.isChecked())
				list.add(checkBox.getText().toString().trim());
		}
		// comma-separated list of the checked numbers
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < list.size(); ++i) {
			sb.append(list.get(i));
			// The comma goes only between items, so a single tick yields "222" with no trailing
			// separator.
			if (i != list.size() - 1)
				sb.append(',');
		}
		return sb.toString();
	}
}
