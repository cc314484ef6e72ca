package com.ralnelio.hangtianeasygo.tmc.car.pages;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 地图选点页面；its coordinate conversion is shared with the location presenters.
 */
public class AttendanceViewMapActivity extends AppCompatActivity {

    public static LatLonPoint convertToLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }
}
