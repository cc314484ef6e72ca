/*
 * Shows the user's business-trip list as a paged, year-sectioned RecyclerView with
 * pull-to-refresh, load-more and keyword search, and opens the chosen trip in a follow-up screen.
 * initData reads the intent extras, starts the first page request, builds the adapter and empty
 * view, and attaches the search keys, the scroll tint and the title switch. getListData is the one
 * loader: the refresh, load-more and search callbacks all set pageNum and call it, and its
 * response callback replaces or appends adapter rows. When busType is 2, the screen runs a
 * reimbursement variant with its own search box, title layout, request type and click target.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply.ReimbursementApplyActivity;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessTravelListActivity extends BaseActivity {

    @BindView(R.id.business_title_back)
    ImageView businessTitleBack;
    @BindView(R.id.business_et_cityList_search)
    EditText businessEtCityListSearch;
    @BindView(R.id.business_city_list_delete)
    ImageView businessCityListDelete;
    @BindView(R.id.business_rv)
    RecyclerView businessRv;
    @BindView(R.id.business_smart_layout)
    SmartRefreshLayout businessSmartLayout;
    @BindView(R.id.title_travel_zf_layout)
    LinearLayout titleTravelZfLayout;
    @BindView(R.id.title_travel_layout)
    LinearLayout titleTravelLayout;
    @BindView(R.id.bus_travel_zf_ed)
    EditText busTravelZfEd;
    @BindView(R.id.bus_travel_title)
    TitleView busTravelTitle;
    /**
     * 1-based page last requested; search and refresh reset it to 1, load-more increments it
     * before requesting.
     */
    private int pageNum = 1;
    private String pagesize = "10";
    /**
     * Last parsed response, overwritten by every successful call.
     */
    private GetTravalListBean mGetTravalListBean;
    private List<BusinessTravelListBean> mTravelListBeans;
    private BusinessTravelListBean mBusinessTravelListBean;
    /**
     * Year string of the most recent section header; it persists across pages so a later page only
     * opens a new section when the year changes.
     */
    private String changeHeaderTitle;
    private BusinessListAdapter mBusinessListAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Screen mode from the "busType" extra; 2 selects the reimbursement variant and every other
     * value the plain list.
     */
    private int mBusType;
    private View mNotDataView;
    private boolean isHome;

    private int mIschuchai;
    /**
     * Request "type" sent with each page; getListData rewrites it to "list", "baoxiao" or "search"
     * before each call.
     */
    private String mType = "list";

    @Override
    protected void initData() {
        mBusType = getIntent().getIntExtra("busType", 0);
        mIschuchai = getIntent().getIntExtra("ischuchai", 0);
        isHome = getIntent().getBooleanExtra("isHome", false);
        busTravelTitle.setTitle("选择提报的" + MobileBussinessApplication.busTripForm);

        ImmersionBar.with(this).statusBarColor(R.color.travel_colors_blue_f6).
                fitsSystemWindows(true).init();
        // Called before the adapter is built because getListData first assigns a fresh empty list
        // to mTravelListBeans, which the adapter constructor then receives instead of null.
        getListData(pageNum, "");
        mLinearLayoutManager = new LinearLayoutManager(this);
        mBusinessListAdapter = new BusinessListAdapter(R.layout.item_business_tra, R.layout.item_business_tra_header, mTravelListBeans);
        mBusinessListAdapter.setIsChuhai(mIschuchai);
        businessRv.setLayoutManager(mLinearLayoutManager);
        mNotDataView = getLayoutInflater().inflate(R.layout.layout_empty_bus_travel_view, (ViewGroup) businessRv.getParent(), false);
        View mViewNotData = getLayoutInflater().inflate(R.layout.layout_empty_not_data_view, (ViewGroup) businessRv.getParent(), false);
        TextView emptyTv = mNotDataView.findViewById(R.id.bus_travel_empty_tv);
        // A user name plus reimbursement mode gets the empty view with a "no itineraries to
        // submit" message; every other case gets the generic no-data view.
        if (!StringUtils.isEmpty(MobileBussinessApplication.busName) && mBusType == 2) {
            mBusinessListAdapter.setEmptyView(mNotDataView);
            emptyTv.setText("您没有待提交的行程单，无需提交报销");
        } else {
            mBusinessListAdapter.setEmptyView(mViewNotData);
        }
        businessRv.setAdapter(mBusinessListAdapter);
        search();
        addOnScroll();
        visibleZf();
    }

    /**
     * 出差提报 的Title
     */
    private void visibleZf() {
        if (mBusType == 2) {
            titleTravelLayout.setVisibility(View.GONE);
            titleTravelZfLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tints the section headers once the list has scrolled past 150 pixels from its top and clears
     * the tint when it scrolls back.
     */
    private void addOnScroll() {
        // A one-element array so the anonymous listener can update the running total; a plain
        // local would have to be effectively final.
        int[] allDy = {0};
        businessRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Running sum of vertical deltas approximates the offset from the top, e.g.
                // scrolls of 100 then 80 give 180 and turn the header tint on, then -60 gives 120
                // and turns it off.
                allDy[0] += dy;
                //顶部悬浮 tip 的修改
                if (allDy[0] > 150) {
                    for (int i = 0; i < mBusinessListAdapter.getData().size(); i++) {
                        if (!StringUtils.isEmpty(mBusinessListAdapter.getData().get(i).header)) {
                            mBusinessListAdapter.getData().get(i).setReplaceBg(true);
                        }
                    }
                } else {
                    for (int i = 0; i < mBusinessListAdapter.getData().size(); i++) {
                        if (!StringUtils.isEmpty(mBusinessListAdapter.getData().get(i).header)) {
                            mBusinessListAdapter.getData().get(i).setReplaceBg(false);
                        }
                    }
                }

                // The refresh is posted rather than run inline because RecyclerView rejects
                // adapter change notifications while it is computing a scroll or layout.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mBusinessListAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * 搜索
     */
    private void search() {
        // Only one search box is wired, chosen by mode to match the title layout that visibleZf
        // shows.
        if (mBusType == 2) {
            busTravelZfEd.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Acts on the Enter key-down only, so the matching key-up does not start a
                    // second search.
                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(busTravelZfEd.getApplicationWindowToken(), 0);
                        }
                        // Blank or whitespace-only text is ignored, so pressing Enter on an empty
                        // box leaves the current list as it is.
                        if (!StringUtils.isEmpty(busTravelZfEd.getText().toString().trim())) {
                            pageNum = 1;
                            getListData(pageNum, busTravelZfEd.getText().toString().trim());
                        }
                    }
                    // Returning false leaves the key event unconsumed, so the EditText still
                    // handles it normally.
                    return false;
                }
            });
        } else {
            businessEtCityListSearch.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(businessEtCityListSearch.getApplicationWindowToken(), 0);
                        }
                        if (!StringUtils.isEmpty(businessEtCityListSearch.getText().toString().trim())) {
                            pageNum = 1;
                            getListData(pageNum, businessEtCityListSearch.getText().toString().trim());
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * 获取数据
     */
    private void getListData(final int page, String searchKey) {
        // Each call collects its rows in a fresh list; the callback then either replaces the
        // adapter data with it or appends it.
        mTravelListBeans = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        // With no logged-in user, cid and userid are sent as empty strings rather than omitted.
        map.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : ""));
        map.put("userid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));
        map.put("pageNum", page + "");
        map.put("pagesize", pagesize);
        map.put("searchKey", searchKey);
        // A non-blank key always selects "search", whatever the mode. Without a key, reimbursement
        // mode asks for "baoxiao" with bxstatus "1", and the plain list asks for "list".
        if (StringUtils.isEmpty(searchKey)) {
            if (mBusType == 2) {
                mType = "baoxiao";
                map.put("bxstatus", "1");
            } else {
                mType = "list";
            }
        } else {
            mType = "search";
        }
        map.put("type", mType);
        RetrofitUtil.getBusinessTravelList(mBusType, context, AppUtils.getJson(map), GetTravalListBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean response, int code, String message, Object data) {
                // Responses with any code other than 200 leave the list and the load-more state
                // untouched.
                if (code == 200) {
                    mGetTravalListBean = (GetTravalListBean) data;
                    if (mGetTravalListBean.getList().size() != 0) {
                        // Page 1 seeds the current year from its first trip so that later years on
                        // the page are compared against it.
                        if (page == 1) {
                            changeHeaderTitle = TimeUtils.millis2String(mGetTravalListBean.getList().get(0).getTravelstart(), new SimpleDateFormat("yyyy"));
                        }
                        // Turns trips into section rows. A header is inserted for the first trip
                        // of page 1 and whenever a trip's start year differs from the previous
                        // header. For example, trips in years A, A, B give header A, trip, trip,
                        // header B, trip. If page 2 then starts with year B, it adds no header.
                        for (int i = 0; i < mGetTravalListBean.getList().size(); i++) {
                            String headerTitle = TimeUtils.millis2String(mGetTravalListBean.getList().get(i).getTravelstart(), new SimpleDateFormat("yyyy"));
                            if (page == 1 && i == 0) {
                                mBusinessTravelListBean = new BusinessTravelListBean(true, headerTitle);
                                mTravelListBeans.add(mBusinessTravelListBean);
                            } else if (!StringUtils.equals(headerTitle, changeHeaderTitle)) {
                                mBusinessTravelListBean = new BusinessTravelListBean(true, headerTitle);
                                changeHeaderTitle = headerTitle;
                                mTravelListBeans.add(mBusinessTravelListBean);
                            }
                            BusTravelListInfoBean mBusTravelListInfoBean = new BusTravelListInfoBean();
                            GetTravalListBean.ListBean mListBean = mGetTravalListBean.getList().get(i);
                            mBusTravelListInfoBean.setId(mListBean.getId());
                            mBusTravelListInfoBean.setApprovalno(mListBean.getApprovalno());
                            mBusTravelListInfoBean.setTravelstart(mListBean.getTravelstart());
                            mBusTravelListInfoBean.setTravelend(mListBean.getTravelend());
                            mBusTravelListInfoBean.setTargetwhere(mListBean.getTargetwhere());
                            mBusTravelListInfoBean.setApprovalempname(mListBean.getApprovalempname());
                            mBusTravelListInfoBean.setViewStatus(mListBean.getViewStatus());
                            mBusTravelListInfoBean.setViewStatusId(mListBean.getViewStatusId());
                            mBusTravelListInfoBean.setNewBaoxiaoStatus(mListBean.getNewBaoxiaoStatus());
                            mBusTravelListInfoBean.setShowStatus(mListBean.getShowStatus());
                            mBusTravelListInfoBean.setTravelreason(mListBean.getTravelreason());
                            mBusTravelListInfoBean.setBeginwhere(mListBean.getBeginwhere());
                            mBusTravelListInfoBean.setApprovestatus(mListBean.getApprovestatus());
                            BusinessTravelListBean mListBean1 = new BusinessTravelListBean(mBusTravelListInfoBean);
                            mTravelListBeans.add(mListBean1);
                        }
                        // Page 1 replaces everything, which also drops the rows of an earlier
                        // search; later pages append to the existing rows.
                        if (page == 1) {
                            mBusinessListAdapter.replaceData(mTravelListBeans);
                        } else {
                            mBusinessListAdapter.addData(mTravelListBeans);
                            mBusinessListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty page 1 clears the adapter so its empty view shows; an empty
                        // page of any number stops further load-more.
                        if (page == 1) {
                            mBusinessListAdapter.setNewData(null);
                        }
                        businessSmartLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable error) {
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        businessSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Refresh and load-more reuse the visible search box's text, untrimmed, so paging
                // stays within the current search. An empty box falls back to the unfiltered list
                // type.
                getListData(pageNum, (mBusType == 2 ? busTravelZfEd : businessEtCityListSearch).getText().toString());
                refreshLayout.finishRefresh();
            }
        });
        businessSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum = pageNum + 1;
                getListData(pageNum, (mBusType == 2 ? busTravelZfEd : businessEtCityListSearch).getText().toString());
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void setViews() {
        if (mBusType == 2) {
            mBusinessListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    try {
                        // Header rows carry no trip item, so tapping one throws a
                        // NullPointerException that the catch swallows and nothing opens. Trips
                        // with approve status 4 only show a toast and cannot be submitted.
                        if (mBusinessListAdapter.getData().get(position).t.getApprovestatus() == 4) {
                            ToastUtils.showLong("未审批通过, 不可报销 ");
                        } else {
                            Map<String, Object> map = new HashMap<>();
                            // The reimbursement screen receives the approval number, a fixed
                            // islistinfo of 2, the trip's show status and the isHome flag from
                            // this screen's intent.
                            map.put("approvalno", mBusinessListAdapter.getData().get(position).t.getApprovalno());
                            map.put("islistinfo", 2);
                            map.put("status", mBusinessListAdapter.getData().get(position).t.getShowStatus());
                            map.put("isHome", isHome);
                            UiManager.switcher(context, map, ReimbursementApplyActivity.class);
                        }
                    } catch (NullPointerException e) {
                    }
                }
            });
        } else {
            mBusinessListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    try {
                        // In the plain-list mode, a tapped trip opens its detail screen, keyed by
                        // approval number alone.
                        Map<String, Object> map = new HashMap<>();
                        map.put("approvalno", mBusinessListAdapter.getData().get(position).t.getApprovalno());
                        UiManager.switcher(context, map, TravelListManagementInfoActivity.class);
                    } catch (NullPointerException e) {
                    }

                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_travel;

    }

    @OnClick({R.id.business_title_back, R.id.business_et_cityList_search, R.id.business_city_list_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_title_back:
                finish();
                break;
            case R.id.business_et_cityList_search:
                break;
            // Clears only the plain-list search box and does not reload, so the current rows stay
            // until the next search or refresh.
            case R.id.business_city_list_delete:
                businessEtCityListSearch.setText("");
                break;
            default:
                break;
        }
    }
}
