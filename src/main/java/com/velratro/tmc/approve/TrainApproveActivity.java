/*
 * Fills the approval screen for a train order and sends its decision to the train approval call.
 * getData posts the order number, reads a TrainOrderDetailBean and shows its status with a summary
 * of the route, travellers, contact and total. The decision goes out with only the base class's
 * fields, since putParams is not overridden.
 */
package com.velratro.tmc.approve;

import com.velratro.tmc.R;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.TrainOrderDetailBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The approval of a train order.
 */
public class TrainApproveActivity extends BaseApproveActivity {

    @Override
    protected int getTitleId() {
        return R.string.pc_approve_train;
    }

    @Override
    protected void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("orderno", orderNo);
        RetrofitUtil.getOrder(context, AppUtils.getJson(params), TrainOrderDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                // Only code 200 with data fills the screen; otherwise the server's message is
                // toasted and the status and details stay as laid out.
                if (code == 200 && data != null) {
                    TrainOrderDetailBean bean = (TrainOrderDetailBean) data;
                    StringBuilder b = new StringBuilder();
                    TrainOrderDetailBean.RouteBean r = bean.getRoute();
                    // An order holds a single route here; without one the summary begins at the
                    // travellers.
                    if (r != null) {
                        b.append(r.getTrainCode()).append(" ").append(r.getFromStation()).append(" → ").append(r.getArriveStation()).append(" ").append(r.getFromTime()).append("\n");
                    }
                    if (bean.getUsers() != null) {
                        b.append("乘车人：");
                        for (TrainOrderDetailBean.UsersBean u : bean.getUsers()) b.append(u.getUserName()).append(" ");
                        b.append("\n");
                    }
                    b.append("联系人：").append(bean.getLinkName()).append(" ").append(bean.getLinkPhone())
                            .append("\n订单总额：¥").append(bean.getTotalPriceTure());
                    show(bean.getOrderStatusName(), b);
                } else {
                    ToastUtils.showTextToast(msg);
                }
                return false;
            }

            // A failed request shows a fixed retry message instead of the server's text.
            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("订单加载失败，请稍后再试");
                return false;
            }
        });
    }

    @Override
    protected void submit(String json, RetrofitUtil.OnResponse onResponse) {
        RetrofitUtil.doTrainCommitApprove(context, json, null, onResponse);
    }
}
