/*
 * Shows an account id and its lock state from queryBBNInfo, and toggles that state after a
 * confirmation. onCreate starts an INIT fetch at once, and the confirm dialog's OK starts a SUBMIT
 * request built from the button's current label. Both run on worker threads that set the inherited
 * result field and message httpHandler with what set to the request kind. The button shows the
 * label opposite the displayed status, so its text is the action to request.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.activity.base.ConfirmInterface;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 家长控制
 */
@ViewInject(R.layout.parental_control)
public class ParentalControlActivity extends BaseActivity {
	@ViewInject(R.id.title)
	private TextView title;
	// 标题左侧按钮
	@ViewInject(R.id.topbar_left_img)
	private View topLeft;
	@ViewInject(R.id.parental_control_user_status)
	private TextView userStatusText;
	@ViewInject(R.id.parental_control_user_tel)
	private TextView userTelText;
	@ViewInject(R.id.parental_control_button_change)
	private Button changeButton;

	/**
	 * Last lock flag from the server; true shows the locked status and an unlock button.
	 */
	private boolean bSelfStop;

	/**
	 * Index 0 is the unlock label and index 1 the lock label; INIT handling puts one on the button
	 * and the other in the status text.
	 */
	private String[] controlStatus = { "解锁", "锁定" };

	// 初始化
	private static final int INIT = 0;
	private static final int SUBMIT = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title.setText("家长控制");
		title.setVisibility(View.VISIBLE);
		topLeft.setVisibility(View.VISIBLE);

		topLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ParentalControlActivity.this.finish();
			}
		});

		changeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the OK callback starts the request, and cancel leaves everything as it is.
				confirmAction("", "确定", "取消", new ConfirmInterface() {

					@Override
					public void onOkButton() {
						new Thread(new LoadDataThread(SUBMIT)).start();
					}

					@Override
					public void onCancelButton() {

					}
				});
			}
		});

		// 信息
		new Thread(new LoadDataThread(INIT)).start();
	}

	@Override
	protected void httpHandlerResultData(Message msg) {
		JSONObject resultObject = result.get("result");
		if (resultObject == null) {
			Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
			return;
		}
		switch (msg.what) {
		case INIT:
			JSONArray objects = resultObject.optJSONArray("objects");
			// Only the first entry is used, and a missing or empty array leaves the views
			// unchanged.
			JSONObject bbnInfo = objects == null ? null : objects
					.optJSONObject(0);
			if (bbnInfo == null) {
				break;
			}

			userTelText.setText(bbnInfo.optString("vcUserId"));
			// optBoolean gives false when the key is absent, which shows the unlocked state.
			bSelfStop = bbnInfo.optBoolean("bSelfStop");

			if (bSelfStop) {
				changeButton.setText(controlStatus[0]);
				userStatusText.setText(controlStatus[1]);
			} else {
				changeButton.setText(controlStatus[1]);
				userStatusText.setText(controlStatus[0]);
			}

			break;
		case SUBMIT:
			// The server's message is shown whatever the outcome, and the screen closes only when
			// nRes is 1.
			Toast.makeText(this, resultObject.optString("vcRes"),
					Toast.LENGTH_SHORT).show();
			if (resultObject.optInt("nRes") == 1) {
				ParentalControlActivity.this.finish();
			}
			break;
		default:
			break;
		}
	}

	private class LoadDataThread implements Runnable {

		// 状态
		private int what;

		public LoadDataThread(int what) {
			this.what = what;
		}

		@Override
		public void run() {

			switch (what) {
			// 初始化
			case INIT:
				// 用户信息
				result = HttpDataService.queryBBNInfo();
				break;
			case SUBMIT:
				// 切换锁定状态
				result = HttpDataService.BBNLock(changeButton.getText()
						.toString().trim());
				break;
			default:
				break;
			}
			Message msg = httpHandler.obtainMessage();
			msg.what = what;
			msg.sendToTarget();
		}
	}
}
