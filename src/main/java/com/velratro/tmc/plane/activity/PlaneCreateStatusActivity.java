package com.velratro.tmc.plane.activity;

import android.content.Intent;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;

/**
 * The result of a flight booking that is not ticketed at once: waiting for approval or for
 * payment. Opens the order (when one order was made) or goes back to the flight search.
 */
public class PlaneCreateStatusActivity extends BaseActivity {

    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_plane_create_status;
    }

    @Override
    protected void setViews() {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        boolean needApprove = intent.getBooleanExtra("needApprove", false);
        ((TextView) findViewById(R.id.plane_create_status_tv)).setText(needApprove ? "订单已提交，等待审批" : "订单已提交，等待出票");
        ((TextView) findViewById(R.id.plane_create_status_orderno)).setText(orderNo == null ? "订单已拆分，请在订单列表查看" : "订单号：" + orderNo);
        ((TextView) findViewById(R.id.plane_create_status_price)).setText("订单总额：¥" + intent.getDoubleExtra("totalPrices", 0));
        findViewById(R.id.plane_create_status_detail).setEnabled(orderNo != null);
        findViewById(R.id.plane_create_status_detail).setOnClickListener(v -> {
            Intent detail = new Intent(context, PlaneOrderDetailActivity.class);
            detail.putExtra("orderNo", orderNo);
            startActivity(detail);
            finish();
        });
        findViewById(R.id.plane_create_status_home).setOnClickListener(v -> {
            Intent home = new Intent(context, PlaneQueryActivity.class);
            home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(home);
            finish();
        });
    }
}
