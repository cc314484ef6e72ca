/*
 * Restores the saved card number and check-box states from the tmc_login preferences, plus the
 * user name and password when their boxes allow. It logs in at once when auto-login is set up.
 * login() checks the three fields and the agreement box, saves the form, then makes two requests
 * in a row. The first stores the returned UserBean in MobileBussinessApplication, and only after
 * that succeeds does getPayType run with that user's company id. HomeActivity opens only when both
 * requests return 200.
 */
package com.ralnelio.hangtianeasygo.tmc.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.method.ReplacementTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.common.bean.PayTypeResultBean;
import com.ralnelio.hangtianeasygo.tmc.home.HomeActivity;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.train.interfaces.ViewManager_login;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;

import net.my.lib.UserBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 商旅登录：企业卡号、用户名和密码，记住用户名/密码与自动登录。Signs in to the business-travel
 * part (the user, then the company's payment setting) and opens the travel home, handing on the
 * order number the app was opened with ("order_email").
 */
public class LoginActivity extends BaseActivity implements ViewManager_login, View.OnClickListener {
    /**
     * Name of the preferences file holding the form state. login writes it and initView reads it
     * back.
     */
    private static final String PREFS = "tmc_login";

    @BindView(R.id.login_cardNum)
    EditText loginCardNum;
    @BindView(R.id.login_md_cardNum)
    TextInputLayout loginMdCardNum;
    @BindView(R.id.login_userName)
    EditText loginUserName;
    @BindView(R.id.login_md_name)
    TextInputLayout loginMdName;
    @BindView(R.id.login_psw)
    EditText loginPsw;
    @BindView(R.id.login_md_psw)
    TextInputLayout loginMdPsw;
    @BindView(R.id.login_save_user_check_box)
    CheckBox loginSaveUserCheckBox;
    @BindView(R.id.login_save_psd_check_box)
    CheckBox loginSavePsdCheckBox;
    @BindView(R.id.login_login_auto_check_box)
    CheckBox loginLoginAutoCheckBox;
    @BindView(R.id.login_login)
    TextView loginLogin;
    @BindView(R.id.show_select)
    Button showSelect;
    @BindView(R.id.login_radiogroup)
    RadioGroup loginRadiogroup;
    @BindView(R.id.ip_addr)
    EditText ipAddr;
    @BindView(R.id.debug_tools)
    LinearLayout debugTools;
    @BindView(R.id.activity_login)
    LinearLayout activityLogin;
    @BindView(R.id.login_tj)
    Button tjButton;
    @BindView(R.id.login_xy_cb)
    CheckBox loginXyCb;

    /**
     * Null when the launching intent has no "order_email" extra; it is passed on to HomeActivity
     * as is.
     */
    private String order;

    @Override
    protected int getLayoutId() {
        return R.layout.tmc_activity_login;
    }

    @Override
    protected void initData() {
        order = getIntent().getStringExtra("order_email");
    }

    @Override
    protected void initView() {
        SharedPreferences sp = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The card number is always restored, whatever the check boxes say.
        loginCardNum.setText(sp.getString("cardNum", ""));
        loginSaveUserCheckBox.setChecked(sp.getBoolean("saveUser", false));
        loginSavePsdCheckBox.setChecked(sp.getBoolean("savePsw", false));
        loginLoginAutoCheckBox.setChecked(sp.getBoolean("autoLogin", false));
        // Reads the boxes just restored above, so these blocks must stay after the setChecked
        // calls; before them, they would see the layout's default box state.
        if (isSaveUserName()) {
            loginUserName.setText(sp.getString("userName", ""));
        }
        if (isSavePsw()) {
            loginPsw.setText(sp.getString("psw", ""));
        }
        // The debug tools row is hidden on every start.
        debugTools.setVisibility(View.GONE);
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void initListener() {
        loginLogin.setOnClickListener(this);
    }

    @Override
    protected void getData() {
        // Auto-login needs the auto-login box, the save-password box, and a non-empty restored
        // name and password. With save-password off, the password field starts empty, so the form
        // waits for a tap.
        if (isAutoLogin() && isSavePsw() && !TextUtils.isEmpty(getUserName()) && !TextUtils.isEmpty(getPsw())) {
            login();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_login) {
            login();
        }
    }

    private void login() {
        // All three errors are set before returning, so every empty field is marked at once. A
        // null clears an error left from an earlier try.
        loginMdCardNum.setError(TextUtils.isEmpty(getCardNum()) ? "请输入企业卡号" : null);
        loginMdName.setError(TextUtils.isEmpty(getUserName()) ? "请输入用户名" : null);
        loginMdPsw.setError(TextUtils.isEmpty(getPsw()) ? "请输入密码" : null);
        if (TextUtils.isEmpty(getCardNum()) || TextUtils.isEmpty(getUserName()) || TextUtils.isEmpty(getPsw())) {
            return;
        }
        // Checked only after the fields, so this toast appears only once all three fields are
        // filled.
        if (!loginXyCb.isChecked()) {
            Toast.makeText(this, "请阅读并同意用户协议", Toast.LENGTH_SHORT).show();
            return;
        }
        // The form is saved before the request is sent, so it is kept even if the login then
        // fails. An unticked box stores an empty user name or password, wiping any value saved
        // earlier.
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("cardNum", getCardNum())
                .putBoolean("saveUser", isSaveUserName())
                .putBoolean("savePsw", isSavePsw())
                .putBoolean("autoLogin", isAutoLogin())
                .putString("userName", isSaveUserName() ? getUserName() : "")
                .putString("psw", isSavePsw() ? getPsw() : "")
                .apply();
        // The user name is also written under "moble" in the separate "user" preferences file.
        getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("moble", getUserName()).apply();
        Map<String, Object> param = new HashMap<>();
        param.put("username", getUserName());
        // The request body is JSON holding the user name and busType 1.
        param.put("busType", 1);
        RetrofitUtil.getloginBusType(this, AppUtils.getJson(param), UserBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                // A 200 code without data counts as a failure and shows the server's message.
                if (code == 200 && data != null) {
                    // The user must be stored before getPayType runs, because getPayType reads the
                    // company id from it; this order is required.
                    MobileBussinessApplication.setmUserInfoBean((UserBean) data);
                    getPayType();
                } else {
                    Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }

    private void getPayType() {
        Map<String, String> params = new HashMap<>();
        // The company id is sent as text under "cid", because the map holds strings.
        params.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean.getCompanyid()));
        RetrofitUtil.getPayType(this, AppUtils.getJson(params), PayTypeResultBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                // Unlike the login reply, data is not null-checked here, so a 200 reply with no
                // data stores null as the pay type.
                if (code == 200) {
                    MobileBussinessApplication.setmPayType((PayTypeResultBean) data);
                    Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                    intent.putExtra("order_email", order);
                    startActivity(intent);
                    // finish removes the login screen, so going back from home does not return to
                    // it.
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, "获取支付配置失败", Toast.LENGTH_SHORT).show();
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }

    @Override
    public void versionUpdate() {
    }

    @Override
    public boolean isSaveUserName() {
        return loginSaveUserCheckBox.isChecked();
    }

    @Override
    public boolean isSavePsw() {
        return loginSavePsdCheckBox.isChecked();
    }

    @Override
    public boolean isAutoLogin() {
        return loginLoginAutoCheckBox.isChecked();
    }

    @Override
    public String getUserName() {
        // All three getters trim their text, so spaces around typed values are neither sent nor
        // saved, and a field holding only spaces counts as empty.
        return loginUserName.getText().toString().trim();
    }

    @Override
    public String getPsw() {
        return loginPsw.getText().toString().trim();
    }

    @Override
    public String getCardNum() {
        return loginCardNum.getText().toString().trim();
    }

    /**
     * Shows what is typed in capitals (flight numbers, card numbers).
     */
    public static class AllCapTransformationMethod extends ReplacementTransformationMethod {
        /**
         * The two arrays pair letters by position, so each of a–z is shown as its capital. Both
         * must keep the same length and order.
         */
        private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

        /**
         * Only the displayed text changes; getText still returns what was typed, lower case
         * included.
         */
        @Override
        protected char[] getOriginal() {
            return LOWER;
        }

        @Override
        protected char[] getReplacement() {
            return UPPER;
        }
    }
}
