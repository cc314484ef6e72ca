/*
 * Loads a flight order and shows its first leg, passenger names and total. The user picks a refund
 * reason from two fixed choices and can add a note before sending the request. commit refuses to
 * send until a reason is chosen. On success it opens the refund detail page with the data the
 * server returns and closes this page. The view fields are used from setViews, initListener and
 * getData, so they must be filled before those run.
 */
package com.velratro.tmc.plane.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.PlaneDetailCardViewOld;
import com.velratro.tmc.views.TitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * A refund (退票) request for a flight order (extra "orderNo"): the leg, the passengers, the
 * reason (voluntary or not) and a note; the refund order opens once sent.
 */
public class PlaneReturnApplyActivity extends BaseActivity {

    /**
     * The chosen text itself is sent as the reason, so editing these strings changes what the
     * server receives.
     */
    private static final String[] REASONS = {"自愿退票（按航司规定收取退票费）", "非自愿退票（航班延误、取消等）"};

    /**
     * Package-visible view fields, not assigned in this class. The code here reads notice,
     * reasonNeedTv, tuipiaoReason, cv, tv3, tvReturnPrice and etTuiDesc, so these must be set
     * before the lifecycle methods use them.
     */
    TitleView title;
    TextView tv3;
    TextView notice;
    MyListView lv;
    PlaneDetailCardViewOld cv;
    ItemView iv;
    LinearLayout llReturnDesc;
    EditText etTuiDesc;
    TextView tvGuanWangNotic;
    LinearLayout llBottomPrice;
    TextView tvReturnPrice;
    TextView tvReturnAlterNotice;
    MyExpandableListView expandableListView;
    LinearLayout llApproveLayout;
    LinearLayout llCertificate;
    TextView reasonNeedTv;
    View tuipiaoReason;

    private String orderNo;
    /**
     * Null until a reason is picked in the dialog, and commit checks it.
     */
    private String reason;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_plane_return_apply;
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void setViews() {
        reasonNeedTv.setText("请选择退票原因");
        notice.setText("退票规则以航司规定为准，退款将原路退回。");
    }

    @Override
    protected void initListener() {
        // Tapping the reason row opens a list dialog of REASONS. Picking one stores it and shows
        // it in place of the prompt.
        tuipiaoReason.setOnClickListener(v -> new AlertDialog.Builder(context)
                .setTitle("退票原因")
                .setItems(REASONS, (d, which) -> {
                    // which is the index of the tapped item, so it always falls within REASONS.
                    reason = REASONS[which];
                    reasonNeedTv.setText(reason);
                })
                .show());
        findViewById(R.id.plane_return_apply_commit).setOnClickListener(v -> commit());
    }

    @Override
    protected void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("orderno", orderNo);
        RetrofitUtil.getPlaneOrderDetail(context, AppUtils.getJson(params), PlaneOrderDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                PlaneOrderDetailBean bean = (PlaneOrderDetailBean) data;
                if (code != 200 || bean == null) {
                    ToastUtils.showTextToast(msg);
                    return false;
                }
                // Only the first leg is shown, even when the order has more. With no legs, the
                // card is left untouched.
                if (bean.getRoutes() != null && !bean.getRoutes().isEmpty()) {
                    RoutesBean r = bean.getRoutes().get(0);
                    cv.setFlightName(r.getCarriername() + r.getAirline());
                    cv.setDate0(r.getDeptdate());
                    cv.setDate1(r.getArridate());
                    cv.setTime0(r.getDepttime());
                    cv.setTime1(r.getArritime());
                    cv.setPort0(r.getDepartCityName() + r.getOrgname());
                    cv.setPort1(r.getArriveCityName() + r.getArriname());
                    cv.setReturnAlterRules(context, r);
                }
                StringBuilder psgs = new StringBuilder("退票乘机人：");
                if (bean.getPassengers() != null) {
                    for (PlaneOrderDetailBean.PassengersBean p : bean.getPassengers()) psgs.append(" ").append(p.getName());
                }
                tv3.setText(psgs);
                // Shows the order total as given by the server, not a computed refund amount.
                tvReturnPrice.setText("¥" + bean.getTotalPriceTure());
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("订单加载失败，请稍后再试");
                return false;
            }
        });
    }

    private void commit() {
        // Without a reason, nothing is sent.
        if (reason == null) {
            ToastUtils.showTextToast("请选择退票原因");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("orderno", orderNo);
        params.put("reason", reason);
        // The note is trimmed, so an empty field sends an empty string.
        params.put("desc", etTuiDesc.getText().toString().trim());
        RetrofitUtil.planeReturnApply(context, AppUtils.getJson(params), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                if (code != 200) {
                    ToastUtils.showTextToast(msg);
                    return false;
                }
                Intent intent = new Intent(context, PlaneReturnDetailActivity.class);
                // The response data becomes the next page's "orderNo" extra.
                intent.putExtra("orderNo", outerBean.getData());
                startActivity(intent);
                // Closing this page stops the back button from returning to a request that has
                // already been sent.
                finish();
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
