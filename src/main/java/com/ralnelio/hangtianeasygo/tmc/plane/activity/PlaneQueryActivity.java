/*
 * Runs the flight search screen with one-way and round-trip modes, each shown by its own fragment
 * in a single container. initData creates both fragments and sends a request carrying page and
 * login identifiers through DialogUtil.commonRequest. initView shows the one-way fragment, and the
 * radio buttons swap between the two. When a fragment reports a tapped history entry,
 * onHistoryClick switches to the matching fragment, passes the entry on 100 ms later, and checks
 * the matching radio button. The fragment list must be filled in initData before initView or any
 * click reads it.
 */
package com.ralnelio.hangtianeasygo.tmc.plane.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.bean.QueryHistoryBean;
import com.ralnelio.hangtianeasygo.tmc.common.WaitForOpenActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.activity.OrderListActivity;
import com.ralnelio.hangtianeasygo.tmc.plane.fragment.BasePlaneHomeFragment2;
import com.ralnelio.hangtianeasygo.tmc.plane.fragment.PlaneHomeDCFragment;
import com.ralnelio.hangtianeasygo.tmc.plane.fragment.PlaneHomeWFFragment;
import com.ralnelio.hangtianeasygo.tmc.utils.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单程/往返查询页面
 */
public class PlaneQueryActivity extends BaseActivity implements View.OnClickListener, BasePlaneHomeFragment2.OnFragmentListener {

    private RadioButton single_rb;//单程

    private RadioButton wf_rb;//往返

    private View back;//返回

    /**
     * Tapping this view, like wszj, opens only WaitForOpenActivity.
     */
    private View hbdt;

    private View wszj;

    private View myorder;//我的订单

    /**
     * Index 0 is the one-way fragment and index 1 the round-trip one. onClick and onHistoryClick
     * both rely on this order.
     */
    private List<Fragment> list;//单程/往返Fragment

    private boolean firstFocus=true;

    @Override
    protected void setViews() {

    }

    @Override
    protected void initData() {
        // The two fragments are created once and reused. Each switch re-adds the same instance
        // instead of building a new one.
        list = new ArrayList<>();
        PlaneHomeDCFragment dcFragment = new PlaneHomeDCFragment();
        PlaneHomeWFFragment wfFragment = new PlaneHomeWFFragment();
        list.add(dcFragment);
        list.add(wfFragment);
        Map<String,Object> map = new HashMap<>();
        map.put("businessType",1);
        map.put("pageCode","airHomePage");
        map.put("proType",1);
        // Without user info, both login ids are sent as empty strings rather than left out.
        // Otherwise the numbers are concatenated with "" to become strings.
        map.put("loginComId",MobileBussinessApplication.mUserInfoBean!=null?(""+MobileBussinessApplication.mUserInfoBean.getCompanyid()):"");
        map.put("loginEmpId",MobileBussinessApplication.mUserInfoBean!=null?(""+MobileBussinessApplication.mUserInfoBean.getId()):"");
        DialogUtil.commonRequest(map,context,this);
    }

    @Override
    protected void findViews() {
        single_rb = findViewById(R.id.plane_home_single_rb);
        wf_rb = findViewById(R.id.plane_home_wf_rb);
        back = findViewById(R.id.plane_home_back);
        hbdt = findViewById(R.id.plane_home_hbdt);
        wszj = findViewById(R.id.plane_home_wszj);
        myorder = findViewById(R.id.plane_home_myorder);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(firstFocus){
            firstFocus=false;
        }
    }

    @Override
    protected void initView() {
        // The screen always opens on the one-way mode, matching index 0.
        addFragment(list.get(0));
    }

    @Override
    protected void initListener() {
        single_rb.setOnClickListener(this);
        wf_rb.setOnClickListener(this);
        back.setOnClickListener(this);
        wszj.setOnClickListener(this);
        hbdt.setOnClickListener(this);
        myorder.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View view) {
        // Views are told apart by their id. A click on any id not listed here does nothing.
        switch (view.getId()) {
            case R.id.plane_home_single_rb:
                addFragment(list.get(0));
                break;
            case R.id.plane_home_wf_rb:
                addFragment(list.get(1));
                break;
            case R.id.plane_home_back:
                finish();
                break;
            case R.id.plane_home_hbdt:
                startActivity(new Intent(this, WaitForOpenActivity.class));
                break;
            case R.id.plane_home_wszj:
                startActivity(new Intent(this, WaitForOpenActivity.class));
                break;
            case R.id.plane_home_myorder:
                Intent intent = new Intent(this, OrderListActivity.class);
                // The "air" value under the "class" key is passed to OrderListActivity for it to
                // read.
                intent.putExtra("class", "air");
                startActivity(intent);
                break;
        }
    }

    /**
     * 用给定的Fragment替换容器中显示的Fragment
     * @param fragment 要显示的Fragment
     */
    private void addFragment(Fragment fragment) {
        // replace removes whatever fragment the container holds. commit only schedules the
        // transaction, so the new fragment is not yet attached when this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.plane_home_container, fragment).commit();
    }

    @Override
    public void onHistoryClick(int index, @NonNull QueryHistoryBean history) {
        // The index must be 0 or 1, or get throws. Both fragments must also be
        // BasePlaneHomeFragment2 instances for this cast to succeed.
        final BasePlaneHomeFragment2 fragment = (BasePlaneHomeFragment2) list.get(index);
        addFragment(fragment);
        // setCities is deferred by 100 ms so that the replace committed just above has had a
        // chance to run first.
        MobileBussinessApplication.getApplication().getmMainThreadHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.setCities(history);
            }
        },100);
        // Changing mode through history bypasses the radio buttons, so the matching one is checked
        // here. setChecked does not trigger onClick, so this causes no second switch.
        if(index==0){
            single_rb.setChecked(true);
        }else{
            wf_rb.setChecked(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_home;
    }
}
