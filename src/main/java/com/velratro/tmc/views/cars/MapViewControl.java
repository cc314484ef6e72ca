package com.velratro.tmc.views.cars;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.velratro.tmc.usecar.bean.CityDTO;
import com.velratro.tmc.usecar.bean.LocationCity;
import com.velratro.tmc.usecar.bean.SearchAddressBean;

/**
 * The map of the car screens: an AMap view that follows the device's position (when asked to),
 * moves to places, reports where it came to rest, and can ring a point (the waiting radius).
 */
public class MapViewControl extends FrameLayout {
    public MapView mapView;
    private AMapLocation myLocation;
    private AMapLocationClient locationClient;
    private boolean userSelect;
    private Circle scaleCircle;

    public MapViewControl(Context context) {
        this(context, null);
    }

    public MapViewControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public MapContract.In initMap(Context context, MapContract.Out out) {
        return initMap(true, context, out);
    }

    /** {@code locate}: follow the device's position and report it to {@code out}. */
    public MapContract.In initMap(boolean locate, Context context, MapContract.Out out) {
        mapView.onCreate(null);
        AMap map = mapView.getMap();
        // The start is asked for once the map has loaded: an order's map takes it from the order detail,
        // which arrives after the screen is built.
        map.setOnMapLoadedListener(() -> {
            LatLng start = out.getStartLocation();
            if (start != null)
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(start, 16));
        });
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                if (!userSelect && !locate)
                    return;
                userSelect = false;
                CityDTO city = new CityDTO();
                city.setLat(String.valueOf(position.target.latitude));
                city.setLng(String.valueOf(position.target.longitude));
                LocationCity located = new LocationCity();
                located.setCityDTO(city);
                out.mapChanged(located);
            }
        });
        if (locate) {
            try {
                locationClient = new AMapLocationClient(context.getApplicationContext());
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setOnceLocation(true);
                locationClient.setLocationOption(option);
                locationClient.setLocationListener(location -> {
                    if (location == null || location.getErrorCode() != 0)
                        return;
                    myLocation = location;
                    out.LocationChanged(location);
                });
                locationClient.startLocation();
            } catch (Exception e) {
                locationClient = null;
            }
        }
        return new MapContract.In() {
            @Override
            public void moveToLocation(LatLng latLng) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            }

            @Override
            public void moveToLocation(SearchAddressBean address) {
                if (address.getLatitude() != null && address.getLongitude() != null)
                    moveToLocation(new LatLng(address.getLatitude(), address.getLongitude()));
            }

            @Override
            public void moveToUserLocation() {
                if (myLocation != null)
                    moveToLocation(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
                else if (locationClient != null)
                    locationClient.startLocation();
            }

            @Override
            public void setUserSelect(boolean select) {
                userSelect = select;
            }
        };
    }

    public AMapLocation getMyLocation() {
        return myLocation;
    }

    /** Rings {@code center} (the place the car waits at), or removes the ring. */
    public void setShowScalecircle(boolean show, LatLng center) {
        if (scaleCircle != null) {
            scaleCircle.remove();
            scaleCircle = null;
        }
        if (show && center != null)
            scaleCircle = mapView.getMap().addCircle(new CircleOptions().center(center).radius(200)
                    .fillColor(0x22D21478).strokeColor(0xFFD21478).strokeWidth(2));
    }
}
