/*
 * Shows a paged list of car orders, filtered by a date range and by creation or payment time, and
 * loads it through UseCarOrderPresenter. Every request goes through getRequestData, which reads
 * the shared fields page, pageSize, startTime, endTime, isMonth and selectNum, and the presenter
 * answers through getUseCarSuccess and upDataScore. Pull-to-refresh sets page to 1 and load-more
 * increments it. A change from the sort popup or from TimeSelectActivity also resets page and
 * requests again. Tapping an order opens UseOrderInfoActivity, after a location permission request
 * on Android 6.0 and later.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.car;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.MvpActivity;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.AutoLoadSirPageListener;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.StatusPageSetting;
import com.ralnelio.hangtianeasygo.tmc.commute.adapter.UseCarOrderAdapter;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CarOrderBean;
import com.ralnelio.hangtianeasygo.tmc.commute.contrast.UseCarOrderListContrast;
import com.ralnelio.hangtianeasygo.tmc.commute.helper.DialogHelper;
import com.ralnelio.hangtianeasygo.tmc.commute.point.TimeSelectActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.presenter.UseCarOrderPresenter;
import com.ralnelio.hangtianeasygo.tmc.commute.views.TimeUsrCarPup;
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

/**
 * 用车订单
 */
public class UseCarOrderActivity extends MvpActivity implements UseCarOrderListContrast.V {
    /**
     * Passed to initLoadSir as the status tag and compared with callbackTag in OnReload to choose
     * which reload rule applies.
     */
    private static final String TAG = "UseCarOrderActivity";
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.use_car_order_rv)
    RecyclerView useCarOrderRv;
    @BindView(R.id.use_car_smart_layout)
    SmartRefreshLayout useCarSmartLayout;
    @BindView(R.id.car_order_time_select_tv)
    TextView carOrderTimeSelectTv;
    @BindView(R.id.fuel_card_nums_tv)
    TextView fuelCardNumsTv;
    @BindView(R.id.use_car_top_ll)
    LinearLayout useCarTopLl;
    @BindView(R.id.use_car_top_img)
    ImageView useCarTopImg;
    @BindView(R.id.use_car_top_tv)
    TextView useCarTopTv;
    @BindView(R.id.use_car_all_ll)
    LinearLayout useCarAllLl;
    @BindView(R.id.use_car_btm_ll)
    LinearLayout useCarBtmLl;
    private UseCarOrderAdapter mUseCarOrderAdapter;
    /**
     * Set only inside the refresh and load-more callbacks, so it stays null until the user first
     * pulls, and getUseCarSuccess then has nothing to finish.
     */
    private RefreshLayout mRefreshLayout;
    /**
     * One-based page index sent to the presenter; getUseCarSuccess replaces the list when it is 1
     * and appends otherwise.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Last response received; its total is what load-more compares the adapter count against.
     */
    private CarOrderBean mOneCardOrderBean;
    /**
     * Popup last shown for the sort choice; onViewClicked checks isShow on it to decide between
     * closing and opening.
     */
    private BasePopupView mMPup;
    private TimeUsrCarPup timeUsrCarPup;
    private String startTime;
    private String endTime;
    private boolean isMonth;
    /**
     * 1 labels the list "按创建时间", any other value "按支付时间"; it is sent to the presenter as a string.
     */
    private int selectNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_car;
    }

    /**
     * Assigned inside createPresenter, and getRequestData dereferences it, so that method must
     * have run before any request.
     */
    private UseCarOrderPresenter<UseCarOrderListContrast.V> presenter;

    @NonNull
    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // The double-brace block is an anonymous ArrayList subclass whose initializer stores the
        // presenter in the field as a side effect while adding it to the returned list.
        return new ArrayList<Presenter<UseCarOrderListContrast.V>>() {
            {
                presenter = new UseCarOrderPresenter<UseCarOrderListContrast.V>();
                add(presenter);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through
        // UseCarOrderActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
        mCarOrderBeanList = new ArrayList<>();
        // The first request goes out with startTime and endTime still null, page 1 and selectNum
        // 1.
        getRequestData(false);
        mUseCarOrderAdapter = new UseCarOrderAdapter(R.layout.item_car_order_rv, mCarOrderBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        useCarOrderRv.setLayoutManager(manager);
        useCarOrderRv.setAdapter(mUseCarOrderAdapter);
        // position indexes adapter.getData(), whose items are cast to RecordsBean before being
        // passed on.
        mUseCarOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Runtime permissions exist from Android 6.0, so only those versions ask for
                // location before opening the details.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getrePermission((CarOrderBean.RecordsBean) adapter.getData().get(position));
                } else {
                    goUseOrderInfo((CarOrderBean.RecordsBean) adapter.getData().get(position));
                }
            }
        });
        initPup();
    }

    private void initPup() {
        // The popup is created with the current selectNum. Its callback stores the choice,
        // restarts at page 1, closes mMPup, relabels the row and requests with state true.
        timeUsrCarPup = new TimeUsrCarPup(this, new TimeUsrCarPup.SelectOnclickListener() {
            @Override
            public void selectPosation(int integer) {
                selectNum = integer;
                page = 1;
                mMPup.dismiss();
                useCarTopTv.setText(selectNum == 1 ? "按创建时间" : "按支付时间");
                getRequestData(true);
            }
        }, selectNum);
    }

    /**
     * Shows a rationale dialog when the library asks for one. On grant it opens the order details.
     * On denial it offers the app settings only when some permission was denied forever, and
     * otherwise just logs.
     */
    private void getrePermission(CarOrderBean.RecordsBean recordsBean) {
        PermissionUtils.permission(PermissionConstants.LOCATION)
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        DialogHelper.showRationaleDialog(shouldRequest);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        goUseOrderInfo(recordsBean);
                        LogUtils.d(permissionsGranted);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        if (!permissionsDeniedForever.isEmpty()) {
                            DialogHelper.showOpenAppSettingDialog();
                        }
                        LogUtils.d(permissionsDeniedForever, permissionsDenied);
                    }
                })
                .request();
    }

    private void goUseOrderInfo(CarOrderBean.RecordsBean recordsBean) {
        Map<String, Object> map = new HashMap<>();
        // The details screen receives the order number and a fixed ordertype of 1 through
        // UiManager.switcher.
        map.put("orderno", recordsBean.getOrderno());
        map.put("ordertype", 1);
        UiManager.switcher(context, map, UseOrderInfoActivity.class);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView() {
        // Statuses may carry two parts joined by "|". For this screen's own tag the part after "|"
        // is read as a Pages constant. For other tags the part before it is used.
        initLoadSir(useCarSmartLayout, TAG, new AutoLoadSirPageListener.OnReloadListener() {
            @Override
            public void OnReload(String status, String callbackTag) {
                if (TAG.equals(callbackTag)) {
                    // For example "X|TIMEOUT" yields "TIMEOUT" and refetches with state true;
                    // without "|" the whole status is used. The suffix must name a Pages constant
                    // or valueOf throws.
                    switch (StatusPageSetting.Pages.valueOf(status.contains("|") ? status.substring(status.indexOf("|") + 1, status.length()) : status)) {
                        case TIMEOUT:
                            getRequestData(true);
                            break;
                    }
                } else {
                    // For example "ServiceError|X" gives "ServiceError", which refetches with
                    // state false; other prefixes are ignored.
                    switch (status.contains("|") ? status.substring(0, status.indexOf("|")) : status) {
                        case "ServiceError":
                            getRequestData(false);
                            break;
                    }
                }
            }

        });
        onResh();
    }

    private void onResh() {
        useCarSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the reply replace the adapter data instead of
                // appending to it.
                page = 1;
                mRefreshLayout = refreshLayout;
                getRequestData(false);
            }
        });
        useCarSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                // Kept so getUseCarSuccess can finish this pull once the page arrives.
                mRefreshLayout = refreshLayout;
                // Stops paging once the adapter holds the server's total. For example, with total
                // 23 and pageSize 10, three pages give 23 items, so the fourth pull ends. Without
                // a first response stored in mOneCardOrderBean, the pull just ends. page is
                // incremented before the check.
                if (mOneCardOrderBean == null) {
                    page--;
                    refreshLayout.finishLoadMore();
                } else if (mUseCarOrderAdapter.getItemCount() == mOneCardOrderBean.getTotal()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    getRequestData(false);
                }
            }
        });
    }

    private void getRequestData(boolean state) {
        // All filters travel together on each call, e.g. selectNum 2 becomes "2"; state is true
        // after a filter change or timeout reload and false for the first load, refresh and
        // paging.
        presenter.getUseCardOrder(page, pageSize, startTime, endTime, isMonth, selectNum + "", state);
    }

    @OnClick({R.id.title_back, R.id.car_order_time_select_tv, R.id.use_car_top_ll})
    public void onViewClicked(View view) {
        // The map is only filled for the date picker, which receives the current selectNum.
        Map<String, Object> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.car_order_time_select_tv:
                map.put("selectNum", selectNum);
                // Request code 87 is the case onActivityResult handles, so the chosen range comes
                // back there.
                UiManager.switcher(this, map, TimeSelectActivity.class, 87);
                break;
            case R.id.use_car_top_ll:
                // Rebuilt before each tap so the popup starts from the current selectNum.
                initPup();
                // Flips the arrow on each tap. Starting from true, a tap makes it false and shows
                // icon_top_black_info while the popup opens, and onDismiss sets the bottom icon
                // and true again.
                imgTopBtm = !imgTopBtm;
                useCarTopImg.setImageResource(imgTopBtm ? R.mipmap.icon_buttom_black_info : R.mipmap.icon_top_black_info);
                // A tap while the popup is showing closes it instead of opening a second one.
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
        }
    }

    boolean imgTopBtm = true;

    @Override
    public void getUseCarSuccess(CarOrderBean carOrderBean) {
        // A refresh is finished on every reply, including one that answers a load-more.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (page != 1) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
            }
        }
        // Stored before the adapter update so the next load-more compares against this reply's
        // total.
        mOneCardOrderBean = carOrderBean;
        mCarOrderBeanList = carOrderBean.getRecords();
        // Page 1 replaces the rows; later pages append. For example, a second page of 10 after 10
        // rows gives 20 items.
        if (page == 1) {
            mUseCarOrderAdapter.replaceData(mCarOrderBeanList);
        } else {
            mUseCarOrderAdapter.addData(mCarOrderBeanList);
        }
    }

    @Override
    public void upDataScore(double score) {
        // Only an exact zero hides the bottom bar and drops the list's bottom margin. Any other
        // value, even a negative one, shows it.
        if (score == 0) {
            // The cast requires useCarAllLl to sit inside a RelativeLayout, or it throws
            // ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) useCarAllLl.getLayoutParams();
            layoutParams.bottomMargin = 0;
            useCarAllLl.setLayoutParams(layoutParams);
            useCarBtmLl.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) useCarAllLl.getLayoutParams();
            // Reserves 70dp under useCarAllLl while useCarBtmLl is visible.
            layoutParams.bottomMargin = ConvertUtils.dp2px(70f);
            useCarAllLl.setLayoutParams(layoutParams);
            useCarBtmLl.setVisibility(View.VISIBLE);
            fuelCardNumsTv.setText(com.ralnelio.hangtianeasygo.tmc.utils.StringToUtils.formatDouble(score));
        }
    }

    private List<CarOrderBean.RecordsBean> mCarOrderBeanList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 87:
                // Only result code 84 with a non-null Intent changes the filters; any other result
                // leaves the list as it was.
                if (resultCode == 84 && data != null) {
                    // Missing extras fall back to isMonth true and selectNum 0, and 0 shows the
                    // payment-time label.
                    isMonth = data.getBooleanExtra("isMonth", true);
                    startTime = data.getStringExtra("selectFirstStartTime");
                    endTime = data.getStringExtra("selectFirstEndTime");
                    carOrderTimeSelectTv.setText(startTime + " 至 " + endTime);
                    selectNum = data.getIntExtra("selectNum", 0);
                    useCarTopTv.setText(selectNum == 1 ? "按创建时间" : "按支付时间");
                    // The new range starts again from page 1 so the reply replaces the old rows.
                    page = 1;
                    getRequestData(true);
                }
                break;
        }
    }
}
