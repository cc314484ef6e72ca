package com.ralnelio.hangtianeasygo.tmc.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the travel screens: sets the layout from getLayoutId and binds its views (ButterKnife), then runs initData, findViews,
 * initView, setViews, initListener and getData in that order. context is the screen itself.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void setViews();

    protected void findViews() {
    }

    protected void initListener() {
    }

    protected void getData() {
    }

    /** After an order of this screen changed on the server (e.g. booked again): loads the screen's data anew. */
    public void freshOrderDetail(String orderNo) {
        getData();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
        findViews();
        initView();
        setViews();
        initListener();
        getData();
    }
}
