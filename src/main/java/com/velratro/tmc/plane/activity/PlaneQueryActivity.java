/*
 * Hosts the flight search home screen, which swaps two search fragments into one container (the
 * single fragment at index 0, the WF fragment at index 1) and also shows a banner and shortcut
 * links. initData must run before initView, because initView reads the fragment list that initData
 * fills. constraintSet must be cloned in initView before switchFragment applies it. switchFragment
 * only moves the tab indicator and bolds the chosen tab, while addFragment does the actual swap.
 * Fields marked @BindView are filled by ButterKnife.bind in onCreate, apart from the views that
 * findViews looks up by id.
 */
package com.velratro.tmc.plane.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.bean.QueryHistoryBean;
import com.velratro.tmc.common.WaitForOpenActivity;
import com.velratro.tmc.contract.BannerType;
import com.velratro.tmc.personalcenter.activity.OrderListActivity;
import com.velratro.tmc.plane.fragment.BasePlaneHomeFragment2;
import com.velratro.tmc.plane.fragment.PlaneHomeDCFragment;
import com.velratro.tmc.plane.fragment.PlaneHomeWFFragment;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.views.bannerx.BannerXFragment;
import com.ralnelio.hangtianeasygo.R;

import java.util.ArrayList;
import java.util.List;

public class PlaneQueryActivity extends BaseActivity implements View.OnClickListener, BasePlaneHomeFragment2.OnFragmentListener {


    /**
     * Container that initView fills with the banner fragment.
     */
    @BindView(R.id.banner_air_layout)
    FrameLayout bannerAirLayout;
    private RadioButton single_rb;
    private RadioButton wf_rb;
    private View back;
    private View hbdt;
    private View wszj;
    private View gjxqd;
    private View myorder;

    /**
     * Tab fragments in fixed order, index 0 the single (DC) fragment and index 1 the WF fragment;
     * onClick and onHistoryClick pick from it by index and reuse the same instances on every
     * switch.
     */
    private List<Fragment> list;
    @Override
    protected void initData() {
        // Both flags are reset to false each time this screen builds its data.
        SPUtils.put(context, "fromRecommentPlane", false);
        SPUtils.put(context, "fromRecommentPlaneWf", false);

        list = new ArrayList<>();
        PlaneHomeDCFragment planeHomeSingleFragment = new PlaneHomeDCFragment();
        PlaneHomeWFFragment planeHomeWFFragment = new PlaneHomeWFFragment();
        list.add(planeHomeSingleFragment);
        list.add(planeHomeWFFragment);
        // The description row shows only when the stored planegwprice is exactly "1"; any other
        // value, including the default passed here, hides it. guanwangDescLl must already be bound
        // when this runs.
        if ("1".equals(SPUtils.get(context, "planegwprice", ""))) {
            guanwangDescLl.setVisibility(View.VISIBLE);
        } else {
            guanwangDescLl.setVisibility(View.GONE);

        }
    }

    @Override
    protected void findViews() {
        // These lookups use the same ids as several @BindView fields but fill separate fields;
        // initListener and switchFragment use these ones.
        single_rb = findViewById(com.velratro.tmc.R.id.plane_home_single_rb);
        wf_rb = findViewById(com.velratro.tmc.R.id.plane_home_wf_rb);
        back = findViewById(com.velratro.tmc.R.id.plane_home_back);
        hbdt = findViewById(com.velratro.tmc.R.id.plane_home_hbdt);
        wszj = findViewById(com.velratro.tmc.R.id.plane_home_wszj);
        gjxqd = findViewById(com.velratro.tmc.R.id.plane_home_gjxqd);
        myorder = findViewById(com.velratro.tmc.R.id.plane_home_myorder);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (firstFocus) {
            firstFocus = false;
        }
    }

    /**
     * True until the first window focus change.
     */
    private boolean firstFocus = true;
    /**
     * Holds the tab bar constraints cloned in initView; switchFragment edits and reapplies it on
     * every tab change.
     */
    ConstraintSet constraintSet = new ConstraintSet();

    @Override
    protected void initView() {
        // Cloning first makes the set start from the layout's current constraints, so applyTo
        // later changes only the indicator bias.
        constraintSet.clone(tabConstraintLayout);
        // Shows the single fragment and puts the indicator under its tab before the banner is
        // added; list must already be filled by initData.
        addFragment(list.get(0));

        switchFragment(0);
        // Puts an air-type BannerXFragment into the banner container under the tag "banner".
        replaceFragment(com.velratro.tmc.R.id.banner_air_layout, BannerXFragment.newInstance(BannerType.air), "banner");
    }

    /**
     * Moves the selection indicator and the bold text to the tab at index; any index other than 0
     * is treated as the second tab. It does not change which fragment is shown.
     */
    public void switchFragment(int index) {
        // On API 19 and up the constraint change below is animated; on older versions the
        // indicator jumps straight to its place.
        if (Build.VERSION.SDK_INT >= 19) {
            //Android 4.4 以上才能支持。属于Android过渡动画的一类
            TransitionManager.beginDelayedTransition(tabConstraintLayout, new AutoTransition());
        }
        //修改约束
        constraintSet.setHorizontalBias(com.velratro.tmc.R.id.selectIndexSign, index == 0 ? 0.23f : 0.77f);
        // Example: index 1 sets the bias to 0.77, so selectIndexSign sits 77% of the way across
        // its free horizontal space, under the second tab; index 0 gives 0.23.
        constraintSet.applyTo(tabConstraintLayout);

        if (index == 0) {
            single_rb.getPaint().setFakeBoldText(true);
            wf_rb.getPaint().setFakeBoldText(false);
        } else {
            single_rb.getPaint().setFakeBoldText(false);
            wf_rb.getPaint().setFakeBoldText(true);
        }
        // Setting the same text again makes each button redraw with its changed paint; toggling
        // fake bold on the paint alone does not request a redraw.
        wf_rb.setText(wf_rb.getText());
        single_rb.setText(single_rb.getText());

    }

    @Override
    protected void setViews() {

    }

    @Override
    protected void initListener() {
        single_rb.setOnClickListener(this);
        wf_rb.setOnClickListener(this);
        back.setOnClickListener(this);
        wszj.setOnClickListener(this);
        hbdt.setOnClickListener(this);
        gjxqd.setOnClickListener(this);
        myorder.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return com.velratro.tmc.R.layout.hotel_activity_plane_home;
    }

    /**
     * Tab clicks swap the fragment first and then move the indicator; the other ids close this
     * screen or open another one.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.velratro.tmc.R.id.plane_home_single_rb) {
            addFragment(list.get(0));
            switchFragment(0);

        } else if (id == com.velratro.tmc.R.id.plane_home_wf_rb) {
            addFragment(list.get(1));
            switchFragment(1);

        } else if (id == com.velratro.tmc.R.id.plane_home_back) {
            finish();
        } else if (id == com.velratro.tmc.R.id.plane_home_wszj) {
            // This entry and the hbdt entry both open WaitForOpenActivity.
            startActivity(new Intent(this, WaitForOpenActivity.class));
        } else if (id == com.velratro.tmc.R.id.plane_home_hbdt) {//航班动态
            startActivity(new Intent(this, WaitForOpenActivity.class));
        } else if (id == com.velratro.tmc.R.id.plane_home_gjxqd) {//国际需求单
            startActivity(new Intent(this, com.velratro.tmc.plane.PlaneInternationalQuery.PlaneInternationalQueryActivity.class));
        } else if (id == com.velratro.tmc.R.id.plane_home_myorder) {//我的订单
            Intent intent = new Intent(this, OrderListActivity.class);
            intent.putExtra("class", "air");
            startActivity(intent);
        }

    }

    /**
     * Replaces whatever fragment is in plane_home_container. commit() is asynchronous, so the
     * fragment may not be attached yet when this returns.
     */
    private void addFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(com.velratro.tmc.R.id.plane_home_container, fragment).commit();
    }

    /**
     * Called by a fragment when a history entry is chosen: i selects the target fragment from
     * list, and b carries the cities to fill in.
     */
    @Override
    public void onHistoryClick(int i, final QueryHistoryBean b) {
        // The cast requires both fragments in list to extend BasePlaneHomeFragment2.
        final BasePlaneHomeFragment2 fragment = (BasePlaneHomeFragment2) list.get(i);
        addFragment(fragment);
        // setCities runs 100 ms later on the main thread, giving the asynchronous commit in
        // addFragment time to attach the fragment first.
        MyApplication.getApplication().getmMainThreadHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.setCities(b);
            }
        }, 100);
        // An i of 0 checks the single tab, and any other value checks the WF tab.
        if (i == 0) {
            single_rb.setChecked(true);
        } else {
            wf_rb.setChecked(true);
        }

    }

    /**
     * Fragment callback that closes this screen.
     */
    @Override
    public void onFinishPage() {
        finish();
    }

    /**
     * ButterKnife fills the fields below, along with bannerAirLayout, through ButterKnife.bind in
     * onCreate.
     */
    @BindView(R.id.plane_home_back)
    ImageView planeHomeBack;
    @BindView(R.id.plane_home_single_rb)
    RadioButton planeHomeSingleRb;
    @BindView(R.id.plane_home_wf_rb)
    RadioButton planeHomeWfRb;
    @BindView(R.id.plane_home_rg)
    RadioGroup planeHomeRg;
    @BindView(R.id.selectIndexSign)
    View selectIndexSign;
    @BindView(R.id.plane_home_container)
    FrameLayout planeHomeContainer;
    @BindView(R.id.plane_home_gjxqd)
    TextView planeHomeGjxqd;
    @BindView(R.id.plane_home_hbdt)
    TextView planeHomeHbdt;
    @BindView(R.id.plane_home_wszj)
    TextView planeHomeWszj;
    @BindView(R.id.plane_home_myorder)
    TextView planeHomeMyorder;
    @BindView(R.id.tabConstraintLayout)
    ConstraintLayout tabConstraintLayout;

    @BindView(R.id.tv_guanwang_desc)
    TextView tvGuanwangDesc;
    @BindView(R.id.guanwang_desc_ll)
    LinearLayout guanwangDescLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated @BindView stay null until this call returns.
        ButterKnife.bind(this);
    }
}
