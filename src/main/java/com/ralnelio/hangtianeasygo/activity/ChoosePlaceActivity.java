/*
 * Lets the user pick a start point, a destination, a start time and a return flag on an AMap
 * screen, then submits a car-use request. onCreate binds the views and starts a one-shot fix on
 * the app-wide location client, and onLocationChanged centres the map and pins a marker to the
 * screen centre. Each time the camera stops, the point under that marker is reverse-geocoded into
 * the current-place text. Tapping either place text slides in a search panel whose typing fetches
 * input tips limited to the located city. The finish button validates the form and posts it on a
 * background thread, and httpHandlerResultData reports the reply, broadcasts FINISH_ACTIVITY on
 * EventBus and closes.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.adapter.SearchAdapter;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.view.DialogShow;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.feezu.liuli.timeselector.TimeSelector;
import org.json.JSONObject;

/**
 * 选择地点
 */

public class ChoosePlaceActivity extends BaseActivity  implements AMapLocationListener,
        View.OnClickListener, TextWatcher, Inputtips.InputtipsListener {

    /**
     * The map view gets each lifecycle call forwarded from this activity's onCreate, onResume,
     * onPause, onSaveInstanceState and onDestroy.
     */
    MapView mMapView = null;
    AMap aMap;
    /**
     * Created only in showMap(lat, lng, address), that is after a successful fix;
     * searchAddressByLat uses it without creating it.
     */
    private GeocodeSearch geocodeSearch;
    /**
     * The three In sets open the search panel (search bar, result-list card, choose card) and the
     * three Out sets reverse them; all are rebuilt in initAnimation.
     */
    private AnimationSet animationSetIn1, animationSetIn2, animationSetIn3, animationSetOut1, animationSetOut2, animationSetOut3;

    /**
     * Position of the last successful fix, handed to each new SearchAdapter.
     */
    private DPoint dPoint;
    /**
     * City of the last successful fix; every input-tip query is restricted to it.
     */
    private String city;
    private ImageView topbarLeftImg;
    private TextView topbarRightText;
    private TextView title;
    private TextView tvNowPlace, tvToPlace;
    private LinearLayout llPlace;
    private CardView cardviewPlace, cardviewChoose;
    private TextView cancel;
    private EditText etPlace;
    private TextView startTime, endTime;
    private ImageView ivIsback, ivIconTime;

    /**
     * NOW_PLACE and TO_PLACE are the values of placeType. They decide which text view a picked tip
     * fills and what openSelectPlace preloads into the search box.
     */
    public static final int NOW_PLACE = 101;
    public static final int TO_PLACE = 102;

    private String nowTimestr;
    private SimpleDateFormat formatter;
    private String startTimeText;
    private String endTimeText;

    /**
     * Pinned to the map view's centre pixel, so after a pan its position is the map point under
     * the screen centre.
     */
    private Marker marker;
    /**
     * Built lazily on the first animMarker call and reused afterwards, so the heights it bounces
     * between are captured only once.
     */
    private ValueAnimator valueAnimator;
    private ListView lvPlace;
    private SearchAdapter searchAdapter;
    /**
     * Last reverse-geocoded address; it is preloaded into the search box when the current place is
     * edited.
     */
    private String formatAddress;
    private UiSettings mUiSettings;
    /**
     * Toggled between 0 and 1 by the iv_isback icon and sent as the nGoBack request parameter.
     */
    private int nGoBack;//是否返回 0.否，1.是
    public int getPlaceType() {
        return placeType;
    }

    /**
     * Set by the place-text clicks before openSelectPlace runs, and read again when a tip is
     * picked.
     */
    public int placeType;//设置地点 101.现在位置 102.目的地点
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * timeType holds START_TIME or END_TIME and tells selectTime both the upper bound to use and
     * which text view receives the chosen time.
     */
    private static final int START_TIME = 103;
    private static final int END_TIME = 104;
    private int timeType;
    /**
     * what-code of the Message posted on EventBus once the server has answered.
     */
    public static final int FINISH_ACTIVITY = 10005;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound first because initTopBar and the map calls below use them; location
        // starts last, after aMap and mUiSettings exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseplace);
        findViewByidAndSetLisener();
        initTopBar();
        // MapView must receive onCreate with the saved state before getMap is called.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        mUiSettings = aMap.getUiSettings();
        showMySelf();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Animations are built here because the card heights they use are only measured after
        // layout. This runs on every focus change, so all six sets are rebuilt each time focus is
        // gained or lost.
        super.onWindowFocusChanged(hasFocus);
        initAnimation();
    }

    private void findViewByidAndSetLisener() {
        mMapView = findViewById(R.id.map);
        tvNowPlace = findViewById(R.id.tv_now_place);
        tvToPlace = findViewById(R.id.tv_to_place);
        title = findViewById(R.id.title);
        topbarLeftImg = findViewById(R.id.topbar_left_img);
        topbarRightText = findViewById(R.id.topbar_right_text);
        llPlace = findViewById(R.id.ll_place);
        cardviewPlace = findViewById(R.id.cardview_place);
        cardviewChoose = findViewById(R.id.cardview_choose);
        cancel = findViewById(R.id.cancel);
        etPlace = findViewById(R.id.et_place);
        lvPlace = findViewById(R.id.lv_place);
        startTime = findViewById(R.id.start_time);
        ivIsback = findViewById(R.id.iv_isback);
        ivIconTime = findViewById(R.id.iv_icon_time);
        ivIsback.setOnClickListener(this);
        startTime.setOnClickListener(this);
        tvNowPlace.setOnClickListener(this);
        tvToPlace.setOnClickListener(this);
        cancel.setOnClickListener(this);
        etPlace.addTextChangedListener(this);
        // The shared keyboard manager, later used by closeSelectPlace, hideInputWindow and the end
        // of the open animation.
        imm = (InputMethodManager) etPlace.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }
    private void initTopBar() {
        // The right-hand "完成" text is the submit button, routed through onClick to checkInfo.
        title.setVisibility(View.VISIBLE);
        topbarLeftImg.setVisibility(View.VISIBLE);
        title.setText("地图");
        topbarLeftImg.setOnClickListener(this);
        topbarRightText.setVisibility(View.VISIBLE);
        topbarRightText.setText("完成");
        topbarRightText.setTextColor(Color.BLACK);
        topbarRightText.setOnClickListener(this);
    }
    private void showMySelf() {
        //初始化定位
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //获取一次定位结果：
        mLocationOption.setOnceLocation(true);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //单位是毫秒，默认30000毫秒，建议超时时间不要低于8000毫秒。
        mLocationOption.setHttpTimeOut(20000);
        // The location client is a static on the application, so this option replaces whatever
        // options it held before. The fix arrives in onLocationChanged.
        MobileBussinessApplication.mLocationClient.setLocationOption(mLocationOption);

        // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
        //启动定位
        MobileBussinessApplication.mLocationClient.startLocation();
        // The listener is registered right after startLocation and removed again in onDestroy.
        MobileBussinessApplication.mLocationClient.setLocationListener(this);
    }
    /**
     * 以定位结果显示地图
     */
    private void showMap(double lat, double lng, String address) {
        //初始化地理编码
        geocodeSearch = new GeocodeSearch(this);
        // Builds the located map: a transparent-ring location dot, a camera at zoom 14 over the
        // fix, the centre marker, and a camera listener that reverse-geocodes whatever point ends
        // up under the marker.
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(5);
        // Zero alpha on both stroke and fill makes the accuracy circle invisible, leaving only the
        // dot.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.interval(5000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);

        aMap.setMyLocationEnabled(true);
        myLocationStyle.showMyLocation(true);
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);// 不显示 +-
        mUiSettings.setScaleControlsEnabled(true);// 显示比例尺
        mUiSettings.setCompassEnabled(true);// 显示指南针

        // Target is the fix, with zoom 14, tilt 0 and bearing 0.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(new LatLng(lat, lng), 14, 0, 0));
        // moveCamera jumps straight to the position; the following animateCamera uses the same
        // update over 1000 ms, and its callbacks do nothing.
        aMap.moveCamera(cameraUpdate);
        aMap.animateCamera(cameraUpdate, 1000, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {

            }
        });
        // The marker is added only after the camera has been placed.
        showMarker();
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The marker keeps its screen pixel, so after each pan or zoom this reads the new
                // map point under the centre, sends it to reverse geocoding and bounces the
                // marker.
                LatLng center = marker.getPosition();
                searchAddressByLat(center);
                animMarker();
            }
        });
    }

    private void showMarker() {
        // The marker is not draggable and is positioned by screen pixels rather than by
        // coordinates, so it stays centred while the map moves under it.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.draggable(false);
        markerOptions.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_marker)));
        markerOptions.setFlat(false);
        marker = aMap.addMarker(markerOptions);
        marker.setPositionByPixels(mMapView.getWidth() / 2, mMapView.getHeight() / 2);
        animMarker();
    }

    private void animMarker() {
        // 属性动画，让马克点做上下动画
        if (valueAnimator == null) {
            // The marker's y moves from half the map height to 30 px above it. With 150 ms per
            // pass, repeatCount 3 and REVERSE there are four passes, so for a height of 1000 it
            // goes 500→470→500→470→500 and ends centred.
            valueAnimator = ValueAnimator.ofFloat(mMapView.getHeight() / 2, mMapView.getHeight() / 2 - 30);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.setDuration(150);
            valueAnimator.setRepeatCount(3);
            valueAnimator.setRepeatMode(ValueAnimator.REVERSE);

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float animatedValue = (Float) animation.getAnimatedValue();
                    // The x stays at the centre; the float value is rounded to a whole pixel.
                    marker.setPositionByPixels(mMapView.getWidth() / 2, Math.round(animatedValue));
                }
            });
        }
        valueAnimator.start();
    }


    private void showMap() {
        // Fallback after a failed fix: it enables the location layer and its button, but creates
        // no geocoder, no marker, no camera move and no camera listener.
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);

        aMap.setMyLocationEnabled(true);
        myLocationStyle.myLocationType(1);
        myLocationStyle.showMyLocation(true);
        mUiSettings =  aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);// 不显示 +-
        mUiSettings.setScaleControlsEnabled(true);// 显示比例尺
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result is ignored. An error code of 0 means success and any other code takes the
        // fallback branch.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                double lat = aMapLocation.getLatitude();
                double lng = aMapLocation.getLongitude();
                String address = aMapLocation.getAddress();
                // dPoint and city are stored before showMap so that later tip searches and list
                // adapters can use them.
                dPoint = new DPoint(lat, lng);
                city = aMapLocation.getCity();
                showMap(lat, lng, address);

            } else {
                //定位失败:errCode等于0是定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                Toast.makeText(this, "获取位置失败", Toast.LENGTH_SHORT).show();
                showMap();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client belongs to the application, so this activity is unregistered here
        // before the map is destroyed.
        MobileBussinessApplication.mLocationClient.unRegisterLocationListener(this);
        mMapView.onDestroy();
    }

    //重写的方法
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    /**
     * 由经纬度获取地址
     * @param latLonPoint
     */
    private void searchAddressByLat(LatLng latLonPoint) {
        // Each call installs a fresh listener on the shared geocoder. On success with a non-null
        // formatted address, it stores formatAddress and shows it as the current place; otherwise
        // it shows "未找到" or "失败".
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener()

        {

            @Override
            public void onRegeocodeSearched (RegeocodeResult regeocodeResult,int rCode){
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                            && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                        String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress() +"附近";
                        formatAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                        tvNowPlace.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                    }else{
                        Toast.makeText(ChoosePlaceActivity.this,"未找到",Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(ChoosePlaceActivity.this,"失败",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onGeocodeSearched (GeocodeResult geocodeResult,int i){
            }
        });

        // The query uses a 200 m search radius around the point, with AMAP coordinates, and runs
        // asynchronously.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLonPoint.latitude,latLonPoint.longitude), 200,GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.topbar_left_img:
                //左上方返回键
                finish();
                break;
            case R.id.topbar_right_text:
                //确定
                checkInfo();
                break;
            case R.id.tv_now_place:
                //选择现在位置
                placeType = NOW_PLACE;
                openSelectPlace();
                break;
            case R.id.tv_to_place:
                //选择目的地
                placeType = TO_PLACE;
                openSelectPlace();
                break;
            case R.id.cancel://取消
                closeSelectPlace();
                break;
            case R.id.start_time://开始时间
                // The current time, formatted as yyyy-MM-dd HH:mm, is passed to the picker as its
                // lower bound.
                formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                nowTimestr = formatter.format(curDate);
                timeType = START_TIME;
                selectTime(nowTimestr);
                break;
            case R.id.iv_isback://是否返回
                // Flips nGoBack between 0 and 1 and swaps the checkbox icon to match.
                if (nGoBack == 0) {
                    ivIsback.setImageResource(R.drawable.icon_selected);
                    nGoBack = 1;
                }else if (nGoBack == 1) {
                    ivIsback.setImageResource(R.drawable.icon_numol);
                    nGoBack = 0;
                }
                break;
        }
    }
    /**
     * 对信息进行检查，并提交用车申请
     */
    private void checkInfo() {
        // The three checks compare against placeholder texts and stop at the first failure with a
        // toast, so nothing is sent until a time, a current place and a destination are all set.
        String strStartTime = startTime.getText().toString().trim();
        if (TextUtils.equals("请选择用车时间", strStartTime)) {
            Toast.makeText(this, "请选择用车时间", Toast.LENGTH_SHORT).show();
            return;
        }
        String strNowPlace = tvNowPlace.getText().toString().trim();
        if (TextUtils.equals("您的位置", strNowPlace)){
            Toast.makeText(this, "位置获取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        String strToPlace = tvToPlace.getText().toString().trim();
        if (TextUtils.equals("", strToPlace)){
            Toast.makeText(this, "请选择目的地", Toast.LENGTH_SHORT).show();
            return;
        }
        //从sharePreferences中取出用户Id
        SharedPreferences settingsSp = getSharedPreferences(
                "user", Context.MODE_PRIVATE);
        String userId = settingsSp.getString("userId", "");
        // The remaining form fields come from a Bundle stored under "bundle" in the launching
        // intent.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String peopleCountText = bundle.getString("peopleCountText");
        String carTypeText = bundle.getString("carTypeText");
        String purposeText = bundle.getString("purposeText");
        String remarksText = bundle.getString("remarksText");
        String vcCarBelong = bundle.getString("vcCarBelong");

        // LinkedHashMap keeps the parameters in the order they are added.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("vcApplyUserId", userId);
        params.put("nSeatNum", peopleCountText);
        params.put("vcCarType", carTypeText);
        // The picker's minute-precision text gains seconds, so HH:mm becomes HH:mm:00.
        params.put("dtBeginTime", strStartTime+":00");
        params.put("dtEndTime", strStartTime+":00");
        params.put("vcBeginAddress", strNowPlace);
        params.put("vcEndAddress", strToPlace);
        params.put("vcReason", purposeText);
        params.put("vcCarBelong", vcCarBelong);
        // vcMemo is sent only when remarks are non-empty; every other key is always sent.
        if (!TextUtils.isEmpty(remarksText)){
            params.put("vcMemo", remarksText);
        }
        params.put("nGoBack", nGoBack+"");
        // The progress dialog opened here is closed in httpHandlerResultData.
        DialogShow.showRoundProcessDialog(this);
        new LoadDataThread(params).start();
    }

    /**
     * Runs the car-apply HTTP call off the UI thread, using the parameter map built in checkInfo.
     */
    class LoadDataThread extends Thread {
        private final Map<String, String> params;

        public LoadDataThread(Map<String, String> params) {
            this.params = params;
        }

        @Override
        public void run() {
            super.run();
            // 开启子线程，请求数据
            result = HttpDataService.carApply(params);
            httpHandler.obtainMessage().sendToTarget();
        }
    }

    /**
     * 日期选择器
     * @param today
     */
    private void selectTime(String today) {
        // Upper bound for the picker: a fixed default, replaced by endTimeText for START_TIME once
        // an end time exists, and null for any other timeType.
        String maxTime = "2049-1-1 00:00:00";
        switch (timeType) {
            case START_TIME:
                if (!TextUtils.isEmpty(endTimeText)) {
                    maxTime = endTimeText;
                }
                break;
            case END_TIME:

                break;
            default:
                maxTime = null;
                break;
        }
        TimeSelector timeSelector = new TimeSelector(ChoosePlaceActivity.this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // The chosen string is stored and shown in the view that matches timeType. For
                // START_TIME the clock icon appears and the text turns black, replacing the
                // placeholder that checkInfo tests for.
                switch (timeType) {
                    case START_TIME:
                        startTimeText = time;
                        startTime.setText(time);
                        ivIconTime.setVisibility(View.VISIBLE);
                        startTime.setTextColor(Color.BLACK);
                        break;
                    case END_TIME:
                        endTime.setText(time);
                        endTime.setTextColor(Color.BLACK);
                        endTimeText = time;
                        break;
                }
            }
        }, today, maxTime);
        timeSelector.show();
    }


    /**
     * 关闭界面的操作
     */
    private void closeSelectPlace() {
        // Hides the keyboard first and then plays the three Out animations.
        if (imm.isActive()) {
            hideInputWindow(ChoosePlaceActivity.this);
        }
        llPlace.startAnimation(animationSetOut1);
        cardviewPlace.startAnimation(animationSetOut2);
        // The choose card is made visible before its fade-in because animationSetIn3 used
        // fillAfter and left it faded and shifted up.
        cardviewChoose.setVisibility(View.VISIBLE);
        cardviewChoose.startAnimation(animationSetOut3);
    }
    private String toAtAddress;

    /**
     * 打开界面的操作
     */
    private void openSelectPlace() {
        // The panel views are made visible before their slide-in starts.
        llPlace.setVisibility(View.VISIBLE);
        llPlace.startAnimation(animationSetIn1);
        cardviewPlace.setVisibility(View.VISIBLE);
        cardviewPlace.startAnimation(animationSetIn2);
        cardviewChoose.startAnimation(animationSetIn3);
        //输入框设置
        if (placeType == NOW_PLACE) {
            if (!TextUtils.isEmpty(formatAddress)) {
                etPlace.setText(formatAddress);
            }else {
                etPlace.setHint("您的位置");
            }
        } else if (placeType == TO_PLACE) {
            toAtAddress = tvToPlace.getText().toString().trim();
            if (TextUtils.isEmpty(toAtAddress)) {
                etPlace.setHint("您要去哪儿");
                // Clearing the text also fires beforeTextChanged, which replaces the list with an
                // empty adapter.
                etPlace.setText("");
            }else {
                etPlace.setText(toAtAddress);
            }
        }
    }

    /**
     * 初始化动画
     */
    private void initAnimation() {
        // The same two alpha animations are shared by several sets; every set runs for 300 ms.
        AlphaAnimation alphaAnimationIn = new AlphaAnimation(0, 1);
        AlphaAnimation alphaAnimationOut = new AlphaAnimation(1, 0);

        //第一个搜索动画
        TranslateAnimation translateAnimation1In = new TranslateAnimation(0, 0, -50, 0);
        animationSetIn1 = new AnimationSet(true);
        animationSetIn1.addAnimation(alphaAnimationIn);
        animationSetIn1.addAnimation(translateAnimation1In);
        animationSetIn1.setDuration(300);
        animationSetIn1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the bar is in place, the box gets focus, the caret moves to the end and the
                // keyboard is toggled. Map panning is turned off until animationSetOut1 ends.
                etPlace.setFocusable(true);
                etPlace.setFocusableInTouchMode(true);
                etPlace.requestFocus();
                etPlace.setSelection(etPlace.getText().length());
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                mUiSettings.setScrollGesturesEnabled(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //底部弹出列表
        TranslateAnimation translateAnimation2In = new TranslateAnimation(0, 0, cardviewPlace.getMeasuredHeight(), 0);
        animationSetIn2 = new AnimationSet(true);
        animationSetIn2.addAnimation(alphaAnimationIn);
        animationSetIn2.addAnimation(translateAnimation2In);
        animationSetIn2.setDuration(300);
        //选择列表的消失
        TranslateAnimation translateAnimation3In = new TranslateAnimation(0, 0, 0, -cardviewChoose.getMeasuredHeight());
        animationSetIn3 = new AnimationSet(true);
        animationSetIn3.addAnimation(alphaAnimationOut);
        animationSetIn3.addAnimation(translateAnimation3In);
        animationSetIn3.setDuration(300);
        animationSetIn3.setFillAfter(true);


        //第一个搜索动画退出效果
        TranslateAnimation translateAnimation1Out = new TranslateAnimation(0, 0, 0, -50);
        animationSetOut1 = new AnimationSet(true);
        animationSetOut1.addAnimation(alphaAnimationOut);
        animationSetOut1.addAnimation(translateAnimation1Out);
        animationSetOut1.setDuration(300);
        animationSetOut1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The bar becomes invisible only after the animation, and map panning is turned
                // back on.
                llPlace.setVisibility(View.INVISIBLE);
                mUiSettings.setScrollGesturesEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //底部弹出列表
        TranslateAnimation translateAnimation2Out = new TranslateAnimation(0, 0, 0, cardviewPlace.getMeasuredHeight());
        animationSetOut2 = new AnimationSet(true);
        animationSetOut2.addAnimation(alphaAnimationOut);
        animationSetOut2.addAnimation(translateAnimation2Out);
        animationSetOut2.setDuration(300);
        animationSetOut2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                cardviewPlace.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //选择列表的消失
        TranslateAnimation translateAnimation3Out = new TranslateAnimation(0, 0, -cardviewChoose.getMeasuredHeight(), 0);
        animationSetOut3 = new AnimationSet(true);
        animationSetOut3.addAnimation(alphaAnimationIn);
        animationSetOut3.addAnimation(translateAnimation3Out);
        animationSetOut3.setDuration(300);
        animationSetOut3.setFillAfter(true);
    }

    /**
     * 初始化列表
     */
    private void initListView() {
        // Called from beforeTextChanged, so every edit replaces the adapter with an empty one
        // before the new tips arrive.
        List<Tip> tips = new ArrayList<>();
        searchAdapter = new SearchAdapter(ChoosePlaceActivity.this, tips, dPoint);
        lvPlace.setAdapter(searchAdapter);
        lvPlace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                List<Tip> data = searchAdapter.getData();
                // The picked tip's name fills the text that matches placeType, and then the panel
                // closes.
                if (placeType == TO_PLACE) {
                    tvToPlace.setText(data.get(i).getName());
                }else if (placeType == NOW_PLACE) {
                    tvNowPlace.setText(data.get(i).getName());
                }
                closeSelectPlace();
            }
        });
    }

    private InputMethodManager imm;
    private boolean canStart = true;
    /**
     * 关闭软键盘
     *
     * @param windowContext
     *            上下文
     */
    public void hideInputWindow(Activity windowContext) {
        // The argument is only null-checked; the keyboard is hidden using this activity's own
        // decor-view window token.
        if (windowContext == null) {
            return;
        }
        View windowView = this.getWindow().peekDecorView();
        if (windowView != null) {
            IBinder windowToken = windowView.getWindowToken();
            if (windowToken != null) {
                imm.hideSoftInputFromWindow(
                        windowToken, 0);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This runs on every edit of the search box, so the list starts empty each time.
        initListView();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimmed empty text sends no query, which leaves the empty list from beforeTextChanged.
        String newText = s.toString().trim();
        if (!TextUtils.isEmpty(newText)) {
            InputtipsQuery inputquery = new InputtipsQuery(newText, city);
            // Tips are restricted to the city of the last fix.
            inputquery.setCityLimit(true);
            Inputtips inputTips = new Inputtips(ChoosePlaceActivity.this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // Replaces the data of whichever adapter the latest beforeTextChanged installed.
        searchAdapter.setnewData(list);
    }

    /**
     * 数据回调
     */
    @Override
    protected void httpHandlerResultData(Message msg) {
        // The dialog is closed first. A missing "result" entry counts as a network failure and the
        // screen stays open.
        DialogShow.closeDialog();
        JSONObject object = result.get("result");
        if (object == null) {
            Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
        } else {
            // The toast shows "msg", falling back to "vcRes" when "msg" is absent. Then
            // FINISH_ACTIVITY is posted on EventBus and this screen finishes.
            Toast.makeText(this, object.optString("msg", object.optString("vcRes")), Toast.LENGTH_SHORT).show();
            Message message = Message.obtain();
            message.what = FINISH_ACTIVITY;
            EventBus.getDefault().post(message);
            finish();
        }
    }
}
