/*
 * Shows one refund order, looked up by the number in the "orderNo" extra. getData sends that
 * number under the "tporderno" key. On a 200 answer with data, it fills the status, both order
 * numbers, the ride card, the passenger text and the refund amount. The passenger text comes from
 * TrainOrderDetailActivity.passengers, so both pages list passengers the same way. Unlike the
 * order page, this one loads once through getData and has no action besides going back.
 */
package com.velratro.tmc.train.activity;

import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.TrainOrderDetailBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.TrainDetailCardView;

import java.util.HashMap;
import java.util.Map;

/** A train refund (退票) order (extra "orderNo"): its state, the ride, the passengers and the refund. */
public class TrainReturnDetailActivity extends BaseActivity {

    /**
     * Read from the intent; it is sent as the refund order's number, not the original order's.
     */
    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_train_return_detail;
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.train_return_detail_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("tporderno", orderNo);
        RetrofitUtil.getTrainReturnDetail(context, AppUtils.getJson(params), TrainOrderDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                // A 200 answer without data is handled like an error: the message is toasted and
                // no view is filled.
                if (code != 200 || data == null) {
                    ToastUtils.showTextToast(msg);
                    return false;
                }
                TrainOrderDetailBean bean = (TrainOrderDetailBean) data;
                ((TextView) findViewById(R.id.train_return_detail_status)).setText(bean.getOrderStatusName());
                ((TextView) findViewById(R.id.train_return_detail_orderno)).setText("退票单号：" + bean.getTporderno() + "\n原订单号：" + bean.getOrderno());
                ((TrainDetailCardView) findViewById(R.id.train_return_detail_card)).setRoute(bean.getRoute());
                ((TextView) findViewById(R.id.train_return_detail_psgs)).setText(TrainOrderDetailActivity.passengers(bean));
                ((TextView) findViewById(R.id.train_return_detail_price)).setText("退款：¥" + bean.getTotalPriceTure());
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("订单加载失败，请稍后再试");
                return false;
            }
        });
    }
}
