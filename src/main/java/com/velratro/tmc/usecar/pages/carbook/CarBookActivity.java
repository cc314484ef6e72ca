/*
 * Screen where a user fills in and submits a car booking: the presenter reads the launch Intent
 * and supplies the quoted car (`presenter.bean`), the route, the times and the passenger limit,
 * and `initView` builds the passenger fragment, contact rows, route card and bottom price bar from
 * them. Both the submit button and the bottom bar call `submit`, which runs the form checks in
 * order and then `createOrder`. `createOrder` chains two network calls: booking parameters first,
 * then taxi order creation. Approvers arrive separately through `onCarBookApprovePsgSuccess` and
 * set `approveId`, which goes into the order. The `isCanSubmit` flag and the button's enabled
 * state are shared by `submit` and the request callbacks, so a second order cannot start while one
 * is in flight.
 */
package com.velratro.tmc.usecar.pages.carbook;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.R2;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.common.ApplyNoChoseActivity;
import com.velratro.tmc.diy.NameByCardNumUtil;
import com.velratro.tmc.hotel.adapter.HotelApproveLevelNewAdapter;
import com.velratro.tmc.hotel.bean.HotelNewApprovePsgsBean;
import com.velratro.tmc.hotel.viewbinder.hotel.HotelBottomBarData;
import com.velratro.tmc.hotel.viewbinder.hotel.HotelBottomShowFilterBarViewBinder;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.exception.ApiException;
import com.velratro.tmc.plane.BottomDialogUtil;
import com.velratro.tmc.usecar.DialogObserver;
import com.velratro.tmc.usecar.bean.BookBook;
import com.velratro.tmc.usecar.bean.BookMatchPolicyBean;
import com.velratro.tmc.usecar.bean.CarBookBean;
import com.velratro.tmc.usecar.bean.CreateOrderRoot;
import com.velratro.tmc.usecar.bean.PriceDTO;
import com.velratro.tmc.usecar.pages.CarOrderDetailWithMapActivity;
import com.velratro.tmc.usecar.pages.carbook.contrast.CarBookContrast;
import com.velratro.tmc.usecar.pages.carbook.presenter.CarBookPresenter;
import com.velratro.tmc.usecar.viewholder.TaxiBottomBarFilterBarViewBinder;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.SoftHideKeyBoardUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.SpanUtils;
import com.velratro.tmc.utils.StringUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.blankj.TimeUtils;
import com.velratro.tmc.views.ItemViewCorner;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.NewTitleView;
import com.velratro.tmc.views.psg.PSGFragment;
import com.iolll.liubo.niceutil.NiceUtil;
import com.liubo.allforoneiolllkit.iolllfunction.ClickListener;
import com.liubo.filterbar.FilterBar;

import java.net.ConnectException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import net.my.lib.ComSettingBean;
import net.my.lib.UserBean;
import net.my.lib.Utils;

/**
 * The view side of the car-booking contract: the presenter calls back into
 * `onCarBookPolicyInfoSuccess` and `onCarBookApprovePsgSuccess`, and every other method here is
 * driven by lifecycle or clicks.
 */
public class CarBookActivity extends MvpActivity implements CarBookContrast.V {


    @BindView(R2.id.titleview)
    NewTitleView titleView;
    @BindView(R2.id.psg_fragment_layout)
    FrameLayout psgFragmentLayout;
    /**
     * Assigned only inside `createPresenter`, and read by almost every method afterwards,
     * including its public `bean` field.
     */
    private CarBookPresenter<CarBookContrast.V> presenter;

    /**
     * Holds the selected passengers; its list drives the passenger checks in `submit` and becomes
     * the order's passenger list in `getOrder`.
     */
    PSGFragment psgFragment;
    @BindView(R2.id.submit_btn)
    Button submitBtn;

    @BindView(R2.id.bottom_filter_bar)
    FilterBar<HotelBottomBarData> bottomFilterBar;
    /**
     * The single item shown in the bottom bar; its fields are changed in place and only show after
     * `bottomFilterBar.notifyDataSetChanged()`.
     */
    private HotelBottomBarData bottomBarData;

    @BindView(R2.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R2.id.hotel_book_apply_no)
    ItemViewCorner hotelBookApplyNo;

    @BindView(R2.id.hotel_send_detail_reason)
    ItemViewCorner hotelSendDetailReason;

    @BindView(R2.id.card_title)
    TextView cardTitle;

    @BindView(R2.id.car_contacts_name)
    ItemViewCorner carContactsName;

    @BindView(R2.id.car_contacts_phone)
    ItemViewCorner carContactsPhone;

    @BindView(R2.id.approve_chose_elv)
    MyExpandableListView approveChoseElv;

    private HotelApproveLevelNewAdapter approveNewAdapter;

    /**
     * Both start empty; they are set to the first approver once the list loads and are replaced
     * whenever the user taps another approver.
     */
    private String approveId = "", approveName = "";

    @BindView(R2.id.card)
    CardView card;

    @BindView(R2.id.xingli_tv)
    TextView xingliTv;
    @BindView(R2.id.location_start_ic)
    ImageView locationStartIc;

    @BindView(R2.id.car_location_start_tv)
    TextView carLocationStartTv;

    @BindView(R2.id.location_end_ic)
    ImageView locationEndIc;
    @BindView(R2.id.car_location_end_tv)
    TextView carLocationEndTv;

    @BindView(R2.id.location_line_v)
    View locationLineV;

    @BindView(R2.id.date_time_tv)
    TextView dateTimeTv;

    @BindView(R2.id.car_date_time_tv)
    TextView carDateTimeTv;

    @BindView(R2.id.taxi_plane_No_tv)
    TextView taxiPlaneNoTv;

    @BindView(R2.id.taxi_phone_rule_ic)
    ImageView taxiPhoneRuleIc;

    @BindView(R2.id.car_type_name_tv)
    TextView carTypeNameTv;

    @BindView(R2.id.car_type_n_tv)
    TextView carTypeNTv;

    @BindView(R2.id.call_phone_rule_layout)
    ConstraintLayout callPhoneRuleLayout;

    @BindView(R2.id.call_phone_rule_title_tv)
    TextView callPhoneRuleTitleTv;

    @BindView(R2.id.call_phone_rule_tv)
    TextView callPhoneRuleTv;
    @BindView(R2.id.price_tv)
    TextView priceTv;

    @BindView(R2.id.car_book_tag)
    TextView carBookTag;

    @BindView(R2.id.card2)
    CardView card2;

    @BindView(R2.id.hotel_book_cb_policy_item)
    LinearLayout carBookCbPolicyItem;

    @BindView(R2.id.car_book_cb_reason_item)
    ItemViewCorner carBookCbReasonItem;
    @BindView(R2.id.cb_policy_tv)
    TextView cbPolicyTv;
    @BindView(R2.id.card_view5)
    CardView cardView5;
    @BindView(R2.id.card3)
    CardView card3;
    @BindView(R2.id.card4)
    CardView card4;
    @BindView(R2.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Stays null until the approver callback runs, so `submit` checks for null as well as for an
     * empty list.
     */
    private List<HotelNewApprovePsgsBean> approvesLists;

    /**
     * Set to false as soon as an order request starts, and set back to true on any error or
     * non-success response. After a successful order the activity finishes, so it is never reset
     * there.
     */
    private boolean isCanSubmit = true;

    @BindView(R2.id.card6)
    CardView card6;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_car_book;
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // The double-brace initializer creates an anonymous `ArrayList` subclass whose `add` also
        // stores the new presenter in the `presenter` field.
        return new ArrayList<Presenter>() {{
            add(presenter = new CarBookPresenter<CarBookContrast.V>());
        }};
    }

    @Override
    protected void initData() {
        // The presenter reads the launch Intent here; the route, time and price getters used later
        // return what it took from it.
        presenter.initData(getIntent());
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView() {
        super.initView();
        //加载选择乘车人

        psgFragment = PSGFragment.newInstance(false, false);
        // The fragment is created without the two options `newInstance` takes, and is placed in
        // the frame under a readable tag.
        replaceFragment(R.id.psg_fragment_layout, psgFragment, "乘车人模块");

        AdminViewRuleUtil.INS.applyNoOnBook(hotelBookApplyNo);

        // In the "市内用车" mode the travel-application-number row is hidden.
        if (MyApplication.carModeName.equals("市内用车")) {
            hotelBookApplyNo.setVisibility(View.GONE);
        }

        // The hint only says the field is required when the admin rule demands an application
        // number, matching the check in `submit`.
        hotelBookApplyNo.setContentHint((AdminViewRuleUtil.INS.isMustHaveApplyNoCode() ? "请输入或选择出差单号（必填）" : "请输入或选择出差单号"));

        hotelSendDetailReason.setContentHint((AdminViewRuleUtil.INS.isMustHaveApplyNoReason() ? "请输入用车事由（必填）" : "请输入用车事由"));

        // The bottom bar is hidden while the soft keyboard is up and shown again when it closes,
        // so the bar does not sit above the keyboard.
        SoftHideKeyBoardUtil.assistActivity(CarBookActivity.this, new SoftHideKeyBoardUtil.KeyBoardListener() {
            @Override
            public void keyBoardUp() {
                bottomFilterBar.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardDown() {
                bottomFilterBar.setVisibility(View.VISIBLE);
            }
        });

        //选择乘车人默认联系人
        UserBean user = SpUtil.getObject(context, UserBean.class);
        if (user != null) {
            carContactsPhone.setNumOfEditText();
            carContactsName.setContent(user.getName());
            carContactsPhone.setContent(user.getMobile());
        }

        titleView.setTitle("填写订单");
        setCardInfo();
        // The binder receives `this::submit`, so the bar's button goes through the same validation
        // as `submitBtn`.
        bottomFilterBar.ready(new TaxiBottomBarFilterBarViewBinder(this::submit), o -> {
        }, o -> Utils.sonBeSuper(o, o.getClass()));
        bottomFilterBar.register(HotelBottomBarData.class, new HotelBottomShowFilterBarViewBinder());
        bottomBarData = new HotelBottomBarData();
        bottomFilterBar.addData(bottomBarData);
        bottomBarData.setBook(true);
        bottomBarData.setSelectDrawable(R.drawable.book_bottom_price_down_icon);
        bottomBarData.setUnSelectDrawable(R.drawable.book_bottom_price_up_icon);
        bottomFilterBar.notifyDataSetChanged();

        // The same limit is enforced again in `submit`, because selection in the fragment is not
        // the only way passengers can be added.
        psgFragment.setMaxCount(presenter.getCarPassengerNum());
        // Runs whenever the passenger list changes, and updates the driver-call notice with the
        // first passenger's name.
        psgFragment.setPsgSizeChengeAction(datas -> {
            if (datas.size() <= 0) {
                callPhoneRuleLayout.setVisibility(View.GONE);
            }
            //弹出窗回调刷新联系人
            refreshCallPhoneTv(datas.size() > 0 ? datas.get(0).getName() : "");
        });
        // Posted so it runs after the current layout pass; it then restores the passengers kept in
        // `MyApplication.selectedPsgs`.
        titleView.post(() -> {//填充上次选择的乘车人
            refreshCallPhoneTv(psgFragment.getDatas().size() > 0 ? psgFragment.getDatas().get(0).getName() : "");
            psgFragment.setDatas(MyApplication.getApplication().selectedPsgs);
        });

        // Formatting 0.000001 with the pattern "0.00" yields "0.00", so the label starts as an
        // estimated price of zero.
        priceTv.setText(StringUtil.getCarTypePrice(new DecimalFormat("0.00").format(0.000001), "预估"));

        // A one-element array lets the lambda write a result. The value is read right after the
        // call, so it only counts if the callback runs during `getFuwufei`.
        boolean[] isShow = {false};

        AdminViewRuleUtil.INS.getFuwufei(AdminViewRuleUtil.INS.getTaxiFuWuFei(), 0.0d, 0, 0, flight -> isShow[0] = flight);


        // With the service fee shown, a sale price of 50.0 and a charge of 5.0 give 55.0;
        // otherwise the price stays 50.0.
        double price = isShow[0] ? (presenter.bean.getEstimatedSalePrice() + presenter.bean.getEstimatedCharge()) : presenter.bean.getEstimatedSalePrice();


        // `INVISIBLE` rather than `GONE` keeps the tag's space in the layout when the fee is not
        // shown.
        carBookTag.setVisibility(isShow[0] ? View.VISIBLE : View.INVISIBLE);
        if (isShow[0]) {
            // The lambda parameter named `ArrayList` is the list handed in by the dialog; the
            // route's price rows are appended to it and the same list is returned for display.
            carBookTag.setOnClickListener(view -> {
                BottomDialogUtil.showBottomDialogPrice(context, ArrayList -> {
                    ArrayList.addAll(BottomDialogUtil.getRoutePrice(presenter.bean));
                    return ArrayList;
                });
            });
            // The price text opens the same breakdown as the tag.
            priceTv.setOnClickListener(view -> {
                BottomDialogUtil.showBottomDialogPrice(context, ArrayList -> {
                    ArrayList.addAll(BottomDialogUtil.getRoutePrice(presenter.bean));

                    return ArrayList;
                });
            });
        }


        bottomBarData.setType("TAXI");

        // The same flag controls both whether the bar can expand and whether the fee line appears;
        // `setBarePrice` keeps the fee-free amount next to the total.
        bottomBarData.setCanShow(isShow[0]);
        bottomBarData.setShowFuwuFee(isShow[0]);
        bottomBarData.setFuwufee(presenter.bean.getEstimatedCharge());
        bottomBarData.setPrice(price);
        bottomBarData.setBarePrice(presenter.bean.getEstimatedSalePrice());
        bottomBarData.setPriceDesc("预估");
        bottomBarData.setNextName("预约用车");
        bottomFilterBar.notifyDataSetChanged();

        //政策
        carBookCbPolicyItem.setVisibility(presenter.bean.getWbFlag() == 1 && !MyApplication.carModeName.equals("市内用车") ? View.VISIBLE : View.GONE);
        carBookCbReasonItem.setVisibility(presenter.bean.getWbFlag() == 1 && !MyApplication.carModeName.equals("市内用车") ? View.VISIBLE : View.GONE);

        // `getNeedApprove()` is compared only after a null check, so any value other than 1,
        // including null, hides the approver card.
        cardView5.setVisibility(presenter.bean.getNeedApprove() != null && presenter.bean.getNeedApprove() == 1 ? View.VISIBLE : View.GONE);
        cbPolicyTv.setText(presenter.bean.getWbReason());

        // Asynchronous; the result comes back through `onCarBookApprovePsgSuccess`.
        presenter.getApprovalPsg();

        NameByCardNumUtil.chaobiaoName(carBookCbReasonItem);


    }


    @Override
    protected void initListener() {
        super.initListener();
        // `ClickListener` wraps the click; the empty string passed to `submit` is not read by it.
        submitBtn.setOnClickListener(new ClickListener(v -> {
            submit("");
        }));
        hotelBookApplyNo.setOnClickListener(v -> {
            Intent intent = new Intent(CarBookActivity.this, ApplyNoChoseActivity.class);
            // A missing departure time falls back to now. Otherwise the parsed time is pushed back
            // by the flight delay in minutes; 30 minutes adds 30 × 60 × 1000 = 1,800,000 ms. The
            // result is formatted as a date, and the same value is sent as both the from and back
            // dates.
            String date = TimeUtils.longToString(presenter.getDepartureTime() == null ? System.currentTimeMillis() : TimeUtils.getyyMMddToLong(presenter.getDepartureTime()) + presenter.getFlightDelayTime() * 60 * 1000, "yyyy-MM-dd");
            intent.putExtra("fromdate", date);
            intent.putExtra("backdate", date);
            intent.putExtra("from", "order");

            // The chosen number comes back through `onActivityResult`, which looks at result code
            // 41 rather than this request code.
            startActivityForResult(intent, 36);
        });

    }

    /**
     * Always makes the notice visible, whatever the passenger name is, including an empty one.
     */
    private void refreshCallPhoneTv(String passengerName) {
        callPhoneRuleLayout.setVisibility(View.VISIBLE);
        callPhoneRuleTv.setText(String.format("只有乘车人%s手机号可拨打司机手机号", passengerName));
    }

    private void setCardInfo() {
        xingliTv.setText(String.format("乘坐%s人", presenter.getBean().getMaxCount()));
        carTypeNameTv.setText(presenter.getBean().getPlatformName());
        carTypeNTv.setText(presenter.getStaticCarGroupDTO().getNameCn());
        carDateTimeTv.setVisibility(View.GONE);

        // Service id "3" shows the flight-arrival layout. Ids 2, 4, 5 and 6 reformat the departure
        // time from "yyyy-MM-dd HH:mm" into a month-day-time label. Any other id hides the time
        // row entirely.
        switch (presenter.getServiceId()) {
            case "3":
                taxiServiceTime8Bean();
                break;
            case "2":
            case "4":
            case "5":
            case "6":
                dateTimeTv.setText(TimeUtils.dateToFormat(presenter.getDepartureTime(), "yyyy-MM-dd HH:mm", "MM月dd日 HH:mm"));
                break;
            default:
                dateTimeTv.setText("");
                dateTimeTv.setVisibility(View.GONE);
                break;
        }
        carLocationStartTv.setText(presenter.getStartWhere());
        carLocationEndTv.setText(presenter.getEndWhere());
    }

    // Flight pickup: shows arrival time, delay before boarding and the flight number
    private void taxiServiceTime8Bean() {
        // Uses the same input and output patterns as the departure time in `setCardInfo`.
        String time = TimeUtils.dateToFormat(presenter.getFlightArriveDate(), "yyyy-MM-dd HH:mm", "MM月dd日 HH:mm");
        carDateTimeTv.setVisibility(View.VISIBLE);
        carDateTimeTv.setText(new SpanUtils()
                .append("航班到达后").setForegroundColor(Color.parseColor("#383f4f"))
                .append(" " + presenter.getFlightDelayTime() + "分钟 ").setForegroundColor(Color.parseColor("#FE624B"))
                .append("上车").setForegroundColor(Color.parseColor("#383f4f"))
                .create());
        dateTimeTv.setText(String.format("%s %s ", time, " 到达"));
        taxiPlaneNoTv.setVisibility(View.VISIBLE);
        taxiPlaneNoTv.setText(presenter.getRouteCode());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not compared, so any child activity returning result 41 with data
        // fills in the application number.
        if (data != null && resultCode == 41) {
            hotelBookApplyNo.setContent(data.getStringExtra("no"));
        }
    }


    @Override
    public void onCarBookPolicyInfoSuccess(BookMatchPolicyBean res) {
        // Only a value of 0 changes the button text; any other value leaves the current label.
        if (res.getNeedApprove() == 0) {
            submitBtn.setText("立即预约");
        }
    }


    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns. An order is
     * created only when every check passes and no request is in flight.
     */
    private void submit(String id) {
        // The duplicate-ID check runs before the empty-list check.
        if (MUtils.checkIdDulpicated(psgFragment.getDatas())) {
            ToastUtils.showTextToast("身份证号码不能相同");
            return;
        }

        if (psgFragment.getDatas().size() == 0) {
            ToastUtils.showTextToast("请选择乘车人");
            return;
        }
        // For example, with a car limit of 4 and 5 passengers selected, the user is told to remove
        // passengers.
        if (psgFragment.getDatas().size() > presenter.getCarPassengerNum()) {
            ToastUtils.showTextToast("您选择的车型最多可乘坐" + presenter.getCarPassengerNum() + "人，请减少乘车人数");
            return;
        }

        // Trimming makes a whitespace-only entry count as empty.
        if (AdminViewRuleUtil.INS.isMustHaveApplyNoCode() && hotelBookApplyNo.getContent().trim().isEmpty()) {
            ToastUtils.showTextToast("请选填出差申请单");
            return;
        }
        // The trip reason is required only when the admin rule asks for it and the mode is not
        // "市内用车".
        if (hotelSendDetailReason.getContent().trim().isEmpty() && AdminViewRuleUtil.INS.isMustHaveApplyNoReason() && !MyApplication.carModeName.equals("市内用车")) {
            ToastUtils.showTextToast("用车事由不能为空");
            return;
        }

        // Names the missing field differently depending on whether `AppUtils.isBiKeCom` is true
        // for the current context.
        if (!psgFragment.checkProjectCenter()) {
            ToastUtils.showTextToast(AppUtils.isBiKeCom(Utils.getContext()) ? "SHOWNAME不能为空" : "项目中心不能为空");
            return;
        }


        // When the cost-center check fails, costcenter setting "4" or "1", or open cost control,
        // blocks the submission. Otherwise it falls through to the checks below. The contact and
        // phone checks below run whether or not the cost-center check passes.
        if (!psgFragment.checkCostCenter()) {
            if (getCostConfigure().equals("4")) {
                ToastUtils.showTextToast("请联系差旅负责人设置成本中心默认项，再预订。");
                return;
            } else if (getCostConfigure().equals("1")) {
                ToastUtils.showTextToast("成本中心不能为空");
                return;
            } else if (AdminViewRuleUtil.INS.isOpenCostControll()) {
                ToastUtils.showTextToast("成本中心不能为空");
                return;
            }
        }
            if (!psgFragment.checkBiKe()) {
                ToastUtils.showTextToast("SHOWCODE不能为空");
                return;
            }

            if (NiceUtil.isEmpty(carContactsName.getContent())) {
                ToastUtils.showTextToast("请填写联系人姓名");
                return;
            }

            if (NiceUtil.isEmpty(carContactsPhone.getContent())) {
                ToastUtils.showTextToast("请填写联系人手机号");
                return;
            }

            if (!NiceUtil.isEmpty(carContactsPhone.getContent())) {
                // The pattern accepts an optional prefix of 0, 86 or 17951, followed by 1 and
                // exactly ten more digits. So "13012345678" and "8613012345678" pass, while the
                // ten-digit "1301234567" fails.
                if (!Pattern.matches("^(0|86|17951)?(1)[0-9]{10}$", carContactsPhone.getContent())) {
                    ToastUtils.showTextToast("请输入正确的手机号码");
                    return;
                }
            }
                // When approval is required but no approvers were loaded, the user is told to have
                // approvers configured rather than to choose one.
                if (presenter.bean.getNeedApprove() != null && presenter.bean.getNeedApprove() == 1 && (approvesLists == null || approvesLists.isEmpty())) {
                    ToastUtils.showTextToast("请联系差旅负责人配置审批人");
                    return;
                }
                // When approval is required, the approver list is checked with
                // `NiceUtil.forEachCheck` on `isCheck`. The first approver is preselected on load,
                // so this passes unless that selection is changed.
                if (presenter.bean.getNeedApprove() != null && presenter.bean.getNeedApprove() == 1 && !NiceUtil.forEachCheck(approvesLists, HotelNewApprovePsgsBean::isCheck)) {
                    ToastUtils.showTextToast("请选择审批人");
                    return;
                }

                // When `wbFlag` is 1 the reason row must be filled; the toast uses the label from
                // `NameByCardNumUtil`.
                if (presenter.bean.getWbFlag() == 1 && NiceUtil.isEmpty(carBookCbReasonItem.getContent())) {
                    ToastUtils.showTextToast("请填写" + NameByCardNumUtil.chaobiaoName());
                    return;
                }

        // A tap that arrives while a request is running only gets a toast.
        if (isCanSubmit) {
            createOrder();
        } else {
            Utils.toast("请勿重复提交");
        }

    }

    private void createOrder() {

        // Blocked before any network call so repeated taps cannot create two orders; every failure
        // path in the observer undoes both.
        isCanSubmit = false;
        submitBtn.setEnabled(false);

        // Order use type 1 is the default and 2 is used in the "市内用车" mode; the copy into a final
        // local lets the lambda capture it.
        int orderCarNameType = 1;
        if (MyApplication.carModeName.equals("市内用车")) {
            orderCarNameType = 2;
        }

        int finalOrderCarNameType = orderCarNameType;
        // The booking parameters are fetched first, and an order is created only when that
        // response has status 200. Status 501 becomes an `ApiException` carrying the message, and
        // any other status throws a plain `Exception`. A throw inside `flatMap` ends the chain in
        // `onError`.
        DataManager.getBookParameter(presenter.getBookBookRequest())
                .flatMap(res -> {
                    if (res.getStatus() == 200)
                        return DataManager.createTaxiOrder(getOrder(res, presenter.bean, approveId, carBookCbReasonItem.getContent(), finalOrderCarNameType));
                    else if (res.getStatus() == 501)
                        throw new ApiException(501, res.getMsg());
                    else
                        throw new Exception(res.getMsg());
                }).subscribe(new DialogObserver<BaseResponseBean<CreateOrderRoot>>(this) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                submitBtn.setEnabled(true);
                isCanSubmit = true;
                // A `ConnectException` is also an `Exception`, so a connection failure shows both
                // the retry toast and its own message.
                if (e instanceof ConnectException) {
                    Utils.longToast("网络不给力 请重试！");
                }
                if (e instanceof Exception) {
                    Utils.longToast(e.getMessage());
                }

                // An `ApiException` additionally gets a dialog with its display message.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    DialogUtil.showDialog(CarBookActivity.this.context, "温馨提示", "知道了", "",
                            apiException.getDisplayMessage(), null);
                }
            }

            @Override
            public void onNext(BaseResponseBean<CreateOrderRoot> res) {
                // On success the order detail opens by order number and this screen finishes; this
                // needs both the response data and its inner data to be non-null.
                if (res.getStatus() == 200) {//创建订单请求成功
                    if (Utils.isNotNull(res.getData())) {  //创建订单接口返回的数据
                        if (Utils.isNotNull(res.getData().getData())) {    //创建订单接口返回的参数bean
                            CarOrderDetailWithMapActivity.launchByOrderNo(CarBookActivity.this, res.getData().getData().getOrderNo());
                            finish();
                        }
                    }
                } else if (res.getStatus() == 204) {
                    submitBtn.setEnabled(true);
                    isCanSubmit = true;
                    DialogUtil.showDialog(CarBookActivity.this.context, "温馨提示", "知道了", "", res.getMsg(), null);
                } else if (res.getStatus() == 300) {
                    submitBtn.setEnabled(true);
                    isCanSubmit = true;
                    DialogUtil.showDialog(CarBookActivity.this.context, "温馨提示", "知道了", "", res.getMsg(), null);
                } else {
                    Utils.toast(res.getMsg());
                    submitBtn.setEnabled(true);
                    isCanSubmit = true;
                }
            }
        });

    }


    /**
     * Starts from the order the presenter builds out of the booking-parameter model and overlays
     * the form values. `bean.getData()` is read without a check because this is reached only on
     * status 200.
     */
    private CarBookBean.OrderBean getOrder(BaseResponseBean<BookBook> bean, PriceDTO cabBookBean, String approveId, String otherReason, int orderCarNameType) {

        CarBookBean.OrderBean orderBean = presenter.getOrder(bean.getData().getModel());
        orderBean.setPassenger(passengerChange(psgFragment.getDatas()));
        orderBean.setTravelNo(hotelBookApplyNo.getContent());
        orderBean.setTravelReason(hotelSendDetailReason.getContent());
        orderBean.setApproveid(approveId);
        orderBean.setBookpolicy(cabBookBean.getWbReason());
        orderBean.setOverMark(otherReason);
        // The order is marked as over the standard exactly when `wbFlag` is 1, and the reason
        // row's text is stored as its over mark.
        orderBean.setOverweight(cabBookBean.getWbFlag() == 1);
        orderBean.setMaxCount(presenter.getBean().getMaxCount());
        orderBean.setCarUseType(orderCarNameType);

        // Another double-brace map; both values are read when `getOrder` runs, so they reflect the
        // rows at submit time.
        orderBean.setContact(new HashMap<String, String>() {{
            put("contactName", carContactsName.getContent());
            put("contactPhone", carContactsPhone.getContent());
        }
        });
        return orderBean;
    }

    /**
     * Changes each `UserBean` in the given list in place and returns the same list. Each field is
     * copied into the name the order uses; for example, an id of 1024 becomes the user id string
     * "1024".
     */
    private ArrayList<UserBean> passengerChange(ArrayList<UserBean> datas) {
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setCostDeptId(datas.get(i).getItemNumberCode());
            datas.get(i).setCostCode(datas.get(i).getCostId());
            datas.get(i).setCostDeptName(datas.get(i).getItemNumber());
            datas.get(i).setSend(true);
            datas.get(i).setSendEmail(true);
            datas.get(i).setLevelId(datas.get(i).getZhiWei());
            datas.get(i).setLevelName(datas.get(i).getLevel());
            datas.get(i).setDeptName(datas.get(i).getDeptname());
            datas.get(i).setDeptId(String.valueOf(datas.get(i).getDeptid()));
            datas.get(i).setUserId(String.valueOf(datas.get(i).getId()));
            datas.get(i).setAccountNo(String.valueOf(datas.get(i).getAccno()));
            datas.get(i).setCompanyId(datas.get(i).getCompanyid());
        }
        return datas;
    }


    @Override
    public void onCarBookApprovePsgSuccess(List<HotelNewApprovePsgsBean> list) {
        // Kept for `submit`, which checks that the list is not empty and that an approver is
        // selected.
        approvesLists = list;
        if (approvesLists != null && approvesLists.size() > 0) {

            cardView5.setVisibility(View.VISIBLE);

            // The first approver is preselected and its id stored, so a user who never touches the
            // list still submits with an approver.
            approvesLists.get(0).setCheck(true);
            approveId = String.valueOf(approvesLists.get(0).getId());
            approveName = approvesLists.get(0).getName();
            approveNewAdapter = new HotelApproveLevelNewAdapter(context, approvesLists);
            approveChoseElv.setGroupIndicator(null);
            approveChoseElv.setChildIndicator(null);
            approveChoseElv.setChildDivider(getResources().getDrawable(R.color.transparent));
            approveChoseElv.setDivider(getResources().getDrawable(R.color.white));
            approveChoseElv.setDividerHeight(0);
            approveChoseElv.setAdapter(approveNewAdapter);
            approveChoseElv.expandGroup(0);
            // Keeps one group open at a time: expanding a group collapses every other group.
            approveChoseElv.setOnGroupExpandListener(groupPosition -> {
                for (int i = 0; i < approveNewAdapter.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        approveChoseElv.collapseGroup(i);
                    }
                }
            });
            // Single choice: all approvers are unchecked, the tapped one is checked, and its id
            // and name are stored before the list redraws.
            approveNewAdapter.setOnCheckedClickListener(position -> {
                if (approveNewAdapter != null) {
                    List<HotelNewApprovePsgsBean> datas = approveNewAdapter.getList();
                    if (datas != null && datas.size() > 0) {
                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(i).setCheck(false);
                        }
                        datas.get(position).setCheck(true);
                        approveId = String.valueOf(datas.get(position).getId());
                        approveName = datas.get(position).getName();
                        approveNewAdapter.notifyDataSetChanged();
                    }
                }

            });

        } else {
            // With no approvers, `approveId` is cleared so a stale id cannot reach the order, and
            // the card is hidden.
            approveId = "";
            cardView5.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the `@BindView` fields to this activity's views; any view field read before this
        // point is still null.
        ButterKnife.bind(this);

    }

    /**
     * Reads the "costcenter" entry of the stored company product settings. Null or empty becomes
     * "", so the `equals` calls in `submit` never run on null.
     */
    public String getCostConfigure() {
        String costConfigure = SpUtil.getObject(context, ComSettingBean.class).getProductSet().getProconfValue().get("costcenter");
        if (TextUtils.isEmpty(costConfigure)) {
            return "";
        } else {
            return costConfigure;
        }

    }
}
