/*
 * Reads two stations and a date, then starts the travel library's train list with them. initView
 * relies on findViews having set the three view fields first. Search rejects a blank station with
 * a toast. Otherwise it stores the trimmed names in SPUtils preferences and passes them, with the
 * date, in a bundle.
 */
package com.ralnelio.hangtianeasygo.tmc.train.activity;

import android.content.Intent;
import android.os.Bundle;

import com.velratro.tmc.train.activity.TrainListActivity;
import com.velratro.tmc.utils.SPUtils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 火车票查询：出发站、到达站、出发日期。Like the flight query's fragments, the query records the
 * stations and the date in the application's static fields, then opens the train list.
 */
public class TrainQueryActivity extends BaseActivity implements View.OnClickListener {

    private EditText fromStation;
    private EditText toStation;
    private TextView date;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_query;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void findViews() {
        fromStation = findViewById(R.id.train_query_from);
        toStation = findViewById(R.id.train_query_to);
        date = findViewById(R.id.train_query_date);
    }

    @Override
    protected void initView() {
        // Prefills each station from the last search kept in the application; a null name leaves
        // the field as the layout defined it.
        if (MobileBussinessApplication.fromCityName != null) {
            fromStation.setText(MobileBussinessApplication.fromCityName);
        }
        if (MobileBussinessApplication.toCityName != null) {
            toStation.setText(MobileBussinessApplication.toCityName);
        }
        // Defaults to today's date in yyyy-MM-dd form. The locale is fixed, so the text does not
        // follow the device's language.
        date.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.train_query_back).setOnClickListener(this);
        findViewById(R.id.train_query_swap).setOnClickListener(this);
        findViewById(R.id.train_query_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.train_query_back:
                finish();
                break;
            case R.id.train_query_swap:
                // The from text is copied to a String first, since setting fromStation would lose
                // it; the swap keeps the untrimmed texts.
                String from = fromStation.getText().toString();
                fromStation.setText(toStation.getText());
                toStation.setText(from);
                break;
            case R.id.train_query_btn:
                String f = fromStation.getText().toString().trim();
                String t = toStation.getText().toString().trim();
                // Only blank stations are rejected; the date is not checked.
                if (f.isEmpty() || t.isEmpty()) {
                    Toast.makeText(this, "请选择出发站和到达站", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The names stored here are what initView shows when the query screen is opened
                // again.
                MobileBussinessApplication.isWF = false;
                MobileBussinessApplication.fromCityName = f;
                MobileBussinessApplication.toCityName = t;
                // gotoDate keeps the dashes, unlike the bundle's startdate below.
                MobileBussinessApplication.gotoDate = date.getText().toString();
                // The train list and booking pages are the travel library's.
                SPUtils.put(this, "fromcityfullp", f);
                // Each station goes under two preference keys, both with the same trimmed text.
                SPUtils.put(this, "tocityfullp", t);
                SPUtils.put(this, "tfromcityname", f);
                SPUtils.put(this, "ttocityname", t);
                Bundle bundle = new Bundle();
                // from and fromname, and likewise to and toname, each receive the same typed text.
                bundle.putString("from", f);
                bundle.putString("to", t);
                bundle.putString("fromname", f);
                bundle.putString("toname", t);
                // Removes every dash, turning the ten-character yyyy-MM-dd text into eight digits
                // in yyyyMMdd order.
                bundle.putString("startdate", date.getText().toString().replace("-", ""));
                Intent intent = new Intent(this, TrainListActivity.class);
                intent.putExtra("bundle", bundle);
                // This screen is not finished, so going back from the list returns here.
                startActivity(intent);
                break;
        }
    }
}
