/*
 * Shows an order status screen. It reads an ActivityBean from the launching intent's "bundle"
 * extra and puts a PostedShowMsgFragment into the card_posted_show_layout container. It creates no
 * presenters and loads no data of its own.
 */
package com.velratro.tmc.common;

import android.os.Bundle;

import com.velratro.tmc.R;
import com.velratro.tmc.base.bean.ActivityBean;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.livinglaw.PostedShowMsgFragment;

import java.util.ArrayList;

public class OrderStatusActivity extends MvpActivity
{

    ActivityBean activityBean;

    @Override
    protected int getLayoutId()
    {
        return R.layout.hotel_activity_order_status;
    }

    @Override
    protected void initData()
    {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // If the intent carries no "bundle" extra, activityBean stays null.
        if (bundle != null)
            activityBean = (ActivityBean) bundle.get(ActivityBean.class.getName());
    }

    @Override
    protected void initView()
    {
        super.initView();
        replaceFragment(R.id.card_posted_show_layout, PostedShowMsgFragment.newInstance(), PostedShowMsgFragment.class.getName());
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter()
    {
        return null;
    }

    @Override
    protected void getData()
    {

    }
}
