/*
 * Shows a car marker sliding along a short, fixed diagonal route on the car map. setViews starts
 * the map with a callback that ignores location and map-change events and reports START as the
 * start location. It then builds five points and animates the marker over them. onDestroy releases
 * the marker and then the map view.
 */
package com.velratro.tmc.usecar.pages;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.usecar.bean.LocationCity;
import com.velratro.tmc.views.cars.MapContract;
import com.velratro.tmc.views.cars.MapViewControl;

import java.util.ArrayList;
import java.util.List;

/**
 * Developer screen "地图- 司机的小车": the driver's car sliding along a short route on the car map, as the
 * order-detail map shows it.
 */
public class UseCarDriverCarOnMapActivity extends BaseActivity {

    /**
     * Fixed start point; the callback hands it to the map and the route is built from it.
     */
    private static final LatLng START = new LatLng(39.908823, 116.397470);

    private MapViewControl mapViewControl;
    private SmoothMoveMarker carMarker;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_use_car_driver_car_on_map;
    }

    @Override
    protected void findViews() {
        mapViewControl = findViewById(R.id.driver_car_map);
    }

    @Override
    protected void setViews() {
        // Depends on findViews having set mapViewControl first, or this throws.
        mapViewControl.initMap(false, this, new MapContract.Out() {
            @Override
            public void mapChanged(LocationCity city) {
            }

            @Override
            public void LocationChanged(AMapLocation location) {
            }

            @Override
            public LatLng getStartLocation() {
                return START;
            }
        });
        // Point i is START shifted by i*0.001 degrees on both axes, so the last point (i=4) is
        // 39.912823, 116.401470.
        List<LatLng> route = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            route.add(new LatLng(START.latitude + i * 0.001, START.longitude + i * 0.001));
        }
        carMarker = new SmoothMoveMarker(mapViewControl.mapView.getMap());
        carMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.car_order_map_car_ic));
        carMarker.setPoints(route);
        // The marker crosses the five points within a total duration value of 10.
        carMarker.setTotalDuration(10);
        carMarker.startSmoothMove();
    }

    @Override
    protected void onDestroy() {
        // The marker is released while its map still exists. The null check covers the case where
        // setViews never created it.
        if (carMarker != null) carMarker.destroy();
        mapViewControl.mapView.onDestroy();
        super.onDestroy();
    }
}
