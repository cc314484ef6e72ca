/*
 * Shows four tabs, each backed by a ZfOrderListFragment, in a ViewPager that the TabLayout
 * follows. The tab strip and pager fields are filled by view binding and are used in initView,
 * where titles, fragments and the pager adapter are wired together.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.adapter.ZfOrderFragmentAdapter;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.fragment.ZfOrderListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ZfOrderActivity extends BaseActivity {
    @BindView(R.id.zf_order_tab)
    TabLayout zfOrderTab;
    @BindView(R.id.zf_order_vp)
    ViewPager zfOrderVp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zf_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViews() {

    }

    @Override
    protected void initView() {
        // Tab titles in display order are train tickets, air tickets, taxi and subsidy; each title
        // is also handed to the fragment built for it.
        List<String> mListData = new ArrayList<>();
        mListData.add("火车票");
        mListData.add("机票");
        mListData.add("出租车");
        mListData.add("补助");
        List<Fragment> fragmentList = new ArrayList<>();
        // Fragments are built in the same order as the titles, so index i in both lists describes
        // the same tab; four titles give four fragments.
        for (int i = 0; i < mListData.size(); i++) {
            fragmentList.add(ZfOrderListFragment.getFuYong(mListData.get(i)));

        }
        ZfOrderFragmentAdapter mainFragmentStatePagerAdapter = new ZfOrderFragmentAdapter(getSupportFragmentManager(), fragmentList, mListData);
        // The TabLayout is tied to this pager just below and builds its tabs from this adapter;
        // fixed mode spreads all four tabs across the strip's width.
        zfOrderVp.setAdapter(mainFragmentStatePagerAdapter);

        //设置TabLayout的模式
        zfOrderTab.setTabMode(TabLayout.MODE_FIXED);

        //TabLayout加载viewpager
        zfOrderTab.setupWithViewPager(zfOrderVp);
    }
}
