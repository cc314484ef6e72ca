/*
 * Edits the mobile number of a UserBean passed in under its simple class name. launchIntent builds
 * the intent, initData shows the name and mobile, and the save button writes the edited mobile
 * into that same bean and returns it with ResultCode. createPresenter returns null and getData is
 * empty, so this screen makes no requests.
 */
package com.velratro.tmc.common;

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

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.userPhoneEt)
    MyEdittext userPhoneEt;
    @BindView(R.id.saveBtn)
    Button saveBtn;
    @BindView(R.id.textView16)
    TextView textView16;

    private UserBean userBean;
    /**
     * The code passed to setResult on save; callers compare it in their activity result handling.
     */
    public static int ResultCode = 2323;

    public static Intent launchIntent(Context context, UserBean userBean) {
        return Any.ins(new Intent(context, ChangePersonInfoActivity.class))
                .whenNotNull(it -> {
                    // The key matches the one initData reads back.
                    it.putExtra(UserBean.class.getSimpleName(), userBean);
                    return it;
                }).it;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_change_person_info;
    }

    @Override
    protected void initData() {
        userBean = (UserBean) getIntent().getSerializableExtra(UserBean.class.getSimpleName());
        if(userBean == null) {
            Utils.toast("您未传入要更换的用户信息");
        } else {
            userNameTv.setText(userBean.getName());
            userPhoneEt.setText(userBean.getMobile());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        saveBtn.setOnClickListener(new ClickListener(view -> {
            if (userBean == null) return;
            setResult(ResultCode, Any.ins(new Intent())
                .whenNotNull(it -> {
                    // Changes the bean read from the launch intent, then returns that bean as the
                    // result.
                    userBean.setMobile(userPhoneEt.getText().toString());
                    it.putExtra(UserBean.class.getSimpleName(), userBean);
                    return it;
                }).it);

            finish();
        }));
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return null;
    }

    @Override
    protected void getData() {}
}
