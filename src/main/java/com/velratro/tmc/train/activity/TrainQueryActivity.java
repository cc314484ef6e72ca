/*
 * Collects departure and arrival station text and a travel day, then opens the train list.
 * setViews restores the stations of the last search from "tfromcityname" and "ttocityname" and
 * sets the day from TimeUtils.getTomorrow. query checks both stations, writes them under four
 * shared-preference keys and passes them, with the day, in a bundle under the intent's "bundle"
 * extra.
 */
package com.velratro.tmc.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;

/**
 * The train search: the two stations (swappable) and the day. A search stores the stations where
 * the booking pages read them and opens the train list.
 */
public class TrainQueryActivity extends BaseActivity {

    private EditText from;
    private EditText to;
    private TextView date;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_query;
    }

    @Override
    protected void findViews() {
        from = findViewById(R.id.train_query_from);
        to = findViewById(R.id.train_query_to);
        date = findViewById(R.id.train_query_date);
    }

    @Override
    protected void setViews() {
        from.setText((String) SPUtils.get(context, "tfromcityname", ""));
        to.setText((String) SPUtils.get(context, "ttocityname", ""));
        date.setText(TimeUtils.getTomorrow());
    }

    @Override
    protected void initListener() {
        findViewById(R.id.train_query_back).setOnClickListener(v -> finish());
        // The departure text is held in a local before it is overwritten; the swap itself saves
        // nothing.
        findViewById(R.id.train_query_swap).setOnClickListener(v -> {
            String f = from.getText().toString();
            from.setText(to.getText());
            to.setText(f);
        });
        // Each tap replaces the shown day with TimeUtils.getLaterDay of that day and 1, so
        // repeated taps keep moving forward and there is no way back.
        date.setOnClickListener(v -> date.setText(TimeUtils.getLaterDay(date.getText().toString(), 1)));
        findViewById(R.id.train_query_btn).setOnClickListener(v -> query());
    }

    private void query() {
        String f = from.getText().toString().trim();
        String t = to.getText().toString().trim();
        // The check runs after trim, so input of only spaces counts as empty, and nothing is
        // stored or opened.
        if (f.isEmpty() || t.isEmpty()) {
            ToastUtils.showTextToast("请选择出发站和到达站");
            return;
        }
        // The same typed text goes to both pairs of keys, and the same text fills both "from" and
        // "fromname" below; setViews reads the "t…name" pair back next time.
        SPUtils.put(context, "fromcityfullp", f);
        SPUtils.put(context, "tocityfullp", t);
        SPUtils.put(context, "tfromcityname", f);
        SPUtils.put(context, "ttocityname", t);
        Bundle bundle = new Bundle();
        bundle.putString("from", f);
        bundle.putString("to", t);
        bundle.putString("fromname", f);
        bundle.putString("toname", t);
        // The shown day must be in yyyy-MM-dd form, because that pattern is what the conversion to
        // yyyyMMdd is given.
        bundle.putString("startdate", TimeUtils.dateToFormat(date.getText().toString(), "yyyy-MM-dd", "yyyyMMdd"));
        Intent intent = new Intent(context, TrainListActivity.class);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }
}
