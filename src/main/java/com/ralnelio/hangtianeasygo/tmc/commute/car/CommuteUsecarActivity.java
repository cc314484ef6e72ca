/*
 * Lets a commuter set a pickup and a drop-off point on an AMap map, choose an immediate or a
 * scheduled departure, and pass the filled CarEstimateBean on to CommuteCarSelectActivity.
 * initData reads the "userCar" extra into mUserCarType (1 means the trip goes to the company). It
 * then loads company settings, which set the two static edit flags, and only after that the
 * company address list, which prefills one endpoint. The GPS fix from activate/onLocationChanged
 * and the picker results in onActivityResult write the same shared fields (mStartPoint, mEndPoint,
 * mSubCarEstimateBean, mOurCity). Once both points exist, setfromandtoMarker starts an
 * asynchronous driving route search, and onDriveRouteSearched draws the route.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.car;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.MvpActivity;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.car.CarCityListActivity;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.SearchAddressBean;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.presenter.LocationPresenter;
import com.ralnelio.hangtianeasygo.tmc.car.uibean.CityChangeType;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CarEstimateBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CompanyAdrressBean;
import com.ralnelio.hangtianeasygo.tmc.commute.car.mvp.CommuteCarContrast;
import com.ralnelio.hangtianeasygo.tmc.commute.car.mvp.CommuteCarPersenter;
import com.ralnelio.hangtianeasygo.tmc.commute.common.AmapUtils;
import com.ralnelio.hangtianeasygo.tmc.commute.common.DrivingRouteOverlay;
import com.ralnelio.hangtianeasygo.tmc.commute.local.CompanyAddressActivity;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DialogUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.StringToUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.my.lib.ComSettingBean;
import net.my.lib.MyList;

/**
 * Acts as the MVP view for both presenters, as the AMap location source (activate/deactivate), as
 * the listener for the one-shot location client, and as the driving route callback. The marker,
 * map-click and non-driving route callbacks are implemented but do nothing except marker
 * info-window toggling.
 */
public class CommuteUsecarActivity extends MvpActivity implements CommuteCarContrast.V,
        AMap.OnMarkerClickListener, AMap.OnMapLoadedListener, AMap.OnMapClickListener,
        LocationSource, AMapLocationListener, RouteSearch.OnRouteSearchListener {

    private static final String TAG = "CommuteUsecarActivity";
    //去公司地址
    public static final int GO_COMPNAY = 0x37;
    //回家地址
    public static final int BACK_HOME = 0x42;
    /**
     * Created in createPresenter; its isHaveLocation and isUserSelect flags decide whether
     * location updates may overwrite the city.
     */
    private LocationPresenter<CommuteCarContrast.V> locationPresenter;
    /**
     * Created in createPresenter; receives city changes through setCityDTO and resolves city codes
     * from coordinates, answering through successCityCode.
     */
    private CommuteCarPersenter<CommuteCarContrast.V> presenter;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.cardview_choose)
    CardView cardviewChoose;
    @BindView(R.id.tv_now_place)
    TextView tvNowPlace;
    /**
     * The "now" and "booked" radio buttons are checked by hand in onViewClicked, which keeps
     * exactly one of them checked.
     */
    @BindView(R.id.use_car_new_radiobtn)
    RadioButton useCarNewRadio;
    @BindView(R.id.use_car_yy_radiobtn)
    RadioButton useCarYyRadiobtn;
    @BindView(R.id.commute_start_address_rl)
    RelativeLayout commuteStartAddressRl;
    @BindView(R.id.all_com_rl)
    RelativeLayout allComRl;
    @BindView(R.id.tv_to_place)
    TextView tvToPlace;
    @BindView(R.id.commute_company_address_rl)
    RelativeLayout commuteCompanyAddressRl;
    @BindView(R.id.use_map_local_point_img)// 地图中心点的图标, 分为地图显示的时候 和 隐藏显示,此为地图显示的时候
            ImageView useMapLocalPointImg;
    @BindView(R.id.commute_use_car_btn)
    Button commuteUseCarBtn;

    /**
     * After a booking pick this holds the picker's date, a space, then "HH:mm". At submit ":00" is
     * appended, so it ends with seconds; an empty value is sent as is.
     */
    private String departureTime = "";//不传是实时
    private int serviceId = 1;//预约 1是实时单,2是预约单

    /**
     * 开启导航需要的起始点终点
     */
    private LatLonPoint mStartPoint;//起点
    /**
     * Together with mStartPoint this must be non-null before setfromandtoMarker draws anything or
     * starts a route search.
     */
    private LatLonPoint mEndPoint;//终点
    /**
     * Starts as an empty CityDTO and is then replaced by successCityCode. Each picked address
     * overwrites its code and name, so the city of the last picked endpoint is the one sent at
     * submit.
     */
    private CityDTO mOurCity;
    /**
     * Latest successful fix, used only by the recenter icon; it stays null until the first fix
     * arrives.
     */
    private LatLng mPointLocal;
    /**
     * Request bean that collects employee, city, time and both endpoints step by step; the submit
     * button checks it and hands it to the next screen.
     */
    private CarEstimateBean mSubCarEstimateBean;
    private SearchAddressBean mSearchGoAddressBean;
    /**
     * 路径相关方法
     */
    private RouteSearch mRouteSearch;
    /**
     * Keeps the last successful driving result so its first path and its start and target
     * positions can feed the overlay.
     */
    private DriveRouteResult mDriveRouteResult;

    @BindView(R.id.map)
    MapView mMapView;//地图
    /**
     * 地图对象类
     */
    private AMap mAMap;
    private UiSettings mSettings;
    /**
     * Written only by setMarket, which removes the previous marker before adding a new one so that
     * at most one such marker exists.
     */
    private Marker mGPSMarker;//定位标记
    /**
     * 声明mLocationOption对象
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private static final int PERMISSION_REQUESTCODE_LOCATION = 1;//权限请求码
    /**
     * Set by the map in activate and cleared in deactivate; onLocationChanged only draws the blue
     * dot and fills the pickup while this is non-null.
     */
    private OnLocationChangedListener mListener;
    /**
     * 定位需要的数据
     */
    private AMapLocation location;
    private String actualAddr;
    /**
     * Copied from each successful fix, together with actualAddr.
     */
    private Double actualLon, actualLat;

    private boolean isShowPermissions = true;//是否需要检测后台定位权限，设置完后不再提示
    /**
     * Passed to LocationPresenter in createPresenter. It pushes a location-based CityDTO only when
     * the presenter has no location yet and the user has not picked a city by hand, so a manual
     * choice is never overwritten.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (locationPresenter.isHaveLocation) {
                //已有定位信息
                System.out.println(" 已有定位信息 " + aMapLocation);
            } else {
                //定位成功触发
                if (!locationPresenter.isUserSelect) {
                    // LOCATION_CHANGE tells the presenter this city came from positioning, not
                    // from user choice.
                    presenter.setCityDTO(new CityDTO(aMapLocation), CityChangeType.LOCATION_CHANGE);
                }
            }
        }
    };

    /**
     * 选择用车时间
     */
    private static OptionsPickerView timeOptions;
    /**
     * Rebuilt on every songjiDateTimeDialog call; for one day it maps each offered hour to its
     * list of minute labels.
     */
    private static ArrayList<ArrayList<String>> province_areaList;//小时
    private static ArrayList<String> city_areaList;//分钟

    /**
     * Set after a city is chosen under request code 22.
     */
    private boolean isCityChange = false;
    private boolean isLastNotMove = false;

    private MarkerOptions markOptions;

    /**
     * Full company address list from requestData; passed to CompanyAddressActivity when an
     * endpoint may be chosen from it.
     */
    private CompanyAdrressBean mCompanyAdrressBean;
    private CompanyAdrressBean.CompanyAddressListBean mSelectCompanyAddressBean;
    /**
     * Read from the "userCar" extra, 0 when absent. The value 1 means home-to-company; every other
     * value takes the company-to-home branches.
     */
    private int mUserCarType;

    /**
     * 保存同乞的是否可修改状态
     */
    public static String tongqinsbddkz = "2";//是否允许上班地点修改 1 允许 2 不允许
    /**
     * Static, so every instance shares them; they start at "2" and only getComponySetting changes
     * them. A value of "1" lets the matching endpoint come from the company list.
     */
    public static String tongqinxbddkz = "2";//是否允许下班地点修改 1 允许 2 不允许

    /**
     * Uses an anonymous ArrayList whose initializer assigns both presenter fields as a side
     * effect, so they are set the moment the list is built; the locationListener field initializer
     * has already run, so it is non-null here.
     */
    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return new ArrayList<Presenter<CommuteCarContrast.V>>() {
            {
                locationPresenter = new LocationPresenter<>(locationListener);
                presenter = new CommuteCarPersenter<>();

                add(locationPresenter);
                add(presenter);
            }
        };
    }

    @Override
    protected void initData() {
        // Gives mOurCity a non-null value before any location or picker result arrives.
        mOurCity = new CityDTO();
        // Anything other than 1, including the default 0 when the extra is missing, is treated as
        // the trip home.
        mUserCarType = getIntent().getIntExtra("userCar", 0);
        Log.d(TAG, "mUserCarType:" + mUserCarType);
        mSubCarEstimateBean = new CarEstimateBean();

        // Starts the chain settings → company address; nothing happens if no commuting user is
        // logged in.
        getComponySetting();//配置界面显示 公司设置接口

    }

    /**
     * 初始化地图
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mMapView is a @BindView field, so the super call must have bound views before
        // MapView.onCreate is given the saved state here.
        super.onCreate(savedInstanceState);
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        ImmersionBar
                .with(this)
                .statusBarView(R.id.top_view)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        // Fetches the AMap only once; later onCreate logic reuses the same instance.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }
        // Rotation, scale bar, pinch zoom and centre-based gesture zoom are on; the compass and
        // the built-in zoom and locate buttons are off, because the layout's own recenter icon
        // replaces them.
        mSettings = mAMap.getUiSettings();//实例化UiSettings类对象
        mSettings.setRotateGesturesEnabled(true); //1. 旋转 设置是否可旋转地图
        mSettings.setCompassEnabled(false);//2. 指南针 设置是否显示指南针
        mSettings.setScaleControlsEnabled(true);//3. 比例尺 设置是否显示比例尺
        mSettings.setZoomControlsEnabled(false);//4.显示默认的缩放按钮
        mSettings.setZoomGesturesEnabled(true); //5. 缩放
        mSettings.setMyLocationButtonEnabled(false); //6. 定位   显示默认的定位按钮
        mSettings.setGestureScaleByMapCenter(true);
        mAMap.setOnMapLoadedListener(this);//地图加载完成回调
        mAMap.setOnMarkerClickListener(this);
        // After these listeners the route search is created with this activity as its callback and
        // registered as location source. Enabling my-location at the end of onCreate is what makes
        // the map call activate() and request the first fix.
        mAMap.setOnMapClickListener(this);
        //初始化路径规划
        mRouteSearch = new RouteSearch(this);
        //设置定位资源,返回位置信息
        mAMap.setLocationSource(this);
        //初始化路径规划搜索监听事件
        mRouteSearch.setRouteSearchListener(this);
        //图标
        setLocalPic();
        //设置地图缩放级别
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));

        //设置是否显示用户所在位置点
        mAMap.setMyLocationEnabled(true);
    }


    /**
     * Applies the custom blue-dot style. It is called again after a route result because
     * onDriveRouteSearched clears the map first.
     */
    private void setLocalPic() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //方向图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_local_point));// 设置小蓝点的图标

        myLocationStyle.strokeColor(R.color.travel_colors_blue_47);// 设置CircleMap边缘圆圈颜色
        // Alpha 10 out of 255 gives an almost transparent blue fill for the accuracy circle.
        myLocationStyle.radiusFillColor(Color.argb(10, 0, 0, 180));// 设置CircleMap边缘圆圈填充颜色
        mAMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 获取公司地址
     */
    private void requestData() {
        // Runs only after company settings arrive, so the edit flags it reads are already up to
        // date. Status 200 applies the data, 500 shows a toast, and any other status is ignored.
        DataManager.INSTANCE.getcompanyAddress().subscribe(new DialogObserver<Result<CompanyAdrressBean>>(context) {
            @Override
            public void onNext(Result<CompanyAdrressBean> value) {
                super.onNext(value);
                int code = value.getStatus();
                if (code == 200) {
                    mCompanyAdrressBean = value.getData();
                    // Only the first list entry (index 0) prefills anything; an empty list leaves
                    // both endpoints for the user to choose.
                    if (mCompanyAdrressBean.getCompanyAddressList().size() > 0) {
                        // Going to the company, the first company address becomes the destination,
                        // but only when tongqinsbddkz is "1". Going home it becomes the start, but
                        // only when tongqinxbddkz is "1".
                        if (mUserCarType == 1) {
                            if (tongqinsbddkz.equals("1")) {//是否允许上班地点修改 1 允许 2 不允许
                                tvToPlace.setText(mCompanyAdrressBean.getCompanyAddressList().get(0).getName());
                                tvToPlace.setTextColor(getResources().getColor(R.color.travel_colors_66));
                                // The bean keeps the raw latitude and longitude strings, while the
                                // route point needs doubles converted through StringToUtils.
                                mEndPoint = new LatLonPoint(StringToUtils.stringToDouble(mCompanyAdrressBean.getCompanyAddressList().get(0).getLat()),
                                        StringToUtils.stringToDouble(mCompanyAdrressBean.getCompanyAddressList().get(0).getLng()));

                                mSubCarEstimateBean.setElat(mCompanyAdrressBean.getCompanyAddressList().get(0).getLat());//结束地点纬度
                                mSubCarEstimateBean.setElng(mCompanyAdrressBean.getCompanyAddressList().get(0).getLng());//结束地点经度
                                mSubCarEstimateBean.setEndName(mCompanyAdrressBean.getCompanyAddressList().get(0).getName());
                                mSubCarEstimateBean.setEndAddress(mCompanyAdrressBean.getCompanyAddressList().get(0).getAddress());
                            }
                        } else {
                            if (tongqinxbddkz.equals("1")) {//是否允许下班地点修改 1 允许 2 不允许
                                tvNowPlace.setText(mCompanyAdrressBean.getCompanyAddressList().get(0).getName());
                                tvNowPlace.setTextColor(getResources().getColor(R.color.travel_colors_66));
                                mStartPoint = new LatLonPoint(StringToUtils.stringToDouble(mCompanyAdrressBean.getCompanyAddressList().get(0).getLat()),
                                        StringToUtils.stringToDouble(mCompanyAdrressBean.getCompanyAddressList().get(0).getLng()));

                                mSubCarEstimateBean.setSlat(mCompanyAdrressBean.getCompanyAddressList().get(0).getLat());//开始地点纬度
                                mSubCarEstimateBean.setSlng(mCompanyAdrressBean.getCompanyAddressList().get(0).getLng());//开始地点经度
                                mSubCarEstimateBean.setStartName(mCompanyAdrressBean.getCompanyAddressList().get(0).getName());
                                mSubCarEstimateBean.setStartAddress(mCompanyAdrressBean.getCompanyAddressList().get(0).getAddress());
                            }
                        }
                    }
                } else if (code == 500) {
                    ToastUtils.showShort("发生异常");
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Errors are only logged; the endpoints stay unset and the user has to choose
                // them.
                Log.e(TAG, "onError: " + t.toString(), null);

            }
        });
    }


    /**
     * Moves the camera at once, without animation.
     */
    private void changeCamera(CameraUpdate update) {
        mAMap.moveCamera(update);
    }

    @OnClick({R.id.title_back, R.id.use_car_new_radiobtn, R.id.use_car_yy_radiobtn, R.id.commute_start_address_rl,
            R.id.commute_company_address_rl, R.id.use_map_local_point_img, R.id.commute_use_car_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Switches back to immediate: clears the departure time and restores the booking
            // button's label.
            case R.id.use_car_new_radiobtn:
                departureTime = "";//不传是实时
                useCarYyRadiobtn.setText("预约");
                serviceId = 1;
                useCarNewRadio.setChecked(true);
                useCarYyRadiobtn.setChecked(false);
                break;
            // serviceId is set to 2 before the picker opens. If nothing is picked, departureTime
            // stays empty, and submit then forces serviceId back to 1.
            case R.id.use_car_yy_radiobtn:
                serviceId = 2;
                useCarNewRadio.setChecked(false);
                useCarYyRadiobtn.setChecked(true);
                songjiDateTimeDialog(context, new DataTimeCallBack() {
                    @Override
                    public void callback(String yyMMddHHmm, String hour, String min, String yYyYMMdd_hHmm) {

                        // For example date "D ", hour "09:" and minute "30" give "D 09:30"; the
                        // fourth argument, such as a weekday plus "9点30分", becomes the button
                        // label.
                        departureTime = yyMMddHHmm + hour + min;//不传是实时
                        useCarYyRadiobtn.setText(yYyYMMdd_hHmm);
                    }
                });
                break;
            case R.id.commute_start_address_rl: {
                // Going to the company, the pickup is always searched freely with CARGOCOMPANY and
                // request GO_COMPNAY, which onActivityResult stores as the start.
                if (mUserCarType == 1) {
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("cityname", mOurCity == null ? "" : mOurCity.getName());
                    map1.put("code", mOurCity == null ? "" : mOurCity.getCode());
                    map1.put("carPoint", mUserCarType == 1 ? UseCarLocalActivity.CARGOCOMPANY : UseCarLocalActivity.CARBACKHOME);
                    UiManager.switcher(this, map1, UseCarLocalActivity.class, mUserCarType == 1 ? GO_COMPNAY : BACK_HOME);
                } else {
                    // Going home with an editable start, the user picks from the company list
                    // under request 0x51; that result becomes the start because mUserCarType is
                    // not 1.
                    if (tongqinxbddkz.equals("1")) {//是否允许下班班地点修改 1 允许 2 不允许
                        //起点可修改，选择最新有限的公司地址
                        Map<String, Object> map = new HashMap<>();
                        map.put("CompanyAdrress", mCompanyAdrressBean);
                        //传递
                        UiManager.switcher(this, map, CompanyAddressActivity.class, 0x51);
                    } else {
                        // Going home with a fixed start, the ternaries resolve to CARGOCOMPANY and
                        // GO_COMPNAY, so the searched address still lands in the start fields.
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("cityname", mOurCity == null ? "" : mOurCity.getName());
                        map1.put("code", mOurCity == null ? "" : mOurCity.getCode());
                        map1.put("carPoint", mUserCarType == 1 ? UseCarLocalActivity.CARBACKHOME : UseCarLocalActivity.CARGOCOMPANY);
                        UiManager.switcher(this, map1, UseCarLocalActivity.class, mUserCarType == 1 ? BACK_HOME : GO_COMPNAY);
                    }
                }
                break;
            }
            case R.id.commute_company_address_rl: {
                //终点
                if (mUserCarType == 1) {//tongqinsbddkz 是否允许点修改 1 允许 2 不允许
                    Log.d("mmute_comp", tongqinsbddkz);
                    if (tongqinsbddkz.equals("1")) {
                        //终点可修改，选择最新有限的公司地址
                        Map<String, Object> map = new HashMap<>();
                        map.put("CompanyAdrress", mCompanyAdrressBean);
                        //传递
                        UiManager.switcher(this, map, CompanyAddressActivity.class, 0x51);
                    } else {
                        Map<String, Object> map = new HashMap<>();
                        map.put("cityname", mOurCity == null ? "" : mOurCity.getName());
                        map.put("code", mOurCity == null ? "" : mOurCity.getCode());
                        map.put("carPoint", mUserCarType == 1 ? UseCarLocalActivity.CARBACKHOME : UseCarLocalActivity.CARGOCOMPANY);
                        UiManager.switcher(this, map, UseCarLocalActivity.class, mUserCarType == 1 ? BACK_HOME : GO_COMPNAY);
                    }
                } else {
                    // Going home, the ternaries resolve to CARBACKHOME and request BACK_HOME, so
                    // the result fills the destination.
                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("cityname", mOurCity == null ? "" : mOurCity.getName());
                    map1.put("code", mOurCity == null ? "" : mOurCity.getCode());
                    map1.put("carPoint", mUserCarType == 1 ? UseCarLocalActivity.CARGOCOMPANY : UseCarLocalActivity.CARBACKHOME);
                    UiManager.switcher(this, map1, UseCarLocalActivity.class, mUserCarType == 1 ? GO_COMPNAY : BACK_HOME);
                }
                break;
            }

            case R.id.use_map_local_point_img:
                //点击显示定位信息再次定位地图中心
                if (mPointLocal != null) {
                    changeCamera(CameraUpdateFactory.newLatLng(mPointLocal));
                }
                break;
            case R.id.commute_use_car_btn://用车
                //下单
                if (MobileBussinessApplication.commutingUserInfoBean == null) {
                    return;
                }
                mSubCarEstimateBean.setEmployeeId(String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getId()));
                mSubCarEstimateBean.setCompanyId(String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getCompanyid()));
                mSubCarEstimateBean.setLevel(String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getLevel()));//员工级别

                // An empty departure time always means an immediate order, whatever the radio
                // buttons showed.
                if (StringUtils.isEmpty(departureTime)) {
                    serviceId = 1;
                    mSubCarEstimateBean.setDepartureTime(departureTime);//不传是实时
                } else {
                    // Adds seconds, so "D 09:30" is sent as "D 09:30:00".
                    mSubCarEstimateBean.setDepartureTime(departureTime + ":00");//不传是实时 实时传空
                }
                mSubCarEstimateBean.setServiceId(serviceId);//是否预约

                // mOurCity is non-null from initData, so this only fires if successCityCode stored
                // null.
                if (mOurCity == null) {
                    com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils.showTextToast("城市为空");
                    return;
                }
                mSubCarEstimateBean.setCityCode(mOurCity.getCode());

                // The toast appears only when both latitude and longitude are null; prefill, GPS
                // and pickers always set the pair together.
                if (mSubCarEstimateBean.getSlat() == null && mSubCarEstimateBean.getSlng() == null) {
                    com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils.showTextToast("请选择上车地点");
                    return;
                }
                if (mSubCarEstimateBean.getElat() == null && mSubCarEstimateBean.getElng() == null) {
                    com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils.showTextToast("请选择下车地点");
                    return;
                }
                //选择车型的参数
                Map<String, Object> map = new HashMap<>();
                // The whole bean goes to CommuteCarSelectActivity under "CarEstimateBean" for the
                // car-type choice.
                map.put("CarEstimateBean", mSubCarEstimateBean);//选择车型参数
                //跳到选车界面
                UiManager.switcher(context, map, CommuteCarSelectActivity.class);
                break;

        }
    }

    /**
     * 获取公司设置
     */
    public void getComponySetting() {
        // With no commuting user neither settings nor company addresses are loaded, so the edit
        // flags keep their "2" defaults.
        if (MobileBussinessApplication.commutingUserInfoBean == null) {
            return;
        }
        LinkedHashMap body = new LinkedHashMap<>();
        // The company id is sent as a string under "cid", serialized to JSON by AppUtils.getJson.
        body.put("cid", "" + MobileBussinessApplication.commutingUserInfoBean.getCompanyid());
        String json = AppUtils.getJson(body);
        RetrofitUtil.getComSetting(context, json, ComSettingBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean responseOuterBean, @NonNull int code, String msg, Object data) {
                if (code == 200) {
                    ComSettingBean bean = (ComSettingBean) data;

                    if (bean != null && bean.getProductSet() != null) {
                        // A TypeToken keeps the generic element type, so Gson builds
                        // ProconfvalueBean items instead of untyped maps.
                        Type type = new TypeToken<MyList<ComSettingBean.ProductSetBean.ProconfvalueBean>>() {
                        }.getType();
                        // proconfvalue arrives as a JSON string; it is parsed here and stored back
                        // on the bean as a list.
                        MyList myList = new Gson().fromJson(bean.getProductSet().getProconfvalue(), type);//转成MyList
                        bean.getProductSet().setProconfValue(myList);
                        for (int i = 0; i < myList.size(); i++) {
                            ComSettingBean.ProductSetBean.ProconfvalueBean proconvalueBean = (ComSettingBean.ProductSetBean.ProconfvalueBean) myList.get(i);
                            // Entries with a null name or value are skipped. If a name repeats,
                            // the later entry wins because each match overwrites the field.
                            if (proconvalueBean != null && proconvalueBean.getName() != null && proconvalueBean.getValue() != null) {
                                if (proconvalueBean.getName().equals("tongqinsbddkz")) {
                                    tongqinsbddkz = proconvalueBean.getValue();
                                }
                                if (proconvalueBean.getName().equals("tongqinxbddkz")) {
                                    tongqinxbddkz = proconvalueBean.getValue();
                                }
                                // tongqincskz is stored application-wide rather than on this
                                // screen.
                                if (proconvalueBean.getName().equals("tongqincskz")) {
                                    //是否允许乘车人员修改 1 允许 2 不允许
                                    MobileBussinessApplication.tongqincskz = proconvalueBean.getValue();
                                }
                            }
                        }
                    }
                    //通勤模式, 获取最新的地址
                    requestData();
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable t) {
                // On failure the flags keep their earlier values and requestData is never called,
                // so nothing is prefilled.
                return false;
            }
        });

    }


    /**
     * Needs both endpoints; until the second one is known it returns quietly. The markers added
     * here are wiped by mAMap.clear() once the route result arrives.
     */
    private void setfromandtoMarker() {
        if (mStartPoint == null || mEndPoint == null) {
            return;
        }
        //起点描绘
        mAMap.addMarker(new MarkerOptions()
                .position(AmapUtils.convertToLatLng(mStartPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_commute_start)));
        //终点描绘
        mAMap.addMarker(new MarkerOptions()
                .position(AmapUtils.convertToLatLng(mEndPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_commute_end)));
        /**
         * 设置路线的相关参数
         */
        searchRouteResult(0);
    }

    /**
     * Precondition: mStartPoint and mEndPoint are non-null, since the log line already
     * dereferences the start. routeType becomes the DriveRouteQuery mode with no waypoints, avoid
     * areas or avoid road, and the result arrives asynchronously in onDriveRouteSearched.
     */
    public void searchRouteResult(int routeType) {
        Log.d(TAG, "searchRouteResult: =======--=-=-=-=" + mStartPoint.toString());
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, routeType, null, null, "");//第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        mRouteSearch.calculateDriveRouteAsyn(query);//开始算路
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent, for example a back press from a picker, leaves every field
        // unchanged.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 22:
                // Marking the city as user-chosen stops the location listener from replacing it
                // with the GPS city later.
                locationPresenter.isUserSelect = true;
                Serializable result = data.getSerializableExtra(CarCityListActivity.RESULT_LOCATION);//最近一次地址
                if (result != null) {
                    CityDTO bean = (CityDTO) result;
                    presenter.setCityDTO(bean, CityChangeType.USER_SELECT);
                }
                isCityChange = true;
                break;
            // Fills the end point, the bean's end fields and the label, centres the map on the
            // address, adds a blue marker (hue 240) and, if the start is known, starts the route
            // search.
            case BACK_HOME://终点
                SearchAddressBean endAddressBean = (SearchAddressBean) data.getSerializableExtra("searchWhere");

                if (endAddressBean != null) {
                    tvToPlace.setText(endAddressBean.getTitle());
                    tvToPlace.setTextColor(getResources().getColor(R.color.travel_colors_66));
                    //地址

                    mEndPoint = new LatLonPoint(endAddressBean.getLatitude(), endAddressBean.getLongitude());
                    // Doubles are turned into strings by concatenation, so the bean always carries
                    // string coordinates.
                    mSubCarEstimateBean.setElat("" + endAddressBean.getLatitude());//结束地点纬度
                    mSubCarEstimateBean.setElng("" + endAddressBean.getLongitude());//结束地点经度
                    mSubCarEstimateBean.setEndName(endAddressBean.getTitle());
                    mSubCarEstimateBean.setEndAddress(endAddressBean.getDesc());

                    changeCamera(CameraUpdateFactory.newLatLng(new LatLng(endAddressBean.getLatitude(),
                            endAddressBean.getLongitude())));//定位
                    //标记
                    mAMap.addMarker(new MarkerOptions().position(new LatLng(endAddressBean.getLatitude(), endAddressBean.getLongitude())).icon(BitmapDescriptorFactory.defaultMarker(240f)));
                    setfromandtoMarker();

                    // The picked address's city replaces the current city code and name, so the
                    // order is sent in the last picked endpoint's city.
                    mOurCity.setCode(endAddressBean.getCityDTO().getCode());
                    mOurCity.setName(endAddressBean.getCityDTO().getName());
                } else {
                    Utils.toast("DEBUG searchGoAddressBean == null");
                }
                break;
            // Mirror of the BACK_HOME case for the start point; the bean is also kept in
            // mSearchGoAddressBean.
            case GO_COMPNAY://起点
                mSearchGoAddressBean = (SearchAddressBean) data.getSerializableExtra("searchWhere");
                if (mSearchGoAddressBean != null) {
                    tvNowPlace.setText(mSearchGoAddressBean.getTitle());
                    tvNowPlace.setTextColor(getResources().getColor(R.color.travel_colors_66));
                    //地址
                    mStartPoint = new LatLonPoint(mSearchGoAddressBean.getLatitude(), mSearchGoAddressBean.getLongitude());
                    mSubCarEstimateBean.setSlat("" + mSearchGoAddressBean.getLatitude());//开始地点纬度
                    mSubCarEstimateBean.setSlng("" + mSearchGoAddressBean.getLongitude());//开始地点经度
                    mSubCarEstimateBean.setStartName(mSearchGoAddressBean.getTitle());
                    mSubCarEstimateBean.setStartAddress(mSearchGoAddressBean.getDesc());

                    changeCamera(CameraUpdateFactory.newLatLng(new LatLng(mSearchGoAddressBean.getLatitude(), mSearchGoAddressBean.getLongitude())));//定位
                    //标记
                    mAMap.addMarker(new MarkerOptions().position(new LatLng(mSearchGoAddressBean.getLatitude(), mSearchGoAddressBean.getLongitude())).icon(BitmapDescriptorFactory.defaultMarker(240f)));
                    setfromandtoMarker();

                    mOurCity.setCode(mSearchGoAddressBean.getCityDTO().getCode());
                    mOurCity.setName(mSearchGoAddressBean.getCityDTO().getName());
                } else {
                    Utils.toast("DEBUG searchAddressBean == null");
                }
                break;

            case 0x51://选择最新公司地址
                // Company-list results count only with result code 0x52; any other code is
                // ignored. Unlike the search cases, the camera is not moved here.
                if (resultCode == 0x52) {
                    mSelectCompanyAddressBean = (CompanyAdrressBean.CompanyAddressListBean) data.getSerializableExtra("companyAddressList");
                    // The chosen company is the destination when going to the company and the
                    // start when going home, matching the branch that opened the list.
                    if (mUserCarType == 1) {
                        tvToPlace.setText(mSelectCompanyAddressBean.getName());
                        mEndPoint = new LatLonPoint(StringToUtils.stringToDouble(mSelectCompanyAddressBean.getLat()),
                                StringToUtils.stringToDouble(mSelectCompanyAddressBean.getLng()));

                        mSubCarEstimateBean.setElat(mSelectCompanyAddressBean.getLat());//结束地点纬度
                        mSubCarEstimateBean.setElng(mSelectCompanyAddressBean.getLng());//结束地点经度
                        mSubCarEstimateBean.setEndName(mSelectCompanyAddressBean.getName());
                        mSubCarEstimateBean.setEndAddress(mSelectCompanyAddressBean.getAddress());
                    } else {
                        tvNowPlace.setText(mSelectCompanyAddressBean.getName());
                        mStartPoint = new LatLonPoint(StringToUtils.stringToDouble(mSelectCompanyAddressBean.getLat()),
                                StringToUtils.stringToDouble(mSelectCompanyAddressBean.getLng()));

                        mSubCarEstimateBean.setSlat(mSelectCompanyAddressBean.getLat());//开始地点纬度
                        mSubCarEstimateBean.setSlng(mSelectCompanyAddressBean.getLng());//开始地点经度
                        mSubCarEstimateBean.setStartName(mSelectCompanyAddressBean.getName());
                        mSubCarEstimateBean.setStartAddress(mSelectCompanyAddressBean.getAddress());
                    }
                    setfromandtoMarker();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUESTCODE_LOCATION) {
            // Granted: positioning starts and its city may replace the current one. Denied: a
            // toast, and showSuccess only if no city was chosen by hand.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationPresenter.isUserSelect = false;
                locationPresenter.startLocation();
            } else {
                Toast.makeText(this, "定位权限被拒绝", Toast.LENGTH_SHORT).show();

                if (!locationPresenter.isUserSelect) {
                    showSuccess();
                }
            }
        }
    }

    /**
     * 获取权限
     */
    @Override
    public void getPermission() {
        // Three paths: permission already granted starts positioning at once; a previously denied
        // permission shows the settings dialog; otherwise the system request is made and answered
        // in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                // The dialog is shown at most once per activity instance; later calls on this path
                // do nothing.
                if (isShowPermissions) {
                    new AlertDialog.Builder(this).setMessage("请检测到您未开启定位功能，开启定位可以有更好的体验")
                            .setPositiveButton("现在开启", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens this app's system details page, where location can be
                                    // enabled by hand.
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            }).setNegativeButton("暂不开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining shows the no-location state unless the user already picked
                            // a city.
                            if (!locationPresenter.isUserSelect) {
                                showNoLocation();
                            }
                        }
                    }).setCancelable(false).create().show();
                    isShowPermissions = false;
                }
            } else {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}
                        , PERMISSION_REQUESTCODE_LOCATION);
            }
        } else {
            locationPresenter.isUserSelect = false;
            locationPresenter.startLocation();
        }
    }

 /*
        **************************** P_V约定区域 ****************************
     */

    @Override
    public void setLocationData(CityDTO cityDTO) {
        Log.d("setLocationData", cityDTO.getName());
    }

    /**
     * Shows a cancel-only dialog naming the unsupported service for this region.
     */
    @Override
    public void showDialogServiceNotSupport(String serviceName) {
        //服务不支持，对话框显示
        DialogUtil.showCancelDialog(this.context, "服务不支持！", String.format("该地区暂未开通" + serviceName + "服务"));
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        this.location = amapLocation;
        if (mListener != null && this.location != null) {
            if (this.location != null && this.location.getErrorCode() == 0) {
                mListener.onLocationChanged(this.location);// 显示系统小蓝点
                Log.d(TAG, "onLocationChanged: " + amapLocation.getAddress());

                // Only the trip to the company uses the GPS position as pickup, named by its AOI;
                // going home the start comes from the company address or a picker.
                if (mUserCarType == 1) {
                    mStartPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                    mSubCarEstimateBean.setSlat("" + amapLocation.getLatitude());//开始地点纬度
                    mSubCarEstimateBean.setSlng("" + amapLocation.getLongitude());//开始地点经度
                    mSubCarEstimateBean.setStartName(amapLocation.getAoiName());
                    mSubCarEstimateBean.setStartAddress(amapLocation.getAddress());

                    tvNowPlace.setText(amapLocation.getAoiName());//当前地点
                    tvNowPlace.setTextColor(getResources().getColor(R.color.travel_colors_66));
                }


                actualAddr = this.location.getAddress();
                actualLon = this.location.getLongitude();
                actualLat = this.location.getLatitude();
                // Stored so the recenter icon can return here later.
                mPointLocal = new LatLng(this.location.getLatitude(), this.location.getLongitude());

                //让他的mapHashMap set城市code
                presenter.getCityCode(new CityDTO("" + this.location.getLatitude(), "" + this.location.getLongitude()));

                // Stops after the first good fix; together with the once-only option, a new fix
                // needs activate to run again.
                mLocationClient.stopLocation();
            }
        } else {
            Utils.toast("定位失败");
        }
    }

    /**
     * 激活定位
     *
     * @param onLocationChangedListener
     */

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Builds a fresh client each time the map activates the source: high accuracy, address
        // lookup on, single fix, active Wi-Fi scan, mock locations refused. Results go to this
        // activity's onLocationChanged, not to locationListener.
        this.mListener = onLocationChangedListener;
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.High_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置定位参数
        mLocationOption.setNeedAddress(true);  //获取到地址
        // 在定位结束后，在合适的生命周期调用onDestroy()方法
        mLocationOption.setOnceLocation(true); // 设置是否只定位一次,默认为false  一经定位立刻取消定位
        //设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing mListener first makes any late fix skip the drawing branch; the client is then
        // stopped and released.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * 点击监听
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Toggles the info window; returning false lets the map also run its default marker-click
        // handling.
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        return false;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView must save its own state, or it cannot restore in onCreate.
        mMapView.onSaveInstanceState(outState);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Map rendering follows the activity lifecycle through these forwarding calls.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // activity暂停时同时暂停地图的绘制更新
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁定位client对象
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mMapView.onDestroy();// 销毁地图
    }

    /**
     * 设置marker
     *
     * @param latLng
     * @param name
     * @param address
     */
    private void setMarket(LatLng latLng, String name, String address) {
        // Removes the previous marker so at most one centre marker exists.
        if (mGPSMarker != null) {
            mGPSMarker.remove();
        }

        /**
         * 中心位置定位
         */
        int height = mMapView.getHeight();
        int width = mMapView.getWidth();
        markOptions = new MarkerOptions();
        markOptions.draggable(false);
        mGPSMarker = mAMap.addMarker(markOptions);
        mGPSMarker.setPosition(latLng);
        // 固定在地图中心
        mGPSMarker.setPositionByPixels(width / 2, height / 2);
        // The info window opens only for a non-empty address; the name argument is not read.
        if (!TextUtils.isEmpty(address)) {
            mGPSMarker.showInfoWindow();
        }
        mMapView.invalidate();

    }


    // 构建逆地理编码查询
    public void getAddress(final LatLng latLng) {
        Log.e(TAG, "getAddress: 发送查询逆地理  " + System.currentTimeMillis());
        // Reverse-geocode query with a 500 m radius in AMap ("autonavi") coordinates.
        RegeocodeQuery query = new RegeocodeQuery(convertToLatLonPoint(latLng), 500, "autonavi");
    }

    /**
     * 经纬度转点
     */
    public static LatLonPoint convertToLatLonPoint(LatLng latlon) {
        // A plain field copy; no coordinate system conversion happens.
        return new LatLonPoint(latlon.latitude, latlon.longitude);
    }


    /**
     * 时间选择器
     *
     * @param dataTimeCallBack
     */
    public static void songjiDateTimeDialog(Context context, final @NonNull CommuteUsecarActivity.DataTimeCallBack dataTimeCallBack) {
        // Builds a three-level picker: three days starting today, their hours, and minutes in
        // ten-minute steps. Today starts no earlier than about 30 minutes from now, rounded up to
        // the next ten-minute mark. The user's choice is reported through the four-string
        // callback.
        ArrayList<String> yyMMddList = new ArrayList<>();
        ArrayList<ArrayList<String>> hhList = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> mmList = new ArrayList<>();
        ArrayList<String> mmList_1 = new ArrayList<>();
        ArrayList<String> yyyyMMddList = new ArrayList<>();


        // Current time split into hour and minute strings; if TimeUtils returns empty, both stay
        // empty.
        String time = TimeUtils.getHHmm(System.currentTimeMillis());
        String hour = "";
        String min = "";
        if (!TextUtils.isEmpty(time)) {
            String[] sHour_min = time.split(":");
            hour = sHour_min[0];
            min = sHour_min[1];
        }

        // Day index 0 is today and 1 and 2 are the next days; each day gets its own hour list and
        // minute lists.
        for (int i = 0; i < 3; i++) {
            //星期
//            --------------------明天  日期  时间  超过三天部显示
            yyMMddList.add(TimeUtils.getMMddChines(TimeUtils.getNextTime(i)) + "("
                    + TimeUtils.getTomorrowWeekDay(TimeUtils.getNextTime(i)) + ")");//获取日期
            yyyyMMddList.add(TimeUtils.getNextTime(i));
            province_areaList = new ArrayList<>();//初始化小时
            ArrayList<String> provinceItem = new ArrayList<>();//小时

            for (int j = 0; j < 24; j++) {

                city_areaList = new ArrayList<>();//初始化分钟
                String cityItem = "";
                if (i == 0) {//当天判断

                    // Minute ≤ 20: current time plus 30 minutes is still in this hour, so hours
                    // start at the current one.
                    if (StringToUtils.stringToInt(min) + 30 <= 50) {//分钟加30不超过50

                        if (j >= StringToUtils.stringToInt(hour)) {//从小时数开始
                            provinceItem.add(j + "点");

                            if (j == StringToUtils.stringToInt(hour)) {//从当前的整点开始
                                //时间转换 余数为正则加一个10，否则+30正好为整数，无余数
                                int time_1 = (StringToUtils.stringToInt(min) + 30) % 10 > 0 ? StringToUtils.stringToInt(min) + 40 : (30 + StringToUtils.stringToInt(min));

                                for (int k = time_1 / 10; k < 6; k++) {
                                    cityItem = k + "0分";
                                    city_areaList.add(cityItem);
                                }
                                province_areaList.add(city_areaList);

                            } else {
                                //从0开始
                                for (int k = 0; k < 6; k++) {
                                    cityItem = k + "0分";
                                    city_areaList.add(cityItem);
                                    province_areaList.add(city_areaList);
                                }
                            }
                        }

                    } else if (j == StringToUtils.stringToInt(hour) + 1) {//分钟加30超过50，从hour+1开始
                        // Minute > 20: the earliest slot is in the next hour. 9:35 offers 10:10
                        // onward, 9:45 offers 10:20, 9:55 offers 10:30, and 9:25 offers 10:00,
                        // dropping the current hour.
                        provinceItem.add(j + "点");
                        int time_2 = StringToUtils.stringToInt(min);
                        if (time_2 > 30 && time_2 <= 40) {
                            for (int k = 1; k < 6; k++) {
                                cityItem = k + "0分";
                                city_areaList.add(cityItem);
                            }
                        } else if (time_2 > 40 && time_2 <= 50) {
                            for (int k = 2; k < 6; k++) {
                                cityItem = k + "0分";
                                city_areaList.add(cityItem);
                            }
                        } else if (time_2 > 50) {
                            for (int k = 3; k < 6; k++) {
                                cityItem = k + "0分";
                                city_areaList.add(cityItem);
                            }
                        } else {
                            for (int k = 0; k < 6; k++) {
                                cityItem = k + "0分";
                                city_areaList.add(cityItem);
                            }
                        }
                        province_areaList.add(city_areaList);
                    } else if (j > StringToUtils.stringToInt(hour)) {//当前小时之后的整点
                        // Every later hour today offers all six marks, from 00 to 50.
                        provinceItem.add(j + "点");
                        for (int k = 0; k < 6; k++) {
                            cityItem = k + "0分";
                            city_areaList.add(cityItem);
                        }
                        province_areaList.add(city_areaList);
                    } else {//当前为23点
                        // At 23 with minute > 20 there is no next hour today, so only 23 is
                        // labelled. 23:35 offers 40 and 50, 23:45 offers only 50.
                        if (StringToUtils.stringToInt(hour) == 23) {
                            if (j >= 23) {//从小时数开始
                                provinceItem.add("23点");
                            }
                            int time_3 = StringToUtils.stringToInt(min);
                            if (time_3 >= 30 && time_3 <= 40) {

                                for (int k = 4; k < 6; k++) {
                                    cityItem = k + "0分";
                                    city_areaList.add(cityItem);
                                }

                            } else if (time_3 > 40 && time_3 <= 59) {
                                for (int k = 5; k < 6; k++) {
                                    cityItem = k + "0分";
                                    city_areaList.add(cityItem);
                                }
                            }
                            province_areaList.add(city_areaList);
                        }
                    }
                } else {//第一天之外

                    // Days after today list all 24 hours with every ten-minute mark.
                    city_areaList = new ArrayList<>();//初始化分钟
                    provinceItem.add(j + "点");

                    for (int k = 0; k < 6; k++) {
                        cityItem = k + "0分";
                        city_areaList.add(cityItem);
                        province_areaList.add(city_areaList);
                    }
                }


            }
            // The hour labels and minute lists are indexed by day, matching yyMMddList.
            hhList.add(provinceItem);//小时
            mmList.add(province_areaList);//分钟
        }


        timeOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Takes the text between "(" and the final ")" of the day label as the weekday.
                String weekDay = yyMMddList.get(options1).substring(yyMMddList.get(options1).indexOf("(") + 1, yyMMddList.get(options1).length() - 1);
                String hh = hhList.get(options1).get(options2).replace("点", "");

                String sHH = "";
                // Zero-pads single-digit hours: "9点" becomes "09:", while "14点" becomes "14:".
                if (StringToUtils.stringToInt(hh) < 10) {
                    sHH = "0" + hh + ":";
                } else {
                    sHH = hh + ":";
                }

                // Sends the date plus a space, "HH:", the minute digits, and a display string
                // built from the weekday and the hour and minute labels.
                dataTimeCallBack.callback(yyyyMMddList.get(options1) + " ", sHH, mmList.get(options1).get(options2).get(options3).replace("分", "")//分钟
                        , weekDay + hhList.get(options1).get(options2) + mmList.get(options1).get(options2).get(options3));
            }

            @Override
            public void onShowInfo() {

            }
        })
                .setTitleBgColor(Color.parseColor("#ffffff"))//标题背景颜色
                .setCancelColor(Color.parseColor("#333333"))
                .setSelectOptions(0, 0, 0)
                .build();
        // The linked picker needs hours per day and minutes per day and hour, in the same index
        // order as the labels.
        timeOptions.setPicker(yyMMddList, hhList, mmList);
        timeOptions.show();
    }

    /**
     * -------------------------------------------驾驶---相关--公共方法------------------------------------------------------
     */

    @Override
    public void showNotSerVicesSupport(CityDTO cityDTO) {
        // An unsupported city switches the screen to its empty state.
        showEmpty();
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void successCityCode(CityDTO cityCode) {
        // Replaces the city object, so later picks write their code and name into this returned
        // instance.
        mOurCity = cityCode;
    }

    /**
     * 路径规划的回调
     *
     * @param result
     * @param errorCode
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Clearing first removes every earlier marker and route; the style and the route overlay
        // are then drawn again.
        mAMap.clear();
        //返回结果成功或者失败的响应码。1000为成功，其他为失败
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                // Only the first path is drawn; an empty list leaves the map cleared.
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, mAMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(false);//是否用颜色展示交通拥堵情况，默认true
                    setLocalPic();//在原位置设置蓝色点
                    // removeFromMap before addToMap keeps the overlay from drawing twice;
                    // zoomToSpan then fits the camera to the route.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                }
            }
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }


    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }


    /**
     * Both methods have empty default bodies, so callers override only the one they need;
     * songjiDateTimeDialog only calls the four-string version.
     */
    public abstract static class DataTimeCallBack {


        /**
         * Receives the date followed by a space, the hour as "HH:", the minute digits, and a
         * display label.
         */
        public void callback(String yyMMddHHmm, String hour, String min, String yyyyMMddHHmm) {

        }

        /**
         * @param dateTime yyyy-MM-dd HH:mm
         */
        public void callback(SpannableStringBuilder dateTime) {

        }
    }


    @Override
    protected void getData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every @BindView id above, including the map view.
        return R.layout.activity_commute_use_car;
    }
}
