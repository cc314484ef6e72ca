/*
 * Loads one flight order by number and draws it: a card per leg, a passenger text, the contact and
 * the total. The change and refund buttons appear only for status "3". load runs from onResume, so
 * the order is fetched on first display and again each time the page comes back to the front, for
 * example after the change or refund page closes. Both buttons pass the same order number to their
 * page.
 */
package com.velratro.tmc.plane.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.plane.bean.PlaneOrderDetailBean;
import com.velratro.tmc.plane.bean.RoutesBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.PlaneDetailCardViewOld;

import java.util.HashMap;
import java.util.Map;

/**
 * A flight order (extra "orderNo"): its state, legs, passengers, contact and price. A ticketed
 * order offers a change (改签) and a refund (退票); the order is read again on return.
 */
public class PlaneOrderDetailActivity extends BaseActivity {

    /**
     * Read once in initData and used by every request and by open. It stays null when the extra is
     * missing.
     */
    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_plane_order_detail;
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.plane_order_detail_back).setOnClickListener(v -> finish());
        findViewById(R.id.plane_order_detail_alter).setOnClickListener(v -> open(PlaneAlterQueryActivity.class));
        findViewById(R.id.plane_order_detail_return).setOnClickListener(v -> open(PlaneReturnApplyActivity.class));
    }

    /**
     * Passes only the order number to the target page.
     */
    private void open(Class<?> page) {
        Intent intent = new Intent(context, page);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than once means a change or refund made on another page shows up
        // when the user comes back.
        load();
    }

    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("orderno", orderNo);
        RetrofitUtil.getPlaneOrderDetail(context, AppUtils.getJson(params), PlaneOrderDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                // A 200 with no data is treated like an error and only shows the message.
                if (code == 200 && data != null) show((PlaneOrderDetailBean) data);
                else ToastUtils.showTextToast(msg);
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("订单加载失败，请稍后再试");
                return false;
            }
        });
    }

    private void show(PlaneOrderDetailBean bean) {
        ((TextView) findViewById(R.id.plane_order_detail_status)).setText(bean.getStatusName());
        ((TextView) findViewById(R.id.plane_order_detail_orderno)).setText("订单号：" + bean.getOrderno());
        // Each leg becomes its own card view added to this container.
        LinearLayout routes = findViewById(R.id.plane_order_detail_routes);
        // Clears the cards of an earlier load, since onResume can call show many times.
        routes.removeAllViews();
        if (bean.getRoutes() != null) {
            for (RoutesBean r : bean.getRoutes()) {
                PlaneDetailCardViewOld card = new PlaneDetailCardViewOld(context, null);
                card.setFlightName(r.getCarriername() + r.getAirline());
                card.setDate0(r.getDeptdate());
                card.setDate1(r.getArridate());
                card.setTime0(r.getDepttime());
                card.setTime1(r.getArritime());
                card.setPort0(r.getDepartCityName() + r.getOrgname());
                card.setPort1(r.getArriveCityName() + r.getArriname());
                card.setZheKouInfo(r.getCodeDes() + " " + r.getDisdes());
                // The flags are boxed Integers, so null is checked first. Only the value 1 shows a
                // mark.
                card.setShowChangeMark(r.getIschange() != null && r.getIschange() == 1);
                card.setShowReturnMark(r.getIsTuiRoute() != null && r.getIsTuiRoute() == 1);
                card.setReturnAlterRules(context, r);
                routes.addView(card);
            }
        }
        StringBuilder psgs = new StringBuilder("乘机人：");
        if (bean.getPassengers() != null) {
            for (PlaneOrderDetailBean.PassengersBean p : bean.getPassengers()) {
                // A null ID number prints as empty, and the 票号 part appears only when a ticket
                // number exists.
                psgs.append("\n").append(p.getName()).append(" ").append(p.getCertno() == null ? "" : p.getCertno())
                        .append(p.getPiaohao() == null ? "" : " 票号 " + p.getPiaohao());
            }
        }
        ((TextView) findViewById(R.id.plane_order_detail_psgs)).setText(psgs);
        ((TextView) findViewById(R.id.plane_order_detail_contact)).setText("联系人：" + bean.getLinkName() + " " + bean.getLinkPhone());
        ((TextView) findViewById(R.id.plane_order_detail_price)).setText("订单总额：¥" + bean.getTotalPriceTure());
        // Only a ticketed order can be changed or refunded.
        boolean ticketed = "3".equals(bean.getStatus());
        // Comparing from the constant side keeps a null status from throwing; it just hides both
        // buttons. GONE also removes their space from the layout.
        findViewById(R.id.plane_order_detail_alter).setVisibility(ticketed ? View.VISIBLE : View.GONE);
        findViewById(R.id.plane_order_detail_return).setVisibility(ticketed ? View.VISIBLE : View.GONE);
    }
}
