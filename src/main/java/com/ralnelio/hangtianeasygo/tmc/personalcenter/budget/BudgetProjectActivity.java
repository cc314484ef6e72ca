/*
 * Lets the user pick one budget record from a paged list and returns it to the caller. The
 * intent's type chooses the mode. Type 1 fetches projects filtered by the search box; any other
 * value fetches subjects for the given people and approval number and passes the response's status
 * to the adapter. Both modes share the page counter, which refresh and search reset to 1 and
 * load-more increments. Page 1 replaces the list, later pages append, and an empty page ends
 * load-more. Tapping a row makes it the only selected one, and confirm returns it with result code
 * 77.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.budget;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择预算科目和项目
 * 1 预算项目
 * 2 预算科目
 */
public class BudgetProjectActivity extends BaseActivity {

    /**
     * Filled in by the view binding when the activity is bound; null before that and after unbind.
     */
    @BindView(R.id.budget_project_rv)
    RecyclerView budgetProjectRv;
    @BindView(R.id.budget_project_confirm_btn)
    Button budgetProjectConfirmBtn;
    @BindView(R.id.budget_smart_layout)
    SmartRefreshLayout budgetSmartLayout;
    @BindView(R.id.budget_ys_title)
    TitleView budgetYsTitle;
    @BindView(R.id.budget_back)
    ImageView budgetBack;
    @BindView(R.id.budget_List_search)
    EditText budgetListSearch;
    @BindView(R.id.budget_search_layout)
    LinearLayout budgetSearchLayout;
    /**
     * A missing "type" extra gives 0, which takes the subject path, the same as 2.
     */
    private int mBudgetType; //预算类别类型 1-预算项目 2-预算科目
    private BudgetProjectBean mBudgetProjectBean;
    private String personIdSb;
    /**
     * 1-based page sent with each request; refresh and search reset it to 1, and load-more raises
     * it by one.
     */
    private int mPageNum = 1;
    private int mPagesize = 10;
    /**
     * Records of the latest response only; the adapter keeps the accumulated list.
     */
    private List<BudgetProjectBean.RecordsBean> mRecordsBean;
    /**
     * Empty list handed to the adapter when it is created; the rows shown are read back later
     * through getData.
     */
    private List<BudgetProjectBean.RecordsBean> mList;
    private BudGetProjectAdapter mAdapter;
    private View mNotDataView;
    /**
     * Updated from the search box before each project request; subject requests don't send it.
     */
    private String mSelectKey = "";
    /**
     * Passed to the adapter, which greys rows whose balance is below it when status is 1.
     */
    private String mBudgetTotal;
    private String appNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_budget_peoject;
    }

    @Override
    protected void setViews() {

    }

    @Override
    protected void initData() {

        ImmersionBar.with(this)
                .statusBarColor(R.color.travel_colors_blue_f6)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();

        // Extras are read once here; personIdSb and approvalNo are sent only on the subject path.
        mBudgetType = getIntent().getIntExtra("type", 0);
        personIdSb = getIntent().getStringExtra("personIdSb");
        mBudgetTotal = getIntent().getStringExtra("budgetTotal");

        appNo = getIntent().getStringExtra("approvalNo"); //审批单号
        // Type 1 shows the search box in place of the title. Other types show the title and hide
        // the search box, so their list is never filtered.
        if (mBudgetType == 1) {
            budgetYsTitle.setVisibility(View.GONE);
            budgetSearchLayout.setVisibility(View.VISIBLE);
        } else {
            budgetYsTitle.setTitle("预算科目");
            budgetYsTitle.setVisibility(View.VISIBLE);
            budgetSearchLayout.setVisibility(View.GONE);
        }

        getRequestDate();

        search(); //搜索

        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(BudgetProjectActivity.this);
        mAdapter = new BudGetProjectAdapter(R.layout.item_budget_project, mList, mBudgetTotal);

        budgetProjectRv.setLayoutManager(layoutManager);
        // The adapter shows this view whenever its data is empty, for example after an empty first
        // page.
        mNotDataView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) budgetProjectRv.getParent(), false);
        mAdapter.setEmptyView(mNotDataView);
        budgetProjectRv.setAdapter(mAdapter);
    }


    /*
     * empids      人员ID
     * approvalNo  审批单号
     * pageNum     读取那一页数据
     * pagesize    每页记录数
     * selectKey   筛选关键字
     */
    private void getRequestDate() {

        Map<String, Object> map = new HashMap<>();
        // Without a logged-in user, userid and cid are sent as empty strings.
        map.put("userid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));
        map.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : ""));

        // pageNum goes as a string and pagesize as an Integer; the map keeps each value with the
        // type it was put in as.
        map.put("pageNum", mPageNum + "");
        map.put("pagesize", mPagesize);

        if (mBudgetType == 1) {
            // The text is trimmed, so a box holding only spaces sends an empty key.
            mSelectKey = budgetListSearch.getText().toString().trim();
            map.put("selectKey", mSelectKey);

            RetrofitUtil.getProjects(context, AppUtils.getJson(map), BudgetProjectBean.class, new RetrofitUtil.OnResponse() {
                @Override
                public boolean onSuccess(ResponseOuterBean outerBean, int rescode, String msg, Object t) {
                    if (rescode == 200) {

                        mBudgetProjectBean = (BudgetProjectBean) t;
                        mRecordsBean = mBudgetProjectBean.getRecords();

                        if (mRecordsBean.size() > 0) {

                            // Page 1 replaces the list, so a new search or refresh doesn't mix
                            // with older rows; later pages append.
                            if (mPageNum == 1) {
                                mAdapter.replaceData(mRecordsBean);
                            } else {
                                mAdapter.addData(mRecordsBean);
                            }
                        } else {

                            // An empty first page clears the list and brings up the empty view. On
                            // any page, an empty result switches load-more off.
                            if (mPageNum == 1) {
                                mAdapter.setNewData(null);
                            }
                            budgetSmartLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        }

                    }
                    return false;
                }

                @Override
                public boolean onFailed(Throwable t) {
                    return false;
                }
            });
        } else {
            // Subject requests send the people ids and the approval number instead of a search
            // key.
            map.put("empids", personIdSb);
            map.put("approvalNo", appNo);

            RetrofitUtil.getBudgetProducts(context, AppUtils.getJson(map), BudgetProjectBean.class, new RetrofitUtil.OnResponse() {
                @Override
                public boolean onSuccess(ResponseOuterBean outerBean, int rescode, String msg, Object t) {
                    if (rescode == 200) {

                        mBudgetProjectBean = (BudgetProjectBean) t;
                        // The status is set before the data changes so that the rebinding rows are
                        // drawn with it.
                        mAdapter.setStatus(mBudgetProjectBean.getStatus());
                        mRecordsBean = mBudgetProjectBean.getRecords();

                        if (mRecordsBean.size() > 0) {

                            if (mPageNum == 1) {
                                mAdapter.replaceData(mRecordsBean);
                            } else {
                                mAdapter.addData(mRecordsBean);

                                // Rebinds every row, not just the appended ones, so earlier rows
                                // also pick up the status from this response.
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {

                            if (mPageNum == 1) {
                                mAdapter.setNewData(null);
                            }
                            budgetSmartLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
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
    }

    /**
     * Enter on key-down hides the keyboard and, when the trimmed text isn't empty, reloads from
     * page 1; clearing the box and pressing Enter keeps the current list.
     */
    private void search() {

        budgetListSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                //1 软键盘隐藏  2 查找数据
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    InputMethodManager iManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (iManager.isActive()) {
                        //软键盘显示
                        iManager.hideSoftInputFromWindow(budgetListSearch.getApplicationWindowToken(), 0);
                    }

                    if (!StringUtils.isEmpty(budgetListSearch.getText().toString().trim())) {
                        mPageNum = 1;
                        getRequestDate();
                    }
                }

                // Returns false so the key event still reaches the text field.
                return false;
            }
        });

    }

    @Override
    protected void initView() {

        // Uses mAdapter, so initData must already have built it.
        budgetSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPageNum = 1;
                getRequestDate();
                // The spinner closes right away, without waiting for the response.
                refreshLayout.finishRefresh();
            }
        });
        budgetSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increments before requesting; an empty answer for the page then disables further
                // load-more.
                mPageNum++;
                getRequestDate();
                refreshLayout.finishLoadMore();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BudgetProjectBean.RecordsBean> data = adapter.getData();

                // Clears every flag first, so at most one record is selected after a tap.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    data.get(i).setSelect(false);

                }
                data.get(position).setSelect(true);
                // A full redraw, so the old row loses its highlight and the tapped row gains it.
                mAdapter.notifyDataSetChanged();

            }
        });
    }

    @OnClick({R.id.budget_project_confirm_btn, R.id.budget_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.budget_project_confirm_btn:

                List<BudgetProjectBean.RecordsBean> data = mAdapter.getData();

                BudgetProjectBean.RecordsBean recordsBean = null;
                // Scans the whole list; since the click handler leaves at most one flag set, that
                // record is the one returned.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelect()) {
                        recordsBean = data.get(i);
                    }
                }
                // With nothing selected the button does nothing and the screen stays open.
                if (recordsBean != null) {
                    Intent intent = new Intent();
                    // The record travels in the intent under "recordsBean", and the caller reads
                    // it when it sees result code 77.
                    intent.putExtra("recordsBean", recordsBean);
                    setResult(77, intent);
                    finish();
                }

                break;
            // Back closes the screen without setResult, so the caller gets RESULT_CANCELED and no
            // record.
            case R.id.budget_back:

                finish();
                break;
        }
    }
}
