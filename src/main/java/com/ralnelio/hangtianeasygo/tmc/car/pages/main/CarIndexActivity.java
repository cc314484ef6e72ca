/*
 * Runs the car-booking home screen: an AMap map, a city title and a tab pager of booking fragments
 * supplied by CarIndexPresenter, with a LocationPresenter handling the startup fix. Location
 * arrives two ways. The presenter's listener hands a fix to CarIndexPresenter while it has no
 * location yet and the user has not picked a city. The map's LocationSource runs its own one-shot
 * client to draw the blue dot and a centre marker. Every finished camera move starts a reverse
 * geocode whose result becomes the presenter's city as a MAP_SCROLL change, unless a fragment has
 * armed isLastNotMove, which swallows one result. City picks come back through request code 22 as
 * USER_SELECT changes and set locationPresenter.isUserSelect, which then steers the permission,
 * retry and service-query paths, while fragments reach back only through CityChangeCallBack.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.LogUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tasktravel.TaskCitySelectActivity;
import com.ralnelio.hangtianeasygo.tasktravel.bean.NewCarCityBean;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.MvpActivity;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.car.CarCityListActivity;
import com.ralnelio.hangtianeasygo.tmc.car.CarOrderListActivity;
import com.ralnelio.hangtianeasygo.tmc.car.adapter.CarTabAdapter;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.presenter.LocationPresenter;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.contrast.CarIndexContrast;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.base.BaseUseCarFragment;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.presenter.CarIndexPresenter;
import com.ralnelio.hangtianeasygo.tmc.car.uibean.CityChangeBean;
import com.ralnelio.hangtianeasygo.tmc.car.uibean.CityChangeType;
import com.ralnelio.hangtianeasygo.tmc.common.WebActivity;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.AutoLoadSirPageListener;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.StatusPageSetting;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.OnMultiTypeListener;
import com.ralnelio.hangtianeasygo.tmc.utils.DialogUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;
import com.ralnelio.hangtianeasygo.tmc.views.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.ta.utdid2.android.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 用车主页面
 */
public class CarIndexActivity extends MvpActivity implements View.OnClickListener, CarIndexContrast.V, AMap.OnMarkerClickListener,
        AMap.OnMapLoadedListener, AMap.OnMapClickListener, LocationSource,
        AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener {
    private static final String TAG = "CarIndexActivity";
    /**
     * Supported-city data from getCityData; it stays null unless that query returns status 200,
     * and onClick and changTitleCity both check for null before using it.
     */
    private NewCarCityBean newCarCityBean;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private CarTabAdapter tabAdapter;
    /**
     * Both presenters are created inside createPresenter, not at declaration.
     */
    private LocationPresenter<CarIndexContrast.V> locationPresenter;
    private CarIndexPresenter<CarIndexContrast.V> presenter;
    private LinearLayout llClickCity;
    private TextView tvCityName;
    private MultiTypeAdapter historyAdapter = new MultiTypeAdapter();
    private Items historyItems = new Items();
    private ImageView img_back;
    private MarkerOptions markOptions;
    private Marker mGPSMarker;
    private AMap mAMap;
    /**
     * Client for the map's LocationSource path: created in activate, stopped and destroyed in
     * deactivate and onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Callback given by the map in activate and cleared in deactivate; onLocationChanged only
     * draws the blue dot while it is non-null.
     */
    private OnLocationChangedListener mListener;
    private AMapLocation location;
    /**
     * Lets the rationale dialog in getPermission appear at most once per activity instance.
     */
    private boolean isShowPermissions = true;
    private static final int PERMISSION_REQUESTCODE_LOCATION = 0X01;
    private GeocodeSearch geocoderSearch;
    private LatLng latLng;
    /**
     * These three are filled only by a successful fix in onLocationChanged.
     */
    private Double actualLat;//当前定位纬度
    private Double actualLon;//当前定位经度
    private String actualAddr;//当前定位地址
    private String custAddr;
    private Double custLat;
    private Double custLon;
    private String addressName;
    private String city;
    private String poiName;
    /**
     * 只在启动时接受一次定位结果
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A fix is used only when the location presenter has none yet and the user has not
            // chosen a city, so a manual pick wins over a late GPS result.
            if (!locationPresenter.isHaveLocation) {//首次定位，未进行这个逆地址
                if (!locationPresenter.isUserSelect) {//用户没有进行过手动选择
                    presenter.setCityDTO(new CityDTO(aMapLocation), CityChangeType.LOCATION_CHANGE);//定位结果
                }
            } else {
                System.out.println(" 已有定位信息 " + aMapLocation);
            }
        }
    };

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // mapView is injected by ButterKnife.bind, so binding has to come before any MapView call
        // here.
        mapView.onCreate(savedInstanceState);
        geocoderSearch = new GeocodeSearch(this);//创建GeocodeSearch（构造方法的参数是Context）
        mAMap = mapView.getMap();
        // The map center point sits at the horizontal middle and one third down the view. A
        // 1080x1920 view gives (540, 640). It is set once the view has been laid out.
        mapView.post(new Runnable() {
            @Override
            public void run() {
                mAMap.setPointToCenter(mapView.getWidth() / 2, mapView.getHeight() / 3);
            }
        });
        mAMap.setOnMapLoadedListener(this);
        mAMap.setOnMarkerClickListener(this);
        mAMap.setOnMapClickListener(this);

        // With this activity as the location source, enabling my-location at the end of onCreate
        // makes the map call activate, and deactivate to stop it.
        mAMap.setLocationSource(this);
        // Each finished pan or zoom reaches onCameraChangeFinish, which starts a reverse geocode.
        mAMap.setOnCameraChangeListener(this);
        //将地理逆编码的成果设置成监听事件
        geocoderSearch.setOnGeocodeSearchListener(this);

        //自定义定位图标
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.yongche_zhishi));
        // Zero alpha colours and a zero stroke width hide the accuracy circle, leaving only the
        // custom icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(0);// 设置圆形的边框粗细
        mAMap.setMyLocationStyle(myLocationStyle);
        // Zoom 17 matches the zoom used by every camera move in mapMove.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        UiSettings settings = mAMap.getUiSettings();
        //地图是可以手势进行旋转的
        settings.setRotateGesturesEnabled(true);
        //指南针控件
        settings.setCompassEnabled(true);
        //比例尺控件
        settings.setScaleControlsEnabled(true);
        //缩放按钮
        settings.setZoomControlsEnabled(false);
        //定位回始状态
        settings.setMyLocationButtonEnabled(true);
        //地图手势
        settings.setGestureScaleByMapCenter(true);

        //显示地图位置
        mAMap.setMyLocationEnabled(true);
    }

    @BindView(R.id.contentView)
    LinearLayout contentView;
    @BindView(R.id.car_index_viewpager)
    NoScrollViewPager carIndexViewpager;
    @BindView(R.id.car_index_back)
    ImageView carIndexBack;
    @BindView(R.id.car_index_change_city_tv)
    TextView carIndexChangeCityTv;
    @BindView(R.id.car_index_change_city)
    LinearLayout carIndexChangeCity;
    @BindView(R.id.car_index_title)
    LinearLayout carIndexTitle;
    @BindView(R.id.car_index_tablayout)
    TabLayout carIndexTablayout;
    @BindView(R.id.car_home_price)
    TextView carHomePrice;
    @BindView(R.id.car_home_myorder)
    TextView carHomeMyorder;
    @BindView(R.id.mapView)
    MapView mapView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_index;
    }

    protected void setViews() {
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // Double-brace initialisation: the anonymous list's initializer assigns both presenter
        // fields as a side effect, wiring locationPresenter to locationListener and adding it
        // first.
        return new ArrayList<Presenter<CarIndexContrast.V>>() {
            {
                locationPresenter = new LocationPresenter<>(locationListener);
                presenter = new CarIndexPresenter<>();
                add(locationPresenter);
                add(presenter);
            }
        };
    }

    @Override
    protected void initView() {
        //选择城市
        llClickCity = findViewById(R.id.car_index_change_city);
        tvCityName = findViewById(R.id.car_index_change_city_tv);
        tabLayout = findViewById(R.id.car_index_tablayout);
        viewPager = findViewById(R.id.car_index_viewpager);
        initLoadSir(contentView, TAG, new AutoLoadSirPageListener.OnReloadListener() {
            @Override
            public void OnReload(String Status, String context) {
                // Only reload requests tagged with this activity's TAG are handled.
                if (TAG.equals(context)) {
                    // Status is either a bare Pages name or text with a prefix before the first
                    // '|': "x|TIMEOUT" becomes "TIMEOUT". The remainder must match a Pages
                    // constant exactly, since valueOf throws IllegalArgumentException otherwise.
                    StatusPageSetting.Pages pages = Status.contains("|") ? StatusPageSetting.Pages.valueOf(Status.substring(Status.indexOf("|") + 1, Status.length())) : StatusPageSetting.Pages.valueOf(Status);
                    switch (pages) {
                        // A timeout retries the service query for the current city; a location
                        // failure restarts location and shows the loading page again.
                        case TIMEOUT:///异常重试
                            presenter.getServices(presenter.getCityDTO());
                            break;
                        case NO_LOCATION://定位失败重试
                            locationPresenter.reStartLocation();
                            showLoading();
                            break;
                        default:
                            break;
                    }
                }

            }
        });
        // Fills newCarCityBean, which the city picker choice and changTitleCity depend on.
        getCityData();

        //在首页上进行一个请求
        Map map = new HashMap<>();
        map.put("pageCode", "taxiHomePage");
        map.put("proType", 1);
        map.put("businessType", 4);
        map.put("loginComId", MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() + "" : "");//当前登录身份公司id
        map.put("loginEmpId", MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() + "" : "");//当前登录身份员工id

        DialogUtil.commonRequest(map, context, this);

    }

    /**
     * 获取新接口，用车城市信息
     */
    private void getCityData() {
        DataManager.INSTANCE
                .getNewTaxiQuery()
                .subscribe(new DialogObserver<Result<NewCarCityBean>>(this) {
                    @Override
                    public void onNext(Result<NewCarCityBean> result) {
                        super.onNext(result);
                        // Only status 200 stores the data, both here and in the application-wide
                        // field; any other status leaves newCarCityBean null, so onClick opens the
                        // old city list.
                        if (result.getStatus() == 200) {
                            newCarCityBean = result.getData();
                            MobileBussinessApplication.newCarCityBean = newCarCityBean;
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        carIndexBack.setOnClickListener(this);
        llClickCity.setOnClickListener(this);
        carHomePrice.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                //打开本地规则页面
                Intent intent = new Intent(context, WebActivity.class);
                // Opens a page bundled in the app's assets rather than a remote URL.
                intent.putExtra("WEB_VIEW_URL", "file:///android_asset/web/company_secure_rules.html");
                startActivity(intent);
            }
        });
        carHomeMyorder.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                //我的订单
                Intent intent = new Intent(context, CarOrderListActivity.class);
                intent.putExtra("isFromQuery", true);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void getData() {
        // Location is started through the presenter; its fixes reach locationListener.
        locationPresenter.startLocation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_index_back:
                finish();
                break;
            case R.id.car_index_change_city:
                //跳转切换城市
                if (newCarCityBean != null && newCarCityBean.isType()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("newCarCityBean", newCarCityBean);
                    UiManager.switcher(this, map,
                            TaskCitySelectActivity.class, 22);
                } else {
                    //打开旧版城市选择
                    startActivityForResult(new Intent(CarIndexActivity.this, CarCityListActivity.class).putExtra(CarCityListActivity.CAR_CITY_NEW, true), 22);
                }
                break;
        }
    }

    private boolean isCityChange = false;
    private int selectFragmentPosetion = 0;//默认选择第一个页面

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no Intent comes back, isUserSelect and the current city stay unchanged.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 22:
                // Marked as a user choice even when no city extra is present, which stops later
                // GPS fixes in locationListener from replacing the city.
                locationPresenter.isUserSelect = true;
                Serializable serializableExtra = data.getSerializableExtra(CarCityListActivity.RESULT_LOCATION);
                if (serializableExtra != null) {
                    // Both pickers are read through the same CarCityListActivity.RESULT_LOCATION
                    // key; any Serializable other than CityDTO fails this cast.
                    CityDTO cityDTO = (CityDTO) serializableExtra;
                    presenter.setCityDTO(cityDTO, CityChangeType.USER_SELECT);//手动选择的城市
                }
                // Nothing in this class resets isCityChange, so after the first pick mapMove moves
                // the camera for every city that has a name.
                isCityChange = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUESTCODE_LOCATION:
                // On grant the earlier manual pick is dropped so the fresh fix can set the city.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locationPresenter.isUserSelect = false;
                    locationPresenter.startLocation();
                } else {
                    // On denial the loading page is dismissed only when no city was picked by
                    // hand.
                    Toast.makeText(this, "定位权限被拒绝", Toast.LENGTH_SHORT).show();
                    //权限被拒绝，则停止加载页面
                    if (!locationPresenter.isUserSelect)
                        showSuccess();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getPermission() {
        // Three outcomes: an existing grant starts location at once; a denial with rationale shows
        // the settings dialog once per instance; otherwise the system prompt appears and the
        // answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            //判断是否需要 向用户解释，为什么要申请该权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                // After the first dialog, later calls that reach this branch do nothing.
                if (isShowPermissions) {
                    new AlertDialog.Builder(this).setMessage("请检测到您未开启定位功能，开启定位可以有更好的体验")
                            .setPositiveButton("现在开启", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Opens this app's page in the system settings.
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(intent);

                                }
                            }).setNegativeButton("暂不开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Declining shows the no-location page unless a city was picked by
                            // hand.
                            if (!locationPresenter.isUserSelect)
                                showNoLocation();
                        }
                    }).setCancelable(false).create().show();
                    isShowPermissions = false;
                }
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_REQUESTCODE_LOCATION);
            }
        } else {
            locationPresenter.isUserSelect = false;
            locationPresenter.startLocation();
        }
    }

    @Override
    public void changTitleCity(final CityDTO cityDTO) {
        // An empty name shows the placeholder and leaves MobileBussinessApplication.isUseCar
        // untouched.
        if (StringUtils.isEmpty(cityDTO.getName())) {
            tvCityName.setText("选择城市");
        } else {
            LogUtils.d("changTitleCity:" + cityDTO);
            tvCityName.setText(cityDTO.getName());
            if (newCarCityBean != null && newCarCityBean.getAllcity() != null) {
                // The flag is cleared here on the calling thread and set only by the background
                // scan, so readers see false until a matching code is found; without city data the
                // flag keeps its old value.
                MobileBussinessApplication.isUseCar = false;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //判断该城市是否支持用车
                        for (int i = 0; i < newCarCityBean.getAllcity().size(); i++) {
                            // Exact code comparison; a match sets the flag and later entries
                            // cannot clear it.
                            if (newCarCityBean.getAllcity().get(i).getCode().equals(cityDTO.getCode())) {
                                MobileBussinessApplication.isUseCar = true;
                            }
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * 移动地图到定位
     */
    @Override
    public void mapMove(CityDTO cityDTO) {
        System.out.println(" mapMove " + cityDTO);
        // The first block needs both code and name; when a fragment has armed isLastNotMove, the
        // city is also adopted as the presenter's city and shown in the title before the camera
        // moves.
        if (!StringUtils.isEmpty(cityDTO.getCode()) && !StringUtils.isEmpty(cityDTO.getName())) {
            //如果是从其他页面过来的
            if (isLastNotMove) {
                presenter.cityDTO = cityDTO;
                changTitleCity(cityDTO);
            }
            // Double.valueOf requires lat and lng to be numeric strings; null or other text
            // throws.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(cityDTO.getLat()), Double.valueOf(cityDTO.getLng())), 17));
        }
        // The second block can move the camera again to the same point. Without a picker result:
        // code "110100", name "北京" moves once above and skips here; code "" with a name skips
        // above and moves here; an empty or literal "null" name stores the city as
        // addressAndCityChange and moves.
        if (isCityChange && !StringUtils.isEmpty(cityDTO.getName())) {
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(cityDTO.getLat()), Double.valueOf(cityDTO.getLng())), 17));
        } else if (!StringUtils.isEmpty(cityDTO.getName()) && !"null".equals(cityDTO.getName())) {
            if ("".equals(cityDTO.getCode())) {
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(cityDTO.getLat()), Double.valueOf(cityDTO.getLng())), 17));
            }
        } else {
            //根据组装的地址进行搜索
            presenter.addressAndCityChange = cityDTO;
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(cityDTO.getLat()), Double.valueOf(cityDTO.getLng())), 17));
        }
    }

    @Override
    public void setLocationData(CityDTO cityDTO) {
        changTitleCity(cityDTO);
        // The flag is passed only when true, choosing the two-argument getServices.
        if (locationPresenter.isUserSelect) {
            presenter.getServices(presenter.getCityDTO(), locationPresenter.isUserSelect);
        } else {
            presenter.getServices(presenter.getCityDTO());
        }
    }

    @Override
    public int getSelectFragmentPosetion() {
        return selectFragmentPosetion;
    }

    @Override
    public void initFragments() {
        // Every fragment gets its own callback object, and all of them share this activity's
        // presenter and isLastNotMove.
        for (BaseUseCarFragment fragment : presenter.fragments) {
            fragment.setCityCallBack(new CityChangeCallBack() {
                @Override
                public void mapMove(CityDTO cityDTO) {
                    CarIndexActivity.this.mapMove(cityDTO);
                }

                @Override
                public CityDTO getCity() {
                    return presenter.getCityDTO();
                }

                @Override
                public void cityChange(CityChangeBean cityChangeBean) {
                    presenter.setTextCityDTO(cityChangeBean);
                }

                @Override
                public void setNoLastMove() {
                    // Arms a one-shot flag: mapMove then adopts the next city it gets, and the
                    // next reverse-geocode result is discarded instead of overwriting it.
                    isLastNotMove = true;
                }
            });
        }
        tabAdapter = new CarTabAdapter(getSupportFragmentManager(), presenter.fragments, presenter.mTitles);
        viewPager.setAdapter(tabAdapter);
        // Keeps up to three pages on each side of the current one alive, so fragments keep their
        // state when tabs change.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectFragmentPosetion = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        selectFragmentPosetion = 0;
        // Tabs are linked after the adapter is set so their titles come from it.
        tabLayout.setupWithViewPager(viewPager);
        // A pending cityChangeBean selects the fragment whose tag matches its fromTag and is then
        // cleared so it applies once; with no match it stays set and the first tab stays selected.
        if (presenter.cityChangeBean != null) {
            for (int i = 0; i < presenter.fragments.size(); i++) {
                if (presenter.cityChangeBean.getFromTag() == presenter.fragments.get(i).tag) {
                    selectFragmentPosetion = i;
                    viewPager.setCurrentItem(i);
                    presenter.cityChangeBean = null;
                    break;
                }
            }
        }
        // Switches the status page to success once the tabs exist.
        showSuccess();
    }

    @Override
    public void showDialogServiceNotSupport(String type) {
        DialogUtil.showCancelDialog(context, "服务不支持！", String.format("该地区暂未开通" + type + "服务"));
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onMapClick(LatLng point) {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        location = aMapLocation;
        // Draws only while the map still holds its callback; a null callback or fix shows the
        // failure toast, while a fix with a non-zero error code is passed over silently.
        if (mListener != null && location != null) {
            if (location != null
                    && location.getErrorCode() == 0) {
                mListener.onLocationChanged(location);// 显示系统小蓝点
                Log.d(TAG, "onLocationChanged: " + aMapLocation.getAddress());
                setMarket(new LatLng(location.getLatitude(), location.getLongitude()), location.getCity(), location.getAddress());
                actualAddr = location.getAddress();
                actualLon = location.getLongitude();
                actualLat = location.getLatitude();
                // Matches the one-shot option set in activate; the client stays idle until the
                // next activation.
                mLocationClient.stopLocation();
            }
        } else {
            Utils.toast("定位失败");
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Runs when the map turns on my-location; a new client is built on every activation.
        mListener = onLocationChangedListener;
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(true);//是否只定位一次
        mLocationOption.setWifiActiveScan(true);//是否强制刷新WIFI
        mLocationOption.setMockEnable(false);//是否允许模拟位置
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();//启动定位
    }

    @Override
    public void deactivate() {
        // With mListener cleared, any later fix lands in the failure branch of onLocationChanged.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Tapping toggles the info window; returning false leaves the tap to the map's default
        // handling too.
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
        // MapView has its own state and lifecycle, so each activity lifecycle call is forwarded to
        // it.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client exists only if activate ran, and it is torn down before the map
        // view.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mapView.onDestroy();
    }

    /**
     * Replaces the single GPS marker and refreshes the address shown in the selected fragment.
     */
    private void setMarket(LatLng latLngObject, String city, String address) {

        // Removing the old marker keeps at most one GPS marker on the map.
        if (mGPSMarker != null) {
            mGPSMarker.remove();
        }
        int centerMarkerWidth = mapView.getWidth() / 2;
        int centerMarkerHeight = mapView.getHeight() / 2;
        markOptions = new MarkerOptions();
        markOptions.draggable(false);
        mGPSMarker = mAMap.addMarker(markOptions);
        mGPSMarker.setPosition(latLngObject);

        // Pins the marker at the view centre in pixels: a 1080x1920 view gives (540, 960), lower
        // than the one-third point set in onCreate.
        mGPSMarker.setPositionByPixels(centerMarkerWidth, centerMarkerHeight);
        if (!TextUtils.isEmpty(address)) {
            mGPSMarker.showInfoWindow();
        }
        mapView.invalidate();
        // Needs presenter.fragments to hold an entry at selectFragmentPosetion, so fragments must
        // exist before a fix or map scroll reaches here.
        presenter.fragments.get(selectFragmentPosetion).refreshAddress();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        //获取当前地图中心的经纬度
        latLng = cameraPosition.target;
        // latLng keeps the last camera target; onRegeocodeSearched later places the marker there
        // rather than at the queried point.
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        Log.e("latitude", latitude + "");
        Log.e("longitude", longitude + "");
        //发起逆地理编码查询，结果在onRegeocodeSearched中返回
        getAddress(latLng);
    }

    /**
     * 响应逆地理编码
     */
    public void getAddress(LatLng latLng) {
        Log.e(TAG, "getAddress: 发送查询逆地理  " + System.currentTimeMillis());
        // Radius 500 in AMap coordinates; the answer comes back asynchronously to
        // onRegeocodeSearched through the listener set in onCreate.
        RegeocodeQuery query = new RegeocodeQuery(
                convertToLatLonPoint(latLng), 500f, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * 将LatLng转换为LatLonPoint
     */
    public static LatLonPoint convertToLatLonPoint(LatLng latlon) {
        // Bridges the map library's LatLng to the search library's LatLonPoint.
        return new LatLonPoint(latlon.latitude, latlon.longitude);
    }

    /**
     * 逆地理编码的获取的地址
     *
     * @param result
     * @param rCode
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only code 1000 counts as success; other codes are just logged.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                addressName = result.getRegeocodeAddress().getFormatAddress() + "";
                poiName = result.getRegeocodeAddress().getFormatAddress() + "";
                // The formatted address is the fallback; when POIs exist, the first POI's title
                // and snippet replace it.
                if (result.getRegeocodeAddress().getPois().size() > 0) {
                    addressName = result.getRegeocodeAddress().getPois().get(0).getTitle();
                    poiName = result.getRegeocodeAddress().getPois().get(0).getSnippet();
                }
                CityDTO cityDTO = new CityDTO();
                cityDTO.setAddress(addressName);
                cityDTO.setPoiName(poiName);
                // Coordinates come from the query point, rounded to six decimals: 39.90872345
                // becomes "39.908723".
                cityDTO.setLat(String.format("%.6f", result.getRegeocodeQuery().getPoint().getLatitude()));
                cityDTO.setLng(String.format("%.6f", result.getRegeocodeQuery().getPoint().getLongitude()));
                cityDTO.setName(result.getRegeocodeAddress().getCity());
                // One result is swallowed after setNoLastMove, so a fragment's chosen city is not
                // replaced by the geocode of the camera move that mapMove made for it.
                if (isLastNotMove) {
                    isLastNotMove = false;
                } else {
                    // A map pan becomes the presenter's city as MAP_SCROLL, and the marker text is
                    // read back from the presenter after that update.
                    presenter.setCityDTO(cityDTO, CityChangeType.MAP_SCROLL);
                    setMarket(latLng, presenter.getCityDTO().getPoiName(), addressName);
                }
            }
        } else {
            Log.i(TAG, "onRegeocodeSearched: 逆地理失败");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    /**
     * One-shot flag armed through CityChangeCallBack.setNoLastMove and cleared by the next
     * successful reverse geocode.
     */
    private boolean isLastNotMove = false;

    /**
     * 没有获取到专车和网约车的时候
     */
    @Override
    public void showNotSerVicesSupport(CityDTO cityDTO) {
        showEmpty();
        // Writes to the same title view that tvCityName holds, skipping changTitleCity and its
        // isUseCar scan.
        carIndexChangeCityTv.setText(cityDTO.getName());
    }

    /**
     * Contract each booking fragment receives in initFragments: read the current city, move the
     * map, report a city change, or arm isLastNotMove.
     */
    public interface CityChangeCallBack {
        CityDTO getCity();

        void mapMove(CityDTO cityDTO);

        void cityChange(CityChangeBean cityChangeBean);

        void setNoLastMove();
    }
}
