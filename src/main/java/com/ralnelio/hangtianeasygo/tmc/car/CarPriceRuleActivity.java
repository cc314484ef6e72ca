/*
 * Shows the car policy rules fetched for the signed-in user. initView binds CarPolicyInfoAdapter
 * to the rules list, and getData requests RetrofitUtil.getCarPolicy for a passenger list built
 * from the cached user. The success callback refills rules and refreshes the adapter, so the
 * adapter must exist before a response arrives. initData and setViews add nothing here.
 */
package com.ralnelio.hangtianeasygo.tmc.car;

import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.car.adapter.CarPolicyInfoAdapter;
import com.ralnelio.hangtianeasygo.tmc.car.bean.ShowCarPolicyBean;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;

import net.my.lib.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 计价规则：the car groups' prices and the grades allowed to use them, for the current user.
 */
public class CarPriceRuleActivity extends BaseActivity {

    /**
     * The adapter shares this list by reference. It is cleared and refilled in place, never
     * replaced, so the adapter always sees the current contents.
     */
    private final List<ShowCarPolicyBean> rules = new ArrayList<>();
    private CarPolicyInfoAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_price_rule;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ListView lv = findViewById(R.id.car_price_rule_lv);
        adapter = new CarPolicyInfoAdapter(context, rules);
        lv.setAdapter(adapter);
        findViewById(R.id.car_price_rule_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void getData() {
        // When no user is cached, the request is built from an empty list rather than skipped.
        ArrayList<UserBean> me = new ArrayList<>();
        if (MobileBussinessApplication.mUserInfoBean != null) {
            me.add(MobileBussinessApplication.mUserInfoBean);
        }
        RetrofitUtil.getCarPolicy(context, MUtils.getRequestStringByPsg(me), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean data, int code, String msg, Object extra) {
                // Cleared before the result is checked, so a non-200 code or null data leaves an
                // empty list instead of stale rules.
                rules.clear();
                if (code == 200 && data.getData() != null) {
                    // Parsed as a JSON list of ShowCarPolicyBean. A null result adds nothing, so
                    // the list stays empty.
                    List<ShowCarPolicyBean> list = new Gson().fromJson(data.getData(), new TypeToken<List<ShowCarPolicyBean>>() {
                    }.getType());
                    if (list != null) {
                        rules.addAll(list);
                    }
                }
                adapter.notifyDataSetChanged();
                return false;
            }

            @Override
            public boolean onFailed(Throwable error) {
                return false;
            }
        });
    }
}
