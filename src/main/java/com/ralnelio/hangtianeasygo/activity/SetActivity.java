/*
 * Settings screen offering logout, quitting the app, an about page, a password change and an app
 * update check. onCreate reads the installed versionName and starts an UPDATE request in the
 * background. The reply decides whether the update hint is shown and stores the download link that
 * the update row later uses. Logout and the update check both run on LoadDataThread, which writes
 * the shared result field and posts its request code to httpHandler, where httpHandlerResultData
 * branches on msg.what.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.bean.Version;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.ralnelio.hangtianeasygo.utils.UpdateManager2;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;

import org.json.JSONObject;

@ViewInject(R.layout.set)
public class SetActivity extends BaseActivity {
	private static final int LOGOUT = 0;
	private static final int UPDATE = 1;

	@ViewInject(R.id.topbar_left_img)
	private View topLeft;
	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.finish_app)
	private View finishApp;
	@ViewInject(R.id.about_me_layout)
	private View aboutMe;
	@ViewInject(R.id.finish_user)
	private View finishLogin;
	@ViewInject(R.id.to_update_layout)
	private View toUpdate;
	@ViewInject(R.id.to_update_text)
	private View updateTextView;
    @ViewInject(R.id.change_psw_layout)
    private View changePsw;
    /**
     * Installed versionName, sent with the update check.
     */
    private String versionValue;
    /**
     * Link from the last update check; it stays null until that reply arrives, so until then the
     * update row reports the app as current.
     */
    private String updateLink;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		title.setText("设置");
		title.setVisibility(View.VISIBLE);
		topLeft.setVisibility(View.VISIBLE);
		topLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		aboutMe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SetActivity.this, AboutMeActivity.class);
				startActivity(intent);
			}
		});

		finishLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new Thread(new LoadDataThread(LOGOUT)).start();
            }
        });
		finishApp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                quitApplication();
            }
        });

		toUpdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty covers both a null link (no reply yet) and an empty one.
                if (TextUtils.isEmpty(updateLink)) {
                    Toast.makeText(SetActivity.this, "已是最新版本", Toast.LENGTH_SHORT).show();
                    return;
                }
                new UpdateManager2(SetActivity.this, updateLink).checkUpdateInfo();
            }
        });

        changePsw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SetActivity.this, ChangeBBNPasswordActivity.class);
                // Passes the APP_PSW change type to the password screen.
                intent.putExtra("changeType", SinoUtils.ChangePasswordType.APP_PSW);
                startActivity(intent);
            }
        });

        try {
            versionValue = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // Starts only once the version name is found; after NameNotFoundException no check
            // runs and updateLink stays null.
            new Thread(new LoadDataThread(UPDATE)).start();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

	@Override
	protected void httpHandlerResultData(Message msg) {
		JSONObject object = result.get("result");
		if (object == null) {
            Toast.makeText(SetActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }
        Version versionBean;
        switch (msg.what) {
            case LOGOUT:
                // Logout clears the login flag and the car permission whenever any reply object
                // arrives; the reply's content is not inspected.
                SinoUtils.LOGIN_IN_STATUS = false;
                MobileBussinessApplication.canUseCarPermission = false;

                Toast.makeText(SetActivity.this, "退出成功", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(SetActivity.this, MainActivity.class));
                return;
            case UPDATE:
                versionBean = GsonHandler.getGson().fromJson(object.toString(), Version.class);
                // The link is stored even when checkResult is not "true", so the update row uses
                // it whenever it is non-empty.
                updateLink = versionBean.getLink();
                // The hint is visible only when checkResult is exactly "true" and the link is
                // non-empty.
                if (!versionBean.getCheckResult().equals("true")
                        || "".equals(versionBean.getLink())) {
                    updateTextView.setVisibility(View.GONE);
                } else {
                    updateTextView.setVisibility(View.VISIBLE);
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
			case LOGOUT:
				result = HttpDataService.logout();
				break;
			case UPDATE:
				result = HttpDataService.update(versionValue);
				break;
			}
			Message msg = httpHandler.obtainMessage();
			msg.what = what;
			msg.sendToTarget();
		}
	}
}
