package com.velratro.tmc.approve;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;

import net.my.lib.UserBean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The approval of one order (extra "orderNo"): the order as its kind shows it, an opinion, and 同意 / 否决
 * sent as result "Y" / "N" with the approver (cid, empid). A refusal needs an opinion; a sent decision
 * closes the screen.
 */
public abstract class BaseApproveActivity extends BaseActivity {
    protected String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_order_approve;
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void setViews() {
        ((TextView) findViewById(R.id.order_approve_title)).setText(getTitleId());
        ((TextView) findViewById(R.id.order_approve_orderno)).setText("订单号：" + orderNo);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.order_approve_back).setOnClickListener(v -> finish());
        findViewById(R.id.order_approve_agree).setOnClickListener(v -> commit("Y"));
        findViewById(R.id.order_approve_refuse).setOnClickListener(v -> commit("N"));
    }

    /** The screen's title. */
    protected abstract int getTitleId();

    /** Sends the decision {@code json} to the approval call of the order's kind. */
    protected abstract void submit(String json, RetrofitUtil.OnResponse onResponse);

    /** Adds what the order's kind sends besides the decision. */
    protected void putParams(Map<String, String> map) {
    }

    /** Shows the order's state and its details. */
    protected void show(String status, CharSequence detail) {
        ((TextView) findViewById(R.id.order_approve_status)).setText(status);
        ((TextView) findViewById(R.id.order_approve_detail)).setText(detail);
    }

    private void commit(String result) {
        String reason = ((EditText) findViewById(R.id.order_approve_reason)).getText().toString().trim();
        if ("N".equals(result) && TextUtils.isEmpty(reason)) {
            ToastUtils.showTextToast("请填写否决原因");
            return;
        }
        UserBean user = SpUtil.getObject(context, UserBean.class);
        Map<String, String> map = new LinkedHashMap<>();
        map.put("cid", user == null ? "" : String.valueOf(user.getCompanyid()));
        map.put("empid", user == null ? "" : String.valueOf(user.getId()));
        map.put("orderno", orderNo);
        map.put("result", result);
        map.put("reason", reason);
        putParams(map);
        submit(AppUtils.getJson(map), new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                if (code == 200) {
                    ToastUtils.showTextToast("Y".equals(result) ? "已同意申请" : "已拒绝申请");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showTextToast(msg);
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("审批提交失败，请稍后再试");
                return false;
            }
        });
    }
}
