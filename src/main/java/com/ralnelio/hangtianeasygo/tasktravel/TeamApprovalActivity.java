/*
 * Shows two TeamApproveFragment pages in a ViewPager with fixed tabs, for items waiting on the
 * user and items already handled. initView builds the shared titles list, the fragments and the
 * adapter. setViews registers the activity on the default EventBus, and onDestroy unregisters it.
 * Each TabCountBus event rewrites the first tab title with the posted count, so titles and
 * approveFragmentAdapter must exist before the first event is delivered.
 */
package com.ralnelio.hangtianeasygo.tasktravel;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tasktravel.bus.TabCountBus;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeamApprovalActivity extends BaseActivity {
    @BindView(R.id.team_approve_tab)
    TabLayout teamApproveTab;
    @BindView(R.id.team_approve_vp)
    ViewPager teamApproveVp;

    /**
     * Kept as a field so onCountChange can hand it new tab titles.
     */
    private TeamApproveFragmentAdapter approveFragmentAdapter;

    private int numbers;
    /**
     * The same list object is passed to the adapter, then cleared and refilled in onCountChange
     * and given back through setTitle.
     */
    private List<String> titles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_approval;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.travel_colors_blue_f6).fitsSystemWindows(true).statusBarDarkFont(false).init();

        titles = new ArrayList<>();
        titles.add("待我处理的");
        titles.add("我已处理的");

        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // Creates one fragment per title, with indexes 0 and 1, so the page order matches the
            // title order.
            fragments.add(TeamApproveFragment.getFuYong(i));
        }
        approveFragmentAdapter = new TeamApproveFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        teamApproveVp.setAdapter(approveFragmentAdapter);
        // MODE_FIXED makes the two tabs share the full width instead of scrolling.
        teamApproveTab.setTabMode(TabLayout.MODE_FIXED);
        teamApproveTab.setupWithViewPager(teamApproveVp);
    }

    @Override
    protected void initData() {

    }



    @Override
    protected void setViews() {
        //注册
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * No threadMode is given, so EventBus calls this on the thread that posted the TabCountBus.
     */
    @Subscribe
    public void onCountChange(TabCountBus tabCountBus) {
        titles.clear();
        // Only the first title carries a count: a getTabSize() of 3 gives "待我处理的(3)", while the
        // second title stays plain.
        titles.add("待我处理的(" + tabCountBus.getTabSize() + ")");
        titles.add("我已处理的");
        approveFragmentAdapter.setTitle(titles);
    }
}
