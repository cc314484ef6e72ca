/*
 * Shows an AMap map, tracks the user's location and reverse-geocodes whatever point sits under the
 * screen anchor after each camera move, passing both results to a MapContract.Out. initMap stores
 * the Out, createPresenter builds the location presenter, initData creates the geocoder, initView
 * sets up the map and anchor point, and initListener registers every callback. AMap calls activate
 * once my-location is enabled, and that starts the presenter. A location fix goes to the Out, the
 * marker and the map's own listener. A finished camera move starts an async regeocode whose reply
 * becomes a LocationCity sent through out.mapChanged.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.views;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.LocationDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.SearchAddressBean;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.presenter.LocationPresenter2;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.FragmentView;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.MapContract;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.MyActivity;
import com.ralnelio.hangtianeasygo.tmc.ui.model.LocationCity;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DensityUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DeviceUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;

import java.util.ArrayList;

public class MapViewControl extends FragmentView implements MapContract.In, MapContract.V, AMap.OnMarkerClickListener, AMap.OnMapLoadedListener, AMap.OnMapClickListener, LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener {
    private static final String TAG = "MapViewControll";
    private AMap mAMap;
    private String poiName;
    private String addressName;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private MarkerOptions markOptions;
    private Marker mGPSMarker;
    private AMapLocation location;
    /**
     * Callback AMap passes into activate. Feeding each fix to it lets the map draw its own
     * location layer.
     */
    private OnLocationChangedListener mListener;
    private GeocodeSearch geocoderSearch;
    private String city;
    /**
     * Last successful fix, null until the first one. moveToUserLocation uses the null to decide
     * between starting a location request and moving the camera.
     */
    private LatLng myLocationlatLng;
    private LatLng selectlocationlatLng;
    private Bundle bundle = null;
    private boolean isInitMap =false;
    private MapContract.Out out;
    /**
     * Cleared after the rationale dialog is shown, so it appears at most once for each instance of
     * this view.
     */
    private boolean isShowPermissions = true;
    LocationPresenter2<MapContract.V> locationPresenter;

    public MapViewControl(Context context) {
        super(context);
    }

    public MapViewControl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MapContract.In initMap(MyActivity myActivity, MapContract.Out out) {
        this.out = out;
        super.init(myActivity);
        return this;
    }

    /**
     * Shortcut for activities that are their own Out. It throws a RuntimeException when the
     * activity does not implement MapContract.Out, rather than failing later on a null out.
     */
    public MapContract.In initMap(MyActivity myActivity) {
        if (!(myActivity instanceof MapContract.Out))
            throw new RuntimeException("MyActivity Mast implement MapConstants.Out ");
        return initMap(myActivity, (MapContract.Out) myActivity);
    }

    @Override
    public void setLocationData(CityDTO locationCity) {

    }


    /**
     * 地图相关
     */

    @BindView(R.id.mapView)
    public MapView mapView;
    private String actualAddr;
    private Double actualLon;
    private Double actualLat;
    private String custAddr;
    private Double custLon;
    private Double custLat;


    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // The anonymous list's initializer also stores the presenter in locationPresenter. The
        // permission, location and moveTo methods dereference that field, so createPresenter must
        // run before any of them.
        return new ArrayList<Presenter<MapContract.V>>() {{
            locationPresenter = new LocationPresenter2(MapViewControl.this);
            add(locationPresenter);
        }};
    }

    @Override
    public View createView(Context context) {
        setContentViewId(R.layout.fragment_v_map);

        return super.createView(context);
    }


    @Override
    public void initData() {
        super.initData();
        tag = "";
        // initListener registers this as the geocoder's listener, so this must run before
        // initListener or that call fails on null.
        geocoderSearch = new GeocodeSearch(getContext());
    }

    @Override
    public void initView() {
        super.initView();
        // MapView needs onCreate before getMap returns a usable map. The bundle is null here
        // unless setBundle ran first.
        mapView.onCreate(getBundle()); //此方法必须重写
        mAMap = mapView.getMap();

        // The map's centre pixel is placed a third of the way down the height left after 132dp.
        // For example, a 1920px-high screen at density 3 gives (1920 - 396) / 3 = 508, and a
        // 1080px width gives centerX 540.
        centerY = (DeviceUtils.deviceHeight() - DensityUtils.dp2px(Utils.getContext(), 132.0f)) / 3;
        centerX = DeviceUtils.deviceWidth() / 2;

        // The camera target is drawn at this pixel, so onCameraChangeFinish reports the point
        // under (centerX, centerY), not the geometric centre.
        mAMap.setPointToCenter(centerX, centerY);
        mAMap.setLocationSource(this);
        System.out.println("ssssX " + centerX);
        System.out.println("ssssY " + centerY);


        setLocationIcon(MapContract.Config.createLocationIcon());

        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        // With this as the LocationSource, enabling my-location makes AMap call activate, which
        // starts the presenter.
        mAMap.setMyLocationEnabled(true);
        MapContract.Config.setUiSettings(getUiSettings());

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.i(TAG, "onMeasure: MAP");
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each registration dereferences mAMap or geocoderSearch, so initView and initData must
        // have run first.
        mAMap.setOnMapLoadedListener(this);
        mAMap.setOnMarkerClickListener(this);
        mAMap.setOnMapClickListener(this);
        mAMap.setOnCameraChangeListener(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }


    @Override
    public void onMapClick(LatLng latLng) {

    }
    int centerX = 0;
    int centerY = 0;


    public UiSettings getUiSettings() {
        return mAMap.getUiSettings();
    }


    public void setLocationIcon(MyLocationStyle myLocationStyle) {
        mAMap.setMyLocationStyle(myLocationStyle);
    }

    //定位接口实现
    @Override
    public void onLocationChanged(AMapLocation mylocation) {
        location = mylocation;
        // An error code of 0 means the fix succeeded. Failed or null fixes are stored in location
        // but otherwise ignored.
        if (location != null && location.getErrorCode() == 0) { //定位成功回调信息，设置相关消息
            // out is set only by initMap, so a fix that arrives before initMap would fail here.
            out.LocationChanged(mylocation);
            Log.d(TAG, "onLocationChanged: " + mylocation.getAddress());
            myLocationlatLng = new LatLng(location.getLatitude(), location.getLongitude());
            MapContract.Config.setMarket(mGPSMarker, mapView, mAMap, myLocationlatLng, location.getCity(), location.getAddress());
            actualAddr = location.getAddress();
            actualLon = location.getLongitude();
            actualLat = location.getLatitude();
            if (mListener != null) {
                mListener.onLocationChanged(location);
            }
            if (mLocationClient != null) {
                // Stopping after the first good fix makes locating one-shot. moveToUserLocation
                // starts it again through the presenter when no fix has arrived yet.
                mLocationClient.stopLocation();
            }
        }

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Every pan or zoom that settles triggers a new reverse-geocode of the anchor point, with
        // the answer arriving in onRegeocodeSearched.
        getAddress(cameraPosition.target);
    }


    @Override
    public void activate(OnLocationChangedListener listener) {
        Log.i(TAG, "activate: " + mListener);
        // The listener is stored before locating starts, so the first fix can be forwarded to the
        // map.
        mListener = listener;

        if (locationPresenter != null) {
            locationPresenter.startLocation();
        }

    }

    @Override
    public void deactivate() {

    }


    //逆地理编码接口实现

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // 1000 is the geocoding service's success code. Any other code is only logged, and the Out
        // is not notified.
        if (i == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                poiName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                // The formatted address fills both names by default. When POIs exist, the first
                // one's title and snippet replace them.
                if (regeocodeResult.getRegeocodeAddress().getPois().size() > 0) {
                    addressName = regeocodeResult.getRegeocodeAddress().getPois().get(0).getTitle();
                    poiName = regeocodeResult.getRegeocodeAddress().getPois().get(0).getSnippet();
                }
                LocationCity locationCity = new LocationCity();

                CityDTO cityDTO = new CityDTO();
                // Coordinates are taken from the query, not the reply, and written with six
                // decimals. For example, 39.9087 becomes "39.908700".
                cityDTO.setLat(String.format("%.6f", regeocodeResult.getRegeocodeQuery().getPoint().getLatitude()));
                cityDTO.setLng(String.format("%.6f", regeocodeResult.getRegeocodeQuery().getPoint().getLongitude()));
                cityDTO.setName(regeocodeResult.getRegeocodeAddress().getCity());
                locationCity.setCityDTO(cityDTO);
                LocationDTO locationDTO = new LocationDTO();
                locationDTO.setLng(String.format("%.6f", regeocodeResult.getRegeocodeQuery().getPoint().getLongitude()));
                locationDTO.setLat(String.format("%.6f", regeocodeResult.getRegeocodeQuery().getPoint().getLatitude()));
                locationDTO.setPoiName(addressName);
                locationDTO.setAddress(poiName);
                locationCity.setLocationDTO(locationDTO);
                // The Out is told before the marker moves. Both use the queried point, so they
                // agree even if the POI lies elsewhere.
                out.mapChanged(locationCity);
                MapContract.Config.setMarket(mGPSMarker, mapView, mAMap, new LatLng(
                        regeocodeResult.getRegeocodeQuery().getPoint().getLatitude(), regeocodeResult.getRegeocodeQuery().getPoint().getLongitude()
                ), cityDTO.getName(), cityDTO.getAddress());
            }
        } else {
            Log.i(TAG, "onRegeocodeSearched: 逆地理失败");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


    /**
     * Stores the state bundle and hands it to MapView again. getBundle reads the same field that
     * initView passes to onCreate.
     */
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
        mapView.onCreate(getBundle());  //此方法必须重写
    }

    @Override
    public Bundle getBundle() {
        return bundle;
    }

    /**
     * 响应逆地理编码
     */
    public void getAddress(final LatLng latLonPoint) {
        // Searches within 500 metres of the point, in the AMap coordinate system. Results come
        // back on the geocoder's listener, not from this call.
        final RegeocodeQuery query = new RegeocodeQuery(convertToLatLonPoint(latLonPoint), 500, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火星坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    public static LatLonPoint convertToLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the request made in getPermission. Only the first result is
        // checked, because only one permission is requested.
        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // SUCCESS
                locationPresenter.isUserSelect = false;
                locationPresenter.startLocation();
            } else {
                Toast.makeText(getContext(), "定位权限被拒绝", Toast.LENGTH_SHORT).show();
                // The isUserSelect flag, set through setUserSelect, suppresses the fallback toast.
                if (!locationPresenter.isUserSelect) {
                    showToast("showSuccess");
                }
            }
        }
    }


    @Override
    public void getPermission() {
        // There are three outcomes. A granted permission starts locating at once. A denial where
        // the rationale should be shown opens the settings dialog once. Otherwise the system
        // prompt is shown, and its answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            //未授权，说明拒绝过权限申请
            if (ActivityCompat.shouldShowRequestPermissionRationale(getmActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (isShowPermissions) {
                    //显示一个对话框给用户，来说明该权限的用途
                    AlertDialog dialog = new AlertDialog.Builder(getContext())
                            .setMessage("请检测到您未开启定位功能，开启定位可以有更好的体验")
                            .setPositiveButton("现在开启", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // Opens this app's details page in system settings, where
                                    // location can be switched on by hand.
                                    intent.setData(Uri.fromParts("package", AppUtils.getPackageName(), null));
                                    getContext().startActivity(intent);
                                }
                            })
                            .setNegativeButton("暂不开启", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (!locationPresenter.isUserSelect) {
                                        showToast("没有定位信息");
                                    }
                                }
                            }).setCancelable(false).create();
                    dialog.show();
                    isShowPermissions = false;
                }
            } else {
                ActivityCompat.requestPermissions(getmActivity(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        1);
            }
        } else {
            // Clearing isUserSelect marks this start as automatic before the presenter begins
            // locating.
            locationPresenter.isUserSelect = false;
            locationPresenter.startLocation();
        }
    }

    @Override
    public void moveToUserLocation() {
        // With no fix yet, the call only requests one. The camera moves later, if at all, through
        // the location callback.
        if (myLocationlatLng == null) {
            locationPresenter.startLocation();
        } else {
            moveTo(myLocationlatLng);
            // The style is recreated if missing so showMyLocation has an object to act on.
            if (mAMap.getMyLocationStyle() == null) {
                mAMap.setMyLocationStyle(MapContract.Config.createLocationIcon());
            }
            mAMap.getMyLocationStyle().showMyLocation(true);
        }

    }

    private void moveTo(LatLng latLng) {
        Log.i(TAG, "moveTo: " + latLng);
        // Uses the same zoom level 17 as initView, so both jumps land at one scale.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f));
    }

    @Override
    public void moveToLocation(SearchAddressBean searchAddressBean) {
        Log.i(TAG, "moveToLocation: " + searchAddressBean);
        // The selected point is kept separately from myLocationlatLng, so choosing an address does
        // not replace the user's own fix.
        selectlocationlatLng = new LatLng(searchAddressBean.getLatitude(), searchAddressBean.getLongitude());
        moveTo(selectlocationlatLng);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        super.onResume(owner);
        // MapView has to receive the host lifecycle events to resume, pause and release its
        // rendering.
        mapView.onResume();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        super.onPause(owner);
        mapView.onPause();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        mapView.onDestroy();
    }


    @Override
    public void setUserSelect(boolean isUserSelect) {
        // Forwards the flag to the presenter. The permission handlers read it to decide whether to
        // show their toasts.
        locationPresenter.isUserSelect = isUserSelect;
    }
}
