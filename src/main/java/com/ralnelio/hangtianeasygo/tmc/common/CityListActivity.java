/*
 * Loads the car city list from the server, copies it into all, and shows a filtered subset in
 * shown, which backs the adapter. Every change in the search box re-runs filter, so the list
 * narrows with each typed character. filter calls adapter.refresh, so it relies on initView having
 * created the adapter before the server reply or any typing arrives.
 */
package com.ralnelio.hangtianeasygo.tmc.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.adapter.CityListAdapter;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CarCitiesBean;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.train.bean.CitiesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市 for a trip row: the bundle says which row ("position") and which end ("index");
 * a tap returns the city's name and code with them, result code 8.
 */
public class CityListActivity extends BaseActivity {

    /**
     * all holds every city from the last reply. shown is the subset matching the search text and
     * is the list the adapter displays.
     */
    private final List<CitiesBean.CityBean> all = new ArrayList<>();
    private final List<CitiesBean.CityBean> shown = new ArrayList<>();
    private CityListAdapter adapter;
    /**
     * index and position stay 0 when the intent has no "bundle" extra, and they are echoed back
     * unchanged with the picked city.
     */
    private int index;
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tmc_city_list;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            index = bundle.getInt("index");
            position = bundle.getInt("position");
        }
    }

    @Override
    protected void initView() {
        ListView lv = findViewById(R.id.tmc_city_list_lv);
        adapter = new CityListAdapter(context, shown);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, view, i, id) -> {
            Intent intent = new Intent();
            // i indexes shown, not all, so after a search the tap still maps to the visible row.
            intent.putExtra("name", shown.get(i).getName());
            intent.putExtra("code", shown.get(i).getCode());
            intent.putExtra("index", index);
            intent.putExtra("position", position);
            setResult(8, intent);
            finish();
        });
        findViewById(R.id.tmc_city_list_back).setOnClickListener(v -> finish());
        ((EditText) findViewById(R.id.tmc_city_list_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed first, so a box holding only spaces shows the full list.
                filter(s.toString().trim());
            }
        });
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void getData() {
        DataManager.INSTANCE.getCarCitys().subscribe(new DialogObserver<Result<CarCitiesBean>>(this) {
            @Override
            public void onNext(Result<CarCitiesBean> result) {
                super.onNext(result);
                // Cleared before the status check, so a failed or empty reply leaves an empty list
                // rather than stale cities.
                all.clear();
                // Cities are kept only on status 200 with data and an allcity list present;
                // otherwise nothing is added.
                if (result.getStatus() == 200 && result.getData() != null && result.getData().getAllcity() != null) {
                    for (CarCitiesBean.CityBean c : result.getData().getAllcity()) {
                        // Converts each car city into the common CityBean with its code, name and
                        // jianp, which is the type CityListAdapter shows.
                        all.add(new CitiesBean.CityBean(c.getCode(), c.getName(), c.getJianp()));
                    }
                }
                // An empty key copies every city into shown and refreshes the list.
                filter("");
            }
        });
    }

    private void filter(String key) {
        shown.clear();
        for (CitiesBean.CityBean c : all) {
            // A city matches when its name contains the key as typed, or its jianp starts with the
            // lower-cased key. For example, "BJ" matches a jianp starting "bj", while name
            // matching stays case-sensitive.
            if (key.isEmpty() || c.getName().contains(key) || (c.getJianp() != null && c.getJianp().startsWith(key.toLowerCase()))) {
                shown.add(c);
            }
        }
        // Hands the adapter the same shown list it was built with, after it has been refilled in
        // place.
        adapter.refresh(shown);
    }
}
