/*
 * Lists fuel card orders page by page with pull-to-refresh, load-more, a sort by creation or
 * payment time, and an optional time range chosen on TimeSelectActivity. Every fetch goes through
 * getRequestData, which forwards the current page, page size, range, month flag and sort to the
 * presenter. Results come back through getFuelCardOrderSuccess, which replaces the adapter data on
 * page 1 and appends on later pages, and through upDataScore, which shows or hides the bottom
 * total bar. Refresh, a new sort and a new time range all reset page to 1 before fetching.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.fuelcard;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.MvpActivity;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.AutoLoadSirPageListener;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.StatusPageSetting;
import com.ralnelio.hangtianeasygo.tmc.commute.adapter.FuelCardOrderListAdapter;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.FuelCarOrderListBean;
import com.ralnelio.hangtianeasygo.tmc.commute.contrast.FuelCardOrderListContrast;
import com.ralnelio.hangtianeasygo.tmc.commute.point.TimeSelectActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.presenter.FuelCardOrderListPresenter;
import com.ralnelio.hangtianeasygo.tmc.commute.views.TimeUsrCarPup;
import com.ralnelio.hangtianeasygo.tmc.utils.StringToUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FuelCardOrderListActivity extends MvpActivity implements FuelCardOrderListContrast.V {

    private static final String TAG = "FuelCardOrderListActivity";
    @BindView(R.id.use_car_top_tv)
    TextView useCarTopTv;
    @BindView(R.id.use_car_top_img)
    ImageView useCarTopImg;
    @BindView(R.id.use_car_top_ll)
    LinearLayout useCarTopLl;
    @BindView(R.id.fuel_card_order_time_select_tv)
    TextView oneCardOrderTimeSelectTv;
    @BindView(R.id.fuel_card_order_rv)
    RecyclerView fuelCardOrderRv;
    @BindView(R.id.fuel_card_smart_layout)
    SmartRefreshLayout fuelCardSmartLayout;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.fuel_card_btm_ll)
    LinearLayout fuelCardBtmLl;
    @BindView(R.id.fuel_card_nums_tv)
    TextView fuelCardNumsTv;
    @BindView(R.id.fuel_card_all_ll)
    LinearLayout fuelCardAllLl;

    /**
     * Set by createPresenter and used by every fetch.
     */
    private FuelCardOrderListPresenter<FuelCardOrderListContrast.V> presenter;
    /**
     * isMonth, startTime and endTime stay false and null until TimeSelectActivity returns a range,
     * and they are passed to the presenter as they are.
     */
    private boolean isMonth;
    private String startTime;
    private String endTime;
    private List<FuelCarOrderListBean.RecordsBean> mRecordsBeanList;
    private FuelCardOrderListAdapter mFuelCardOrderListAdapter;
    private int selectNum = 1;//1 按创建时间，其他 按支付时间
    private TimeUsrCarPup timeUsrCarPup;
    private BasePopupView mMPup;
    /**
     * True while the sort arrow shows the down icon; each tap on the sort row flips it, and
     * closing the popup resets it to true.
     */
    boolean imgTopBtm = true;
    /**
     * Page 1 means the next response replaces the list instead of extending it.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Last response. Load-more compares its total with the adapter's item count; it stays null
     * until the first response arrives.
     */
    private FuelCarOrderListBean mMfuelCarOrderBean;
    /**
     * Holds the layout from the latest refresh or load-more gesture so the success callback can
     * stop its animation; it is null before any gesture, as for the first fetch from initData.
     */
    private RefreshLayout mRefreshLayout;

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // The double-brace initializer stores the presenter in the field while adding it to the
        // returned list.
        return new ArrayList<Presenter<FuelCardOrderListContrast.V>>() {{
            presenter = new FuelCardOrderListPresenter<>();
            add(presenter);
        }};
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        mRecordsBeanList = new ArrayList<>();
        getRequestData(false);
        mFuelCardOrderListAdapter = new FuelCardOrderListAdapter(R.layout.item_fuel_card_order, mRecordsBeanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        fuelCardOrderRv.setLayoutManager(layoutManager);
        fuelCardOrderRv.setAdapter(mFuelCardOrderListAdapter);

        onResh(); //刷新与加载

        initPop();
    }

    private void initPop() {
        // Built with the current selectNum so the popup opens on the active sort; the sort row
        // rebuilds it on each tap so that value stays current.
        timeUsrCarPup = new TimeUsrCarPup(this, new TimeUsrCarPup.SelectOnclickListener() {
            @Override
            public void selectPosation(int position) {
                selectNum = position;
                mMPup.dismiss();

                useCarTopTv.setText(selectNum == 1 ? "按创建时间" : "按支付时间");

                // A new sort starts again from page 1 so the old rows are replaced.
                page = 1;
                getRequestData(true);
            }
        }, selectNum);
    }

    @Override
    protected void initView() {

        //初始化页面加载控件   list中需要加载的就是刷新区域
        initLoadSir(fuelCardSmartLayout, "FuelCardOrderListActivity", new AutoLoadSirPageListener.OnReloadListener() {
            @Override
            public void OnReload(String views, String T) {

                // For this screen's tag the page name follows an optional "|", for example
                // "x|TIMEOUT" yields "TIMEOUT". valueOf throws IllegalArgumentException for a name
                // that is not a Pages constant, and only TIMEOUT refetches.
                if ("FuelCardOrderListActivity".equals(T)) {
                    String substring;
                    if (views.contains("|")) {
                        substring = views.substring(views.indexOf("|") + 1, views.length());
                    } else {
                        substring = views;
                    }
                    StatusPageSetting.Pages pages = StatusPageSetting.Pages.valueOf(substring);
                    switch (pages) {
                        case TIMEOUT:
                            getRequestData(false);
                            break;
                        default:
                            break;
                    }

                } else {
                    // Other tags use the part before "|", for example "ServiceError|x" gives
                    // "ServiceError", the only value that refetches.
                    if (views.contains("|")) {
                        views = views.substring(0, views.indexOf("|"));
                    }
                    switch (views) {
                        case "ServiceError":
                            getRequestData(false);
                            break;
                        default:
                            break;
                    }
                }

            }
        });

    }

    /**
     * Wires both gestures; each keeps its layout in mRefreshLayout so the success callback can
     * finish it.
     */
    private void onResh() {
        fuelCardSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getRequestData(false);
                mRefreshLayout = refreshLayout;
            }
        });

        fuelCardSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefreshLayout = refreshLayout;
                // With no response yet there is no total to compare, so the gesture ends without a
                // fetch.
                if (mMfuelCarOrderBean == null) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                page++;

                // page is advanced before this check. With total 23 and page size 10, after pages
                // 1 and 2 the adapter holds 20, so page 3 is fetched and brings it to 23; the next
                // load-more sees 23 equal to 23 and reports no more data.
                if (mFuelCardOrderListAdapter.getItemCount() == mMfuelCarOrderBean.getTotal()) {
                    //已加载全部数据
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    getRequestData(false);
                }
            }
        });
    }

    private void getRequestData(boolean isTipDialog) {

        // selectNum is sent as a string; isTipDialog is true only for fetches started by a sort or
        // time choice.
        presenter.getFuelCardOrder(page, pageSize, startTime, endTime, isMonth, selectNum + "", isTipDialog);
    }

    @OnClick({R.id.title_back, R.id.use_car_top_ll, R.id.fuel_card_order_time_select_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;

            case R.id.use_car_top_ll:
                // Rebuilt before showing so the popup carries the current selectNum.
                initPop();
                imgTopBtm = !imgTopBtm;
                useCarTopImg.setImageResource(imgTopBtm ? R.mipmap.icon_buttom_black_info : R.mipmap.icon_top_black_info);
                // A tap while the popup is open closes it, and onDismiss then resets the arrow.
                if (mMPup != null && mMPup.isShow()) {
                    mMPup.dismiss();
                } else {
                    mMPup = new XPopup.Builder(this)
                            .hasShadowBg(false)
                            .atView(view)
                            .setPopupCallback(new XPopupCallback() {
                                @Override
                                public void onShow() {

                                }

                                @Override
                                public void onDismiss() {
                                    useCarTopImg.setImageResource(R.mipmap.icon_buttom_black_info);
                                    imgTopBtm = true;
                                }

                                @Override
                                public boolean onBackPressed() {
                                    return false;
                                }

                                @Override
                                public void onCreated() {

                                }
                            })
                            .asCustom(timeUsrCarPup)
                            .show();

                }

                break;
            case R.id.fuel_card_order_time_select_tv: //选择时间点

                Map<String, Object> map = new HashMap<>();

                map.put("selectNum", selectNum);
                // Request code 86 matches the check in onActivityResult, which also requires
                // result code 84.
                UiManager.switcher(FuelCardOrderListActivity.this, map, TimeSelectActivity.class, 86);

                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fuel_card_order_list;
    }

    @Override
    public void getFuelCardOrderSuccess(FuelCarOrderListBean mfuelCarOrderBean) {
        // Stops any refresh animation; when page is above 1 the load-more animation is stopped as
        // well.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (page != 1) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
            }
        }
        mMfuelCarOrderBean = mfuelCarOrderBean;

        // Page 1 replaces all adapter data with these records, and later pages append them.
        mRecordsBeanList = mfuelCarOrderBean.getRecords();

        if (page == 1) {
            mFuelCardOrderListAdapter.setNewData(mRecordsBeanList);
        } else {
            mFuelCardOrderListAdapter.addData(mRecordsBeanList);
        }

    }

    @Override
    public void upDataScore(double score) {

        // A total of exactly 0 hides the bottom bar and removes the container's bottom margin; any
        // other value shows the bar with the formatted total and sets a 70dp bottom margin. The
        // cast requires fuelCardAllLl's parent to be a RelativeLayout.
        if (score == 0) {

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fuelCardAllLl.getLayoutParams();
            layoutParams.bottomMargin = 0;
            fuelCardAllLl.setLayoutParams(layoutParams);
            fuelCardBtmLl.setVisibility(View.GONE);

        } else {

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fuelCardAllLl.getLayoutParams();
            layoutParams.bottomMargin = ConvertUtils.dp2px(70f);
            fuelCardAllLl.setLayoutParams(layoutParams);

            fuelCardBtmLl.setVisibility(View.VISIBLE);
            fuelCardNumsTv.setText(StringToUtils.formatDouble(score));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result for request code 86 with result code 84 and non-null data changes the
        // filter.
        if (requestCode == 86 && resultCode == 84) {
            if (data == null) {
                return;
            }
            //这里就是数据回传的部分
            isMonth = data.getBooleanExtra("isMonth", true);
            startTime = data.getStringExtra("selectFirstStartTime");
            endTime = data.getStringExtra("selectFirstEndTime");

            // Missing start or end extras appear as "null" in the label through string
            // concatenation.
            oneCardOrderTimeSelectTv.setText(startTime + " 至 " + endTime);

            // A missing selectNum extra gives 0, which, like any value other than 1, labels and
            // sorts by payment time.
            selectNum = data.getIntExtra("selectNum", 0);
            useCarTopTv.setText(selectNum == 1 ? "按创建时间" : "按支付时间");

            // Starts over at page 1 with the new range and sort, showing the tip dialog.
            page = 1;
            getRequestData(true);

        }
    }
}
