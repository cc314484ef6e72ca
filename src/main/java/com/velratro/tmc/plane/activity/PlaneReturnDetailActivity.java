/*
 * Shows one refund order. initData keeps the order number from the launching Intent. getData posts
 * it as the tporderno field of a JSON body, and the reply either fills the screen through show or
 * ends in a toast. show writes the state, both order numbers, a text block of legs and amounts,
 * the reason and a passenger list. Every view is looked up by id on each call, so the layout must
 * contain each of the five ids show uses.
 */
package com.velratro.tmc.plane.activity;

import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.plane.adapter.PlaneReturnOrderPsgAdapter;
import com.velratro.tmc.plane.bean.PlaneReturnDetailBean;
import com.velratro.tmc.plane.bean.RoutesBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.MyExpandableListView;

import java.util.HashMap;
import java.util.Map;

/** A flight refund (退票) order (extra "orderNo"): its state, leg, amounts, reason and passengers. */
public class PlaneReturnDetailActivity extends BaseActivity {

    /**
     * Null when the Intent carries no "orderNo" extra; getData sends whatever is stored here.
     */
    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_plane_return_detail;
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.plane_return_detail_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("tporderno", orderNo);
        RetrofitUtil.getPlaneReturnDetail(context, AppUtils.getJson(params), PlaneReturnDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                // Only a 200 code with a non-null payload reaches show. Any other code, or an
                // empty payload, shows the server's message instead, and the screen keeps its
                // layout defaults.
                if (code == 200 && data != null) show((PlaneReturnDetailBean) data);
                else ToastUtils.showTextToast(msg);
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                // A transport failure has no server message, so a fixed text ("order failed to
                // load, please try later") is shown.
                ToastUtils.showTextToast("订单加载失败，请稍后再试");
                return false;
            }
        });
    }

    private void show(PlaneReturnDetailBean bean) {
        ((TextView) findViewById(R.id.plane_return_detail_status)).setText(bean.getTpstatusName());
        ((TextView) findViewById(R.id.plane_return_detail_orderno)).setText("退票单号：" + bean.getTporderno() + "\n原订单号：" + bean.getOrderno());
        // Two legs give two leg lines, each ending in a newline, followed by the single amounts
        // line. With a null route list, only the amounts line is built.
        StringBuilder b = new StringBuilder();
        if (bean.getRoutes() != null) {
            for (RoutesBean r : bean.getRoutes()) {
                // Carrier name and airline are joined with no space between them, while the date
                // and the two cities are separated by a space or a dash.
                b.append(r.getCarriername()).append(r.getAirline()).append(" ").append(r.getDeptdate()).append(" ")
                        .append(r.getDepartCityName()).append(" - ").append(r.getArriveCityName()).append("\n");
            }
        }
        b.append("票价 ¥").append(bean.getTpprice()).append("  退票费 ¥").append(bean.getTpfee()).append("  退款 ¥").append(bean.getBackprice());
        ((TextView) findViewById(R.id.plane_return_detail_price)).setText(b);
        ((TextView) findViewById(R.id.plane_return_detail_reason)).setText("退票原因：" + bean.getReason());
        MyExpandableListView psgs = findViewById(R.id.plane_return_detail_psgs);
        // A new adapter is set on every show call, replacing any earlier list of refunded
        // passengers.
        psgs.setAdapter(new PlaneReturnOrderPsgAdapter(context, bean.getTuipiaoPassengers()));
    }
}
