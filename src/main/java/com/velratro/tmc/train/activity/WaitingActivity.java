/*
 * Shown after an order is sent: it says the ticket is being issued, shows the order number and
 * offers a button to the order detail. getData asks once for the order. On a 200 answer with data,
 * it replaces the waiting text with the order's status name. Failures leave the waiting text
 * unchanged. The detail button finishes this page after opening the detail, so going back from
 * there skips it.
 */
package com.velratro.tmc.train.activity;

import android.content.Intent;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.TrainOrderDetailBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * After a train order is sent (extras "orderNo", "flag" 1 for a new order): the order's state
 * while the ticket is being issued, and a way to the order.
 */
public class WaitingActivity extends BaseActivity {

    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_train_waiting;
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void setViews() {
        ((TextView) findViewById(R.id.train_waiting_tv)).setText("订单已提交，正在出票…");
        ((TextView) findViewById(R.id.train_waiting_orderno)).setText("订单号：" + orderNo);
        // finish runs after startActivity, so the back stack keeps the detail page without this
        // waiting page beneath it.
        findViewById(R.id.train_waiting_detail).setOnClickListener(v -> {
            Intent intent = new Intent(context, TrainOrderDetailActivity.class);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
            finish();
        });
    }

    @Override
    protected void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("orderno", orderNo);
        RetrofitUtil.getOrder(context, AppUtils.getJson(params), TrainOrderDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                if (code == 200 && data != null) {
                    ((TextView) findViewById(R.id.train_waiting_tv)).setText(((TrainOrderDetailBean) data).getOrderStatusName());
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                // Failure is silent: the waiting text stays, and the detail button still works.
                return false;
            }
        });
    }
}
