/*
 * A lazily loaded fragment that hosts an AMap map view and shows the device's located position.
 * initView creates a geocoder and takes the map. It sets the projection center a third of the way
 * down and registers this fragment for map, marker, camera, location-source and geocode callbacks.
 * It then zooms to 17 and applies the styling from MapContract.Config. onLocationChanged, when the
 * map listener is set and the fix has no error, passes the fix on, places the marker, records the
 * address and coordinates, then stops the location client. Most other callbacks and the In methods
 * have empty bodies.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.BaseLazyFragment;
import com.ralnelio.hangtianeasygo.tmc.car.bean.SearchAddressBean;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;

public class MapFragment extends BaseLazyFragment implements MapContract.In, AMap.OnMarkerClickListener, AMap.OnMapLoadedListener, AMap.OnMapClickListener, LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener {

    //region View
    @BindView(R.id.mapView)
    MapView mapView;

    private static final String TAG = "MapFragment";

    /**
     * Read in onLocationChanged to stop location updates after a good fix, so it must be non-null
     * by then.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    private MapContract.Out out;

    private AMapLocation location;

    private AMap mAMap;
    private Marker mGPSMarker;

    private String custAddr;
    private Double custLon;
    private Double custLat;
    /**
     * The actual fields hold the address, longitude and latitude of the latest successful fix.
     */
    private String actualAddr;
    private Double actualLon;
    private Double actualLat;

    private MarkerOptions markOptions;

    private GeocodeSearch geocoderSearch;

    private String addressName;
    private LatLng latLng;
    private String city;
    private String poiName;
    private LocationSource.OnLocationChangedListener mListener;
    //endregion

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Forwards creation to the MapView, as the map SDK needs, and passes an empty Bundle when
        // there is no saved state.
        mapView.onCreate(savedInstanceState != null ? savedInstanceState : new Bundle());
    }

    @Override
    protected void initView() {
        super.initView();
        //region 工具初始化
        geocoderSearch = new GeocodeSearch(getContext());
        //endregion

        //region 地图初始化
        mAMap = mapView.getMap();
        // Puts the map's center point at half the view's width and one third of its height, for
        // example (540, 600) in a 1080x1800 view. This matches the one-third height that
        // MapContract.Config.setMarket uses for the marker.
        mAMap.setPointToCenter(mapView.getWidth() / 2, mapView.getHeight() / 3);
        mAMap.setOnMapLoadedListener(this);
        mAMap.setOnMarkerClickListener(this);
        mAMap.setOnMapClickListener(this);
        mAMap.setLocationSource(this);
        mAMap.setOnCameraChangeListener(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // 初始化地图中心位置缩放，设置最佳默认缩放
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        // Style and UI settings are applied before the location layer is switched on.
        setLocationIcon(MapContract.Config.createLocationIcon());
        MapContract.Config.setUiSettings(getUiSettings());
        // 显示定位图层
        mAMap.setMyLocationEnabled(true);
        //endregion
    }

    //region 初始化方法
    public UiSettings getUiSettings() {
        return mAMap.getUiSettings();
    }

    public void setLocationIcon(MyLocationStyle config) {
        mAMap.setMyLocationStyle(config);
    }
    //endregion

    @Override
    public Bundle getBundle() {
        // Each call returns a new, empty Bundle.
        return new Bundle();
    }

    @Override
    public void moveToLocation(SearchAddressBean searchAddressBean) {

    }

    @Override
    public void moveToUserLocation() {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        location = aMapLocation;
        // The listener and the fix must both be non-null, otherwise the failure toast shows; a
        // non-null fix with a non-zero error code does nothing at all.
        if (null != mListener && null != location) {
            if (null != location && location.getErrorCode() == 0) {
                mListener.onLocationChanged(location);
                Log.d(TAG, "onLocationChanged: " + aMapLocation.getAddress());
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // mGPSMarker is passed in but not reassigned here, so the field keeps whatever
                // value it had before.
                MapContract.Config.setMarket(mGPSMarker, mapView, mAMap, latLng, location.getCity(), location.getAddress());
                actualAddr = location.getAddress();
                actualLon = location.getLongitude();
                actualLat = location.getLatitude();
                // Stopping after the first successful fix makes each location request a single
                // fix.
                mLocationClient.stopLocation();
            }
        } else {
            Utils.toast("定位失败");
        }
    }

    @Override
    public void setUserSelect(boolean userSelect) {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_v_map;
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {


    }

    @Override
    public void deactivate() {


    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the marker click to the map's default handling.
        return false;
    }

    @Override
    public void onMapLoaded() {


    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {


    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {


    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {


    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {


    }
}
