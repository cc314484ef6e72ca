/*
 * Collects a 12306 account and password, sends them as a JSON login request, and on a 200 reply
 * opens the verification step. The booking extras received in initData are copied, extended with
 * the reply data and the credentials, and passed on under the same key.
 */
package com.ralnelio.hangtianeasygo.tmc.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.Verification12306Activity;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.train.bean.Response12306Bean;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 12306预定: signs in with the 12306 account and password, then opens the SMS-captcha step
 * (Verification12306Activity) with the booking extras it received ("bundle"), the server's
 * instructions ("rob") and the account.
 */
public class Login12306Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Read once in initData from the launching intent; only copies of it are passed on.
     */
    private Bundle bundle;
    private EditText account;
    private EditText password;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_login12306;
    }

    @Override
    protected void initData() {
        bundle = getIntent().getBundleExtra("bundle");
    }

    @Override
    protected void findViews() {
        account = findViewById(R.id.login_12306_account_et);
        password = findViewById(R.id.login_12306_password_et);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.login_12306_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Trimmed, so leading or trailing spaces are dropped from both account and password before
        // sending.
        final String name = account.getText().toString().trim();
        final String psw = password.getText().toString().trim();
        // The account is checked first, so with both fields empty only the account prompt shows.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showLong("请输入12306账号");
            return;
        }
        if (TextUtils.isEmpty(psw)) {
            ToastUtils.showLong("请输入12306密码");
            return;
        }
        // A LinkedHashMap iterates in insertion order, so anything that walks it sees username,
        // password and type in that order.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("username", name);
        map.put("password", psw);
        map.put("type", "login");
        // The reply data is requested as Response12306Bean.DataBean, which is why onSuccess can
        // cast data to that type.
        RetrofitUtil.login12306(this, AppUtils.getJson(map), Response12306Bean.DataBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                // Any other code shows the server's message and keeps the user on this screen to
                // try again.
                if (code == 200) {
                    // A copy, so the received bundle stays unchanged and a second attempt starts
                    // from the same extras.
                    Bundle next = new Bundle(bundle);
                    next.putSerializable("rob", (Response12306Bean.DataBean) data);
                    next.putString("accountName", name);
                    next.putString("accountPsw", psw);
                    Intent intent = new Intent(Login12306Activity.this, Verification12306Activity.class);
                    intent.putExtra("bundle", next);
                    startActivity(intent);
                } else {
                    ToastUtils.showLong(msg);
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }
}
