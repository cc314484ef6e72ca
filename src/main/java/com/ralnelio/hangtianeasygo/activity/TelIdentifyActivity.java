/*
 * Runs a phone-number login by SMS code. The screen reads the device ID when the permissions are
 * granted, checks the typed input, and then runs each network request on a worker thread. The
 * worker stores the response in the inherited result map and posts a message to httpHandler.
 * httpHandlerResultData then handles that response on the handler side. The fields telNum,
 * identify and deviceId are written on the UI side before a worker starts, and the worker reads
 * them when it builds the request.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.Manifest;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.constants.PushTag;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.time.TimeCountButtonUtil;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

@ViewInject(R.layout.activity_tel_identify)
public class TelIdentifyActivity extends BaseActivity {
    /**
     * These codes name the request the worker sends and also become Message.what, so the handler
     * can tell which response has arrived.
     */
    private final static int GET_SMS = 0;
    private final static int SUBMIT = 1;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.topbar_left_img)
    private View topLeft;
    @ViewInject(R.id.identify_tel_num)
    private EditText telNumEditText;
    @ViewInject(R.id.identify_tel_identify)
    private EditText identifyEditText;
    @ViewInject(R.id.identify_tel_get_identify)
    private Button getIdenButton;
    @ViewInject(R.id.identify_tel_next)
    private TextView nextTextView;
    private String telNum;
    private String identify;
    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //判断是否动态获取权限
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};
        // If any of the three permissions is missing, deviceId falls back to an empty string, and
        // the SMS request still sends it.
        if (EasyPermissions.hasPermissions(TelIdentifyActivity.this, perms)) {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            // getDeviceId needs READ_PHONE_STATE, which the check above covers.
            deviceId = telephonyManager.getDeviceId();
        } else {
            deviceId = "";
        }
        title.setText("手机验证码登录");
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);
        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getIdenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming means input made only of spaces is treated as empty.
                telNum = telNumEditText.getText().toString().trim();
                if (telNum == null || "".equals(telNum)) {
                    Toast.makeText(TelIdentifyActivity.this, "电话号码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The format check runs before any network call, so a badly formed number
                    // never reaches the server.
                    if (SinoUtils.isMobileNO(telNum) == false) {
                        Toast.makeText(TelIdentifyActivity.this, "电话号码格式不正确", Toast.LENGTH_SHORT).show();
                    } else {
                        // The request runs off the UI thread, and its response comes back through
                        // httpHandler.
                        new Thread(new LoadDataThread(GET_SMS)).start();
                    }
                }
            }
        });
        nextTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // judgeIndentify re-reads both fields, so the submit sends whatever phone text is
                // current, even if it changed after the code was requested.
                if (judgeIndentify()) {
                    new Thread(new LoadDataThread(SUBMIT)).start();
                }
            }
        });
    }

    /**
     * Returns false at the first empty field, checking the phone number before the code, and shows
     * a toast naming the missing one.
     */
    private boolean judgeIndentify() {
        telNum = telNumEditText.getText().toString().trim();
        if (TextUtils.isEmpty(telNum)) {
            Toast.makeText(TelIdentifyActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        identify = identifyEditText.getText().toString().trim();
        if (TextUtils.isEmpty(identify)) {
            Toast.makeText(TelIdentifyActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Sends one request, chosen by what, and forwards the same code to the handler so the response
     * is matched to its request.
     */
    private class LoadDataThread implements Runnable {
        private int what;

        public LoadDataThread(int what) {
            this.what = what;
        }

        @Override
        public void run() {
            switch (what) {
                case GET_SMS:
                    result = HttpDataService.sendSMSNew(telNum, deviceId, "2");
                    break;
                case SUBMIT:
                    result = HttpDataService.validateLogin(telNum, identify);
                    break;
            }
            // The message carries no payload, because the handler reads the response from the
            // shared result map.
            Message httpHandlerMessage = httpHandler.obtainMessage();
            httpHandlerMessage.what = what;
            httpHandlerMessage.sendToTarget();
        }
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        // A null entry means no parsed response came back, so the screen shows a network error and
        // stops.
        JSONObject resultData = result.get("result");
        if (resultData == null) {
            Toast.makeText(TelIdentifyActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }
        int res = resultData.optInt("nRes");
        // Any nRes other than 1 shows the server's vcRes text and stops. A missing nRes counts
        // too, because optInt returns 0 for it.
        if (res != 1) {
            Toast.makeText(TelIdentifyActivity.this, resultData.optString("vcRes"), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (msg.what) {
            case GET_SMS:
                // The countdown on the code button starts only after the server has accepted the
                // SMS request, using the arguments 60 and 1000.
                TimeCountButtonUtil timeCountButtonUtil = new TimeCountButtonUtil(TelIdentifyActivity.this, 60, 1000,
                        getIdenButton);
                timeCountButtonUtil.start();
                break;
            case SUBMIT:
                Toast.makeText(TelIdentifyActivity.this, resultData.optString("vcRes"), Toast.LENGTH_SHORT).show();
                int n = resultData.optInt("nRes", 0);
                if (n == 1) {
                    // Saves the phone number under the key "moble" in the private "user"
                    // preferences. commit writes it synchronously before the screen closes.
                    SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("moble", telNum);
                    editor.commit();
                    // RESULT_OK tells the calling screen that the login succeeded.
                    this.setResult(RESULT_OK);
                    //添加Push Tag
                    PushTag.pushTag(telNum, this);
                    finish();
                }
                break;
        }
    }
}
