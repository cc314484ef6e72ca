/*
 * Screen built on MvpActivity that supplies its layout and reacts to two buttons through field and
 * click bindings; the change-binding button opens My12306Activity.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.MvpActivity;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;

import java.util.ArrayList;

public class BingSuccessActivity extends MvpActivity {
    /**
     * Filled in by BingSuccessActivity_ViewBinding from the layout that getLayoutId returns, and
     * set back to null on unbind.
     */
    @BindView(R.id.binding_acc_tv)
    TextView bindingAccTv;
    @BindView(R.id.change_binding_btn)
    Button changeBindingBtn;
    @BindView(R.id.cancel_binding_btn)
    Button cancelBindingBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bing_success;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getData() {

    }

    /**
     * Both buttons share this one handler and are told apart by view id.
     * BingSuccessActivity_ViewBinding attaches the matching listeners and wraps them in
     * DebouncingOnClickListener.
     */
    @OnClick({R.id.change_binding_btn, R.id.cancel_binding_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_binding_btn:
                UiManager.switcher(context,My12306Activity.class);
                break;
            case R.id.cancel_binding_btn:
                break;
        }
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return null;
    }
}
