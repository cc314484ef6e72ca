/*
 * Shows the details of one car-hailing order and draws its trip on an AMap map. The order number
 * and channel come from the launching intent and go into every server request. The detail fetch
 * fills the views, places start and end markers, starts an async driving-route search and then
 * requests a status message. Swipe-to-refresh, the countdown's ticks and end, and a successful
 * cancel result all rerun that same fetch. The MapView gets each activity lifecycle call, and when
 * the map turns on its location layer a one-shot location client reports the device position.
 */
package com.ralnelio.hangtianeasygo.tmc.car;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.car.adapter.CarApproveAdapter;
import com.ralnelio.hangtianeasygo.tmc.car.adapter.CarPsgAdapter;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CarOrderDetailBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TaxiOrderRoute;
import com.ralnelio.hangtianeasygo.tmc.commute.common.AmapUtils;
import com.ralnelio.hangtianeasygo.tmc.commute.common.DrivingRouteOverlay;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.OnMultiTypeListener;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DialogUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.LogFactory;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.SpanUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.StringToUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;
import com.ralnelio.hangtianeasygo.tmc.views.ItemView;
import com.ralnelio.hangtianeasygo.tmc.views.MyDialog;
import com.ralnelio.hangtianeasygo.tmc.views.MyListView;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;
import com.google.gson.Gson;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class CarOrderDetailActivity extends BaseActivity implements View.OnClickListener, RouteSearch.OnRouteSearchListener,
    AMap.OnMarkerClickListener, AMap.OnMapClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, AMap.OnMapLoadedListener,
    LocationSource, AMapLocationListener {


	/*
	 * 订单取消
	 */
    private static final int CAR_ORDER_CANCLE = 1;
    private static final String TAG = "";


    private TitleView titleView;

    private TextView tvOrderState;
    private TextView tvRefresh;

    private TextView tvDescrible;
    private TextView tvCarNumber;

    private TextView tvCarName;
    private TextView tvCarPersion;
    private TextView tvCarPersionTel;
    private MyListView psgListView;

    private ItemView itemApplyNo;
    private ItemView itemCost;
    private ItemView itemProject;
    private ItemView itemReason;
    private ItemView itemWbDesc;
    private ItemView itemWbReason;


    private MyListView approveListView;

    private LinearLayout llApproveLayout;

    private TextView tvLinkMan;
    private TextView tvLinkTel;

    private TextView tvPriceDesc;
    private TextView tvPrices;

    private TextView btnUpdate;
    private TextView btnCancle;

    private LinearLayout llBottomPrice;

    /**
     * Detail from the last successful fetch. On a failed or non-200 fetch it keeps its old value,
     * and getDescrible reads its show status, so it must be set before that request is built.
     */
    private CarOrderDetailBean detailBean;
    private CarPsgAdapter psgAdapter;
    private CarApproveAdapter approveAdapter;

    /**
     * Sent as "orderno" in every request and shown as the title; it stays null when the intent has
     * no "orderNo" extra.
     */
    private String orderNo;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Read from the intent only to be passed on to the cancel screen.
     */
    private String mChannel;

    @BindView(R.id.ll_car_info)
    LinearLayout llCarInfo;

    @BindView(R.id.use_order_info_map)
    MapView useOrderInfoMap;
    /**
     * Holds the last message text between calls. It is only overwritten on a 200 reply, so after a
     * later non-200 reply the previous text stays on screen.
     */
    private String describle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.car_order_detail)
    LinearLayout carOrderDetail;
    @BindView(R.id.arravDateTv)
    TextView arravDateTv;
    @BindView(R.id.startWhereTv)
    TextView startWhereTv;
    @BindView(R.id.endWhereTv)
    TextView endWhereTv;
    @BindView(R.id.carTypeNameTv)
    TextView carTypeNameTv;
    @BindView(R.id.show_msg_tv)
    TextView showMsgTv;
    /**
     * Drives the repeated polling set up in updateViews.
     */
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    @BindView(R.id.show_msg_layout)
    LinearLayout showMsgLayout;
    @BindView(R.id.car_order_detail_applyNo)
    ItemView carOrderDetailApplyNo;
    @BindView(R.id.car_order_detail_approve_info)
    LinearLayout carOrderDetailApproveInfo;
    @BindView(R.id.car_order_detail_approve_lv)
    MyListView carOrderDetailApproveLv;
    @BindView(R.id.car_order_detail_button1)
    TextView carOrderDetailButton1;
    @BindView(R.id.car_order_detail_button2)
    TextView carOrderDetailButton2;
    @BindView(R.id.car_order_detail_click_pricedetail)
    LinearLayout carOrderDetailClickPricedetail;
    @BindView(R.id.car_order_detail_contact)
    TextView carOrderDetailContact;
    @BindView(R.id.car_order_detail_costCenter)
    ItemView carOrderDetailCostCenter;
    @BindView(R.id.car_order_detail_describle)
    TextView carOrderDetailDescrible;
    @BindView(R.id.car_order_detail_item_approveStatus)
    LinearLayout carOrderDetailItemApproveStatus;
    @BindView(R.id.car_order_detail_name)
    TextView carOrderDetailName;
    @BindView(R.id.car_order_detail_notice)
    TextView carOrderDetailNotice;
    @BindView(R.id.car_order_detail_num)
    TextView carOrderDetailNum;
    @BindView(R.id.car_order_detail_persion)
    TextView carOrderDetailPersion;
    @BindView(R.id.car_order_detail_phone)
    TextView carOrderDetailPhone;
    @BindView(R.id.car_order_detail_price_desc)
    TextView carOrderDetailPriceDesc;
    @BindView(R.id.car_order_detail_priceall)
    TextView carOrderDetailPriceall;
    @BindView(R.id.car_order_detail_project)
    ItemView carOrderDetailProject;
    @BindView(R.id.car_order_detail_psg_lv)
    MyListView carOrderDetailPsgLv;
    @BindView(R.id.car_order_detail_reason)
    ItemView carOrderDetailReason;
    @BindView(R.id.car_order_detail_refreshLayout)
    SwipeRefreshLayout carOrderDetailRefreshLayout;
    @BindView(R.id.car_order_detail_tel)
    TextView carOrderDetailTel;
    @BindView(R.id.car_order_detail_ticket_status)
    TextView carOrderDetailTicketStatus;
    @BindView(R.id.car_order_detail_title)
    TitleView carOrderDetailTitle;
    @BindView(R.id.car_order_detail_weiItem)
    ItemView carOrderDetailWeiItem;
    @BindView(R.id.car_order_detail_weiReason)
    ItemView carOrderDetailWeiReason;

    @Override
    public void onMapLoaded() {
    }


    @Override
    public View getInfoWindow(Marker marker) {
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


    /**
     * A back key press opens the order list and finishes this screen. super.onKeyDown is never
     * called, and false is returned for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            //监测到按下返回键时,执行如下代码...
            backGoto();
        }
        return false;
    }

    /**
     * Shared by the back key and the title's click listener, so both leave the same way.
     */
    private void backGoto() {
        Utils.startAct(CarOrderListActivity.class);
        finish();
    }


    /**
     * Taken from the MapView in onCreate; every marker and route overlay is drawn on it.
     */
    private AMap mAMap;
    private UiSettings mSettings;
    private RouteSearch mRouteSearch;
    /**
     * Keeps the last route result that had at least one path.
     */
    private DriveRouteResult mDriveRouteResult;
    /**
     * Null until a detail with a route arrives; updateViews sets both points together from the
     * route's coordinate strings.
     */
    private LatLonPoint mStartPoint;//起点，
    private LatLonPoint mEndPoint;//终点，


    /**
     * useOrderInfoMap is read right after super.onCreate, so it must be bound by then. The MapView
     * must receive onCreate with the saved state before getMap is called.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        useOrderInfoMap.onCreate(savedInstanceState);// 此方法必须重写
        // Fetches the map only when none is held yet.
        if (mAMap == null) {
            mAMap = useOrderInfoMap.getMap();
        }
        //地图交互设置
        mSettings = mAMap.getUiSettings();
        // Turns off rotation, compass, zoom buttons and the my-location button, and keeps the
        // scale bar and pinch zoom. Pinch zoom is centred on the map centre instead of the
        // fingers.
        mSettings.setRotateGesturesEnabled(false);
        mSettings.setCompassEnabled(false);
        mSettings.setScaleControlsEnabled(true);
        mSettings.setZoomControlsEnabled(false);
        mSettings.setZoomGesturesEnabled(true);
        mSettings.setMyLocationButtonEnabled(false);
        mSettings.setGestureScaleByMapCenter(true);
        mAMap.setOnMapClickListener(this);
        mAMap.setOnMarkerClickListener(this);
        mAMap.setOnInfoWindowClickListener(this);
        mAMap.setInfoWindowAdapter(this);
        mAMap.setOnMapLoadedListener(this);
        // 设置定位监听
        mAMap.setLocationSource(this);

        // Async searches on this object report back to onDriveRouteSearched in this activity.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);

        // Start zoom until a route is drawn; zoomToSpan then changes it to fit the route.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(18));


    }

    /**
     * Created again each time activate runs, and stopped after the first good fix.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;


    /**
     * Map callback handed over in activate; onLocationChanged passes good fixes to it so the map
     * can show the position.
     */
    private OnLocationChangedListener mListener;


    /**
     * Extra keys are case-sensitive: this screen reads "orderNo", but it passes "orderno" on to
     * the cancel screen.
     */
    @Override
    protected void initData() {

        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");
        mChannel = intent.getStringExtra("channel");
        LogFactory.e("CarOrderDetail --------------》》》" + orderNo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_order_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        titleView = findViewById(R.id.car_order_detail_title);

        tvOrderState = findViewById(R.id.car_order_detail_ticket_status);
        tvRefresh = findViewById(R.id.tv_des);
        tvDescrible = findViewById(R.id.car_order_detail_describle);
        tvCarNumber = findViewById(R.id.car_order_detail_num);
        tvCarName = findViewById(R.id.car_order_detail_name);
        tvCarPersion = findViewById(R.id.car_order_detail_persion);
        tvCarPersionTel = findViewById(R.id.car_order_detail_phone);
        psgListView = findViewById(R.id.car_order_detail_psg_lv);

        itemApplyNo = findViewById(R.id.car_order_detail_applyNo);
        itemCost = findViewById(R.id.car_order_detail_costCenter);
        itemProject = findViewById(R.id.car_order_detail_project);
        itemReason = findViewById(R.id.car_order_detail_reason);
        itemWbDesc = findViewById(R.id.car_order_detail_weiItem);
        itemWbReason = findViewById(R.id.car_order_detail_weiReason);

        llApproveLayout = findViewById(R.id.car_order_detail_item_approveStatus);
        approveListView = findViewById(R.id.car_order_detail_approve_lv);

        tvLinkMan = findViewById(R.id.car_order_detail_contact);
        tvLinkTel = findViewById(R.id.car_order_detail_tel);

        tvPriceDesc = findViewById(R.id.car_order_detail_price_desc);
        tvPrices = findViewById(R.id.car_order_detail_priceall);

        btnUpdate = findViewById(R.id.car_order_detail_button1);
        btnCancle = findViewById(R.id.car_order_detail_button2);


        llBottomPrice = findViewById(R.id.car_order_detail_click_pricedetail);


        swipeRefreshLayout = findViewById(R.id.car_order_detail_refreshLayout);
    }

    @Override
    protected void setViews() {
        // Formatting a null orderNo with "%s" shows the text "null" as the title.
        titleView.setTitle(String.format("%s", orderNo));


        swipeRefreshLayout.setColorSchemeResources(R.color.appTheme1);
        // A pull reloads the whole detail; the spinner is stopped in both callbacks of
        // getOrderDetailDatas.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOrderDetailDatas();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The MapView has to receive each activity lifecycle call (resume, pause, save, destroy),
        // otherwise it keeps rendering or leaks its resources.
        useOrderInfoMap.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();

        useOrderInfoMap.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map writes its state into the same bundle that onCreate later passes back to
        // useOrderInfoMap.onCreate.
        useOrderInfoMap.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        useOrderInfoMap.onDestroy();
    }


    @Override
    protected void initListener() {
        // Clicking the title goes back the same way as the back key.
        titleView.setTitleClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                backGoto();
            }
        });

        btnUpdate.setOnClickListener(this);
        btnCancle.setOnClickListener(this);

        llBottomPrice.setOnClickListener(this);
    }

    /**
     * Button1 re-submits the order only when an order number is present. Button2 opens the
     * cancel-reason screen; its result is handled in onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_order_detail_button1://再次预约
                if (!TextUtils.isEmpty(orderNo)) {
                    submitYuYue();
                }

                break;

            case R.id.car_order_detail_button2://取消订单
                Intent intent = new Intent(this, WbReasonActivity.class);
                intent.putExtra("orderno", orderNo);
                intent.putExtra("frompage", "order");
                intent.putExtra("channel", mChannel);
                startActivityForResult(intent, CAR_ORDER_CANCLE);
                break;

            default:
                break;
        }
    }

    /**
     * 再次预约
     */
    private void submitYuYue() {


        // Posts the order number. On a 200 reply it shows the server message and asks the base
        // activity to refresh this order; failures are ignored.
        Map<String, String> map = new HashMap<>();
        map.put("orderno", orderNo);
        RetrofitUtil.getCarOrderYuYue(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean data, @NonNull int status, String message, Object jsonInnerData) {
                if (status == 200) {
                    ToastUtils.showTextToast(message);
                    ((BaseActivity) CarOrderDetailActivity.this.context).freshOrderDetail(orderNo);

                }

                return false;
            }

            @Override
            public boolean onFailed(Throwable throwable) {

                return false;
            }
        });

    }

    /**
     * First load of the screen, using the same request as a swipe refresh.
     */
    @Override
    protected void getData() {
        getOrderDetailDatas();
    }

    /**
     * Reused by refresh, the countdown's end, wait-info polling and a successful cancel. On a 200
     * reply with a body it redraws the views first, then requests the message, which needs
     * detailBean. The spinner is stopped whatever the outcome, including non-200 replies. This
     * body is built with getJson2, while the other requests use getJson.
     */
    private void getOrderDetailDatas() {

        Map<String, String> map = new HashMap<>();
        map.put("orderno", orderNo);

        RetrofitUtil.getCarOrderDetail(context, AppUtils.getJson2(map), CarOrderDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean data, @NonNull int status, String message, Object jsonInnerData) {
                if (status == 200) {
                    // The parsed body arrives as jsonInnerData because CarOrderDetailBean.class
                    // was passed to the request.
                    detailBean = (CarOrderDetailBean) jsonInnerData;
                    if (detailBean != null) {
                        updateViews(detailBean);
                        getDescrible();
                    }
                }
                swipeRefreshLayout.setRefreshing(false);
                return false;
            }

            @Override
            public boolean onFailed(Throwable throwable) {
                swipeRefreshLayout.setRefreshing(false);
                return false;
            }
        });
    }

    /**
     * Rebuilds every section from one detail. Any running countdown is stopped first, so a reply
     * with a countdown of 0 leaves none running.
     */
    private void updateViews(CarOrderDetailBean detailBean) {
        countdownView.stop();
        // A null showMsg flag hides the message block just like false.
        showMsgLayout.setVisibility(detailBean.getShowMsg() != null && detailBean.getShowMsg() ? View.VISIBLE : View.GONE);
        if (detailBean.getCountDown() == 0) {
            countdownView.setVisibility(View.GONE);
        } else {
            countdownView.start(detailBean.getCountDown());
            // Each second of the countdown triggers a wait-info request. A 200 reply there
            // refetches the detail, which lands back here and restarts the countdown with the
            // server's new value. For example, one tick with 200 replies costs three requests:
            // wait info, detail and message.
            countdownView.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
                @Override
                public void onInterval(CountdownView cv, long remainTime) {//每秒查询一次等待信息
                    getDatasByOrderno();
                }
            });
            // When the countdown runs out the detail is reloaded once more.
            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    getOrderDetailDatas();
                }
            });
        }
        setCardInfo(detailBean);
        tvOrderState.setText(detailBean.getStatusDes());

        // The car block is hidden only when plate, car type, driver name and driver mobile are all
        // empty; any one of them shows it.
        if (TextUtils.isEmpty(detailBean.getCarnum()) && TextUtils.isEmpty(detailBean.getCarType())
            && TextUtils.isEmpty(detailBean.getDriverName()) && TextUtils.isEmpty(detailBean.getDriverMobile())) {
            llCarInfo.setVisibility(View.GONE);
        } else {
            llCarInfo.setVisibility(View.VISIBLE);
            tvCarNumber.setText(detailBean.getCarnum());
            // Type and colour are joined with a middle dot; a null colour prints as "null".
            tvCarName.setText(detailBean.getCarType() + "·" + detailBean.getCarColor());
            tvCarPersion.setText(detailBean.getDriverName());
            carOrderDetailPhone.setText(detailBean.getDriverMobile());
            // The dialog shows the first passenger's mobile, read when the phone is tapped, so the
            // passenger list must not be empty then. Only the right button dials the driver's
            // number.
            carOrderDetailPhone.setOnClickListener(new OnMultiTypeListener() {
                @Override
                public void onOneClick(View v) {
                    super.onOneClick(v);
                    DialogUtil.showDialog(context, "温馨提示", "取消", "拨打", String.format("为保护您的隐私，已对双方手机号进行加密，请使用%s联系司机。",
                        detailBean.getPassengers().get(0).getMobile()), new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            AppUtils.callPhone(context, detailBean.getDriverMobile());
                        }
                    });
                }
            });
        }


        // A new adapter is built on every refresh from the current passenger list.
        psgAdapter = new CarPsgAdapter(context, detailBean.getPassengers());
        psgListView.setAdapter(psgAdapter);

        // Each optional item (apply number, cost center, project, travel item) is shown only when
        // its text is non-empty.
        if (TextUtils.isEmpty(detailBean.getShenqingNo())) {
            itemApplyNo.setVisibility(View.GONE);
        } else {
            itemApplyNo.setContent(detailBean.getShenqingNo());
            itemApplyNo.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(detailBean.getCostName())) {
            itemCost.setVisibility(View.GONE);
        } else {
            itemCost.setContent(detailBean.getCostName());
            itemCost.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(detailBean.getProjectName())) {
            itemProject.setVisibility(View.GONE);
        } else {
            itemProject.setContent(detailBean.getProjectName());
            itemProject.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(detailBean.getChailvItem())) {
            itemReason.setVisibility(View.GONE);
        } else {
            itemReason.setContent(detailBean.getChailvItem());
            itemReason.setVisibility(View.VISIBLE);
        }

        // When the approval list is null the block keeps whatever visibility it had; only an empty
        // list hides it.
        if (Utils.isNotNull(detailBean.getApproves())) {
            if (detailBean.getApproves().size() > 0) {
                llApproveLayout.setVisibility(View.VISIBLE);
                approveAdapter = new CarApproveAdapter(this, detailBean.getApproves());
                approveListView.setAdapter(approveAdapter);
            } else {
                llApproveLayout.setVisibility(View.GONE);
            }
        }


        tvLinkMan.setText(detailBean.getLinkName());
        tvLinkTel.setText(detailBean.getLinkMobile());

        tvPriceDesc.setText(detailBean.getPriceDes());
        // The price is shown as the plain String.valueOf form, with no currency formatting.
        tvPrices.setText(String.valueOf(detailBean.getPrice()));

        // Button1 is hidden on every refresh; the cancel button shows only when the detail allows
        // it.
        btnUpdate.setVisibility(View.GONE);
        btnCancle.setVisibility(detailBean.isShowCancel() ? View.VISIBLE : View.GONE);

        // Coordinate strings are converted with StringToUtils.stringToDouble and passed as
        // latitude, then longitude. Both points are set before the markers are placed and the
        // route search starts.
        TaxiOrderRoute route = detailBean.getRoute();
        if (route != null) {
            mStartPoint = new LatLonPoint(StringToUtils.stringToDouble(route.getSlat()), StringToUtils.stringToDouble(route.getSlng()));
            mEndPoint = new LatLonPoint(StringToUtils.stringToDouble(route.getElat()), StringToUtils.stringToDouble(route.getElng()));
            setfromandtoMarker();
        }

    }


    /**
     * Asks for the status message of this order, sending the type "taxi", the current show status,
     * the order number and the business status "zc". detailBean must be non-null here.
     */
    public void getDescrible() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "taxi");
        map.put("status", String.valueOf(detailBean.getShowStatus()));
        map.put("orderno", orderNo);
        map.put("yewuStatus", "zc");

        RetrofitUtil.getMsg(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean data, @NonNull int status, String message, Object jsonInnerData) {
                if (status == 200) {
                    Gson gson = new Gson();
                    // The data payload is decoded as a single JSON string value.
                    describle = gson.fromJson(data.getData(), String.class);
                }

                // This check runs even after a non-200 reply, so it then works on the message kept
                // from before.
                if (TextUtils.isEmpty(describle)) {
                    tvDescrible.setVisibility(View.GONE);
                } else {
                    tvDescrible.setText(describle);
                    tvDescrible.setVisibility(View.VISIBLE);
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable throwable) {

                // A failed request hides the message, even one shown earlier.
                tvDescrible.setVisibility(View.GONE);
                return false;
            }
        });
    }

    /**
     * 订单基本信息
     *
     * @param bean
     */
    private void setCardInfo(CarOrderDetailBean bean) {
        // With a car type name, the channel name is drawn at 17sp followed by "(type)" at 14sp.
        // With only a channel name, just that is drawn. When both are empty the text is left
        // unchanged.
        if (!StringUtils.isEmpty(bean.getCarTypeName())) {
            carTypeNameTv.setText(new SpanUtils().append(bean.getChannelName())
                .setForegroundColor(Utils.getColor(R.color.color_666))
                .setFontSize(17, true)
                .append("(" + bean.getCarTypeName() + ")")
                .setForegroundColor(Utils.getColor(R.color.color_666))
                .setFontSize(14, true)
                .create());
        } else if (!StringUtils.isEmpty(bean.getChannelName())) {
            carTypeNameTv.setText(new SpanUtils().append(bean.getChannelName())
                .setForegroundColor(Utils.getColor(R.color.color_666))
                .setFontSize(17, true)
                .create());
        }

        // String.valueOf lets the check work however serviceType is typed. Type 3 adds the prefix
        // "出发时间:" to the start time, type 4 shows the styled time alone, and any other type sets
        // the raw text.
        if ("3".equals(String.valueOf(bean.getServiceType()))) {
            SpannableStringBuilder builder = new SpanUtils()
                .append("出发时间:" + bean.getStartTime())
                .setFontSize(14, true)
                .setForegroundColor(Utils.getColor(R.color.color_666))
                .create();
            arravDateTv.setText(builder);
        } else if ("4".equals(String.valueOf(bean.getServiceType()))) {
            SpannableStringBuilder builder = new SpanUtils()
                .append(bean.getStartTime())
                .setFontSize(14, true)
                .setForegroundColor(Utils.getColor(R.color.color_666))
                .create();
            arravDateTv.setText(builder);

        } else {
            arravDateTv.setText(bean.getStartTime());

        }
        // Departure and arrival place names are set unchanged.
        startWhereTv.setText(bean.getSetPlace());
        endWhereTv.setText(bean.getArrivePlace());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code is ignored and the screen keeps its current data.
        if (resultCode == 63 && requestCode == CAR_ORDER_CANCLE) {
            getOrderDetailDatas();

        }
    }

    /**
     * 刷新列表
     */
    private void getDatasByOrderno() {
        // Polls the wait information for this order and ignores its body. A 200 reply only
        // triggers a full detail reload, and failures are swallowed.
        Map<String, String> map = new HashMap<>();
        map.put("orderno", orderNo);

        RetrofitUtil.getCarWaitInfo(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean data, @NonNull int status, String message, Object jsonInnerData) {
                if (status == 200) {

                    getOrderDetailDatas();
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable throwable) {
                return true;
            }
        });
    }

    @Override
    public void deactivate() {

    }

    /**
     * Keeps the newest location. When the map listener and the location are both present, a fix
     * with error code 0 is passed on, its coordinates are stored, and the client is stopped. The
     * failure toast shows only when the listener or the location is missing; a non-zero error code
     * shows nothing.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        this.location = location;
        if (mListener != null && this.location != null) {
            if (this.location != null
                && this.location.getErrorCode() == 0) {
                mListener.onLocationChanged(this.location);// 显示系统小蓝点
                Log.d(TAG, "onLocationChanged: " + location.getAddress());
                LatLng mCenter = new LatLng(this.location.getLatitude(), this.location.getLongitude());
                mPointLocal = new LatLng(this.location.getLatitude(), this.location.getLongitude());
                mLocationClient.stopLocation();
            }
        } else {
            Utils.toast("定位失败");
        }
    }

    /**
     * Last location the client reported, whether it succeeded or not.
     */
    private AMapLocation location;
    /**
     * Coordinates of the last fix with error code 0.
     */
    private LatLng mPointLocal;

    /**
     * Called by the map when its location layer turns on. It builds a new client each time for a
     * single high-accuracy fix with address lookup and Wi-Fi scanning, and with mock locations
     * refused.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        // 设置是否单次定位
        mLocationOption.setOnceLocation(true);
        // 设置是否开启wifi扫描，如果设置为false时同样不会获取wifi信息，不会影响定位的精度，但是可以在一定程度上缩短定位时间
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * The map is cleared first, whatever the result, which also removes the start and end markers
     * placed in setfromandtoMarker. Only code 1000, the AMap search success code, with at least
     * one path draws anything. The first path is drawn without node icons or traffic colours, and
     * the camera is zoomed to fit it.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult Result, int errorCode) {
        mAMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == 1000) {
            if (Result != null && Result.getPaths() != null) {
                if (Result.getPaths().size() > 0) {
                    mDriveRouteResult = Result;
                    final DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                        this, mAMap, drivePath,
                        mDriveRouteResult.getStartPos(),
                        mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(false);//是否用颜色展示交通拥堵情况，默认true
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                }
            }
        }

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * 设置起点，终点Marker
     */
    private void setfromandtoMarker() {
        // Both markers are added only when both points exist; from updateViews they are always set
        // just before this call.
        if (mStartPoint != null && mEndPoint != null) {
            mAMap.addMarker(new MarkerOptions()
                .position(AmapUtils.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_commute_start))
            );
            mAMap.addMarker(new MarkerOptions()
                .position(AmapUtils.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_commute_end))
            );

        }
        // The route search is started even when the markers were skipped.
        searchRouteResult(0);
    }

    /**
     * 开始搜索路径规划方案
     */
    //RouteSearch.DrivingDefault代表此次路径搜索和路径规划的坐标系为高德坐标系，如果传入的坐标系统为GPS坐标系统，那么请使用RouteSearch.GpsFirst替换RouteSearch.DrivingDefault；
    public void searchRouteResult(int mode) {
        // Builds a driving query from the stored points with the given mode and no waypoints or
        // avoided areas. The result arrives asynchronously in onDriveRouteSearched.
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null,
            null, "");
        mRouteSearch.calculateDriveRouteAsyn(query);//异步路径规划驾车模式查询


    }
}
