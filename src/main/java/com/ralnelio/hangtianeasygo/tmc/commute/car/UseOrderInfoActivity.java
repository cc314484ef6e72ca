/*
 * Shows one commute car order: the order number from the intent is sent to the presenter, and the
 * returned UseOrderInfoBean fills the status, fee, driver and address views. It also puts start
 * and end markers and a driving route on an AMap map. While the order is in an active status, two
 * self-reposting runnables on a shared Handler poll the order status every 5 s and the driver's
 * position every 15 s. Each driver update clears the map, searches the route again and redraws the
 * car marker. The user's own position is read once through the map's LocationSource and kept for
 * the recenter button.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.car;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.MvpActivity;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.presenter.LocationPresenter;
import com.ralnelio.hangtianeasygo.tmc.commute.CommuteMainActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.DriverLocalBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.OrderStatusBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.UseOrderInfoBean;
import com.ralnelio.hangtianeasygo.tmc.commute.common.AmapUtils;
import com.ralnelio.hangtianeasygo.tmc.commute.common.DrivingRouteOverlay;
import com.ralnelio.hangtianeasygo.tmc.commute.contrast.UseOrderInfoContrast;
import com.ralnelio.hangtianeasygo.tmc.commute.presenter.UseOrderInfoPresenter;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DialogUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.StringToUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;
import com.ralnelio.hangtianeasygo.tmc.views.MyDialog;
import com.ralnelio.hangtianeasygo.view.rimage.RoundImageView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 用车订单详情界面
 */
public class UseOrderInfoActivity extends MvpActivity implements UseOrderInfoContrast.V, RouteSearch.OnRouteSearchListener, AMap.OnMarkerClickListener,
        AMap.OnMapClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, AMap.OnMapLoadedListener,  LocationSource, AMapLocationListener {
    private static final String TAG = "UseOrderInfoActivity";
    /**
     * Last successful own-location fix, set in onLocationChanged; the recenter button does nothing
     * while it is still null.
     */
    private LatLng mPointLocal;

    @BindView(R.id.title_back)
    ImageView titleBack;

    @BindView(R.id.use_order_info_money_ll)
    LinearLayout useOrderInfoMoneyLl;

    @BindView(R.id.use_order_info_finish_money_tv)
    TextView useOrderInfoFinishMoneyTv;//完成预估费用

    @BindView(R.id.use_order_info_jf_tv)
    TextView useOrderInfoJfTv;
    @BindView(R.id.use_order_info_finish_next_jf_tv)
    TextView useOrderInfoFinishNextJfTv;

    @BindView(R.id.use_order_info_yg_kf_tv)
    TextView useOrderInfoYgKfTv;

    @BindView(R.id.use_order_info_count_money_tv)
    TextView useOrderInfoCountMoneyTv;

    @BindView(R.id.use_order_info_finish_next_rl)
    RelativeLayout useOrderInfoFinishNextRl;
    @BindView(R.id.use_info_finish_next_jf_num_tv)
    TextView useInfoFinishNextJfNumTv;

    @BindView(R.id.use_order_info_money_countview_ll)
    LinearLayout useOrderInfoMoneyCountviewLl;

    @BindView(R.id.use_order_info_countdownView)
    CountdownView useOrderInfoCountdownView;

    @BindView(R.id.use_order_info_status_tv)
    TextView useOrderInfoStatusTv;
    @BindView(R.id.price_cancel_rl)
    RelativeLayout priceCancelRl;

    @BindView(R.id.use_order_info_cancel_order_tv)
    TextView useOrderInfoCancelOrderTv;

    @BindView(R.id.use_order_info_finish_ll)
    LinearLayout useOrderInfoFinishLl;

    @BindView(R.id.use_car_info_price_icon_img)
    ImageView useCarInfoPriceIconImg;
    @BindView(R.id.car_info_price_icon_name_tv)
    TextView carInfoPriceIconNameTv;
    @BindView(R.id.car_info_type_tv)
    TextView carInfoTypeTv;
    @BindView(R.id.car_info_start_address_tv)
    TextView carInfoStartAddressTv;
    @BindView(R.id.car_info_end_address_tv)
    TextView carInfoEndAddressTv;
    @BindView(R.id.use_order_info_map)
    MapView useOrderInfoMap;

    @BindView(R.id.order_info_driver_ll)
    LinearLayout orderInfoDriverLl;

    @BindView(R.id.car_info_return_img)
    ImageView carInfoReturnImg;
    @BindView(R.id.order_info_driver_rvimg)
    RoundImageView orderInfoDriverRvimg;
    @BindView(R.id.order_info_driver_name_tv)
    TextView orderInfoDriverNameTv;
    @BindView(R.id.order_info_driver_plate_tv)
    TextView orderInfoDriverPlateTv;
    @BindView(R.id.order_info_driver_car_type_tv)
    TextView orderInfoDriverCarTypeTv;
    @BindView(R.id.order_info_driver_phone_img)
    ImageView orderInfoDriverPhoneImg;
    @BindView(R.id.use_order_person_info_ll)
    LinearLayout useOrderPersonInfoLl;

    @BindView(R.id.use_order_info_map_local_point_img)
    ImageView useOrderInfoMapLocalPointImg;

    @BindView(R.id.use_order_info_reason_ll)
    LinearLayout useOrderInfoReasonLl;
    @BindView(R.id.use_order_info_reason_tv)
    TextView useOrderInfoReasonTv;

    /**
     * Options for the most recent car marker; replaced on every call to addMarkersToMap.
     */
    private MarkerOptions markerOption;
    private LatLonPoint mStartPoint;//起点，
    private LatLonPoint mEndPoint;//终点

    private RouteSearch mRouteSearch;
    /**
     * Route from the latest successful drive search; only its first path is drawn.
     */
    private DriveRouteResult mDriveRouteResult;

    private UseOrderInfoPresenter<UseOrderInfoContrast.V> presenter;
    private LocationPresenter<UseOrderInfoContrast.V> locationPresenter;

    /**
     * Latest driver-location response; onDriveRouteSearched reads it to draw the car after each
     * route redraw, so it stays null until the first location poll succeeds.
     */
    private DriverLocalBean mDriverLocBean;

    /**
     * Updated both by full order loads in upData and by each status poll; the status runnable
     * stops once this is 6 or 10.
     */
    private int mOrderCarStatus;//订单状态
    private boolean mIsShowCancel;//是否可显示取消

    private UiSettings mSettings;

    private LatLonPoint carPoint;  //司机位置

    /**
     * Replaced only by getOrderInfoSueccess, so status polls do not change it; the driver-location
     * runnable checks its status.
     */
    private UseOrderInfoBean mUseOrderInfoBean;

    private String mOrderno;

    private AMapLocation location;

    private LocationSource.OnLocationChangedListener mListener;


    private AMap mAMap;

    /**
     * Car marker added by addMarkersToMap; mAMap.clear() in the route callback removes it before
     * it is redrawn.
     */
    Marker marker;

    /**
     * 1 shows the back arrow and allows a normal back press; any other value, including the
     * default 0, leaves the page through CommuteMainActivity.
     */
    private int mOrdertype;

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // Builds the list in an instance initializer so both presenter fields are set while the
        // list is created. Only presenter is added; locationPresenter is kept only in its field,
        // together with the locationListener it was given.
        return new ArrayList<Presenter<UseOrderInfoContrast.V>>() {
            {
                // locationListener is a field initializer, so it is already set when this runs.
                presenter = new UseOrderInfoPresenter<>();
                locationPresenter = new LocationPresenter<>(locationListener);
                add(presenter);
            }
        };
    }

    @Override
    protected void getData() {

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must get this lifecycle call before getMap() below is used. useOrderInfoMap
        // is read right after super.onCreate, so the bound view must exist by then.
        useOrderInfoMap.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarView(R.id.top_view).fitsSystemWindows(true).statusBarDarkFont(true).init();

        if (mAMap == null) {
            mAMap = useOrderInfoMap.getMap();
        }
        mSettings = mAMap.getUiSettings();
        mSettings.setRotateGesturesEnabled(false);//禁止地图旋转
        mSettings.setCompassEnabled(false);  //指南针
        mSettings.setScaleControlsEnabled(true);
        mSettings.setZoomControlsEnabled(false); //放大缩小
        mSettings.setZoomGesturesEnabled(true);//控制地图可否通过手势缩放
        mSettings.setMyLocationButtonEnabled(false); //回到定位点
        mSettings.setGestureScaleByMapCenter(true);//设置是否可手势缩放地图，以地图中心点为准。

        mAMap.setOnMapClickListener(this);
        mAMap.setOnMarkerClickListener(this);
        mAMap.setOnInfoWindowClickListener(this);
        mAMap.setInfoWindowAdapter(this);
        mAMap.setOnMapLoadedListener(this);
        // Registering this activity as the LocationSource means that setMyLocationEnabled(true)
        // below will call activate(), which starts the one-shot location client.
        mAMap.setLocationSource(this);
        // Route results come back asynchronously to onDriveRouteSearched on this activity.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);

        //缩放比例
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        mAMap.setMyLocationEnabled(true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_order_info;
    }


    @Override
    protected void initData() {
        // Read here so that initView can pass it to the presenter; every request in this class
        // sends this order number.
        mOrderno = getIntent().getStringExtra("orderno");
        mOrdertype = getIntent().getIntExtra("ordertype",0);
        if (mOrdertype==1){
            titleBack.setVisibility(View.VISIBLE);
        }else{
            titleBack.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initView() {
        super.initView();
        // The result arrives in getOrderInfoSueccess, which starts the whole UI fill and, if the
        // status is active, the polling.
        presenter.getOrderInfo(mOrderno);

    }


    @Override
    public void setLocationData(CityDTO cityDTO) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        useOrderInfoMap.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        useOrderInfoMap.onPause();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        useOrderInfoMap.onSaveInstanceState(outState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        useOrderInfoMap.onDestroy();
        // Removes pending posts of both polling runnables so the Handler does not fire network
        // calls for a destroyed page.
        stopRepeatingTask();
        stopStatus();

        // Also covers the case where deactivate was never called.
        if (mLocationClient != null) {
            //销毁定位客户端，同时销毁本地定位服务。
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * Both pollers post here and the work runs in handleMessage: 200 fetches the driver location
     * and 300 fetches the order status.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 200) {
                requestDriverLocal();
            }
            else if (msg.what==300){
                getOrdernoStatus();
            }
        }
    };

    /**
     * Driver-location polling period in milliseconds.
     */
    private long INTERVAL = 15000; // 15 seconds
    /**
     * Order-status polling period, 5000 ms.
     */
    private long INTERVAL_STATUS = 5000;

    /**
     * Reschedules itself after each run. It checks mUseOrderInfoBean, which changes only on a full
     * order reload. A finished status of 10 therefore stops this loop only after getOrdernoStatus
     * has triggered that reload.
     */
    Runnable carHanderTasek = new Runnable() {
        @Override
        public void run() {
//            检测是否已完成
            if (mUseOrderInfoBean.getShowStatus() == 10) {
                stopRepeatingTask();
            } else {
                // A new Message is created on each tick; sendMessage queues the request instead of
                // running it inside this run().
                Message msg = new Message();
                msg.what = 200;
                mHandler.sendMessage(msg);
                mHandler.postDelayed(carHanderTasek, INTERVAL);
            }
        }
    };

    /**
     * The same reposting pattern, but it stops on the field mOrderCarStatus, which each status
     * poll itself updates. A cancelled (6) or finished (10) result ends the loop on the next tick.
     */
    Runnable orderHanderStatus=new Runnable() {
        @Override
        public void run() {
            if (mOrderCarStatus==10||mOrderCarStatus==6) {
                stopStatus();
            }
            else{
                Message msg = new Message();
                msg.what = 300;
                mHandler.sendMessage(msg);
                mHandler.postDelayed(orderHanderStatus, INTERVAL_STATUS);
            }
        }
    };

    void startStatus() {
        // Calls run() directly, so the first status request is queued at once instead of after 5
        // s.
        orderHanderStatus.run();
    }

    void stopStatus() {
        // removeCallbacks drops every pending post of this runnable, which ends the chain because
        // each run posts the next one.
        mHandler.removeCallbacks(orderHanderStatus);
    }

    void startRepeatingTask() {
        // The first driver-location request is queued at once and later ones every 15 s.
        carHanderTasek.run();
    }

    void stopRepeatingTask() {
        mHandler.removeCallbacks(carHanderTasek);
    }


    /**
     * Kept across calls; if a later response does not return code 200, the previous reason is
     * shown again.
     */
    private String describle;
    /**
     * @param status 订单状态
     * */
    public void getDescrible(String status) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "taxi");
        map.put("status", status);
        map.put("orderno", mOrderno);
        map.put("yewuStatus", "zc");
        RetrofitUtil.getMsg(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean response, @NonNull int code, String message, Object data) {
                if (code == 200) {
                    Gson gson = new Gson();
                    // The response data is parsed as a single JSON string value.
                    describle = gson.fromJson(response.getData(), String.class);
                }
                if (TextUtils.isEmpty(describle)) {
                    useOrderInfoReasonLl.setVisibility(View.GONE);
                } else {
                    useOrderInfoReasonTv.setText("取消原因: " + describle);
                    useOrderInfoReasonLl.setVisibility(View.VISIBLE);
                }

                // Returns true on success; onFailed returns false after hiding the reason row.
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                useOrderInfoReasonLl.setVisibility(View.GONE);
                return false;
            }
        });
    }

    private void setLocalPic() {
        // Replaces the default my-location marker. setLocalPic runs each time a route is drawn,
        // because the map is cleared first.
        MyLocationStyle myLocation = new MyLocationStyle();
        myLocation.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_local_point));
        myLocation.strokeColor(ContextCompat.getColor(this, R.color.travel_colors_blue_47));// 设置圆形的边框颜色
        // 设置圆形的填充颜色
        myLocation.radiusFillColor(Color.argb(10, 0, 0, 180));
        mAMap.setMyLocationStyle(myLocation);
    }

    private void changeCamera(CameraUpdate update) {
        mAMap.moveCamera(update);

    }

    @Override
    public void onBackPressed() {
        // With blankj's finishToActivity and false, CommuteMainActivity itself is kept while the
        // activities above it are closed.
        if (mOrdertype==1){
            super.onBackPressed();
        }else{
            ActivityUtils.finishToActivity(CommuteMainActivity.class, false);
        }

    }

    @OnClick({R.id.car_info_return_img, R.id.use_order_info_cancel_order_tv, R.id.order_info_driver_phone_img,
            R.id.title_back,R.id.use_order_info_map_local_point_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.car_info_return_img:
                ActivityUtils.finishToActivity(CommuteMainActivity.class, false);
                break;
            case R.id.use_order_info_map_local_point_img:
                // Recentering works only after one successful location fix.
                if (mPointLocal != null) {
                    changeCamera(CameraUpdateFactory.newLatLng(mPointLocal));
                }
                break;
            case R.id.use_order_info_cancel_order_tv:  //撤单
                Map<String, Object> map = new HashMap<>();
                map.put("orderno", mOrderno);
                // Opens the cancel-reason page with the order number. This page learns the new
                // state only through its polls or a later reload.
                UiManager.switcher(context, map, CancelUseReasonActivity.class);//撤单
                break;
            case R.id.order_info_driver_phone_img:
                // mUseOrderInfoBean is only set after the first order load, so this needs that
                // load to have finished before the phone icon is tapped.
                if (!StringUtils.isEmpty(mUseOrderInfoBean.getDriverMobile())) {
                    DialogUtil.showDialog(context, "提示", "取消", "拨打", mUseOrderInfoBean.getDriverMobile(), new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            // Dialing happens only on the right button; the left button just
                            // closes the dialog.
                            AppUtils.callPhone(context, mUseOrderInfoBean.getDriverMobile());
                        }
                    });
                }
                break;
            case R.id.title_back:  //返回
                finish();
                break;
        }
    }

    @Override
    public void getOrderInfoSueccess(UseOrderInfoBean useOrderInfoBean) {
        // The bean must be stored before upData, because upData reads fee fields from
        // mUseOrderInfoBean rather than from its parameter.
        mUseOrderInfoBean = useOrderInfoBean;
        upData(useOrderInfoBean);
        // The status is sent as its decimal text, for example 6 becomes "6".
        getDescrible("" + useOrderInfoBean.getShowStatus());
    }

    private void requestDriverLocal() {
        Map map = new HashMap();
        // The user id and company id are sent as strings taken from the app-wide commute user
        // info.
        map.put("loginuserid", String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getId()));
        map.put("cid", String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getCompanyid()));
        map.put("orderNo", mOrderno);

        RetrofitUtil.getDriverLocation(context, AppUtils.getJson(map), DriverLocalBean.class, new RetrofitUtil.OnResultResponse() {
            @Override
            public boolean onSuccess(Result response, int code, String message, Object data) {
                if (code == 200) {
                    // data is already deserialized as DriverLocalBean because that class is passed
                    // to getDriverLocation.
                    mDriverLocBean = (DriverLocalBean) data;
                    if (mDriverLocBean != null) {
                        // Redrawing goes through the full marker and route path; the car marker
                        // itself is drawn only in onDriveRouteSearched, after the route search
                        // returns.
                        setfromandtoMarker();
                    }
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }

    /**
     * Puts the car icon at the driver's latitude and longitude. The previous car marker has
     * already been removed by mAMap.clear() in the route callback, so only one car marker is on
     * the map.
     */
    private void addMarkersToMap(DriverLocalBean.DriverLocBean driverLoc) {
        LatLng latLng = new LatLng(driverLoc.getLatitude(), driverLoc.getLongitude());
        markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.
                        fromResource(R.mipmap.icon_car))
                .position(latLng).draggable(true);

        marker = mAMap.addMarker(markerOption);

        Log.d(TAG, "ffsf");


    }

    /**
     * Everything depends on the route being present; if getRoute() is null, no view, polling or
     * map state changes.
     */
    private void upData(UseOrderInfoBean UseOrderInfoBean) {
        UseOrderInfoBean.RouteBean routeBean = UseOrderInfoBean.getRoute();
        if (routeBean != null) {
            mOrderCarStatus = UseOrderInfoBean.getShowStatus();
            setOrderSatus(UseOrderInfoBean.getShowStatus());

            mIsShowCancel = UseOrderInfoBean.isShowCancel();
            useOrderInfoCancelOrderTv.setVisibility(mIsShowCancel ? View.VISIBLE : View.GONE);
            // 已派单、已出发、已到达、服务中时轮询订单状态与司机位置
            if (UseOrderInfoBean.getShowStatus() == 2 || UseOrderInfoBean.getShowStatus()==5 || UseOrderInfoBean.getShowStatus() == 7||UseOrderInfoBean.getShowStatus()==8) {
                stopStatus();
                stopRepeatingTask();
                startStatus();
                startRepeatingTask();
            }
            // Cancelled (6), finished (10) and status 3 hide the call-driver button. No branch
            // here makes it visible again.
            if (UseOrderInfoBean.getShowStatus() == 6 || UseOrderInfoBean.getShowStatus() == 10 || UseOrderInfoBean.getShowStatus() == 3) {
                orderInfoDriverPhoneImg.setVisibility(View.GONE);
            }
            if (UseOrderInfoBean.getChannel() != null) {
                String gettype = UseOrderInfoBean.getChannel();
                // A channel outside DD, SQ and SZ leaves the icon as it was.
                if (gettype.equals("DD")) {
                    useCarInfoPriceIconImg.setImageResource(R.mipmap.icon_commute_dd);
                } else if (gettype.equals("SQ")) {
                    useCarInfoPriceIconImg.setImageResource(R.mipmap.icon_commute_sq);
                } else if (gettype.equals("SZ")) {
                    useCarInfoPriceIconImg.setImageResource(R.mipmap.icon_commute_sz);
                }
            }

            // Finished orders switch from the estimate row to the finished-fee block and hide the
            // recenter button.
            if (mOrderCarStatus == 10) {
                useOrderInfoFinishLl.setVisibility(View.VISIBLE);
                useOrderInfoMoneyLl.setVisibility(View.GONE);
                useOrderInfoFinishMoneyTv.setText(mUseOrderInfoBean.getPrice() + "");
                useOrderInfoJfTv.setText(mUseOrderInfoBean.getCarUseScorePrice() + "");
                useOrderInfoFinishNextRl.setVisibility(mUseOrderInfoBean.isNextMonthShow() ? View.VISIBLE : View.GONE);
                useInfoFinishNextJfNumTv.setText(mUseOrderInfoBean.getNextMonthScorePrice() + "");
                useOrderInfoMapLocalPointImg.setVisibility(View.GONE);
            } else {
                useOrderInfoFinishLl.setVisibility(View.GONE);
                useOrderInfoMoneyLl.setVisibility(View.VISIBLE);
            }
            //  6 已取消   10 已完成
            if (mOrderCarStatus == 6) {
                useOrderInfoYgKfTv.setText("本次取消扣费¥");
                if (mUseOrderInfoBean.getPrice()==0.0){
                    useOrderInfoMoneyLl.setVisibility(View.GONE);
                }
            } else {
                useOrderInfoYgKfTv.setText("预估¥");
                useOrderInfoMoneyLl.setVisibility(View.VISIBLE);
                if (mOrderCarStatus==10){
                    useOrderInfoMoneyLl.setVisibility(View.GONE);
                }
            }

            carInfoPriceIconNameTv.setText(UseOrderInfoBean.getChannelName());
            carInfoTypeTv.setText(UseOrderInfoBean.getCarTypeName());
            carInfoStartAddressTv.setText(UseOrderInfoBean.getSetPlace());
            carInfoEndAddressTv.setText(UseOrderInfoBean.getArrivePlace());
            useOrderInfoCountMoneyTv.setText(mUseOrderInfoBean.getPrice() + "");

            if (StringUtils.isEmpty(UseOrderInfoBean.getDriverName())) {
                orderInfoDriverLl.setVisibility(View.GONE);
            } else {
                orderInfoDriverLl.setVisibility(View.VISIBLE);
                orderInfoDriverNameTv.setText(UseOrderInfoBean.getDriverName());
                orderInfoDriverPlateTv.setText(UseOrderInfoBean.getCarnum());
                orderInfoDriverCarTypeTv.setText(UseOrderInfoBean.getCarType() + "·" + UseOrderInfoBean.getCarColor());

            }
            setCountData(UseOrderInfoBean);
            // A null coordinate string is passed to StringToUtils as "" so the call never gets
            // null.
            mStartPoint = new LatLonPoint(StringToUtils.stringToDouble(routeBean.getSlat() != null ? routeBean.getSlat() : ""), StringToUtils.stringToDouble(routeBean.getSlng() != null ? routeBean.getSlng() : ""));
            mEndPoint = new LatLonPoint(StringToUtils.stringToDouble(routeBean.getElat() != null ? routeBean.getElat() : ""), StringToUtils.stringToDouble(routeBean.getElng() != null ? routeBean.getElng() : ""));
            // Reached on every full reload, so each reload redraws markers and searches the route
            // again.
            setfromandtoMarker();
        }

    }

    /**
     * 根据订单状态显示状态文字
     *
     * @param mOrderCarStatus
     */
    private void setOrderSatus(int mOrderCarStatus) {
        // The parameter shadows the field of the same name. Any value outside 1 to 9, including
        // 10, shows the finished text.
        if (mOrderCarStatus == 1) {
            useOrderInfoStatusTv.setText("审批中");
        } else if (mOrderCarStatus == 2) {
            useOrderInfoStatusTv.setText("已派单");
        } else if (mOrderCarStatus == 3) {
            useOrderInfoStatusTv.setText("派单中....");
        } else if (mOrderCarStatus == 4) {
            useOrderInfoStatusTv.setText("待预约");
        } else if (mOrderCarStatus == 5) {
            useOrderInfoStatusTv.setText("已出发");
        } else if (mOrderCarStatus == 6) {
            useOrderInfoStatusTv.setText("已取消");
        } else if (mOrderCarStatus == 7) {
            useOrderInfoStatusTv.setText("已到达");

        } else if (mOrderCarStatus == 8) {
            useOrderInfoStatusTv.setText("服务中");

        } else if (mOrderCarStatus == 9) {
            useOrderInfoStatusTv.setText("待结算");

        } else {
            useOrderInfoStatusTv.setText("已完成");

        }
    }

    private void setCountData(UseOrderInfoBean useOrderInfoBean) {
        // Stops any running countdown first, so a reload never leaves an old timer ticking
        // alongside the new one.
        useOrderInfoCountdownView.stop();

        // A countdown of 0 hides the countdown row. The other branch does not set the row visible
        // again.
        if (useOrderInfoBean.getCountDown() == 0) {
            useOrderInfoMoneyCountviewLl.setVisibility(View.GONE);
        } else {
            useOrderInfoCountdownView.start(useOrderInfoBean.getCountDown());
            //设置循环回调计时监听，
            useOrderInfoCountdownView.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
                @Override
                public void onInterval(CountdownView cv, long remainTime) {

                    getDatasByOrderno();
                }
            });
            useOrderInfoCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    // When the countdown runs out, the order is reloaded so that the status shown
                    // after the timer is current.
                    presenter.getOrderInfo(mOrderno);
                }
            });
        }

    }

    /**
     * Uses the countdown endpoint without a result class, and only its response code is used: 200
     * triggers a full order reload.
     */
    private void getDatasByOrderno() {
        Map map = new HashMap<String, Object>();
        map.put("orderno", mOrderno);
        // If there is no commute user info, loginuserid is sent as the empty string.
        map.put("loginuserid", String.valueOf(MobileBussinessApplication.commutingUserInfoBean != null ? MobileBussinessApplication.commutingUserInfoBean.getId() : ""));
        RetrofitUtil.getCountDownInfo(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResultResponse() {

            @Override
            public boolean onSuccess(Result response, int code, String message, Object data) {
                if (code == 200) {
                    presenter.getOrderInfo(mOrderno);
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }

    /**
     * Uses the same endpoint as getDatasByOrderno but parses an OrderStatusBean. It updates only
     * the status text and the cancel button, not the full page.
     */
    private void getOrdernoStatus() {
        Map map = new HashMap<String, Object>();
        map.put("orderno", mOrderno);
        map.put("loginuserid", String.valueOf(MobileBussinessApplication.commutingUserInfoBean != null ? MobileBussinessApplication.commutingUserInfoBean.getId() : ""));

        RetrofitUtil.getCountDownInfo(context, AppUtils.getJson(map), OrderStatusBean.class, new RetrofitUtil.OnResultResponse() {
            @Override
            public boolean onSuccess(Result response, int code, String message, Object data) {
                OrderStatusBean mOrderStatusBean = (OrderStatusBean) data;
                // This write is what lets orderHanderStatus stop itself on 6 or 10.
                mOrderCarStatus = mOrderStatusBean.getShowStatus();
                setOrderSatus(mOrderCarStatus);
                mIsShowCancel = mOrderStatusBean.isShowCancel();
                useOrderInfoCancelOrderTv.setVisibility(mIsShowCancel ? View.VISIBLE : View.GONE);
                // A finished order needs the full reload to show the finished-fee block and the
                // score fields that this lighter response does not carry.
                if (mOrderCarStatus==10){
                    presenter.getOrderInfo(mOrderno);
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }

    @Override
    public void getPermission() {
        //检查权限
        int permissionCheckFine = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // Without fine location, the app either explains once or asks the system; with it,
        // locationPresenter starts locating.
        if (permissionCheckFine != PackageManager.PERMISSION_GRANTED) {
            //请求权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // The flag is cleared once the dialog has been shown, so the rationale dialog
                // appears at most once per activity instance.
                if (isShowPermissions) {
                    new AlertDialog.Builder(this).setMessage("请检测到您未开启定位功能，开启定位可以有更好的体验").setPositiveButton("现在开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 打开本应用的系统设置详情页
                            Intent intent = new Intent();
                            // Opens this app's page in system settings, because the permission
                            // must then be granted by hand.
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    }).setNegativeButton("暂不开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (!locationPresenter.isUserSelect) {
                                showNoLocation();
                            }
                        }
                    }).setCancelable(false).create().show();
                    isShowPermissions = false;
                }
            } else {
                // The answer arrives in onRequestPermissionsResult with this request code.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        PERMISSION_REQUESTCODE_LOCATION);
            }
        } else {
            locationPresenter.isUserSelect = false;
            locationPresenter.startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUESTCODE_LOCATION: {
                // An empty grantResults array, which the system may return when the request is
                // interrupted, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locationPresenter.isUserSelect = false;
                    locationPresenter.startLocation();
                } else {
                    Toast.makeText(this, "定位权限被拒绝", Toast.LENGTH_SHORT).show();
                    if (!locationPresenter.isUserSelect) {
                        showSuccess();
                    }
                }
                break;
            }
        }
    }

    private boolean isShowPermissions = true;
    private static final int PERMISSION_REQUESTCODE_LOCATION = 1;


    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The map keeps this listener and draws the blue my-location dot from what is passed to
        // it.
        mListener = onLocationChangedListener;
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }


    @Override
    public void deactivate() {
        // Clearing the listener makes later callbacks show the failure toast instead of updating
        // the map.
        mListener = null;
        if (mLocationClient != null) {
            //销毁定位客户端，同时销毁本地定位服务。
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }


    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        location = aMapLocation;
        // The toast appears when the map listener is gone or the location is null. A non-null
        // location with a nonzero error code is ignored without any message.
        if (mListener != null && location != null) {
            if (location != null
                    && location.getErrorCode() == 0) {
                mListener.onLocationChanged(location);
                Log.d(TAG, "onLocationChanged: " + aMapLocation.getAddress());
                LatLng mCurrentLatLng = new LatLng(location.getLatitude(),
                        location.getLongitude());
                // Saved for the recenter button in onViewClicked.
                mPointLocal = new LatLng(location.getLatitude(),
                        location.getLongitude());
                mLocationClient.stopLocation();
            }
        } else {
            Utils.toast("定位失败");
        }
    }

    double defaultLongitude = 121.51935;
    double defaultLatitude = 38.85823;
    //***********************定位监听************************
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (locationPresenter.isHaveLocation) {
                System.out.println(" 已有定位信息 " + aMapLocation);
            }

        }
    };

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null from both adapter methods lets AMap use its default info window.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        // Toggles the info window on each tap of the same marker.
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        return false;
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // Clears every overlay, including the start and end markers just added by
        // setfromandtoMarker and the old car marker, before anything is drawn again.
        mAMap.clear();
        if (errorCode == AMapException.CODE_AMAP_SUCCESS && driveRouteResult != null &&
                driveRouteResult.getPaths() != null &&
                driveRouteResult.getPaths().size() > 0) {
            mDriveRouteResult = driveRouteResult;
            // Only the first of the returned paths is drawn.
            final DrivePath drivePath = mDriveRouteResult.getPaths()
                    .get(0);
            if (drivePath == null) {
                return;
            }
            DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                    this, mAMap, drivePath,
                    mDriveRouteResult.getStartPos(),
                    mDriveRouteResult.getTargetPos(), null);

            // Intermediate node icons and congestion colouring are both switched off, so a plain
            // single-colour line is drawn.
            drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
            drivingRouteOverlay.setIsColorfulline(false);//是否用颜色展示交通拥堵情况
            setLocalPic();
            // Removing before adding makes sure this overlay is drawn only once, even if addToMap
            // has already run.
            drivingRouteOverlay.removeFromMap();
            drivingRouteOverlay.addToMap();
            // Moves the camera to fit the route; this replaces the zoom level of 17 set in
            // onCreate.
            drivingRouteOverlay.zoomToSpan();

            // The car is redrawn only after a location poll has succeeded; before that only the
            // route is shown.
            if (mDriverLocBean != null) {
                addMarkersToMap(mDriverLocBean.getDriverLoc());
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    private void setfromandtoMarker() {
        // The markers are added only when both points are set, but the route search below runs in
        // every case.
        if (mStartPoint != null && mEndPoint != null) {
            //地图添加起点 终点 Marker
            mAMap.addMarker(new MarkerOptions()
                    .position(AmapUtils.convertToLatLng(mStartPoint))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_commute_start)));

            mAMap.addMarker(new MarkerOptions()
                    .position(AmapUtils.convertToLatLng(mEndPoint))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_commute_end)));
        }
        searchRouteResult(0);
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType) {
        // Drive search from mStartPoint to mEndPoint; routeType is passed as the drive mode, and
        // every caller here passes 0.
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        final RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, routeType, null,
                null, "");
        // Asynchronous: the result and error code arrive in onDriveRouteSearched on this activity.
        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }
}
