/*
 * Shows one car-hire order on a map screen, either as an order detail or as an approval detail.
 * The screen is opened by order number, and each order-detail response from the presenter rebuilds
 * several things: the price bar, the summary card, the list and bottom-sheet items, and the start
 * and end markers. For some order states it also starts polling the driver position or runs a
 * countdown. Two Disposable fields, carLocation and timer, own the polling and countdown
 * subscriptions. Each is disposed before it is replaced and again in onDestroy. The driver track
 * keeps the last two reported positions and animates a car marker between them.
 */
package com.velratro.tmc.usecar.pages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.velratro.tmc.base.BaseMvpActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.common.dialog.RecyclerBottomDialog;
import com.velratro.tmc.hotel.viewbinder.hotel.HotelBottomBarData;
import com.velratro.tmc.hotel.viewbinder.hotel.HotelBottomShowFilterBarViewBinder;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.usecar.bean.LocationCity;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.pages.cancelreason.CancelReasonActivity;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetail;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetailActivity;
import com.velratro.tmc.usecar.pages.orderdetail.Helper;
import com.velratro.tmc.usecar.pages.orderdetail.TaxiOrderDiverCarLocation;
import com.velratro.tmc.usecar.pages.orderdetail.contrast.CarOrderDetailContrast;
import com.velratro.tmc.usecar.pages.orderdetail.dialogcard.CarOrderDetailApprovalViewBinder;
import com.velratro.tmc.usecar.pages.orderdetail.dialogcard.CarOrderDetailBottomViewBinder;
import com.velratro.tmc.usecar.pages.orderdetail.dialogcard.CarOrderDetailCBViewBinder;
import com.velratro.tmc.usecar.pages.orderdetail.dialogcard.CarOrderDetailCardViewBinder;
import com.velratro.tmc.usecar.pages.orderdetail.dialogcard.CarOrderDetailContactCardViewBinder;
import com.velratro.tmc.usecar.pages.orderdetail.dialogcard.CarOrderDetailPSGViewBinder;
import com.velratro.tmc.usecar.pages.orderdetail.presenter.CarOrderDetailPresenter;
import com.velratro.tmc.usecar.viewholder.TaxiBottomBarFilterBarViewBinder;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DensityUtils;
import com.velratro.tmc.utils.SpanUtils;
import com.velratro.tmc.utils.Timers;
import com.velratro.tmc.utils.blankj.TimeUtils;
import com.velratro.tmc.views.NewTitleView;
import com.velratro.tmc.views.cars.MapContract;
import com.velratro.tmc.views.cars.MapViewControl;
import com.velratro.tmc.views.dialog.DialogTaxiFragment;
import com.ralnelio.hangtianeasygo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.iolll.liubo.ifunction.IFunction;
import com.iolll.liubo.niceutil.NiceUtil;
import com.iolll.liubo.niceutil.ValueUtils;
import com.liubo.allforoneiolllkit.iolllfunction.ClickListener;
import com.liubo.filterbar.FilterBar;
import com.ta.utdid2.android.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemClick;

/**
 * Besides the presenter callbacks, the view state lives in fields that getOrderDetailSueccess
 * rewrites on every load. These are bottomBarData, items, dialog, the marker lists and the two
 * subscriptions.
 */
public class CarOrderDetailWithMapActivity extends MvpActivity implements CarOrderDetailContrast.V  {
    @BindView(com.velratro.tmc.R.id.g_bg)
    View gBg;
    @BindView(R.id.date_time_tv)
    TextView dateTimeTv;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.date_time_ic)
    ImageView dateTimeIc;
    @BindView(R.id.count_down_card)
    CardView countDownCard;
    @BindView(R.id.car_type_name_tv)
    TextView carTypeNameTv;
    @BindView(R.id.car_location_end_tv)
    TextView carLocationEndTv;
    @BindView(R.id.car_location_start_tv)
    TextView carLocationStartTv;
    @BindView(R.id.car_date_time_tv)
    TextView carDateTimeTv;
    @BindView(R.id.card_layout)
    LinearLayout cardLayout;
    @BindView(2131430461)
    TextView xingliTv;
    @BindView(2131429115)
    ImageView locationEndIc;
    @BindView(2131429116)
    View locationLineV;
    @BindView(2131429117)
    ImageView locationStartIc;
    @BindView(R.id.car_order_title_tv)
    TextView carOrderTitleTv;
    @BindView(R.id.bottom_bar)
    FilterBar<HotelBottomBarData> bottomBar;
    @BindView(R.id.count_down_show_time_tv)
    TextView countDownShowTimeTv;
    @BindView(com.velratro.tmc.R.id.count_down_show_info_tv)
    TextView countDownShowInfoTv;
    @BindView(com.velratro.tmc.R.id.bottom_top_title_tv)
    TextView bottomTopTitleTv;
    @BindView(2131430072)
    NewTitleView titleBar;
    @BindView(2131429048)
    RecyclerView list;
    @BindView( 2131429139)
    MapViewControl mapFragmentView;
    @BindView(2131429875)
    CardView scrollBackBtn;

    /**
     * Map handle returned by initMap in initView. It is kept here but is not read again in this
     * class.
     */
    private MapContract.In mapIn;

    @Override
    protected int getLayoutId() {
        return com.velratro.tmc.R.layout.hotel_activity_car_order_detail_with_map;
    }

    /**
     * A single adapter and item list feed both the inline list and the bottom-sheet dialog, so one
     * notifyDataSetChanged updates both.
     */
    private MultiTypeAdapter adapter;
    private Items items;
    /**
     * Rebuilt on each successful load. cardLayout clicks and the cancel binder act on whichever
     * instance is current.
     */
    private RecyclerBottomDialog<CarOrderDetail> dialog;

    /**
     * Set as a side effect of createPresenter. initData, getData, countDown and getStartLocation
     * all read it.
     */
    private CarOrderDetailPresenter<CarOrderDetailContrast.V> presenter;

    private String orderNo;

    private CarOrderDetailActivity.PageType pageType;

    /**
     * Only used as the Intent extra key for the page type; its text carries no other meaning.
     */
    public static final String PAGE_TYPE = "用于区别是订单详情还是审批详情";

    /**
     * Shortcut overload that always opens the page in ORDER mode.
     */
    public static void launchByOrderNo(Context mContext, @NonNull String orderNo, String meActivityName) {
        launchByOrderNo(mContext, orderNo, meActivityName, CarOrderDetailActivity.PageType.ORDER);
    }

    /**
     * The order number travels inside a nested Bundle stored under "bundle". initData reads it
     * back through the same two keys, so renaming either key breaks loading. The page type is
     * passed as a Serializable extra.
     */
    public static void launchByOrderNo(Context mContext, @NonNull String orderNo, String meActivityName, CarOrderDetailActivity.PageType type) {
        Intent intent = new Intent(mContext, CarOrderDetailWithMapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        intent.putExtra("bundle", bundle);
        intent.putExtra(PAGE_TYPE, type);
        intent.putExtra(MvpActivity.ACTIVITY_FROM, meActivityName);
        mContext.startActivity(intent);
    }


    /**
     * Subscription for the repeating driver-location poll. getCarLocation replaces it, and it is
     * disposed when polling stops or in onDestroy.
     */
    Disposable carLocation;
    /**
     * Subscription for the pickup countdown. countDown replaces it, and it is cleared when the
     * countdown is zero, in approval mode, or in onDestroy.
     */
    Disposable timer;

    /**
     * Takes the caller's own activity name from meActivityName and opens in ORDER mode. The next
     * overload does the same for BaseMvpActivity callers.
     */
    public static void launchByOrderNo(MvpActivity mContext, @NonNull String orderNo) {
        launchByOrderNo(mContext, orderNo, mContext.meActivityName, CarOrderDetailActivity.PageType.ORDER);
    }

    public static void launchByOrderNo(BaseMvpActivity mContext, @NonNull String orderNo) {
        launchByOrderNo(mContext, orderNo, mContext.meActivityName, CarOrderDetailActivity.PageType.ORDER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field to the inflated layout. Any later access to the views
        // depends on this having run.
        ButterKnife.bind(this);
    }

    @Override
    public void approvalSuccess() {

    }

    @Override
    public void getMsgSuccess(String s) {

    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // The anonymous ArrayList subclass's initializer both creates the presenter and stores it
        // in the field. The returned list holds that same instance.
        ArrayList<Presenter<CarOrderDetailContrast.V>> presenters = new ArrayList<Presenter<CarOrderDetailContrast.V>>() {
            {
                presenter = new CarOrderDetailPresenter<>();
                add(presenter);
            }
        };
        return presenters;
    }

    /**
     * When the order number is missing or empty, it shows a toast and sends no request. pageType
     * is read here, and later code treats any value other than ORDER, including null, as approval
     * mode.
     */
    @Override
    protected void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
        }
        if (ValueUtils.isEmpty(orderNo)) {
            Utils.toast("请传入订单编号 orderNo");
        } else {
            presenter.getOrderDetail(orderNo);
        }
        pageType = (CarOrderDetailActivity.PageType) getIntent().getSerializableExtra(PAGE_TYPE);
    }

    /**
     * Works only when root_layout's behaviour is an AppBarLayout.Behavior; otherwise it returns
     * without changes. An offset of 0 shows the bar fully, and minus the layout height pushes it
     * completely off the top. isShow records that the bar was pushed away.
     */
    public void scrollToTop(boolean isTop) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) root_layout.getLayoutParams();
        CoordinatorLayout.Behavior params_behavior = params.getBehavior();
        if (!(params_behavior instanceof AppBarLayout.Behavior)) {
            return;
        }
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params_behavior;
        if (isTop) {
            behavior.setTopAndBottomOffset(0);
        } else {
            behavior.setTopAndBottomOffset(-root_layout.getHeight());
        }
        isShow = !isTop;


    }

    /**
     * Set by scrollToTop to the opposite of its argument.
     */
    private boolean isShow = false;
    /**
     * Collapsed height of the bottom sheet in pixels. It is also the distance the back button and
     * title bar move in onSlide.
     */
    private int peekHeight = DensityUtils.dp2px(200);
    /**
     * Static marker for the first reported driver position. It is replaced by a smooth-moving
     * marker once two positions exist.
     */
    private Marker fristCarMarker;

    /**
     * Screen height in pixels. initView overwrites this default with the real display height
     * before any slide event can use it.
     */
    int heightPixels = 1980;


    @Override
    protected void initView() {
        super.initView();
        adapter = new MultiTypeAdapter();
        items = new Items();
        adapter.setItems(items);
        // The RecyclerView is itself the bottom sheet, since BottomSheetBehavior.from is called on
        // it below.
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        heightPixels = getResources().getDisplayMetrics().heightPixels;

        // Starts the back button one peek height up, so it sits just above the collapsed sheet.
        scrollBackBtn.setTranslationY(-peekHeight);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(list);
        // Returns the list to its first item and collapses the sheet.
        scrollBackBtn.setOnClickListener(view -> {
            list.scrollToPosition(0);
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        });
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // BottomSheetBehavior reports slideOffset from -1 to 0 between hidden and
                // collapsed, and from 0 to 1 between collapsed and expanded. Positive offsets are
                // turned into pixels of the sheet height, and negative ones into pixels of the
                // peek height. A negative result is ignored.
                float realOffset = slideOffset > 0 ? bottomSheet.getHeight() * slideOffset : behavior.getPeekHeight() * slideOffset;
                if (realOffset < 0) {

                } else if (realOffset <= peekHeight) {
                    gBg.setAlpha(0.0f);
                } else {
                    // offSet is how far the sheet top has entered the top peekHeight band of the
                    // screen, given as a negative number. For example, with heightPixels 1980,
                    // peekHeight 600 and realOffset 1500, the remaining 480 is at most 600, so
                    // offSet is -120. The title bar then moves up 120, the button goes to -480,
                    // and the background alpha becomes 0.2.
                    float offSet = heightPixels - realOffset - peekHeight;
                    if (heightPixels - realOffset <= peekHeight) {
                        titleBar.setTranslationY(offSet);
                        scrollBackBtn.setTranslationY(-offSet - peekHeight);
                        gBg.setAlpha(Math.abs(offSet / peekHeight));
                    } else {
                        // When the sheet top is below that band, everything goes back to its rest
                        // position: a transparent background, the title bar in place and the
                        // button one peek height up.
                        gBg.setAlpha(0.0f);
                        titleBar.setTranslationY(0.0f);
                        scrollBackBtn.setTranslationY(-peekHeight);
                    }

                    System.out.println(" ccc " + (heightPixels - realOffset) + " pe " + peekHeight + " eee " + (heightPixels - realOffset - peekHeight));
                }


            }
        });

        // The bar's binder reports which action was tapped as a string. "2" is the next2 action,
        // which opens the cancel-reason page for this order.
        bottomBar.ready(new TaxiBottomBarFilterBarViewBinder(new IFunction.Run<String>() {
            @Override
            public void run(String next2) {
                if (next2.equals("2")) {
                    //取消订单
                    CancelReasonActivity.launch(CarOrderDetailWithMapActivity.this, orderNo);
                }

            }
        }), data -> {
        }, o -> Utils.sonBeSuper(o, o.getClass()));
        bottomBar.register(HotelBottomBarData.class, new HotelBottomShowFilterBarViewBinder());
        // This one data object is kept in a field and changed in place by each detail load, and
        // bottomBar.notifyDataSetChanged then redraws it.
        bottomBarData = new HotelBottomBarData();
        bottomBar.addData(bottomBarData);


        mapIn = mapFragmentView.initMap(false, this, new MapContract.Out() {
            @Override
            public LatLng getStartLocation() {
                // Reads the departure coordinates from presenter.detailBean. This needs a detail
                // to be loaded already, and the latitude and longitude strings must parse as
                // doubles, otherwise Double.valueOf throws.
                return new LatLng(Double.valueOf(presenter.detailBean.getRoutes().getDepartSlat()), Double.valueOf(presenter.detailBean.getRoutes().getDepartSlng()));
            }

            @Override
            public void LocationChanged(AMapLocation location) {

            }

            @Override
            public void mapChanged(LocationCity locationCity) {
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Any page type other than ORDER gets the approval title. getOrderDetailSueccess replaces
        // the right-hand action once the detail is known.
        titleBar.setTitle(pageType == CarOrderDetailActivity.PageType.ORDER ? "订单详情" : "审批详情");
        titleBar.setTitleClickListener(new ClickListener(v -> finish()));

        titleBar.setRightRefresh(new ClickListener(v -> {
            // The refreshing flag set by getData stops a second request while one is in progress.
            if (!titleBar.isRefreshing()) {
                getData();
            }
        }));

        // The dialog exists only after the first successful load, so taps before that do nothing.
        cardLayout.setOnClickListener(v -> {
            if (dialog != null)
                dialog.showDialog();
        });


    }

    /**
     * Turns on the refresh indicator; either getOrderDetailFail or getOrderDetailSueccess turns it
     * off again.
     */
    @Override
    protected void getData() {
        titleBar.setRefreshing(true);
        presenter.getOrderDetail(orderNo);

    }


    @Override
    protected void onDestroy() {
        // Both subscriptions are disposed so that timer callbacks no longer run against the
        // destroyed views.
        super.onDestroy();
        if (carLocation != null) {
            if (!carLocation.isDisposed()) {
                carLocation.dispose();
            }
            carLocation = null;
        }
        if (timer != null) {
            if (!timer.isDisposed()) {
                timer.dispose();
            }
            timer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the detail each time the page returns to the foreground, for example after the
        // cancel-reason page closes.
        getData();
    }

    /**
     * Restarts driver polling with the given interval in milliseconds. Any earlier poll is
     * disposed first, so only one runs at a time. An interval of 0 just stops polling, and this is
     * how getOrderDetailSueccess turns tracking off for states that are not tracked.
     */
    public void getCarLocation(int mseceond) {
        if (carLocation != null && !carLocation.isDisposed()) carLocation.dispose();
        if (mseceond == 0) return;
        // Each value emitted by Timers.forever(mseceond) triggers one driver-location request. The
        // disposable from onSubscribe is stored so the poll can be cancelled later.
        Timers.forever(mseceond).subscribe(new Observer<Integer>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                carLocation = disposable;
            }

            @Override
            public void onNext(Integer integer) {
                DataManager.taxiOrderDriverLocation(orderNo).subscribe(new Observer<BaseResponseBean<TaxiOrderDiverCarLocation>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseResponseBean<TaxiOrderDiverCarLocation> taxiOrderDriverLocationBaseResponseBean) {

                        // With status 200 and both coordinates present, the position feeds the
                        // two-point track. Any other status destroys the moving car markers and
                        // removes them from the map, but polling continues.
                        if (taxiOrderDriverLocationBaseResponseBean.getStatus() == 200) {

                            if (taxiOrderDriverLocationBaseResponseBean.getData() != null && !ValueUtils.isEmpty(taxiOrderDriverLocationBaseResponseBean.getData().getLatitude()) && !ValueUtils.isEmpty(taxiOrderDriverLocationBaseResponseBean.getData().getLongitude())) {
                                addCarLocation(new LatLng(taxiOrderDriverLocationBaseResponseBean.getData().getLatitude(), taxiOrderDriverLocationBaseResponseBean.getData().getLongitude()));
                            }

                        } else {
                            if (smoothMarkers != null && !smoothMarkers.isEmpty()) {
                                NiceUtil.forEach(smoothMarkers, smoothMoveMarker -> {
                                    smoothMoveMarker.destroy();
                                    if (smoothMoveMarker.getMarker() != null)
                                        smoothMoveMarker.getMarker().remove();
                                });
                            }
                        }


                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Sliding window of at most two driver positions, oldest first. addLatLng maintains it.
     */
    private List<LatLng> driverLatLngs = new ArrayList<>();

    /**
     * The first report shows a fading-in static car marker. Once the window holds two points, the
     * static marker is removed, any earlier moving markers are destroyed, and a new moving marker
     * animates from the older point to the newer one. After that every report gives a new
     * two-point move.
     */
    private void addCarLocation(LatLng latLng) {
        addLatLng(latLng);

        if (driverLatLngs.size() == 2) {
            fristCarMarker.remove();
            if (smoothMarkers != null) {
                for (int i = 0; i < smoothMarkers.size(); i++) {
                    smoothMarkers.get(i).destroy();
                }
            }
            smoothMarkers = null;
            smoothMarkers = new ArrayList<>();
            // The coordinates are packed as longitude, latitude pairs, because readLatLngs reads
            // them back in that order.
            movePoint(BitmapDescriptorFactory
                            .fromResource(com.velratro.tmc.R.drawable.car_order_map_car_ic),
                    new
                            double[]{driverLatLngs.get(0).longitude, driverLatLngs.get(0).latitude,
                            driverLatLngs.get(1).longitude, driverLatLngs.get(1).latitude
                    });
        } else {
            BitmapDescriptor bd =
                    BitmapDescriptorFactory
                            .fromResource(com.velratro.tmc.R.drawable.car_driver_car_location_ic);

            MarkerOptions options = new MarkerOptions();
            // With only one stored point, index 0 is the point just added.
            options.position(new LatLng(driverLatLngs.get(0).latitude, driverLatLngs.get(0).longitude))
                    .icon(bd);
            fristCarMarker = mapFragmentView.mapView.getMap().addMarker(options);


            Animation animation = new AlphaAnimation(0, 1);
            animation.setDuration(600);//设置动画持续时间
            fristCarMarker.setAnimation(animation);
            //动画效果
            fristCarMarker.startAnimation();
        }


    }

    private void addLatLng(LatLng latLng) {
        // Keeps the window at two entries. For example, [A, B] plus C removes A, and the recursive
        // call then adds C to give [B, C].
        if (driverLatLngs.size() >= 2) {
            driverLatLngs.remove(0);
            addLatLng(latLng);
        } else {
            driverLatLngs.add(latLng);
        }
    }


    /**
     * Moving car markers. addCarLocation resets it before each movePoint call, and it is destroyed
     * when a poll returns a non-200 status or when the order leaves the tracked states.
     */
    private List<SmoothMoveMarker> smoothMarkers;

    /**
     * smoothMarkers must already be non-null, because the new marker is appended to it.
     * addCarLocation creates the list just before calling this.
     */
    public void movePoint(BitmapDescriptor bitmapDescriptor, double[] points) {

        List<LatLng> pointList = readLatLngs(points);
        SmoothMoveMarker smoothMarker = new SmoothMoveMarker(mapFragmentView.mapView.getMap());
        smoothMarkers.add(smoothMarker);
        int endIndex = smoothMarkers.size() - 1;
        smoothMarkers.get(endIndex)
                .setDescriptor(bitmapDescriptor);

        // 取轨迹点的第一个点 位置
        LatLng drivePoint = pointList.get(0);
        // The nearest-point lookup returns an index into pointList. That slot is overwritten with
        // drivePoint, and only the points from that index onward become the path, so the movement
        // starts at drivePoint.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(pointList, drivePoint);
        pointList.set(pair.first, drivePoint);
        List<LatLng> subList = pointList.subList(pair.first, pointList.size());

        // 设置滑动的轨迹左边点
        smoothMarkers.get(endIndex)
                .setPoints(subList);
        // 设置滑动的总时间
        smoothMarkers.get(endIndex)
                .setTotalDuration(10);
        // 开始滑动
        smoothMarkers.get(endIndex)
                .startSmoothMove();


    }


    /**
     * 把一串经纬度装成LatLng
     */

    private List<LatLng> readLatLngs(double[] points) {
        List<LatLng> latLngs = new ArrayList<>();
        // Reads the array two values at a time as longitude then latitude. LatLng takes latitude
        // first, so index i + 1 comes before i. An odd-length array would read past the end.
        for (int i = 0; i < points.length; i += 2) {
            latLngs.add(new LatLng(points[i + 1], points[i]));
        }
        return latLngs;
    }


    @Override
    public void getOrderDetailFail() {
        titleBar.setRefreshing(false);
    }

    private HotelBottomBarData bottomBarData;

    @Override
    public void getOrderDetailSueccess(TaxiOrderDetail taxiOrderDetail) {
        titleBar.setRefreshing(false);
        // The down and up icons mark the selected and unselected states of the price-detail toggle
        // in the bottom bar.
        bottomBarData.setSelectDrawable(com.velratro.tmc.R.drawable.book_bottom_price_down_icon);
        bottomBarData.setUnSelectDrawable(com.velratro.tmc.R.drawable.book_bottom_price_up_icon);
        bottomBarData.setType("TAXI");
        // An empty next2 name is how the bar is told to show no cancel action.
        if (taxiOrderDetail.isShowCancel()) {
            bottomBarData.setNext2Name("取消订单");
        } else {
            bottomBarData.setNext2Name("");
        }
        // The service charge is shown only when a price object exists and it asks for the charge
        // to be shown. A missing price object also hides the fee row.
        bottomBarData.setCanShow(taxiOrderDetail.getOrderPrice() != null && taxiOrderDetail.getOrderPrice().getShowServiceCharge());
        bottomBarData.setShowFuwuFee(taxiOrderDetail.getOrderPrice() != null);
        // Each price string must parse as a number. Double.parseDouble throws on null or
        // non-numeric text, which would stop the rest of this method.
        bottomBarData.setFuwufee(Double.parseDouble(taxiOrderDetail.getChargePrice()));
        bottomBarData.setPrice(Double.parseDouble(taxiOrderDetail.getShowPrice()));
        bottomBarData.setBarePrice(Double.parseDouble(taxiOrderDetail.getShowSalePrice()));
        bottomBarData.setPriceDesc(taxiOrderDetail.getPriceDes());
        bottomBarData.setBarPriceDesc("总计");
        bottomBar.notifyDataSetChanged();
        // The map markers and camera are updated half a second later, through the countdown card's
        // message queue.
        countDownCard.postDelayed(() -> setMapStartAndEnd(taxiOrderDetail), 500);

        if (taxiOrderDetail.getShowStatus() != null) {
            countDownCard.postDelayed(() -> {

                int time = 0;
                // Operator precedence groups this as (serviceType 1 and status 2) or status 5 or
                // status 7. For example, status 5 polls every 10000 ms with any service type,
                // status 2 polls only when the service type is 1, and status 8 polls every 30000
                // ms. Every other case passes 0, which stops polling.
                if (taxiOrderDetail.getServiceType() == 1 && taxiOrderDetail.getShowStatus() == 2 || taxiOrderDetail.getShowStatus() == 5 || taxiOrderDetail.getShowStatus() == 7) {
                    time = 10000;
                } else if (taxiOrderDetail.getShowStatus() == 8) {
                    time = 30000;
                }

                getCarLocation(time);
            }, 500);

            // This runs straight away, while the polling decision above runs 500 ms later. For
            // example, status 3 with service type 2 removes the moving markers and disposes the
            // poll here.
            if (taxiOrderDetail.getShowStatus() != null && taxiOrderDetail.getShowStatus() != 5 && taxiOrderDetail.getShowStatus() != 7 && taxiOrderDetail.getShowStatus() != 8 && taxiOrderDetail.getServiceType() != 1 && taxiOrderDetail.getShowStatus() != 2) {
                if (smoothMarkers != null && !smoothMarkers.isEmpty()) {
                    NiceUtil.forEach(smoothMarkers, smoothMoveMarker -> {
                        smoothMoveMarker.destroy();
                        if (smoothMoveMarker.getMarker() != null)
                            smoothMoveMarker.getMarker().remove();
                    });
                }
                if (carLocation != null && !carLocation.isDisposed()) carLocation.dispose();
            }
        }
        setCardInfo(taxiOrderDetail);

        // A missing driver means no car has been assigned yet, so the sheet is titled as passenger
        // information.
        bottomTopTitleTv.setText(taxiOrderDetail.getDriver() == null ? "乘车人信息" : "用车信息");

        if (pageType == CarOrderDetailActivity.PageType.ORDER) {
            // The countdown card and the summary card are shown alternately according to showMsg.
            // The countdown checks below can still override the countdown card.
            countDownCard.setVisibility(taxiOrderDetail.getShowMsg() == null || !taxiOrderDetail.getShowMsg() ? View.GONE : View.VISIBLE);
            cardLayout.setVisibility(taxiOrderDetail.getShowMsg() == null || !taxiOrderDetail.getShowMsg() ? View.VISIBLE : View.GONE);

            // With no countdown, the scale circle and countdown card are hidden and the list and
            // bottom bar are shown. For example, showMsg true with countdown 0 still ends with the
            // countdown card gone.
            if (taxiOrderDetail.getCountDown() == 0) {
                mapFragmentView.setShowScalecircle(false, null);
                countDownCard.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
                if (timer != null && !timer.isDisposed()) timer.dispose();
                timer = null;
            } else {

                // While counting down, the scale circle is centred on the departure point, and the
                // departure strings must parse as doubles.
                mapFragmentView.setShowScalecircle(true, new LatLng(Double.valueOf(taxiOrderDetail.getRoutes().getDepartSlat()), Double.valueOf(taxiOrderDetail.getRoutes().getDepartSlng())));


                countDownCard.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
                countDown(taxiOrderDetail.getCountDown());
            }

            // During the countdown the right-hand title button cancels the order; otherwise it
            // goes back to being a refresh button guarded by the refreshing flag.
            if (taxiOrderDetail.getCountDown() != 0) {
                titleBar.setRightTitle("取消订单");
                titleBar.setOnRightClickListener(new ClickListener(view -> {
                    CancelReasonActivity.launch(this, orderNo);
                }));
            } else {
                titleBar.setRightRefresh(new ClickListener(v -> {
                    if (!titleBar.isRefreshing()) {
                        getData();
                    }
                }));
            }
        } else {
            // In approval mode there is no right-hand action, no cancel in the bar, no scale
            // circle and no countdown subscription.
            titleBar.setRightTitle("");
            titleBar.setOnRightClickListener(view -> {
            });

            bottomBarData.setShowCancel(false);
            bottomBar.notifyDataSetChanged();
            mapFragmentView.setShowScalecircle(false, null);
            countDownCard.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            if (timer != null && !timer.isDisposed()) timer.dispose();
            timer = null;

        }


        // A single click handler is shared by every binder except the bottom one. It closes the
        // sheet dialog and then offers a call confirmation.
        OnItemClick<CarOrderDetail> onItemClick = new OnItemClick<CarOrderDetail>() {
            @Override
            public void onClick(CarOrderDetail carOrderDetail) {
                super.onClick(carOrderDetail);
                if (dialog != null)
                    dialog.dismiss();
                // This local dialog shadows the bottom-sheet field, so the dismiss above always
                // refers to the field. The text shows the first customer's mobile, which needs a
                // non-empty customer list. Confirming calls that same mobile.
                DialogTaxiFragment dialog = new DialogTaxiFragment.Builder()
                        .setDialogTitle("温馨提示")
                        .setContentCallBack(() -> carOrderDetail.getDetailBean().getCustomers().get(0).getMobile())
                        .setDialogConfirmText("拨打")
                        .setDialogQita("取消")
                        .setDialogAnimationType(1)
                        .setDialogGravity(0).build().setQitaListener(() -> {
                        }).setViewsClickListener(() -> {
                            AppUtils.callPhone(getContext(), carOrderDetail.getDetailBean().getCustomers().get(0).getMobile());
                        });
                dialog.show(getSupportFragmentManager(), "policyDialog");
            }
        };

        // Registration runs on every successful load. The class linker picks one of six binders
        // from each item's show type.
        adapter.register(CarOrderDetail.class)
                .to(
                        new CarOrderDetailCardViewBinder(onItemClick),
                        new CarOrderDetailPSGViewBinder(onItemClick),
                        new CarOrderDetailContactCardViewBinder(onItemClick),
                        new CarOrderDetailCBViewBinder(onItemClick),
                        new CarOrderDetailBottomViewBinder(new OnItemClick<CarOrderDetail>() {
                            @Override
                            public void onCancel(CarOrderDetail carOrderDetail) {
                                super.onCancel(carOrderDetail);
                                //取消订单
                                CancelReasonActivity.launch(CarOrderDetailWithMapActivity.this, orderNo);
                                // Refers to the dialog field, which is built later in this method,
                                // before any item can be clicked.
                                dialog.dismiss();
                            }
                        }),
                        new CarOrderDetailApprovalViewBinder(onItemClick)
                )
                .withClassLinker((postion, item) -> {
                    switch (item.getShowType()) {
                        case CARD:
                            return CarOrderDetailCardViewBinder.class;
                        case PSG:
                            return CarOrderDetailPSGViewBinder.class;
                        case CB:
                            return CarOrderDetailCBViewBinder.class;
                        case BOTTOM:
                            return CarOrderDetailBottomViewBinder.class;
                        case APPROVAL:
                            return CarOrderDetailApprovalViewBinder.class;
                        case CONTACT:
                            return CarOrderDetailContactCardViewBinder.class;
                        // Any show type not listed falls back to the summary card layout.
                        default:
                            return CarOrderDetailCardViewBinder.class;
                    }
                });
        // The items are rebuilt in a fixed order: card, passenger, CB, approval, contact, then the
        // bottom action row. All six wrap the same detail.
        items.clear();
        items.add(new CarOrderDetail(taxiOrderDetail, CarOrderDetail.ShowType.CARD));
        items.add(new CarOrderDetail(taxiOrderDetail, CarOrderDetail.ShowType.PSG));
        items.add(new CarOrderDetail(taxiOrderDetail, CarOrderDetail.ShowType.CB));
        items.add(new CarOrderDetail(taxiOrderDetail, CarOrderDetail.ShowType.APPROVAL));
        items.add(new CarOrderDetail(taxiOrderDetail, CarOrderDetail.ShowType.CONTACT));
        items.add(new CarOrderDetail(taxiOrderDetail, CarOrderDetail.ShowType.BOTTOM));
        // The dialog shares the activity's adapter and items rather than copies of them. It opens
        // fully expanded with transparent backgrounds.
        dialog = new RecyclerBottomDialog.Builder<CarOrderDetail>(getContext())
                .setAdapter(adapter)
                .setItems(items)
                .setShowBottomBar(false)
                .setShowItemDecoration(false)
                .build();
        dialog.mIsBackGroudTransparent = true;
        dialog.mIsRecyclerViewTransparent = true;
        dialog.mBehaviorStatus = BottomSheetBehavior.STATE_EXPANDED;


        adapter.notifyDataSetChanged();

        // The scroll is posted so it runs after the list has laid out the new items.
        list.post(() -> {
            list.scrollToPosition(0);
        });

    }


    /**
     * Start and end markers that are currently on the map. They are removed from the map on each
     * redraw.
     */
    private List<Marker> showMarks;

    /**
     * Positions that the camera frames. Each redraw appends the new marker positions to the
     * entries already held.
     */
    private List<LatLng> showLatLngs = new ArrayList<>();


    /**
     * Removes earlier route markers from the map and adds the end and start markers when their
     * coordinates are present. It then frames every collected position, with 200 px of padding and
     * a bottom padding of 800 set through the camera update's delegate.
     */
    private void setMapStartAndEnd(TaxiOrderDetail detailBean) {
        //设置路线 的起点和终点
        if (showMarks == null) {
            showMarks = new ArrayList<>();
        }
        for (int i = 0; i < showMarks.size(); i++) {
            showMarks.get(i).remove();
        }
        if (detailBean.getRoutes() != null && !ValueUtils.isEmpty(detailBean.getRoutes().getArriveSlat()) && !ValueUtils.isEmpty(detailBean.getRoutes().getArriveSlng())) {
            showMarks.add(mapAddStartAndEnd(mapFragmentView.mapView.getMap(), new LatLng(Double.valueOf(detailBean.getRoutes().getArriveSlat()), Double.valueOf(detailBean.getRoutes().getArriveSlng())), com.velratro.tmc.R.drawable.car_route_end_ic));

        }


        if (detailBean.getRoutes() != null && !ValueUtils.isEmpty(detailBean.getRoutes().getDepartSlat()) && !ValueUtils.isEmpty(detailBean.getRoutes().getDepartSlng())) {

            showMarks.add(mapAddStartAndEnd(mapFragmentView.mapView.getMap(), new LatLng(Double.valueOf(detailBean.getRoutes().getDepartSlat()), Double.valueOf(detailBean.getRoutes().getDepartSlng())), com.velratro.tmc.R.drawable.car_route_start_ic));

        }

        // The markers are read in list order, which includes the entries whose markers were
        // removed above.
        for (Marker marker : showMarks) {
            showLatLngs.add(marker.getPosition());
        }


        zoomToSpan(showLatLngs, mapFragmentView.mapView.getMap(), 200, markerOptions -> {
            markerOptions.getCameraUpdateFactoryDelegate().paddingBottom = 800;
            return markerOptions;
        });
    }

    /**
     * Mirrors each point through the centre, so the centre stays in the middle of the bounds. For
     * example, centre (30, 120) and point (31, 121) add the mirror point (29, 119).
     */
    private LatLngBounds getLatLngBounds(LatLng center, List<LatLng> list) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        if (center == null) {
            return b.build();
        }
        for (int i = 0; i < list.size(); i++) {
            LatLng p = list.get(i);
            LatLng p1 = new LatLng(center.latitude * 2 - p.latitude, center.longitude * 2
                    - p.longitude);
            b.include(p);

            b.include(p1);
        }
        return b.build();
    }

    /**
     * Smallest bounds that contain every point in the list.
     */
    public static LatLngBounds getLatLngBounds(List<LatLng> list) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < list.size(); i++) {
            b.include(list.get(i));
        }
        return b.build();
    }

    /**
     * Does nothing for a null or empty list or a null map. iFunction receives the bounds camera
     * update and returns the update that is actually applied, which lets callers adjust padding
     * first.
     */
    public static void zoomToSpan(List<LatLng> list, AMap amap, int paddingTop, IFunction.Apply<CameraUpdate> iFunction) {
        if (list != null && list.size() > 0) {
            if (amap == null)
                return;
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(getLatLngBounds(list), paddingTop);
            int anchorY = cu.getCameraUpdateFactoryDelegate().anchorY;
            amap.moveCamera(iFunction.apply(cu));

        }
    }


    private void setCardInfo(TaxiOrderDetail taxiOrderDetail) {
        carOrderTitleTv.setText(taxiOrderDetail.getOrderNo());
        // In order mode the status icon comes from the display status; in approval mode it comes
        // from the current approval status.
        if (taxiOrderDetail.getShowStatus() != null) {

            orderStatusImg.setImageDrawable(pageType == CarOrderDetailActivity.PageType.ORDER ? Helper.getOrderStatus(taxiOrderDetail.getShowStatus()) : Helper.getOrderApprovalStatus(taxiOrderDetail.getCurrentApproStatus()));
        }


        // Shows the platform channel name at 17sp, plus the car type in brackets at 14sp when a
        // type is present. With no platform the text is left as it was.
        if (!StringUtils.isEmpty(taxiOrderDetail.getCarTypeName()) && !ValueUtils.isEmpty(taxiOrderDetail.getPlatform())) {
            carTypeNameTv.setText(new SpanUtils().append(AppUtils.getChannelType(taxiOrderDetail.getPlatform())).setForegroundColor(Utils.getColor(com.velratro.tmc.R.color.color_666)).setFontSize(17, true).append("(" + taxiOrderDetail.getCarTypeName() + ")").setForegroundColor(Utils.getColor(com.velratro.tmc.R.color.color_666)).setFontSize(14, true).create());
        } else if (!StringUtils.isEmpty(taxiOrderDetail.getPlatform())) {
            carTypeNameTv.setText(new SpanUtils().append(AppUtils.getChannelType(taxiOrderDetail.getPlatform())).setForegroundColor(Utils.getColor(com.velratro.tmc.R.color.color_666)).setFontSize(17, true).create());
        }

        // Service type 3 replaces the text above with platform, car type and route code, and shows
        // the flight arrival time. The pickup line, flight delay in minutes then boarding, is
        // hidden when no delay is given. This branch needs routes to be non-null.
        if ("3".equals(String.valueOf(taxiOrderDetail.getServiceType()))) {
            carTypeNameTv.setText(String.format("%s（%s）  %s", CarOrderDetailCardViewBinder.getPlatform(taxiOrderDetail.getPlatform()), taxiOrderDetail.getCarTypeName(), NiceUtil.defaultString(taxiOrderDetail.getRoutes().getRouteCode())));
            String dateTime = String.valueOf(NiceUtil.defaultString(taxiOrderDetail.getRoutes().getFlightArrive()));

            SpannableStringBuilder time = new SpanUtils().append(String.format("%s %s", dateTime, " 到达")).setForegroundColor(Utils.getColor(com.velratro.tmc.R.color.color_666)).create();

            SpannableStringBuilder time2 = new SpanUtils().append("航班到达后" + taxiOrderDetail.getRoutes().getFlightDelay() + "分钟").setForegroundColor(Utils.getColor(com.velratro.tmc.R.color.color_666)).setFontSize(14, true).append("上车").setFontSize(14, true).setForegroundColor(Utils.getColor(com.velratro.tmc.R.color.color_666)).create();

            dateTimeTv.setText(time);

            if (taxiOrderDetail.getRoutes().getFlightDelay() == null) {
                carDateTimeTv.setVisibility(View.GONE);
                dateTimeIc.setVisibility(View.GONE);
            } else {
                carDateTimeTv.setVisibility(View.VISIBLE);
                dateTimeIc.setVisibility(View.VISIBLE);
            }

            carDateTimeTv.setText(time2);

        } else if ("4".equals(String.valueOf(taxiOrderDetail.getServiceType()))) {
            // Service type 4 only sets the arrival time when routes and the time are present, and
            // leaves the other date views as they are.
            if (taxiOrderDetail.getRoutes() != null && !ValueUtils.isEmpty(taxiOrderDetail.getRoutes().getFlightArrive())) {
                dateTimeTv.setText(taxiOrderDetail.getRoutes().getFlightArrive());
            }
        } else {
            // Other service types use the route's departure date, or the trip date when the
            // departure date is 0. The result is formatted to the minute, and the second date line
            // is hidden.
            dateTimeTv.setText(TimeUtils.longToString(taxiOrderDetail.getRoutes().getDepartDate() == 0 ? taxiOrderDetail.getTripDate() : taxiOrderDetail.getRoutes().getDepartDate(), "yyyy-MM-dd HH:mm"));
            carDateTimeTv.setText("");
            carDateTimeTv.setVisibility(View.GONE);
            dateTimeIc.setVisibility(View.GONE);
        }
        carLocationStartTv.setText(NiceUtil.defaultString(taxiOrderDetail.getDepart()));
        carLocationEndTv.setText(NiceUtil.defaultString(taxiOrderDetail.getArrive()));

    }

    @BindView(2131429851)
    CoordinatorLayout root_layout;

    /**
     * totalTime is in milliseconds, and Timers.countdown receives whole seconds. For example,
     * 90000 gives countdown(90), and a tick value of 75 shows 01:15.
     */
    public void countDown(int totalTime) {
        if (timer != null)
            timer.dispose();
        Timers.countdown(totalTime / 1000).subscribe(new Observer<Integer>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                timer = disposable;
            }

            @Override
            public void onNext(Integer integer) {
                // Every tick shows the remaining time and also asks the presenter for waiting
                // information for the order.
                countDownShowTimeTv.setText(TimeUtils.longToString(integer * 1000, "mm:ss"));
                presenter.getCarWaitInfo(orderNo);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {
                // When the countdown finishes, the detail is reloaded. The new response then
                // decides what the screen shows next.
                presenter.getOrderDetail(orderNo);
            }
        });
    }

    @BindView(2131429198)
    NestedScrollView nestedScrollView;
    @BindView(2131429245)
    ImageView orderStatusImg;


    /**
     * Adds a marker with the given drawable at the position and fades it in over 600 ms. The
     * marker is returned so the caller can remove it later.
     */
    public static Marker mapAddStartAndEnd(AMap map, LatLng latLng, int res) {

        BitmapDescriptor bd =
                BitmapDescriptorFactory
                        .fromResource(res);

        MarkerOptions options = new MarkerOptions();
        options.position(latLng)
                .icon(bd);

        Marker marker = map.addMarker(options);

        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(600);//设置动画持续时间
        marker.setAnimation(animation);
        //动画效果
        marker.startAnimation();

        return marker;

    }


}
