package com.ralnelio.hangtianeasygo.tmc.train.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.ralnelio.hangtianeasygo.tmc.train.bean.TrainListBean;
import com.velratro.tmc.train.activity.TrainDetailActivity;

/**
 * Booking of the chosen train. The train booking screens are the travel library's (as for the
 * train query): this hands the train of the "bundle" extra, its date and query key on to the
 * library's train detail, where the seat is booked.
 */
public class TrainBookActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        Gson gson = new Gson();
        TrainListBean.TrainsBean bean = (TrainListBean.TrainsBean) bundle.getSerializable("bean");
        Intent intent = new Intent(this, TrainDetailActivity.class);
        intent.putExtra("dBean", gson.fromJson(gson.toJson(bean), com.velratro.tmc.train.bean.TrainListBean.TrainsBean.class));
        intent.putExtra("trainDate", bundle.getString("trainDate"));
        intent.putExtra("queryKey", bundle.getString("queryKey"));
        startActivity(intent);
        finish();
    }
}
