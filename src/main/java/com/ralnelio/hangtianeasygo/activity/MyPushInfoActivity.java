/*
 * Shows one switch per push message type and saves the whole set in one request. onCreate shows a
 * progress dialog and fetches the permission list on a background thread. Each reply reaches
 * httpHandlerResultData keyed by GET_PUSH_PERMISSION or SET_PUSH_PERMISSION. Switch changes are
 * written straight into the PushPermission objects held in pushPermissions, and submit sends that
 * list joined with commas.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.bean.PushPermission;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.view.DialogShow;
import com.ralnelio.hangtianeasygo.view.sbutton.SwitchButton;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@ViewInject(R.layout.my_push_info)
public class MyPushInfoActivity extends BaseActivity {

	@ViewInject(R.id.topbar_left_img)
	private View topLeft;
	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.add_form)
	private LinearLayout addForm;
	@ViewInject(R.id.push_info_submit)
	private Button submitButton;

	private static final int GET_PUSH_PERMISSION = 0;
	private static final int SET_PUSH_PERMISSION = 1;

	/**
	 * Stays null until a fetch returns an array. Submit does nothing while it is null.
	 */
	private List<PushPermission> pushPermissions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title.setText("推送信息开关");
		title.setVisibility(View.VISIBLE);
		topLeft.setVisibility(View.VISIBLE);
		topLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (null != pushPermissions) {
					DialogShow.showRoundProcessDialog(MyPushInfoActivity.this);
					// Literal 1 is SET_PUSH_PERMISSION. The worker reads pushPermissions as it
					// stands when the thread runs.
					new Thread(new LoadDataThread(1)).start();
				}
			}
		});
		DialogShow.showRoundProcessDialog(this);
		new Thread(new LoadDataThread(0)).start();
	}

	/**
	 * The PushPermission itself is stored as the switch's tag, so the change listener updates the
	 * same object that sits in pushPermissions.
	 */
	private void addPermissionView(PushPermission pushPermission) {
		View view = LinearLayout.inflate(this, R.layout.my_push_info_item, null);
		TextView textView = view.findViewById(R.id.push_info_item_text);
		SwitchButton switchButton = view.findViewById(R.id.push_info_item_switch);
		textView.setText(pushPermission.getVcMsgType());
		switchButton.setmSwitchOn(pushPermission.getPermission());
		switchButton.setOnChangeListener(onChangeListener);
		switchButton.setTag(pushPermission);
		addForm.addView(view);
	}

	/**
	 * One listener is shared by every row; it finds its record through the switch's tag, so no
	 * per-row listener is needed.
	 */
	private SwitchButton.OnChangeListener onChangeListener = new SwitchButton.OnChangeListener() {
		public void onChange(SwitchButton sb, boolean state) {
			PushPermission pushPermission = (PushPermission) sb.getTag();
			pushPermission.setPermission(state);
			sb.setTag(pushPermission);
		}
	};

	@Override
	protected void httpHandlerResultData(Message msg) {
		JSONObject object = result.get("result");
		if (null == object) {
			Toast.makeText(MyPushInfoActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
			return;
		}
		switch (msg.what) {
		case GET_PUSH_PERMISSION:
			JSONArray array = object.optJSONArray("objects");
			// A reply without an "objects" array leaves the form empty and pushPermissions null,
			// so submit stays inert.
			if (array == null) {
				break;
			}
			pushPermissions = GsonHandler.getGson().fromJson(array.toString(), new TypeToken<List<PushPermission>>() {
			}.getType());
			for (PushPermission pushPermission : pushPermissions) {
				addPermissionView(pushPermission);
			}
			break;
		case SET_PUSH_PERMISSION:
			// The server's vcRes text is always shown. The screen closes only when nRes is 1;
			// otherwise the user can change switches and submit again.
			Toast.makeText(MyPushInfoActivity.this, object.optString("vcRes"), Toast.LENGTH_SHORT).show();
			int nRes = object.optInt("nRes");
			if (1 == nRes) {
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

		@Override
		public void run() {
			switch (what) {
			case GET_PUSH_PERMISSION:
				result = HttpDataService.getPushPermission();
				break;
			case SET_PUSH_PERMISSION:
				// TextUtils.join uses each element's toString, so PushPermission.toString decides
				// the format of the saved list.
				result = HttpDataService.setPushPermission(TextUtils.join(",", pushPermissions));
				break;
			}
			// Only the code is posted. The reply itself travels in the inherited result field,
			// which httpHandlerResultData reads.
			Message msg = httpHandler.obtainMessage();
			msg.what = what;
			msg.sendToTarget();
		}
	}

}
