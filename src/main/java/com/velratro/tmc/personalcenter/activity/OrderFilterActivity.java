/*
 * Collects order-list filters and hands them back to the caller. confirm reads the name field, the
 * two date fields and the checked status button, packs them into a result Intent with code
 * RESULT_FILTER and closes. Back closes without setting any result. FilterBean is Serializable so
 * it can travel as an Intent extra.
 */
package com.velratro.tmc.personalcenter.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;

import java.io.Serializable;

/**
 * Filters an order list: passenger name, order status and a date range. The choice goes back with
 * result code 24 as the extras name, dateType, startDate, endDate and filterBean (the status).
 */
public class OrderFilterActivity extends BaseActivity {
    public static final int RESULT_FILTER = 24;

    /** A status to filter by: its code ("" for all) and its name. */
    public static class FilterBean implements Serializable {
        private final String code;
        private final String name;

        public FilterBean(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    private EditText nameEt;
    private EditText startEt;
    private EditText endEt;
    private RadioGroup statusRg;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_order_filter;
    }

    @Override
    protected void findViews() {
        nameEt = findViewById(R.id.order_filter_name_et);
        startEt = findViewById(R.id.order_filter_start_et);
        endEt = findViewById(R.id.order_filter_end_et);
        statusRg = findViewById(R.id.order_filter_status_rg);
        findViewById(R.id.order_filter_back).setOnClickListener(v -> finish());
        findViewById(R.id.order_filter_confirm).setOnClickListener(v -> confirm());
    }

    private void confirm() {
        // With no button checked the group reports no id and the lookup gives null, which becomes
        // an empty FilterBean. For a checked button, its tag as text is the status code.
        RadioButton status = findViewById(statusRg.getCheckedRadioButtonId());
        FilterBean filterBean = status == null
                ? new FilterBean("", "")
                : new FilterBean(String.valueOf(status.getTag()), status.getText().toString());
        String start = startEt.getText().toString().trim();
        String end = endEt.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("name", nameEt.getText().toString().trim());
        // dateType is "" only when both dates are blank, and one filled date is enough for "1".
        // For example, an empty start with a filled end sends dateType "1" and startDate "". The
        // dates are sent trimmed but otherwise as typed.
        intent.putExtra("dateType", start.isEmpty() && end.isEmpty() ? "" : "1");
        intent.putExtra("startDate", start);
        intent.putExtra("endDate", end);
        intent.putExtra("filterBean", filterBean);
        setResult(RESULT_FILTER, intent);
        finish();
    }
}
