/*
 * Shows a user's name and lets the mobile number be edited, then hands the updated user back to
 * the caller. launchIntent stores the UserBean as an extra keyed by its class's simple name, and
 * initData reads it back with the same key. The save button writes the edited number into that
 * bean, returns it under ResultCode and finishes.
 */
package com.velratro.tmc.usecar.pages.changePersonInfo;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.views.MyEdittext;
import com.velratro.tmc.views.TitleView;
import com.iolll.liubo.ifunction.Any;
import com.liubo.allforoneiolllkit.iolllfunction.ClickListener;

import java.util.ArrayList;

import net.my.lib.UserBean;
import net.my.lib.Utils;

public class ChangePersonInfoActivity extends MvpActivity {


    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.textView16)
    TextView textView16;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_phone_et)
    MyEdittext userPhoneEt;
    @BindView(R.id.save_btn)
    Button saveBtn;

    /**
     * Result code set on save; the calling screen must compare against this value to pick up the
     * returned user.
     */
    public static int ResultCode = 2323;
    private UserBean userBean;


    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_change_person_info;
    }

    public static Intent launchIntent(Context context, UserBean userBean) {
        return Any.ins(new Intent(context, ChangePersonInfoActivity.class))
                .whenNotNull(intent -> {
                    intent.putExtra(UserBean.class.getSimpleName(), userBean);
                    return intent;
                }).it;
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // This screen uses no presenters.
        return null;
    }

    @Override
    protected void initData() {
        userBean = (UserBean) getIntent().getSerializableExtra(UserBean.class.getSimpleName());
        // When no user is passed, only a toast is shown and the fields stay empty.
        if (userBean == null) {
            Utils.toast("您未传入要更换的用户信息");
        } else {
            userNameTv.setText(userBean.getName());
            userPhoneEt.setText(userBean.getMobile());
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        saveBtn.setOnClickListener(new ClickListener(v -> {
            setResult(ResultCode, Any.ins(new Intent())
                    .whenNotNull(d -> {
                        // The bean received at launch is changed in place, so every other field
                        // goes back unchanged.
                        userBean.setMobile(userPhoneEt.getText().toString());
                        d.putExtra(UserBean.class.getSimpleName(), userBean);
                        return d;
                    }).it);
            finish();
        }));
    }
}
