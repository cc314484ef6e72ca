/*
 * Collects the registration form, checks it locally and sends the login id and password to the
 * registration service on a background thread. The handler then shows the server's message and
 * closes the screen only when the server reports success. The thread stores its response in the
 * inherited result field and posts an empty message, and the handler reads that field.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;

import org.json.JSONObject;

/**
 * 注册
 */
@ViewInject(R.layout.activity_register)
public class RegisterActivity extends BaseActivity {

	@ViewInject(R.id.topbar_left_img)
	private View topLeft;

	@ViewInject(R.id.title)
	private TextView title;

	@ViewInject(R.id.register_login_id)
	private EditText loginIdEditText;

	/**
	 * The trimmed text fields below are filled by initializeArgs and read by the background
	 * thread, so they must be set before the thread starts.
	 */
	private String loginId;

	@ViewInject(R.id.register_login_passwd)
	private EditText loginPasswdEditText;

	private String loginPasswd;

	@ViewInject(R.id.register_login_passwd_confirm)
	private EditText loginPasswdConfirmEditText;

	private String loginPasswdConfirm;

	@ViewInject(R.id.register_acc_no)
	private EditText accNoEditText;

	private String accNo;

	@ViewInject(R.id.register_acc_passwd)
	private EditText accPasswdEditText;

	private String accPasswd;

	@ViewInject(R.id.register_submit)
	private Button submitButton;

	private String telNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		telNum = getIntent().getStringExtra("telNum");

		title.setText("详细信息");
		title.setVisibility(View.VISIBLE);
		topLeft.setVisibility(View.VISIBLE);

		topLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// A request starts only when every check passes; each tap that passes starts a new thread.
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean result = initializeArgs();
				if (result) {
					new Thread(new LoadDataThread()).start();
				}
			}
		});
	}

	/**
	 * Checks the login id, password, confirmation, broadband account and broadband password in
	 * that order. Only the first problem gets a toast: for example, an empty password with an
	 * empty account reports only the password. Trimming means input of spaces only counts as
	 * empty.
	 */
	private boolean initializeArgs() {
		loginId = loginIdEditText.getText().toString().trim();
		if (loginId != null && !"".equals(loginId)) {
			loginPasswd = loginPasswdEditText.getText().toString().trim();
			if (loginPasswd != null && !"".equals(loginPasswd)) {
				loginPasswdConfirm = loginPasswdConfirmEditText.getText()
						.toString().trim();
				if (loginPasswdConfirm != null && !"".equals(loginPasswdConfirm)) {
					// The mismatch check comes before the broadband fields, so differing passwords
					// are reported even when those fields are blank.
					if (!loginPasswd.equals(loginPasswdConfirm)) {
						Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT)
								.show();
						return false;
					}
					accNo = accNoEditText.getText().toString().trim();
					if (accNo != null && !"".equals(accNo)) {
						accPasswd = accPasswdEditText.getText().toString()
								.trim();
						if (accPasswd != null && !"".equals(accPasswd)) {

							return true;
						} else {
							Toast.makeText(this, "宽带密码不能为空",
									Toast.LENGTH_SHORT).show();
							return false;
						}
					} else {
						Toast.makeText(this, "宽带账号不能为空", Toast.LENGTH_SHORT)
								.show();
						return false;
					}
				} else {
					Toast.makeText(this, "请确认登陆密码", Toast.LENGTH_SHORT).show();
					return false;
				}
			} else {
				Toast.makeText(this, "登陆密码不能为空", Toast.LENGTH_SHORT).show();
				return false;
			}
		} else {
			Toast.makeText(this, "登陆账号不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}
	}

	@Override
	protected void httpHandlerResultData(Message msg) {
		// Reads the shared result field instead of msg.obj, so the value set by the last thread to
		// finish is the one shown.
		JSONObject obj = result.get("result");
		if (obj == null) {
			Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
			return;
		}
		// nRes equal to 1 means success; both branches show the server's vcRes text, but only
		// success closes the screen.
		if (obj.optInt("nRes") != 1) {
			Toast.makeText(this, obj.optString("vcRes"), Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(this, obj.optString("vcRes"), Toast.LENGTH_SHORT)
					.show();
			finish();
		}
	}

	private class LoadDataThread implements Runnable {

		@Override
		public void run() {
			// The request sends the login id as the number to register and the login password. The
			// platform is fixed to "Android" and the last argument is empty.
			result = HttpDataService.regUserNew(loginId, loginPasswd, "Android",
					"");
			// The message carries no data, so result must be assigned before it is sent.
			httpHandler.obtainMessage().sendToTarget();
		}

	}
}
