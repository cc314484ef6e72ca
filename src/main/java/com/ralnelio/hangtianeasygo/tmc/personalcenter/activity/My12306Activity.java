/*
 * Screen built on MvpActivity that shows an account field, a password field and an image.
 * My12306Activity_ViewBinding routes clicks on the image to onViewClicked.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.activity;

import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.MvpActivity;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;

import java.util.ArrayList;

public class My12306Activity extends MvpActivity {
    /**
     * These three fields are assigned when My12306Activity_ViewBinding is constructed and set back
     * to null by its unbind, so they can only be used in between.
     */
    @BindView(R.id.binding_12306_account_et)
    EditText binding12306AccountEt;
    @BindView(R.id.binding_12306_psw_et)
    EditText binding12306PswEt;
    @BindView(R.id.psw_12306_img)
    ImageView psw12306Img;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_12306;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getData() {

    }

    @OnClick(R.id.psw_12306_img)
    public void onViewClicked() {
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return null;
    }
}
