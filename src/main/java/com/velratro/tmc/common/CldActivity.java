package com.velratro.tmc.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velratro.tmc.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Calendar picker. With KEY_ISSINGLE one tap returns that day as KEY_RESULT_FIRST; otherwise the
 * first tap picks the start (KEY_FIRST_TAG) and a later day the end (KEY_SECOND_TAG), returned as
 * KEY_RESULT_FIRST and KEY_RESULT_SECOND. Days before KEY_INTERVAL_DAY_FIRST can't be picked.
 * Dates are yyyy-MM-dd; the result code is 9. A caller's "position" (the row the date is for) comes back
 * with the result.
 */
public class CldActivity extends AppCompatActivity {
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private boolean single;
    private String firstTag;
    private String secondTag;
    private String first;
    private TextView tip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_activity_cld);
        Intent intent = getIntent();
        single = intent.getBooleanExtra("KEY_ISSINGLE", true);
        firstTag = TextUtils.isEmpty(intent.getStringExtra("KEY_FIRST_TAG")) ? "开始" : intent.getStringExtra("KEY_FIRST_TAG");
        secondTag = TextUtils.isEmpty(intent.getStringExtra("KEY_SECOND_TAG")) ? "结束" : intent.getStringExtra("KEY_SECOND_TAG");
        tip = findViewById(R.id.cld_tip_tv);
        findViewById(R.id.cld_back).setOnClickListener(v -> finish());
        CalendarView calendar = findViewById(R.id.cld_calendar);
        long min = millis(intent.getStringExtra("KEY_INTERVAL_DAY_FIRST"));
        if (min > 0) {
            calendar.setMinDate(min);
        }
        long selected = millis(intent.getStringExtra("KEY_SELECTED_DATE_1"));
        if (selected > 0 && selected >= min) {
            calendar.setDate(selected);
        }
        tip.setText("请选择" + firstTag + "日期");
        calendar.setOnDateChangeListener((view, year, month, day) -> {
            Calendar c = Calendar.getInstance();
            c.set(year, month, day);
            onDayPicked(format.format(c.getTime()));
        });
    }

    void onDayPicked(String day) {
        if (single) {
            finishWith(day, null);
        } else if (first == null || day.compareTo(first) <= 0) {
            // A day not after the start becomes the new start.
            first = day;
            tip.setText(firstTag + " " + day + "，请选择" + secondTag + "日期");
        } else {
            finishWith(first, day);
        }
    }

    private void finishWith(String resultFirst, String resultSecond) {
        Intent data = new Intent();
        data.putExtra("KEY_RESULT_FIRST", resultFirst);
        if (resultSecond != null) {
            data.putExtra("KEY_RESULT_SECOND", resultSecond);
        }
        if (getIntent().hasExtra("position")) {
            data.putExtra("position", getIntent().getIntExtra("position", 0));
        }
        setResult(9, data);
        finish();
    }

    private long millis(String day) {
        if (TextUtils.isEmpty(day)) {
            return 0;
        }
        try {
            return format.parse(day.length() > 10 ? day.substring(0, 10) : day).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
