/*
 * Shows one car-hailing order: it reads an order number from the launch intent, asks the presenter
 * for the order detail, and redraws the screen in render from each CarOrderStatus it receives. The
 * static getDatas and getStatus turn a TaxiOrderDetail into a text object and a visibility object,
 * which render passes to CarOrderDetailActViewDatas and CarOrderDetailViewStatus. Passengers
 * appear as expandable rows in a RecyclerView; ExpandHelper and MultiTypeAdapter share one Items
 * list. While the countdown runs, it asks for wait info on every tick, and when it ends it reloads
 * the full detail. Pull-to-refresh also reloads the detail, but only when a network is connected.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.velratro.tmc.R2;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.usecar.bean.TaxiOrderCustomer;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.pages.cancelreason.CancelReasonActivity;
import com.velratro.tmc.usecar.pages.orderdetail.contrast.CarOrderDetailContrast;
import com.velratro.tmc.usecar.pages.orderdetail.contrast.CarOrderDetailContrastMVI;
import com.velratro.tmc.usecar.pages.orderdetail.presenter.CarOrderDetailPresenterMVI;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DeviceUtils;
import com.velratro.tmc.utils.SpanUtils;
import com.velratro.tmc.views.RecyclerViewDivider;
import com.velratro.tmc.views.TitleView;
import com.velratro.tmc.views.dialog.ConfirmDialogFragment;
import com.iolll.liubo.ifunction.AnyRun;
import com.iolll.liubo.niceutil.NiceUtil;
import com.liubo.allforoneiolllkit.iolllfunction.ClickListener;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.ExpandHelper;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.ExpendOneStringViewHolder;
import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemClick;

public class CarOrderDetailActivityMVI extends MvpActivity implements CarOrderDetailContrastMVI.V {

    private static final String TAG = "CarTypeListActivity";
    /**
     * The order number goes inside a nested Bundle stored under the extra "bundle", not as a
     * direct extra. initData reads it from there, so any launcher must keep this layout. acFrom is
     * stored under the inherited ACTIVITY_FROM key.
     */
    public static void launchByOrderNo(Context activity, String orderNo , String acFrom) {
        Intent intent = new Intent(activity, CarOrderDetailActivityMVI.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        intent.putExtra("bundle", bundle);
        intent.putExtra(ACTIVITY_FROM, acFrom);
        activity.startActivity(intent);
    }

    /**
     * Same intent layout as the Context overload, except that the source recorded under
     * ACTIVITY_FROM is the launching activity's meActivityName.
     */
    public static void launchByOrderNo(MvpActivity activity, String orderNo) {
        Intent intent = new Intent(activity, CarOrderDetailActivityMVI.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        intent.putExtra("bundle", bundle);
        intent.putExtra(ACTIVITY_FROM, activity.meActivityName);
        activity.startActivity(intent);
    }

    private String orderNo;
    /**
     * Assigned only inside createPresenter. Every later call on it in initData, the listeners and
     * the countdown assumes that assignment has already run.
     */
    private CarOrderDetailPresenterMVI<CarOrderDetailContrast.V> presenter;

    @BindView(R2.id.orderStatusImg_car_activity_order_detail)
    ImageView orderStatusImg;
    @BindView(R2.id.contentScrollLayout_car_activity_order_detail)
    NestedScrollView contentScrollLayout;
    @BindView(R2.id.card_car_activity_order_detail)
    CardView card;
    @BindView(R2.id.titleView_car_activity_order_detail)
    TitleView titleView;
    @BindView(R2.id.dateTimeTv_car_activity_order_detail)
    TextView dateTimeTv;
    @BindView(R2.id.carLocationStartTv_car_activity_order_detail)
    TextView carLocationStartTv;
    @BindView(R2.id.carLocationEndTv_car_activity_order_detail)
    TextView carLocationEndTv;
    @BindView(R2.id.priceTv_car_activity_order_detail)
    TextView priceTv;
    @BindView(R2.id.xingliTv_car_activity_order_detail)
    TextView xingliTv;
    @BindView(R2.id.carDescribleRuleTv_car_activity_order_detail)
    TextView carDescribleRuleTv;
    @BindView(R2.id.orderDetailRefreshLayout_car_activity_order_detail)
    SwipeRefreshLayout orderDetailRefreshLayout;
    @BindView(R2.id.dateTimeIc_car_activity_order_detail)
    ImageView dateTimeIc;
    @BindView(R2.id.locationStartIc_car_activity_order_detail)
    ImageView locationStartIc;
    @BindView(R2.id.locationLineV_car_activity_order_detail)
    View locationLineV;
    @BindView(R2.id.locationEndIc_car_activity_order_detail)
    ImageView locationEndIc;
    @BindView(R2.id.travelLayout_car_activity_order_detail)
    LinearLayout travelLayout;
    @BindView(R2.id.showMsgLayout_car_activity_order_detail)
    LinearLayout showMsgLayout;
    @BindView(R2.id.showMsgTv_car_activity_order_detail)
    TextView showMsgTv;
    @BindView(R2.id.carInfoLayout_car_activity_order_detail)
    LinearLayout carInfoLayout;
    @BindView(R2.id.carPlaneNoTv_car_activity_order_detail)
    TextView carPlaneNoTv;
    @BindView(R2.id.carModelTv_car_activity_order_detail)
    TextView carModelTv;
    @BindView(R2.id.carUserNameTv_car_activity_order_detail)
    TextView carUserNameTv;
    @BindView(R2.id.carUserPhoneTv_car_activity_order_detail)
    TextView carUserPhoneTv;
    @BindView(R2.id.countdownView_car_activity_order_detail)
    CountdownView countdownView;
    @BindView(R2.id.createLayout_car_activity_order_detail)
    LinearLayout createLayout;
    @BindView(R2.id.createNameTv_car_activity_order_detail)
    TextView createNameTv;
    @BindView(R2.id.createPhoneTv_car_activity_order_detail)
    TextView createPhoneTv;
    @BindView(R2.id.applyNoLayout_car_activity_order_detail)
    LinearLayout applyNoLayout;
    @BindView(R2.id.applyNoTv_car_activity_order_detail)
    TextView applyNoTv;
    @BindView(R2.id.applyNoReasonLayout_car_activity_order_detail)
    LinearLayout applyNoReasonLayout;
    @BindView(R2.id.applyNoReasonTv_car_activity_order_detail)
    TextView applyNoReasonTv;
    @BindView(R2.id.overproofLayout_car_activity_order_detail)
    LinearLayout overproofLayout;
    @BindView(R2.id.overproofTv_car_activity_order_detail)
    TextView overproofTv;
    @BindView(R2.id.overproofReasonLayout_car_activity_order_detail)
    LinearLayout overproofReasonLayout;
    @BindView(R2.id.overproofReasonTv_car_activity_order_detail)
    TextView overproofReasonTv;
    @BindView(R2.id.bottomLayout_car_activity_order_detail)
    LinearLayout bottomLayout;
    @BindView(R2.id.submitBtn_car_activity_order_detail)
    Button submitBtn;
    @BindView(R2.id.recyclerViewExpend)
    RecyclerView recyclerViewExpend;
    @BindView(R2.id.carOrderTitleTv_car_activity_order_detail)
    TextView carOrderTitleTv;
    @BindView(R2.id.carTypeNameTv_car_activity_order_detail)
    TextView carTypeNameTv;
    @BindView(R2.id.carDateTimeTv_car_activity_order_detail)
    TextView carDateTimeTv;
    /**
     * The helper, the adapter and items below all work on the same Items instance. Clearing or
     * refilling items and then notifying the adapter is how the passenger list changes.
     */
    private ExpandHelper expandHelper = new ExpandHelper();
    private MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
    private Items items = new Items();

    /**
     * Set by render from the order's driver and read when the call dialog is confirmed. It stays
     * "" until a detail with a driver has been rendered.
     */
    public String driverPhone = "";

    @Override
    protected int getLayoutId() {
        return com.velratro.tmc.R.layout.hotel_activity_car_order_detail;
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // The double-brace list assigns the new presenter to the field and hands the same instance
        // to the base class in one step.
        return new ArrayList<Presenter<CarOrderDetailContrastMVI.V>>() {{
            add(presenter = new CarOrderDetailPresenterMVI<CarOrderDetailContrast.V>());
        }};
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void initData() {
        // The bundle is absent when the activity is started without launchByOrderNo's extras.
        // orderNo then stays null and goes down the empty branch below.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
        }
        // A null or empty order number gives only a toast and sends no detail request. Later
        // refresh and countdown calls still pass the same orderNo.
        if (NiceUtil.isEmpty(orderNo)) {
            Utils.toast("请传入订单编号 orderNo");
        } else {
            presenter.getOrderDetail(orderNo);
        }
        // Tapping a passenger row toggles that row's expansion at its adapter position.
        multiTypeAdapter.register(TaxiOrderCustomer.class, new ExpendUserViewHolder(new OnItemClick<TaxiOrderCustomer>() {
            @Override
            public void onSet(TaxiOrderCustomer user, int position) {
                super.onSet(user, position);
                expandHelper.toggle(position);
            }
        }));
        multiTypeAdapter.register(ExpendOneStringViewHolder.OneString.class, new ExpendOneStringViewHolder(new OnItemClick<>()));
        // 示例乘车人数据
        ArrayList<ExpandHelper.IExpandBase> expandBases = new ArrayList<ExpandHelper.IExpandBase>() {{
            add(new TaxiOrderCustomer("王五"));
            TaxiOrderCustomer customer = new TaxiOrderCustomer("张三");
            customer.setCostName("研发部11123");
            customer.setMobile("");
            add(customer);
            add(new TaxiOrderCustomer("李四"));
        }};

        // changeDatas maps every entry. Each TaxiOrderCustomer gets child rows for its mobile,
        // cost name and cost department name, each added only when the value is non-null and
        // non-empty; other entry types pass through unchanged. Example: the second customer above
        // has mobile "" and a cost name set, so it gets one child row, the cost-centre row.
        ArrayList<ExpandHelper.IExpandBase> customers = ExpandHelper.changeDatas(expandBases, ib -> {
            if (ib instanceof TaxiOrderCustomer) {
                TaxiOrderCustomer cus = (TaxiOrderCustomer) ib;
                cus.setChildren(new ArrayList<ExpendOneStringViewHolder.OneString>() {{
                    AnyRun.ins(cus.getMobile()).whenNotNull(s -> {
                        if (!NiceUtil.isEmpty(s)) {
                            add(new ExpendOneStringViewHolder.OneString("手机号", s));
                        }
                    });
                    AnyRun.ins(cus.getCostName()).whenNotNull(s -> {
                        if (!NiceUtil.isEmpty(s)) {
                            add(new ExpendOneStringViewHolder.OneString("成本中心", s));
                        }
                    });
                    AnyRun.ins(cus.getCostDeptName()).whenNotNull(s -> {
                        if (!NiceUtil.isEmpty(s)) {
                            add(new ExpendOneStringViewHolder.OneString("项目中心", s));
                        }
                    });
                }});
                return cus;
            } else {
                return ib;
            }
        });

        // Items are filled first, then given to the adapter; the helper then gets the adapter, a
        // scroll callback and the same items.
        items.addAll(customers);
        multiTypeAdapter.setItems(items);
        expandHelper.setmAdapter(multiTypeAdapter);
        // The helper is given a callback that smooth-scrolls the RecyclerView to whatever position
        // it passes.
        expandHelper.setScrollAction(sp -> {
            recyclerViewExpend.smoothScrollToPosition(sp);
        });
        expandHelper.setItems(items);
    }

    @Override
    protected void initView() {
        // The adapter is attached here to the list prepared in initData, with a vertical layout
        // and a divider between rows.
        recyclerViewExpend.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerViewExpend.addItemDecoration(new RecyclerViewDivider(context));
        recyclerViewExpend.setAdapter(multiTypeAdapter);

        // The raw order number becomes the title text; it is null if no number was passed in.
        carOrderTitleTv.setText(orderNo);
    }

    @Override
    protected void initListener() {
        super.initListener();
        orderDetailRefreshLayout.setColorSchemeResources(com.velratro.tmc.R.color.appTheme1);
        // When offline, a pull-to-refresh sends no request and the spinner stops at once.
        orderDetailRefreshLayout.setOnRefreshListener(() -> {
            if (DeviceUtils.isNetworkConnected(context)) {
                presenter.getOrderDetail(orderNo);
            } else {
                orderDetailRefreshLayout.setRefreshing(false);
            }
        });
        titleView.setTitleClickListener(new ClickListener(v -> {
            getData();
        }));

        // The submit button opens the cancel-reason screen for this order.
        submitBtn.setOnClickListener(new ClickListener(view -> {
            CancelReasonActivity.launch(CarOrderDetailActivityMVI.this, orderNo);
        }));

        // 配置倒计时监听
        countdownView.setOnCountdownIntervalListener(1000, (dt, remainTime) -> {
            presenter.getCarWaitInfo(orderNo);
        });
        // When the countdown reaches zero, the whole detail is reloaded, which refreshes the
        // status and may start a new countdown.
        countdownView.setOnCountdownEndListener(countdownView -> {
            presenter.getOrderDetail(orderNo);
        });

        // Tapping the driver phone text shows a confirm dialog. Confirming dials driverPhone, the
        // value saved by the last render, which is empty before a driver arrives.
        carUserPhoneTv.setOnClickListener(view -> {
            String notice =
                    "为保护您的隐私，已对双方手机号进行加密，请使用13000000000联系司机。" ;
            new ConfirmDialogFragment.Builder()
                    .setDialogTitle("客服手机号")
                    .setContentBold(false)
                    .setDialogContent(notice)
                    .setDialogConfirmText("拨打")
                    .setDialogGravity(0)
                    .setDialogAnimationType(1)
                    .build()
                    .setViewsClickListener(() -> AppUtils.callPhone(getContext(),driverPhone))
                    .show(getSupportFragmentManager(), "callDialog");

        });
    }

    /**
     * 按订单号获取呼车等待信息
     */
    private void getDatasByOrderno() {
        // Requests wait info for the current orderNo, the same call the countdown ticks make.
        Map<String, String> p = new HashMap<>();
        p.put("orderno", orderNo);
        presenter.getCarWaitInfo(orderNo);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key-down finishes the activity. The method returns false for every key, so
        // the event is reported as not consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            backGoto();
        }
        return false;
    }

    private void backGoto() {
        finish();
    }


    @Override
    public void render(CarOrderStatus status) {
        // Visibility flags are applied first, then the text data, then the status image, all from
        // the same CarOrderStatus.
        CarOrderDetailViewStatus.render(this,status.getViewStatus());
        CarOrderDetailActViewDatas.render(this,status.getViewDatas());
        orderStatusImg.setImageDrawable(status.getOrderStatusDrawable());
        // The countdown starts only when the status asks for it. CountdownView.start takes the
        // remaining time in milliseconds, taken here from the detail's countdown value.
        if (status.isStartCountDown){
            // 倒计时初始化
            countdownView.start(status.getDetail().getCountDown());
        }
        // Without a driver on the detail, driverPhone is reset to "".
        driverPhone = status.getDetail().getDriver() != null
                ? status.getDetail().getDriver().getDriverMobile() : "";

        // This replaces all current rows, the sample passengers included, with the detail's
        // customers. These customers do not go through the changeDatas mapping from initData.
        items.clear();
        items.addAll(status.getDetail().getCustomers());
        multiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the text for each field of the detail. Driver fields are filled only when a driver
     * exists, and each one goes through defaultString.
     */
    public static CarOrderDetailActViewDatas getDatas(TaxiOrderDetail detail, String carDescribleRule) {
        CarOrderDetailActViewDatas datas = new CarOrderDetailActViewDatas();
        datas.setCarDescribleRuleTvData(carDescribleRule);
        if (detail.getDriver() != null) {
            datas.setCarPlaneNoTvData(NiceUtil.defaultString(detail.getDriver().getPlateNo()));
            datas.setCarModelTvData(NiceUtil.defaultString(detail.getDriver().getCarModel()));
            datas.setCarUserNameTvData(NiceUtil.defaultString(detail.getDriver().getDriverName()));
            datas.setCarUserPhoneTvData(NiceUtil.defaultString(detail.getDriver().getDriverMobile()));
        }
        datas.setCreateNameTvData(detail.getCreateName());
        datas.setCreatePhoneTvData(detail.getCreatePhone());

        // When either the car type name or the platform is empty, only the platform label is set,
        // at 17 sp, and only if the platform itself is non-empty. When both are present, the
        // platform label at 17 sp is followed by "(type)" at 14 sp. Example: type "Y" gives the
        // channel label followed by "(Y)".
        if (StringUtils.isEmpty(detail.getCarTypeName()) || NiceUtil.isEmpty(detail.getPlatform())) {
            if (!StringUtils.isEmpty(detail.getPlatform())) {
                datas.setCarTypeNameTvData(new SpanUtils()
                        .append(AppUtils.getChannelType(detail.getPlatform()))
                        .setForegroundColor(Utils.getColor(com.velratro.tmc.R.color.color_666))
                        .setFontSize(17, true)
                        .create());
            }
        } else {
            datas.setCarTypeNameTvData(new SpanUtils()
                    .append(AppUtils.getChannelType(detail.getPlatform()))
                    .setForegroundColor(Utils.getColor(com.velratro.tmc.R.color.color_666))
                    .setFontSize(17, true)
                    .append("(" + detail.getCarTypeName() + ")")
                    .setForegroundColor(Utils.getColor(com.velratro.tmc.R.color.color_666))
                    .setFontSize(14, true)
                    .create());
        }

        // String.valueOf turns the check into a text comparison, so a service type of 3 matches
        // "3". This branch replaces the car type text set above with the airline. Example: end
        // time "10:00" formats as "10:00" followed by a space and " 到达", and a delay of 30 gives
        // the boarding line "航班到达后30分钟上车".
        if ("3".equals(String.valueOf(detail.getServiceType()))) {
            //接机
            datas.setCarTypeNameTvData(detail.getAirline());
            String s = detail.getEndTime();
            CharSequence csTime = new SpanUtils()
                    .append(String.format("%s %s", s, " 到达"))
                    .setFontSize(14, true)
                    .setForegroundColor(Utils.getColor(com.velratro.tmc.R.color.color_666))
                    .create();

            CharSequence csMsg = new SpanUtils()
                    .append("航班到达后" + detail.getFlightDelayTime() + "分钟")
                    .setForegroundColor(Utils.getColor(com.velratro.tmc.R.color.color_666))
                    .setFontSize(14, true)
                    .append("上车")
                    .setFontSize(14, true)
                    .setForegroundColor(Utils.getColor(com.velratro.tmc.R.color.color_666))
                    .create();
            datas.setDateTimeTvData(csTime);
            datas.setCarDateTimeTvData(csMsg);
        } else if ("4".equals(String.valueOf(detail.getServiceType()))) {
            CharSequence startTime = new SpanUtils()
                    .append(detail.getStartTime())
                    .setFontSize(14, true)
                    .setForegroundColor(Utils.getColor(com.velratro.tmc.R.color.color_666))
                    .create();

            datas.setDateTimeTvData(startTime);

        } else {
            // For every other service type, the plain start time is shown and the second date line
            // is cleared.
            datas.setDateTimeTvData(detail.getStartTime());
            datas.setCarDateTimeTvData("");
        }
        datas.setCarLocationStartTvData(detail.getDepart());
        datas.setCarLocationEndTvData(detail.getArrive());
        return datas;
    }

    /**
     * Builds the visibility flags for the detail, one decision per view group.
     */
    public static CarOrderDetailViewStatus getStatus(TaxiOrderDetail detail, String carDescribleRule) {
        CarOrderDetailViewStatus status = new CarOrderDetailViewStatus();
        status.isShowCarDescribleRuleTv = !NiceUtil.isEmpty(carDescribleRule);
        // Whether the message layout shows comes from the detail's showMsg value through
        // defaultValue.
        status.isShowShowMsgLayout = NiceUtil.defaultValue(detail.getShowMsg());
        // The countdown view shows for any nonzero countdown value, negative ones included.
        status.isShowCountdownView = detail.getCountDown() != 0;
        status.isShowCarInfoLayout = detail.getDriver() != null;
        if (status.isShowCarInfoLayout) {
            // The car info block needs a driver, and NiceUtil.isEmpty must report the six driver
            // fields as not empty; otherwise the flag is cleared again.
            status.isShowCarInfoLayout = !NiceUtil.isEmpty(detail.getDriver().getCarColor(),
                    detail.getDriver().getCarModel(),
                    detail.getDriver().getDriverMobile(),
                    detail.getDriver().getDriverName(),
                    detail.getDriver().getOrderNo(),
                    detail.getDriver().getPlateNo());
        }
        // Service types 3 and 4 both show the second date line and the date icon; every other type
        // hides both.
        if ("3".equals(String.valueOf(detail.getServiceType()))) {
            status.isShowCarDateTimeTv = true;
            status.isShowDateTimeIc = true;
        } else if ("4".equals(String.valueOf(detail.getServiceType()))) {
            status.isShowCarDateTimeTv = true;
            status.isShowDateTimeIc = true;
        } else {
            status.isShowCarDateTimeTv = false;
            status.isShowDateTimeIc = false;
        }
        return status;
    }
}
