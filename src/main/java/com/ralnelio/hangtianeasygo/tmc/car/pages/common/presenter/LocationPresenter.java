/*
 * Obtains a single device location through the AMap location SDK, stores the city and start
 * coordinates, and forwards each successful fix to the listener given at construction. The
 * lifecycle drives it: onCreate builds the client, onResume retries when no fix is held and no
 * user choice is set, onStop halts positioning, and onDestroy releases the client, after which
 * startLocation rebuilds it. reStartLocation checks connectivity and, on API 23 and later, calls
 * the view's getPermission instead of starting directly. getAddress separately issues an
 * asynchronous reverse-geocode query for a point.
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

public class LocationPresenter<V extends LocationContrast.V> extends PresenterImpl<V> implements LocationContrast.P {

    private static final String TAG = "LocationPresenter";

    /**
     * Created in initLocation and set back to null in onDestroy; startLocation rebuilds it
     * whenever it is null.
     */
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    public boolean isDebug = true;
    /**
     * Only read in onResume. While true, resumes never restart positioning, even when no fix is
     * held.
     */
    public boolean isUserSelect = false;
    /**
     * Becomes true after the first successful fix. While it is false and isUserSelect is false,
     * every onResume restarts positioning.
     */
    public boolean isHaveLocation = false;
    /**
     * goLat and goLng receive the coordinates of the latest successful fix.
     */
    public double goLat;
    public double goLng;
    public double toLat;
    public double toLng;
    public String cityName;


    private GeocodeSearch geocoderSearch;


    AMapLocationListener vLocationListener;

    /**
     * The supplied listener receives each successful AMapLocation after this presenter has stored
     * the city and coordinates. Failed fixes are not forwarded to it.
     */
    public LocationPresenter(AMapLocationListener listener){
        this.vLocationListener = listener;
    }


    
    /**
     * Internal callback registered on the client. It builds a text report of either the fix or the
     * failure, and logs that report only when isDebug is true.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                // Stops the client on every non-null callback, success or failure, so a new
                // attempt needs another startLocation call.
                locationClient.stopLocation();
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if(location.getErrorCode() == 0){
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

                    // State is stored before the external listener runs, so that listener can read
                    // cityName, goLat and goLng. However, isHaveLocation is still false during
                    // that call and only becomes true afterwards.
                    cityName = location.getCity();
                    goLng = location.getLongitude();
                    goLat = location.getLatitude();
                    Log.i(TAG, "onLocationChanged: " + isHaveLocation);
                    vLocationListener.onLocationChanged(location);
                    isHaveLocation = true;
                    Log.i(TAG, "onLocationChanged: " + isHaveLocation);


                }else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    // On failure only the report changes. isHaveLocation stays false, so the next
                    // onResume retries unless isUserSelect is set.
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                }

                sb.append("***定位质量报告***").append("\n");
                sb.append("****************").append("\n");
                //定位之后的回调时间
                sb.append("回调时间: " + TimeUtils.formatUTC(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")+ "\n");
                //解析定位结果，
                String result = sb.toString();
                if (isDebug){
                    LogFactory.d(result);
                }
            } else {
                if (isDebug){
                    LogFactory.d("定位失败，location is null");
                }
            }
        }
    };

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        Log.i(TAG, "onCreate: ");
        // initLocation reads the view's context, so the view must already be available at this
        // point.
        initLocation();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);
        Log.i(TAG, "onResume: " + isHaveLocation + isUserSelect);
        // Example: the first resume with no fix and no user choice restarts positioning. After a
        // successful fix, or once isUserSelect is true, later resumes do nothing here.
        if (!isHaveLocation&&!isUserSelect){
            reStartLocation();
        }
    }

    @Override
    public void reStartLocation() {
        Log.i(TAG, "reStartLocation: ");
        // Without a network connection the user gets a toast and no attempt is made.
        if(DeviceUtils.isNetworkConnected(v.getContext())){
            // From API 23 (M), the view's getPermission is called instead of startLocation.
            // Positioning then begins only if startLocation is called afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                v.getPermission();
            }else {
                startLocation();
            }
        }else {
            v.showToast("定位失败，请检查网络是否畅通");
        }
    }

    @Override
    public void startLocation() {
        if(DeviceUtils.isNetworkConnected(v.getContext())){
            // After onDestroy has nulled the client, this recreates it with the default options
            // before starting.
            if (locationClient == null){
               initLocation();
            }
            //启动定位
            locationClient.startLocation();
        }else {
            v.showToast("定位失败，请检查网络是否畅通");
        }
    }

    /**
     * Uses the application context rather than the view's own context, and attaches the internal
     * listener. The constructor's listener is reached only through that internal listener.
     */
    private void initLocation(){
        //初始化定位
        locationClient = new AMapLocationClient(v.getContext().getApplicationContext());
        //初始化AMapLocationClientOption对象
        locationOption = getDefaultOption();
        //为AMapLocationClient设置配置
        locationClient.setLocationOption(locationOption);
        //设置定位的监听回调，这里在上面设置
        locationClient.setLocationListener(locationListener);
    }


    /**
     * 获取默认定位信息
     * @return AMapLocationClientOption
     */
    private AMapLocationClientOption getDefaultOption(){
        // Options: high-accuracy mode, a single fix (setOnceLocation true) with address data, a
        // 30000 ms network timeout, cached locations allowed, Wi-Fi scanning on and sensors off.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络，默认为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置是否优先返回GPS定位结果，如果30秒内GPS没有返回定位结果则进行网络定位
        //注意：只有在高精度模式下的单次定位有效，其他方式无效
        mOption.setGpsFirst(false);
        //可选，设置网络请求超时时间，默认为30秒，在仅设备模式下无效
        mOption.setHttpTimeOut(30000);
        //可选，设置定位间隔，默认为2秒
        mOption.setInterval(2000);
        //可选，设置是否返回逆地理地址信息，默认是true
        mOption.setNeedAddress(true);
        //可选，设置是否单次定位，默认是false。true为单次定位
        mOption.setOnceLocation(true);
        //可选，设置是否等待wifi刷新，默认为false。
        //如果设置为true,会自动变为单次定位，持续定位时不要使用
        mOption.setOnceLocationLatest(false);
        //设置是否使用缓存定位，默认为true
        mOption.setLocationCacheEnable(true);
        // setLocationProtocol is static, so HTTPS applies to every AMap location client in the
        // process, not just this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);



        mOption.setSensorEnable(false);
        mOption.setWifiScan(true);
        return mOption;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        // Assumes onCreate has built the client. Positioning halts whenever the owner stops, and
        // onResume restarts it only if no fix is held.
        super.onStop(owner);
        //停止定位
        locationClient.stopLocation();
    }


    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Nulling both fields lets startLocation detect the released client and rebuild it.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        
    }

    /**
     * 逆地理编码查询
     */
    public void getAddress(final LatLng latLonPoint) {

        // The query searches within 500 metres of the point, after converting it to AMap's
        // LatLonPoint type, using AMap's coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(AttendanceViewMapActivity.convertToLatLonPoint(latLonPoint), 500,
                GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        // The search object is created once and reused across calls; results come back
        // asynchronously, not from this method.
        if (geocoderSearch == null) {
            geocoderSearch = new GeocodeSearch(v.getContext().getApplicationContext());
        }
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求


    }
}
