/*
 * Runs a single-shot AMap location fix for an MVP view and keeps the resulting city and
 * coordinates in public fields. The lifecycle callbacks drive it: onCreate builds the client,
 * onResume asks for a fix through reStartLocation unless one already succeeded or isUserSelect is
 * set, onStop halts the client and onDestroy releases it. On Android M and above, reStartLocation
 * only calls the view's getPermission, so a fix starts only if the view later calls startLocation.
 * Each callback stops the client and builds a report that is logged when isDebug is set. A
 * successful fix is also forwarded to the listener passed to the constructor.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.common.presenter;

import android.os.Build;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.PresenterImpl;
import com.ralnelio.hangtianeasygo.tmc.car.pages.AttendanceViewMapActivity;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.contrast.LocationContrast;
import com.ralnelio.hangtianeasygo.tmc.utils.DeviceUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.LogFactory;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;

public class LocationPresenter2<V extends LocationContrast.V> extends PresenterImpl<V> implements LocationContrast.P {
    private static final String TAG = "LocationPresenter";
    AMapLocationListener vLocationListener;
    /**
     * The listener given here receives only successful fixes; failures and null locations are only
     * logged.
     */
    public LocationPresenter2(AMapLocationListener vLocationListener) {
        this.vLocationListener=vLocationListener;
    }


    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    public boolean isDebug = true;
    /**
     * Nothing in this class sets isUserSelect; when other code sets it, onResume stops asking for
     * new fixes.
     */
    public boolean isUserSelect = false;
    public boolean isHaveLocation = false;
    /**
     * Registered on the client in initLocation. It stops the client first, so no further results
     * are handled until startLocation is called again.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                locationClient.stopLocation();//停止定位
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (location.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + location.getLocationType() + "\n");
                    sb.append("经    度    : " + location.getLongitude() + "\n");
                    sb.append("纬    度    : " + location.getLatitude() + "\n");
                    sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + location.getProvider() + "\n");

                    sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + location.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + location.getSatellites() + "\n");
                    sb.append("国    家    : " + location.getCountry() + "\n");
                    sb.append("省            : " + location.getProvince() + "\n");
                    sb.append("市            : " + location.getCity() + "\n");
                    sb.append("城市编码 : " + location.getCityCode() + "\n");
                    sb.append("区            : " + location.getDistrict() + "\n");
                    sb.append("区域 码   : " + location.getAdCode() + "\n");
                    sb.append("地    址    : " + location.getAddress() + "\n");
                    sb.append("兴趣点    : " + location.getPoiName() + "\n");
                    sb.append("getAoiName()    : " + location.getAoiName() + "\n");
                    sb.append("getPoiName()    : " + location.getPoiName() + "\n");
                    sb.append("getLocationDetail()    : " + location.getLocationDetail() + "\n");
                    sb.append("getStreet()    : " + location.getStreet() + "\n");

                    //定位完成的时间
                    sb.append("定位时间: " + TimeUtils.formatUTC(location.getTime(), "yyyy-MM-dd HH:mm:ss") + "\n");
                    // Only a successful fix updates cityName, goLng, goLat and isHaveLocation.
                    // After a failure they keep their earlier values, and the next onResume tries
                    // again.
                    cityName = location.getCity();
                    goLng=location.getLongitude();
                    goLat=location.getLatitude();
                    isHaveLocation = true;
                    Log.i(TAG, "onLocationChanged: "+ isHaveLocation);
                    // The external listener runs after the fields are updated, so it can read
                    // cityName and the coordinates.
                    vLocationListener.onLocationChanged(location);
                    Log.i(TAG, "onLocationChanged: "+ isHaveLocation);
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                }
                sb.append("***定位质量报告***").append("\n");
                sb.append("****************").append("\n");
                //定位之后的回调时间
                sb.append("回调时间: " + TimeUtils.formatUTC(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "\n");
                String s = sb.toString();
                // The report string is built on every callback but written out only when isDebug
                // is true.
                if (isDebug) {
                    LogFactory.d(s);
                }
            } else {
                if (isDebug) {
                    LogFactory.d("定位失败，location is null");
                }
            }
        }

    };

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        Log.i(TAG, "onCreate: ");
        initLocation();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);
        Log.i(TAG, "onResume: "+ isHaveLocation+isUserSelect);
        // Requests a fix on every resume until one succeeds, unless the user picked a location.
        if (!isHaveLocation&&!isUserSelect){
            reStartLocation();
        }
    }

    @Override
    public void reStartLocation() {
        Log.i(TAG, "reStartLocation: ");
        // Without a network connection no request is made and the view only shows a toast.
        if (DeviceUtils.isNetworkConnected(v.getContext())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23 and above this hands off to the view's permission flow instead of
                // starting the client.
                v.getPermission();
            } else {
                startLocation();
            }
        } else {
            v.showToast("定位失败，请检查网络是否畅通");
        }
    }
    @Override
    public void startLocation() {
        if (DeviceUtils.isNetworkConnected(v.getContext())) {
            // Rebuilds the client when onDestroy has cleared it, so a start after destroy still
            // works.
            if (locationClient == null) {
                initLocation();
            }
            locationClient.startLocation();
        } else {
            v.showToast("定位失败，请检查网络是否畅通");
        }
    }
    private void initLocation() {
        // The listener and options are set on the client before any startLocation call can reach
        // it.
        locationClient = new AMapLocationClient(v.getContext().getApplicationContext());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
    }
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置不使用gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(2000);//设置定位间隔为2秒
        // Address lookup is what fills the city, address and POI fields that the callback reads.
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(true);//设置单次定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        // This setter is static, so the HTTPS protocol applies to every client in the process, not
        // only to this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);//设置网络请求的协议为HTTPS
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        return mOption;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        super.onStop(owner);
        // Stops updates while the owner is not visible; onResume starts them again only if no fix
        // has succeeded.
        locationClient.stopLocation();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (null != locationClient){
            locationClient.onDestroy();
            // Clearing the reference makes a later startLocation create a fresh client through
            // initLocation.
            locationClient = null;
            locationOption = null;
        }
    }
    private GeocodeSearch geocoderSearch;
    /**
     * Holds the values from the last successful fix; they stay unset until the first success.
     */
    public String cityName;
    public double goLng;
    public double goLat;
    public double toLng;
    public double toLat;
    /**
     * Starts an asynchronous reverse-geocode of the point within a 500 m radius, using the
     * autonavi coordinate type. The GeocodeSearch is created on first use and then reused.
     */
    public void getAddress(final LatLng latLonPoint) {
        RegeocodeQuery query = new RegeocodeQuery(AttendanceViewMapActivity.convertToLatLonPoint(latLonPoint), 500,
                "autonavi");
        if (geocoderSearch == null) {
            geocoderSearch = new GeocodeSearch(v.getContext().getApplicationContext());
        }
        geocoderSearch.getFromLocationAsyn(query);


    }
}
