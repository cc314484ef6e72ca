/*
 * Lets the user walk down a company's department tree and returns one department. getDatas posts
 * the company id and the current pid, parses the JSON array into DeptnameBean rows and shows them.
 * The first non-empty response also seeds a breadcrumb with the company name at pid 0. Tapping a
 * row that has children pushes a crumb and reloads with that row's id as pid. A row without
 * children, or the submit bar after a checkbox pick, returns a name and id under result code 59.
 * Tapping an earlier crumb trims the trail after it and reloads through MyHandler.
 */
package com.velratro.tmc.common;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.common.adapter.DeptTitleAdapter;
import com.velratro.tmc.common.adapter.DeptnameAdapter;
import com.velratro.tmc.common.bean.DeptTitleBean;
import com.velratro.tmc.common.bean.DeptnameBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.views.NewTitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.my.lib.UserBean;

/**
 * 功能介绍：选择部门
 */
public class DeptnameActivity extends BaseActivity implements DeptnameAdapter.OnMyItemClickListener, DeptTitleAdapter.OnTitleItemClickListener {

    private NewTitleView titleView;
    private RecyclerView titleRecyclerView;
    private RecyclerView contentRecyclerView;
    private LinearLayout llSubmit;

    private DeptTitleAdapter deptTitleAdapter;
    private DeptnameAdapter deptnameAdapter;

    /**
     * This is the breadcrumb trail. Index 0 is the company root with pid 0, and each later entry
     * holds the id of a department opened from the one before it.
     */
    private List<DeptTitleBean> titleLists;
    private List<DeptnameBean> deptBeanLists;
    /**
     * This list holds at most one row, the last one checked, and the submit bar reads it.
     */
    private List<DeptnameBean> chooseLists;

    /**
     * This is the parent id sent with the next request; 0 asks for the top level.
     */
    private int pid = 0;
    private static final int MESSAGE_REQUEST = 0x02;
    /**
     * The handler keeps only a weak reference to the activity, so a queued message does not hold a
     * destroyed activity. handleMessage returns early once the reference is gone.
     */
    private MyHandler handler = new MyHandler(this);

    private static class MyHandler extends Handler {
        private WeakReference<DeptnameActivity> reference;

        public MyHandler(DeptnameActivity activity) {
            this.reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (reference.get() == null) {
                return;
            }

            switch (msg.what) {
                case MESSAGE_REQUEST:
                   // The rows on screen are emptied before the crumb's level is fetched, so the
                   // old level does not stay visible while the request runs.
                   reference.get(). deptBeanLists.clear();
                    reference.get(). deptnameAdapter.refreshDatas(reference.get().deptBeanLists);
                    reference.get().contentRecyclerView.setAdapter(reference.get().deptnameAdapter);
                   reference.get(). getDatas();
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_deptname;
    }

    @Override
    protected void findViews() {
        titleView = findViewById(R.id.company_title);
        titleRecyclerView = findViewById(R.id.deptname_horizontal_rv);
        contentRecyclerView = findViewById(R.id.deptname_vertical_rv);

        llSubmit = ((LinearLayout) findViewById(R.id.dept_checked_sure));
        // The submit bar stays hidden until onCheckedClick checks a row.
        llSubmit.setVisibility(View.GONE);

        // The adapter starts with no data; rows arrive through refreshDatas once getDatas
        // succeeds.
        deptnameAdapter = new DeptnameAdapter(this, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        contentRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initView() {
        // titleLists must exist before DeptTitleAdapter is built over it.
        getTitleDatas();
        // initListener registers a listener on deptTitleAdapter, so initView has to run before it.
        deptTitleAdapter = new DeptTitleAdapter(this, titleLists);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleRecyclerView.setLayoutManager(llm);

    }

    private void getTitleDatas() {
        titleLists = new ArrayList<>();
    }

    @Override
    protected void setViews() {
        chooseLists = new ArrayList<>();
    }

    @Override
    protected void initListener() {
        deptnameAdapter.setOnMyItemClickListener(this);
        deptTitleAdapter.setOnTitleItemClickListener(this);

        llSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseLists != null && chooseLists.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("deptname", chooseLists.get(0).getData().getName());
                    intent.putExtra("deptid", chooseLists.get(0).getData().getId());

                    setResult(59, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void getData() {
        getDatas();
    }

    private void getDatas() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("cid", SpUtil.getObject(context, UserBean.class).getCompanyid() + "");
        map.put("pid", pid + "");
        RetrofitUtil.getDeptnameByCompany(this, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean resposeBean, int errcode, String errmsg, Object data) {

                // The raw body is compared with the text "null", so a null payload is skipped
                // without being parsed. Otherwise Gson reads the string as a list through the
                // TypeToken.
                if (errcode == 200 && !resposeBean.getData().equals("null")) {
                    Gson gson = new Gson();
                    deptBeanLists = gson.fromJson(resposeBean.getData(), new TypeToken<List<DeptnameBean>>() {
                    }.getType());
                    // The adapter is set again after each refresh, for the first load and for
                    // reloads alike.
                    deptnameAdapter.refreshDatas(deptBeanLists);
                    contentRecyclerView.setAdapter(deptnameAdapter);

                    // The root crumb is added once, labelled with the company name from the first
                    // row and carrying pid 0. It waits for a response that has at least one row.
                    if (titleLists.size() == 0 && deptBeanLists != null && !deptBeanLists.isEmpty()) { //添加第一层的标题
                        titleLists.add(0, new DeptTitleBean(deptBeanLists.get(0).getCompanyname(), 0));
                        deptTitleAdapter.refreshTitleDatas(titleLists);
                        titleRecyclerView.setAdapter(deptTitleAdapter);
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

    @Override
    public void onItemClick(View view, DeptnameBean deptnameBean, int position) {
        // A non-zero getNum marks a row with children. Such a row opens the next level instead of
        // being returned.
        if (deptnameBean.getNum() != 0) { // 如果有子数 表示有下一层，我们需要展开

            // 设置标题栏的数据
            titleLists.add(new DeptTitleBean(deptnameBean.getData().getName(), deptnameBean.getData().getId()));
            deptTitleAdapter.refreshTitleDatas(titleLists);
            titleRecyclerView.setAdapter(deptTitleAdapter);
            titleRecyclerView.scrollToPosition(titleLists.size() - 1);

            // The new crumb carries this same id, so tapping it later reloads this level. For
            // example, with root (0) then a department with id 12, tapping that crumb sets pid
            // back to 12.
            pid = deptnameBean.getData().getId();
            // The current rows are cleared at once; the response later replaces deptBeanLists with
            // a new list.
            deptBeanLists.clear();
            deptnameAdapter.refreshDatas(deptBeanLists);
            contentRecyclerView.setAdapter(deptnameAdapter);

            getDatas();
        } else { // 如果没有子层 则跳转到前一个页面
            Intent intent = new Intent();
            intent.putExtra("deptname", deptnameBean.getData().getName());
            intent.putExtra("deptid", deptnameBean.getData().getId());

            setResult(59, intent);
            finish();
        }
    }

    @Override
    public void onCheckedClick(List<DeptnameBean> deptnameBeanLists, int position) {

        if (deptnameBeanLists != null && deptnameBeanLists.size() > 0) {
            // Every row is unchecked and chooseLists is emptied, and then only the tapped row is
            // checked and stored. This makes the checkboxes behave as a single choice.
            for (DeptnameBean deptnameBean : deptnameBeanLists) {
                deptnameBean.getData().setChecked(false);
                chooseLists.clear();
            }
            deptnameBeanLists.get(position).getData().setChecked(true);
            chooseLists.add(deptnameBeanLists.get(position));
            llSubmit.setVisibility(View.VISIBLE);

            deptnameAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onItemClickListener(View view, DeptTitleBean deptTitleBean, int position) {
        // Tapping the last crumb does nothing, because its level is already on screen.
        if (titleLists.size() == (position + 1)) {
            return;
        }
        // Entries after the tapped crumb are removed from the end backward, so the indices still
        // to visit stay valid. For example, with [root, A, B, C] and A tapped at position 1,
        // indices 3 and 2 are removed, leaving [root, A].
        int i = titleLists.size() - 1;
        while (i >= 0) { // 遍历点击item的后面部分，删除
            if (i > position) {
                titleLists.remove(i);
            }
            i--;
        }

        deptTitleAdapter.refreshTitleDatas(titleLists);
        titleRecyclerView.setAdapter(deptTitleAdapter);
        titleRecyclerView.scrollToPosition(titleLists.size() - 1);

        pid = deptTitleBean.getTitlePid();
        // The reload is queued on MyHandler, which clears the rows and then calls getDatas with
        // the pid just set.
        handler.sendEmptyMessage(MESSAGE_REQUEST);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A reload still queued is dropped so it cannot run after the activity is destroyed.
        handler.removeMessages(MESSAGE_REQUEST);
        handler = null;
    }

    @Override
    protected void initData() {

    }
}
