/*
 * Handles sign-in: it validates the typed credentials, logs in through HttpDataService on a
 * background thread, and then binds this device's JPush registration before closing. Each
 * LoadDataThread stores its response in the inherited result field and posts a message whose what
 * code tells httpHandlerResultData which step finished, so a successful login chains into the
 * push-binding step. The "user" preferences hold the remembered account, password and checkbox
 * states, which are restored on start and rewritten after each successful login. Links open
 * registration, password recovery, phone-code login and the agreement pages, and missing storage
 * and phone-state permissions are requested through EasyPermissions.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.constants.Constans;
import com.ralnelio.hangtianeasygo.constants.PushTag;
import com.ralnelio.hangtianeasygo.jpush.utils.JPushUtil;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.view.DialogShow;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

@ViewInject(R.layout.activity_login)
public class LoginInActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.topbar_right_text)
	private TextView topRightText;
	@ViewInject(R.id.use_xy_tv)
	private TextView usexyTv;
	@ViewInject(R.id.use_zc_tv)
	private TextView useZcTv;

	@ViewInject(R.id.username)
	private EditText userName;
	@ViewInject(R.id.pass)
	private EditText password;
	@ViewInject(R.id.login)
	private TextView loginTv;
	@ViewInject(R.id.tel_identify_login)
	private TextView telIdentifyLogin;
	@ViewInject(R.id.forgot_password)
	private TextView forgotPasswdText;
	@ViewInject(R.id.login_remember_userid)
	private CheckBox rememberUserId;
	@ViewInject(R.id.login_remember_password)
	private CheckBox rememberPasswd;

	private String userId;
	private String passwd;

	/**
	 * These codes travel as Message.what from LoadDataThread to the switch in
	 * httpHandlerResultData.
	 */
	private static final int LOGIN_IN = 0;
	private static final int BIND_PUSH = 1;
	private static final int TO_ANOTHER_LOGIN = 2;
	/**
	 * Has the same value as TO_ANOTHER_LOGIN. A response fetched with GET_BIND_NO is therefore
	 * handled by the TO_ANOTHER_LOGIN branch.
	 */
	private static final int GET_BIND_NO = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] permissions = {
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.READ_PHONE_STATE};
		// Permissions are requested only when one is missing. The outcome arrives in
		// onPermissionsGranted or onPermissionsDenied.
		if (!EasyPermissions.hasPermissions(this, permissions)) {
			EasyPermissions.requestPermissions(this,"请求访问您的手机", Constans.GET_PERMISSION,permissions);
		}
		title.setText("登录");
		topRightText.setText("注册");
		title.setVisibility(View.VISIBLE);
		topRightText.setTextColor(Color.BLACK);
		topRightText.setVisibility(View.VISIBLE);


		loginTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The account is trimmed but the password is kept exactly as typed. Both are
				// copied into fields because the background thread reads them from there.
				userId = userName.getText().toString().trim();
				passwd = password.getText().toString();
				if ("".equals(userId)) {
					Toast.makeText(LoginInActivity.this, "请添加账号", Toast.LENGTH_SHORT).show();
					return;
				}

				if ("".equals(passwd)) {
					Toast.makeText(LoginInActivity.this, "请添加密码", Toast.LENGTH_SHORT).show();
					return;
				}

				DialogShow.showRoundProcessDialog(LoginInActivity.this);
				new Thread(new LoadDataThread(LOGIN_IN)).start();
			}
		});

		topRightText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LoginInActivity.this, VerifyTelActivity.class);
				intent.putExtra("verifyType", SinoUtils.VerifyTelType.REGISTER);
				startActivity(intent);
			}
		});

		telIdentifyLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		telIdentifyLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LoginInActivity.this, TelIdentifyActivity.class);
				// Request code 2 is the value onActivityResult checks to treat a successful
				// phone-code login as signed in.
				startActivityForResult(intent, 2);
			}
		});

		forgotPasswdText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		forgotPasswdText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LoginInActivity.this, VerifyTelActivity.class);
				intent.putExtra("verifyType", SinoUtils.VerifyTelType.FORGOT_PASSWORD);
				startActivity(intent);
			}
		});

		rememberUserId.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Together with the listener below, this keeps "remember password" from being on
				// without "remember account". Unchecking the account box clears the password box.
				if (!isChecked) {
					rememberPasswd.setChecked(isChecked);
				}
			}
		});

		rememberPasswd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checking the password box forces the account box on.
				if (isChecked) {
					rememberUserId.setChecked(isChecked);
				}
			}
		});

		usexyTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				Intent intent =new Intent(LoginInActivity.this, WebViewActivity.class);
				intent.putExtra("title", "用户协议");
				intent.putExtra("url", "https://portal.example/user-agreement.html");
				startActivity(intent);
			}
		});

		useZcTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				Intent intent =new Intent(LoginInActivity.this, WebViewActivity.class);
				intent.putExtra("title", "隐私协议");
				intent.putExtra("url", "https://portal.example/privacy-agreement.html");
				startActivity(intent);
			}
		});

		// Restores the saved state. The defaults are remember-account on and remember-password
		// off. Because the listeners are already attached, restoring rememberPasswd as true also
		// forces rememberUserId on.
		SharedPreferences pref = getSharedPreferences("user", MODE_PRIVATE);
		String userIdS = pref.getString("userId", "");
		String passwdS = pref.getString("passwd", "");
		boolean rememberUserIdS = pref.getBoolean("rememberUserId", true);
		boolean rememberPasswdS = pref.getBoolean("rememberPasswd", false);
		userName.setText(userIdS);
		password.setText(passwdS);
		rememberUserId.setChecked(rememberUserIdS);
		rememberPasswd.setChecked(rememberPasswdS);
	}


	/**
	 * Runs one request selected by what. It writes the response into the shared result field and
	 * then posts a message carrying the same what, which is how the handler knows which response
	 * it is reading.
	 */
	private class LoadDataThread implements Runnable {
		private int what;
		public LoadDataThread(int what) {
			this.what = what;
		}

		@Override
		public void run() {
			switch (what) {
				case LOGIN_IN:
					result = HttpDataService.login(userId, passwd);
					break;
				case GET_BIND_NO:
					result = HttpDataService.getBindNo();
					break;
				case BIND_PUSH:
					result = HttpDataService.bindPushInfo(JPushInterface.getRegistrationID(LoginInActivity.this),
							JPushUtil.getAppKey(getApplicationContext()),"掌上营业厅", "Android");
					break;
			}
			Message message = httpHandler.obtainMessage();
			message.what = this.what;
			message.sendToTarget();
		}
	}

	@Override
	protected void httpHandlerResultData(Message msg) {
		JSONObject resultObj = result.get("result");
		// Every branch, including push binding, stops here with a network error toast when the
		// response has no "result" object.
		if (resultObj == null) {
			Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
			return;
		}
		switch (msg.what) {
			case LOGIN_IN:
				// Any nRes other than 1 counts as a failed login. The toast shows "msg", falling
				// back to "vcRes".
				if (resultObj.optInt("nRes") != 1) {
					Toast.makeText(this, resultObj.optString("msg", resultObj.optString("vcRes")), Toast.LENGTH_SHORT).show();
					return;
				}

				SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
				editor.putBoolean("rememberUserId", rememberUserId.isChecked());
				editor.putBoolean("rememberPasswd", rememberPasswd.isChecked());
				// The account and password are stored only when their boxes are checked, otherwise
				// as empty strings. "moble" always receives the account because the push step
				// reads it back.
				editor.putString("userId", rememberUserId.isChecked() ? userId : "");
				editor.putString("passwd", rememberPasswd.isChecked() ? passwd : "");
				editor.putString("moble", userId);
				// commit writes synchronously, so "moble" is stored before the BIND_PUSH thread
				// starts and before its result is handled.
				editor.commit();

				SinoUtils.LOGIN_IN_STATUS = true;
				// Login succeeds only partway here. The activity closes after the push-binding
				// response is handled.
				new Thread(new LoadDataThread(BIND_PUSH)).start();
				break;
			case BIND_PUSH:
				SharedPreferences pref = getSharedPreferences("user", MODE_PRIVATE);
				// After a password login this is the account saved above. On the phone-code path
				// this activity does not write it, so whatever value was stored earlier, or "", is
				// used.
				String moble = pref.getString("moble", "");
				PushTag.pushTag(moble,this);
				finish();
				break;
			case TO_ANOTHER_LOGIN:
				SharedPreferences pnf = getSharedPreferences("noMore", MODE_PRIVATE);
				// Once the user has ticked "don't show again", this branch closes immediately.
				boolean noMore = pnf.getBoolean("noMore", false);
				if (noMore) {
					finish();
					return;
				}

				JSONArray telNoList = resultObj.optJSONArray("telNoList");
				JSONArray accNoList = resultObj.optJSONArray("accNoList");
				JSONArray dtvNoList = resultObj.optJSONArray("dtvNoList");
				// Closes if any of the three number lists is present. The prompt dialog appears
				// only when all three are absent.
				if(telNoList != null || accNoList != null || dtvNoList != null) {
					finish();
				} else {
					showNoMoreDialog();
				}
				break;
		}
	}

	@SuppressLint({ "InlinedApi", "NewApi" })
	private void showNoMoreDialog() {
		// The confirm button saves the checkbox into "noMore" and closes the activity. The cancel
		// button closes it without saving, so the prompt can appear again.
		AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
		builder.setTitle("消息提示");
		LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.xml.dialog_no_more, null);
		final CheckBox checkBox = layout.findViewById(R.id.nomore);

		builder.setView(layout);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@SuppressLint("CommitPrefEdits")
			@Override
			public void onClick(DialogInterface dialog, int which) {
				SharedPreferences.Editor editor = getSharedPreferences("noMore", MODE_PRIVATE).edit();
				editor.putBoolean("noMore", checkBox.isChecked());
				editor.commit();
				finish();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		builder.create().show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful return from TelIdentifyActivity counts. The login flag is set and push
		// binding starts, just as after a password login.
		if (RESULT_OK ==resultCode && 2 == requestCode) {
			SinoUtils.LOGIN_IN_STATUS = true;
			new Thread(new LoadDataThread(BIND_PUSH)).start();
	    }
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {

	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// A denial only shows a toast. The login screen stays usable, and granting does nothing
		// extra.
		ToastUtils.showTextToast("您刚刚禁用了访问手机的权限,请在设置页面打开");
	}
}
