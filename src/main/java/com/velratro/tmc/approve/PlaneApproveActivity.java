/*
 * Fills the approval screen for a flight order and sends its decision to the flight approval call.
 * getData posts the order number, reads a PlaneOrderDetailBean and lists one line per route, then
 * passengers, contact and total. putParams copies the intent's type into the decision, so whatever
 * type the launching screen set reaches the approval call.
 */
package com.velratro.tmc.approve;

import com.velratro.tmc.R;
import com.velratro.tmc.plane.bean.PlaneOrderDetailBean;
import com.velratro.tmc.plane.bean.RoutesBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The approval of a flight order; extra "type" "airgq" marks a change (改签) order, whose decision carries it.
 */
public class PlaneApproveActivity extends BaseApproveActivity {

    @Override
    protected int getTitleId() {
        return R.string.pc_approve_plane;
    }

    @Override
    protected void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("orderno", orderNo);
        RetrofitUtil.getPlaneOrderDetail(context, AppUtils.getJson(params), PlaneOrderDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                // Only code 200 with data fills the screen; any other reply shows the server's
                // message as a toast.
                if (code == 200 && data != null) {
                    PlaneOrderDetailBean bean = (PlaneOrderDetailBean) data;
                    StringBuilder b = new StringBuilder();
                    if (bean.getRoutes() != null) {
                        for (RoutesBean r : bean.getRoutes()) {
                            // Each route reads date, time, departure → arrival, then carrier name
                            // and airline value joined with no space, e.g. 国航 and CA1501 give
                            // 国航CA1501.
                            b.append(r.getDeptdate()).append(" ").append(r.getDepttime()).append(" ")
                                    .append(r.getDepartCityName()).append(" → ").append(r.getArriveCityName())
                                    .append(" ").append(r.getCarriername()).append(r.getAirline()).append("\n");
                        }
                    }
                    if (bean.getPassengers() != null) {
                        b.append("乘机人：");
                        for (PlaneOrderDetailBean.PassengersBean p : bean.getPassengers()) b.append(p.getName()).append(" ");
                        b.append("\n");
                    }
                    // The total is appended as the bean returns it, without rounding.
                    b.append("联系人：").append(bean.getLinkName()).append(" ").append(bean.getLinkPhone())
                            .append("\n订单总额：¥").append(bean.getTotalPriceTure());
                    show(bean.getStatusName(), b);
                } else {
                    ToastUtils.showTextToast(msg);
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("订单加载失败，请稍后再试");
                return false;
            }
        });
    }

    @Override
    protected void putParams(Map<String, String> map) {
        String type = getIntent().getStringExtra("type");
        // An absent type leaves the map unchanged; a present one is added after cid, empid,
        // orderno, result and reason, since the base class fills an insertion-ordered map.
        if (type != null) map.put("type", type);
    }

    @Override
    protected void submit(String json, RetrofitUtil.OnResponse onResponse) {
        RetrofitUtil.doPlaneApproveCommit(context, json, null, onResponse);
    }
}
