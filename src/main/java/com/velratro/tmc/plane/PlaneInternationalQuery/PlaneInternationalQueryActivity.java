/*
 * Builds and submits an international request sheet. The radio group picks the trip kind, and each
 * pick swaps in a fresh RoutesFragment for it; submit() sends that fragment's legs with the user's
 * id and name, and on a 200 answer opens the result screen with the returned data and closes this
 * one.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery;

import android.widget.RadioGroup;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The international flight request sheet (国际需求单): its legs, one-way, round trip or several (RoutesFragment of
 * that type), sent with the signed-in traveller; SubmitResultActivity shows the result.
 */
public class PlaneInternationalQueryActivity extends BaseActivity {
    /**
     * Always the fragment last put into the container, so submit() reads the legs the user is
     * looking at.
     */
    private RoutesFragment routes;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_plane_international_query;
    }

    @Override
    protected void setViews() {
        findViewById(R.id.plane_inter_query_back).setOnClickListener(v -> finish());
        ((RadioGroup) findViewById(R.id.plane_inter_query_rg)).setOnCheckedChangeListener((group, id) ->
                show(id == R.id.plane_inter_query_dc ? 0 : id == R.id.plane_inter_query_wf ? 1 : 2));
        // Fills the container and sets routes before the submit button can be tapped; show() does
        // not touch the radio group, so the listener does not fire here. The listener maps the
        // one-way button to 0, round trip to 1 and any other button to 2.
        show(0);
        findViewById(R.id.plane_inter_query_submit).setOnClickListener(v -> submit());
    }

    private void show(int type) {
        // A new instance replaces the old one, so switching the trip kind drops any legs already
        // entered.
        routes = RoutesFragment.Companion.newInstance(type);
        getSupportFragmentManager().beginTransaction().replace(R.id.plane_inter_query_container, routes).commit();
    }

    private void submit() {
        Map<String, Object> params = new HashMap<>();
        params.put("empid", DataManager.getUser() == null ? "" : String.valueOf(DataManager.getUser().getId()));
        params.put("psgs", DataManager.getUser() == null ? "" : DataManager.getUser().getName());
        // The map holds Objects because routes is a list, not a string.
        params.put("routes", routes.getRoutes());
        RetrofitUtil.submitInterSheet(context, AppUtils.getJson(params), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                if (code == 200) {
                    SubmitResultActivity.Companion.lunchActivity(outerBean.getData(), "", context);
                    finish();
                } else {
                    ToastUtils.showTextToast(msg);
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("需求单提交失败，请稍后再试");
                return false;
            }
        });
    }
}
