/*
 * Queries one kind of business record over a date range and lists what the server returns. The
 * kind arrives as the businessType extra and becomes the title. It decides which HttpDataService
 * call LoadDataThread makes, and which bean and adapter httpHandlerResultData uses. Payment
 * records use BusinessSearchDetail with BusinessSearchItemAdapter; every other kind uses
 * BusinessSearchNewDetail with BusinessSearchItemNewAdapter. startCal and endCal are shared by
 * both date pickers, by the limit each picker puts on the other, and by the query thread. Nothing
 * is requested until the query view is tapped.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.adapter.BusinessSearchItemAdapter;
import com.ralnelio.hangtianeasygo.adapter.BusinessSearchItemNewAdapter;
import com.ralnelio.hangtianeasygo.bean.BusinessSearchDetail;
import com.ralnelio.hangtianeasygo.bean.BusinessSearchNewDetail;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.format.DateFormatUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述:各业务查询详情,
 * 电话缴费,电话业务,宽带业务,电视业务,故障业务
 */
@ViewInject(R.layout.activity_business_search_detail)
public class BusinessSearchDetailActivity extends BaseActivity {

    @ViewInject(R.id.topbar_left_img)
    private View topLeft;
    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.business_listview)
    private ListView mListView;
    @ViewInject(R.id.tv_picker_start)
    private TextView tvStart;
    @ViewInject(R.id.tv_picker_end)
    private TextView tvEnd;
    @ViewInject(R.id.tv_query)
    private TextView tvQuery;
    @ViewInject(R.id.tv_empty)
    private TextView tvEmpty;
    /**
     * Holds one of the five literals passed by BusinessSearchActivity. It drives the title, the
     * request choice and the adapter choice.
     */
    private String busType;

    private BusinessSearchItemAdapter businessItemAdapter;
    /**
     * startCal and endCal hold the selected range. tvStart and tvEnd show the same dates in the
     * yyyy年MM月dd日 pattern, and each label is parsed back into its calendar whenever its picker
     * opens.
     */
    private Calendar startCal = Calendar.getInstance();
    private Calendar endCal = Calendar.getInstance();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value is cast from getSerializableExtra. If the extra is missing, busType is null,
        // no branch in LoadDataThread matches, and the request is skipped.
        busType = (String) this.getIntent().getSerializableExtra("businessType");
        title.setText(busType);
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);

        // The default range is the last six months ending today. If the earlier month is shorter,
        // Calendar clamps the day to that month's last day.
        startCal.add(Calendar.MONTH, -6);
        tvStart.setText(DateFormatUtils.formatDate(startCal.getTime(), "yyyy年MM月dd日"));
        tvEnd.setText(DateFormatUtils.formatDate(endCal.getTime(), "yyyy年MM月dd日"));

        topLeft.setOnClickListener(view -> {
            finish();
        });

        tvStart.setOnClickListener(startClickListener);
        tvEnd.setOnClickListener(endClickListener);
        // Each tap starts its own thread. Quick repeated taps therefore send one message per tap,
        // each rendering whatever result held at the time.
        tvQuery.setOnClickListener(view -> {
            new Thread(new LoadDataThread()).start();
        });
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        JSONObject result = this.result.get("result");
        if (result == null) {
            Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }

        // A missing array is replaced by an empty one, so it takes the same empty-result path
        // below instead of being skipped.
        JSONArray objects = result.optJSONArray("objects");
        if (objects == null) {
            objects = new JSONArray();
        }
        // Only payment records use the older bean and adapter. Every other busType takes the else
        // branch, and TextUtils.equals also sends a null busType there.
        if (TextUtils.equals("电话缴费", busType)) {
            Gson gson = GsonHandler.getGson();
            List<BusinessSearchDetail> bsdetail = gson.fromJson(objects.toString(),
                    new TypeToken<List<BusinessSearchDetail>>() {
                    }.getType());
            // An empty result hides the list, shows tvEmpty and returns before any adapter is set.
            // Any earlier adapter stays on the hidden list.
            if (bsdetail == null || bsdetail.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
                Toast.makeText(this, "没有查到相关信息", Toast.LENGTH_SHORT).show();
                return;
            } else {
                tvEmpty.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
            }
            BusinessSearchItemAdapter itemAdapter = new BusinessSearchItemAdapter(this, bsdetail);
            mListView.setAdapter(itemAdapter);
            mListView.setAdapter(itemAdapter);
        } else {
            Gson gson = GsonHandler.getGson();
            List<BusinessSearchNewDetail> bsdetail = gson.fromJson(objects.toString(),
                    new TypeToken<List<BusinessSearchNewDetail>>() {
                    }.getType());
            if (bsdetail == null || bsdetail.size() == 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
                Toast.makeText(this, "没有查到相关信息", Toast.LENGTH_SHORT).show();
                return;
            } else {
                tvEmpty.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
            }
            BusinessSearchItemNewAdapter itemAdapter = new BusinessSearchItemNewAdapter(this, bsdetail);
            // Tapping an item's detail opens BusinessProcessActivity. It passes the record's nId
            // as ID and the current busType as jobKind.
            itemAdapter.setOnDetailClickListener(t -> {
                Intent intent = new Intent(BusinessSearchDetailActivity.this,
                        BusinessProcessActivity.class);
                intent.putExtra("ID", t.nId);
                intent.putExtra("jobKind", busType);
                startActivity(intent);
            });
            mListView.setAdapter(itemAdapter);
        }
    }

    private View.OnClickListener startClickListener = new View.OnClickListener() {
        @SuppressLint("NewApi")
        @Override
        public void onClick(View v) {
            // The label is parsed back into startCal before the dialog opens. If parsing fails,
            // the exception is only printed and startCal keeps its current value.
            String curStartTime = tvStart.getText().toString().trim();
            try {
                startCal.setTime(DateFormatUtils.parseDate(curStartTime, "yyyy年MM月dd日"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Runs when a date is set and updates both startCal and tvStart, so the next parse of
            // the label gives the same date.
            DatePickerDialog.OnDateSetListener onDateSetListener = (view2, year, monthOfYear, dayOfMonth) -> {
                // set(year, month, day) keeps the time of day already in startCal. The bound
                // passed to the other picker therefore includes that time.
                startCal.set(year, monthOfYear, dayOfMonth);
                String time = DateFormatUtils.formatDate(startCal.getTime(), "yyyy年MM月dd日");
                tvStart.setText(time);
            };
            // Calendar.MONTH and DatePickerDialog's month are both zero-based, so the values pass
            // straight through.
            int year = startCal.get(Calendar.YEAR);
            int monthOfYear = startCal.get(Calendar.MONTH);
            int dayOfMonth = startCal.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog picker = new DatePickerDialog(BusinessSearchDetailActivity.this, onDateSetListener, year, monthOfYear, dayOfMonth);

            // 开始日期不能晚于结束日期
            picker.getDatePicker().setMaxDate(endCal.getTimeInMillis());

            picker.show();
        }
    };
    private View.OnClickListener endClickListener = new View.OnClickListener() {
        @SuppressLint("NewApi")
        @Override
        public void onClick(View v) {
            // Mirrors the start picker: the label is parsed into endCal, a failed parse keeps the
            // old value, and confirming a date updates both.
            String curEndTime = tvEnd.getText().toString().trim();
            try {
                endCal.setTime(DateFormatUtils.parseDate(curEndTime, "yyyy年MM月dd日"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            DatePickerDialog.OnDateSetListener onDateSetListener = (view1, year, monthOfYear, dayOfMonth) -> {
                endCal.set(year, monthOfYear, dayOfMonth);
                String time = DateFormatUtils.formatDate(endCal.getTime(), "yyyy年MM月dd日");
                tvEnd.setText(time);
            };
            int year = endCal.get(Calendar.YEAR);
            int monthOfYear = endCal.get(Calendar.MONTH);
            int dayOfMonth = endCal.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog picker = new DatePickerDialog(BusinessSearchDetailActivity.this, onDateSetListener, year, monthOfYear, dayOfMonth);

            // 结束日期不能早于开始日期
            picker.getDatePicker().setMinDate(startCal.getTimeInMillis());

            picker.show();
        }
    };

    private class LoadDataThread implements Runnable {
        @Override
        public void run() {
            // The service receives dates in yyyy-MM-dd, a different pattern from the labels. The
            // calendars are read when run executes, so the range is whatever the pickers held at
            // that moment.
            String startStr = DateFormatUtils.formatDate(startCal.getTime(), "yyyy-MM-dd");
            String endStr = DateFormatUtils.formatDate(endCal.getTime(), "yyyy-MM-dd");
            // Payment records go to telPayLog; the other four kinds share getJobLog and pass
            // busType's own literal as the job kind. If no branch matches, result keeps its
            // previous value, yet a message is still sent below.
            if ("电话缴费".equals(busType)) {
                result = HttpDataService.telPayLog(startStr, endStr);
            } else if ("电话业务".equals(busType)) {
                result = HttpDataService.getJobLog(startStr, endStr, "电话业务");
            } else if ("宽带业务".equals(busType)) {
                result = HttpDataService.getJobLog(startStr, endStr, "宽带业务");
            } else if ("电视业务".equals(busType)) {
                result = HttpDataService.getJobLog(startStr, endStr, "电视业务");
            } else if ("故障业务".equals(busType)) {
                result = HttpDataService.getJobLog(startStr, endStr, "故障业务");
            }
            httpHandler.obtainMessage().sendToTarget();
        }
    }
}
