package com.velratro.tmc.hotel.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.views.NewTitleView;

/**
 * Where a hotel is: its name, address and coordinates, from the extra "bundle" (lat, lng, name, addr) that the
 * detail, booking and confirmation screens send. The map itself is not drawn (no map SDK); the coordinates take its
 * place.
 */
public class HotelMapActivity extends BaseActivity {
    private String lat;
    private String lng;
    private String name;
    private String addr;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_hotel_map;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            lat = bundle.getString("lat");
            lng = bundle.getString("lng");
            name = bundle.getString("name");
            addr = bundle.getString("addr");
        }
    }

    @Override
    protected void initView() {
        ((NewTitleView) findViewById(R.id.hotel_map_title)).setTitle("酒店位置");
        ((TextView) findViewById(R.id.hotel_map_name_tv)).setText(name == null ? "" : name);
        ((TextView) findViewById(R.id.hotel_map_addr_tv)).setText(addr == null ? "" : addr);
        ((TextView) findViewById(R.id.hotel_map_location_tv)).setText("纬度 " + lat + "\n经度 " + lng);
    }
}
