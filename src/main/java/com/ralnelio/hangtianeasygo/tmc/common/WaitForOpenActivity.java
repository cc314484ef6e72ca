/*
 * A static placeholder screen that loads no data; the back view only finishes it and sets no
 * result, so a caller waiting for one receives the default cancelled result.
 */
package com.ralnelio.hangtianeasygo.tmc.common;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;

/**
 * 功能暂未开放
 */
public class WaitForOpenActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wait_for_open;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        findViewById(R.id.wait_for_open_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void setViews() {
    }
}
