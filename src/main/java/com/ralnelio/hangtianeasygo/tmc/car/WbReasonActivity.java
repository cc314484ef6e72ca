/*
 * Lets the user choose an order-cancellation reason from a list fetched from the server, or type
 * their own, and then submits it to cancel the order. The base activity's hooks are expected to
 * run in this order: initData reads the order number, source page and channel from the intent;
 * initView finds the views; setViews attaches the adapter to an empty list; and getData loads the
 * reasons. List taps, the text watcher and the focus listener keep wbReason, the adapter's
 * highlighted row and the submit button in step, and typed text takes priority over the list.
 * After a successful submit the screen opens the order detail when it was opened from "book", and
 * otherwise returns a result to its caller.
 */
package com.ralnelio.hangtianeasygo.tmc.car;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.car.adapter.WbReasonAdapter;
import com.ralnelio.hangtianeasygo.tmc.car.bean.StaticCancelReasonDTO;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.OnMultiTypeListener;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;
import com.ralnelio.hangtianeasygo.tmc.views.MyListView;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WbReasonActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, TextWatcher, View.OnFocusChangeListener {

    @BindView(R.id.title)
    TitleView title;
    /**
     * Looked up by id in initView, pointing at the same view as tvWbDesc; it becomes visible once
     * the reason request returns.
     */
    private TextView tvDesc;
    @BindView(R.id.tv_wb_desc)
    TextView tvWbDesc;
    @BindView(R.id.wb_reason_listview)
    MyListView wbReasonListview;
    @BindView(R.id.write_wb_edittext)
    EditText writeWbEdittext;
    @BindView(R.id.car_bottom_query_tv)
    TextView carBottomQueryTv;
    @BindView(R.id.car_wb_click_submit)
    LinearLayout carWbClickSubmit;
    private MyListView listView;
    private EditText editText;
    private LinearLayout llSubmit;
    private String orderno;
    /**
     * Reason sent on submit: either the trimmed typed text, the tapped row, or row 0, which is
     * picked automatically when the list loads.
     */
    private String wbReason;
    private ArrayList<String> lists;
    private WbReasonAdapter adapter;
    /**
     * checkClick and mPosition remember the last tapped row, so that clearing the typed text
     * restores that row rather than row 0.
     */
    private boolean checkClick;
    private int mPosition;
    private String frompage;
    private String mChannel;

    /**
     * Back goes to the order list through backGoto, which also finishes this screen; super is not
     * called, so Activity's default back handling does not run from here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            backGoto();
        }
        return false;
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        orderno = intent.getStringExtra("orderno");
        frompage = intent.getStringExtra("frompage");
        mChannel = intent.getStringExtra("channel");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wb_reason;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvDesc = findViewById(R.id.tv_wb_desc);
        listView = findViewById(R.id.wb_reason_listview);
        editText = findViewById(R.id.write_wb_edittext);
        llSubmit = findViewById(R.id.car_wb_click_submit);
        // Reads mChannel, so initData must already have run; the notice text is replaced only for
        // the "EC" channel.
        if (mChannel.equals("EC")) tvDesc.setText("司机已出发取消订单为有责取消，会产生一定的取消费用");
    }

    @Override
    protected void setViews() {
        // Starts empty; getWbReasonDatas adds to this same instance, so the adapter shows the new
        // rows after notifyDataSetChanged.
        lists = new ArrayList<>();
        adapter = new WbReasonAdapter(this, lists);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        title.setOnRightClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                backGoto();
            }
        });

        listView.setOnItemClickListener(this);
        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener(this);
        llSubmit.setOnClickListener(this);
        // Must come after setOnClickListener, which makes the view clickable again; only
        // afterTextChanged re-enables it through bottomSubmitBg.
        llSubmit.setClickable(false);

    }

    private void backGoto() {
        Utils.startAct(CarOrderListActivity.class);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_wb_click_submit:

                // Ignores the tap only when the text is blank and no reasons have loaded; in every
                // other case it goes on to submit.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    if (lists == null || lists.size() <= 0) {
                        return;
                    }
                }
                submit();
                break;
        }
    }

    private void submit() {
        // Same condition as in onClick, but here it shows a prompt to fill in a reason.
        if (lists == null || lists.size() == 0) {//list数量为空
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                ToastUtils.showTextToast("请填写超标原因");
                return;
            }
        }

        Map<String, String> map = new HashMap<>();
        map.put("orderno", orderno);
        map.put("reason", wbReason);
        map.put("loginuserid", String.valueOf(MobileBussinessApplication.mUserInfoBean.getId()));
        map.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean.getCompanyid()));
        map.put("operationId", String.valueOf(MobileBussinessApplication.mUserInfoBean.getId()));
        map.put("operationName", String.valueOf(MobileBussinessApplication.mUserInfoBean.getName()));
        map.put("operationDepId", String.valueOf(MobileBussinessApplication.mUserInfoBean.getDeptid()));
        map.put("operationDepName", String.valueOf(MobileBussinessApplication.mUserInfoBean.getDeptname()));
        map.put("type", "order");
        // The map is serialised to JSON for the cancel request; the outcome is handled in the
        // callback below.
        RetrofitUtil.getCancleOrderWithWbReason(context, AppUtils.getJson(map),null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean result, @NonNull int type, String returnMsg, Object object) {

                // Codes 200 and 300 take identical paths; any other code leaves the screen open,
                // showing no message.
                if (type == 200) {
                    ToastUtils.showTextToast(returnMsg);
                    if (("book").equals(frompage)) {
                        Intent intent = new Intent(WbReasonActivity.this, CarOrderDetailActivity.class);
                        intent.putExtra("orderNo", orderno);
                        WbReasonActivity.this.startActivity(intent);
                        WbReasonActivity.this.finish();
                    } else {
                        Intent intent = new Intent();
                        // The caller receives result code 0x3f with an empty intent.
                        WbReasonActivity.this.setResult(0x3f, intent);
                        WbReasonActivity.this.finish();
                    }
                } else if (type == 300) {
                    ToastUtils.showTextToast(returnMsg);
                    if (("book").equals(frompage)) {
                        Intent intent = new Intent(WbReasonActivity.this, CarOrderDetailActivity.class);
                        intent.putExtra("orderNo", orderno);
                        WbReasonActivity.this.startActivity(intent);
                        WbReasonActivity.this.finish();
                    } else {
                        Intent intent = new Intent();
                        WbReasonActivity.this.setResult(0x3f, intent);
                        WbReasonActivity.this.finish();
                    }
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable throwable) {
                return false;
            }
        });
    }

    @Override
    protected void getData() {
        getWbReasonDatas();
    }

    private void getWbReasonDatas() {
        Map<String, String> map = new HashMap<>();
        map.put("cid", String.valueOf(null != MobileBussinessApplication.mUserInfoBean ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : ""));
        map.put("orderno", orderno);
        // Each DTO's reason text is copied into the list; the DialogObserver is given this
        // activity as its context.
        DataManager.INSTANCE.getCarCancelReasons().subscribe(new DialogObserver<Result<ArrayList<StaticCancelReasonDTO>>>(this) {
            @Override
            public void onNext(Result<ArrayList<StaticCancelReasonDTO>> result) {

                tvDesc.setVisibility(View.VISIBLE);
                ArrayList<String> reasons = new ArrayList<>();
                if (result.getData() != null) {
                    for (StaticCancelReasonDTO dto : result.getData()){
                        reasons.add(dto.getReason());
                    }
                }

                // Preselects the first reason so that submit works without a tap; for example,
                // reasons [A, B] give wbReason = A.
                if (result.getData() != null && result.getData().size() > 0) {

                    lists.addAll(reasons);
                    wbReason = lists.get(0);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // mPosition and checkClick are set before setText(""), because that call fires
        // afterTextChanged with empty text, which then re-highlights mPosition, resets wbReason to
        // the tapped row and enables submit.
        wbReason = lists.get(position);
        mPosition = position;
        checkClick = true;
        editText.setText("");
        adapter.getPos(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Empty text falls back to the list. For example, tap row 2, type "x", then delete it, and
        // wbReason becomes lists.get(2) with row 2 highlighted; with no rows loaded, the reason is
        // blanked and submit is disabled.
        if (TextUtils.isEmpty(editable.toString())) {

            if (lists != null && lists.size() > 0) {
                // fall back to the clicked item, or the first one
                adapter.getPos(checkClick ? mPosition : 0);
                adapter.notifyDataSetChanged();
                wbReason = lists.get(checkClick ? mPosition : 0);
                bottomSubmitBg(true);
            } else {

                wbReason = "";
                bottomSubmitBg(false);
            }
            editText.setBackgroundResource(R.drawable.shape_rectangle_border);
        } else {

            if (lists != null && lists.size() > 0) {
                // out-of-range position clears the list selection
                adapter.getPos(9999);
                adapter.notifyDataSetChanged();
                wbReason = "";
            }
            wbReason = editable.toString().trim();
            editText.setBackgroundResource(R.drawable.shape_rectangle_selected_border);
            bottomSubmitBg(true);
        }

    }

    @Override
    public void onFocusChange(View view, boolean focus) {
        // The selected border appears only while the field has focus and holds non-blank text;
        // losing focus always restores the plain border.
        if (focus) {

            if (editText.getText().toString().trim().length() > 0) {
                editText.setBackgroundResource(R.drawable.shape_rectangle_selected_border);
            } else {

                editText.setBackgroundResource(R.drawable.shape_rectangle_border);
            }
        } else {
            editText.setBackgroundResource(R.drawable.shape_rectangle_border);
        }
    }

    /**
     * Toggles both the click state and the background together, so the button's look matches
     * whether it responds to taps.
     */
    private void bottomSubmitBg(boolean isClick) {
        if (isClick) {
            llSubmit.setClickable(true);
            llSubmit.setBackgroundResource(R.drawable.shape_theme_bg);
        } else {
            llSubmit.setClickable(false);
            llSubmit.setBackgroundResource(R.drawable.shape_theme_bg_gray);
        }
    }
}
