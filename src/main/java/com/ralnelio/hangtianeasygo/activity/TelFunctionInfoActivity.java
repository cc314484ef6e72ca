/*
 * Shows and changes one phone line function, chosen by the "functionType" extra: 来电显示 or 电话复机.
 * onCreate starts INIT to load the line number and current status. Confirming the change button
 * starts NEXT, a verification request, and only when its nRes is not -1 does the handler start
 * SAVE. Each LoadDataThread fills the shared result field and posts its request code to
 * httpHandler, where the same functionType picks the branch that reads the reply.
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
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;

import org.json.JSONObject;

@ViewInject(R.layout.tel_function_info)
public class TelFunctionInfoActivity extends BaseActivity {

	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.topbar_left_img)
	private View topLeft;
	@ViewInject(R.id.tel_function_info_function)
	private TextView statusTextView;
	@ViewInject(R.id.tel_function_info_emotion)
	private TextView emotionText;
	@ViewInject(R.id.tel_function_info_button_change)
	private Button changeButton;
	@ViewInject(R.id.tel_function_info_user_tel)
	private TextView vcTelTextView;

	/**
	 * Also used as the screen title, and both the handler and the thread compare it to pick a
	 * flow; any other value sets no hint or button text.
	 */
	private String functionType;

	private static final int INIT = 0, NEXT = 1, SAVE = 2;

	/**
	 * Status taken from the INIT reply in the 来电显示 flow; SAVE sends its opposite.
	 */
	private int nStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		functionType = getIntent().getStringExtra("functionType");
		title.setText(functionType);
		title.setVisibility(View.VISIBLE);
		topLeft.setVisibility(View.VISIBLE);
		topLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		changeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				confirmAction(null, "确定", "取消", new ConfirmInterface() {

					@Override
					public void onOkButton() {
						// The change starts only after the user confirms; cancelling does nothing.
						new Thread(new LoadDataThread(NEXT)).start();
					}

					@Override
					public void onCancelButton() {

					}
				});
			}
		});

		if ("来电显示".equals(functionType)) {
			emotionText.setText(R.string.tel_status_hint);
			changeButton.setText("开通");
		} else if ("电话复机".equals(functionType)) {
			emotionText.setText(R.string.stop_reset_hint);
			changeButton.setText("复机");
		}
		new Thread(new LoadDataThread(INIT)).start();
	}

	@Override
	protected void httpHandlerResultData(Message msg) {
		JSONObject object = result.get("result");
		if (object == null) {
			Toast.makeText(TelFunctionInfoActivity.this, "网络连接异常", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// Both flows read their fields from the reply's objects member.
		JSONObject part = object.optJSONObject("objects");
		if ("来电显示".equals(functionType)) {
			switch (msg.what) {
			case INIT:
				nStatus = part.optInt("nStatus");
				vcTelTextView.setText(part.optString("vcTel"));
				statusTextView.setText(SinoUtils.TelFunctionInfo.getStatus(nStatus));
				break;
			case NEXT:
				// nRes -1 means the check failed and vcRes is shown; any other value continues to
				// SAVE.
				if (part.optInt("nRes") == -1) {
					Toast.makeText(this, part.optString("vcRes"),
							Toast.LENGTH_SHORT).show();
				} else {
					new Thread(new LoadDataThread(SAVE)).start();
				}
				break;
			case SAVE:
				if (part.optInt("nRes") == -1) {
					Toast.makeText(this, part.optString("vcRes"),
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(this, "来电显示开通成功", Toast.LENGTH_SHORT).show();
					// The screen closes once the change succeeds.
					finish();
				}
				break;
			}
		} else if ("电话复机".equals(functionType)) {
			switch (msg.what) {
			case INIT:
				vcTelTextView.setText(part.optString("vcTel"));
				statusTextView.setText(part.optString("vcStatus"));
				break;
			case NEXT:
				if (part.optInt("nRes") == -1) {
					Toast.makeText(this, part.optString("vcRes"),
							Toast.LENGTH_SHORT).show();
				} else {
					new Thread(new LoadDataThread(SAVE)).start();
				}
				break;
			case SAVE:
				if (part.optInt("nRes") == -1) {
					Toast.makeText(this, part.optString("vcRes"),
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(this, "复机成功", Toast.LENGTH_SHORT).show();
					finish();
				}
				break;
			}

		}
	}

	private class LoadDataThread implements Runnable {

		private int what;

		public LoadDataThread(int what) {
			this.what = what;
		}

		@Override
		public void run() {
			if ("来电显示".equals(functionType)) {
				switch (what) {
				case INIT:
					result = HttpDataService.GetTelFreshFunc();
					break;
				case NEXT:
					// The verification is named after the action, which gives "开通来电显示" in this
					// flow.
					result = HttpDataService.VerifyTelJob("开通" + functionType);
					break;
				case SAVE:
					// 1 - nStatus flips the loaded status, so 0 is sent as "1" and 1 as "0"; this
					// relies on INIT having completed first.
					result = HttpDataService.SaveTelFreshFunc(
							String.valueOf(1 - nStatus), "Android");
					break;
				}
			} else if ("电话复机".equals(functionType)) {
				switch (what) {
				case INIT:
					result = HttpDataService.GetTelStop();
					break;
				case NEXT:
					result = HttpDataService.VerifyTelJob("复机");
					break;
				case SAVE:
					result = HttpDataService.SaveTelStatus("复机", "Android");
					break;
				}
			}
			Message msg = httpHandler.obtainMessage();
			msg.what = what;
			msg.sendToTarget();
		}
	}
}
