/*
 * Shows an about screen whose only dynamic content is the app's version name, written into the
 * about_version text view during view setup.
 */
package com.velratro.tmc.personalcenter.activity;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.utils.AppUtils;

public class AboutActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_about;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView() {
        TextView tv = findViewById(R.id.about_version);
        // The label is a fixed prefix joined with the version name, which is why the localization
        // lint warning is suppressed.
        tv.setText("版本号 " + AppUtils.getVersionName(this));
    }

    @Override
    protected void setViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
