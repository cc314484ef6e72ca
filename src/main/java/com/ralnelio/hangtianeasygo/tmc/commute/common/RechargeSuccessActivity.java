/*
 * Confirms a submitted recharge by showing an expected arrival deadline of tomorrow at 23:59, and
 * closes when the finish item is tapped.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.common;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;

public class RechargeSuccessActivity extends BaseActivity {

    @BindView(R.id.item_finish_tv)
    TextView itemFinishTv;
    @BindView(R.id.recharge_success_time_tv)
    TextView rechargeSuccessTimeTv;

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_success;
    }

    @Override
    protected void setViews() {

    }

    @Override
    protected void initData() {
        // The date comes from TimeUtils.getTomrrow and is joined into the fixed deadline message
        // each time data is initialised.
        rechargeSuccessTimeTv.setText("*预计"+ TimeUtils.getTomrrow()+"（明天）23:59 前到账。");
    }

    @OnClick(R.id.item_finish_tv)
    public void onViewClicked() {
        // Only finishes the activity; no result is set for the caller.
        finish();
    }
}
