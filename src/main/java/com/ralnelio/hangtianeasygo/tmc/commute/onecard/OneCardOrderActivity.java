/*
 * Shows a paged list of one-card bills with pull-to-refresh and load-more, filtered by a date
 * range and by a creation-time or payment-time sort mode. Every request goes through
 * getRequestData, which sends the shared fields page, pageSize, startTime, endTime, isMonth and
 * selectNum to the presenter. The presenter answers through getOneCardOrderSuccess, which replaces
 * the list when page is 1 and appends otherwise, and through upDataScore, which shows or hides the
 * bottom total bar. Any caller that starts a fresh query must set page to 1 before requesting,
 * because that value decides between replace and append. The date range comes back from
 * TimeSelectActivity in onActivityResult, and the sort mode comes from a TimeUsrCarPup popup.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.onecard;

import android.content.Intent;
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

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.MvpActivity;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.AutoLoadSirPageListener;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.StatusPageSetting;
import com.ralnelio.hangtianeasygo.tmc.commute.adapter.OneCardOrderAdapter;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.NewOneCradBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.OneCardOrderBean;
import com.ralnelio.hangtianeasygo.tmc.commute.common.CommonDialog;
import com.ralnelio.hangtianeasygo.tmc.commute.contrast.OneCardOrderContrast;
import com.ralnelio.hangtianeasygo.tmc.commute.point.TimeSelectActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.presenter.OneCardOrderPresenter;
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

/**
 * 一卡通账单
 */
public class OneCardOrderActivity extends MvpActivity implements OneCardOrderContrast.V {

    private static final String TAG = "OneCardOrderActivity";

    @BindView(R.id.one_card_order_rv)
    RecyclerView oneCardOrderRv;
    @BindView(R.id.one_card_smart_layout)
    SmartRefreshLayout oneCardSmartLayout;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.one_card_order_time_select_tv)
    TextView oneCardOrderTimeSelectTv;
    @BindView(R.id.one_card_nums_tv)
    TextView oneCardNumsTv;

    /**
     * Assigned inside createPresenter's list initializer, so the activity holds a typed handle to
     * the same instance the base class receives in that list.
     */
    private OneCardOrderPresenter<OneCardOrderContrast.V> presenter;
    /**
     * Sort mode, sent to the server as a string; 1 is labelled creation time and any other value
     * payment time.
     */
    private int selectNum = 1;

    @Override
    public ArrayList<? extends Presenter> createPresenter() {

        return new ArrayList<Presenter<OneCardOrderContrast.V>>() {
            {
                presenter = new OneCardOrderPresenter<>();
                add(presenter);
            }
        };
    }


    private OneCardOrderAdapter mOneCardOrderAdapter;//账单数据


    /**
     * Holds the layout from the last pull or load-more gesture so the success callback can end its
     * animation; it stays null until the user first pulls, so the first load finishes nothing.
     */
    private RefreshLayout mRefreshLayout;//上下拉刷新

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_card_order;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        // The adapter starts on this empty list; later pages reach it through replaceData or
        // addData.
        mCardItemsBeans = new ArrayList<>();
        mOneCardOrderAdapter = new OneCardOrderAdapter(R.layout.item_one_card_order, mCardItemsBeans);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        oneCardOrderRv.setLayoutManager(manager);
        oneCardOrderRv.setAdapter(mOneCardOrderAdapter);
        // First request with isRefresh false; startTime and endTime are still null and isMonth is
        // false here.
        getRequestData(false);
        mOneCardOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped record from the adapter's current data, so rows from appended
                // pages are found as well.
                CommonDialog.oneDialogShow(OneCardOrderActivity.this,
                        mOneCardOrderAdapter.getData().get(position).getOrderNo(),
                        mOneCardOrderAdapter.getData().get(position).getOneCardCode());
            }

        });

        initPup();
    }

    @Override
    protected void getData() {

    }

    private TimeUsrCarPup timeUsrCarPup;

    private void initPup() {
        // Built with the current selectNum so the popup opens on the active choice. Picking an
        // entry stores it (1 = creation time, else payment time), closes mMPup and reloads. page
        // is reset to 1 here.
        timeUsrCarPup = new TimeUsrCarPup(OneCardOrderActivity.this, new TimeUsrCarPup.SelectOnclickListener() {
            @Override
            public void selectPosation(int posaion) {
                selectNum = posaion;
                // mMPup is the popup opened in onViewClicked; dismissing it runs its onDismiss
                // callback, which resets the arrow icon.
                mMPup.dismiss();
                useCarTopTv.setText(selectNum == 1 ? "按创建时间" : "按支付时间");
                page = 1;
                getRequestData(true);

            }

        }, selectNum);
    }

    @Override
    protected void initView() {
        initLoadSir(oneCardSmartLayout, TAG, new AutoLoadSirPageListener.OnReloadListener() {
            @Override
            public void OnReload(String sender, String stype) {
                if (TAG.equals(stype)) {
                    // The part after '|' must name a StatusPageSetting.Pages constant, so
                    // "x|TIMEOUT" becomes TIMEOUT; valueOf throws if the text matches no constant.
                    StatusPageSetting.Pages pages = StatusPageSetting.Pages.valueOf(sender.contains("|") ? sender.substring(sender.indexOf("|") + 1, sender.length()) : sender);
                    switch (pages) {
                        case TIMEOUT:
                            getRequestData(true);
                            break;
                    }
                } else {
                    // For other types only the text before '|' is compared, so "ServiceError|..."
                    // reloads without the refresh flag.
                    switch (sender.contains("|") ? sender.substring(0, sender.indexOf("|")) : sender) {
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
        oneCardSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新
                page = 1;
                // page is reset first so that the success callback replaces the list instead of
                // appending to it.
                getRequestData(false);
                mRefreshLayout = refreshLayout;

            }
        });
        oneCardSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载
                if (mOneCardOrderBean == null) {
                    // No response has arrived yet, so there is no total to compare against; the
                    // gesture is ended without sending a request.
                    refreshLayout.finishLoadMore();
                    return;
                }
                page++;
                // Loaded item count is compared with the server total from the last response.
                // page has already been incremented when this check runs.
                if (mOneCardOrderAdapter.getItemCount() == mOneCardOrderBean.getPageData().getTotal()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                } else {
                    // Sends the incremented page, and the success callback appends because page is
                    // no longer 1. Example: after the first page shows 10 of 25 records, page
                    // becomes 2 and the next 10 are requested.
                    getRequestData(false);
                    mRefreshLayout = refreshLayout;
                }
            }
        });
    }

    /**
     * selectNum is sent as a string. The popup choice, the date-range result and the timeout
     * reload pass true for isRefresh, while the first load, pulls and load-more pass false.
     */
    private void getRequestData(boolean isRefresh) {
        presenter.getOneCardOrder(page, pageSize, startTime, endTime, isMonth, selectNum + "", isRefresh);
    }

    @Override
    public void getOneCardOrderSuccess(NewOneCradBean bean) {

        // Runs on every success, so a load-more gesture also receives finishRefresh before the
        // finishLoadMore call below.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (page != 1) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore(); // 加载更多
            }
        }
        // The whole response is kept because onLoadMore reads getPageData().getTotal() from it.
        mOneCardOrderBean = bean;
        // After this line the field holds only the newest page of records, which is then passed to
        // replaceData or addData.
        mCardItemsBeans = mOneCardOrderBean.getPageData().getRecords();
        if (page == 1) { // 第一次加载或者刷新
            mOneCardOrderAdapter.replaceData(mCardItemsBeans);
        } else { // 添加更多数据
            mOneCardOrderAdapter.addData(mCardItemsBeans);
        }

    }

    @Override
    public void upDataScore(double nums) {
        // An exact total of 0 hides the bottom bar and removes the list's bottom margin; any other
        // value shows the bar with a 70 dp margin, which leaves room for the bar below the list.
        if (nums == 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) oneCardAllLl.getLayoutParams();
            params.bottomMargin = 0;
            oneCardAllLl.setLayoutParams(params);
            oneCardBtmLl.setVisibility(View.GONE);
        } else {

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) oneCardAllLl.getLayoutParams();
            params.bottomMargin = ConvertUtils.dp2px(70);
            oneCardAllLl.setLayoutParams(params);
            oneCardBtmLl.setVisibility(View.VISIBLE);
            oneCardNumsTv.setText(StringToUtils.formatDouble(nums));
        }

    }

    // 是否为本月
    private boolean isMonth;

    // 开始时间
    private String startTime;

    // 结束时间
    private String endTime;
    private List<OneCardOrderBean.RecordsBean> mCardItemsBeans;

    private NewOneCradBean mOneCardOrderBean;
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 85 matches the request code passed to UiManager.switcher for TimeSelectActivity; only
        // result code 84 with non-null data is accepted.
        if (requestCode == 85 && resultCode == 84 && data != null) {
            // Missing extras give isMonth true and selectNum 0, and a selectNum of 0 is labelled
            // as payment time.
            isMonth = data.getBooleanExtra("isMonth", true);

            startTime = data.getStringExtra("selectFirstStartTime");

            endTime = data.getStringExtra("selectFirstEndTime");

            // The label reads as "start 至 end", using the two returned strings as they are.
            oneCardOrderTimeSelectTv.setText(startTime + " 至 " + endTime);

            selectNum = data.getIntExtra("selectNum", 0);

            useCarTopTv.setText(selectNum == 1 ? "按创建时间" : "按支付时间");
            // page is reset so the new filter replaces the list instead of appending to it.
            page = 1;
            getRequestData(true);
        }
    }

    @BindView(R.id.use_car_top_ll)
    LinearLayout useCarTopLl;
    @BindView(R.id.use_car_top_tv)
    TextView useCarTopTv;
    @BindView(R.id.use_car_top_img)
    ImageView useCarTopImg;
    @BindView(R.id.one_card_all_ll)
    LinearLayout oneCardAllLl;
    @BindView(R.id.one_card_btm_ll)
    LinearLayout oneCardBtmLl;

    /**
     * True while the arrow shows the down icon; it flips on each header tap and is forced back to
     * true when the popup closes.
     */
    boolean imgTopBtm = true;


    @OnClick({R.id.title_back, R.id.one_card_order_time_select_tv, R.id.use_car_top_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.one_card_order_time_select_tv:
                Map<String, Object> map = new HashMap<>();
                map.put("selectNum", selectNum);
                UiManager.switcher(this, map, TimeSelectActivity.class, 85);
                break;
            case R.id.use_car_top_ll:
                // Rebuilds the popup before each use so it opens on the current selectNum, which
                // may have changed in onActivityResult.
                initPup();
                imgTopBtm = !imgTopBtm;

                useCarTopImg.setImageResource(imgTopBtm ? R.mipmap.icon_buttom_black_info : R.mipmap.icon_top_black_info);

                // A tap while the popup is shown closes it; otherwise a new popup is built,
                // anchored to the tapped header and shown.
                if (mMPup != null && mMPup.isShow()) {
                    mMPup.dismiss();
                } else {
                    mMPup = new XPopup.Builder(OneCardOrderActivity.this)
                            .hasShadowBg(false)
                            .atView(view)
                            .setPopupCallback(new XPopupCallback() {
                                @Override
                                public void onCreated() {
                                }

                                @Override
                                public void onShow() {
                                }

                                @Override
                                public void onDismiss() {
                                    // Runs however the popup closes, whether by a selection, an
                                    // outside tap or a second header tap, so the icon and flag
                                    // always return to the down state.
                                    useCarTopImg.setImageResource(R.mipmap.icon_buttom_black_info);
                                    imgTopBtm = true;
                                }

                                @Override
                                public boolean onBackPressed() {
                                    return false;
                                }

                            })
                            .asCustom(timeUsrCarPup)
                            .show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The popup currently or last shown; it is null until the header is first tapped.
     */
    private BasePopupView mMPup;
}
