/*
 * Hosts the car-booking home screen: a map view, a tab pager of car fragments, a city picker and
 * manual latitude/longitude entry. Map and location callbacks from MapViewControl compare the
 * reported city with the presenter's current city by name. A different city makes the presenter
 * fetch service for it. The same city only updates the stored location and pushes it into the
 * selected fragment. Fragments, the selected page index and the current city all live on
 * CarQueryPresenter, which this activity reads and writes directly. Fragments call back through
 * BaseCarConstast.Out for city, location and map moves.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.MvpActivity;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.car.CarCityListActivity;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.LocationDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.SearchAddressBean;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.base.BaseCarConstast;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.base.BaseCarFragment;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.views.MapViewControl;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.Any;
import com.ralnelio.hangtianeasygo.tmc.ui.model.LocationCity;
import com.ralnelio.hangtianeasygo.tmc.utils.DensityUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;
import com.ralnelio.hangtianeasygo.tmc.views.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class MyActivity extends MvpActivity implements CarQueryConstast.V, BaseCarConstast.Out {
    private static final String TAG = "MyActivity";
    @BindView(R.id.car_index_back)
    ImageView carIndexBack;
    @BindView(R.id.car_index_change_city_tv)
    TextView carIndexChangeCityTv;
    @BindView(R.id.car_index_change_city)
    LinearLayout carIndexChangeCity;
    @BindView(R.id.car_index_title)
    LinearLayout carIndexTitle;
    @BindView(R.id.car_index_viewpager)
    NoScrollViewPager carIndexViewpager;
    @BindView(R.id.car_home_myorder)
    TextView carHomeMyorder;
    @BindView(R.id.mapFragmentView)
    MapViewControl mapFragmentView;
    @BindView(R.id.car_index_tablayout)
    TabLayout carIndexTablayout;
    @BindView(R.id.car_home_problem)
    TextView carHomeProblem;

    @BindView(R.id.latEt)
    EditText latEt;
    @BindView(R.id.lngEt)
    EditText lngEt;
    @BindView(R.id.goMyBtn)
    TextView goMyBtn;
    @BindView(R.id.goBtn)
    TextView goBtn;

    /**
     * Built anew on every initFragment call from the presenter's current fragment list.
     */
    private CarQueryTabAdapter tabAdapter;
    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Handle returned by mapFragmentView.initMap; stays null when the map view was not bound,
     * which is why some callers null-check it.
     */
    private MapContract.In mapIn;
    private CarQueryPresenter<CarQueryConstast.V> presenter;
    private Items items = new Items();
    private MapPresenter mapPresenter;

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // The double-brace initializer assigns mapPresenter and presenter as a side effect while
        // filling the list, so both fields are set once createPresenter has run. The map presenter
        // is added first.
        return new ArrayList<Presenter<CarQueryConstast.V>>() {
            {
                add(mapPresenter = new MapPresenter());
                add(presenter = new CarQueryPresenter<CarQueryConstast.V>());
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_act_car_home;
    }

    @Override
    protected void initView() {
        // The map is initialised only when the map view was bound, leaving mapIn null otherwise.
        if (Utils.isNotNull(mapFragmentView)) {
            // 渲染地图
            mapIn = mapFragmentView.initMap(this, new MapContract.Out() {
                @Override
                public void mapChanged(LocationCity city) {
                    System.out.println("开始Fragment  map");
                    // With no city yet, the whenNull branch fetches service for the reported city.
                    // Otherwise the names are compared: a new city triggers a fetch, the same city
                    // only refreshes the location, and only once fragments exist.
                    Any.whenNull(presenter.city.getCityDTO(), () -> {
                        presenter.getService(city.getCityDTO());
                    }).whenNotNullV(dto -> {
                        if (!cityNameIsEquals(dto.getName(), city.getCityDTO().getName())) {
                            presenter.getService(city);
                        } else {
                            if (!presenter.fragments.isEmpty()) {
                                if (presenter.locationCity != null) {
                                    // The location is copied into both locationCity and city so
                                    // they agree. The selected fragment then receives the updated
                                    // address.
                                    presenter.locationCity.setLocationDTO(city.getLocationDTO());
                                }
                                presenter.city.setLocationDTO(city.getLocationDTO());
                                presenter.fragments.get(presenter.selectFragmentPosetion).refreshAddress(presenter.city.getLocationDTO());
                            }
                        }
                    });
                }

                @Override
                public void LocationChanged(AMapLocation location) {
                    // The raw fix is wrapped in a LocationCity so it can go through the same city
                    // comparison as mapChanged.
                    LocationCity city = new LocationCity(location);
                    System.out.println(" 开始Fragment  location");
                    Any.whenNull(presenter.city.getCityDTO(), () -> {
                        presenter.getService(city.getCityDTO());
                    }).whenNotNullV(dto -> {
                        if (!cityNameIsEquals(dto.getName(), city.getCityDTO().getName())) {
                            presenter.getService(city.getCityDTO());
                        } else {
                            if (!presenter.fragments.isEmpty()) {
                                if (presenter.locationCity != null) {
                                    presenter.locationCity.setLocationDTO(city.getLocationDTO());
                                }
                                presenter.city.setLocationDTO(city.getLocationDTO());
                                presenter.fragments.get(presenter.selectFragmentPosetion).refreshAddress(presenter.city.getLocationDTO());
                            }
                        }
                    });
                }
            });
        }
        carIndexTablayout.setupWithViewPager(carIndexViewpager);
        // Fragment setup is posted so it runs after the tab layout has been laid out rather than
        // inside initView.
        carIndexTablayout.post(this::initFragment);
        // 获取到tabLayout的根布局
        LinearLayout linearLayout = (LinearLayout) carIndexTablayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.ic_richpush_actionbar_divider));
        // A 2dp divider padding is converted to pixels for the current screen density.
        int padding = DensityUtils.dp2px(MyActivity.this, 2);
        linearLayout.setDividerPadding(padding);
    }

    /**
     * Equal when both names are the same after each has passed through
     * CarCityListActivity.replaceStr, so names that differ only in what that step changes still
     * match.
     */
    public static boolean cityNameIsEquals(String name, String name1) {
        return CarCityListActivity.replaceStr(name).equals(CarCityListActivity.replaceStr(name1));
    }

    void initFragment() {
        // Each fragment gets this activity as its Out callback before the pager shows it.
        for (BaseCarFragment fragment : presenter.fragments) {
            fragment.setOut(this);
        }

        tabAdapter = new CarQueryTabAdapter(getSupportFragmentManager(), presenter.fragments);
        carIndexViewpager.setAdapter(tabAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate them.
        carIndexViewpager.setOffscreenPageLimit(3);
        carIndexViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int selectFragmentPosetion) {
                // The selection is stored on the presenter so that the map callbacks and later
                // rebuilds target the same page.
                presenter.selectFragmentPosetion = selectFragmentPosetion;
                refreshFragmentAddress(selectFragmentPosetion);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Page 0 is the pager default, so only a nonzero saved index needs setting. This restores
        // the tab after refreshFragments rebuilds the adapter.
        if (presenter.selectFragmentPosetion != 0) {
            carIndexViewpager.setCurrentItem(presenter.selectFragmentPosetion);
        }
        // Posted so the address is pushed after the pager has handled the new adapter and current
        // item.
        carIndexViewpager.post(() -> refreshFragmentAddress(presenter.selectFragmentPosetion));
    }

    void refreshFragmentAddress(int selectFragmentPosetion) {
        // Index bounds check: with three fragments, index 3 is skipped. No address is pushed while
        // the city has no location.
        if (presenter.fragments.size() > selectFragmentPosetion) {
            Any.
                    whenNotNullV(presenter.city.getLocationDTO()
                            , presenter.fragments.get(selectFragmentPosetion)::refreshAddress
                    );
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initListener() {
        super.initListener();
        carIndexBack.setOnClickListener(v -> finish());
        carIndexTitle.setOnClickListener(v -> {
            // Request code 22 must match the check in onActivityResult.
            startActivityForResult(new Intent(this, CarCityListActivity.class)
                    .putExtra(CarCityListActivity.CAR_CITY_NEW, true), 22);
        });
        goMyBtn.setOnClickListener(v -> {
            mapIn.moveToUserLocation();
        });
        goBtn.setOnClickListener(v -> {
            LatLng latLng;
            // Empty or non-numeric text in either field makes parseDouble throw. The tap is then
            // logged and ignored without moving the map.
            try {
                latLng = new LatLng(Double.parseDouble(latEt.getText().toString()), Double.parseDouble(lngEt.getText().toString()));
            } catch (NumberFormatException e) {
                Log.w(TAG, "goBtn: invalid coordinates", e);
                return;
            }
            mapIn.moveToLocation(new SearchAddressBean(latLng));
        });

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mapFragmentView.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //-----------------------------------------------------交互接口------------------------------------------//

    @Override
    public void moveToUserLocation() {
        // Out callback used by fragments. It does nothing while the map is not initialised.
        if (mapIn != null) mapIn.moveToUserLocation();
    }

    @Override
    public CityDTO getCity() {
        return presenter.city.getCityDTO();
    }

    @Override
    public LocationDTO getLocation() {
        return presenter.city.getLocationDTO();
    }

    @Override
    public void moveToLocation(SearchAddressBean searchAddressBean) {
        Log.i(TAG, "moveToLocation: " + searchAddressBean);
        // The target coordinates are mirrored into the edit fields so the go button can move there
        // again.
        latEt.setText(String.valueOf(searchAddressBean.getLatitude()));
        lngEt.setText(String.valueOf(searchAddressBean.getLongitude()));
        if (mapIn != null) mapIn.moveToLocation(searchAddressBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker delivers no data, so nothing changes.
        if (data == null) return;
        if (requestCode == 22) {//城市选择
            // The move is flagged as a user choice before the map moves, and stays flagged even
            // when no city comes back.
            mapIn.setUserSelect(true);
            Serializable result = data.getSerializableExtra(CarCityListActivity.RESULT_LOCATION);
            if (result != null) {
                CityDTO select_city = (CityDTO) result;
                carIndexChangeCityTv.setText(select_city.getName());
                // The map is moved to the chosen city and service for that city is requested.
                mapIn.moveToLocation(new SearchAddressBean(select_city));
                presenter.getService(select_city);
            }
        }
    }

    @Override
    public void refreshFragments() {
        // Rebuilds the adapter and page listener from the presenter's current fragment list.
        initFragment();
    }

    @Override
    public void refreshCity() {
        Any.whenNotNullV(presenter.city.getCityDTO(), dto -> carIndexChangeCityTv.setText(dto.getName()));
    }

    @Override
    public void refreshCity(LocationCity locationCity) {
        Any.whenNotNullV(presenter.city.getCityDTO(),
                dto -> carIndexChangeCityTv.setText(dto.getName()));
        presenter.city.setLocationDTO(locationCity.getLocationDTO());
        // Unlike the map callbacks, this does not check that fragments exist before indexing the
        // selected one.
        presenter.fragments.get(presenter.selectFragmentPosetion).refreshAddress(presenter.city.getLocationDTO());
    }
}
