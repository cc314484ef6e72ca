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
    /** The place last reported as where the map came to rest. */
    private LatLng reported;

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
                rested(position.target, null, out, locate);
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
                moveTo(latLng, null);
            }

            @Override
            public void moveToLocation(SearchAddressBean address) {
                if (address.getLatitude() != null && address.getLongitude() != null)
                    moveTo(new LatLng(address.getLatitude(), address.getLongitude()), address.getCityDTO());
            }

            /** A move the app asks for comes to rest at latLng (in {@code city} when known): reported now, not only when the drawn map settles. */
            private void moveTo(LatLng latLng, CityDTO city) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                rested(latLng, city, out, locate);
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

    /** Reports where the map came to rest (once per place; with its city when known), when following the map or after a pick. */
    private void rested(LatLng at, CityDTO known, MapContract.Out out, boolean locate) {
        if (!userSelect && !locate)
            return;
        if (reported != null && Math.abs(reported.latitude - at.latitude) < 1e-6 && Math.abs(reported.longitude - at.longitude) < 1e-6)
            return;
        userSelect = false;
        reported = at;
        CityDTO city = known != null ? known : new CityDTO();
        city.setLat(String.valueOf(at.latitude));
        city.setLng(String.valueOf(at.longitude));
        LocationCity located = new LocationCity();
        located.setCityDTO(city);
        out.mapChanged(located);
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
