/*
 * Loads one change order by its number when the page fetches data, then fills the status, the two
 * order numbers, the old ride line, the new ride card and the price line from the reply. The
 * number arrives in initData and serves both the request and the tickets button, which opens
 * TrainAlterDetailActivity with the same extra. params builds the request map that page shares.
 */
package com.velratro.tmc.train.activity;

import android.content.Intent;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.train.bean.AlterDetailBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.TrainDetailCardView;

import java.util.HashMap;
import java.util.Map;

/**
 * A train change (改签) order (extra "orderNo", the change order's number): its state, the old ride,
 * the new ride and the price difference; the passengers' new tickets open on their own page.
 */
public class AlterOrderDetailActivity extends BaseActivity {

    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_train_alter_order_detail;
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.train_alter_order_back).setOnClickListener(v -> finish());
        // The tickets page gets the same change number and loads the same detail by itself.
        findViewById(R.id.train_alter_order_tickets).setOnClickListener(v -> {
            Intent intent = new Intent(context, TrainAlterDetailActivity.class);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
        });
    }

    @Override
    protected void getData() {
        RetrofitUtil.getAlterOrderDetail(context, AppUtils.getJson(params(orderNo)), AlterDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                // A non-200 code or missing data shows the server message and leaves the views as
                // laid out.
                if (code != 200 || data == null) {
                    ToastUtils.showTextToast(msg);
                    return false;
                }
                AlterDetailBean bean = (AlterDetailBean) data;
                ((TextView) findViewById(R.id.train_alter_order_status)).setText(bean.getStatusName());
                ((TextView) findViewById(R.id.train_alter_order_orderno)).setText("改签单号：" + bean.getGqorderno() + "\n原订单号：" + bean.getOrderno());
                // Only the old ride is null-checked; without it, that line keeps its layout text.
                if (bean.getOldRoute() != null) {
                    ((TextView) findViewById(R.id.train_alter_order_old)).setText("原车次：" + bean.getOldRoute().getTrainCode() + " "
                            + bean.getOldRoute().getTravelTime() + " " + bean.getOldRoute().getFromTime());
                }
                ((TrainDetailCardView) findViewById(R.id.train_alter_order_card)).setRoute(bean.getNewRoute());
                ((TextView) findViewById(R.id.train_alter_order_price)).setText("改签差价：¥" + bean.getGqprice() + "  订单总额：¥" + bean.getTotalPriceTure());
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("订单加载失败，请稍后再试");
                return false;
            }
        });
    }

    /**
     * Package-private and static so TrainAlterDetailActivity can build the same body; the company
     * id falls back to an empty string when no user is signed in, and the number is sent under
     * gqorderno.
     */
    static Map<String, String> params(String gqorderno) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", DataManager.getUser() == null ? "" : String.valueOf(DataManager.getUser().getCompanyid()));
        params.put("gqorderno", gqorderno);
        return params;
    }
}
