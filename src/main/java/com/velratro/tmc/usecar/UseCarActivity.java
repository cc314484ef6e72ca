/*
 * Runs a car-hailing booking screen: a map, a tab pager of car fragments owned by the query
 * presenter, and a card that slides in with priced car groups. Map and location callbacks compare
 * the reported city with the presenter's current city. A different city reloads that city's
 * services; the same city only pushes the new location to the selected fragment. When a fragment
 * asks for a type list, the activity keeps the book and estimate requests, fetches estimates
 * through the car-type presenter, then swaps to a second constraint set and fills a scaling
 * banner. Submitting the chosen price opens the booking screen, sometimes after a prompt dialog.
 * The chosen car mode is kept in static application fields and pushed to the fragments.
 */
package com.velratro.tmc.usecar;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.R2;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.common.dialog.CarProblemBean;
import com.velratro.tmc.common.dialog.CarProblemBeanViewBinder;
import com.velratro.tmc.common.dialog.EmptyItemViewHolder;
import com.velratro.tmc.common.dialog.TaxiRecyclerBottomDialog;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.usecar.activity.CarCityListActivity;
import com.velratro.tmc.usecar.bean.AirStopoverDTO;
import com.velratro.tmc.usecar.bean.BookBookRequest;
import com.velratro.tmc.usecar.bean.CarPolicy;
import com.velratro.tmc.usecar.bean.CityDTO;
import com.velratro.tmc.usecar.bean.EstimatePriceDTO;
import com.velratro.tmc.usecar.bean.EstimatePriceRequest;
import com.velratro.tmc.usecar.bean.LocationCity;
import com.velratro.tmc.usecar.bean.LocationDTO;
import com.velratro.tmc.usecar.bean.PriceDTO;
import com.velratro.tmc.usecar.bean.PriceDTOViewBinder;
import com.velratro.tmc.usecar.bean.SearchAddressBean;
import com.velratro.tmc.usecar.bean.StaticCarGroupDTO;
import com.velratro.tmc.usecar.bean.StaticCarGroupDTOViewBinder;
import com.velratro.tmc.usecar.fragments.base.BaseCarConstast;
import com.velratro.tmc.usecar.fragments.base.BaseCarFragment;
import com.velratro.tmc.usecar.pages.carbook.CarBookActivity;
import com.velratro.tmc.usecar.pages.cartype.presenter.CarTypePresenter;
import com.velratro.tmc.usecar.viewholder.PolicyViewBinder;
import com.velratro.tmc.utils.DensityUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.SpanUtils;
import com.velratro.tmc.views.RecyclerViewDivider;
import com.velratro.tmc.views.cars.MapContract;
import com.velratro.tmc.views.cars.MapViewControl;
import com.velratro.tmc.views.cars.NoScrollViewPager;
import com.velratro.tmc.views.dialog.DialogTaxiFragment;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;
import com.velratro.tmc.views.recyclerBanner.BannerScaleHelperX;
import com.velratro.tmc.views.recyclerBanner.IndicatorAdapter;
import com.google.android.material.tabs.TabLayout;
import com.iolll.liubo.ifunction.Any;
import com.iolll.liubo.ifunction.AnyRun;
import com.iolll.liubo.niceutil.NiceUtil;
import com.liubo.allforoneiolllkit.iolllfunction.ClickListener;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.ComSettingBean;
import net.my.lib.MyList;
import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemClick;

public class UseCarActivity extends MvpActivity implements CarQueryConstast.V, BaseCarConstast.Out {

    private static final String TAG = "UseCarActivity";
    @BindView(R2.id.car_index_back)
    ImageView carIndexBack;
    @BindView(R2.id.car_index_change_city)
    LinearLayout carIndexChangeCity;
    @BindView(R2.id.car_index_tablayout)
    TabLayout carIndexTablayout;
    @BindView(R2.id.car_index_viewpager)
    NoScrollViewPager carIndexViewpager;
    @BindView(R2.id.go_my_btn)
    TextView goMyBtn;
    @BindView(R2.id.go_btn)
    TextView goBtn;
    @BindView(R2.id.l_lng_et)
    EditText lngEt;
    @BindView(R2.id.l_lat_et)
    EditText latEt;
    @BindView(R2.id.car_index_change_city_tv)
    TextView carIndexChangeCityTv;
    @BindView(R2.id.map_fragment_view)
    MapViewControl mapFragmentView;
    @BindView(R2.id.navigation_bar)
    LinearLayout navigationBar;
    @BindView(R2.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R2.id.btnBack2)
    CardView btnBack2;
    @BindView(R2.id.btn_submit_2)
    Button btnSubmit2;
    @BindView(R2.id.bannerRV)
    BannerRecyclerView bannerRV;

    @BindView(R2.id.carTypeTv)
    TextView carTypeTv;
    @BindView(R2.id.xingchengTv)
    TextView xingchengTv;
    @BindView(R2.id.needTimeTv)
    TextView needTimeTv;
    @BindView(R2.id.servicesRecyclerView)
    RecyclerView servicesRecyclerView;
    @BindView(R2.id.carTypePsgSizeTv)
    TextView carTypePsgSizeTv;

    @BindView(R2.id.carTypeCard)
    CardView carTypeCard;
    @BindView(R2.id.carTypeHeader)
    ConstraintLayout carTypeHeader;
    @BindView(R2.id.carTypeFooter)
    ConstraintLayout carTypeFooter;
    @BindView(R2.id.typeListCard)
    CardView typeListCard;

    @BindView(R2.id.indicatorContainer)
    RecyclerView indicatorContainer;

    @BindView(R2.id.space)
    Space space;
    @BindView(R2.id.car_model_tv)
    TextView carModelTv;

    /**
     * Rebuilt on every initFragment call from the presenter's current fragment list.
     */
    private CarQueryTabAdapter tabAdapter;
    /**
     * Created in createPresenter. Its fragments, city, locationCity and selectFragmentPosetion are
     * shared state read across this class.
     */
    private CarQueryPresenterText<CarQueryConstast.V> presenter;
    /**
     * Handle returned by initMap. It is assigned only when the map view was bound.
     */
    private MapContract.In mapIn;
    /**
     * Set in initView, so the first initFragment shows content even when no fragments exist yet.
     * It is cleared there after that first pass.
     */
    private boolean isFrist;
    /**
     * Banner adapter. Its items list holds an empty string at each end around the car groups, so
     * group i sits at adapter position i + 1.
     */
    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    private Items items = new Items();
    /**
     * Adapter position of the banner item judged to be centred, updated by the scroll listener.
     * Subtract 1 to get the car-group index.
     */
    private int isShowIndex = 0;
    private CarTypePresenter<CarQueryConstast.V> carTypePresenter;
    /**
     * Set by startTypeList and later passed to the booking screen by gotoBook. The same holds for
     * bookBookRequest.
     */
    private EstimatePriceRequest request;
    BookBookRequest bookBookRequest;
    /**
     * True while the car-type card is shown. keyBack and btnBack2 use it to restore the map layout
     * first.
     */
    private boolean isCarTypeOpen = false;
    private BannerScaleHelperX mBannerScaleHelper;
    private IndicatorAdapter indicatorAdapter;
    /**
     * showSet captures the inflated layout's constraints. hideSet comes from a second layout file
     * and is applied while the car-type card is open.
     */
    private ConstraintSet showSet = new ConstraintSet();
    private ConstraintSet hideSet = new ConstraintSet();
    /**
     * Pending stopover value. initFragment replays it into the selected fragment once, then clears
     * it.
     */
    private AirStopoverDTO airStopoverDTO;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_use_car;
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // The anonymous list's instance initializer builds both presenters and assigns the fields
        // as a side effect. The car-type presenter is added first, then the query presenter.
        return new ArrayList<Presenter<CarQueryConstast.V>>() {
            {
                carTypePresenter = new CarTypePresenter();
                add(carTypePresenter);
                add(presenter = new CarQueryPresenterText<>());
            }
        };
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initData() {
        // Passenger selection is application-wide. An existing list is emptied; a new list starts
        // with the user from DataManager.getUser().
        if (MyApplication.getApplication().selectedPsgs != null) {
            MyApplication.getApplication().selectedPsgs.clear();
        } else {
            MyApplication.getApplication().selectedPsgs = new ArrayList<>();
            MyApplication.getApplication().selectedPsgs.add(DataManager.getUser());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen clears every fragment's end address, for example on coming
        // back from the booking page.
        if (presenter != null && presenter.fragments != null) {
            NiceUtil.forEach(presenter.fragments, fragment -> {
                fragment.clearEndAddress();
            });
        }
    }

    @Override
    protected void initView() {
        // Set before anything can trigger initFragment, so the first fragment load is treated as
        // the first.
        isFrist = true;
        super.initView();
        // Snapshot of the layout as inflated. btnBack2 and keyBack restore it when the car-type
        // card closes.
        showSet.clone(constraintLayout);
        hideSet.clone(this, R.layout.hotel_activity_use_car_2);
        initViewForCarType();

        // The stored product setting picks the available modes. "1" and "2" give one mode each;
        // "3" gives both, which makes carModelTv a toggle.
        String carUseType = SpUtil.getObject(context, ComSettingBean.class).getProductSet().getProconfValue().get("carUseType");

        if (MyApplication.modes == null)
            MyApplication.modes = new ArrayList<>();

        // Cleared before refilling, so repeated initialisation does not duplicate modes.
        MyApplication.modes.clear();

        switch (carUseType) {
            case "1":
                MyApplication.modes.add("出差用车");
                break;
            case "2":
                MyApplication.modes.add("市内用车");
                break;
            case "3":
                MyApplication.modes.add("出差用车");
                MyApplication.modes.add("市内用车");
                break;
        }
        // Stores the list back into the static field and selects the mode at index 0.
        setCarMode(MyApplication.modes);

        if (Utils.isNotNull(mapFragmentView))
            mapIn = mapFragmentView.initMap(this, new MapContract.Out() {
                @Override
                public void mapChanged(LocationCity city) {

                    // With no current city, the reported city's DTO is loaded. A city whose name
                    // differs reloads services for the whole LocationCity. The same city only
                    // updates the stored location and refreshes the selected fragment, or reloads
                    // services when no fragments exist yet.
                    System.out.println("开始Fragment  map");

                    AnyRun.ins(presenter.city.getCityDTO())
                            .whenNull(() -> presenter.getService(city.getCityDTO()))
                            .whenNotNull(cityDTO -> {


                                System.out.println("开始Fragment  whenNotNull");
                                if (!cityNameIsEquals(cityDTO.getName(), city.getCityDTO().getName())) {
                                    Log.d(TAG, "mapChanged: pre get service");

                                    presenter.getService(city);

                                    // Runs 100 ms later and reads presenter.city and the selected
                                    // index as they are at that moment. It skips the refresh when
                                    // the fragment list is still empty.
                                    goBtn.postDelayed(() -> {
                                        if (presenter.fragments.size() > 0)
                                            presenter.fragments.get(presenter.selectFragmentPosetion).refreshAddress(presenter.city.getLocationDTO());
                                        else System.out.println("   eeeeee size" + presenter.fragments.size());

                                    }, 100);


                                    System.out.println("开始Fragment  城市不一样");


                                } else {
                                    // Same city: the new location is copied into both locationCity
                                    // and city before the selected fragment's address is
                                    // refreshed.
                                    if (!presenter.fragments.isEmpty()) {

                                        if (presenter.locationCity != null) {
                                            presenter.locationCity.setLocationDTO(city.getLocationDTO());
                                        }
                                        System.out.println("开始Fragment  setLocationDTO");

                                        presenter.city.setLocationDTO(city.getLocationDTO());
                                        presenter.fragments.get(presenter.selectFragmentPosetion).refreshAddress(presenter.city.getLocationDTO());
                                    } else {
                                        Log.d(TAG, "mapChanged:  get service  fragments  isEmpty");

                                        System.out.println("开始Fragment  fragments 是空");
                                        presenter.getService(city);
                                    }
                                }
                                return cityDTO;
                            });
                }

                @Override
                public void LocationChanged(AMapLocation location) {

                    // Device fixes follow the mapChanged rules. A changed city, however, only
                    // reloads services here without a delayed address refresh.
                    LocationCity city = new LocationCity(location);

                    System.out.println(" 开始Fragment  location");

                    AnyRun.ins(presenter.city.getCityDTO())
                            .whenNull(() -> {
                                presenter.getService(city.getCityDTO());
                            })
                            .whenNotNull(cityDTO -> {
                                if (!cityNameIsEquals(cityDTO.getName(), city.getCityDTO().getName())) {

                                    presenter.getService(city);


                                } else {
                                    if (!presenter.fragments.isEmpty()) {
                                        if (presenter.locationCity != null) {
                                            presenter.locationCity.setLocationDTO(city.getLocationDTO());
                                        }
                                        presenter.city.setLocationDTO(city.getLocationDTO());

                                        // The same refresh is posted twice, once on the next loop
                                        // pass and once after 1000 ms. Each run indexes the
                                        // fragment list with the selection current at run time.
                                        goBtn.post(() -> presenter.fragments.get(presenter.selectFragmentPosetion).refreshAddress(presenter.city.getLocationDTO()));

                                        goBtn.postDelayed(() -> presenter.fragments.get(presenter.selectFragmentPosetion).refreshAddress(presenter.city.getLocationDTO()), 1000);

                                    }
                                }
                                return cityDTO;
                            });
                }

                @Override
                public LatLng getStartLocation() {
                    // Returns no start location, leaving the start point up to the map view.
                    return null;
                }
            });
        // Posted, so the fragments and tabs are built after initView returns rather than during
        // it.
        carIndexTablayout.post(this::initFragment);
        // The two listeners link pager and tabs both ways: swiping moves the tab indicator, and
        // tapping a tab moves the pager.
        carIndexViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(carIndexTablayout));
        carIndexTablayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(carIndexViewpager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                carIndexViewpager.setCurrentItem(tab.getPosition());
                View customView = tab.getCustomView();
                // Only TextView custom views are restyled. initFragment gives every tab one, so
                // its tabs switch between bold and normal on selection.
                if (customView instanceof TextView) {
                    TextView textView = (TextView) customView;
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    textView.setTextColor(Color.parseColor("#383F4F"));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView instanceof TextView) {
                    TextView textView = (TextView) customView;
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    textView.setTextColor(Color.parseColor("#ADB7C9"));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Rebuilds the tabs and pager from presenter.fragments. It runs after initView and again
     * whenever the presenter calls refreshFragments. Each fragment gets this activity as its Out
     * callback first.
     */
    void initFragment() {

        for (BaseCarFragment f : presenter.fragments) {
            f.setOut(this);
        }


        // Old tabs are removed so a rebuild does not append a second set next to the first.
        carIndexTablayout.removeAllTabs();

        tabAdapter = new CarQueryTabAdapter(getSupportFragmentManager(), presenter.fragments);
        carIndexViewpager.setAdapter(tabAdapter);
        for (int i = 0; i < presenter.fragments.size(); i++) {
            TextView textView = new TextView(context);
            textView.setText(presenter.fragments.get(i).getTitle());
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTextColor(Color.parseColor("#979797"));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            carIndexTablayout.addTab(carIndexTablayout.newTab().setCustomView(textView));
        }
        // Keeps up to three pages on each side of the current one alive, so switching tabs keeps
        // fragment state.
        carIndexViewpager.setOffscreenPageLimit(3);

        carIndexViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mapFragmentView.getMyLocation() != null)
                    mapIn.moveToLocation(new com.amap.api.maps.model.LatLng(mapFragmentView.getMyLocation().getLatitude(),
                            mapFragmentView.getMyLocation().getLongitude()));

                presenter.selectFragmentPosetion = position;
                refreshFragmentAddress(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Clamps a stale selection. For example, a saved position 2 with only two fragments resets
        // to 0.
        if (presenter.fragments.size() <= presenter.selectFragmentPosetion)
            presenter.selectFragmentPosetion = 0;
        // A fresh adapter starts on page 0, so the pager only needs moving for a non-zero
        // selection.
        if (presenter.selectFragmentPosetion != 0)
            carIndexViewpager.setCurrentItem(presenter.selectFragmentPosetion);

        // Posted so the pager has attached its pages before the address is pushed.
        carIndexViewpager.post(() -> refreshFragmentAddress(presenter.selectFragmentPosetion));

        // A stopover stored by moveToLocation(SearchAddressBean, AirStopoverDTO) is replayed 120
        // ms later. It is then nulled so it applies only once.
        if (airStopoverDTO != null)
            carIndexViewpager.postDelayed(() -> {
                presenter.fragments.get(presenter.selectFragmentPosetion).reDoAir(airStopoverDTO);
                airStopoverDTO = null;
            }, 120);
        /**
         * 第一次进入直接显示内容，之后如果数据为空则显示empty
         */
        if (isFrist) {
            showSuccess();
            isFrist = false;
        } else if (presenter.fragments.size() == 0) {
            showEmpty();
        } else {
            showSuccess();
        }

        // 设置一次类型
        if (presenter != null && presenter.fragments != null) {
            // Every fragment receives the current mode after a rebuild, not just the selected one.
            NiceUtil.forEach(presenter.fragments, fragment -> {
                fragment.setCarMode(MyApplication.carModeName);
            });
        }

    }

    /**
     * Returns quietly when the index is outside the list, for example while the fragment list is
     * empty. The car mode is always pushed; the address only once the presenter holds a location.
     */
    void refreshFragmentAddress(int position) {
        if (presenter.fragments.size() <= position)
            return;
        presenter.fragments.get(position).setCarMode(MyApplication.carModeName);
        AnyRun.ins(presenter.city.getLocationDTO())
                .whenNotNull(locationDTO ->
                        presenter.fragments.get(position).refreshAddress(locationDTO));
    }


    @Override
    protected void initListener() {
        super.initListener();


        // View.setOnClickListener marks the view clickable even with a null listener, so the bar
        // takes taps without acting on them.
        navigationBar.setOnClickListener(null);

        // Toggles only when two modes exist. MyList.get returns the current mode's index, and -1
        // leaves the mode unchanged. Index 0 becomes 1 and anything else becomes 0.
        carModelTv.setOnClickListener(v -> {
            if (MyApplication.modes.size() == 2) {

                int index = MyList.get((ArrayList<? extends Object>) MyApplication.modes, MyApplication.carModeName);
                if (index == -1)
                    return;
                if (index == 0)
                    index = 1;
                else
                    index = 0;
                selectCarMode(index);
            }
        });

        // Closes the car-type card the same way keyBack does: the flag is cleared, the saved
        // constraints restored and the card hidden.
        btnBack2.setOnClickListener(v -> {
            isCarTypeOpen = false;
            useSetContent(constraintLayout, showSet);
            carTypeCard.setVisibility(View.GONE);
        });

        carIndexBack.setOnClickListener(v -> finish());
        // Request code 22 is the one onActivityResult handles for the chosen city.
        carIndexChangeCityTv.setOnClickListener(v -> startActivityForResult(new Intent(this, CarCityListActivity.class), 22));
        goMyBtn.setOnClickListener(v -> mapIn.moveToUserLocation());
        goBtn.setOnClickListener(v -> {

            // Reads the coordinate fields that moveToLocation fills. A tap does nothing unless both hold numbers.
            com.amap.api.maps.model.LatLng latLng;
            try {
                latLng = new com.amap.api.maps.model.LatLng(Double.parseDouble(latEt.getText().toString()), Double.parseDouble(lngEt.getText().toString()));
            } catch (NumberFormatException ex) {
                return;
            }
            mapIn.moveToLocation(new SearchAddressBean(latLng));
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result carries no intent, so nothing changes.
        if (data == null)
            return;
        if (requestCode == 22) {
            // The move is flagged as a user choice on the map view before the label and map follow
            // the chosen city.
            mapIn.setUserSelect(true);
            Serializable serializableExtra = data.getSerializableExtra(CarCityListActivity.RESULT_LOCATION);
            if (serializableExtra != null) {
                CityDTO locationDTO = (CityDTO) serializableExtra;
                carIndexChangeCityTv.setText(locationDTO.getName());
                mapIn.moveToLocation(new SearchAddressBean(locationDTO));
            }
        }
    }


    @Override
    public void refreshFragments() {
        initFragment();

    }

    @Override
    public void refreshCity() {
        // Updates only the city label. The overload below also refreshes the selected fragment's
        // address. Both do nothing while the presenter has no city.
        Any.ins(presenter.city.getCityDTO())
                .whenNotNull(o -> {
                    carIndexChangeCityTv.setText(o.getName());
                    return o;
                });
    }

    @Override
    public void refreshCity(LocationCity locationCity) {
        Any.ins(presenter.city.getCityDTO())
                .whenNotNull(o -> {
                    carIndexChangeCityTv.setText(o.getName());
                    refreshFragmentAddress(presenter.selectFragmentPosetion);

                    return o;
                });
    }

    @Override
    public void moveToUserLocation() {

        if (mapIn != null)
            mapIn.moveToUserLocation();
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
    public void moveToLocation(SearchAddressBean addressDTO) {
        Log.i(TAG, "moveToLocation: " + addressDTO);
        latEt.setText(String.valueOf(addressDTO.getLatitude()));
        lngEt.setText(String.valueOf(addressDTO.getLongitude()));
        if (mapIn != null)
            mapIn.moveToLocation(addressDTO);
    }

    @Override
    public void startMyOrder() {
        Utils.startAct(CarOrderListActivity.class);
    }

    @Override
    public void startTypeList(NiceUtil.IOZip<BookBookRequest, EstimatePriceRequest> iOZip) {


        bookBookRequest = Utils.sonBeSuper(iOZip.t1, BookBookRequest.class);
        request = Utils.sonBeSuper(iOZip.t2, EstimatePriceRequest.class);

        request.setCarUseType("市内用车".equals(MyApplication.carModeName) ? 2 : 1);

        getDataForCarType();
    }

    @Override
    public void startProblem() {
        MultiTypeAdapter adapter1 = new MultiTypeAdapter();

        Items items = new Items();

        adapter1.register(CarProblemBean.class, new CarProblemBeanViewBinder());
        items.add(new CarProblemBean());
        adapter1.setItems(items);

        TaxiRecyclerBottomDialog dialog = new TaxiRecyclerBottomDialog.Builder<>(context)
                .setAdapter(adapter1)
                .setItems(items)
                .setTitleName("常见问题")
                .build();
        dialog.mIsBackGroudTransparent = true;
        dialog.showDialog();
    }

    @Override
    public void showTravelPolicy(ArrayList<CarPolicy> policy) {

        MultiTypeAdapter adapter1 = new MultiTypeAdapter();

        Items items = new Items();

        adapter1.register(CarProblemBean.class, new CarProblemBeanViewBinder());
        adapter1.setItems(items);

        // The policy binder is registered after the dialog is built because its click handler
        // needs the dialog to dismiss it. The rows are added just before showing.
        TaxiRecyclerBottomDialog dialog = new TaxiRecyclerBottomDialog.Builder<>(context)
                .setAdapter(adapter1)
                .setShowItemDecoration(false)
                .setItems(items)
                .setTitleName("差旅标准")
                .build();
        dialog.mIsBackGroudTransparent = true;

        adapter1.register(CarPolicy.class, new PolicyViewBinder(new OnItemClick<CarPolicy>() {
            @Override
            public void onClick(CarPolicy carPolicy) {
                super.onClick(carPolicy);
                dialog.dismiss();
            }
        }));
        items.addAll(policy);
        dialog.showDialog();

    }

    @Override
    public void moveToLocation(SearchAddressBean addressDTO, AirStopoverDTO airStopoverDTO) {
        // The stopover is held until the next initFragment, which hands it to the selected
        // fragment.
        moveToLocation(addressDTO);

        this.airStopoverDTO = airStopoverDTO;
    }

    @Override
    public void getService() {
        presenter.getService();
    }

    @Override
    public boolean keyBack() {
        if (isCarTypeOpen) {
            isCarTypeOpen = false;
            useSetContent(constraintLayout, showSet);
            carTypeCard.setVisibility(View.GONE);
            return false;
        }
        return true;
    }


    /**
     * Wires the car-type card. String items are the empty banner padding. Tapping a group selects
     * it in the car-type presenter and scrolls the banner to that adapter position.
     */
    public void initViewForCarType() {
        adapter.register(String.class, new EmptyItemViewHolder());
        adapter.register(StaticCarGroupDTO.class, new StaticCarGroupDTOViewBinder(new OnItemClick<StaticCarGroupDTO>() {
            @Override
            public void onClick(StaticCarGroupDTO staticCarGroupDTO, int position) {
                super.onClick(staticCarGroupDTO, position);
                carTypePresenter.setSelected(staticCarGroupDTO);
                if (mBannerScaleHelper != null) {
                    mBannerScaleHelper.setCurrentItem(position, true);

                }
            }
        }));
        adapter.setItems(items);
        LinearLayoutManager lm = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        bannerRV.setLayoutManager(lm);
        bannerRV.setAdapter(adapter);
        // The scale helper drives the centred, scaled banner paging and its default item
        // animation.
        mBannerScaleHelper = new BannerScaleHelperX();
        mBannerScaleHelper.setItemViewAnimeListenerDefault(BannerScaleHelperX.DefaultItemViewAnimeListener);
        mBannerScaleHelper.attachToRecyclerView(bannerRV);

        initRecyclerViewIndicator();

        servicesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        servicesRecyclerView.setAdapter(carTypePresenter.serviceAdapter);
        // Vertical list of price rows for the selected group, separated by a 5 dp transparent
        // divider.
        servicesRecyclerView.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL, DensityUtils.dp2px(5), R.color.transparent, 0, 0));
        carTypePresenter.serviceAdapter.register(PriceDTO.class, new PriceDTOViewBinder(new OnItemClick<PriceDTO>() {
            @Override
            public void onClick(PriceDTO priceDTO) {
                super.onClick(priceDTO);
            }
        }));

        btnSubmit2.setOnClickListener(new ClickListener(v -> {
            // Collects the selected PriceDTO rows. None selected gives a prompt, more than one
            // gives another, and exactly one continues.
            ArrayList<Object> pre = NiceUtil.arrayListOfAccord(carTypePresenter.serviceItems, object -> {
                if (object instanceof PriceDTO)
                    return ((PriceDTO) object).isSelect();
                return false;
            });
            if (pre.size() == 0) {
                Utils.toast("请选择用车");
                return;
            }
            if (pre.size() != 1) {
                Utils.toast("只可选择一个车型" + pre.get(1));
                return;
            }
            PriceDTO price = (PriceDTO) pre.get(0);
            // A continue flag of 1 shows the tip with a single dismiss button and does not book. A
            // remind type of 1 shows the message, and its confirm button runs gotoBook. Any other
            // price books directly.
            if (price.getContinueFlag() == 1) {
                new DialogTaxiFragment.Builder()
                        .setDialogTitle("提示")
                        .setDialogDatas(new DialogTaxiFragment.Builder.DialogObject() {
                            @Override
                            public CharSequence[] value() {
                                return new CharSequence[]{Html.fromHtml(price.getTip())};
                            }
                        })
                        .setDialogConfirmText("")
                        .setDialogQita("知道了")
                        .setDialogAnimationType(1)
                        .setDialogGravity(0)
                        .build()
                        .setQitaListener(() -> {
                        })
                        .setViewsClickListener(() -> {

                        })

                        .show(getSupportFragmentManager(), "policyDialog");

            } else if (price.getRemindType() != null && price.getRemindType() == 1)
                new DialogTaxiFragment.Builder()
                        .setDialogTitle("提示")
                        .setDialogDatas(new DialogTaxiFragment.Builder.DialogObject() {
                            @Override
                            public CharSequence[] value() {
                                return new CharSequence[]{Html.fromHtml(price.getRemindMsg())};
                            }
                        })
                        .setDialogConfirmText("继续预订")
                        .setDialogQita("取消预订")
                        .setDialogAnimationType(1)
                        .setDialogGravity(0)
                        .build()
                        .setQitaListener(() -> {
                        })
                        .setViewsClickListener(() -> {
                            gotoBook(price);
                        })

                        .show(getSupportFragmentManager(), "policyDialog");
            else
                gotoBook(price);
        }));

    }

    /**
     * Copies the selected price's platform, price and estimate id into the booking request. Route
     * distance and duration come from the car-type presenter's estimate. This relies on
     * startTypeList having set bookBookRequest and request, and on
     * carTypePresenter.estimatePriceDTO holding the estimate.
     */
    private void gotoBook(PriceDTO price) {
        Intent intent = new Intent(context, CarBookActivity.class);
        intent.putExtra(PriceDTO.class.getName(), price);
        intent.putExtra(EstimatePriceRequest.class.getName(), request);
        intent.putExtra(EstimatePriceDTO.class.getName(), carTypePresenter.estimatePriceDTO);

        bookBookRequest.setChannel(price.getPlatform());
        bookBookRequest.getRoute().setPrice(price.getPrice());
        bookBookRequest.setEstimateId(price.getEstimateId());
        bookBookRequest.getRoute().setDistance(carTypePresenter.estimatePriceDTO.getDistance());
        bookBookRequest.getRoute().setDuration(carTypePresenter.estimatePriceDTO.getDuration());


        intent.putExtra(BookBookRequest.class.getName(), bookBookRequest);
        startActivity(intent);
    }

    protected void getDataForCarType() {
        // Does nothing until startTypeList has stored a request.
        if (request != null)
            carTypePresenter.getCarType(request);
    }

    /**
     * 生成初始指示器样式
     */
    private void initRecyclerViewIndicator() {
        indicatorContainer.setVisibility(View.VISIBLE);
        bannerRV.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Picks the centred adapter position from the visible range. Three visible, for
                // example first 3 and last 5, give 4. Two visible give 0 when the first is 0,
                // otherwise the last. One visible gives that one.
                int position = 0;

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager ll = (LinearLayoutManager) layoutManager;
                    int last = ll.findLastVisibleItemPosition();
                    int first = ll.findFirstVisibleItemPosition();
                    if (last != first) {
                        if (last - first == 2)
                            position = first + 1;
                        else if (first == 0)
                            position = first;
                        else
                            position = last;
                    } else
                        position = first;
                }

                if (isShowIndex != position)
                    isShowIndex = position;
                // Passing true also selects the centred group in the car-type presenter, so
                // scrolling the banner changes the active car group.
                refreshIndicator(true);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false);
        indicatorContainer.setLayoutManager(linearLayoutManager);
        // Holds the position-mapping function so indicator dots and group lookups share it.
        indicatorAdapter = new IndicatorAdapter(IndicatorAdapter.getInRangePosition);

        indicatorContainer.setAdapter(indicatorAdapter);
    }

    synchronized protected void refreshIndicator(boolean change) {
        // The two padding entries are excluded from the dot count and the position shifts by one.
        // For example, four groups give six items and four dots, and centred adapter position 1
        // lights dot 0.
        indicatorAdapter.setSize(items.size() - 2);
        indicatorAdapter.setPosition(isShowIndex - 1);
        indicatorAdapter.notifyDataSetChanged();

        // Maps the shifted position through IndicatorAdapter.getInRangePosition with the group
        // count before reading the group.
        StaticCarGroupDTO staticCarGroupDTO = (StaticCarGroupDTO) carTypePresenter.carTypeItems.get(IndicatorAdapter.getInRangePosition(
                isShowIndex - 1, carTypePresenter.carTypeItems.size(), 1));

        // A false change refreshes the texts and prices without changing the presenter's selected
        // group, which is how getCarTypeSueccess calls it.
        if (change)
            carTypePresenter.setSelected(staticCarGroupDTO);
        carTypeTv.setText(staticCarGroupDTO.getNameCn());
        // Seat count in a highlight colour between two muted text parts.
        SpannableStringBuilder spannableStringBuilder = new SpanUtils().append("(可乘坐")
                .setForegroundColor(Color.parseColor("#ADB7C9"))
                .append(staticCarGroupDTO.getSeat())
                .setForegroundColor(Color.parseColor("#FE624B"))
                .append("人)")
                .setForegroundColor(Color.parseColor("#ADB7C9"))
                .create();


        carTypePsgSizeTv.setText(spannableStringBuilder);

        // 这里刷新价格
        refreshService((ArrayList<PriceDTO>) staticCarGroupDTO.getPrices());
    }


    @Override
    public void useSetContent(ConstraintLayout constraintLayout, ConstraintSet constraintSet) {
        super.useSetContent(constraintLayout, constraintSet);
    }

    @Override
    public void getCarTypeSueccess(EstimatePriceDTO estimatePriceDTO) {
        isCarTypeOpen = true;
        useSetContent(constraintLayout, hideSet);

        carTypeCard.setVisibility(View.VISIBLE);
        refreshShowText(estimatePriceDTO);
        carTypePresenter.carTypeItems.clear();
        carTypePresenter.carTypeItems.addAll(estimatePriceDTO.getCarGroups());
        // Only on the first fill is an initial item chosen. The group named "经济型" at index i goes
        // to adapter position i + 1. Without it, fewer than three groups start at 1, otherwise at
        // 2.
        if (items.isEmpty()) {
            if (mBannerScaleHelper != null) {
                boolean isFound = false;
                for (int i = 0; i < estimatePriceDTO.getCarGroups().size(); i++) {
                    StaticCarGroupDTO carGroup = estimatePriceDTO.getCarGroups().get(i);
                    if (carGroup.getNameCn().equals("经济型")) {
                        int finalI = i;
                        // Posted, so the scroll happens after this method has refilled the items
                        // and notified the adapter below.
                        bannerRV.post(() -> mBannerScaleHelper.setCurrentItem(finalI + 1, true));
                        isFound = true;
                        break;
                    }
                }
                if (!isFound)
                    if (estimatePriceDTO.getCarGroups().size() < 3) {
                        bannerRV.post(() -> mBannerScaleHelper.setCurrentItem(1, true));
                    } else
                        bannerRV.post(() -> mBannerScaleHelper.setCurrentItem(2, true));
            }
        }
        // Padding entries at both ends let the first and last car groups scroll to the centre of
        // the banner.
        items.clear();
        items.add("");
        items.addAll(estimatePriceDTO.getCarGroups());
        items.add("");

        adapter.notifyDataSetChanged();
        carTypePresenter.carTypeAdapter.notifyDataSetChanged();

        refreshIndicator(false);

    }

    /**
     * Distance arrives in metres and is shown in kilometres with two decimals. For example, 1005
     * becomes 1.005001 after the small addend and formats as "1.01". Duration is rounded to a
     * whole number, so 12.6 shows as 13.
     */
    private void refreshShowText(EstimatePriceDTO estimatePriceDTO) {

        DecimalFormat format = new DecimalFormat("0.00");

        String s = format.format((estimatePriceDTO.getDistance() / 1000d) + 0.000001d);


        // A formatted value starting with a dot is shown as 0.
        if (s.startsWith("."))
            s = "0";

        xingchengTv.setText(String.format("里程约%s公里", s));
        needTimeTv.setText(String.format("时长约%s分钟", new DecimalFormat("#").format(estimatePriceDTO.getDuration())));
    }

    /**
     * All prices are deselected, then the first is preselected. A non-empty list therefore arrives
     * with exactly one selection, which passes the submit check.
     */
    private void refreshService(ArrayList<PriceDTO> prices) {
        NiceUtil.forEach(prices, priceDTO -> priceDTO.setSelect(false));
        if (prices.size() > 0)
            prices.get(0).setSelect(true);
        carTypePresenter.serviceItems.clear();
        carTypePresenter.serviceItems.addAll(prices);
        carTypePresenter.serviceAdapter.notifyDataSetChanged();
    }


    /**
     * Stores the mode globally and on the label, tells the presenter, and reloads services only
     * once locationCity holds a city. Every fragment then receives the new mode.
     */
    private void selectCarMode(int index) {
        MyApplication.carModeName = MyApplication.modes.get(index);
        carModelTv.setText(MyApplication.carModeName);
        presenter.setCarMode(MyApplication.carModeName);

        if (presenter.locationCity.getCityDTO() != null) {
            presenter.getService();
        }

        if (presenter != null && presenter.fragments != null) {
            NiceUtil.forEach(presenter.fragments, fragment -> {
                fragment.setCarMode(MyApplication.carModeName);
            });

        }


    }

    /**
     * One mode hides the switch icon; two show it. Either way index 0 is selected. An empty list
     * leaves carModeName unchanged.
     */
    private void setCarMode(List<String> datas) {

        MyApplication.modes = datas;


        if (MyApplication.modes.isEmpty())
            return;
        else if (MyApplication.modes.size() == 1) {
            Utils.setDrawaleRight(carModelTv, null);
            selectCarMode(0);
        } else if (MyApplication.modes.size() == 2) {
            Utils.setDrawaleRight(carModelTv, Utils.getDrawable(R.drawable.car_mode_switch_ic));
            selectCarMode(0);
        }


    }

}
