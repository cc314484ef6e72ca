/*
 * Shows the details and processing log of one job, identified by the "ID" int and "jobKind" string
 * extras. When both extras pass their checks, a background thread requests the job log and stores
 * the reply in result. httpHandlerResultData then parses it with Gson into BsinessProcessDetail,
 * whose header fields fill four TextViews and whose data list feeds a JobProcessAdapter; a null or
 * empty list shows the empty label instead.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.adapter.JobProcessAdapter;
import com.ralnelio.hangtianeasygo.bean.BsinessProcessDetail;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.google.gson.Gson;

import org.json.JSONObject;

@ViewInject(R.layout.activity_business_process)
public class BusinessProcessActivity extends BaseActivity {

    @ViewInject(R.id.topbar_left_img)
    private View topLeft;

    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.tv_type)
    private TextView tvType;

    @ViewInject(R.id.tv_num)
    private TextView tvNum;

    @ViewInject(R.id.tv_node)
    private TextView tvNode;

    @ViewInject(R.id.tv_state)
    private TextView tvState;

    @ViewInject(R.id.rv_process)
    private RecyclerView rvProcess;

    @ViewInject(R.id.tv_empty)
    private TextView tvEmpty;

    private int nId;
    private String jobKind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -1 marks a missing ID; initData rejects any negative value.
        nId = getIntent().getIntExtra("ID", -1);
        jobKind = getIntent().getStringExtra("jobKind");

        init();
    }

    private void init() {
        // initView runs first, so the title and back button work even when initData stops early.
        initView();
        initData();
    }

    private void initData() {
        if (nId < 0) {
            Toast.makeText(this, "详情ID未获取", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(jobKind)) {
            Toast.makeText(this, "详情类型未获取", Toast.LENGTH_SHORT).show();
            return;
        }
        // The request is sent only when both checks pass, so a failed check leaves the detail
        // fields blank.
        new Thread(new LoadDataThread()).start();
    }

    private void initView() {
        title.setVisibility(View.VISIBLE);
        title.setText("工单详情");

        topLeft.setVisibility(View.VISIBLE);
        topLeft.setOnClickListener(view -> finish());
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        JSONObject resultObject = result.get("result");
        if (resultObject == null) {
            Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }
        String s = resultObject.toString();
        // The whole result object goes back to a string for Gson, so the field names of
        // BsinessProcessDetail must match the JSON keys for values to be filled.
        BsinessProcessDetail detail = new Gson().fromJson(s, BsinessProcessDetail.class);
        if (detail == null) {
            Toast.makeText(this, "数据获取异常", Toast.LENGTH_SHORT).show();
            return;
        }
        tvType.setText(detail.vcJobType);
        tvNum.setText(detail.vcJobNum);
        tvNode.setText(detail.vcCurDept);
        tvState.setText(detail.vcJobStatus);

        // Null and empty lists take the same path: the empty label is shown and the list hidden.
        if (detail.data == null || detail.data.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            rvProcess.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rvProcess.setVisibility(View.VISIBLE);

            // A layout manager and a new adapter are set each time a reply is handled, replacing
            // any earlier ones.
            rvProcess.setLayoutManager(new LinearLayoutManager(this));

            JobProcessAdapter adapter = new JobProcessAdapter(detail.data);
            rvProcess.setAdapter(adapter);
        }
    }

    private class LoadDataThread implements Runnable {

        @Override
        public void run() {
            result = HttpDataService.getJobLogDetail(jobKind, nId);
            httpHandler.obtainMessage().sendToTarget();
        }
    }
}
