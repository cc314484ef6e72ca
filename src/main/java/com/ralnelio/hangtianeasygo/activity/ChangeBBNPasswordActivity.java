/*
 * Changes either the app password or the BBN password, chosen by the "changeType" extra of type
 * SinoUtils.ChangePasswordType. For BBN_PSW it first queries BBN info on a worker thread behind a
 * progress dialog, and that reply is only checked for a network failure. The change button reads
 * and validates the three fields. A LoadDataThread with OTHER then calls the service that matches
 * changType, stores the reply in the shared result field and posts a message. The message's what
 * lets httpHandlerResultData tell the two requests apart.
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
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.view.DialogShow;

import org.json.JSONObject;

/**
 * 修改密码
 *
 */
@ViewInject(R.layout.change_bbn_password)
public class ChangeBBNPasswordActivity extends BaseActivity {

    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.topbar_left_img)
    private View topLeft;
    @ViewInject(R.id.change_bbn_psw_old_psw)
    private EditText oldPswEditText;
    @ViewInject(R.id.change_bbn_psw_new_psw)
    private EditText newPswEditText;
    @ViewInject(R.id.change_bbn_psw_new_psw_cofirm)
    private EditText newPswCofirmEditText;
    @ViewInject(R.id.change_bbn_psw_change)
    private Button changePswButton;

    /**
     * Request codes carried in Message.what: GET_INFO is the BBN info query and OTHER is the
     * password change itself.
     */
    private static final int GET_INFO = 0;
    private static final int OTHER = 1;

    private String vcOldPsw; // 旧密码
    private String vcNewPsw; // 新密码
    private String newPswCofirm;
    private SinoUtils.ChangePasswordType changType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This extra decides whether the info query runs at startup and which change service
        // LoadDataThread calls later.
        changType = (SinoUtils.ChangePasswordType) getIntent().getExtras().get("changeType");

        title.setText("修改密码");
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);
        topLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        changePswButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Values are trimmed before checking, so a confirm entry of "abc " matches a new
                // password of "abc".
                vcOldPsw = oldPswEditText.getText().toString().trim();
                vcNewPsw = newPswEditText.getText().toString().trim();
                newPswCofirm = newPswCofirmEditText.getText().toString().trim();

                if (canSend()) {
                    new Thread(new LoadDataThread(OTHER)).start();
                }
            }
        });

        if (changType == SinoUtils.ChangePasswordType.BBN_PSW) {
            DialogShow.showRoundProcessDialog(this);
            new Thread(new LoadDataThread(GET_INFO)).start();
        }
    }

    /**
     * Checks run in order: empty old password, empty new password, then a mismatch between new and
     * confirm. The first failure shows its toast and stops the request; for example, new "abc"
     * with confirm "abd" gets the mismatch toast.
     */
    private boolean canSend() {
        if (vcOldPsw != null && "".equals(vcOldPsw)) {
            Toast.makeText(this, "请输入旧密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (vcNewPsw != null && "".equals(vcNewPsw)) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!newPswCofirm.equals(vcNewPsw)) {
            Toast.makeText(this, "输入密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        JSONObject jsonObject = result.get("result");
        if (jsonObject == null) {
            Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }

        // The info reply is not used beyond the null check above.
        if (msg.what == GET_INFO) {
            return;
        }

        // optInt yields 0 when nRes is absent, so a reply without it is handled as a failure and
        // its vcRes text is shown.
        int nRes = jsonObject.optInt("nRes");// 1：密码修改成功
        if (nRes == 1) {
            Toast.makeText(this, "密码修改成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            String vcRes = jsonObject.optString("vcRes");
            Toast.makeText(this, vcRes, Toast.LENGTH_SHORT).show();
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
            case GET_INFO: // 获取信息
                result = HttpDataService.queryBBNInfo();
                break;

            case OTHER: // 修改密码
                // BBN_PSW goes through verifyBBNPsw with the literal "Android" as third argument,
                // while APP_PSW uses modiPsw with just the two passwords.
                switch (changType) {
                case BBN_PSW:
                    result = HttpDataService.verifyBBNPsw(vcOldPsw, vcNewPsw, "Android");
                    break;

                case APP_PSW:
                    result = HttpDataService.modiPsw(vcOldPsw, vcNewPsw);
                    break;

                default:
                    break;
                }
                break;

            default:
                break;
            }

            // what is copied to the message so the result handler can branch on the request kind.
            Message msg = httpHandler.obtainMessage();
            msg.what = what;
            msg.sendToTarget();
        }
    }
}
