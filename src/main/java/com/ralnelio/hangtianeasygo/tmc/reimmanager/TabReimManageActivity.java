/*
 * Shows a paged, year-grouped list of either reimbursement orders or travel-application records,
 * chosen by tabTypes. Since tabTypes stays 2, the reimbursement branch is the one that runs.
 * initData shows the matching set of views through zfVisible, requests page 1, builds the
 * sectioned adapter and attaches a scroll listener that restyles header rows. initView wires
 * pull-to-refresh and load-more, which reset or advance the shared pageNum and refetch.
 * onCheckedChanged maps the tapped filter button to bxstatus and reloads from page 1. Both fetch
 * callbacks turn server rows into BusinessTravelListBean items and insert a header item whenever
 * the four-digit year changes, tracking the last year across pages in changeHeaderTitle.
 */
package com.ralnelio.hangtianeasygo.tmc.reimmanager;

import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.adapter.ZfbxBusListAdapter;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.BusTravelListInfoBean;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.BusinessListAdapter;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.BusinessTravelListActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.BusinessTravelListBean;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.GetTravalListBean;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.TravelListManagementInfoActivity;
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

/**
 * Both filter radio groups register this activity as their listener, so a tap in either one lands
 * in onCheckedChanged.
 */
public class TabReimManageActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.business_et_cityList_search)
    EditText                businessEtCityListSearch;
    @BindView(R.id.business_city_list_delete)
    ImageView               businessCityListDelete;
    @BindView(R.id.rl_top_title)
    RelativeLayout          rlTopTitle;
    @BindView(R.id.rl_top_title_zf)
    RelativeLayout          rlTopTitleZf;
    @BindView(R.id.business_rv)
    RecyclerView            businessRv;
    @BindView(R.id.business_rv_zf)
    RecyclerView            businessRvZf;
    @BindView(R.id.business_smart_layout)
    SmartRefreshLayout      businessSmartLayout;
    @BindView(R.id.business_smart_layout_zf)
    SmartRefreshLayout      businessSmartLayoutZf;
    @BindView(R.id.rl_dialog)
    RelativeLayout          rlDialog;
    @BindView(R.id.bx_manage_layout)
    LinearLayout            bxManageLayout;
    @BindView(R.id.reim_list_title_rg_zf)
    RadioGroup              reimListTitleRgZf;
    @BindView(R.id.reim_list_title_rg)
    RadioGroup              reimListTitleRg;
    @BindView(R.id.business_title_back)
    ImageView               businessTitleBack;
    @BindView(R.id.tab_reim_title_zf)
    TitleView               tabReimTitleZf;
    @BindView(R.id.new_bxd_btn)
    Button                  newBxdBtn;
    @BindView(R.id.tab_zf_layout)
    RelativeLayout          tabZfLayout;

    /**
     * Page cursor shared by both lists. Refresh, filter changes and the Enter-key search set it to
     * 1, and load-more increments it before fetching.
     */
    private int                         pageNum = 1;
    /**
     * Kept as a string because both request maps send it as-is in the JSON body.
     */
    private String                      pagesize = "10"; //每页的数据量
    /**
     * Empty-state view given to whichever adapter is built; it is inflated against that list's
     * parent.
     */
    private View                        mNotDataView;
    private LinearLayoutManager         mLinearLayoutManager;
    private BusinessListAdapter         mBusinessListAdapter;
    private ZfbxBusListAdapter          mZfbxListAdapter;
    /**
     * Most recent header item created while building a page; it is only used as a temporary holder
     * before being added to mTravelListBeans.
     */
    private BusinessTravelListBean      mBusinessTravelListBean;
    /**
     * Last parsed server response. The travel load-more check reads its total, so it must hold the
     * previous page's result.
     */
    private GetTravalListBean           mGetTravalListBean;
    /**
     * Rebuilt as a new list at the start of every fetch. It holds only the current page's headers
     * and rows, which are then either swapped into the adapter or appended to it.
     */
    private List<BusinessTravelListBean> mTravelListBeans;
    /**
     * Year text of the last header emitted. It carries across pages so that a later page starting
     * in the same year does not repeat the header.
     */
    private String                      changeHeaderTitle;
    /**
     * Filter value set by onCheckedChanged; it is sent as bxstatus in the travel query and as
     * showType in the reimbursement query.
     */
    private String                      bxstatus = ""; //刚进入默认显示 全部
    /**
     * Not reassigned anywhere in this class. Every mode check (>= 2 or == 2) therefore selects the
     * reimbursement views, adapter and request.
     */
    private int                         tabTypes = 2;//1：差旅申请列表 2:报销列表

    /**
     * Clearing the search box only empties the text and does not trigger a new query; a reload
     * happens on Enter, refresh or a filter change.
     */
    @OnClick({R.id.business_city_list_delete, R.id.business_title_back, R.id.new_bxd_btn, 2131231393})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.business_city_list_delete:
                businessEtCityListSearch.setText("");
                break;
            case R.id.business_title_back: //返回
                finish();
                break;
            case R.id.new_bxd_btn://新建报销单
                Map<String, Object> map = new HashMap<>();
                // The current tab type is forwarded so the next screen receives it under busType.
                map.put("busType", tabTypes);
                UiManager.switcher(context, map, BusinessTravelListActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_reim_manager;
    }

    @Override
    protected void initData() {
        // Colours the status bar and fits the content to the system windows, so the top title sits
        // below the status bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.travel_colors_blue_f6)
                .fitsSystemWindows(true)
                .init();
        // Runs first so that only the views belonging to the active mode are visible before data
        // arrives.
        zfVisible();  //控制框的显示
        reimListTitleRg.setOnCheckedChangeListener(this);
        reimListTitleRgZf.setOnCheckedChangeListener(this);
        if (tabTypes >= 2) {
            // getBaoxiaoListData assigns a fresh empty mTravelListBeans before sending its
            // request, so the adapter built below starts from that same list.
            getBaoxiaoListData(pageNum);
            //初始化 adapter
            mLinearLayoutManager = new LinearLayoutManager(this);
            // The first layout is used for normal rows and the second for year header rows.
            mZfbxListAdapter = new ZfbxBusListAdapter(R.layout.item_zf_tra_bx, R.layout.item_common_business_tra_header, mTravelListBeans);
            businessRvZf.setLayoutFrozen(true);//列表锁定，不能滑动
            businessRvZf.setLayoutManager(mLinearLayoutManager);
            // Inflated with the list's parent so layout params resolve, but not attached (false),
            // because the adapter places it itself when it has no data.
            mNotDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) businessRvZf.getParent(), false);
            mZfbxListAdapter.setEmptyView(mNotDataView);//空布局设置
            businessRvZf.setAdapter(mZfbxListAdapter);
            // Attaches the listener that switches header backgrounds after enough vertical
            // scrolling.
            addOnScrollZf(); //添加滑动方法
        } else {
            // Travel mode starts with an empty search key, which returns the unfiltered first
            // page.
            getListData(pageNum,"");
            //初始化 adapter
            mLinearLayoutManager = new LinearLayoutManager(this);
            mBusinessListAdapter = new BusinessListAdapter(R.layout.item_coomon_business_tra, R.layout.item_common_business_tra_header, mTravelListBeans);
            businessRv.setLayoutManager(mLinearLayoutManager);
            mNotDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) businessRv.getParent(), false);
            mBusinessListAdapter.setEmptyView(mNotDataView);//空布局设置
            businessRv.setAdapter(mBusinessListAdapter);
            addOnScroll(); //添加滑动方法
        }
        // Installed in both modes, although the Enter handler only queries in travel mode.
        search();        //搜索回显
    }

    /**
     * 控制框的显示
     */
    private void zfVisible(){
        // Uses the same >= 2 test as initData, so the visible views always match the adapter that
        // gets built. The reimbursement branch hides the search/filter block and shows its own
        // title, list and new-order button; the else branch is the exact mirror.
        if (tabTypes >=2) {
            bxManageLayout.setVisibility(View.GONE);
            rlDialog.setVisibility(View.GONE);
            businessSmartLayout.setVisibility(View.GONE);
            tabZfLayout.setVisibility(View.VISIBLE);
            tabReimTitleZf.setVisibility(View.VISIBLE);
            businessSmartLayoutZf.setVisibility(View.VISIBLE);
            newBxdBtn.setVisibility(View.VISIBLE);
        } else {
            bxManageLayout.setVisibility(View.VISIBLE);
            rlDialog.setVisibility(View.VISIBLE);
            businessSmartLayout.setVisibility(View.VISIBLE);
            tabZfLayout.setVisibility(View.GONE);
            tabReimTitleZf.setVisibility(View.GONE);
            businessSmartLayoutZf.setVisibility(View.GONE);
            newBxdBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 搜索框的模糊 搜索回显
     */
    private void search() {
        //增加 键盘按下事件 ：实现模糊搜索
        businessEtCityListSearch.setOnKeyListener(new View.OnKeyListener() {
            // Reacts only to the Enter key on key-down, so the key-up of the same press does not
            // run a second search.
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // The keyboard is hidden on Enter whether or not a search follows.
                    if (imm.isActive()) {
                        //隐藏软键盘
                        imm.hideSoftInputFromWindow(businessEtCityListSearch.getApplicationWindowToken(), 0);
                    }
                    // A search only runs in travel mode with non-blank trimmed text. Blank input
                    // hides the keyboard but leaves the current list as it is.
                    if (tabTypes < 2 && !StringUtils.isEmpty(businessEtCityListSearch.getText().toString().trim())) {
                        pageNum = 1;
                        getListData(pageNum, businessEtCityListSearch.getText().toString().trim());
                    }
                }
                // Returning false leaves the key unconsumed, so the EditText still gets its
                // default Enter handling.
                return false;
            }
        });
    }

    /**
     * 获取差旅单分页列表数据
     */
    private void getListData(final int loadPageNum, final String searchKey) {
        // Collects only this page's items. Earlier pages live in the adapter, and the new items
        // are merged into it in onSuccess.
        mTravelListBeans = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        // Without a logged-in user, cid and userid are sent as empty strings instead of failing.
        map.put("cid", MobileBussinessApplication.mUserInfoBean != null ? String.valueOf(MobileBussinessApplication.mUserInfoBean.getCompanyid()) : "");
        map.put("userid", MobileBussinessApplication.mUserInfoBean != null ? String.valueOf(MobileBussinessApplication.mUserInfoBean.getId()) : "");
        map.put("pageNum", "" + loadPageNum);
        map.put("pagesize", pagesize);
        map.put("bxstatus", "" + bxstatus);
        map.put("searchKey", searchKey);
        map.put("type", "baoxiao");
        RetrofitUtil.getBusinessTravelList(1, context, AppUtils.getJson(map), GetTravalListBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean requestOuterBean, int code, String msg, Object obj) {
                // Responses with any code other than 200 are ignored, and the displayed list is
                // left unchanged.
                if (code == 200) {
                    mGetTravalListBean = (GetTravalListBean) obj;
                    if (mGetTravalListBean.getList().size() != 0) {
                        if (loadPageNum == 1) {    //检查头部
                            // On the first page, the tracker is seeded with the year of the first
                            // row, for example a travelstart in 2024 yields "2024".
                            changeHeaderTitle = TimeUtils.millis2String(mGetTravalListBean.getList().get(0).getTravelstart(), new SimpleDateFormat("yyyy"));
                        }
                        for (int i = 0; i < mGetTravalListBean.getList().size(); i++) {
                            // The year is derived from each row's travelstart millis; rows are
                            // assumed to arrive grouped by year.
                            String headerTitle = TimeUtils.millis2String(mGetTravalListBean.getList().get(i).getTravelstart(), new SimpleDateFormat("yyyy"));
                            // On the first page, row 0 always gets a header, and later rows get
                            // one only when their year differs from the tracker. Example: years
                            // 2024, 2024, 2023 become header 2024, row, row, header 2023, row.
                            if (pageNum == 1) {
                                if (i == 0) {
                                    //第一次做一下头部操作
                                    mBusinessTravelListBean = new BusinessTravelListBean(true, headerTitle);
                                    mTravelListBeans.add(mBusinessTravelListBean);
                                } else {
                                    if (!StringUtils.equals(headerTitle, changeHeaderTitle)) {
                                        mBusinessTravelListBean = new BusinessTravelListBean(true, headerTitle);
                                        changeHeaderTitle = headerTitle;
                                        mTravelListBeans.add(mBusinessTravelListBean);
                                    }
                                }
                            } else {
                                // Later pages compare against the year left over from the previous
                                // page. If page 1 ended in 2023 and page 2 starts with a 2023 row,
                                // no header is added.
                                if (!StringUtils.equals(headerTitle, changeHeaderTitle)) {
                                    mBusinessTravelListBean = new BusinessTravelListBean(true, headerTitle);
                                    changeHeaderTitle = headerTitle;
                                    mTravelListBeans.add(mBusinessTravelListBean);
                                }
                            }

                            // Copies the fields the travel list needs into a detail bean and wraps
                            // it as a non-header item.
                            BusTravelListInfoBean busTravelListInfoBean = new BusTravelListInfoBean();
                            busTravelListInfoBean.setId(mGetTravalListBean.getList().get(i).getId());
                            busTravelListInfoBean.setApprovalno(mGetTravalListBean.getList().get(i).getApprovalno());
                            busTravelListInfoBean.setTravelstart(mGetTravalListBean.getList().get(i).getTravelstart());
                            busTravelListInfoBean.setTravelend(mGetTravalListBean.getList().get(i).getTravelend());
                            busTravelListInfoBean.setTargetwhere(mGetTravalListBean.getList().get(i).getTargetwhere());
                            busTravelListInfoBean.setApprovalempname(mGetTravalListBean.getList().get(i).getApprovalempname());
                            busTravelListInfoBean.setViewStatus(mGetTravalListBean.getList().get(i).getViewStatus());
                            busTravelListInfoBean.setViewStatusId(mGetTravalListBean.getList().get(i).getViewStatusId());
                            busTravelListInfoBean.setStatus(mGetTravalListBean.getList().get(i).getStatus());
                            busTravelListInfoBean.setEmpId(mGetTravalListBean.getList().get(i).getEmpId());
                            mTravelListBeans.add(new BusinessTravelListBean(busTravelListInfoBean));
                        }
                        // The first page replaces everything in the adapter; later pages are
                        // appended after the existing rows.
                        if (pageNum == 1) {
                            mBusinessListAdapter.replaceData(mTravelListBeans);
                        } else {
                            mBusinessListAdapter.addData(mTravelListBeans);
                            mBusinessListAdapter.notifyDataSetChanged();
                        }

                    } else {
                        Log.d("dadad", "mTravelListBeans.size():" + mTravelListBeans.size());
                        // An empty first page clears the adapter so the empty view appears. In
                        // every empty case, load-more is marked finished so no further page is
                        // requested.
                        if (loadPageNum == 1) mBusinessListAdapter.setNewData(null);
                        businessSmartLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return false;
            }
        });
    }


    /**
     * 查询报销数据列表
     */
    private void getBaoxiaoListData(final int num) {
        // Mirrors getListData for reimbursement orders. The differences are the Object-valued map
        // (pageNum goes out as an int), the showType and empId keys, grouping by createTime
        // instead of travelstart, and more copied fields.
        mTravelListBeans = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("showType", bxstatus);
        map.put("pageNum", num);
        map.put("pagesize", pagesize);
        // Without a logged-in user, empId is sent as an empty string.
        map.put("empId", MobileBussinessApplication.mUserInfoBean != null ? String.valueOf(MobileBussinessApplication.mUserInfoBean.getId()) : "");
        RetrofitUtil.getBaoxiaoOrderList(context, AppUtils.getJson(map), GetTravalListBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean requestOuterBean, int code, String msg, Object obj) {
                // Responses with any code other than 200 are ignored, and the displayed list is
                // left unchanged.
                if (code == 200) {
                    mGetTravalListBean = (GetTravalListBean) obj;
                    if (mGetTravalListBean.getList().size() != 0) {
                        if (num == 1) {    //检查头部
                            // Headers here are grouped by the year of each order's creation time.
                            changeHeaderTitle = TimeUtils.millis2String(mGetTravalListBean.getList().get(0).getCreateTime(), new SimpleDateFormat("yyyy"));
                        }
                        for (int i = 0; i < mGetTravalListBean.getList().size(); i++) {
                            String headerTitle = TimeUtils.millis2String(mGetTravalListBean.getList().get(i).getCreateTime(), new SimpleDateFormat("yyyy"));
                            // Same header rule as the travel list: page 1 starts with a header,
                            // and any page adds one when the year changes from the tracker.
                            if (num == 1) {
                                if (i == 0) {
                                    //第一次做一下头部操作
                                    mBusinessTravelListBean = new BusinessTravelListBean(true, headerTitle);
                                    mTravelListBeans.add(mBusinessTravelListBean);
                                } else {
                                    if (!StringUtils.equals(headerTitle, changeHeaderTitle)) {
                                        mBusinessTravelListBean = new BusinessTravelListBean(true, headerTitle);
                                        changeHeaderTitle = headerTitle;
                                        mTravelListBeans.add(mBusinessTravelListBean);
                                    }
                                }
                            } else {
                                if (!StringUtils.equals(headerTitle, changeHeaderTitle)) {
                                    mBusinessTravelListBean = new BusinessTravelListBean(true, headerTitle);
                                    changeHeaderTitle = headerTitle;
                                    mTravelListBeans.add(mBusinessTravelListBean);
                                }
                            }
                            // Besides the shared fields, copies logs, city, order number, creation
                            // time, name and showStatus, which the reimbursement adapter and the
                            // item-click handler read.
                            BusTravelListInfoBean busTravelListInfoBean = new BusTravelListInfoBean();
                            busTravelListInfoBean.setId(mGetTravalListBean.getList().get(i).getId());
                            busTravelListInfoBean.setApprovalno(mGetTravalListBean.getList().get(i).getApprovalno());
                            busTravelListInfoBean.setTravelstart(mGetTravalListBean.getList().get(i).getTravelstart());
                            busTravelListInfoBean.setTravelend(mGetTravalListBean.getList().get(i).getTravelend());
                            busTravelListInfoBean.setTargetwhere(mGetTravalListBean.getList().get(i).getTargetwhere());
                            busTravelListInfoBean.setApprovalempname(mGetTravalListBean.getList().get(i).getApprovalempname());
                            busTravelListInfoBean.setViewStatus(mGetTravalListBean.getList().get(i).getViewStatus());
                            busTravelListInfoBean.setViewStatusId(mGetTravalListBean.getList().get(i).getViewStatusId());
                            busTravelListInfoBean.setLogs(mGetTravalListBean.getList().get(i).getLogs());
                            busTravelListInfoBean.setCityName(mGetTravalListBean.getList().get(i).getCityName());
                            busTravelListInfoBean.setBaoxiaoNo(mGetTravalListBean.getList().get(i).getBaoxiaoNo());
                            busTravelListInfoBean.setCreateTime(mGetTravalListBean.getList().get(i).getCreateTime());
                            busTravelListInfoBean.setName(mGetTravalListBean.getList().get(i).getName());
                            busTravelListInfoBean.setStatus(mGetTravalListBean.getList().get(i).getStatus());
                            busTravelListInfoBean.setEmpId(mGetTravalListBean.getList().get(i).getEmpId());
                            busTravelListInfoBean.setShowStatus(mGetTravalListBean.getList().get(i).getShowStatus());
                            mTravelListBeans.add(new BusinessTravelListBean(busTravelListInfoBean));
                        }
                        if (num == 1) {
                            // The first page replaces the adapter contents; later pages are
                            // appended.
                            mZfbxListAdapter.replaceData(mTravelListBeans);
                        } else {
                            mZfbxListAdapter.addData(mTravelListBeans);
                            mZfbxListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty page ends load-more on the reimbursement refresh layout. On the
                        // first page it also clears the list so the empty view shows.
                        if (num == 1) mZfbxListAdapter.setNewData(null);
                        businessSmartLayoutZf.finishLoadMoreWithNoMoreData();
                    }
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return false;
            }
        });
    }


    /**
     * rv 滑动判断条件
     */
    private void addOnScroll() {
        //判断滑动的距离 dy {0}是为了做一下计算
        int[] dy = {0};
        // The total is held in a one-element array so the anonymous listener can update a captured
        // local. It is the running sum of vertical scroll since the listener was attached.
        businessRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy1) {
                super.onScrolled(recyclerView, dx, dy1);
                dy[0] += dy1;
                // Past 150 px, every header item is flagged for the alternate background, and at
                // or below that the flag is cleared. Example: scrolling down 100 then 80 gives 180
                // and sets the flag, and scrolling back up 50 gives 130 and clears it.
                if (dy[0] > 150) {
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
                // The refresh is posted rather than called inline, because RecyclerView rejects
                // adapter change notifications while it is scrolling or computing a layout.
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
     * rv 滑动判断条件
     */
    private void addOnScrollZf() {
        //判断滑动的距离 dy {0}是为了做一下计算
        int[] dy = {0};
        // Same accumulated-offset logic as addOnScroll, applied to the reimbursement list and its
        // adapter.
        businessRvZf.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy1) {
                super.onScrolled(recyclerView, dx, dy1);
                dy[0] += dy1;
                // The same 150 px threshold toggles the header background flag on the
                // reimbursement items.
                if (dy[0] > 150) {
                    for (int i = 0; i < mZfbxListAdapter.getData().size(); i++) {
                        if (!StringUtils.isEmpty(mZfbxListAdapter.getData().get(i).header)) {
                            mZfbxListAdapter.getData().get(i).setReplaceBg(true);
                        }
                    }
                } else {
                    for (int i = 0; i < mZfbxListAdapter.getData().size(); i++) {
                        if (!StringUtils.isEmpty(mZfbxListAdapter.getData().get(i).header)) {
                            mZfbxListAdapter.getData().get(i).setReplaceBg(false);
                        }
                    }
                }
                // Posted to run after the current scroll pass, for the same reason as in
                // addOnScroll.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mZfbxListAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    protected void initView() {
        // Only one refresh layout gets listeners, the one that zfVisible made visible for the
        // current mode.
        if (tabTypes == 2) {
            businessSmartLayoutZf.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    pageNum = 1;
                    getBaoxiaoListData(pageNum);
                    // The spinner is dismissed as soon as the request is sent, not when its
                    // response arrives.
                    refreshLayout.finishRefresh();//结束刷新
                }
            });
            businessSmartLayoutZf.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Reimbursement paging has no total check. It stops only when a page comes
                    // back empty and the callback calls finishLoadMoreWithNoMoreData.
                    pageNum = pageNum + 1;
                    getBaoxiaoListData(pageNum);
                    refreshLayout.finishLoadMore();//结束加载
                }
            });
        } else {
            businessSmartLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    pageNum = 1;
                    // Refresh reuses the current search text untrimmed, so the active search stays
                    // applied.
                    getListData(pageNum, businessEtCityListSearch.getText().toString());
                    refreshLayout.finishRefresh();//结束刷新
                }
            });
            //设置加载更多事件
            businessSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // pageNum is advanced before the check, and it stays advanced even when the
                    // no-more-data branch is taken.
                    pageNum = pageNum + 1;
                    // Paging stops when the adapter's item count equals the total from the last
                    // response; otherwise the next page is requested.
                    if (mBusinessListAdapter.getItemCount() == mGetTravalListBean.getTotal()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        getListData(pageNum, businessEtCityListSearch.getText().toString());
                        refreshLayout.finishLoadMore();//结束加载
                    }
                }
            });
        }
    }

    @Override
    protected void setViews() {
        if (tabTypes >= 2) {
            // Item clicks open the reimbursement detail screen with the row's values.
            mZfbxListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    try {
                        Map<String, Object> map = new HashMap<>();
                        // status and showStatus both carry the row's showStatus.
                        map.put("status", mZfbxListAdapter.getData().get(position).t.getShowStatus());
                        map.put("approvalno", mZfbxListAdapter.getData().get(position).t.getApprovalno());
                        map.put("showStatus", mZfbxListAdapter.getData().get(position).t.getShowStatus());
                        map.put("islistinfo", 1);//是报销单列表数据跳转标识
                        // baoxiaoId is filled from the row's empId, and realybxid from its id.
                        map.put("baoxiaoId", mZfbxListAdapter.getData().get(position).t.getEmpId());
                        map.put("realybxid", mZfbxListAdapter.getData().get(position).t.getId());
                        UiManager.switcher(context, map, ReimbursementApplyActivity.class);
                    } catch (NullPointerException ignored) {
                    }

                }
            });
        } else {
            // In travel mode, only the approval number is passed to the travel detail screen.
            mBusinessListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    try {
                        Map<String, Object> map = new HashMap<>();
                        map.put("approvalno", mBusinessListAdapter.getData().get(position).t.getApprovalno());
                        UiManager.switcher(context, map, TravelListManagementInfoActivity.class);
                    } catch (NullPointerException ignored) {
                    }

                }
            });
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        // Visits every child and casts it to RadioButton, so each group may only contain
        // RadioButtons. If the checked id matches no child, all buttons get the unchecked colour
        // and nothing reloads.
        final int num = radioGroup.getChildCount();
        for (int j = 0; j < num; j++) {
            final RadioButton radio = (RadioButton) radioGroup.getChildAt(j);
            if (radioGroup.getChildAt(j).getId() == i) {
                // The matching button is marked checked and blue; every other button is set
                // unchecked and near-white in the else branch.
                radio.setChecked(true);//选中
                radio.setTextColor(Color.parseColor("#2772ff"));
                // Child position maps to the filter: 0 means "", 1 means "1", 2 means "0", and any
                // later position means "2". Example: tapping the third button sends "0".
                if (j == 0) {

                    bxstatus = "";
                } else if (j == 1) {
                    bxstatus = "1";
                } else if (j == 2) {
                    bxstatus = "0";
                } else {
                    bxstatus = "2";
                }
                // A new filter restarts paging from the first page.
                pageNum = 1;
                // Both layouts' no-more-data flags are cleared, because an earlier empty page
                // would otherwise keep load-more disabled under the new filter.
                businessSmartLayout.setNoMoreData(false);
                businessSmartLayoutZf.setNoMoreData(false);
                // Any typed search is discarded, and the travel reload below also passes an empty
                // key.
                businessEtCityListSearch.setText("");
                // Reloads through the fetch that matches the active mode, using the new bxstatus.
                if (tabTypes >= 2) {
                    getBaoxiaoListData(pageNum);
                } else {
                    getListData(pageNum, "");
                }
            } else {
                radio.setChecked(false);//未选中
                radio.setTextColor(Color.parseColor("#fefefe"));
            }
        }
    }
}
