/*
 * Shows one train order, looked up by its number, and offers to change or refund it. initData
 * reads the number from the intent. onResume calls load each time the page comes to the front, so
 * the order's state is fresh after returning from the change or refund pages. load posts the
 * number as JSON and hands a good answer to show, which fills the views and shows both action
 * buttons only for an issued order. The refund button asks for confirmation first; refund then
 * posts the request and opens the refund detail page with the number the answer returns.
 */
package com.velratro.tmc.train.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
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

/**
 * A train order (extra "orderNo"): its state, ride, passengers with their tickets, contact and
 * price. An issued ticket can be changed (改签) or refunded (退票); the order is read again on return.
 */
public class TrainOrderDetailActivity extends BaseActivity {

    /**
     * Set once in initData from the "orderNo" extra and used by both requests and by the change
     * page's intent; null if the extra is absent.
     */
    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_train_order_detail;
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.train_order_detail_back).setOnClickListener(v -> finish());
        findViewById(R.id.train_order_detail_alter).setOnClickListener(v -> {
            Intent intent = new Intent(context, TrainAlterConfirmActivity.class);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
        });
        // The cancel button has no listener, so it only closes the dialog; only the confirm button
        // reaches refund.
        findViewById(R.id.train_order_detail_return).setOnClickListener(v -> new AlertDialog.Builder(context)
                .setTitle("退票")
                .setMessage("确定退掉本订单的车票吗？退票费按12306规定收取。")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> refund())
                .show());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Placed in onResume rather than a one-time hook so the order is read again after each
        // return to this page.
        load();
    }

    private void load() {
        Map<String, String> params = new HashMap<>();
        params.put("orderno", orderNo);
        RetrofitUtil.getOrder(context, AppUtils.getJson(params), TrainOrderDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                // Both conditions must hold before anything is rendered; a 200 with null data
                // falls through to the toast with the server's message.
                if (code == 200 && data != null) show((TrainOrderDetailBean) data);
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

    private void show(TrainOrderDetailBean bean) {
        ((TextView) findViewById(R.id.train_order_detail_status)).setText(bean.getOrderStatusName());
        ((TextView) findViewById(R.id.train_order_detail_orderno)).setText("订单号：" + bean.getOrderno());
        ((TrainDetailCardView) findViewById(R.id.train_order_detail_card)).setRoute(bean.getRoute());
        ((TextView) findViewById(R.id.train_order_detail_psgs)).setText(passengers(bean));
        ((TextView) findViewById(R.id.train_order_detail_contact)).setText("联系人：" + bean.getLinkName() + " " + bean.getLinkPhone());
        ((TextView) findViewById(R.id.train_order_detail_price)).setText("订单总额：¥" + bean.getTotalPriceTure());
        // Only the status text "3" counts as issued; any other value, including null, hides both
        // buttons, because "3".equals tolerates a null argument.
        boolean issued = "3".equals(bean.getOrderStatus());
        findViewById(R.id.train_order_detail_alter).setVisibility(issued ? View.VISIBLE : View.GONE);
        findViewById(R.id.train_order_detail_return).setVisibility(issued ? View.VISIBLE : View.GONE);
    }

    /**
     * Package-visible and static so the refund detail page builds its passenger text the same way.
     * Each passenger adds a new line with the name, a space and the seat type (nothing if null).
     * It then adds " <box>车<seat>" only when a box is set and " 票号 <number>" only when a ticket
     * number is set. For example, seat type set, box 5, seat 12A and no ticket number gives
     * "<name> <seatType> 5车12A". With a null user list, only "乘车人：" is returned.
     */
    static String passengers(TrainOrderDetailBean bean) {
        StringBuilder b = new StringBuilder("乘车人：");
        if (bean.getUsers() != null) {
            for (TrainOrderDetailBean.UsersBean u : bean.getUsers()) {
                b.append("\n").append(u.getUserName()).append(" ").append(u.getSeatType() == null ? "" : u.getSeatType())
                        .append(u.getTrainBox() == null ? "" : " " + u.getTrainBox() + "车" + u.getSeatNo())
                        .append(u.getPiaohao() == null ? "" : " 票号 " + u.getPiaohao());
            }
        }
        return b.toString();
    }

    private void refund() {
        Map<String, String> params = new HashMap<>();
        params.put("orderno", orderNo);
        RetrofitUtil.trainReturnApply(context, AppUtils.getJson(params), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                // Any code other than 200 stops here with the server's message and no navigation.
                if (code != 200) {
                    ToastUtils.showTextToast(msg);
                    return false;
                }
                Intent intent = new Intent(context, TrainReturnDetailActivity.class);
                // The refund order number is read from the outer answer's data text, not from the
                // data argument, because this call passes null as the bean class.
                intent.putExtra("orderNo", outerBean.getData());
                startActivity(intent);
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("退票申请失败，请稍后再试");
                return false;
            }
        });
    }
}
