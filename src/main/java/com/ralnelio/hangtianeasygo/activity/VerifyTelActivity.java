/*
 * Verifies a phone number by SMS code, then either registers a user or resets a password,
 * depending on the "verifyType" extra. Each button starts a LoadDataThread. The thread stores its
 * response in the inherited result map and posts a message tagged GET_SMS or SUBMIT through the
 * inherited httpHandler. httpHandlerResultData reads that tag and the same map. telNum, identify
 * and loginPasswd are written on the UI thread before the worker starts, and the worker reads
 * them.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.Manifest;
import android.content.Context;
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
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.time.TimeCountButtonUtil;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

@ViewInject(R.layout.activity_verify_tel)
public class VerifyTelActivity extends BaseActivity {

    /**
     * Message tags shared by LoadDataThread and httpHandlerResultData to tell the two requests
     * apart.
     */
    private final static int GET_SMS = 0x00;
    private final static int SUBMIT = 0x01;

    /**
     * 验证类型
     */
    private SinoUtils.VerifyTelType verifyTelType;

    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.topbar_left_img)
    private View topLeft;
    @ViewInject(R.id.verify_tel_num)
    private EditText telNumEditText;
    @ViewInject(R.id.verify_tel_identify)
    private EditText identifyEditText;
    @ViewInject(R.id.verify_tel_get_identify)
    private Button getIdenButton;
    @ViewInject(R.id.verify_tel_next)
    private TextView nextTextView;
    @ViewInject(R.id.verify_tel_password)
    private EditText passwdEdit;

    @ViewInject(R.id.verify_tel_password_confirm)
    private EditText passwdConfirmEdit;

    private String telNum;
    private String identify;
    /**
     * Empty unless all three permissions are granted; sent with the SMS request.
     */
    private String deviceId;
    private String loginPasswd;
    private String loginPasswdConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifyTelType = (SinoUtils.VerifyTelType) getIntent().getSerializableExtra("verifyType");

        // 检查权限
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};

        // hasPermissions is true only when every listed permission is granted; otherwise the
        // device id stays empty.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 获取设备ID
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        } else {
            deviceId = "";
        }

        title.setText("验证手机号码");
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);
        topLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getIdenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in the field the worker reads, so it has to be set before start().
                telNum = telNumEditText.getText().toString().trim();
                if (null == telNum || "".equals(telNum)) {
                    Toast.makeText(VerifyTelActivity.this, "电话号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                Thread thread = new Thread(new LoadDataThread(GET_SMS));
                thread.start();
            }
        });

        nextTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // judgeIndentify also stores every input into the fields the submit thread reads.
                if (judgeIndentify()) {
                    Thread thread = new Thread(new LoadDataThread(SUBMIT));
                    thread.start();
                }
            }
        });

        // Only the password hints differ between the two types; the layout is the same.
        switch (verifyTelType) {
            case REGISTER:
                passwdEdit.setHint("请输入登录密码");
                passwdConfirmEdit.setHint("请确认登录密码");
                break;
            case FORGOT_PASSWORD:
                passwdEdit.setHint("请输入新登录密码");
                passwdConfirmEdit.setHint("请确认新登录密码");
                break;
        }
    }

    /**
     * 校验输入的手机号、验证码和密码
     */
    private boolean judgeIndentify() {
        // Checks the number, code, password and confirmation in that order, stopping at the first
        // failure with its own toast. The confirmation only has to equal the password, so an empty
        // confirmation fails because the password is already known to be non-empty.
        telNum = telNumEditText.getText().toString().trim();
        if (TextUtils.isEmpty(telNumEditText.getText().toString().trim())) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        identify = identifyEditText.getText().toString().trim();
        if (TextUtils.isEmpty(identify)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        loginPasswd = passwdEdit.getText().toString().trim();
        if (TextUtils.isEmpty(loginPasswd)) {
            Toast.makeText(this, "登陆密码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        loginPasswdConfirm = passwdConfirmEdit.getText().toString().trim();
        if (!TextUtils.equals(loginPasswd, loginPasswdConfirm)) {
            Toast.makeText(this, "请确认登陆密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        // A null entry means no parsed response arrived; otherwise nRes 1 is success and any other
        // value shows vcRes.
        JSONObject resultObj = result.get("result");
        if (null == resultObj) {
            Toast.makeText(VerifyTelActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }

        int iRes = resultObj.optInt("nRes");
        if (1 != iRes) {
            Toast.makeText(VerifyTelActivity.this, resultObj.optString("vcRes"), Toast.LENGTH_SHORT).show();
            return;
        }

        switch (msg.what) {
            case GET_SMS:
                // Locks the send button for a 60-second countdown in 1000 ms ticks, so a new code
                // cannot be requested right away.
                new TimeCountButtonUtil(VerifyTelActivity.this, 60, 1000, getIdenButton).start();
                break;
            case SUBMIT:
                Toast.makeText(VerifyTelActivity.this, resultObj.optString("vcRes"), Toast.LENGTH_SHORT).show();
                // After the server's message is shown, success closes the screen.
                if (1 == resultObj.optInt("nRes", 0)) {
                    finish();
                }
                break;
        }
    }

    /**
     * Runs one blocking request off the UI thread, chosen by what, then posts the same what back
     * so the handler knows which response arrived.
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
                    result = HttpDataService.sendSMSNew(telNum, deviceId, null);
                    break;
                case SUBMIT:
                    switch (verifyTelType) {
                        case REGISTER:
                            result = HttpDataService.regUserNew(telNum, loginPasswd, "Android", identify);
                            break;
                        case FORGOT_PASSWORD:
                            result = HttpDataService.resetPswNew(telNum, loginPasswd, "Android", identify);
                            break;
                    }
                    break;
            }

            // obtainMessage ties the message to httpHandler; sendToTarget delivers it on that
            // handler's thread.
            Message msg = httpHandler.obtainMessage();
            msg.what = what;
            msg.sendToTarget();
        }

    }

}
