/*
 * Lets the user tick company employees and add them as frequent travellers. getData sends the
 * search keyword with the saved user's company and employee ids, then refills the list the adapter
 * shows. A tap on a row toggles its id in chosen and redraws the list. The confirm button sends
 * the chosen ids through relate, which sets result 10 and closes only on a status-200 answer.
 */
package com.velratro.tmc.personalcenter.activity;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.adapter.CommonAdapter;
import com.velratro.tmc.adapter.CommonViewHolder;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.personalcenter.bean.ConstactsListBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;

import net.my.lib.UserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 关联员工: the company's employees (searched by name or phone); the ones ticked become the user's
 * frequent travellers. Extra "count": how many the user has now. Result 10 when any were added.
 */
public class RelatedEmployeeListActivity extends BaseActivity {
    /**
     * The same list instance is given to the adapter, so it is cleared and refilled in place,
     * never replaced.
     */
    private final List<UserBean> employees = new ArrayList<>();
    /**
     * Ids of ticked employees. The set ignores duplicates and keeps tick order, and a new search
     * does not clear it, so ticks made under earlier keywords are still sent.
     */
    private final Set<Integer> chosen = new LinkedHashSet<>();
    private CommonAdapter<UserBean> adapter;
    private EditText keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_related_employee_list;
    }

    @Override
    protected void setViews() {
        ((TextView) findViewById(R.id.related_emp_count)).setText("已有常用联系人 " + getIntent().getIntExtra("count", 0) + " 位");
        keyword = findViewById(R.id.related_emp_search_et);
        adapter = new CommonAdapter<UserBean>(this, employees, R.layout.hotel_item_related_employee) {
            @Override
            public void convert(CommonViewHolder holder, UserBean bean, int pos) {
                holder.setText(R.id.related_emp_name, bean.getName());
                holder.setText(R.id.related_emp_dept, bean.getDeptname() == null ? "" : bean.getDeptname());
                // The label follows membership in chosen, so rows redrawn after a search still
                // show earlier ticks.
                holder.setText(R.id.related_emp_check, chosen.contains(bean.getId()) ? "已选" : "选择");
                holder.setOnClickListener(R.id.related_emp_item, v -> {
                    // remove returns false when the id was not ticked, so one tap adds the id and
                    // the next removes it.
                    if (!chosen.remove(bean.getId())) chosen.add(bean.getId());
                    notifyDataSetChanged();
                });
            }
        };
        ((ListView) findViewById(R.id.related_emp_lv)).setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.related_emp_back).setOnClickListener(v -> finish());
        findViewById(R.id.related_emp_search).setOnClickListener(v -> getData());
        findViewById(R.id.related_emp_confirm).setOnClickListener(v -> relate());
    }

    /**
     * The base body for both calls; without a saved user, both ids go out as empty strings.
     */
    private Map<String, String> userParams() {
        UserBean user = SpUtil.getObject(context, UserBean.class);
        Map<String, String> map = new HashMap<>();
        map.put("cid", user == null ? "" : String.valueOf(user.getCompanyid()));
        map.put("empid", user == null ? "" : String.valueOf(user.getId()));
        return map;
    }

    @Override
    protected void getData() {
        Map<String, String> map = userParams();
        // A blank search field sends an empty keyword.
        map.put("keyword", keyword.getText().toString().trim());
        RetrofitUtil.getRelatedEmployeeList(context, AppUtils.getJson(map), ConstactsListBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                // The list is emptied before the answer is checked, so an error shows an empty
                // list with the server's message rather than old results.
                employees.clear();
                if (code == 200 && data != null && ((ConstactsListBean) data).getList() != null) {
                    employees.addAll(((ConstactsListBean) data).getList());
                } else if (code != 200) {
                    ToastUtils.showTextToast(msg);
                }
                adapter.notifyDataSetChanged();
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("加载失败，请稍后再试");
                return false;
            }
        });
    }

    /** Adds the ticked employees to the user's frequent travellers. */
    private void relate() {
        if (chosen.isEmpty()) {
            ToastUtils.showTextToast("请选择要关联的员工");
            return;
        }
        StringBuilder ids = new StringBuilder();
        // Joins the ids with commas in tick order; ticking 12 and then 7 gives "12,7".
        for (Integer id : chosen) ids.append(ids.length() == 0 ? "" : ",").append(id);
        Map<String, String> map = userParams();
        map.put("ids", ids.toString());
        RetrofitUtil.getAddRelatedEmployee(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                ToastUtils.showTextToast(msg);
                // Only status 200 sets result 10 and closes the screen; any other answer leaves it
                // open with the server's message shown.
                if (code == 200) {
                    setResult(10);
                    finish();
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("关联失败，请稍后再试");
                return false;
            }
        });
    }
}
