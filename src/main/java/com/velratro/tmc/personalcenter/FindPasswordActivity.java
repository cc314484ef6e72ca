/*
 * Runs password recovery as two server calls from one screen. The obtain-code button sends the
 * phone number to getFindPswCode, and the commit button sends the number plus the typed check code
 * to findPassword. Both calls go through send, which builds the JSON body and shares one response
 * handler. Only a successful findPassword call closes the screen.
 */
package com.velratro.tmc.personalcenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Recovering the password: a check code is sent to the phone number; with the right code the server
 * sends a new password to that phone.
 */
public class FindPasswordActivity extends BaseActivity {
    @BindView(R.id.find_psw_tel)
    EditText tel;
    @BindView(R.id.find_psw_code)
    EditText code;
    @BindView(R.id.find_psw_commit)
    View commit;
    @BindView(R.id.find_psw_obtain_code)
    TextView obtainCode;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_find_password;
    }

    @Override
    protected void initListener() {
        obtainCode.setOnClickListener(v -> {
            // Only an empty field is refused here; any other text goes out as typed.
            if (TextUtils.isEmpty(tel.getText())) {
                ToastUtils.showTextToast("请输入手机号");
                return;
            }
            send("getFindPswCode", false);
        });
        commit.setOnClickListener(v -> {
            if (TextUtils.isEmpty(tel.getText())) {
                ToastUtils.showTextToast("请输入手机号");
                return;
            }
            // Both fields must be non-empty before the recovery call, and the code itself is not
            // checked locally.
            if (TextUtils.isEmpty(code.getText())) {
                ToastUtils.showTextToast("请输入验证码");
                return;
            }
            send("findPassword", true);
        });
    }

    /**
     * withCode picks both the endpoint and the body: true adds the "code" key and calls
     * findPassword, while false sends only "mobile" to getFindPswCode.
     */
    private void send(String method, boolean withCode) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", tel.getText().toString());
        if (withCode) params.put("code", code.getText().toString());
        RetrofitUtil.OnResponse answer = new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int status, String msg, Object data) {
                ToastUtils.showTextToast(msg);
                // The server's message is shown for every answer. After a code request the screen
                // stays open so the code can be typed; it closes only on status 200 of the
                // recovery call.
                if (status == 200 && withCode) finish();
                return true;
            }

            @Override
            public boolean onFailed(Throwable t) {
                ToastUtils.showTextToast("网络连接异常");
                return true;
            }
        };
        if (withCode) {
            RetrofitUtil.findPassword(context, AppUtils.getJson(params), null, answer);
        } else {
            RetrofitUtil.getFindPswCode(context, AppUtils.getJson(params), null, answer);
        }
    }
}
