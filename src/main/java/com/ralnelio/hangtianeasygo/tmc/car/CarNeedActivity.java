/*
 * Collects a ride request for either a car service (immediate or reserved) or an airport service
 * (pickup after a flight lands, or drop-off at an airport), then passes the validated inputs to
 * CarTypeListActivity. The comma-separated service codes from the launching intent decide which
 * tabs and option buttons exist. mType, serviceType and servicePlaneType record the current
 * choice, and the tab and option handlers rebuild row visibility through setViewShowAndHide.
 * Pickup, drop-off, terminal, passenger and flight data come back through onActivityResult from
 * child screens, while a continuous AMap location client fills the default pickup point. An
 * airport pickup takes two stages: the query button first looks up the flight, and only once info
 * is filled does it validate and open the car type list.
 */
package com.ralnelio.hangtianeasygo.tmc.car;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.car.adapter.CarPolicyInfoAdapter;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CarMessageEvent;
import com.ralnelio.hangtianeasygo.tmc.car.bean.SearchAddressBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.ShowCarPolicyBean;
import com.ralnelio.hangtianeasygo.tmc.car.pages.cartype.CarTypeListActivity;
import com.ralnelio.hangtianeasygo.tmc.common.PassengerListActivity;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DeviceUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DialogUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.LogFactory;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils;
import com.ralnelio.hangtianeasygo.tmc.views.MyDialog;
import com.ralnelio.hangtianeasygo.tmc.views.MyEdittext;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.my.lib.UserBean;

/**
 * Acts as the one click listener for every tappable row registered in initListener; onClick
 * dispatches on the view id.
 */
public class CarNeedActivity extends BaseActivity implements View.OnClickListener {

    private ImageView callPhone;
    private TextView reminder;
    private LinearLayout llTypeTop;
    private TextView tvCarTypeDesc;
    private TextView tvCarnow;
    private TextView tvCarwait;
    private LinearLayout llLocation;
    private TextView tvLocation;
    private TextView tvLeavePlace;

    /**
     * Request code for the address search screen; its answer arrives with resultCode 60, and
     * onActivityResult handles that result code without checking this request code.
     */
    private static final int REQUEST_GO_TO_WHERE = 2;
    private LinearLayout llCarStartTime;
    private TextView tvCarStartTime;
    private LinearLayout llPsg;
    private LinearLayout llPolicy;
    private TextView tvPsg;
    private LinearLayout llTopCar;
    private LinearLayout llTopPlane;
    private TextView tvPlaneJie;
    private TextView tvPlaneSong;
    private LinearLayout llServiceCar;
    private LinearLayout llServicePlane;
    private View carLine;
    private View planeLine;
    private LinearLayout llLeavePlace;
    private TextView tvQuery;
    private LinearLayout llQuery;
    private LinearLayout llHZLLocation;
    private TextView tvHZLLocation;
    private MyEdittext etFlightNumber;
    private TextView tvCarPriceH5;
    private LinearLayout llet;
    private TextView tvCarMyOrder;
    private TextView tvTopDesc;

    /**
     * CAR_PSG_REQUEST and FLIGHT_LIST_INFO are both answered with resultCode 10, so
     * onActivityResult tells them apart only by this request code.
     */
    private static final int CAR_PSG_REQUEST = 3;
    private static final int FLIGHT_LIST_INFO = 6;
    /**
     * Selected passengers. setViews seeds it with the logged-in user, and the passenger result
     * puts that user back when an empty list returns, so after those points it holds at least one
     * entry.
     */
    private ArrayList<UserBean> psgs = new ArrayList<>();
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Matched in onRequestPermissionsResult to start location once fine location access is
     * granted.
     */
    private static final int PERMISSION_REQUESTCODE_LOCATION = 1;
    /**
     * Set by setViews to "all", "jie" or "song" depending on which airport codes are present;
     * stays null when neither code is, and setShowOrHide then changes nothing.
     */
    private String planeType = null;
    /**
     * zhuanche and jisongji are only non-null when car codes ("1"/"2") or airport codes ("3"/"4")
     * are present; setViews compares them to choose plane-only mode and whether to show the top
     * tab bar.
     */
    private String zhuanche = null;
    private String jisongji = null;
    private String taxiFWtype;
    private String taxiGYS;
    private String glOrderno;
    private boolean isFromPlaneOrderDetail;
    /**
     * serviceType holds "1" (immediate) or "2" (reserved) and servicePlaneType holds "3" (airport
     * pickup) or "4" (airport drop-off); whichever matches mType is sent as serviceId to every
     * child screen.
     */
    private String serviceType = "1";
    private String servicePlaneType = "3";
    private String[] taxifuwuType;
    private String songjiCode;
    /**
     * Either "CAR" or "PLANE"; picks which of the two service fields applies and which validation
     * rules checkViews runs.
     */
    private String mType = "CAR";
    /**
     * Delay text is built as timeStartDesc + minutes + timeEndDesc; setFontColor colours
     * characters 5 to 9, which relies on timeStartDesc being exactly five characters long.
     */
    private String timeStartDesc = "航班到达后";
    private String timeEndDesc = "分钟上车";
    /**
     * Flight description returned by the flight lookup. Empty means no flight has been chosen yet,
     * which keeps airport pickup in its flight-query layout.
     */
    private String info = "";
    /**
     * Index into the delay list built by flightBackTimeDialog, used as its default selection; the
     * initial 2 selects "30".
     */
    private int mDelayTime = 2;
    private String arriveCode;
    private String terminalName;
    /**
     * Pickup terminal coordinates as strings, sent as slat/slng instead of goLat/goLng when
     * servicePlaneType is "3".
     */
    private String dsttermlat;
    private String dsttermlng;
    /**
     * Terminal coordinates from the terminal picker result, sent as elat/elng when
     * servicePlaneType is "4".
     */
    private String dsttermlatS;
    private String dsttermlngS;
    private String flightNum;
    private String flightGoDate;
    private String flightToDate;
    /**
     * True when the airport pickup flight is known, so the time row opens the delay picker instead
     * of the departure date picker.
     */
    private boolean flightFlag;
    private String dstCityId;
    private String dstCityName;
    private String terminalCode;
    /**
     * Arrival date from the flight lookup; used as departureTime for airport pickup in place of
     * the picked time.
     */
    private String airArriveDate;
    /**
     * Delay minutes chosen in flightBackTimeDialog, defaulted to "30" for airport pickup when
     * nothing was picked.
     */
    private String delayTime;
    /**
     * Pickup date and time built by carStartTimeDialog; cleared for immediate car service before
     * the query.
     */
    private String time;
    /**
     * City of the pickup point, from the location fix or the address search; used as the search
     * city unless an airport pickup flight city is known.
     */
    private String cityName;
    /**
     * Pickup coordinates, from each location fix or from the address chosen for "go".
     */
    private double goLat;
    private double goLng;
    /**
     * Drop-off coordinates, from the address chosen for "to" or from a drop-off terminal.
     */
    private double toLat;
    private double toLng;

    @Override
    protected void initData() {
        // Registration here is paired with unregister in onDestroy so onClearEvent only receives
        // events while this screen exists.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        if (intent != null) {
            // setViews reads taxiFWtype to build the service tabs, so these extras have to be
            // stored before it runs.
            taxiFWtype = intent.getStringExtra("taxiFWtype");
            taxiGYS = intent.getStringExtra("taxiGYS");
            glOrderno = intent.getStringExtra("glOrderno");
            isFromPlaneOrderDetail = intent.getBooleanExtra("isFromPlaneOrderDetail", false);
        }
    }

    /**
     * Builds the client and attaches the listener; it must run before any startLocation call in
     * initView, permission or onRequestPermissionsResult, since those dereference locationClient.
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_need;
    }

    @Override
    protected void initView() {
        reminder = findViewById(R.id.car_need_reminder);
        callPhone = findViewById(R.id.car_need_call);
        llTypeTop = findViewById(R.id.ll_type_top);
        llTopCar = findViewById(R.id.car_top_ll);
        llTopPlane = findViewById(R.id.plane_top_ll);
        carLine = findViewById(R.id.car_top_line);
        planeLine = findViewById(R.id.plane_top_line);

        tvCarTypeDesc = findViewById(R.id.car_type_desc);
        tvCarnow = findViewById(R.id.car_type_now);
        tvCarwait = findViewById(R.id.car_type_wait);
        llLocation = findViewById(R.id.car_location_ll);
        tvLocation = findViewById(R.id.car_location_tv);
        tvLeavePlace = findViewById(R.id.car_leave_place);
        llCarStartTime = findViewById(R.id.car_start_time_ll);
        tvCarStartTime = findViewById(R.id.car_start_time_tv);
        llPsg = findViewById(R.id.car_home_click_person);
        llPolicy = findViewById(R.id.car_home_chailv_ll);
        tvPsg = findViewById(R.id.car_home_persons);

        llServiceCar = findViewById(R.id.ll_car_type);
        llServicePlane = findViewById(R.id.ll_plane_type);
        tvPlaneJie = findViewById(R.id.plane_type_jie);
        tvPlaneSong = findViewById(R.id.plane_type_song);
        etFlightNumber = findViewById(R.id.car_flight_number);

        llLeavePlace = findViewById(R.id.ll_leave_place);
        tvQuery = findViewById(R.id.car_bottom_query_tv);
        llQuery = findViewById(R.id.car_home_click_query);
        llet = findViewById(R.id.ll_et);
        llHZLLocation = findViewById(R.id.car_hangzhanlou_location_ll);
        tvHZLLocation = findViewById(R.id.car_hangzhanlou_location_tv);
        tvCarPriceH5 = findViewById(R.id.car_home_price);
        tvCarMyOrder = findViewById(R.id.car_home_myorder);
        tvTopDesc = findViewById(R.id.top_desc_tv);

        initLocation();

        // Without a network connection location is never started and the pickup row only shows a
        // failure hint; on Android M and above, permission() may delay the start until the user
        // answers the request.
        if (DeviceUtils.isNetworkConnected(context)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permission();
            } else {
                locationClient.startLocation();
            }
        } else {
            tvLocation.setHint("定位失败，请选择上车地点");
            ToastUtils.showTextToast("定位失败，请检查网络是否畅通");
        }
    }

    @Override
    protected void initListener() {
        callPhone.setOnClickListener(this);
        reminder.setOnClickListener(this);
        llTopCar.setOnClickListener(this);
        llTopPlane.setOnClickListener(this);
        tvCarnow.setOnClickListener(this);
        tvCarwait.setOnClickListener(this);
        tvPlaneJie.setOnClickListener(this);
        tvPlaneSong.setOnClickListener(this);
        llLocation.setOnClickListener(this);
        llLeavePlace.setOnClickListener(this);
        llCarStartTime.setOnClickListener(this);
        llPsg.setOnClickListener(this);
        llPolicy.setOnClickListener(this);
        llQuery.setOnClickListener(this);
        llHZLLocation.setOnClickListener(this);
        tvCarPriceH5.setOnClickListener(this);
        tvCarMyOrder.setOnClickListener(this);
    }

    @Override
    protected void setViews() {
        // A disabled row does not respond to taps, so users without booking-for-others rights keep
        // themselves as the only passenger.
        if (MobileBussinessApplication.mUserInfoBean != null && MobileBussinessApplication.mUserInfoBean.getIfallowbook() == 0) { // 不允许代订时禁用选择出行人
            llPsg.setEnabled(false);
        }

        // When no codes are passed, setViews leaves the defaults in place: mType "CAR",
        // serviceType "1", and only the passenger setup below runs.
        if (!TextUtils.isEmpty(taxiFWtype)) {
            planeLine.setVisibility(View.GONE);
            // Example: "1,3" gives zhuanche "car" and serviceType "1" with the start time row
            // hidden, then jisongji "plane" with planeType "jie"; both markers are set, so the top
            // tab bar appears.
            taxifuwuType = taxiFWtype.split(",");// 1 立即接 2 预约接 3 机场接 4 机场送
            List<String> list = Arrays.asList(taxifuwuType);
            if (list.contains("1") || list.contains("2")) {
                mType = "CAR";
                zhuanche = "car";// 专车
                setViewShowAndHide(false);// 专车样式
                // With both car codes, both buttons show and immediate is preselected;
                // setViewShowAndHide(false) has already hidden the start time row, which immediate
                // booking does not need.
                if (list.contains("1") && list.contains("2")) {
                    tvCarnow.setVisibility(View.VISIBLE);
                    tvCarwait.setVisibility(View.VISIBLE);
                    setBackGroundColor(tvCarnow, tvCarwait);
                    serviceType = "1";
                } else {
                    // With one car code only, its button alone shows and selects itself; reserved
                    // booking alone needs the start time row visible.
                    if (list.contains("1")) {
                        showAndHide(tvCarnow, tvCarwait);
                        setBackGroundColor(tvCarnow, tvCarwait);
                        serviceType = "1";
                        llCarStartTime.setVisibility(View.GONE);
                    }
                    if (list.contains("2")) {
                        showAndHide(tvCarwait, tvCarnow);
                        setBackGroundColor(tvCarwait, tvCarnow);
                        serviceType = "2";
                        llCarStartTime.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (list.contains("3") || list.contains("4")) {
                jisongji = "plane"; // 接送机
                // With both airport codes, pickup is the default; the buttons keep their layout
                // visibility until setShowOrHide runs on the plane tab.
                if (list.contains("3") && list.contains("4")) {
                    planeType = "all"; // 接送机都有
                    servicePlaneType = "3"; // 默认机场接
                    setBackGroundColor(tvPlaneJie, tvPlaneSong);
                } else {
                    if (list.contains("3")) {
                        planeType = "jie"; // 接机
                        servicePlaneType = "3";
                        showAndHide(tvPlaneJie, tvPlaneSong);
                        setBackGroundColor(tvPlaneJie, tvPlaneSong);
                    }
                    if (list.contains("4")) {
                        planeType = "song"; // 送机
                        servicePlaneType = "4";
                        showAndHide(tvPlaneSong, tvPlaneJie);
                        setBackGroundColor(tvPlaneSong, tvPlaneJie);
                    }
                }
            }

            // Plane-only mode switches the service panel directly, because no top tab bar will
            // exist to do it.
            if (TextUtils.isEmpty(zhuanche) && !TextUtils.isEmpty(jisongji)) { // 专车为空, 接送机存在
                mType = "PLANE";
                llServiceCar.setVisibility(View.GONE);
                llServicePlane.setVisibility(View.VISIBLE);
                tvTopDesc.setVisibility(View.VISIBLE);
                // Airport pickup starts with the flight query layout asking for the departure
                // date; drop-off starts with the booking layout asking for a pickup time.
                if (servicePlaneType.equals("3")) { // 机场接
                    setBackGroundColor(tvPlaneJie, tvPlaneSong);
                    setViewShowAndHide(true);
                    tvCarStartTime.setHint("起飞日期（必填）");
                } else { // 机场送
                    setBackGroundColor(tvPlaneSong, tvPlaneJie);
                    setViewShowAndHide(false);
                    llCarStartTime.setVisibility(View.VISIBLE);
                    tvCarStartTime.setHint("上车时间（必填）");
                }
            }
            // The top tab bar only appears when both a car code and an airport code were passed.
            if (!TextUtils.isEmpty(zhuanche) && !TextUtils.isEmpty(jisongji)) { // 专车,接送机都存在
                llTypeTop.setVisibility(View.VISIBLE);

            } else {
                llTypeTop.setVisibility(View.GONE);
            }

            // Coming from a flight order with pickup service available, the plane tab is clicked
            // programmatically so the screen opens in airport mode.
            if (isFromPlaneOrderDetail && list.contains("3") && llTypeTop.getVisibility() == View.VISIBLE) {
                llTopPlane.setOnClickListener(this);
                llTopPlane.performClick();
                planeLine.setVisibility(View.VISIBLE);
            }
        }

        // The passenger list always restarts with the logged-in user, whose name fills the
        // passenger row.
        psgs.clear();
        psgs.add(MobileBussinessApplication.mUserInfoBean);
        tvPsg.setText(psgs.get(0).getName());

        // Starts with an empty policy list; getCarPolicy replaces it with parsed server data.
        mDatas = new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_need_reminder:
                DialogUtil.showPolicyDialogAll(context, "温馨提示", getString(R.string.car_need_reminder_dialog_info));
                break;

            case R.id.car_need_call:
                DialogUtil.showDialog(CarNeedActivity.this, "温馨提示", "取消", "呼叫", "400 0000 000", new MyDialog.OnButtonClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        AppUtils.callPhone(context, "400 000 0000");
                    }
                });
                break;

            // Switching to the car tab clears flightFlag so setViewShowAndHide(false) shows the
            // address row rather than the terminal row. Time and drop-off are cleared because they
            // belonged to the previous mode.
            case R.id.car_top_ll:
                planeLine.setVisibility(View.GONE);
                carLine.setVisibility(View.VISIBLE);
                llServicePlane.setVisibility(View.GONE);
                llServiceCar.setVisibility(View.VISIBLE);
                mType = "CAR";
                flightFlag = false;
                setViewShowAndHide(false);
                // setViewShowAndHide(false) hides the start time row, so reserved service has to
                // show it again afterwards.
                if (serviceType.equals("2")) {
                    llCarStartTime.setVisibility(View.VISIBLE);
                    tvCarStartTime.setHint("上车时间（必填）");
                }
                tvCarStartTime.setText("");
                tvLeavePlace.setText("");
                break;

            // Switching to the plane tab clears the previous time and drop-off, then restores the
            // pickup or drop-off button set and lays out the current airport service.
            case R.id.plane_top_ll:
                mType = "PLANE";
                planeLine.setVisibility(View.VISIBLE);
                carLine.setVisibility(View.GONE);
                llServicePlane.setVisibility(View.VISIBLE);
                llServiceCar.setVisibility(View.GONE);
                tvCarStartTime.setText("");
                tvLeavePlace.setText("");
                setShowOrHide(); // 根据接送机是否都有显示哪一个
                if (servicePlaneType.equals("3")) { // 接机
                    // flightFlag is set before setViewShowAndHide(false) so that, when a flight is
                    // already known, the flight field and terminal row are shown;
                    // setTimeDialogStatus then recomputes the flag from the final layout.
                    flightFlag = true;
                    if (TextUtils.isEmpty(info)) {
                        setViewShowAndHide(true);
                        tvCarStartTime.setHint("起飞日期（必填）");
                    } else {
                        setViewShowAndHide(false);
                        llCarStartTime.setVisibility(View.VISIBLE);
                        tvCarStartTime.setHint("上车时间（必填）");
                    }
                } else {
                    setViewShowAndHide(false);
                    llCarStartTime.setVisibility(View.VISIBLE);
                    tvCarStartTime.setHint("上车时间（必填）");
                }
                setTimeDialogStatus();
                break;

            // Immediate car service needs no time, so the row stays hidden after the layout reset.
            case R.id.car_type_now:
                setBackGroundColor(tvCarnow, tvCarwait);
                tvCarStartTime.setText("");
                tvLeavePlace.setText("");
                serviceType = "1";
                flightFlag = false;
                setViewShowAndHide(false); // 专车样式
                break;

            case R.id.car_type_wait:
                setBackGroundColor(tvCarwait, tvCarnow);
                tvCarStartTime.setText("");
                tvLeavePlace.setText("");
                serviceType = "2";
                flightFlag = false;
                setViewShowAndHide(false); // 专车样式
                llCarStartTime.setVisibility(View.VISIBLE);
                tvCarStartTime.setHint("上车时间（必填）");
                break;

            case R.id.plane_type_jie:
                setBackGroundColor(tvPlaneJie, tvPlaneSong);
                tvCarStartTime.setText("");
                tvLeavePlace.setText("");
                servicePlaneType = "3";
                flightFlag = true;
                // With a flight already found, pickup stays in booking layout with the flight
                // field visible and the time row offering the delay picker; otherwise it returns
                // to the flight query layout.
                if (!TextUtils.isEmpty(info)) {
                    setViewShowAndHide(false);
                    llet.setVisibility(View.VISIBLE);
                    llCarStartTime.setVisibility(View.VISIBLE);
                    tvCarStartTime.setHint("上车时间（必填）");
                } else {
                    setViewShowAndHide(true);
                    tvCarStartTime.setHint("起飞日期（必填）");
                }
                setTimeDialogStatus();
                break;

            // Drop-off never uses the flight lookup, so flightFlag is cleared and the layout asks
            // for a pickup time.
            case R.id.plane_type_song:
                setBackGroundColor(tvPlaneSong, tvPlaneJie);
                tvCarStartTime.setText("");
                tvLeavePlace.setText("");
                servicePlaneType = "4";
                flightFlag = false;
                setViewShowAndHide(false); // 机场送样式
                llCarStartTime.setVisibility(View.VISIBLE);
                tvCarStartTime.setHint("上车时间（必填）");
                break;

            case R.id.car_home_price:
                startActivity(new Intent(CarNeedActivity.this, CarPriceRuleActivity.class));
                break;

            case R.id.car_home_myorder:
                startActivity(new Intent(CarNeedActivity.this, CarOrderListActivity.class));
                break;

            // Only acts after a flight lookup has supplied dstCityName; opens the terminal picker
            // for the pickup side with request code 61, whose result comes back as resultCode 62.
            case R.id.car_hangzhanlou_location_ll:
                if (!TextUtils.isEmpty(dstCityName)) {
                    Intent intent3 = new Intent(CarNeedActivity.this, CarSelectedPlaneActivity.class);
                    intent3.putExtra("cityName", dstCityName); // 城市名称
                    intent3.putExtra("taxiGYS", taxiGYS);
                    intent3.putExtra("carPoint", "go");
                    intent3.putExtra("serviceId", mType.equals("CAR") ? serviceType : servicePlaneType);
                    intent3.putExtra("terminalCode", terminalCode);
                    startActivityForResult(intent3, 61);
                }
                break;


            // Passing true makes getCarPolicy show the policy dialog as well as update the row
            // visibility.
            case R.id.car_home_chailv_ll:
                getCarPolicy(psgs, true);
                break;


            case R.id.car_home_click_person:
                selectPsgs();
                break;


            // Three pickers share this row: the delay picker once the pickup flight is known, the
            // departure date picker before that, and the full date-time picker for every other
            // service.
            case R.id.car_start_time_ll:
                if (mType.equals("PLANE") && servicePlaneType.equals("3") && flightFlag) { // 接机
                    flightBackTimeDialog();
                } else if (mType.equals("PLANE") && servicePlaneType.equals("3")) { // 机场接
                    //隐藏键盘
                    if (((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).isActive() && getCurrentFocus() != null) {
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    jiejiTimeDialog();
                } else {
                    carStartTimeDialog();
                }
                break;

            // Airport pickup without flight info runs the flight lookup first; in all other cases
            // the passengers are stored on the application before validation and the car type
            // query.
            case R.id.car_home_click_query:
                if (mType.equals("PLANE") && servicePlaneType.equals("3") && TextUtils.isEmpty(info)) {
                    queryFlightInfo();
                } else {
                    MobileBussinessApplication.getApplication().selectedPsgs = psgs;
                    checkViews();
                }
                break;


            case R.id.car_location_ll:
                intentDifferentPage("go");
                break;

            // Airport drop-off chooses a terminal in cityName; every other service chooses a free
            // address for the drop-off point.
            case R.id.ll_leave_place:
                if (mType.equals("PLANE") && servicePlaneType.equals("4")) { // 送机跳转选择机场，其他跳转地址搜索
                    Intent intent2 = new Intent(CarNeedActivity.this, CarSelectedPlaneActivity.class);
                    intent2.putExtra("cityName", cityName); // 城市名称
                    intent2.putExtra("serviceId", mType.equals("CAR") ? serviceType : servicePlaneType);
                    intent2.putExtra("taxiGYS", taxiGYS);
                    intent2.putExtra("carPoint", "to");
                    intent2.putExtra("terminalCode", terminalCode);
                    startActivityForResult(intent2, 61);
                } else {
                    intentDifferentPage("to");
                }

                break;

            default:
        }
    }

    /**
     * Runs its checks in order and stops at the first failure with a toast; only when all pass
     * does it open the car type list.
     */
    private void checkViews() {
        if (mType.equals("CAR") && serviceType.equals("2") && TextUtils.isEmpty(tvCarStartTime.getText().toString())) {
            ToastUtils.showTextToast("请选择上车时间");
            return;
        }
        // For airport pickup with a flight number present, the time row holds the delay text set
        // after the lookup, so this emptiness check also applies there.
        if (mType.equals("PLANE")) {
            if (servicePlaneType.equals("3") && TextUtils.isEmpty(etFlightNumber.getText().toString())) { // 航班接
                ToastUtils.showTextToast("请填写航班号");
                return;
            } else {
                if (TextUtils.isEmpty(tvCarStartTime.getText().toString())) {
                    ToastUtils.showTextToast("请选择上车时间");
                    return;
                }
            }
        }

        // Airport pickup starts at the terminal, so the terminal row is checked instead of the
        // address row.
        if (mType.equals("PLANE") && servicePlaneType.equals("3")){ // 航站楼接
            if (TextUtils.isEmpty(tvHZLLocation.getText().toString())){
                ToastUtils.showTextToast("航站楼信息不能为空");
                return;
            }
        } else {
            if (TextUtils.isEmpty(tvLocation.getText().toString())) {
                ToastUtils.showTextToast("请选择上车地点");
                return;
            }
        }

        if (TextUtils.isEmpty(tvLeavePlace.getText().toString())) {
            ToastUtils.showTextToast("请选择下车地点");
            return;
        }

        // A null list skips this check.
        if (psgs != null && psgs.size() == 0) {
            ToastUtils.showTextToast("请选择乘车人");
            return;
        }



        queryCarTypesListInfo();
    }

    /**
     * Opens the address search with request code REQUEST_GO_TO_WHERE; car_point ("go" or "to")
     * comes back as "goOrto" to tell onActivityResult which point to fill.
     */
    private void intentDifferentPage(String car_point) {
        Intent intent = new Intent(CarNeedActivity.this, CarSearchForGDActivity.class);
        String cityForGD = "";
        // The search city is the flight's destination city for airport pickup once it is known,
        // otherwise the located or previously chosen cityName.
        if (mType.equals("PLANE") && servicePlaneType.equals("3") && !TextUtils.isEmpty(dstCityName)) {
            cityForGD = dstCityName;
        } else {
            cityForGD = cityName;
        }
        intent.putExtra("cityname", cityForGD); // 城市名称
        // The pickup coordinates are sent for both "go" and "to" searches.
        intent.putExtra("lon", goLng);
        intent.putExtra("lat", goLat);
        intent.putExtra("carPoint", car_point);
        intent.putExtra("taxiGYS", taxiGYS);
        intent.putExtra("serviceId", mType.equals("CAR") ? serviceType : servicePlaneType);
        startActivityForResult(intent, REQUEST_GO_TO_WHERE);
    }


    /**
     * Adjusts time and delayTime for the chosen service, then passes coordinates, times, flight
     * data, airport code, passenger level and the displayed place names to CarTypeListActivity.
     */
    private void queryCarTypesListInfo() {
        if (mType.equals("CAR")) {
            // Immediate car service sends an empty departure time even if a time was picked
            // earlier.
            time = serviceType.equals("1") ? "" : time;
        }

        if (mType.equals("PLANE")) {
            // Example: for airport pickup with no delay picked, time becomes airArriveDate and
            // delayTime "30"; for drop-off, time keeps the picked value and delayTime becomes "".
            time = servicePlaneType.equals("3") ? airArriveDate : time;
            delayTime = servicePlaneType.equals("3") ? (TextUtils.isEmpty(delayTime) ? "30" : delayTime) : "";
        }

        Intent intent = new Intent(CarNeedActivity.this, CarTypeListActivity.class);
        intent.putExtra("serviceId", mType.equals("CAR") ? serviceType : servicePlaneType);
        // Start coordinates come from the terminal for airport pickup, otherwise from goLat/goLng
        // converted to strings.
        intent.putExtra("slat", mType.equals("PLANE") && servicePlaneType.equals("3") ? dsttermlat : String.valueOf(goLat));
        intent.putExtra("slng", mType.equals("PLANE") && servicePlaneType.equals("3") ? dsttermlng : String.valueOf(goLng));
        // End coordinates come from the drop-off terminal for service "4", otherwise from
        // toLat/toLng.
        intent.putExtra("elat", mType.equals("PLANE") && servicePlaneType.equals("4") ? dsttermlatS : String.valueOf(toLat));
        intent.putExtra("elng", mType.equals("PLANE") && servicePlaneType.equals("4") ? dsttermlngS : String.valueOf(toLng));
        intent.putExtra("cityId", "");
        intent.putExtra("departureTime", !TextUtils.isEmpty(time) ? time : ""); // 上车时间 或者 到站时间
        intent.putExtra("flt", !TextUtils.isEmpty(flightNum) ? flightNum : "");
        intent.putExtra("flightDate", !TextUtils.isEmpty(flightGoDate) ? flightGoDate : "");
        intent.putExtra("flightDelayTime", !TextUtils.isEmpty(delayTime) ? delayTime : "");
        // Airport pickup sends the arrival airport code; every other service sends the drop-off
        // airport code, which stays null until a terminal is picked.
        intent.putExtra("airCode", mType.equals("PLANE") && servicePlaneType.equals("3") ? arriveCode : songjiCode); // 接机为到达机场代码，否则为送机机场代码
        intent.putExtra("level", MUtils.getRequestZhijiByPsg(psgs));
        intent.putExtra("startWhere", (mType.equals("PLANE") && servicePlaneType.equals("3")) ? tvHZLLocation.getText().toString() : tvLocation.getText().toString());
        intent.putExtra("endWhere", tvLeavePlace.getText().toString());
        intent.putExtra("flightArriveDate", !TextUtils.isEmpty(flightToDate) ? flightToDate : "");
        intent.putExtra("taxiGYS", taxiGYS);
        String cityForGD = "";
        if (mType.equals("PLANE") && servicePlaneType.equals("3") && !TextUtils.isEmpty(dstCityName)) {
            cityForGD = dstCityName;
        } else {
            cityForGD = cityName;
        }
        intent.putExtra("cityName", cityForGD);
        intent.putExtra("glOrderno", glOrderno);
        startActivity(intent);
    }

    /**
     * Requires a flight number and the date chosen in jiejiTimeDialog, then opens the flight list;
     * its answer returns with resultCode 10 and request code FLIGHT_LIST_INFO.
     */
    private void queryFlightInfo() {
        String flightNumber = etFlightNumber.getText().toString().trim();
        String startTime = tvCarStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(flightNumber)) {
            ToastUtils.showTextToast("请输入航班号");
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.showTextToast("请输入起飞日期");
            return;
        }
        Intent i = new Intent(this, CarFlightListActivity.class);
        i.putExtra("flightNumber", flightNumber);
        i.putExtra("startTime", startTime);
        i.putExtra("platform", taxiGYS);
        startActivityForResult(i, FLIGHT_LIST_INFO);
    }

    /**
     * The delay picker is only offered when a flight is known and the flight field is on screen;
     * any other state reverts the time row to the departure date picker.
     */
    private void setTimeDialogStatus() {
        if (!TextUtils.isEmpty(info) && llet.getVisibility() == View.VISIBLE) { // 接机航班信息已填写
            flightFlag = true;
        } else {
            flightFlag = false;
        }
    }

    /**
     * true lays out the flight query (flight field plus date, no address, drop-off or passenger
     * rows). false lays out booking and always hides the start time row, so callers that need it
     * show it again afterwards.
     */
    private void setViewShowAndHide(boolean isCar) {
        if (isCar) { // 接机查询航班样式
            llet.setVisibility(View.VISIBLE);
            llCarStartTime.setVisibility(View.VISIBLE);
            llLocation.setVisibility(View.GONE);
            llHZLLocation.setVisibility(View.GONE);
            llLeavePlace.setVisibility(View.GONE);
            llPsg.setVisibility(View.GONE);
            tvQuery.setText("查询航班");
        } else {
            // In booking layout, a known flight with flightFlag set swaps the address row for the
            // terminal row and keeps the flight field visible.
            if (!TextUtils.isEmpty(info) && flightFlag) {
                llet.setVisibility(View.VISIBLE);
                llHZLLocation.setVisibility(View.VISIBLE);
                llLocation.setVisibility(View.GONE);
            } else {
                llet.setVisibility(View.GONE);
                llHZLLocation.setVisibility(View.GONE);
                llLocation.setVisibility(View.VISIBLE);
            }
            llCarStartTime.setVisibility(View.GONE);
            llLeavePlace.setVisibility(View.VISIBLE);
            llPsg.setVisibility(View.VISIBLE);
            tvQuery.setText("立即查询");
        }
    }

    /**
     * Restores which airport buttons are visible from planeType and resets their labels.
     */
    private void setShowOrHide() {
        if ("all".equals(planeType)) { // 接送机都有
            tvPlaneJie.setVisibility(View.VISIBLE);
            tvPlaneSong.setVisibility(View.VISIBLE);
            tvPlaneJie.setText("接机");
            tvPlaneSong.setText("送机");
        } else if ("jie".equals(planeType)) { // 只有接机
            showAndHide(tvPlaneJie, tvPlaneSong);
            tvPlaneJie.setText("接机");
        } else if ("song".equals(planeType)) { // 只有送机
            showAndHide(tvPlaneSong, tvPlaneJie);
            tvPlaneSong.setText("送机");
        }
    }

    private void showAndHide(TextView tv1, TextView tv2) {
        tv1.setVisibility(View.VISIBLE);
        tv2.setVisibility(View.GONE);
    }

    /**
     * Marks tv1 as the selected option and tv2 as unselected through background and text colour.
     */
    private void setBackGroundColor(TextView tv1, TextView tv2) {
        tv1.setBackgroundResource(R.drawable.selected_car_type);
        tv1.setTextColor(Color.parseColor("#2772ff"));
        tv2.setBackgroundResource(R.drawable.selected_default_car_type);
        tv2.setTextColor(Color.parseColor("#333333"));
    }

    private List<ShowCarPolicyBean> mDatas;
    private CarPolicyInfoAdapter infoAdapter;

    /**
     * Shows or hides the travel policy row.
     */
    private void isShowPolicy(boolean isShow) {
        if (isShow) {
            llPolicy.setVisibility(View.VISIBLE);
        } else {
            llPolicy.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the policy for the given passengers. Only code 200 with a non-empty, non-empty-list
     * payload keeps the row visible; empty data, other codes and failures hide it.
     */
    private void getCarPolicy(final ArrayList<UserBean> psgs, final boolean isFromqueryPolicy_btn) {
        RetrofitUtil.getCarPolicy(context, MUtils.getRequestStringByPsg(psgs), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean data, int code, String msg, Object extra) {
                if (code == 200) {
                    if (!TextUtils.isEmpty(data.getData())) {
                        isShowPolicy(true);
                        Type type = new TypeToken<List<ShowCarPolicyBean>>() {
                        }.getType();
                        Gson gson = new Gson();
                        mDatas = gson.fromJson(data.getData(), type);
                        // isShowPolicy(true) was already called above, so an empty parsed list has
                        // to hide the row again.
                        if (mDatas == null || mDatas.size() <= 0) {
                            isShowPolicy(false);
                        } else {
                            // Passenger changes refresh the policy silently; only the policy
                            // button opens the dialog.
                            if (isFromqueryPolicy_btn) {
                                infoAdapter = new CarPolicyInfoAdapter(CarNeedActivity.this.context, mDatas);
                                DialogUtil.showCarPolicyDialog(CarNeedActivity.this.context, infoAdapter);
                            }
                        }
                    } else {
                        isShowPolicy(false);
                    }
                } else {
                    isShowPolicy(false);
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable error) {
                isShowPolicy(false);
                return false;
            }
        });
    }

    /**
     * Sends the current selection in a Bundle so the picker can preselect it; the answer returns
     * with resultCode 10.
     */
    private void selectPsgs() {
        Intent i = new Intent(CarNeedActivity.this.context, PassengerListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("psgs", this.psgs);
        bundle.putString("from", "taxi");
        bundle.putString("frompage", "query");
        i.putExtra("bundle", bundle); // 把已选出行人列表传过去
        startActivityForResult(i, CAR_PSG_REQUEST);
    }

    /**
     * Example: passengers named A and B give "A、B" once the trailing separator is removed; an
     * empty list gives an empty string.
     */
    private void updateSelectedPsgs() { // 格式化选中的出行人用来显示
        if (psgs != null) {
            StringBuilder stringBuilder = new StringBuilder();
            int size = psgs.size();
            for (int i = 0; i < size; i++) {
                stringBuilder.append(psgs.get(i).getName());
                stringBuilder.append("、");
            }
            String string = stringBuilder.toString();
            if (string.endsWith("、")) {
                string = stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();
            }
            tvPsg.setText(string);
        }
    }

    // 航班延误时间
    private OptionsPickerView timeFlightOptions;
    private List<String> flightLists;

    /**
     * Offers delays of 10 to 90 minutes in steps of ten and preselects the last chosen index.
     */
    private void flightBackTimeDialog() {
        flightLists = new ArrayList<>();
        for (int i = 1; i < 10; i++) {
            flightLists.add(String.valueOf(i * 10));
        }

        timeFlightOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Example: picking index 2 shows the delay text with "30分钟" coloured, stores "30"
                // in delayTime and remembers index 2 as the next default.
                setFontColor(tvCarStartTime, timeStartDesc + flightLists.get(options1) + timeEndDesc);
                delayTime = flightLists.get(options1);
                mDelayTime = options1;
            }

            @Override
            public void onShowInfo() {
            }
        })
                .setCancelColor(Color.parseColor("#333333"))
                .setTitleText("若航班延误，我们也会免费等候")
                .setTitleColor(Color.parseColor("#333333"))
                .setTitleSize(13)
                .setSelectOptions(mDelayTime)
                .build();

        timeFlightOptions.setPicker(flightLists);
        timeFlightOptions.show();

    }

    // 机场接时间
    private OptionsPickerView jiejiTimeOptions;
    private List<String> jiejiLists;
    private List<String> yyMMddLists;

    /**
     * Lists four days from TimeUtils.getNextTime(0..3) with weekday labels, while the selection
     * writes the matching raw date into the time row for queryFlightInfo.
     */
    private void jiejiTimeDialog() {
        jiejiLists = new ArrayList<>();
        yyMMddLists = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            String mMdd = TimeUtils.getMMdd(TimeUtils.getNextTime(i));
            jiejiLists.add(mMdd + "（" + TimeUtils.getTomorrowWeekDay(TimeUtils.getNextTime(i)) + "）");
            yyMMddLists.add(TimeUtils.getNextTime(i));
        }

        jiejiTimeOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvCarStartTime.setText(yyMMddLists.get(options1));
            }

            @Override
            public void onShowInfo() {

            }
        })
                .setCancelColor(Color.parseColor("#333333"))
                .build();

        jiejiTimeOptions.setPicker(jiejiLists);
        jiejiTimeOptions.show();
    }

    // 上车时间
    private OptionsPickerView timeOptions;
    private List<String> dayLists;
    private List<String> hourLists;
    private List<String> secondLists;
    private List<String> yyMMddHHmmList;
    private int day_time;
    private int hour_time;
    private int second_time;

    /**
     * setTimeDatas has to run first: it fills the three picker columns and the default indices
     * passed to setSelectOptions.
     */
    private void carStartTimeDialog() {
        setTimeDatas();

        timeOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                time = yyMMddHHmmList.get(options1) + " " + hourLists.get(options2) + ":" + secondLists.get(options3);
                // The shown text pads a lone "0" to "00" while time keeps the raw values; for
                // example hour "9" and minute "0" give time "<date> 9:0" but display "... 9:00".
                tvCarStartTime.setText(
                        dayLists.get(options1) + " " +
                                (hourLists.get(options2).equals("0") ? "00" : hourLists.get(options2)) +
                                ":" +
                                (secondLists.get(options3).equals("0") ? "00" : secondLists.get(options3)));
            }

            @Override
            public void onShowInfo() {
                ToastUtils.showTextToast("上车时间不能小于当前时间");
            }
        })
                .setCancelColor(Color.parseColor("#333333"))
                .setSelectOptions(day_time, hour_time, second_time) // 设置默认选中项
                .build();

        timeOptions.setNPicker(dayLists, hourLists, secondLists);
        timeOptions.setNPickerDatas(yyMMddHHmmList);
        timeOptions.show();

    }

    /**
     * Builds the day, hour and minute-step columns and computes default indices that point at the
     * next ten-minute step after now.
     */
    private void setTimeDatas() {
        dayLists = new ArrayList<>();
        hourLists = new ArrayList<>();
        secondLists = new ArrayList<>();
        yyMMddHHmmList = new ArrayList<>();

        String hour = "";
        String second = "";

        // The part before the colon becomes hour and the part after it becomes second, both parsed
        // as numbers below.
        String HHmm = TimeUtils.getHHmm(System.currentTimeMillis());
        if (!TextUtils.isEmpty(HHmm)) {
            hour = HHmm.split(":")[0];
            second = HHmm.split(":")[1];
        }

        // Four days, each with a display label and a raw date in yyMMddHHmmList at the same index.
        for (int i = 0; i < 4; i++) {
            String mMdd = TimeUtils.getMMdd(TimeUtils.getNextTime(i));
            dayLists.add(mMdd + "（" + TimeUtils.getTomorrowWeekDay(TimeUtils.getNextTime(i)) + "）");
            yyMMddHHmmList.add(TimeUtils.getNextTime(i));
        }

        for (int i = 0; i < 24; i++) {
            hourLists.add(String.valueOf(i));

            // The current hour becomes the default hour; day_time moves on one day when the first
            // listed date is earlier than the current date.
            if (Integer.valueOf(hour) == i) {
                hour_time = i;
                if (i == 0 && day_time < 3 && TimeUtils.getyyMMddToLong(yyMMddHHmmList.get(i))
                        < TimeUtils.getyyMMddToLong(TimeUtils.getdetailTime(System.currentTimeMillis()))) {
                    day_time = day_time + 1;
                }
            }
        }

        // Minute options are 0 to 50 in steps of ten. Example: 10:00 hits equality at i 0 and
        // selects index 1, giving 10:10; 10:23 falls between 20 and 30 and selects index 4, giving
        // 10:40.
        for (int i = 0; i < 6; i++) {
            secondLists.add(String.valueOf(i * 10));
            if (Integer.valueOf(second) == (i * 10)) { // 例如10:00 选择10:10
                second_time = i + 1;
            } else if (Integer.valueOf(second) > i * 10 && Integer.valueOf(second) < ((i + 1) * 10)) {
                second_time = i + 1 + 1;
                // Past 40 minutes the next step lies in the following hour: 10:49 or 10:55 moves
                // the hour to 11 and selects minute index 1, giving 11:10.
                if (i > 3) { // 例如10:49 选择11:10
                    hour_time = hour_time + 1;
                    second_time = 1;
                    // An hour of 24 rolls over to hour 0 of the next day while another day is
                    // available, so 23:45 defaults to 00:10 on the next day.
                    if (hour_time == 24) {
                        if (day_time < 3) {
                            day_time = day_time + 1;
                            hour_time = 0;
                        }
                    }
                }
            }
        }

    }

    // 回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on resultCode first; only codes 62 and 10 are also narrowed by request code.
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            // Terminal picker result: the drop-off code and coordinates are stored whatever the
            // side, then the returned serviceType decides whether the pickup terminal or the
            // drop-off place is filled.
            case 62: // 选择的机场航站楼
                    if (requestCode == 61) {
                        songjiCode = data.getStringExtra("code");
                        dsttermlatS = data.getStringExtra("startLat");
                        dsttermlngS = data.getStringExtra("startLng");
                        terminalCode = data.getStringExtra("terminalCode");
                        // This local serviceType is the value returned by the picker, not the
                        // field of the same name.
                        String serviceType = data.getStringExtra("serviceType");
                        if (serviceType.equals("3")){
                            tvHZLLocation.setText(data.getStringExtra("terminalName"));
                            arriveCode = data.getStringExtra("code");
                            dsttermlat = data.getStringExtra("startLat");
                            dsttermlng = data.getStringExtra("startLng");
                        } else if (serviceType.equals("4")){
                            tvLeavePlace.setText(data.getStringExtra("terminalName"));
                            // Drop-off coordinates arrive as strings and are parsed into doubles
                            // for toLat/toLng.
                            toLat = Double.valueOf(data.getStringExtra("startLat"));
                            toLng = Double.valueOf(data.getStringExtra("startLng"));
                        }
                    }
                break;

            // Address search result: "go" fills the pickup point and also replaces cityName; any
            // other value fills the drop-off point.
            case 60: // 高德选点
                    SearchAddressBean searchAddressBean = (SearchAddressBean) data.getSerializableExtra("searchWhere");
                    String string = data.getStringExtra("goOrto");
                    String title = searchAddressBean.getTitle();
                    if (string.equals("go")) {
                        tvLocation.setText(title);
                        goLat = searchAddressBean.getLatitude();
                        goLng = searchAddressBean.getLongitude();
                        cityName = data.getStringExtra("cityName");
                    } else {
                        tvLeavePlace.setText(title);
                        toLat = searchAddressBean.getLatitude();
                        toLng = searchAddressBean.getLongitude();
                    }
                break;

            // Result code 10 serves both the passenger picker and the flight lookup, separated by
            // request code.
            case 10:
                if (requestCode == CAR_PSG_REQUEST) { // 选人
                    ArrayList<UserBean> serializableExtra = (ArrayList<UserBean>) data.getSerializableExtra("psgs");
                    psgs.clear();
                    psgs.addAll(serializableExtra);
                    // An empty selection falls back to the logged-in user, so the passenger list
                    // never ends up empty here.
                    if (psgs.size() == 0) {
                        psgs.add(MobileBussinessApplication.mUserInfoBean);
                    }
                    updateSelectedPsgs();
                    getCarPolicy(psgs, false); // 切换乘车人，更新差标
                } else if (requestCode == FLIGHT_LIST_INFO) { // 接机航班查询回调
                    // Stores every flight field needed later for the car type query, the terminal
                    // row and the search city.
                    info = data.getStringExtra("flightlistDesc");
                    flightNum = data.getStringExtra("flightNum");
                    flightGoDate = data.getStringExtra("flightGoDate");
                    flightToDate = data.getStringExtra("flightToDate");
                    arriveCode = data.getStringExtra("arriveCode");
                    terminalName = data.getStringExtra("terminalName");
                    dsttermlat = data.getStringExtra("dsttermlat");
                    dsttermlng = data.getStringExtra("dsttermlng");
                    dstCityId = data.getStringExtra("dstCityid");
                    dstCityName = data.getStringExtra("dstCityname");
                    flightFlag = data.getBooleanExtra("flightFlag", false);
                    terminalCode = data.getStringExtra("terminalCode");
                    airArriveDate = data.getStringExtra("airArriveDate");
                    etFlightNumber.setText(info);
                    // Shows a 30 minute delay, the same value queryCarTypesListInfo sends when no
                    // delay has been picked.
                    setFontColor(tvCarStartTime, timeStartDesc + "30" + timeEndDesc);

                    // A non-empty description switches pickup into booking layout with the
                    // terminal prefilled; the time row is shown again because the booking layout
                    // hides it.
                    if (!TextUtils.isEmpty(info)) {
                        setViewShowAndHide(false); // 机场接专车样式
                        llCarStartTime.setVisibility(View.VISIBLE);
                        tvHZLLocation.setText(terminalName);
                    }
                }
                break;
            default:
        }
    }

    /**
     * Colours the fixed character range 5 to 9 of the given text.
     */
    private void setFontColor(TextView tvCarStartTime, String string) {
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        // With a five-character prefix and a two-digit number, the end-exclusive range 5 to 9
        // covers the number plus the two characters after it; for "30" that is "30分钟".
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#d10773")), 5, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCarStartTime.setText(builder);
    }

    /**
     * Continuous high-accuracy location every 2 seconds with reverse geocoded address, so getCity,
     * getDistrict, getStreet and getAoiName have values on success.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置gps不优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(2000);//设置定位间隔为2秒
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(false);//设置持续定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);//设置网络请求的协议为HTTPS
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        return mOption;
    }

    /**
     * Starts location at once when fine location is already granted; otherwise either explains and
     * links to app settings after an earlier denial, or asks for the permission and waits for
     * onRequestPermissionsResult.
     */
    private void permission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) { // 没有定位权限
            // 如果之前用户有拒绝过,弹一个对话框引导去设置中开启
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                tvLocation.setHint("定位失败，请选择上车地点");

                new AlertDialog.Builder(this)
                        .setMessage("请到设置中开启定位服务，以便司机准确获取您的位置信息")
                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create().show();
            } else { // 申请定位权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        PERMISSION_REQUESTCODE_LOCATION);
            }
        } else {
            locationClient.startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUESTCODE_LOCATION:
                // An empty grantResults array is treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locationClient.startLocation();
                } else {
                    Toast.makeText(CarNeedActivity.this, "定位权限被拒绝", Toast.LENGTH_SHORT).show();
                    tvLocation.setHint("定位失败，请选择上车地点");
                }
                break;
            default:
        }
    }

    /**
     * Builds a diagnostic report for the log on every callback. Only a fix with error code 0
     * changes state, and each such fix overwrites cityName, goLat, goLng and the pickup text.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                StringBuffer sb = new StringBuffer();
                if (amapLocation.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + amapLocation.getLocationType() + "\n");
                    sb.append("经    度    : " + amapLocation.getLongitude() + "\n");
                    sb.append("纬    度    : " + amapLocation.getLatitude() + "\n");
                    sb.append("精    度    : " + amapLocation.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + amapLocation.getProvider() + "\n");

                    sb.append("速    度    : " + amapLocation.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + amapLocation.getBearing() + "\n");
                    sb.append("星    数    : " + amapLocation.getSatellites() + "\n");
                    sb.append("国    家    : " + amapLocation.getCountry() + "\n");
                    sb.append("省            : " + amapLocation.getProvince() + "\n");
                    sb.append("市            : " + amapLocation.getCity() + "\n");
                    sb.append("城市编码 : " + amapLocation.getCityCode() + "\n");
                    sb.append("区            : " + amapLocation.getDistrict() + "\n");
                    sb.append("区域 码   : " + amapLocation.getAdCode() + "\n");
                    sb.append("地    址    : " + amapLocation.getAddress() + "\n");
                    sb.append("兴趣点    : " + amapLocation.getPoiName() + "\n");

                    sb.append("getAoiName()    : " + amapLocation.getAoiName() + "\n");
                    sb.append("getLocationDetail()    : " + amapLocation.getLocationDetail() + "\n");
                    sb.append("getStreet()    : " + amapLocation.getStreet() + "\n");
                    //定位完成的时间
                    sb.append("定位时间: " + TimeUtils.formatUTC(amapLocation.getTime(), "yyyy-MM-dd HH:mm:ss") + "\n");

                    cityName = amapLocation.getCity();
                    goLat = amapLocation.getLatitude();
                    goLng = amapLocation.getLongitude();

                    // The pickup text joins city, district, street and area name with no
                    // separators.
                    tvLocation.setText(amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getAoiName());
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + amapLocation.getErrorCode() + "\n");
                    sb.append("错误信息:" + amapLocation.getErrorInfo() + "\n");
                    sb.append("错误描述:" + amapLocation.getLocationDetail() + "\n");
                    // On failure the pickup text itself is untouched; only the hint changes.
                    tvLocation.setHint("定位失败，请选择上车地点");
                }
                sb.append("***定位质量报告***").append("\n");
                sb.append("****************").append("\n");
                //定位之后的回调时间
                sb.append("回调时间: " + TimeUtils.formatUTC(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "\n");
                String result = sb.toString();

                LogFactory.d(result);
            } else {
                LogFactory.d("定位失败，location is null");
                tvLocation.setHint("定位失败，请选择上车地点");
            }

        }
    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Stops location updates whenever the screen leaves the foreground.
     */
    @Override
    protected void onStop() {
        super.onStop();
        locationClient.stopLocation();
    }

    /**
     * Releases the location client and nulls it, then unregisters from EventBus to match the
     * registration in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁定位客户端
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * A "clear" event resets the looked-up flight: flight field, info and terminal name are
     * emptied, the flight query layout returns, flightFlag is cleared and the time text is reset.
     */
    @Subscribe
    public void onClearEvent(CarMessageEvent event) {
        String message = event.getMessage();
        if (message != null && message.equals("clear")) {
            etFlightNumber.setText("");
            info = "";
            terminalName = "";
            if (TextUtils.isEmpty(info)) {
                setViewShowAndHide(true);
                flightFlag = false;
                tvCarStartTime.setText("");
            } else {
                setViewShowAndHide(false);
                llCarStartTime.setVisibility(View.VISIBLE);
            }
        }
    }
}
