/*
 * Lets the user pick a travel application from a server list grouped by year and hands the choice
 * back to the calling screen. Each onResume, pull-to-refresh and successful re-fetch loads page 1,
 * which replaces the list. Pulling up loads the next page and appends it. getListData builds the
 * request from the stored user and the date and passenger extras, turns each returned entry into a
 * row, and inserts a year header row wherever the start year changes; changeHeaderTitle carries
 * the last year across pages. Tapping a row returns its approval and project fields with result
 * code 41 and closes the screen.
 */
package com.velratro.tmc.hotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velratro.tmc.R;
import com.velratro.tmc.R2;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.hotel.adapter.BusinessListAdapter;
import com.velratro.tmc.hotel.bean.BusTravelListInfoBean;
import com.velratro.tmc.hotel.bean.BusinessTravelListBean;
import com.velratro.tmc.hotel.bean.GetTravalListBean;
import com.velratro.tmc.hotel.bean.LangchaoAppformBean;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.usecar.DialogObserver;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

import net.my.lib.UserBean;

public class CommonApplyNoChoseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate from the matching ids; these fields are null before
     * that call.
     */
    @BindView(R2.id.business_title_back)
    ImageView businessTitleBack;
    @BindView(R2.id.activity_common_apply_no_restart_tv)
    TextView activityCommonApplyNoRestartTv;
    @BindView(R2.id.activity_common_apply_no_tip_img)
    ImageView activityCommonApplyNoTipImg;
    @BindView(R2.id.title_travel_layout)
    RelativeLayout titleTravelLayout;
    @BindView(R2.id.apply_no_chose_rv)
    RecyclerView applyNoChoseRv;
    @BindView(R2.id.apply_no_chose_smart_layout)
    SmartRefreshLayout applyNoChoseSmartLayout;
    private BusinessTravelListBean mBusinessTravelListBean;
    private BusinessListAdapter mBusinessListAdapter;
    private GetTravalListBean mGetTravalListBean;
    /**
     * Page last requested. Load-more raises it before its request, and a failed or non-200
     * response lowers it again, so it tracks the page the list ends at.
     */
    private int pageNum = 1;
    /**
     * Sent as a string as the page size of every request.
     */
    private String pagesize = "50";
    /**
     * Year of the most recent header row. It is kept between responses, so a page whose first
     * entry has the same year as the previous page's last entry continues that group without a new
     * header.
     */
    private String changeHeaderTitle;
    private String fromdate;
    private String backdate;
    private String passengerIds;
    /**
     * Rows for one response only, headers and entries in display order; getListData replaces it
     * with a fresh list on each call before handing it to the adapter.
     */
    private List<BusinessTravelListBean> mTravelListBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_apply_no_chose;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_blue_f6)
                .fitsSystemWindows(true)
                .init();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mBusinessListAdapter = new BusinessListAdapter(
                R.layout.item_coomon_business_tra,
                R.layout.item_common_business_tra_header,
                mTravelListBeans
        );
        applyNoChoseRv.setLayoutManager(manager);
        // Inflated against the RecyclerView's parent without attaching it, so it takes that
        // parent's layout params; the adapter shows it while the list is empty.
        View this_empty_view = getLayoutInflater().inflate(R.layout.layout_empty_not_data_common, (ViewGroup) applyNoChoseRv.getParent(), false);
        TextView add_tv = this_empty_view.findViewById(R.id.add_tv);
        add_tv.setVisibility(View.VISIBLE);
        // The add button on the empty view opens the route for submitting a new application.
        add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/travel/ApplyChuChaiSubmitActivity").navigation();
            }
        });
        mBusinessListAdapter.setEmptyView(this_empty_view);
        // The search window and passengers arrive as string extras and are sent unchanged as
        // request parameters for every page.
        Intent i = getIntent();
        fromdate = i.getStringExtra("fromdate");
        backdate = i.getStringExtra("backdate");
        passengerIds = i.getStringExtra("passengerIds");
        applyNoChoseRv.setAdapter(mBusinessListAdapter);
        mBusinessListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each extra is read from the row entity t at the tapped position.
                Intent i = new Intent();
                i.putExtra("no", mBusinessListAdapter.getData().get(position).t.getApprovalno());
                i.putExtra("nos", mBusinessListAdapter.getData().get(position).t.getApprovalempno());
                i.putExtra("crmProjectId", mBusinessListAdapter.getData().get(position).t.getCrmProjectId());
                i.putExtra("crmProjectName", mBusinessListAdapter.getData().get(position).t.getCrmProjectName());
                i.putExtra("travelreason", mBusinessListAdapter.getData().get(position).t.getTravelreason());
                // Result code 41 with these extras tells the caller which application was chosen,
                // and the screen then closes.
                setResult(41, i);
                finish();
            }
        });

    }

    @Override
    protected void setViews() {
        applyNoChoseSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                pageNum = 1;
                getListData(pageNum);
                // Closes the indicator at once, while the request answers later through the
                // callback.
                refreshLayout.finishRefresh();
            }
        });
        applyNoChoseSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request. A failed or non-200 response steps it back.
                pageNum++;
                getListData(pageNum);
                refreshLayout.finishLoadMore();
            }
        });
        businessTitleBack.setOnClickListener(this);
        activityCommonApplyNoRestartTv.setOnClickListener(this);
        activityCommonApplyNoTipImg.setOnClickListener(this);
    }

    /**
     * Requests one page and merges it into the adapter. The parameter is the page asked for and
     * hides the field of the same name, so code that must see the field's current value writes
     * CommonApplyNoChoseActivity.this.pageNum.
     */
    private void getListData(int pageNum) {
        mTravelListBeans = new ArrayList<>();
        UserBean user = SpUtil.getObject(context, UserBean.class);
        Map<String, String> requestParam = new HashMap<>();
        // Without a stored user, the company and user ids are sent as empty strings.
        requestParam.put("cid", user != null ? user.getCompanyid() + "" : "");
        requestParam.put("userid", user != null ? user.getId() + "" : "");
        requestParam.put("pageNum", pageNum + "");
        requestParam.put("pagesize", pagesize);
        requestParam.put("fromdate", fromdate);
        requestParam.put("backdate", backdate);
        requestParam.put("passengerIds", passengerIds);
        requestParam.put("type", "book");
        String json = AppUtils.getJson(requestParam);
        RetrofitUtil.getBusinessTravelList(context, json, GetTravalListBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean body, int status, String msg, Object bean) {
                // Any other status leaves the list unchanged and steps a load-more's page back.
                if (status == 200) {
                    mGetTravalListBean = (GetTravalListBean) bean;
                    if (mGetTravalListBean.getList().size() != 0) {
                        // On the first page the running year starts at the first entry's year, so
                        // later entries that share it add no header after the opening one.
                        if (pageNum == 1) {
                            changeHeaderTitle = TimeUtils.millis2String(mGetTravalListBean.getList().get(0).getTravelstart(), new SimpleDateFormat("yyyy"));
                        }
                        for (int i = 0; i < mGetTravalListBean.getList().size(); i++) {
                            // Example: page 1 with start years A, A, B gives the rows header A,
                            // entry, entry, header B, entry. If page 2 then starts with year B,
                            // its first entry joins group B without a header.
                            String year = TimeUtils.millis2String(mGetTravalListBean.getList().get(i).getTravelstart(), new SimpleDateFormat("yyyy"));
                            // The opening header is forced on page 1 even though its year matches
                            // changeHeaderTitle; this check reads the field, not the requested
                            // page.
                            if (CommonApplyNoChoseActivity.this.pageNum == 1 && i == 0) {
                                mBusinessTravelListBean = new BusinessTravelListBean(true, year);
                                mTravelListBeans.add(mBusinessTravelListBean);
                            } else {
                                if (!StringUtils.equals(year, changeHeaderTitle)) {
                                    mBusinessTravelListBean = new BusinessTravelListBean(true, year);
                                    changeHeaderTitle = year;
                                    mTravelListBeans.add(mBusinessTravelListBean);
                                }
                            }
                            // Copies the listed fields of the server entry into the row bean the
                            // adapter displays.
                            BusTravelListInfoBean mBusTravelListInfoBean = new BusTravelListInfoBean();
                            GetTravalListBean.ListBean listBean = mGetTravalListBean.getList().get(i);
                            mBusTravelListInfoBean.setId(listBean.getId());
                            mBusTravelListInfoBean.setApprovalno(listBean.getApprovalno());
                            mBusTravelListInfoBean.setTravelstart(listBean.getTravelstart());
                            mBusTravelListInfoBean.setTravelend(listBean.getTravelend());
                            mBusTravelListInfoBean.setTargetwhere(listBean.getTargetwhere());
                            mBusTravelListInfoBean.setApprovalempname(listBean.getApprovalempname());
                            mBusTravelListInfoBean.setViewStatus(listBean.getViewStatus());
                            mBusTravelListInfoBean.setViewStatusId(listBean.getViewStatusId());
                            mBusTravelListInfoBean.setNewBaoxiaoStatus(listBean.getNewBaoxiaoStatus());
                            mBusTravelListInfoBean.setShowStatus(listBean.getShowStatus());
                            mBusTravelListInfoBean.setBeginwhere(listBean.getBeginwhere());
                            mBusTravelListInfoBean.setTravelreason(listBean.getTravelreason());
                            mBusTravelListInfoBean.setCrmProjectId(listBean.getCrmProjectId());
                            mBusTravelListInfoBean.setCrmProjectName(listBean.getCrmProjectName());
                            mBusTravelListInfoBean.setApprovalempno(listBean.getApprovalempno());
                            mTravelListBeans.add(new BusinessTravelListBean(mBusTravelListInfoBean));
                        }

                        // Page 1 swaps in the whole data set, and any later page appends after the
                        // existing rows.
                        if (CommonApplyNoChoseActivity.this.pageNum == 1) {
                            mBusinessListAdapter.replaceData(mTravelListBeans);
                        } else {
                            mBusinessListAdapter.addData(mTravelListBeans);
                            mBusinessListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty page ends paging. On page 1 the list is cleared so the empty
                        // view appears, and in every case load-more stays off until onResume calls
                        // setNoMoreData(false).
                        if (pageNum == 1) {
                            mBusinessListAdapter.setNewData(null);
                        }
                        applyNoChoseSmartLayout.finishLoadMoreWithNoMoreData();
                    }
                } else if (pageNum > 1) {
                    CommonApplyNoChoseActivity.this.pageNum--;
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable t) {
                // A failed load-more steps its page back, so the next pull-up asks for it again.
                if (pageNum > 1) {
                    CommonApplyNoChoseActivity.this.pageNum--;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields after the base onCreate has run; every use of those
        // fields depends on this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1, which replaces the list, on the first display and again on every
        // return to this screen; load-more then goes on from there.
        pageNum = 1;
        // Turns load-more back on in case an earlier empty page switched it off.
        applyNoChoseSmartLayout.setNoMoreData(false);
        getListData(pageNum);
    }

    @Override
    public void onClick(View v) {
        // Dispatches the three clicks registered in setViews by view id.
        int i = v.getId();
        if (i == R.id.business_title_back) {
            finish();
        } else if (i == R.id.activity_common_apply_no_restart_tv) {
            // Asks the server to sync applications for the user's company; the sign is computed
            // over the same JSON body that is sent.
            Map<String, String> params = new HashMap<>();
            params.put("companyid", SpUtil.getObject(context, UserBean.class).getCompanyid() + "");
            String json = AppUtils.getJson(params);
            RxRetrofitManager.getInstance().setTag("validBusinessAppForm").getApiService()
                    .getSyncLangchaoAppform(json, "xinglvand", CommonRequestParams.getSign(json))
                    .compose(RxTransformer.transformer())
                    .subscribe(new DialogObserver<BaseResponseBean<LangchaoAppformBean>>(context) {
                        @Override
                        public void onNext(BaseResponseBean<LangchaoAppformBean> bean) {
                            super.onNext(bean);
                            // Only a 200 answer reloads page 1, so that the synced applications
                            // appear.
                            if (bean.getStatus() == 200) {
                                pageNum = 1;
                                getListData(pageNum);
                            }
                        }
                    });
        } else if (i == R.id.activity_common_apply_no_tip_img) {
            // Tells the user to tap the re-fetch button at the top right when the needed
            // application is not listed.
            ToastUtils.showLong("如果没有有需要的出差申请单，\n请点击右上角的【重新获取】");
        }

    }
}
