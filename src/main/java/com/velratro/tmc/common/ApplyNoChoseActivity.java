/*
 * Lets the user pick a business trip form matching the booking and hands it back to the caller.
 * BaseActivity's onCreate runs initData, initView and getData in that order. So the intent's dates
 * and passenger ids are read before the first request, and the adapter exists before any result
 * arrives. getData fetches the forms into list, and show() turns list into text rows. onItemClick
 * maps a row back to its list entry to build the result.
 */
package com.velratro.tmc.common;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.hotel.bean.GetTravalListBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.blankj.TimeUtils;
import com.velratro.tmc.views.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.my.lib.UserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the user's business trip forms for the booking's dates and returns the chosen one to the
 * caller with result code 41 ("no", "nos", "crmProjectId", "crmProjectName", "travelreason").
 */
public class ApplyNoChoseActivity extends BaseActivity {
    ListView lv;
    EmptyView emptyView;
    SmartRefreshLayout refreshLayout;
    /**
     * Entry n of list backs row n of the adapter; onItemClick relies on this order.
     */
    private final List<GetTravalListBean.ListBean> list = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String fromdate;
    private String backdate;
    private String passengerIds;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_apply_no_chose;
    }

    @Override
    protected void initData() {
        fromdate = getIntent().getStringExtra("fromdate");
        backdate = getIntent().getStringExtra("backdate");
        passengerIds = getIntent().getStringExtra("passengerIds");
    }

    @Override
    protected void initView() {
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        lv.setAdapter(adapter);
        // Pull-to-refresh reruns the same request, which replaces the list rather than appending.
        refreshLayout.setOnRefreshListener(layout -> getData());
    }

    @Override
    protected void getData() {
        Map<String, String> params = new HashMap<>();
        UserBean user = SpUtil.getObject(this, UserBean.class);
        // With no stored user, both ids are sent as empty strings instead of failing locally.
        params.put("cid", user == null ? "" : String.valueOf(user.getCompanyid()));
        params.put("userid", user == null ? "" : String.valueOf(user.getId()));
        // Only one page of at most 100 forms is requested, so forms beyond the first 100 never
        // appear.
        params.put("pageNum", "1");
        params.put("pagesize", "100");
        params.put("fromdate", fromdate);
        params.put("backdate", backdate);
        params.put("passengerIds", passengerIds);
        params.put("type", "book");
        RetrofitUtil.getBusinessTravelList(context, AppUtils.getJson(params), GetTravalListBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean response, int code, String msg, Object object) {
                // Stopping the refresh animation in both callbacks ends it whether the call
                // succeeds or fails.
                refreshLayout.finishRefresh();
                // Clearing first keeps a refresh from duplicating rows. A non-200 code, a null
                // object or a null list leaves the list empty, which shows the empty view.
                list.clear();
                if (code == 200 && object != null && ((GetTravalListBean) object).getList() != null) {
                    list.addAll(((GetTravalListBean) object).getList());
                }
                show();
                return false;
            }

            @Override
            public boolean onFailed(Throwable error) {
                refreshLayout.finishRefresh();
                // A failed request also empties the list, so stale forms are not left selectable.
                list.clear();
                show();
                return false;
            }
        });
    }

    private void show() {
        adapter.clear();
        for (GetTravalListBean.ListBean bean : list) {
            // Each row spans three lines: the form number; the travel start as yyyy-MM-dd followed
            // by origin-destination; and the trip reason.
            adapter.add(bean.getApprovalno() + "\n" + TimeUtils.longToString(bean.getTravelstart(), "yyyy-MM-dd")
                    + " " + bean.getBeginwhere() + "-" + bean.getTargetwhere() + "\n" + bean.getTravelreason());
        }
        adapter.notifyDataSetChanged();
        // The empty view shows exactly when there are no forms to choose.
        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onItemClick(int position) {
        GetTravalListBean.ListBean bean = list.get(position);
        Intent i = new Intent();
        i.putExtra("no", bean.getApprovalno());
        i.putExtra("nos", bean.getApprovalempno());
        i.putExtra("crmProjectId", bean.getCrmProjectId());
        i.putExtra("crmProjectName", bean.getCrmProjectName());
        i.putExtra("travelreason", bean.getTravelreason());
        // Callers must check for result code 41 to read these extras; backing out without a pick
        // returns no data.
        setResult(41, i);
        finish();
    }
}
