/*
 * Final confirmation screen of a flight booking. It shows the chosen outbound leg and the optional
 * return leg, the passengers, insurance, contact and approval details passed in through the
 * Intent, totals the price, and drives order creation through the presenter. Submitting shows
 * product notices and then asks the presenter for a price check; its callbacks report changed or
 * whitelist-restricted fares, offer a lower cabin, or send the user back to search. When a travel
 * policy arrives in planePolicySuccess, checkWeiMFlag and fiestRoute decide per leg whether the
 * booking breaks the policy, ask for confirmation where needed, and create builds the
 * RequestCreatePlaneOrder. State is shared through fields: the two route beans, the fare
 * overrides, the violation flags and texts, and a route list that getRoute caches once a whitelist
 * fare has been accepted.
 */
package com.velratro.tmc.plane.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.R2;
import com.velratro.tmc.approve.adapter.HotelApprovePersionStateAdapterNew2;
import com.velratro.tmc.base.BaseMvpActivity;
import com.velratro.tmc.bean.MyFirstEvent;
import com.velratro.tmc.bean.MySecondEvent;
import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.diy.NameByCardNumUtil;
import com.velratro.tmc.hotel.bean.HotelNewApprovePsgsBean;
import com.velratro.tmc.hotel.viewbinder.plane.PlaneBottomBarData;
import com.velratro.tmc.hotel.viewbinder.plane.PlaneBottomBarFilterBarViewBinder;
import com.velratro.tmc.hotel.viewbinder.plane.PlaneBottomShowFilterBarViewBinder;
import com.velratro.tmc.hotel.viewbinder.plane.PlaneConfirmPsgAdapter;
import com.velratro.tmc.personalcenter.activity.ApplyNoDetailActivity;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppform;
import com.velratro.tmc.personalcenter.bean.trip.TripRouteMergeBean;
import com.velratro.tmc.plane.adapter.PlanePsgListAdapter;
import com.velratro.tmc.plane.bean.InsuranceBean;
import com.velratro.tmc.plane.bean.InsuranceRoot;
import com.velratro.tmc.plane.bean.JtBean;
import com.velratro.tmc.plane.bean.MustLowCangWei;
import com.velratro.tmc.plane.bean.PlaneCheckPriceDataBean;
import com.velratro.tmc.plane.bean.PlaneListBean;
import com.velratro.tmc.plane.bean.PlaneLowPriceBean;
import com.velratro.tmc.plane.bean.PlaneNewPolicyBean;
import com.velratro.tmc.plane.bean.PlaneRouteBeanWF;
import com.velratro.tmc.plane.bean.PlaneWeiItemBean;
import com.velratro.tmc.plane.bean.RequestCreatePlaneOrder;
import com.velratro.tmc.presenter.PlaneInfoPresenterImpl;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.views.CustomPlaneDialog;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.PlaneDetailListCardViewNewNoCard;
import com.velratro.tmc.views.dialog.DialogTaxiFragment;
import com.velratro.tmc.views.dialog.PlaneMulitColorDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iolll.liubo.niceutil.NiceUtil;
import com.liubo.filterbar.FilterBar;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.my.lib.UserBean;
import net.my.lib.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the PlaneCheckInfoView callbacks that the presenter reports into (planePolicySuccess,
 * planeCheckPriceFailed, planeCheckPriceBaiMingDan, planeCreateOrderSuccess) and handles its own
 * clicks. Setup is split across initData (Intent extras), findViews, initListener and setViews;
 * setViews and every later method read the fields that initData fills.
 */
public class PlaneInfoConfirmActivity extends BaseMvpActivity<Contract.PlaneCheckInfoView, PlaneInfoPresenterImpl> implements Contract.PlaneCheckInfoView, View.OnClickListener {

    /**
     * ButterKnife.bind fills these annotated fields in findViews and again in onCreate; bottomBar
     * is the one the bottom-bar logic works through.
     */
    @BindView(R2.id.sing_iv)
    ImageView singIv;
    @BindView(R2.id.wangfan_iv)
    ImageView wangfanIv;
    @BindView(R2.id.plane_info_confirm_psg_lv)
    MyExpandableListView planeInfoConfirmPsgLv;
    @BindView(R2.id.plane_book_cardview1)
    PlaneDetailListCardViewNewNoCard planeBookCardview1;
    @BindView(R2.id.plane_book_cardview2)
    PlaneDetailListCardViewNewNoCard planeBookCardview2;
    @BindView(R2.id.plane_book_allprice)
    TextView planeBookAllprice;
    @BindView(R2.id.plane_book_commit)
    TextView planeBookCommit;
    @BindView(R2.id.activity_plane_book)
    RelativeLayout activityPlaneBook;
    @BindView(R2.id.plane_book_insurance)
    ItemView planeBookInsurance;
    @BindView(R2.id.plane_book_peisong_addr)
    ItemView planeBookPeisongAddr;
    @BindView(R2.id.plane_book_click_pricedetail)
    LinearLayout planeBookClickPricedetail;
    @BindView(R2.id.plane_book_applyNo)
    ItemView planeBookApplyNo;
    @BindView(R2.id.plane_send_detail_reason)
    ItemView planeSendDetailReason;
    @BindView(R2.id.plane_send_detail_weiItem)
    ItemView planeSendDetailWeiItem;
    @BindView(R2.id.plane_send_detail_weiReason)
    ItemView planeSendDetailWeiReason;
    @BindView(R2.id.plane_confirm_approveStatus_ll)
    LinearLayout planeConfirmApproveStatusLl;
    @BindView(R2.id.plane_approve_order_detail_lv)
    MyExpandableListView planeApproveOrderDetailLv;
    @BindView(R2.id.plane_book_contact)
    ItemView planeBookContact;
    @BindView(R2.id.plane_book_tel)
    ItemView planeBookTel;
    @BindView(R2.id.plane_book_email)
    ItemView planeBookEmail;
    @BindView(R2.id.plane_from_city_tv)
    TextView planeFromCityTv;
    @BindView(R2.id.plane_to_city_tv)
    TextView planeToCityTv;
    @BindView(R2.id.free_ride_box)
    FilterBar bottomBar;
    @BindView(R2.id.plane_pay_way)
    ItemView planePayWay;
    @BindView(R2.id.plane_info_approve_name)
    TextView planeInfoApproveName;
    @BindView(R2.id.hotel_btm_send)
    LinearLayout btmSend;
    @BindView(R2.id.plane_info_confirm_contact_send_way)
    ItemView planeInfoConfirmContactSendWay;
    @BindView(R2.id.chailv_info_tv)
    TextView chailvInfoTv;
    @BindView(R2.id.go_back_arrow_11)
    LinearLayout goBackArrow11;
    @BindView(R2.id.go_back_up_11)
    LinearLayout goBackUp11;
    @BindView(R2.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R2.id.title_back)
    ImageView titleBack;
    @BindView(R2.id.title_home)
    ImageView titleHome;

    /**
     * Private view references that findViews fills with findViewById from the same ids the bound
     * fields use; the screen logic reads and writes these.
     */
    private ImageView ivSingleArrow;
    private ImageView ivWFArrow;
    private MyExpandableListView psgExpandListView;  //乘机人ExpandListView
    private MyExpandableListView approveExpandListView; //审批人listview
    private ItemView itemAddress;       //配送地址
    private ItemView itemInsurance;     //保险
    private ItemView itemApplyNo;       //申请单
    private ItemView itemReason;        //出差事由
    private ItemView itemWeiItem;       //违背选项
    private ItemView itemWeiReason;     //违背理由
    private ItemView itemContact;       //联系人
    private ItemView itemEmail;         //邮箱
    private ItemView itemPhone;         //电话
    private ItemView itemPayWay;        //支付方式
    private ItemView itemSend;          //发送方式
    private LinearLayout llCardDown; //两张卡片点击下拉部分
    private LinearLayout llCardUp; //两张卡片点击上拉部分
    private LinearLayout llPriceDialog;
    private TextView tvFromCityname;
    private TextView tvToCityname;
    private TextView tvTotalPrices;
    private TextView tvNextSubmit;
    private TextView tvChailvDesc;
    private TextView tvApprovename;
    private ImageView ivBack;
    private ImageView ivReturnHome;
    private PlaneDetailListCardViewNewNoCard cardView1;
    private PlaneDetailListCardViewNewNoCard cardView2;
    private LinearLayout llApproveLayout;
    /**
     * Outbound leg with its chosen flight and cabin; getBean and getCangweiBean are dereferenced
     * directly in most methods, so it must be present. secondRoute2 is the return leg and is null
     * for a one-way booking, which decides between one and two routes, "ow" and "rt", and one or
     * two fare overrides.
     */
    PlaneRouteBeanWF firstRoute2;
    PlaneRouteBeanWF secondRoute2;
    private String jtSinglecityname;
    private String jtWFcityname;
    /**
     * Passengers from the Intent; its size multiplies the per-person total in caculatePrice, and
     * each entry becomes one PsgBean in getUsers, in the same order.
     */
    private List<UserBean> psgLists;
    private PlaneConfirmPsgAdapter psgAdapter;
    private PlanePsgListAdapter psgListAdapter;
    private String peisongAddr;
    private String applyNo;
    private String itemreason;
    private String weiDescrible;
    private String contactName;
    private String contactPhone;
    private String contactEmail;
    /**
     * Notification choices from the Intent; setViews turns the pair into the send-way row and
     * create copies them into the request.
     */
    private boolean isSendPhoneMsg;
    private boolean isSendEmailMsg;
    private String baoxianType;
    /**
     * Selected insurance; only beans whose isChecked is true are counted or sent, from both the
     * basics and the recommend lists.
     */
    private InsuranceRoot insuranceRoot;
    private String weiReason;
    /**
     * Price parts kept by caculatePrice and reused by getUsers and getCangWei: baoxianfei is one
     * passenger's insurance for one leg, piaojia the fare of all legs together.
     */
    private double baoxianfei;
    private double piaojia;
    private double nTimePriceS;
    private double nTimePriceWF;
    /**
     * Outbound airport tax plus fuel tax as an int; caculatePrice sets it and the whitelist texts
     * and the low-fare dialog add it to each shown fare.
     */
    private int jijianfei;
    /**
     * Round-trip flag read from preferences in setPlaneCardInfo; the 501 low-fare dialog uses it
     * to decide which legs take a new fare.
     */
    private boolean isWF;
    /**
     * While true, getRoute builds a fresh route list each call; reRequestData2 sets it false after
     * the user accepts a whitelist fare, and from then on getRoute returns the cached routes
     * field.
     */
    private boolean isFrist = true;
    private JtBean jBeans;
    private JtBean jBeanW;
    private String payType;

    /**
     * N-hour comparison flags from the Intent, passed unchanged to MUtils.showWeiInfoOfSubmitOrder
     * for both legs.
     */
    private boolean isNhour;
    private boolean isNhourWF;
    /**
     * Set in setViews when an approval level exists at approveLevelPosition; together with
     * autoTicket it decides where a new order leads and it is passed on to the status page.
     */
    private boolean needApprove;
    private List<HotelNewApprovePsgsBean> albs;
    private HotelApprovePersionStateAdapterNew2 approveAdapter;
    private double totalPrice;      //总价格

    private boolean singleWei;      //去程违背
    private boolean wangfanWei;   //返程违背
    /**
     * Results of the MUtils.checkNHour callbacks: hourWei holds the return leg on a round trip or
     * the only leg on a one-way trip, hourWeiSingle the outbound leg of a round trip.
     */
    boolean hourWei;
    boolean hourWeiSingle;
    /**
     * Per-leg violation info from MUtils.showWeiInfoOfSubmitOrder; the Sb strings hold its full
     * text and the filter Sb strings the shortened text that create sends as bookpolicy. singFlag
     * and returnFlag hold the raw policy check results, of which 0, -1, -2 and -5 are acted on.
     */
    private PlaneWeiItemBean singPlaneWeiItemBean;
    private PlaneWeiItemBean returnPlaneWeiItemBean;
    private String singleSb;
    private String returnSb;
    private String filterSingleSb;
    private String filterReturnSb;
    private int singFlag;
    private int returnFlag;
    /**
     * Filled when the booking started from a trip application; these values are handed back to the
     * trip detail or the flight list whenever the user leaves this screen for a new search.
     */
    private String tripApproveNo;
    private CrmAppform.ItemsModel tripApproveBean;
    private List<UserBean> tripPsgs;
    private TripRouteMergeBean routeBean;
    private boolean fromTripApply;
    private long tripRouteId;
    /**
     * Read from preferences in setViews; the value "1" together with no approval sends a new order
     * to the order pages instead of the status page.
     */
    private String autoTicket;
    /**
     * Index into albs of the approval level to show; albs must be longer than this index for
     * approval to be required.
     */
    private int approveLevelPosition;
    private boolean isShare = false;
    /**
     * The single item of the bottom FilterBar: caculatePrice writes its price, and the show-before
     * callback refills its routes, insurance sums and passenger count.
     */
    PlaneBottomBarData bottomBarData = new PlaneBottomBarData();
    /**
     * Sent as approveid only when albs is not empty; otherwise create sends an empty string.
     */
    private int approveId;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_plane_info_confirm;
    }

    @Override
    protected PlaneInfoPresenterImpl createPresenter() {
        return new PlaneInfoPresenterImpl();
    }

    /**
     * Travel policy parsed in planePolicySuccess; null whenever the server returns no usable
     * policy, and every violation check receives it as it is.
     */
    private PlaneNewPolicyBean newPolicyBean;

    @Override
    protected void getData() {

    }

    @Override
    protected void initData() {
        // Reads every input from the Intent; absent booleans default to false and absent numbers
        // to 0, while absent objects and strings stay null, which setViews treats as rows to hide.
        Intent intent = getIntent();
        isShare = intent.getBooleanExtra("isShare", false);
        firstRoute2 = (PlaneRouteBeanWF) intent.getSerializableExtra("firstRoute");
        secondRoute2 = (PlaneRouteBeanWF) intent.getSerializableExtra("secondRoute");
        jtSinglecityname = intent.getStringExtra("jtSinglecityname");
        jtWFcityname = intent.getStringExtra("jtWFcityname");
        psgLists = (List<UserBean>) intent.getSerializableExtra("psgsList");
        payType = intent.getStringExtra("payType");
        baoxianType = intent.getStringExtra("baoxianType");
        insuranceRoot = (InsuranceRoot) intent.getSerializableExtra("insuranceRoot");
        peisongAddr = intent.getStringExtra("peisongAddr");
        applyNo = intent.getStringExtra("applyNo");
        itemreason = intent.getStringExtra("itemReason");
        weiDescrible = intent.getStringExtra("weiDescrible");
        weiReason = intent.getStringExtra("weiReason");
        albs = (List<HotelNewApprovePsgsBean>) intent.getSerializableExtra("approveLevel");
        approveLevelPosition = intent.getIntExtra("approveLevelPosition", 0);
        contactName = intent.getStringExtra("contactName");
        contactPhone = intent.getStringExtra("contactPhone");
        singleWei = intent.getBooleanExtra("singleWei", false);
        wangfanWei = intent.getBooleanExtra("wangfanWei", false);
        jBeans = (JtBean) intent.getSerializableExtra("jBeans");
        jBeanW = (JtBean) intent.getSerializableExtra("jBeanW");
        isNhour = intent.getBooleanExtra("isNhour", false);
        isNhourWF = intent.getBooleanExtra("isNhourWF", false);
        approveId = intent.getIntExtra("approveId", 0);
        nTimePriceS = intent.getDoubleExtra("nTimePriceS", 0);
        nTimePriceWF = intent.getDoubleExtra("nTimePriceWF", 0);
        contactEmail = intent.getStringExtra("contactEmail");
        isSendPhoneMsg = intent.getBooleanExtra("contactSendPhone", false);
        isSendEmailMsg = intent.getBooleanExtra("contactSendEmail", false);
        tripRouteId = intent.getLongExtra("tripRouteId", 0L);
        fromTripApply = intent.getBooleanExtra("fromTripApply", false);
        tripApproveNo = intent.getStringExtra("tripApproveNo");
        tripApproveBean = (CrmAppform.ItemsModel) intent.getSerializableExtra("crmTripBean");
        routeBean = (TripRouteMergeBean) intent.getSerializableExtra("crmTripRouteBean");
        tripPsgs = (List<UserBean>) intent.getSerializableExtra("tripPsgs");
    }

    @Override
    protected void findViews() {
        // Binds the annotated fields first; the findViewById calls below fill the private fields
        // that the rest of the activity uses.
        ButterKnife.bind(this);
        ivBack = findViewById(R.id.title_back);
        tvFromCityname = findViewById(R.id.plane_from_city_tv);
        tvToCityname = findViewById(R.id.plane_to_city_tv);
        ivSingleArrow = findViewById(R.id.sing_iv);
        ivWFArrow = findViewById(R.id.wangfan_iv);
        ivReturnHome = findViewById(R.id.title_home);
        llPriceDialog = findViewById(R.id.plane_book_click_pricedetail);
        tvTotalPrices = findViewById(R.id.plane_book_allprice);
        tvNextSubmit = findViewById(R.id.plane_book_commit);
        llCardDown = findViewById(R.id.go_back_arrow_11);
        llCardUp = findViewById(R.id.go_back_up_11);
        psgExpandListView = findViewById(R.id.plane_info_confirm_psg_lv);
        itemPayWay = findViewById(R.id.plane_pay_way);
        itemInsurance = findViewById(R.id.plane_book_insurance);
        itemAddress = findViewById(R.id.plane_book_peisong_addr);
        itemApplyNo = findViewById(R.id.plane_book_applyNo);
        itemReason = findViewById(R.id.plane_send_detail_reason);
        itemWeiItem = findViewById(R.id.plane_send_detail_weiItem);
        itemWeiReason = findViewById(R.id.plane_send_detail_weiReason);
        llApproveLayout = findViewById(R.id.plane_confirm_approveStatus_ll);
        approveExpandListView = findViewById(R.id.plane_approve_order_detail_lv);
        itemContact = findViewById(R.id.plane_book_contact);
        itemPhone = findViewById(R.id.plane_book_tel);
        cardView1 = findViewById(R.id.plane_book_cardview1);
        cardView2 = findViewById(R.id.plane_book_cardview2);
        itemEmail = findViewById(R.id.plane_book_email);
        itemSend = findViewById(R.id.plane_info_confirm_contact_send_way);
        tvApprovename = findViewById(R.id.plane_info_approve_name);
        tvChailvDesc = findViewById(R.id.chailv_info_tv);
        // When opened from a trip application the home icon is swapped, matching onClick, which
        // then returns to the trip detail instead of the flight query.
        if (fromTripApply) ivReturnHome.setImageResource(R.drawable.return_trip_detail_icon);
        NameByCardNumUtil.chaobiaoName(itemWeiReason);
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(this);
        llCardDown.setOnClickListener(this);
        llCardUp.setOnClickListener(this);
        llPriceDialog.setOnClickListener(this);
        tvNextSubmit.setOnClickListener(this);
        ivReturnHome.setOnClickListener(this);
        // Keeps at most one approval group open: expanding a group collapses every other one. It
        // reads approveAdapter, which setViews creates just before it calls expandGroup(0).
        approveExpandListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                for (int i = 0; i < approveAdapter.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        approveExpandListView.collapseGroup(i);
                    }
                }
            }
        });
        bottomBarData.setCancelText("");
        bottomBarData.setSelectDrawable(R.drawable.book_bottom_price_down_icon);
        bottomBarData.setUnSelectDrawable(R.drawable.book_bottom_price_up_icon);
        bottomBarData.setCancelText("");
        // Before the bottom bar opens its detail, the route list is rebuilt from the current legs
        // (one entry one-way, two on a round trip), so fares changed since setup are shown.
        bottomBar.setShowBeforeCallBack(service -> {
            bottomBarData.setRoutes(new ArrayList<PlaneRouteBeanWF>() {{
                add(firstRoute2);
                if (secondRoute2 != null) add(secondRoute2);
            }});
            // Each route gets the same insurance sums, split into basic (baoxian) and recommended
            // (reBaoxian) plans, plus the passenger count; for example checked basic plans at 20
            // and 10 give baoxian 30 on both legs.
            NiceUtil.forEach(bottomBarData.getRoutes(), item -> {
                double baoxian = 0;
                double reBaoxian = 0;
                if (insuranceRoot != null) {
                    for (InsuranceBean bean : insuranceRoot.getBasics()) {
                        if (bean.isChecked()) {
                            baoxian += bean.getSalePrice();
                        }
                    }
                    for (InsuranceBean bean : insuranceRoot.getRecommend()) {
                        if (bean.isChecked()) {
                            reBaoxian += bean.getSalePrice();
                        }
                    }
                }
                item.setBaoxian(baoxian);
                item.setReBaoxian(reBaoxian);
                item.setPsgSize(psgLists.size());
            });
            bottomBar.notifyDataSetChanged();
        });
        // Initial refresh so the bar draws its data before any price is set.
        bottomBar.notifyDataSetChanged();
    }

    /**
     * Gate in front of the price check: it ignores rapid repeat taps, logs an analytics event and,
     * depending on the cabin data, first shows a notice whose left button continues. Every path
     * that continues calls getPresenter().getCheckPrice with the passengers, the routes from
     * getRoute and the users from getUsers; the right button of each notice does nothing, so
     * cancelling leaves the screen as it was.
     */
    private void submit(String weiDescrible) {
        if (AppUtils.checkFastClick()) {
            MobclickAgent.onEvent(this.context, "air_place_order");
            // For a shared booking only legs whose price source pfrom is "W" and whose proSource
            // is set are looked at: proSource 1 raises alertMsg2, any other value alertMsg1.
            // Example: outbound "W" with proSource 1 and return "W" with proSource 2 sets both
            // flags.
            if (isShare) {
                boolean alertMsg1 = false;
                boolean alertMsg2 = false;
                if (firstRoute2 != null && firstRoute2.getCangweiBean().getPfrom().equals("W") && firstRoute2.getCangweiBean().getProSource() != null) {
                    if (firstRoute2.getCangweiBean().getProSource() == 1) {
                        alertMsg2 = true;
                    } else {
                        alertMsg1 = true;
                    }
                }
                if (secondRoute2 != null && secondRoute2.getCangweiBean().getPfrom().equals("W") && secondRoute2.getCangweiBean().getProSource() != null) {
                    if (secondRoute2.getCangweiBean().getProSource() == 1) {
                        alertMsg2 = true;
                    } else {
                        alertMsg1 = true;
                    }
                }
                // Both flags, or alertMsg2 alone, show the long notice that combines the
                // special-product ticketing note with the codeshare note; alertMsg1 alone shows
                // only the codeshare note; neither goes straight to the price check.
                if (alertMsg1) {
                    if (alertMsg2) {
                        DialogUtil.showDialog(context, "温馨提示", "继续提交", "取消", "此机票为特殊产品，有价格优势。出票时间不确定，最晚为起飞前2.5小时，请您根据行程安排，合理预订。\n\n共享航班的特殊产品是由航空公司直接处理，可能会出实际承运航空公司的机票。如需指定该航司出票，请预订非特殊产品。", new MyDialog.OnButtonClickListener() {
                            @Override
                            public void onLeftClick() {
                                getPresenter().getCheckPrice(context, psgLists, getRoute(), getUsers());
                            }

                            @Override
                            public void onRightClick() {
                            }
                        });
                    } else {
                        DialogUtil.showDialog(context, "温馨提示", "继续提交", "取消", "共享航班的官网产品是由航空公司直接处理，可能会出实际承运航空公司的机票。如需指定该航司出票，请预订非官网产品。", new MyDialog.OnButtonClickListener() {
                            @Override
                            public void onLeftClick() {
                                getPresenter().getCheckPrice(context, psgLists, getRoute(), getUsers());
                            }

                            @Override
                            public void onRightClick() {
                            }
                        });
                    }
                } else {
                    if (alertMsg2) {
                        DialogUtil.showDialog(context, "温馨提示", "继续提交", "取消", "此机票为特殊产品，有价格优势。出票时间不确定，最晚为起飞前2.5小时，请您根据行程安排，合理预订。\n\n共享航班的特殊产品是由航空公司直接处理，可能会出实际承运航空公司的机票。如需指定该航司出票，请预订非特殊产品。", new MyDialog.OnButtonClickListener() {
                            @Override
                            public void onLeftClick() {
                                getPresenter().getCheckPrice(context, psgLists, getRoute(), getUsers());
                            }

                            @Override
                            public void onRightClick() {
                            }
                        });
                    } else {
                        getPresenter().getCheckPrice(context, psgLists, getRoute(), getUsers());
                    }
                }
            } else {
                // Outside the shared case any leg with proSource 1 shows the special-product
                // notice (ticketing time uncertain, at the latest 2.5 hours before departure); a
                // null proSource on a leg counts as not special.
                Integer pro1 = firstRoute2.getCangweiBean().getProSource();
                Integer pro2 = (secondRoute2 == null || secondRoute2.getCangweiBean().getProSource() == null) ? null : secondRoute2.getCangweiBean().getProSource();
                if ((pro1 != null && pro1 == 1) || (pro2 != null && pro2 == 1)) {
                    DialogUtil.showDialog(context, "温馨提示", "继续提交", "取消", "此机票为特殊产品，有价格优势。出票时间不确定，最晚为起飞前2.5小时，请您根据行程安排，合理预订。", new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {
                            getPresenter().getCheckPrice(context, psgLists, getRoute(), getUsers());
                        }

                        @Override
                        public void onRightClick() {
                        }
                    });
                } else {
                    getPresenter().getCheckPrice(context, psgLists, getRoute(), getUsers());
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view id; the commit branch repeats the logic of submit inline.
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.title_home) {
            // Leaving via home returns to the trip application detail with its number, or starts a
            // new flight query; both finish this screen.
            if (fromTripApply) {
                Intent intent = new Intent(this, ApplyNoDetailActivity.class);
                intent.putExtra("orderNo", tripApproveNo);
                intent.putExtra("listApprove", true);
                startActivity(intent);
                finish();
            } else {
                startActivity(new Intent(this, PlaneQueryActivity.class));
                finish();
            }

        } else if (id == R.id.go_back_arrow_11) {
            // Both arrow rows toggle the return card: when it is visible it is hidden and the down
            // row shown, otherwise the card and the up row are shown. setPlaneCardInfo makes the
            // down row visible for a round trip.
            if (cardView2.getVisibility() == View.VISIBLE) {
                cardView2.setVisibility(View.GONE);
                llCardUp.setVisibility(View.GONE);
                llCardDown.setVisibility(View.VISIBLE);
            } else {
                cardView2.setVisibility(View.VISIBLE);
                llCardUp.setVisibility(View.VISIBLE);
                llCardDown.setVisibility(View.GONE);
            }

        } else if (id == R.id.go_back_up_11) {
            // Same toggle as the down row, so either row flips the card's state.
            if (cardView2.getVisibility() == View.VISIBLE) {
                cardView2.setVisibility(View.GONE);
                llCardUp.setVisibility(View.GONE);
                llCardDown.setVisibility(View.VISIBLE);
            } else {
                cardView2.setVisibility(View.VISIBLE);
                llCardUp.setVisibility(View.VISIBLE);
                llCardDown.setVisibility(View.GONE);
            }

        } else if (id == R.id.plane_book_click_pricedetail) {

        } else if (id == R.id.plane_book_commit) {
            // Same flow as submit: fast-click guard, analytics event, product notices, then the
            // presenter price check; a change to one copy has to be mirrored in the other.
            if (AppUtils.checkFastClick()) {
                MobclickAgent.onEvent(this.context, "air_place_order");
                if (isShare) {
                    boolean alertMsg1 = false;
                    boolean alertMsg2 = false;
                    if (firstRoute2 != null && firstRoute2.getCangweiBean().getPfrom().equals("W") && firstRoute2.getCangweiBean().getProSource() != null) {
                        if (firstRoute2.getCangweiBean().getProSource() == 1) {
                            alertMsg2 = true;
                        } else {
                            alertMsg1 = true;
                        }
                    }
                    if (secondRoute2 != null && secondRoute2.getCangweiBean().getPfrom().equals("W") && secondRoute2.getCangweiBean().getProSource() != null) {
                        if (secondRoute2.getCangweiBean().getProSource() == 1) {
                            alertMsg2 = true;
                        } else {
                            alertMsg1 = true;
                        }
                    }
                    if (alertMsg1) {
                        if (alertMsg2) {
                            DialogUtil.showDialog(context, "温馨提示", "继续提交", "取消", "此机票为特殊产品，有价格优势。出票时间不确定，最晚为起飞前2.5小时，请您根据行程安排，合理预订。\n\n共享航班的特殊产品是由航空公司直接处理，可能会出实际承运航空公司的机票。如需指定该航司出票，请预订非特殊产品。", new MyDialog.OnButtonClickListener() {
                                @Override
                                public void onLeftClick() {
                                    getPresenter().getCheckPrice(context, psgLists, getRoute(), getUsers());
                                }

                                @Override
                                public void onRightClick() {
                                }
                            });
                        } else {
                            DialogUtil.showDialog(context, "温馨提示", "继续提交", "取消", "共享航班的官网产品是由航空公司直接处理，可能会出实际承运航空公司的机票。如需指定该航司出票，请预订非官网产品。", new MyDialog.OnButtonClickListener() {
                                @Override
                                public void onLeftClick() {
                                    getPresenter().getCheckPrice(context, psgLists, getRoute(), getUsers());
                                }

                                @Override
                                public void onRightClick() {
                                }
                            });
                        }
                    } else {
                        if (alertMsg2) {
                            DialogUtil.showDialog(context, "温馨提示", "继续提交", "取消", "此机票为特殊产品，有价格优势。出票时间不确定，最晚为起飞前2.5小时，请您根据行程安排，合理预订。\n\n共享航班的特殊产品是由航空公司直接处理，可能会出实际承运航空公司的机票。如需指定该航司出票，请预订非特殊产品。", new MyDialog.OnButtonClickListener() {
                                @Override
                                public void onLeftClick() {
                                    getPresenter().getCheckPrice(context, psgLists, getRoute(), getUsers());
                                }

                                @Override
                                public void onRightClick() {
                                }
                            });
                        } else {
                            getPresenter().getCheckPrice(context, psgLists, getRoute(), getUsers());
                        }
                    }
                } else {
                    Integer pro1 = firstRoute2.getCangweiBean().getProSource();
                    Integer pro2 = (secondRoute2 == null || secondRoute2.getCangweiBean().getProSource() == null) ? null : secondRoute2.getCangweiBean().getProSource();
                    if ((pro1 != null && pro1 == 1) || (pro2 != null && pro2 == 1)) {
                        DialogUtil.showDialog(context, "温馨提示", "继续提交", "取消", "此机票为特殊产品，有价格优势。出票时间不确定，最晚为起飞前2.5小时，请您根据行程安排，合理预订。", new MyDialog.OnButtonClickListener() {
                            @Override
                            public void onLeftClick() {
                                getPresenter().getCheckPrice(context, psgLists, getRoute(), getUsers());
                            }

                            @Override
                            public void onRightClick() {
                            }
                        });
                    } else {
                        getPresenter().getCheckPrice(context, psgLists, getRoute(), getUsers());
                    }
                }
            }
        }
    }

    @Override
    protected void setViews() {
        // Auto-ticketing setting as a string, compared later with "1" in planeCreateOrderSuccess.
        autoTicket = (String) SPUtils.get(this, "planeautoticket", "");
        // Fills the flight cards and sets isWF before anything else reads it.
        setPlaneCardInfo();
        // The passenger list gets an adapter only when there is at least one passenger.
        if (psgLists != null && psgLists.size() > 0) {
            psgAdapter = new PlaneConfirmPsgAdapter(context, psgLists);
            psgExpandListView.setAdapter(psgAdapter);
        }
        // Joins the names of all checked plans, basics first, with commas; for example plans A and
        // C checked gives "A,C". An empty result hides the insurance row.
        StringBuilder stringBuilder = new StringBuilder();
        for (InsuranceBean insuranceBean : insuranceRoot.getBasics()) {
            if (insuranceBean.isChecked()) {
                if (stringBuilder.length() != 0) stringBuilder.append(",");
                stringBuilder.append(insuranceBean.getName());
            }
        }
        for (InsuranceBean insuranceBean : insuranceRoot.getRecommend()) {
            if (insuranceBean.isChecked()) {
                if (stringBuilder.length() != 0) stringBuilder.append(",");
                stringBuilder.append(insuranceBean.getName());
            }
        }
        if (NiceUtil.isEmpty(stringBuilder.toString())) {
            itemInsurance.setVisibility(View.GONE);
        } else {
            itemInsurance.setVisibility(View.VISIBLE);
            itemInsurance.setContent(stringBuilder.toString());
        }

        // Each optional row below is hidden when its value is null or empty and otherwise shows
        // the value.
        if (TextUtils.isEmpty(peisongAddr)) {
            itemAddress.setVisibility(View.GONE);
        } else {
            itemAddress.setVisibility(View.VISIBLE);
            itemAddress.setContent(peisongAddr);
        }
        if (TextUtils.isEmpty(applyNo)) {
            itemApplyNo.setVisibility(View.GONE);
        } else {
            itemApplyNo.setVisibility(View.VISIBLE);
            itemApplyNo.setContent(applyNo);
        }
        if (TextUtils.isEmpty(itemreason)) {
            itemReason.setVisibility(View.GONE);
        } else {
            itemReason.setVisibility(View.VISIBLE);
            itemReason.setContent(itemreason);
        }

        if (TextUtils.isEmpty(weiDescrible)) {
            itemWeiItem.setVisibility(View.GONE);
        } else {
            itemWeiItem.setVisibility(View.VISIBLE);
            itemWeiItem.setContent(weiDescrible);
        }
        if (TextUtils.isEmpty(weiReason)) {
            itemWeiReason.setVisibility(View.GONE);
        } else {
            itemWeiReason.setVisibility(View.VISIBLE);
            itemWeiReason.setContent(weiReason);
        }
        // The travel-info heading is hidden only when all four travel rows (apply number, reason,
        // violated item, violation reason) are empty.
        if (TextUtils.isEmpty(applyNo) && TextUtils.isEmpty(itemreason) && TextUtils.isEmpty(weiDescrible) && TextUtils.isEmpty(weiReason))
            tvChailvDesc.setVisibility(View.GONE);
        else tvChailvDesc.setVisibility(View.VISIBLE);
        // Approval is required only when albs has an entry at approveLevelPosition; with a
        // non-empty albs that is too short, neither branch runs and needApprove keeps its default
        // false.
        if (albs != null && albs.size() > 0) {
            if (albs.size() > approveLevelPosition) {
                needApprove = true;
                llApproveLayout.setVisibility(View.VISIBLE);
                // The approver list gets an adapter only when that level has approvers;
                // expandGroup(0) then opens the first group through the listener set in
                // initListener.
                if (albs.get(approveLevelPosition).getShenpirens() != null && albs.get(approveLevelPosition).getShenpirens().size() > 0) {
                    approveAdapter = new HotelApprovePersionStateAdapterNew2(getContext(), albs.get(approveLevelPosition).getShenpiMap(), albs.get(approveLevelPosition).getName());
                    approveExpandListView.setAdapter(approveAdapter);
                    approveExpandListView.expandGroup(0);
                }
            }
        } else {
            needApprove = false;
            llApproveLayout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(contactName)) {
            itemContact.setVisibility(View.GONE);
        } else {
            itemContact.setVisibility(View.VISIBLE);
            itemContact.setContent(contactName);
        }
        if (TextUtils.isEmpty(contactPhone)) {
            itemPhone.setVisibility(View.GONE);
        } else {
            itemPhone.setVisibility(View.VISIBLE);
            itemPhone.setContent(contactPhone);
        }
        if (TextUtils.isEmpty(contactEmail)) {
            itemEmail.setVisibility(View.GONE);
        } else {
            itemEmail.setContent(contactEmail);
            itemEmail.setVisibility(View.VISIBLE);
        }

        // Maps the two send choices to the row text: both, only SMS, only email, or a hidden empty
        // row when neither is chosen.
        if (isSendPhoneMsg && isSendEmailMsg) {
            itemSend.setVisibility(View.VISIBLE);
            itemSend.setContent("短信和邮箱");
        } else if (isSendPhoneMsg && !isSendEmailMsg) {
            itemSend.setVisibility(View.VISIBLE);
            itemSend.setContent("短信");
        } else if (!isSendPhoneMsg && isSendEmailMsg) {
            itemSend.setVisibility(View.VISIBLE);
            itemSend.setContent("邮箱");
        } else {
            itemSend.setVisibility(View.GONE);
            itemSend.setContent("");
        }
        // Registers the submit binder, whose button calls submit, and the detail binder for
        // PlaneBottomBarData, then adds the single data item.
        bottomBar.ready(new PlaneBottomBarFilterBarViewBinder(service -> submit(service)), service -> {

        }, service -> Utils.sonBeSuper(service, service.getClass()));
        bottomBar.register(PlaneBottomBarData.class, new PlaneBottomShowFilterBarViewBinder());
        bottomBar.addData(bottomBarData);
        // The name is set after addData; the notifyDataSetChanged at the end of caculatePrice
        // refreshes the bar with both the name and the price.
        bottomBarData.setName("提交订单");
        caculatePrice();
    }

    /**
     * One-element array so the fee-visibility callback in caculatePrice can write it;
     * caculatePrice uses it to decide whether service fees enter the total, and create sends it as
     * showServiceCharge.
     */
    boolean[] isShowFuwufee = new boolean[]{false};

    /**
     * Recomputes totalPrice and shows it in the bottom bar and the price text. A pending
     * owPriceChange or rtPriceChange replaces that leg's fare and is also written into its cabin
     * bean, so later getRoute and getCangWei calls see the new fare. Example with no service fee:
     * outbound fare 500, taxes 50, insurance 30, return fare 400 with taxes 50, two passengers:
     * piaojia 900, pianjiji 100, baoxianJi 60, total 2 × 1060 = 2120.00.
     */
    public void caculatePrice() {
        PlaneListBean bean = firstRoute2.getBean();
        if (owPriceChange != null) {
            piaojia = Double.parseDouble(owPriceChange);
            firstRoute2.getCangweiBean().setPrice(piaojia);
        } else {
            piaojia = firstRoute2.getCangweiBean().getPrice();
        }
        // Outbound taxes only; the return taxes are added to pianjiji below, not to jijianfei.
        jijianfei = bean.getAirporttax() + bean.getFueltax();
        double baoxian = 0;
        double reBaoxian = 0;
        if (insuranceRoot != null) {
            for (InsuranceBean insuranceBean : insuranceRoot.getBasics()) {
                if (insuranceBean.isChecked()) {
                    baoxian += insuranceBean.getSalePrice();
                }
            }
            for (InsuranceBean insuranceBean : insuranceRoot.getRecommend()) {
                if (insuranceBean.isChecked()) {
                    reBaoxian += insuranceBean.getSalePrice();
                }
            }
        }
        // Insurance for one passenger on one leg; the return branch doubles it.
        baoxianfei = baoxian + reBaoxian;
        // pianjiji and baoxianJi start as the outbound values and grow by the return leg; the
        // outbound service fee is computed from the outbound fare, taxes and insurance, and its
        // callback also decides whether fees are shown at all.
        double pianjiji = jijianfei;
        double baoxianJi = baoxianfei;
        //计算服务费
        double wagnFuwufei = AdminViewRuleUtil.INS.getFuwufei(AdminViewRuleUtil.INS.getPlaneFuWuFei(), piaojia + jijianfei + baoxianfei, 0, 0, value -> isShowFuwufee[0] = value);
        // Passenger count that multiplies the per-person sum; with no passengers the total is 0.
        int psgsize = psgLists.size();   //乘机人数

        if (secondRoute2 != null) {  //有返程
            PlaneListBean wangfanbean = secondRoute2.getBean();
            if (rtPriceChange != null) {
                piaojia += Double.parseDouble(rtPriceChange);
                secondRoute2.getCangweiBean().setPrice(Double.parseDouble(rtPriceChange));
            } else {
                piaojia += secondRoute2.getCangweiBean().getPrice();
            }
            // The return fee uses the return fare with the outbound taxes and insurance, so it has
            // to stay before baoxianJi and pianjiji are increased; it is added only when fees are
            // shown.
            if (isShowFuwufee[0]) wagnFuwufei += PlaneBook2Activity.getFuwufeiPrice(secondRoute2.getCangweiBean().getPrice(), pianjiji, baoxianJi);
            baoxianJi += baoxianJi;
            pianjiji += wangfanbean.getAirporttax() + wangfanbean.getFueltax();
        }
        // Service fees enter the per-person sum only when the callback chose to show them.
        if (isShowFuwufee[0]) {
            totalPrice = psgsize * (piaojia + wagnFuwufei + pianjiji + baoxianJi);
        } else {
            totalPrice = psgsize * (piaojia + pianjiji + baoxianJi);
        }
        bottomBarData.setPrice(String.valueOf(new DecimalFormat("0.00").format(totalPrice + 0.000001)));//增加0.000001,使0.005变为0.01
        bottomBar.notifyDataSetChanged();
        tvTotalPrices.setText(String.valueOf(new DecimalFormat("0.00").format(totalPrice + 0.000001)));//增加0.000001,使0.005变为0.01
    }

    /**
     * Fare overrides as strings, set after the user accepts a changed fare in reRequestData or
     * reRequestData2; null means the cabin bean's own price is used. Once set they are applied
     * again on every caculatePrice call.
     */
    String owPriceChange, rtPriceChange;

    /**
     * Parses the travel policy and then starts the violation check with checkWeiMFlag(true), which
     * can end in create. The data strings "null", "201" and "202" all mean no policy, and a policy
     * whose chailvcontent is null or "null" is dropped too. Any code other than 200 clears the
     * policy and stops here, so that path creates no order.
     */
    @Override
    public void planePolicySuccess(ResponseOuterBean bean, int code, String msg) {
        if (code == 200) {
            if (!bean.getData().equals("null")) {
                if (bean.getData().equals("201")) {
                    newPolicyBean = null;
                } else if (bean.getData().equals("202")) {
                    newPolicyBean = null;
                } else {
                    Gson gson = new Gson();
                    newPolicyBean = gson.fromJson(bean.getData(), PlaneNewPolicyBean.class);
                    if (newPolicyBean.getChailvcontent() != null && !newPolicyBean.getChailvcontent().equals("null")) {
                        // chailvcontent is itself a JSON array string, parsed a second time into
                        // the policy content list.
                        List<PlaneNewPolicyBean.PolicyContent> policycontent = gson.fromJson(newPolicyBean.getChailvcontent(), new TypeToken<List<PlaneNewPolicyBean.PolicyContent>>() {
                        }.getType());
                        newPolicyBean.setPolicycontent(policycontent);
                    } else {
                        newPolicyBean = null;
                    }
                }
            } else {
                newPolicyBean = null;
            }
            checkWeiMFlag(true);
        } else {
            newPolicyBean = null;
        }
    }

    /**
     * 绕开白名单 去预订
     */
    @Override
    public void planeCheckPriceBaiMingDan(ResponseOuterBean data, int code, String msg) {
        // Also reached from planeCheckPriceFailed with code 500. The data carries new outbound
        // (ow) and return (rt) fares; which are present picks case 1 (both), 2 (return only) or 3
        // (outbound only) for reRequestData2, and when neither is present, or the data is the
        // string "null", no dialog appears.
        if (!data.getData().equals("null")) {
            PlaneCheckPriceDataBean checkPriceBean = new Gson().fromJson(data.getData(), PlaneCheckPriceDataBean.class);
            if (checkPriceBean.getRt() != null) {//有返程实时
                if (checkPriceBean.getOw() != null) {  //有去程实时  1全部   2仅返程   3仅去程
                    reRequestData2(checkPriceBean.getOw() + "\n" + checkPriceBean.getRt(), checkPriceBean, 1);
                } else { //只有返程实时
                    reRequestData2(checkPriceBean.getRt(), checkPriceBean, 2);
                }
            } else if (checkPriceBean.getOw() != null) {   //去程实时
                reRequestData2(checkPriceBean.getOw(), checkPriceBean, 3);
            }
        }
    }


    @Override
    public void planeCheckPriceFailed(ResponseOuterBean bean, int code, String msg) {
        // Handles unsuccessful price checks by code: 400 real-time fare changes, 500 the whitelist
        // limit, 501 lower cabins, 600 a rebook prompt; any other code only shows the server
        // message.
        if (code == 400) {
            if (!bean.getData().equals("null")) {
                // owm and rtm carry the messages shown to the user, while ow and rt carry the
                // fares used if the user continues; the case number is chosen as in
                // planeCheckPriceBaiMingDan.
                PlaneCheckPriceDataBean checkPriceBean = new Gson().fromJson(bean.getData(), PlaneCheckPriceDataBean.class);
                if (checkPriceBean.getRtm() != null) {//有返程实时
                    if (checkPriceBean.getOwm() != null) {  //有去程实时  1全部   2仅返程   3仅去程
                        reRequestData(checkPriceBean.getOwm() + "\n" + checkPriceBean.getRtm(), checkPriceBean, 1);
                    } else { //只有返程实时
                        reRequestData(checkPriceBean.getRtm(), checkPriceBean, 2);
                    }
                } else if (checkPriceBean.getOwm() != null) {   //去程实时
                    reRequestData(checkPriceBean.getOwm(), checkPriceBean, 3);
                }
            }
        } else if (code == 600) {
            // Only the right button acts: it posts both events, returns to the trip detail or to a
            // cleared flight-query task, then opens the flight list for the saved search and
            // finishes. reRequestData and reRequestData2 use the same navigation.
            DialogUtil.showDialogWithPicture(context, bean.getMsg(), "", "重新预订", new CustomPlaneDialog.Builder.OnBottomClickListener() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    EventBus.getDefault().post(new MyFirstEvent("2"));
                    EventBus.getDefault().post(new MySecondEvent("2"));
                    if (fromTripApply) {
                        MUtils.jumpToPageIfFromTrip(PlaneInfoConfirmActivity.this, ApplyNoDetailActivity.class, tripApproveNo);
                    } else MUtils.jumpToPage(PlaneInfoConfirmActivity.this, PlaneQueryActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    Intent intent = new Intent(PlaneInfoConfirmActivity.this, PlaneListActivity.class);
                    intent.putExtra("fromCode", (String) SPUtils.get(context, "fromcitycode", ""));
                    intent.putExtra("toCode", (String) SPUtils.get(context, "ptocitycode", ""));
                    intent.putExtra("fromName", (String) SPUtils.get(context, "fromcityname", ""));
                    intent.putExtra("toName", (String) SPUtils.get(context, "ptocityname", ""));
                    // For a round trip the list starts from the saved outbound date and no trip
                    // extras are added; for one-way it uses planesingdate and, when from a trip
                    // application, passes the trip beans on.
                    boolean iswf = (boolean) SPUtils.get(context, "isWF", false);
                    if (iswf) {
                        intent.putExtra("startDate", (String) SPUtils.get(context, "gotodate", ""));
                    } else {
                        intent.putExtra("startDate", (String) SPUtils.get(context, "planesingdate", ""));
                        if (fromTripApply) {
                            intent.putExtra("fromTripApply", true);
                            intent.putExtra("crmTripRouteBean", routeBean);
                            intent.putExtra("crmTripBean", tripApproveBean);
                            intent.putExtra("tripPsgs", (Serializable) tripPsgs);
                        }
                    }
                    startActivity(intent);
                    finish();
                }
            });
        } else if (code == 500) {
            planeCheckPriceBaiMingDan(bean, code, msg);
        } else if (code == 501) {
            // The 501 data is a JSON list of lower-fare cabins, the first entry for the outbound
            // leg and the second, if any, for the return leg.
            ArrayList<MustLowCangWei> cangweis = Utils.gson.fromJson(bean.getData(), new TypeToken<ArrayList<MustLowCangWei>>() {
            }.getType());
            // The dialog content comes from getCangWei, which adds leg and price data to the
            // entries; the image is hidden only for a round trip with two entries.
            new DialogTaxiFragment.Builder().setContentSpanCallBack(() -> {
                return getCangWei(cangweis);
            }).setIsShowImage(!(isWF && cangweis.size() == 2)).setDialogTitle("温馨提示").setDialogConfirmText("选择更低价格").setDialogQita("预订当前价格").setDialogAnimationType(1).setDialogGravity(0).build()
                    .setQitaListener(() -> {
                        // Keeping the current fare skips the lower one and requests the travel
                        // policy again with the current passengers.
                        getPresenter().getPlanePolicy(context, psgLists, true);
                    }).setViewsClickListener(() -> {
                // On a round trip the return leg is updated only when a second entry came
                // back.
                if (isWF) {
                    // Choosing the lower fare takes the first price of each entry as both current
                    // and initial price and recalculates; nothing is submitted, so the user has to
                    // submit again.
                    firstRoute2.getCangweiBean().setPrice(cangweis.get(0).getPrices().get(0).getFarePirce());
                    firstRoute2.getCangweiBean().setInitPrice(cangweis.get(0).getPrices().get(0).getFarePirce());
                    if (cangweis.size() > 1) {
                        secondRoute2.getCangweiBean().setPrice(cangweis.get(1).getPrices().get(0).getFarePirce());
                        secondRoute2.getCangweiBean().setInitPrice(cangweis.get(1).getPrices().get(0).getFarePirce());
                    }
                } else {
                    firstRoute2.getCangweiBean().setPrice(cangweis.get(0).getPrices().get(0).getFarePirce());
                    firstRoute2.getCangweiBean().setInitPrice(cangweis.get(0).getPrices().get(0).getFarePirce());
                }
                caculatePrice();
            }).show(getSupportFragmentManager(), "policyDialog");
        } else DialogUtil.showDialog(context, "温馨提示", "知道了", "", bean.getMsg(), null);
    }

    /**
     * Fills the low-fare entries in place for the dialog: each gets isWF and the outbound taxes
     * jijianfei, and yPrice gets the current fare of the matching leg, index 0 outbound and index
     * 1 return. It expects at least one entry, since entry 0 is read directly.
     */
    private ArrayList<MustLowCangWei> getCangWei(ArrayList<MustLowCangWei> cangweis) {
        for (int i = 0; i < cangweis.size(); i++) {
            cangweis.get(i).setWF(isWF);
            cangweis.get(i).setJijianfei(jijianfei);
        }
        cangweis.get(0).setyPrice(firstRoute2.getCangweiBean().getPrice());
        if (cangweis.size() > 1) cangweis.get(1).setyPrice(secondRoute2.getCangweiBean().getPrice());
        return cangweis;
    }

    /**
     * Handles the order-create result. On 200 the data is a JSON list of order numbers; null or an
     * empty list does nothing. With auto-ticketing "1" and no approval, one order opens the order
     * list and that order's detail with againRequest, while several orders show a dialog that only
     * its confirm button can close, which opens the order list. Otherwise
     * PlaneCreateStatusActivity receives the legs, the approval need and totalPrice, plus payType
     * and orderNo only when there is exactly one order.
     */
    @Override
    public void planeCreateOrderSuccess(ResponseOuterBean bean, int code, String msg) {
        if (code == 200) {
            List<String> orders = new Gson().fromJson(bean.getData(), new TypeToken<List<String>>() {
            }.getType());
            if (orders != null && orders.size() > 0) {
                MobclickAgent.onEvent(context, "air_success_order");
                if ("1".equals(autoTicket) && !needApprove) {//自动出票且无需审批时到订单列表去
                    // jumpToOrderList runs before the detail page is started, so the detail opens
                    // on top of the order list.
                    if (orders.size() == 1) {
                        ((PlaneInfoConfirmActivity) context).jumpToOrderList("air");
                        Intent intent = new Intent();
                        intent.putExtra("orderNo", orders.get(0));
                        intent.putExtra("againRequest", true);
                        intent.setClass(this, PlaneOrderDetailActivity.class);
                        startActivity(intent);
                    } else {
                        Dialog dialog = DialogUtil.showDialog(context, Utils.getString(R.string.base_dialog_title), Utils.getString(R.string.base_dialog_confirm), "", Utils.getString(R.string.place_book_your_order_is_split_into_two_orders), new MyDialog.OnButtonClickListener() {
                            @Override
                            public void onLeftClick() {
                                ((PlaneInfoConfirmActivity) context).jumpToOrderList("air");
                            }

                            @Override
                            public void onRightClick() {
                            }
                        });
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                    }
                } else {
                    Intent intent = new Intent(this, PlaneCreateStatusActivity.class);
                    intent.putExtra("firstRoute", firstRoute2);
                    intent.putExtra("secondRoute", secondRoute2);
                    intent.putExtra("needApprove", needApprove);
                    intent.putExtra("totalPrices", totalPrice);
                    if (orders.size() == 1) {
                        intent.putExtra("payType", payType);
                        intent.putExtra("orderNo", orders.get(0));
                    }
                    // Trip-application data travels on so the status page can return to the same
                    // trip.
                    if (fromTripApply) {
                        intent.putExtra("fromTripApply", true);
                        intent.putExtra("tripApproveNo", tripApproveNo);
                        intent.putExtra("crmTripRouteBean", routeBean);
                        intent.putExtra("crmTripBean", tripApproveBean);
                        intent.putExtra("tripPsgs", (Serializable) tripPsgs);
                    }
                    startActivity(intent);
                }
            }
        } else if (code == 202) {
            // 202 and any other code only show the message; they differ in the button text.
            DialogUtil.showNoticeDialog(context, "温馨提示", "知道了", "", msg);
        } else
            DialogUtil.showNoticeDialog(context, "温馨提示", "确定", "", msg);
    }

    //对机票数据进行初始化
    private void setPlaneCardInfo() {
        // isWF comes from preferences, not from secondRoute2; the return card is filled only when
        // both indicate a round trip.
        isWF = (boolean) SPUtils.get(context, "isWF", false);
        PlaneRouteBeanWF firstRoute = firstRoute2; //去程
        PlaneListBean bean = firstRoute.getBean();
        PlaneRouteBeanWF secondRoute = secondRoute2;   //返程
        // Shows the down row that reveals the return card; cardView2 itself is toggled in onClick.
        if (isWF && secondRoute != null) {
            llCardDown.setVisibility(View.VISIBLE);
            //往返拼接情况
            cardView1.setRouteTypeTv("去程");
            cardView2.setRouteTypeTv("返程");
            PlaneListBean wfbeans = secondRoute.getBean();
            cardView2.setFlightName(wfbeans.getCarriername() + wfbeans.getAirline());
            cardView2.setDate0(TimeUtils.getMMdd(wfbeans.getDeptdate()));
            cardView2.setDate1(TimeUtils.getMMdd(wfbeans.getArridate()));
            cardView2.setTime0(wfbeans.getDepttime());
            cardView2.setTime1(wfbeans.getArritime());
            cardView2.setPort0(wfbeans.getSimpleQrgname() + wfbeans.getDeptterm());
            cardView2.setPort1(wfbeans.getSimpleArriname() + wfbeans.getArriterm());
            cardView2.setFood(wfbeans.getMealcode());
            cardView2.setShowJt(!wfbeans.getStopnumber().equals("0"));//经停数不为0时显示经停
            cardView2.setJtCity(jtWFcityname);
            cardView2.setCheapStatu(wfbeans.getIscheap());
            cardView2.setTuigaiqian(this, wfbeans, secondRoute.getCangweiBean());
            cardView2.setLuggage(secondRoute.getCangweiBean().getIsluggage());
            cardView2.setShareFlightNameTure(wfbeans.getSharecarriername() + wfbeans.getSharecarrier());
            // Cabin label: without codeDes only disdes is shown; otherwise code, a slash and
            // codeDes with "全价" removed, then a space and disdes. Example: code "Y", codeDes
            // "A全价", disdes "D" gives "Y/A D".
            String cangweiCodeDes = secondRoute.getCangweiBean().getCodeDes();
            if (cangweiCodeDes == null) {
                cardView2.setShareFlightName(secondRoute.getCangweiBean().getDisdes());
            } else {
                cardView2.setShareFlightName(String.format("%s%s%s", secondRoute.getCangweiBean().getCode(), "/", cangweiCodeDes.replace("全价", "")) + ' ' + secondRoute.getCangweiBean().getDisdes());
            }
        }
        // The route header shows the saved search cities, not the flight's airports.
        tvFromCityname.setText((String) SPUtils.get(context, "fromcityname", ""));
        tvToCityname.setText((String) SPUtils.get(context, "ptocityname", ""));
        cardView1.setFlightName(bean.getCarriername() + bean.getAirline());
        cardView1.setDate0(TimeUtils.getMMdd(bean.getDeptdate()));
        cardView1.setDate1(TimeUtils.getMMdd(bean.getArridate()));
        cardView1.setTime0(bean.getDepttime());
        cardView1.setTime1(bean.getArritime());
        cardView1.setPort0(bean.getSimpleQrgname() + bean.getDeptterm());
        cardView1.setPort1(bean.getSimpleArriname() + bean.getArriterm());
        cardView1.setFood(bean.getMealcode());
        // The stop row shows whenever the stop count is not "0", with the stop city passed in from
        // the Intent.
        cardView1.setShowJt(!bean.getStopnumber().equals("0"));
        cardView1.setJtCity(jtSinglecityname);
        cardView1.setShareFlightNameTure(bean.getSharecarriername() + bean.getSharecarrier());//实际承运航班
        cardView1.setTvDistance(bean.getFlydistance() + "KM");//飞的距离
        cardView1.setCheapStatu(bean.getIscheap());
        PlaneListBean.CangweisBean cangweisBean = firstRoute.getCangweiBean();
        String cangweiCodeDes = cangweisBean.getCodeDes();
        if (cangweiCodeDes == null) {
            cardView1.setShareFlightName(cangweisBean.getDisdes());
        } else {
            // Same label format as the return card; the slash is passed as a char but formats the
            // same.
            cardView1.setShareFlightName(String.format("%s%s%s", cangweisBean.getCode(), '/', cangweiCodeDes.replace("全价", "")) + ' ' + cangweisBean.getDisdes());
        }
        cardView1.setLuggage(cangweisBean.getIsluggage());
        cardView1.setTuigaiqian(this, bean, cangweisBean);
    }

    /**
     * Builds one order passenger per entry of psgLists, in the same order. Every passenger gets
     * the same service fee, from PlaneBook2Activity.getFuwufeiPrice on piaojia, jijianfei and
     * baoxianfei as last set by caculatePrice, so caculatePrice has to run first (setViews does
     * this). Passenger type is fixed to "AD" and the delivery fee to 0.
     */
    private List<RequestCreatePlaneOrder.PsgBean> getUsers() {
        List<RequestCreatePlaneOrder.PsgBean> psgBeans = new ArrayList<>();
        for (int i = 0; i < psgLists.size(); i++) {
            double fuwufei = PlaneBook2Activity.getFuwufeiPrice(piaojia, jijianfei, baoxianfei);
            UserBean psgsBean = psgLists.get(i);
            RequestCreatePlaneOrder.PsgBean psgBean = new RequestCreatePlaneOrder.PsgBean();
            psgBean.setCertno(psgsBean.getCertno());
            psgBean.setCerttype(psgsBean.getCerttype());
            psgBean.setDepname(psgsBean.getDeptname());
            psgBean.setDeptid(String.valueOf(psgsBean.getDeptid()));
            psgBean.setEmployeeid(psgsBean.getId());
            psgBean.setFuwufee(fuwufei);
            psgBean.setMobile(psgsBean.getMobile());
            psgBean.setName(psgsBean.getCertName());
            psgBean.setPasstype("AD");
            psgBean.setPeisongfee(0.0);
            psgBean.setZhiwei(psgsBean.getZhiwei());
            // costId is fixed to "0" while the passenger's own cost id goes into costCode.
            psgBean.setCostId("0");
            psgBean.setCostCode(psgsBean.getCostId());
            psgBean.setCostName(psgsBean.getCostName());
            psgBean.setItemNumberId(psgsBean.getItemNumberId());
            psgBean.setItemNumber(psgsBean.getItemNumber());
            psgBean.setItemNumberCode(psgsBean.getItemNumberCode());
            psgBean.setItemCode(psgsBean.getItemCode());
            psgBean.setSend(psgsBean.isSend());
            psgBean.setSendEmail(psgsBean.isSendEmail());
            psgBean.setShowCode(psgsBean.getShowCode());
            psgBean.setEmail(psgsBean.getEmail());
            psgBeans.add(psgBean);
        }
        return psgBeans;
    }

    /**
     * Route list cached by reRequestData2 after the user accepts a whitelist fare; getRoute
     * returns it once isFrist is false.
     */
    ArrayList<RequestCreatePlaneOrder.Route> routes;

    /**
     * Builds the order routes: index 0 is the outbound leg (xuhao "0") and index 1, when
     * secondRoute2 exists, the return leg (xuhao "1"). City codes and names come from preferences,
     * with origin and destination swapped for the return leg. After a whitelist fare was accepted
     * it returns the cached list unchanged, so values read here later, such as the violation
     * flags, are not rebuilt into it.
     */
    private List<RequestCreatePlaneOrder.Route> getRoute() {
        // The local list below shadows the field; only reRequestData2 stores a list in the field.
        if (!isFrist) return routes;
        List<RequestCreatePlaneOrder.Route> routes = new ArrayList<>();
        // The booking user stored in preferences supplies the company id for every route.
        UserBean userBean = SpUtil.getObject(context, UserBean.class);
        PlaneListBean wfbeans = null;
        PlaneListBean singleBean = firstRoute2.getBean();
        //有时 去程没有舱位集合
        PlaneListBean.CangweisBean singleCangwei = null;
        if (singleBean.getCangweis() != null) {
            singleCangwei = firstRoute2.getCangweiBean();
        }
        RequestCreatePlaneOrder.Route singleRoute = new RequestCreatePlaneOrder.Route();
        singleRoute.setOrgcitycode((String) SPUtils.get(context, "fromcitycode", ""));//出发城市
        singleRoute.setOrgcityname((String) SPUtils.get(context, "fromcityname", ""));//出发城市
        singleRoute.setDstcitycode((String) SPUtils.get(context, "ptocitycode", ""));//到达城市
        singleRoute.setDstcityname((String) SPUtils.get(context, "ptocityname", ""));//到达城市
        singleRoute.setAirline(singleBean.getAirline());
        // A null initPrice becomes 0; reRequestData2 applies a whitelist fare only to legs whose
        // initPrice is not 0.
        singleRoute.setInitPrice(singleCangwei.getInitPrice() == null ? 0 : singleCangwei.getInitPrice());
        singleRoute.setCode(singleCangwei.getCode());
        singleRoute.setProSource(singleCangwei.getProSource());
        singleRoute.setIbeProSource(singleCangwei.getIbeProSource());
        singleRoute.setCodeDes(singleCangwei.getCodeDes());
        singleRoute.setWorktime(singleCangwei.getWorktime());
        singleRoute.setTpafterfee(singleCangwei.getTpafterfee());
        singleRoute.setTpbeforefee(singleCangwei.getTpbeforefee());
        singleRoute.setGqbeforefee(singleCangwei.getGqbeforefee());
        singleRoute.setGqafterfee(singleCangwei.getGqafterfee());
        singleRoute.setIncludeflage(singleCangwei.getIncludeflage());
        singleRoute.setCabinSign(singleCangwei.getCabinSign());
        singleRoute.setDstcode(singleBean.getArricode());
        singleRoute.setOrgcode(singleBean.getOrgcode());
        singleRoute.setOrgname(singleBean.getOrgname());
        // Multiplying by 1D widens the cabin price to double.
        singleRoute.setPrice(singleCangwei.getPrice() * 1D);
        singleRoute.setXuhao("0");
        singleRoute.setCarriecode(singleBean.getCarriecode());
        singleRoute.setCarriername(singleBean.getCarriername());
        singleRoute.setPlanestyle(singleBean.getPlanestyle());
        singleRoute.setArriname(singleBean.getArriname());
        singleRoute.setArricode(singleBean.getArricode());
        singleRoute.setArriterm(singleBean.getArriterm());
        singleRoute.setDeptterm(singleBean.getDeptterm());
        singleRoute.setDepttime(singleBean.getDepttime());
        singleRoute.setDeptdate(singleBean.getDeptdate());
        singleRoute.setArridate(singleBean.getArridate());
        singleRoute.setArritime(singleBean.getArritime());
        // Uses singleWei as it stands at call time; create calls getRoute after fiestRoute has
        // updated it.
        singleRoute.setWeibeiflag(singleWei ? 1 : 0);           //违背原因flag
        StringBuilder weibasisSb = new StringBuilder();
        singleRoute.setPricefrom(singleCangwei.getPfrom());// 价格来源
        singleRoute.setMealcode(singleBean.getMealcode());
        singleRoute.setCangwei(singleCangwei.getCode());
        singleRoute.setStopnumber(singleBean.getStopnumber());
        singleRoute.setDiscount(singleCangwei.getDiscount());
        singleRoute.setDisdes(singleCangwei.getDisdes());
        singleRoute.setFlytime(singleBean.getFlytime());
        singleRoute.setYprice(singleBean.getYprice());
        singleRoute.setRewardprice(singleCangwei.getRewardprice());
        singleRoute.setRefundrule(singleCangwei.getRefundrule());
        singleRoute.setChangerule(singleCangwei.getChangerule());
        singleRoute.setSignrule(singleCangwei.getSignrule());
        singleRoute.setFueltax(singleBean.getFueltax());
        singleRoute.setAirporttax(singleBean.getAirporttax());
        // The dkh code is sent only when the dkhstatus preference is "1", otherwise an empty
        // string.
        String dkhstatus = (String) SPUtils.get(context, "dkhstatus", "");
        singleRoute.setDkhCode(dkhstatus.equals("1") ? singleCangwei.getDkhCode() : "");
        singleRoute.setDistance(singleBean.getFlydistance());
        singleRoute.setCodeShare(singleBean.isCodeShare() ? 1 : 0);
        singleRoute.setSharecarrier(singleBean.getSharecarrier());
        // The day's lowest fare comes from the PlaneLowPriceBean in preferences and is sent for
        // both legs; the flight's own lowest fare comes from getLow.
        PlaneLowPriceBean minPriceBean = SpUtil.getObject(context, PlaneLowPriceBean.class);
        singleRoute.setDayprice(minPriceBean.getLowestPrice());
        singleRoute.setLowprice(singleBean.getLow().getPrice());
        String stopCity;
        // Stop city and times come from the outbound stop bean, as empty strings when there is
        // none.
        stopCity = jBeans != null ? jBeans.getAirstop() : "";
        singleRoute.setStopCity(stopCity);
        String stopArriveDate;
        stopArriveDate = jBeans != null ? jBeans.getArrivetime() : "";
        singleRoute.setStopArriveDate(stopArriveDate);
        String stopFlightDate;
        stopFlightDate = jBeans != null ? jBeans.getFlighttime() : "";
        singleRoute.setStopFlightDate(stopFlightDate);
        singleRoute.setCompanyid(userBean.getCompanyid());
        singleRoute.setFarebase(singleCangwei.getFarebase());
        singleRoute.setSeatNum(singleCangwei.getSeatNum());
        singleRoute.setTimePrice(nTimePriceS); //去程N小时比价价格
        singleRoute.setIscheap(singleBean.getIscheap());
        singleRoute.setSimpleQrgname(singleBean.getSimpleQrgname());
        singleRoute.setSimpleArriname(singleBean.getSimpleArriname());
        singleRoute.setIsluggage(singleCangwei.getIsluggage());
        singleRoute.setLuggageDetail(singleCangwei.getLuggageDetail());
        singleRoute.setSharecarriername(singleBean.getSharecarriername());
        routes.add(singleRoute);

        if (secondRoute2 != null) {
            wfbeans = secondRoute2.getBean();
            PlaneListBean.CangweisBean wfCangwei = null;
            if (singleBean.getCangweis() != null) {
                wfCangwei = secondRoute2.getCangweiBean();
            }
            RequestCreatePlaneOrder.Route wfRoute = new RequestCreatePlaneOrder.Route();
            // The return leg starts at the search destination and ends at the search origin.
            wfRoute.setOrgcitycode((String) SPUtils.get(context, "ptocitycode", ""));//出发城市
            wfRoute.setOrgcityname((String) SPUtils.get(context, "ptocityname", ""));//出发城市
            wfRoute.setDstcitycode((String) SPUtils.get(context, "fromcitycode", ""));//到达城市
            wfRoute.setDstcityname((String) SPUtils.get(context, "fromcityname", ""));//到达城市
            wfRoute.setAirline(wfbeans.getAirline());
            wfRoute.setCode(wfCangwei.getCode());
            wfRoute.setInitPrice(wfCangwei.getInitPrice() == null ? 0 : wfCangwei.getInitPrice());
            wfRoute.setProSource(wfCangwei.getProSource());//特殊产品标志
            wfRoute.setIbeProSource(wfCangwei.getIbeProSource());
            wfRoute.setDstcode(wfbeans.getArricode());
            wfRoute.setOrgcode(wfbeans.getOrgcode());
            wfRoute.setOrgname(wfbeans.getOrgname());
            // The return price is the cabin price, which caculatePrice has already replaced with
            // any rtPriceChange.
            wfRoute.setPrice(wfCangwei.getPrice() * 1D);
            wfRoute.setXuhao("1");
            wfRoute.setCarriecode(wfbeans.getCarriecode());
            wfRoute.setWeibeiflag(wangfanWei ? 1 : 0);
            StringBuilder wfWeibasisSb = new StringBuilder();
            wfRoute.setPricefrom(wfCangwei.getPfrom());// 价格来源
            wfRoute.setCarriername(wfbeans.getCarriername());
            wfRoute.setPlanestyle(wfbeans.getPlanestyle());
            wfRoute.setArriname(wfbeans.getArriname());
            wfRoute.setArricode(wfbeans.getArricode());
            wfRoute.setCodeDes(wfCangwei.getCodeDes());
            wfRoute.setWorktime(wfCangwei.getWorktime());
            wfRoute.setTpafterfee(wfCangwei.getTpafterfee());
            wfRoute.setTpbeforefee(wfCangwei.getTpbeforefee());
            wfRoute.setGqbeforefee(wfCangwei.getGqbeforefee());
            wfRoute.setGqafterfee(wfCangwei.getGqafterfee());
            wfRoute.setIncludeflage(wfCangwei.getIncludeflage());
            wfRoute.setCabinSign(wfCangwei.getCabinSign());
            wfRoute.setArriterm(wfbeans.getArriterm());
            wfRoute.setDeptterm(wfbeans.getDeptterm());
            wfRoute.setDepttime(wfbeans.getDepttime());
            wfRoute.setDeptdate(wfbeans.getDeptdate());
            wfRoute.setArridate(wfbeans.getArridate());
            wfRoute.setArritime(wfbeans.getArritime());
            wfRoute.setMealcode(wfbeans.getMealcode());
            wfRoute.setCangwei(wfCangwei.getCode());
            wfRoute.setStopnumber(wfbeans.getStopnumber());
            wfRoute.setDiscount(wfCangwei.getDiscount());
            wfRoute.setDisdes(wfCangwei.getDisdes());
            wfRoute.setFlytime(wfbeans.getFlytime());
            wfRoute.setYprice(wfbeans.getYprice());
            wfRoute.setRewardprice(wfCangwei.getRewardprice());
            wfRoute.setRefundrule(wfCangwei.getRefundrule());
            wfRoute.setChangerule(wfCangwei.getChangerule());
            wfRoute.setSignrule(wfCangwei.getSignrule());
            wfRoute.setFueltax(wfbeans.getFueltax());
            wfRoute.setAirporttax(wfbeans.getAirporttax());
            String wfdkhstatus = (String) SPUtils.get(context, "dkhstatus", "");
            wfRoute.setDkhCode(wfdkhstatus.equals("1") ? wfCangwei.getDkhCode() : "");
            wfRoute.setDistance(wfbeans.getFlydistance());
            wfRoute.setCodeShare(wfbeans.isCodeShare() ? 1 : 0);
            wfRoute.setSharecarrier(wfbeans.getSharecarrier());
            wfRoute.setDayprice(minPriceBean.getLowestPrice());
            wfRoute.setLowprice(wfbeans.getLow().getPrice());
            // Return stop data comes from jBeanW, empty when it is null.
            stopCity = (jBeanW != null) ? jBeanW.getAirstop() : "";
            wfRoute.setStopCity(stopCity);
            stopArriveDate = (jBeanW != null) ? jBeanW.getArrivetime() : "";
            wfRoute.setStopArriveDate(stopArriveDate);
            stopFlightDate = (jBeanW != null) ? jBeanW.getFlighttime() : "";
            wfRoute.setStopFlightDate(stopFlightDate);
            wfRoute.setCompanyid(userBean.getCompanyid());
            wfRoute.setFarebase(wfCangwei.getFarebase());
            wfRoute.setSeatNum(wfCangwei.getSeatNum());
            wfRoute.setTimePrice(nTimePriceWF); //返程N小时比价价格
            wfRoute.setIscheap(wfbeans.getIscheap());
            wfRoute.setSimpleQrgname(wfbeans.getSimpleQrgname());
            wfRoute.setSimpleArriname(wfbeans.getSimpleArriname());
            wfRoute.setIsluggage(wfCangwei.getIsluggage());
            wfRoute.setLuggageDetail(wfCangwei.getLuggageDetail());
            wfRoute.setSharecarriername(wfbeans.getSharecarriername());
            routes.add(wfRoute);
        }
        return routes;
    }

    /**
     * Whitelist dialog: the passengers are not on the airline's whitelist, so the non-agreement
     * fare is offered. Each shown total is the new fare, or the current one when the server left
     * it empty, plus the outbound taxes jijianfei for either leg; for example ow "620" with
     * jijianfei 50 shows 670.0.
     */
    private void reRequestData2(String msg, PlaneCheckPriceDataBean checkPriceBean, final int which) {
        int realJijianfei = jijianfei;
        String description = "";
        switch (which) {
            case 1: {//去程返程都变
                double singleYiwu = getNoEmptyPrice(checkPriceBean.getOw(), firstRoute2.getCangweiBean().getPrice());
                double realSinglePrice = singleYiwu + realJijianfei;
                double wangYiwu = getNoEmptyPrice(checkPriceBean.getRt(), secondRoute2.getCangweiBean().getPrice());
                double realWangPrice = wangYiwu + realJijianfei;
                description = "白名单限制：乘机人未加入航司白名单，请联系管理人员。\n您可预订当前航班非协议价格，" + "去程含税总计：￥" + realSinglePrice + "，返程含税总计：￥" + realWangPrice + "。";
                break;
            }
            case 2: {//仅返程
                double wangYiwu = getNoEmptyPrice(checkPriceBean.getRt(), secondRoute2.getCangweiBean().getPrice());
                double realWangPrice = wangYiwu + realJijianfei;
                description = "白名单限制：乘机人未加入航司白名单，请联系管理人员。\n您可预订当前航班非协议价格，" + " 含税总计：￥" + realWangPrice + "。";
                break;
            }
            case 3: {//仅去程
                double singleYiwu = getNoEmptyPrice(checkPriceBean.getOw(), firstRoute2.getCangweiBean().getPrice());
                double realSinglePrice = singleYiwu + realJijianfei;
                description = "白名单限制：乘机人未加入航司白名单，请联系管理人员。\n您可预订当前航班非协议价格，" + " 含税总计：￥" + realSinglePrice + "。";
                break;
            }
        }
        // Left button confirms the booking at the offered fare; right button goes back to choose
        // another flight.
        DialogUtil.showDialogWithPicture(context, description, "确认预订", "重新选择", new CustomPlaneDialog.Builder.OnBottomClickListener() {
            @Override
            public void onLeftClick() {
                // Takes the current route list (fresh on the first call) and rewrites the legs
                // with a non-zero initPrice: new price, price source "C" and no dkh code. Setting
                // isFrist false afterwards makes later submits reuse exactly these edited routes.
                routes = (ArrayList<RequestCreatePlaneOrder.Route>) getRoute();
                switch (which) {
                    case 1://去程返程

                        if (0.0D != routes.get(0).getInitPrice()) {
                            owPriceChange = String.valueOf(getNoEmptyPrice(checkPriceBean.getOw(), firstRoute2.getCangweiBean().getPrice()));
                            routes.get(0).setPrice(Double.parseDouble(owPriceChange));
                            routes.get(0).setPricefrom("C");
                            routes.get(0).setDkhCode("");
                        }
                        if (0.0D != routes.get(1).getInitPrice()) {
                            rtPriceChange = String.valueOf(getNoEmptyPrice(checkPriceBean.getRt(), secondRoute2.getCangweiBean().getPrice()));
                            routes.get(1).setPrice(Double.parseDouble(rtPriceChange));
                            routes.get(1).setPricefrom("C");
                            routes.get(1).setDkhCode("");
                        }
                        // Recalculation also writes the override into the cabin bean; nothing is
                        // submitted here, so the user submits again.
                        caculatePrice();
                        break;
                    case 2://返程实时
                        if (0.0D != routes.get(1).getInitPrice()) {
                            rtPriceChange = checkPriceBean.getRt();
                            routes.get(1).setPrice(Double.parseDouble(rtPriceChange));
                            routes.get(1).setPricefrom("C");
                            routes.get(1).setDkhCode("");
                        }
                        caculatePrice();
                        break;
                    case 3: //去程实时
                        if (0.0D != routes.get(0).getInitPrice()) {
                            owPriceChange = checkPriceBean.getOw();
                            routes.get(0).setPrice(Double.parseDouble(owPriceChange));
                            routes.get(0).setPricefrom("C");
                            routes.get(0).setDkhCode("");
                        }
                        caculatePrice();
                        break;
                }
                isFrist=false;
            }

            @Override
            public void onRightClick() {
                // Choosing again leaves by the same path as the 600 case: events, back to the trip
                // or the query, then the flight list.
                EventBus.getDefault().post(new MyFirstEvent("2"));
                EventBus.getDefault().post(new MySecondEvent("2"));
                if (fromTripApply) {
                    MUtils.jumpToPageIfFromTrip(PlaneInfoConfirmActivity.this, ApplyNoDetailActivity.class, tripApproveNo);
                } else MUtils.jumpToPage(PlaneInfoConfirmActivity.this, PlaneQueryActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Intent intent = new Intent(PlaneInfoConfirmActivity.this, PlaneListActivity.class);
                intent.putExtra("fromCode", (String) SPUtils.get(context, "fromcitycode", ""));
                intent.putExtra("toCode", (String) SPUtils.get(context, "ptocitycode", ""));
                intent.putExtra("fromName", (String) SPUtils.get(context, "fromcityname", ""));
                intent.putExtra("toName", (String) SPUtils.get(context, "ptocityname", ""));
                boolean iswf = (boolean) SPUtils.get(context, "isWF", false);
                if (iswf) {
                    intent.putExtra("startDate", (String) SPUtils.get(context, "gotodate", ""));
                } else {
                    intent.putExtra("startDate", (String) SPUtils.get(context, "planesingdate", ""));
                    if (fromTripApply) {
                        intent.putExtra("fromTripApply", true);
                        intent.putExtra("crmTripRouteBean", routeBean);
                        intent.putExtra("crmTripBean", tripApproveBean);
                        intent.putExtra("tripPsgs", (Serializable) tripPsgs);
                    }
                }
                startActivity(intent);
                finish();
            }
        });
    }


    /**
     * 判空，有空取默认值(老的价格)
     */
    private double getNoEmptyPrice(String price, Double lowPrice) {
        // For example ("", 480.0) returns 480.0 and ("520", 480.0) returns 520.0; a non-numeric
        // string makes Double.valueOf throw NumberFormatException.
        return NiceUtil.isEmpty(price) ? lowPrice : Double.valueOf(price);
    }

    /**
     * Real-time fare change dialog with the server message. Left rebooks by going back to the
     * flight list; right continues by storing the new fares as overrides for the legs that
     * changed, recalculating and requesting the travel policy. Unlike reRequestData2 the route
     * list is not cached, so while isFrist is still true the next getRoute rebuilds it from the
     * cabin beans that caculatePrice just updated.
     */
    private void reRequestData(String msg, PlaneCheckPriceDataBean checkPriceBean, final int which) {
        DialogUtil.showDialogWithPicture(context, msg, "重新预订", "继续提交", new CustomPlaneDialog.Builder.OnBottomClickListener() {
            @Override
            public void onLeftClick() {
                EventBus.getDefault().post(new MyFirstEvent("2"));
                EventBus.getDefault().post(new MySecondEvent("2"));
                if (fromTripApply) {
                    MUtils.jumpToPageIfFromTrip(PlaneInfoConfirmActivity.this, ApplyNoDetailActivity.class, tripApproveNo);
                } else MUtils.jumpToPage(PlaneInfoConfirmActivity.this, PlaneQueryActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                Intent intent = new Intent(PlaneInfoConfirmActivity.this, PlaneListActivity.class);
                intent.putExtra("fromCode", (String) SPUtils.get(context, "fromcitycode", ""));
                intent.putExtra("toCode", (String) SPUtils.get(context, "ptocitycode", ""));
                intent.putExtra("fromName", (String) SPUtils.get(context, "fromcityname", ""));
                intent.putExtra("toName", (String) SPUtils.get(context, "ptocityname", ""));
                boolean iswf = (boolean) SPUtils.get(context, "isWF", false);
                if (iswf) {
                    intent.putExtra("startDate", (String) SPUtils.get(context, "gotodate", ""));
                } else {
                    intent.putExtra("startDate", (String) SPUtils.get(context, "planesingdate", ""));
                    if (fromTripApply) {
                        intent.putExtra("fromTripApply", true);
                        intent.putExtra("crmTripRouteBean", routeBean);
                        intent.putExtra("crmTripBean", tripApproveBean);
                        intent.putExtra("tripPsgs", (Serializable) tripPsgs);
                    }
                }
                startActivity(intent);
                finish();
            }

            @Override
            public void onRightClick() {
                // Only the overrides for the legs reported as changed are replaced; the other leg
                // keeps any earlier override.
                switch (which) {
                    case 1://去程返程实时都变了
                        owPriceChange = checkPriceBean.getOw();
                        rtPriceChange = checkPriceBean.getRt();
                        caculatePrice();
                        break;
                    case 2://仅返程实时变了
                        rtPriceChange = checkPriceBean.getRt();
                        caculatePrice();
                        break;
                    case 3: //仅去程实时变了
                        owPriceChange = checkPriceBean.getOw();
                        caculatePrice();
                        break;
                }
                // The policy request follows the recalculation so the violation check sees the new
                // fares.
                getPresenter().getPlanePolicy(context, psgLists, true);
            }
        });
    }


    /**
     * #1.得到违背规则flag
     * #2.得到违背理由
     * #3.判断是否要弹框提示
     */
    private void checkWeiMFlag(final boolean flag) {
        // Round trip (isWF from preferences) with a return leg: the return leg is checked first,
        // and only from its onNext is the outbound leg checked, which finally calls fiestRoute; a
        // round trip without secondRoute2 runs no check at all. One-way: only the outbound N-hour
        // check runs and fiestRoute receives its result. The flag is passed through to fiestRoute,
        // where it allows dialogs and order creation.
        final String ptocitycode = (String) SPUtils.get(context, "ptocitycode", "");
        boolean iswf = (boolean) SPUtils.get(context, "isWF", false);
        if (iswf) {//有返程
            if (secondRoute2 != null) {
                // The return N-hour check runs from the destination city back to the origin, so
                // the codes are swapped relative to the outbound check.
                MUtils.checkNHour(context, ptocitycode, (String) SPUtils.get(context, "fromcitycode", ""), secondRoute2.getBean(), secondRoute2.getCangweiBean(), newPolicyBean, new PlaneBook2Activity.OnCheckResult() {
                    @Override
                    public void onGotResultWei() {
                        hourWei = true;
                    }

                    @Override
                    public void onGotResultNotWei() {
                        hourWei = false;
                    }

                    @Override
                    public void onNext() {
                        //返程违背检测
                        if (null != secondRoute2) {
                            // The return leg's result uses the fromRecommentPlaneWf preference and
                            // the N-hour result just received.
                            returnFlag = MUtils.checkWeiOfSubmitOrderByNewPolicy(secondRoute2.getBean(),
                                    secondRoute2.getCangweiBean(),
                                    newPolicyBean,
                                    (boolean) SPUtils.get(context, "fromRecommentPlaneWf", false), hourWei);
                            //返程违背信息
                            returnPlaneWeiItemBean = MUtils.showWeiInfoOfSubmitOrder(context,
                                    secondRoute2.getBean(),
                                    secondRoute2.getCangweiBean(),
                                    newPolicyBean,
                                    isNhour,
                                    isNhourWF,
                                    hourWei);
                            if (returnPlaneWeiItemBean != null) {
                                returnSb = returnPlaneWeiItemBean.getWeiContent();
                                // When the policy item spans 0 to 10000 and its text has at least
                                // three colon-separated parts, the shortened text keeps the first
                                // and third parts; for example "A:B:C" becomes "AC". Items with
                                // other ranges keep the full text.
                                if (returnPlaneWeiItemBean.getStartMile() == 0 && returnPlaneWeiItemBean.getEndMile() == 10000) {
                                    if (returnSb.contains(":")) {
                                        String[] returnSbArr = returnSb.split(":");
                                        if (returnSbArr.length > 2) filterReturnSb = returnSbArr[0] + returnSbArr[2];
                                        else filterReturnSb = returnSb;
                                    }
                                } else filterReturnSb = returnSb;
                            } else {
                                returnSb = "";
                                filterReturnSb = "";
                            }

                            // 0 clears wangfanWei, -1 and -2 set it, -5 runs the N-hour check
                            // again and lets its result decide; any other value leaves wangfanWei
                            // as received from the Intent.
                            if (returnFlag == 0) {
                                wangfanWei = false;
                            } else if (returnFlag == -1) {
                                wangfanWei = true;
                            } else if (returnFlag == -2) {
                                wangfanWei = true;
                            } else if (returnFlag == -5) {
                                MUtils.checkNHour(context, ptocitycode, (String) SPUtils.get(context, "fromcitycode", ""), secondRoute2.getBean(), secondRoute2.getCangweiBean(), newPolicyBean, new PlaneBook2Activity.OnCheckResult() {
                                    @Override
                                    public void onGotResultWei() {
                                        wangfanWei = true;
                                    }

                                    @Override
                                    public void onGotResultNotWei() {
                                        wangfanWei = false;
                                    }

                                    @Override
                                    public void onNext() {

                                    }
                                });
                            }
                        }

                        // 去程违背检测
                        MUtils.checkNHour(PlaneInfoConfirmActivity.this.context, (String) SPUtils.get(context, "fromcitycode", ""), ptocitycode, firstRoute2.getBean(), firstRoute2.getCangweiBean(), newPolicyBean, new PlaneBook2Activity.OnCheckResult() {
                            @Override
                            public void onGotResultWei() {
                                hourWeiSingle = true;
                            }

                            @Override
                            public void onGotResultNotWei() {
                                hourWeiSingle = false;
                            }

                            @Override
                            public void onNext() {
                                // The outbound result reaches fiestRoute only after the return
                                // leg's fields were set, since fiestRoute reads wangfanWei,
                                // returnFlag and the return texts.
                                fiestRoute(flag, hourWeiSingle);
                            }
                        });
                    }
                });
            }
        } else {
            MUtils.checkNHour(context, (String) SPUtils.get(context, "fromcitycode", ""), ptocitycode, firstRoute2.getBean(), firstRoute2.getCangweiBean(), newPolicyBean, new PlaneBook2Activity.OnCheckResult() {
                @Override
                public void onGotResultWei() {
                    hourWei = true;
                }

                @Override
                public void onGotResultNotWei() {
                    hourWei = false;
                }

                @Override
                public void onNext() {
                    fiestRoute(flag, hourWei);
                }
            });
        }
    }

    /**
     * Checks the outbound leg and decides what the user sees; with flag false it only updates
     * state. singFlag 0: no outbound violation, so create runs unless the return leg violates,
     * where returnFlag -1 only informs and anything else asks through weiDialog. -1: shows the
     * outbound text in an information dialog and creates nothing. -2: asks through weiDialog with
     * the outbound text, or both texts when the return also violates. -5: runs the N-hour check
     * again and decides from its result the same way. Other values do nothing.
     */
    private void fiestRoute(boolean flag, boolean hourWei) {
        //去程违背检测
        singFlag = MUtils.checkWeiOfSubmitOrderByNewPolicy(firstRoute2.getBean(),
                firstRoute2.getCangweiBean(),
                newPolicyBean,
                (boolean) SPUtils.get(context, "fromRecommentPlane", false), hourWei);
        //去程违背信息
        singPlaneWeiItemBean = MUtils.showWeiInfoOfSubmitOrder(context,
                firstRoute2.getBean(),
                firstRoute2.getCangweiBean(),
                newPolicyBean,
                isNhour,
                isNhourWF,
                hourWei);
        // Same shortening rule as for the return leg, applied to the outbound text.
        if (singPlaneWeiItemBean != null) {
            singleSb = singPlaneWeiItemBean.getWeiContent();
            if (singPlaneWeiItemBean.getStartMile() == 0 && singPlaneWeiItemBean.getEndMile() == 10000) {
                if (singleSb.contains(":")) {
                    String[] singleSbArr = singleSb.split(":");
                    if (singleSbArr.length > 2) filterSingleSb = singleSbArr[0] + singleSbArr[2];
                    else filterSingleSb = singleSb;
                }
            } else filterSingleSb = singleSb;
        } else {
            singleSb = "";
            filterSingleSb = "";
        }
        if (singFlag == 0) {  //去程不违背
            singleWei = false;
            if (flag) {
                if (wangfanWei) {//去程不违背 返程违背
                    if (returnFlag == -1) {
                        DialogUtil.showDialog(this, Utils.getString(R.string.base_dialog_title), Utils.getString(R.string.base_dialog_confirm), "", returnSb, null);
                    } else {
                        weiDialog(Utils.getString(R.string.place_book_back) + returnSb, Utils.getString(R.string.place_book_back) + filterReturnSb);
                    }
                } else create("", "");
            }
        } else if (singFlag == -1) {
            singleWei = true;
            if (flag) {
                DialogUtil.showDialog(this, Utils.getString(R.string.base_dialog_title), Utils.getString(R.string.base_dialog_confirm), "", singleSb, null);
            }
        } else if (singFlag == -2) {
            singleWei = true;
            if (flag) {
                if (wangfanWei) {//去程返程都违背
                    if (returnFlag == -1) {
                        DialogUtil.showDialog(this, Utils.getString(R.string.base_dialog_title), Utils.getString(R.string.base_dialog_confirm), "", returnSb, null);
                    } else {
                        weiDialog(Utils.getString(R.string.place_book_to) + singleSb + "\n" + Utils.getString(R.string.place_book_back) + returnSb, Utils.getString(R.string.place_book_to) + filterSingleSb + "\n" + Utils.getString(R.string.place_book_back) + filterReturnSb);
                    }
                } else weiDialog(singleSb, filterSingleSb);
            }
        } else if (singFlag == -5) {
            // For -5 the outbound N-hour result decides singleWei; the return leg's -1 case gets
            // no separate information dialog on this path.
            final String citycode = (String) SPUtils.get(context, "ptocitycode", "");
            MUtils.checkNHour(context, (String) SPUtils.get(context, "fromcitycode", ""), citycode, firstRoute2.getBean(), firstRoute2.getCangweiBean(), newPolicyBean, new PlaneBook2Activity.OnCheckResult() {
                @Override
                public void onGotResultWei() {
                    singleWei = true;
                }

                @Override
                public void onGotResultNotWei() {
                    singleWei = false;
                }

                @Override
                public void onNext() {
                    if (flag) {
                        if (!singleWei) {     //去程不违背
                            if (wangfanWei) {
                                weiDialog(Utils.getString(R.string.place_book_back) + returnSb, Utils.getString(R.string.place_book_back) + filterReturnSb);
                            } else {
                                create("", "");
                            }
                        } else {
                            if (wangfanWei) {//去程返程都违背
                                weiDialog(Utils.getString(R.string.place_book_to) + singleSb + "\n" + Utils.getString(R.string.place_book_back) + returnSb, Utils.getString(R.string.place_book_to) + filterSingleSb + "\n" + Utils.getString(R.string.place_book_back) + filterReturnSb);
                            } else {
                                weiDialog(singleSb, filterSingleSb);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Asks whether to book despite the violation. An empty answer skips the dialog and creates the
     * order with empty texts. Confirm stores the full text in weiDescrible and creates with the
     * full and the shortened text; cancel does nothing, so no order is made.
     */
    private void weiDialog(String answer, String submitAnswer) {
        if (TextUtils.isEmpty(answer)) create("", "");
        else {
            PlaneMulitColorDialog dialog = new PlaneMulitColorDialog.Builder()
                    .setDialogTitle(Utils.getString(R.string.base_dialog_title))
                    .setNewContents(answer + "，是否继续预订？")
                    .setNewContents(new ArrayList<String>() {{
                        // The highlighted span runs from the opening curly quote up to but not
                        // including the closing one; without quotes it starts at 0 or ends at the
                        // text end. Example: "x“ab”y" highlights "“ab".
                        int startIndex = answer.indexOf("“");
                        int endIndex = answer.indexOf("”");
                        if (startIndex == -1) startIndex = 0;
                        if (endIndex == -1) endIndex = answer.length();
                        add(answer.substring(startIndex, endIndex));
                    }})
                    .setDialogQita("取消预订")
                    .setDialogConfirmText("继续预订")
                    .build()
                    .setQitaListener(() -> {

                    })
                    .setViewsClickListener(() -> {
                        weiDescrible = answer;
                        create(answer, submitAnswer);
                    });
            dialog.show(getSupportFragmentManager(), "共享弹框");
        }
    }

    /**
     * Assembles and sends the order. Contact, phone, apply number, reason and violation reason are
     * read back from the row views, so what setViews put there is sent; the address only when its
     * row is visible. The request is serialized with AppUtils.getJson and passed to
     * getPresenter().getPlaneCreateOrder.
     */
    private void create(String weiDescrible2, String filterWeiDescrible2) {
        RequestCreatePlaneOrder requestBean = new RequestCreatePlaneOrder();
        requestBean.setShowServiceCharge(isShowFuwufee[0]);
        UserBean bookUser = SpUtil.getObject(context, UserBean.class);
        requestBean.setCompanyid(bookUser.getCompanyid());
        requestBean.setChuchaitype(0);
        // "ow" for one leg, "rt" when a return leg exists.
        requestBean.setOrdertype(secondRoute2 == null ? "ow" : "rt");
        requestBean.setOrderFrom(3);
        requestBean.setLinkAddress(itemAddress.getVisibility() == View.VISIBLE ? itemAddress.getContent().trim() : "");
        requestBean.setLinkName(itemContact.getContent().trim());
        requestBean.setLinkEmail(contactEmail);
        requestBean.setLinkPhone(itemPhone.getContent().trim());
        requestBean.setSend(isSendPhoneMsg);
        requestBean.setSendEmail(isSendEmailMsg);
        requestBean.setShenqingno(itemApplyNo.getContent().trim());
        requestBean.setPayType(payType);
        requestBean.setTotalprice(totalPrice);
        requestBean.setBookUserId(bookUser.getId());
        requestBean.setBookUserName(bookUser.getName());

        // The low-fare type comes from the outbound policy content, "0" when there is none.
        if (singPlaneWeiItemBean != null && singPlaneWeiItemBean.getPolicyContent() != null) {
            requestBean.setFlightlowtype(String.valueOf(singPlaneWeiItemBean.getPolicyContent().getFlightlowtype()));
        } else {
            requestBean.setFlightlowtype("0");
        }
        // The order counts as violating when the outbound leg does, or on a round trip when either
        // leg does; bookpolicy then gets the shortened text if it is not empty.
        boolean flag;
        if (secondRoute2 == null) {
            flag = singleWei;
        } else {
            if (singleWei || wangfanWei) {
                flag = true;
            } else {
                flag = false;
            }
        }
        requestBean.setBookpolicy(flag && !TextUtils.isEmpty(filterWeiDescrible2) ? filterWeiDescrible2 : "");
        requestBean.setWeibeiflag(flag ? 1 : 0);
        requestBean.setTickettype(0);
        // getUsers needs caculatePrice to have run; getRoute may return the list cached after a
        // whitelist fare was accepted.
        requestBean.setUsers(getUsers());
        requestBean.setRoutes(getRoute());
        requestBean.setApproveid(albs != null && albs.size() > 0 ? String.valueOf(approveId) : "");
        requestBean.setChailvitem(!TextUtils.isEmpty(itemReason.getContent().trim()) ? itemReason.getContent().trim() : "");
        requestBean.setWbreason(!TextUtils.isEmpty(itemWeiReason.getContent().trim()) ? itemWeiReason.getContent().trim() : "");
        requestBean.setTravelRouteId(tripRouteId);
        // Checked plans are sent with recommended ones first, then basics, which is the reverse of
        // the display order in setViews.
        ArrayList<InsuranceBean> insBeanList = new ArrayList<>();
        for (InsuranceBean bean : insuranceRoot.getRecommend()) {
            if (bean.isChecked())
                insBeanList.add(bean);
        }
        for (InsuranceBean bean : insuranceRoot.getBasics()) {
            if (bean.isChecked())
                insBeanList.add(bean);
        }
        requestBean.setInsurances(insBeanList);
        getPresenter().getPlaneCreateOrder(context, AppUtils.getJson(requestBean));
    }

    /**
     * Binds the ButterKnife fields after super.onCreate; findViews binds them as well.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }
}
