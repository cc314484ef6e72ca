/*
 * Searches the company's projects on the server and lets the user pick one. Each edit of the
 * search box calls getData, which posts the user id, company id and trimmed key, then refills the
 * shared list from the answer; the adapter reads that same list. A tap reads the project at that
 * position from the list as currently shown and returns it to the caller.
 */
package com.ralnelio.hangtianeasygo.tmc.common;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.bean.ProjectBean;
import com.ralnelio.hangtianeasygo.tmc.common.adapter.ProjectAdapter;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择项目：the company's projects, filtered by the typed key; a tap returns its name and id with
 * result code 19.
 */
public class ProjectAcitivity extends BaseActivity {

    /**
     * Shared with the adapter and the row handler, so it is cleared and refilled in place; its
     * positions must match the rows on screen.
     */
    private final List<ProjectBean.ListBean> list = new ArrayList<>();
    private ProjectAdapter adapter;
    private EditText search;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tmc_project;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        search = findViewById(R.id.tmc_project_search);
        ListView lv = findViewById(R.id.tmc_project_lv);
        adapter = new ProjectAdapter(context, list, R.layout.item_project_costcenter);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            intent.putExtra("name", list.get(position).getName());
            intent.putExtra("id", list.get(position).getId());
            setResult(19, intent);
            finish();
        });
        findViewById(R.id.tmc_project_back).setOnClickListener(v -> finish());
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each character change starts its own request; no delay or cancelling is done
                // here.
                getData();
            }
        });
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void getData() {
        Map<String, Object> map = new HashMap<>();
        // Without user info both ids are sent as "" instead of failing; String.valueOf turns the
        // ids into strings either way.
        map.put("userid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));
        map.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : ""));
        map.put("pageNum", "1");
        // Requests page 1 with a page size of 100, and no later page is ever requested here.
        map.put("pagesize", 100);
        map.put("selectKey", search.getText().toString().trim());
        RetrofitUtil.getProjects(context, AppUtils.getJson(map), ProjectBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                // Cleared before the status check, so a non-200 code or missing data leaves an
                // empty list on screen.
                list.clear();
                if (code == 200 && data != null && ((ProjectBean) data).getList() != null) {
                    list.addAll(((ProjectBean) data).getList());
                }
                adapter.notifyDataSetChanged();
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                // A failed request leaves the previous results shown.
                return false;
            }
        });
    }
}
