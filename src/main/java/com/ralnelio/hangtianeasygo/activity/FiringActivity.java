/*
 * Splash screen that shows the app version, checks the server for an update, and then opens the
 * login screen with any order number taken from the launch URI. onCreate starts two threads: one
 * waits two seconds and, if no server reply has arrived yet, schedules the login jump; the other
 * sends the version name to the update service and posts to httpHandler. A reply with an update
 * link hands control to UpdateManager2, whose dismiss listener, or an EventBus message with what
 * 2, decides whether to install the package or go on to login. Storage permissions are requested
 * through EasyPermissions before installing, and a denial still opens login.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.InstrumentedActivity;

import com.blankj.utilcode.util.LogUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.bean.Version;
import com.ralnelio.hangtianeasygo.constants.SinokjConstants;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.tmc.common.LoginActivity;
import com.ralnelio.hangtianeasygo.tmc.utils.LogFactory;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.UpdateManager2;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

@SuppressLint("HandlerLeak")
public class FiringActivity extends InstrumentedActivity implements EasyPermissions.PermissionCallbacks{

	private String versionValue;

	private TextView versionText;

	private UpdateManager2 updateManager;

	private String order;

	/**
	 * Code 0 is the only one handled: it starts LoginActivity in a new task, passes the order
	 * number, and finishes the splash.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			
			switch (msg.what) {
			case 0:
				Intent i = new Intent(FiringActivity.this, LoginActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				
				i.putExtra("order_email", order);
				LogFactory.e("订单号--------------》》》" + order);
				startActivity(i);
				finish();
				break;
			}

		};
	};

	private String updateLink;

	private Handler httpHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			httpHandlerResultData(msg);
		}
	};

	/**
	 * Stays true until a non-null reply arrives. If the reply comes after one second, the timer
	 * thread does nothing and the reply decides the next step; if no reply ever arrives, login
	 * opens after 2000 + 500 ms.
	 */
	private boolean connectFaild = true;

	private Runnable runnable = new Runnable() {
	
		@Override
		public void run() {
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if(connectFaild)
				handler.sendEmptyMessageDelayed(0, 500);
		}
	};
	
	/**
	 * 更新对话框关闭后的操作
	 */
	private DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
		
		@Override
		public void onDismiss(DialogInterface dialog) {
			// When updateManager reports no update operation, login follows after one second;
			// otherwise the screen waits for the install path through onEvent.
			if (!updateManager.isUpdateOperator()) {
				handler.sendEmptyMessageDelayed(0, 1000);
			}
		}
	};

	private void httpHandlerResultData(Message msg) {

		JSONObject jsonObject = result.get("result");

		if (jsonObject == null) {
			Toast.makeText(FiringActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
			return;
		}

		// Clearing the flag cancels the timer's jump, so from here only this method or the update
		// dialog leads to login.
		connectFaild = false;

		Version version = GsonHandler.getGson().fromJson(jsonObject.toString(), Version.class);

		updateLink = version.getLink();

		// An empty link means no update is offered, and login follows after one second.
		if (!TextUtils.isEmpty(updateLink)) {
			LogUtils.d(updateLink);
			updateManager = new UpdateManager2(FiringActivity.this, updateLink);
			updateManager.setOnDismissListener(onDismissListener);
			updateManager.checkUpdateInfo();
		} else
			handler.sendEmptyMessageDelayed(0, 1000);
	}

	private class LoadDataThread implements Runnable {

		@Override
		public void run() {
			// versionValue is set in onCreate before this thread starts, so the request carries
			// the installed version name.
			result = HttpDataService.update(versionValue);
			httpHandler.obtainMessage().sendToTarget();
		}
	}

	private Map<String, JSONObject> result;

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		// Reached only after onEvent asked for permissions, which happens after an update link has
		// created updateManager.
		updateManager.installApk();
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// 跳到用户登录界面
		Intent i = new Intent(FiringActivity.this, LoginActivity.class);
		i.putExtra("order_email", order);
		LogFactory.e("订单号信息--------------》》》" + order);
		startActivity(i);
		finish();
	}
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEvent(Message msg) {
		// Code 2 triggers installation; both storage permissions must already be held, otherwise
		// they are requested and the answer comes back through onRequestPermissionsResult.
		if(msg.what == 2){
			String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
			if(EasyPermissions.hasPermissions(FiringActivity.this, perms))
				updateManager.installApk();
			else
				EasyPermissions.requestPermissions(FiringActivity.this, "请求访问SD卡", SinokjConstants.EXTERNAL_STORAGE, perms);
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.firing);
		ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();

		Uri data = getIntent().getData();

		if (data != null) {
			// The order number is the last path segment of the launch URI, e.g. a URI ending in
			// /orders/12345 gives "12345"; a non-empty value sets checkSMSToDetail on the
			// application.
			order = data.getLastPathSegment();

			if (!TextUtils.isEmpty(order)) {
				MobileBussinessApplication.getApplication().checkSMSToDetail = true;
			}

			LogFactory.e("短信链接带过来的订单号--------------》》》" + order);

		}

		versionText = findViewById(R.id.version);

		// Registration is paired with the unregister in onDestroy, so install events reach only a
		// live splash screen.
		EventBus.getDefault().register(this);
		new Thread(runnable).start();
		try {
			PackageInfo packageInfo = getPackageManager()
					.getPackageInfo(getPackageName(), 0);
			versionValue = packageInfo.versionName;
			versionText.setText("V " + versionValue);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		new Thread(new LoadDataThread()).start();
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
