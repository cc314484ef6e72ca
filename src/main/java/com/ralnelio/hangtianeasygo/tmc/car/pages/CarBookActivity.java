/*
 * Runs the order-filling screen for a car booking. It reads the booking request, the price
 * estimate and the chosen platform price from the launching intent, and shows the route, car and
 * time header, the passenger list, the form and cost-centre fields, and the contact. It then
 * fetches the car policy for the current passengers, which decides whether an approver must be
 * chosen and how submit behaves. Submit runs local checks, then a budget check, then a form match.
 * After that it chains a booking-parameter call into order creation and opens the order detail.
 * psgList, wbFlag, needApproveFlag, albs and approveId are shared across these steps and are
 * rewritten whenever the passenger set changes.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.hotel.activity.CommonApplyNoChoseActivity;
import com.blankj.utilcode.util.LogUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.adapter.ChoseApproveLevelAdapter;
import com.ralnelio.hangtianeasygo.tmc.adapter.PsgListAdapter;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.car.CarNeedActivity;
import com.ralnelio.hangtianeasygo.tmc.car.CarOrderDetailActivity;
import com.ralnelio.hangtianeasygo.tmc.car.bean.BookBook;
import com.ralnelio.hangtianeasygo.tmc.car.bean.BookBookRequest;
import com.ralnelio.hangtianeasygo.tmc.car.bean.BookMatchPolicyBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CarBookBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CreateOrderRoot;
import com.ralnelio.hangtianeasygo.tmc.car.bean.EstimatePriceDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.EstimatePriceRequest;
import com.ralnelio.hangtianeasygo.tmc.car.bean.PriceDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.PriceDetailBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.StaticCarGroupDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TaxiBookModel;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.presenter.CarBookPresenter;
import com.ralnelio.hangtianeasygo.tmc.common.AddLsPsdNewActivity;
import com.ralnelio.hangtianeasygo.tmc.common.ApplyNoChoseActivity;
import com.ralnelio.hangtianeasygo.tmc.common.CostCenterActivity;
import com.ralnelio.hangtianeasygo.tmc.common.ProjectAcitivity;
import com.ralnelio.hangtianeasygo.tmc.common.budgetcheck.BudgetCheck;
import com.ralnelio.hangtianeasygo.tmc.constants.Constant;
import com.ralnelio.hangtianeasygo.tmc.net.ApiException;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.followers.FollowerPersonActivity;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ApproveLevelBean;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AdminViewRuleUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DialogUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.FastClickUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.KeyboardChangeListener;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.SpanUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;
import com.ralnelio.hangtianeasygo.tmc.views.ItemView;
import com.ralnelio.hangtianeasygo.tmc.views.MyDialog;
import com.ralnelio.hangtianeasygo.tmc.views.MyListView;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ta.utdid2.android.utils.StringUtils;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.my.lib.UserBean;

/**
 * Acts as its own click and radio-change listener, so one onClick switch and onCheckedChanged
 * serve every view registered in initListener.
 */
public class CarBookActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.activity_plane_book)
    RelativeLayout activityPlaneBook;
    private static final String TAG = "CarBookActivity";
    @BindView(R.id.btm_send)
    LinearLayout btmSend;

    /**
     * Departure and arrival city codes set in initData, passed to validBusinessAppForm in
     * createOrder.
     */
    private String origincode;
    private String arrivecode;
    private LinearLayout flChuChaiNum;
    private LinearLayout llCost;
    private LinearLayout llProject;
    private LinearLayout llWbReason;
    private LinearLayout llApproveLayout;

    private ItemView itemChuChaiNum;
    private ItemView itemCost;
    private ItemView itemProject;
    private ItemView itemReason;
    private ItemView itemLinkman;
    private ItemView itemPhone;
    private ItemView itemWbReason;

    private ImageView ivChuChaiNum, ivCost, ivProject;

    // 乘客列表
    private PsgListAdapter adapter;
    /**
     * The same list instance is handed to PsgListAdapter, so in-place clear/add calls become
     * visible after notifyDataSetChanged; replacing the reference would detach the adapter.
     */
    public List<UserBean> psgList;
    /**
     * Sent as the order's glOrderno, falling back to an empty string when not set.
     */
    private String glOrderno;

    private MyListView psgListView;
    private TextView tvAddLsPsg;
    private TextView tvAddCompanyPsg;

    // 差旅政策入参
    private int wbFlag;
    /**
     * Policy result: 0 hides the approver block; nonzero triggers the approver lookup and makes an
     * empty approver list fatal via setNoApproveDialog.
     */
    private int needApproveFlag;
    private String wbReason;

    // 出差申请单List
    private ArrayList<String> appltUserNos = new ArrayList<>();

    private BookBookRequest bookBookRequest;
    private EstimatePriceRequest request;
    private EstimatePriceDTO estimatePriceDTO;
    private StaticCarGroupDTO staticCarGroupDTO;
    //乘车人最大人数
    private int carPassengerNum;
    private PriceDTO bean;
    private TitleView titleView;
    private String costCenterId;
    /**
     * Built by initRbs only when the pay-type row is visible; onCheckedChanged walks it to map the
     * checked id to a pay type.
     */
    private RadioButton[] rbs;
    private LinearLayout bottomLayout;

    private String startWhere;
    //目的地
    private String endWhere;
    private TextView tvPrices;
    private LinearLayout llPricesDetail;
    /**
     * String form of bean.getPrice; shown in the bottom bar, sent to the budget check and put into
     * the route estimate.
     */
    private String price;
    /**
     * "2" for the first radio button, "1" for any other; stays null when the pay-type row is
     * hidden, and getOrder sends it as is.
     */
    private String payType;
    private RadioGroup radioGroup;
    private TextView tvSubmit;
    private CarBookPresenter carBookPresenter;
    /**
     * Approver list from the lookup; null when no approval is needed or the lookup failed or
     * returned "[]", and getOrder sends an approver id only when it is non-empty.
     */
    private List<ApproveLevelBean> albs;
    private MyListView approveListView;
    private ChoseApproveLevelAdapter approveAdapter;

    private String flt;
    private String shichang;
    private String licheng;
    private String cartype;
    private String serviceId;
    private String departureTime;
    private String flightDate;
    private String flightArriveDate;
    /**
     * Set from the policy result: true when approval is required.
     */
    private boolean isAppointment;
    /**
     * Id of the checked approver row, set by default to the first row and changed by onItemClick.
     */
    private int approveId;
    @BindView(R.id.car_book_title)
    TitleView carBookTitle;
    @BindView(R.id.car_book_click_pricedetail)
    LinearLayout carBookClickPricedetail;
    @BindView(R.id.car_book_paytype)
    LinearLayout carBookPaytype;
    @BindView(R.id.car_book_commit)
    TextView carBookCommit;
    @BindView(R.id.car_book_rg)
    RadioGroup carBookRg;
    @BindView(R.id.approve_chose_lv)
    MyListView approveChoseLv;
    @BindView(R.id.car_book_applyNo)
    com.ralnelio.hangtianeasygo.tmc.views.ItemView carBookApplyNo;
    @BindView(R.id.car_book_applyNo_logo)
    ImageView carBookApplyNoLogo;
    @BindView(R.id.car_book_item_applyNo)
    LinearLayout carBookItemApplyNo;
    @BindView(R.id.car_book_lv)
    MyListView carBookLv;
    @BindView(R.id.car_book_click_addpsg)
    TextView carBookClickAddpsg;
    @BindView(R.id.car_book_click_addLSpsg)
    TextView carBookClickAddLSpsg;
    @BindView(R.id.startWhereTv)
    TextView startWhereTv;
    @BindView(R.id.endWhereTv)
    TextView endWhereTv;
    @BindView(R.id.carTypeNameTv)
    TextView carTypeNameTv;
    @BindView(R.id.arravDateTv)
    TextView arravDateTv;
    @BindView(R.id.layout_approve_chose)
    LinearLayout layoutApproveChose;
    @BindView(R.id.car_send_detail_costcenter)
    com.ralnelio.hangtianeasygo.tmc.views.ItemView carSendDetailCostcenter;
    @BindView(R.id.car_send_detail_item_costcenter)
    LinearLayout carSendDetailItemCostcenter;
    @BindView(R.id.car_send_detail_project)
    com.ralnelio.hangtianeasygo.tmc.views.ItemView carSendDetailProject;
    @BindView(R.id.car_send_detail_item_project)
    LinearLayout carSendDetailItemProject;
    @BindView(R.id.car_send_detail_reason)
    com.ralnelio.hangtianeasygo.tmc.views.ItemView carSendDetailReason;
    @BindView(R.id.car_send_detail_item_weiReason)
    LinearLayout carSendDetailItemWeiReason;
    @BindView(R.id.car_send_detail_weiItem)
    com.ralnelio.hangtianeasygo.tmc.views.ItemView carSendDetailWeiItem;
    @BindView(R.id.car_send_detail_weiReason)
    com.ralnelio.hangtianeasygo.tmc.views.ItemView carSendDetailWeiReason;
    @BindView(R.id.car_book_contact)
    com.ralnelio.hangtianeasygo.tmc.views.ItemView carBookContact;
    @BindView(R.id.car_book_cost_iv)
    ImageView carBookCostIv;
    @BindView(R.id.car_book_project_iv)
    ImageView carBookProjectIv;
    @BindView(R.id.car_order_detail_notice)
    TextView carOrderDetailNotice;
    private LinearLayout llPayType;
    private String cityName;
    private String elng;
    private String elat;
    private String slng;
    private String slat;
    private String mLiCheng;
    private String mShiChang;

    private String projectId;

    private String chuChaiReasonFlag;
    private String projectFlag;
    private String costCenterFlag;
    @BindView(R.id.car_book_tel)
    com.ralnelio.hangtianeasygo.tmc.views.ItemView carBookTel;
    /**
     * Starts as "N"; showDialogForBook sets "N" when the user goes back to change the time and "Y"
     * when they choose to continue.
     */
    private String checkApproveTime = "N";
    private String routeCode;
    private int flightDelayTime;
    /**
     * Epoch value from TimeUtils.getyyMMddhhmmToLong, kept as a string; only filled when
     * departureTime is non-empty.
     */
    private String departurelLongTime;
    /**
     * Copied from the request only for service 3; a value of 1 makes the header read as immediate
     * use instead of after-landing pickup.
     */
    private int isNowCar;
    @BindView(R.id.car_book_allprice)
    TextView carBookAllprice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_book;
    }

    @Override
    protected void initData() {
        // Reads the four serializable extras keyed by their class names; all must be present,
        // because later lines use request, bookBookRequest, estimatePriceDTO and bean without null
        // checks.
        ButterKnife.bind(this);
        Intent i = getIntent();
        bookBookRequest = (BookBookRequest) i.getSerializableExtra(BookBookRequest.class.getName());
        request = (EstimatePriceRequest) i.getSerializableExtra(EstimatePriceRequest.class.getName());
        estimatePriceDTO = (EstimatePriceDTO) i.getSerializableExtra(EstimatePriceDTO.class.getName());
        bean = (PriceDTO) i.getSerializableExtra(PriceDTO.class.getName());
        // Services 1, 2, 3 and 5 take the arrival city from the route's end city; every other
        // service uses the request city as both origin and destination.
        if (request.getServiceId() == 1 || request.getServiceId() == 2 || request.getServiceId() == 3 || request.getServiceId() == 5) {
            origincode = request.getCityCode();
            arrivecode = bookBookRequest.getRoute().getEndCityCode();
        } else {
            origincode = request.getCityCode();
            arrivecode = request.getCityCode();
        }
        // At least one car group must be flagged selected, or staticCarGroupDTO stays null and the
        // car type id below cannot be read; when several are flagged, the last one wins.
        for (StaticCarGroupDTO item : estimatePriceDTO.getCarGroups()) {
            if (item.isSelected()) {
                staticCarGroupDTO = item;
            }
        }
        //拿到行程信息
        serviceId = String.valueOf(request.getServiceId());
        slat = request.getSlat();
        slng = request.getSlng();
        departureTime = request.getDepartureTime();

        if (!TextUtils.isEmpty(departureTime)) {
            departurelLongTime = String.valueOf(TimeUtils.getyyMMddhhmmToLong(departureTime));
        }
        // Flight fields are read only for service 3; flightArriveDate is reformatted from seconds
        // precision to "yyyy-MM-dd HH:mm" so setCardInfo and getRoute can parse it.
        if ("3".equals(serviceId)) {
            flt = request.getFlt();
            flightDate = String.valueOf(bookBookRequest.getRoute().getFlightDate());
            flightDelayTime = bookBookRequest.getRoute().getFlightDelayTime();
            flightArriveDate = TimeUtils.dateToFormat(bookBookRequest.getRoute().getArriveTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
            // getIsNowTaxi can be null; isNowCar then keeps its default 0, which selects the
            // after-landing text.
            if (bookBookRequest.getIsNowTaxi() != null) {
                isNowCar = bookBookRequest.getIsNowTaxi();
            }
        }
        startWhere = bookBookRequest.getRoute().getStartName();
        endWhere = bookBookRequest.getRoute().getEndName();

        shichang = String.valueOf(estimatePriceDTO.getDuration());
        licheng = String.valueOf(estimatePriceDTO.getDistance());

        //车型信息
        cartype = String.valueOf(staticCarGroupDTO.getId());
        routeCode = bookBookRequest.getRoute().getRouteCode();

        // These fields hold fixed literal text; cityName is passed unchanged into both getOrder
        // and getRoute.
        cityName = "cityName";
        price = String.valueOf(bean.getPrice());
        mShiChang = "mShiChang";
        mLiCheng = "mLiCheng";
        carPassengerNum = bean.getMaxCount();


        // The form-number row's title and hint come from application-wide labels, so the wording
        // can differ per company setup.
        carBookApplyNo.setTitle(MobileBussinessApplication.busTripFormNum);
        carBookApplyNo.setHint("请选填" + MobileBussinessApplication.busTripForm);

        LogUtils.d("pppppppppp: "+request.toString());
    }

    @Override
    protected void initView() {
        // These lookups resolve the same ids as several @BindView fields; the rest of the code
        // mostly uses these plain fields.
        titleView = findViewById(R.id.car_book_title);
        //乘车人模块
        //添加常旅
        tvAddLsPsg = findViewById(R.id.car_book_click_addLSpsg);
        //添加同事
        tvAddCompanyPsg = findViewById(R.id.car_book_click_addpsg);


        //申请单模块
        flChuChaiNum = findViewById(R.id.car_book_item_applyNo);
        llCost = findViewById(R.id.car_send_detail_item_costcenter);
        llProject = findViewById(R.id.car_send_detail_item_project);
        itemReason = findViewById(R.id.car_send_detail_reason);
        llWbReason = findViewById(R.id.car_send_detail_item_weiReason);
        itemChuChaiNum = findViewById(R.id.car_book_applyNo);
        ivChuChaiNum = findViewById(R.id.car_book_applyNo_logo);
        itemCost = findViewById(R.id.car_send_detail_costcenter);
        ivCost = findViewById(R.id.car_book_cost_iv);
        itemProject = findViewById(R.id.car_send_detail_project);
        ivProject = findViewById(R.id.car_book_project_iv);
        itemWbReason = findViewById(R.id.car_send_detail_weiReason);

        //联系人模块
        itemLinkman = findViewById(R.id.car_book_contact);
        itemPhone = findViewById(R.id.car_book_tel);

        //名单列表
        psgListView = findViewById(R.id.car_book_lv);


        //审批人模块
        llApproveLayout = findViewById(R.id.layout_approve_chose);
        approveListView = findViewById(R.id.approve_chose_lv);
        //支付方式
        llPayType = findViewById(R.id.car_book_paytype);
        radioGroup = findViewById(R.id.car_book_rg);
        //提交按钮
        tvSubmit = findViewById(R.id.car_book_commit);

        //预估的价格
        tvPrices = findViewById(R.id.car_book_allprice);
        llPricesDetail = findViewById(R.id.car_book_click_pricedetail);

        bottomLayout = findViewById(R.id.btm_send);

        // The form-number field shows no delete control; it is cleared only by code, in
        // onActivityResult, when the passengers no longer match.
        itemChuChaiNum.setShowDelete(false);

    }

    @Override
    protected void initListener() {
        // Hides the bottom submit bar while the soft keyboard is open, so it does not float above
        // the keyboard.
        new KeyboardChangeListener(this)
                .setKeyBoardListener((isShow, keyboardHeight) -> {
                    KeyboardChangeListener.hideWhileKeyboardShows(bottomLayout, isShow);

                });

        tvAddLsPsg.setOnClickListener(this);
        tvAddCompanyPsg.setOnClickListener(this);
        ivChuChaiNum.setOnClickListener(this);
        ivCost.setOnClickListener(this);
        ivProject.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);

        llPricesDetail.setOnClickListener(this);

        // Keeps approver selection single: only the tapped row stays checked, and its id becomes
        // approveId for getOrder.
        approveListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<ApproveLevelBean> newAlbs = approveAdapter.getList();
                for (int i = 0; i < newAlbs.size(); i++) {
                    if (i == position) {
                        newAlbs.get(i).setCheck(true);
                    } else {
                        newAlbs.get(i).setCheck(false);
                    }
                }
                approveId = newAlbs.get(position).getId();
                approveAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_book_click_addpsg:
                jumpToAddPsg();
                break;

            case R.id.car_book_click_addLSpsg:
                // Only the frequent-traveller entry is checked against the seat limit here; submit
                // checks the total passenger count again.
                if (carPassengerNum > psgList.size()) {
                    jumpToAddLsPsg();
                } else {
                    ToastUtils.showTextToast("最多允许添加" + carPassengerNum + "位乘客");
                }
                break;
            case R.id.car_book_applyNo_logo:
                jumpToApplyNo();
                break;
            case R.id.car_book_cost_iv:
                // Cost centre and project share request code 27; onActivityResult switches on
                // resultCode (20 for cost, 19 for project), so the shared code does not matter.
                startActivityForResult(new Intent(this, CostCenterActivity.class), 27);
                break;
            case R.id.car_book_project_iv:
                startActivityForResult(new Intent(this, ProjectAcitivity.class), 27);
                break;
            case R.id.car_book_commit:
                // FastClickUtils drops rapid repeat taps so a double tap cannot start two
                // submissions.
                if (!FastClickUtils.isFastClick()) {
                    submit();
                }
                break;
            case R.id.car_book_click_pricedetail:
                PriceDTO bean = this.bean;
                break;
            default:
                break;
        }
    }


    @Override
    protected void setViews() {
        titleView.setTitle("填写订单");
        setCardInfo();
        //联系人
        if (MobileBussinessApplication.mUserInfoBean != null) {
            itemLinkman.setContent(MobileBussinessApplication.mUserInfoBean.getName());
            itemPhone.setContent(MobileBussinessApplication.mUserInfoBean.getMobile());
        } else {
            System.out.println("登陆状态丢失");
        }
        setAddLsPsgVisibility(tvAddLsPsg);
        // Colleague selection appears only when isAllowBook allows booking for others.
        tvAddCompanyPsg.setVisibility(isAllowBook() ? View.VISIBLE : View.GONE);

        setChuChaiNumVisibility(flChuChaiNum, itemChuChaiNum, ivChuChaiNum);
        costCenterFlag = getCostCenterFlag();
        projectFlag = getProjectCenterFlag();
        // A null flag or "2" hides the cost centre row; any other value shows it, and submit
        // requires a value only when the flag is "1".
        if (costCenterFlag == null || (costCenterFlag != null && costCenterFlag.equals("2"))) {
            llCost.setVisibility(View.GONE);
        } else {
            llCost.setVisibility(View.VISIBLE);
        }

        // Project row follows the same rule as the cost centre: null or "2" hides it, and submit
        // insists on content only for "1".
        if (projectFlag == null || (projectFlag != null && projectFlag.equals("2"))) {
            llProject.setVisibility(View.GONE);
        } else {
            llProject.setVisibility(View.VISIBLE);
        }
        //差旅事由
        AdminViewRuleUtil.INS.initTravelReasonstr(itemReason);
        //乘车人列表
        psgList = new ArrayList<>();
        // Starts from a copy of the application-wide selected passengers; later edits go to this
        // list only.
        psgList.addAll(MobileBussinessApplication.getApplication().selectedPsgs);
        // When the adapter reports a passenger change, the policy is fetched again for a non-empty
        // list; for an empty one the approver block is hidden. The notice names the first
        // passenger, since only that person's phone may call the driver.
        adapter = new PsgListAdapter(context, psgList,
                new PsgListAdapter.OnPsgChangeListener() {
                    @Override
                    public void onPsgChange() {
                        if (psgList.size() > 0) {
                            getCarPolicy(psgList);
                        } else {
                            llApproveLayout.setVisibility(View.GONE);
                        }
                        if (psgList.size() > 0) {
                            carOrderDetailNotice.setVisibility(View.VISIBLE);
                            carOrderDetailNotice.setText(String.format("• 只有乘车人%s手机号可拨打司机电话", psgList.get(0).getName()));
                        } else {
                            carOrderDetailNotice.setVisibility(View.VISIBLE);
                            carOrderDetailNotice.setText(String.format("• 只有乘车人%s手机号可拨打司机电话", ""));
                        }
                    }
                });

        if (psgList.size() > 0) {
            carOrderDetailNotice.setVisibility(View.VISIBLE);
            carOrderDetailNotice.setText(String.format("• 只有乘车人%s手机号可拨打司机电话", psgList.get(0).getName()));
        }
        psgListView.setAdapter(adapter);
        //支付方式
        String fukuankemu = MUtils.getFukuankemu();
        llPayType.setVisibility(fukuankemu.equals("3") ? View.VISIBLE : View.GONE);
        if (llPayType.getVisibility() == View.VISIBLE) {
            initRbs();
            payType = "2";
            rbs[0].setChecked(true);
        }

        tvPrices.setText(price);
    }

    private void initRbs() {
        // The array follows the child order of the group and casts every child, so the group must
        // contain only RadioButtons; index 0 maps to pay type "2".
        int childCount = radioGroup.getChildCount();
        rbs = new RadioButton[childCount];
        for (int i = 0; i < childCount; i++) {
            rbs[i] = (RadioButton) radioGroup.getChildAt(i);
        }
    }

    @Override
    protected void getData() {
        // 获取用车政策
        getCarPolicy(psgList);
    }


    private void getCarPolicy(List<UserBean> psgList) {
        // The request carries the rank level derived from the passengers, the service id, the car
        // group id and the company id, or an empty company id when no user is logged in.
        Map<String, String> map = new HashMap<>();
        map.put("level", MUtils.getRequestZhijiByPsg(psgList));
        map.put("serviceType", serviceId);
        map.put("carType", cartype);
        map.put("cid", MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() + "" : "");
        DataManager.INSTANCE.getCarBookPolicyInfo(map)
                .subscribe(new DialogObserver<Result<BookMatchPolicyBean>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.showDialogCanTCanCel(CarBookActivity.this.context, "网络异常", "", "知道了", "获取差旅政策信息失败，退出当前页面后请重新进入", new MyDialog.OnButtonClickListener() {
                            @Override
                            public void onRightClick() {
                                finish();
                            }

                            @Override
                            public void onLeftClick() {
                            }
                        });
                    }

                    @Override
                    public void onNext(Result<BookMatchPolicyBean> bookMatchPolicyBeanResult) {
                        // Status 200 with data stores the policy flags. needApprove 0 switches the
                        // button to direct booking and drops approvers; otherwise the button
                        // becomes an application and approvers are fetched with the new wbFlag.
                        // Status 200 with null data changes nothing.
                        if (bookMatchPolicyBeanResult.getStatus() == 200) {
                            BookMatchPolicyBean data = bookMatchPolicyBeanResult.getData();
                            if (data != null) {
                                wbFlag = data.getWbFlag();
                                wbReason = data.getWbReason();
                                needApproveFlag = data.getNeedApprove();
                                if (needApproveFlag == 0) {
                                    llApproveLayout.setVisibility(View.GONE);
                                    isAppointment = false;
                                    tvSubmit.setText("立即预约");
                                    albs = null;
                                } else {
                                    tvSubmit.setText("提交申请");
                                    isAppointment = true;
                                    // 获取出差审批人列表
                                    getChuChaiApprove(wbFlag);
                                }
                            }
                        } else {
                            // Any non-200 status shows a dialog whose only button finishes the
                            // screen, and also toasts the server message.
                            DialogUtil.showDialogCanTCanCel(CarBookActivity.this.context, "网络异常", "", "知道了", "获取审批人信息失败，退出当前页面后请重新进入", new MyDialog.OnButtonClickListener() {
                                @Override
                                public void onRightClick() {
                                    finish();
                                }

                                @Override
                                public void onLeftClick() {

                                }
                            });
                            Utils.toast(bookMatchPolicyBeanResult.getMsg());
                        }
                    }
                });


    }

    /**
     * 跳转选择申请单页面
     */
    public void jumpToApplyNo() {
        Intent intent = new Intent(context, CommonApplyNoChoseActivity.class);
        // Joins passenger ids with commas, e.g. ids 12 and 34 give "12,34"; an empty list gives
        // "".
        String psgIds = "";
        for (int i = 0; i < psgList.size(); i++) {
            if (StringUtils.isEmpty(psgIds)) {
                psgIds += psgList.get(i).getId();
            } else {
                psgIds += "," + psgList.get(i).getId();
            }
        }
        intent.putExtra("passengerIds", psgIds);
        // The start date depends on the service: 1 uses the current time, 3 uses the flight date,
        // and others convert departureTime (the converter's value times 1000) or pass "" when it
        // is empty.
        intent.putExtra("fromdate", serviceId.equals("1") ? TimeUtils.getdetailTime(System.currentTimeMillis()) :
                (serviceId.equals("3") ? flightDate :
                        (TextUtils.isEmpty(departureTime) ? "" : TimeUtils.getdetailTime(TimeUtils.getDateFormatToLong(departureTime) * 1000L))));
        intent.putExtra("backdate", "");
        intent.putExtra("from", "order");
        ((Activity) context).startActivityForResult(intent, 42);
    }

    /**
     * 跳转到常旅列表界面
     */
    public void jumpToAddLsPsg() {
        // The frequent-traveller picker returns a single passenger under resultCode 78.
        Intent intent = new Intent(context, AddLsPsdNewActivity.class);
        ((Activity) context).startActivityForResult(intent, 42);
    }

    /**
     * 跳转到同事列表界面
     */
    public void jumpToAddPsg() {
        // Only passengers with a nonzero id are passed as preselected colleagues; the colleague
        // picker answers with resultCode 10 and a full "psgs" list.
        Map<String, Object> extras = new HashMap<>();
        extras.put("selectPersonanList", getPsg());
        extras.put("from", "taxi");
        UiManager.switcher((Activity) context, extras, FollowerPersonActivity.class, 42);
    }

    private Serializable getPsg() {
        // Keeps passengers whose id is nonzero. getTotalList below keeps the complementary id-0
        // entries, and setPsgList relies on the same split.
        ArrayList<UserBean> selectedPs = new ArrayList<>();
        for (int j = 0; j < psgList.size(); j++) {
            UserBean selectPessger = psgList.get(j);
            if (selectPessger != null && selectPessger.getId() != 0) {
                selectedPs.add(selectPessger);
            }
        }
        return selectedPs;
    }

    private Serializable getTotalList() {
        ArrayList<UserBean> selectedPs = new ArrayList<>();
        for (int j = 0; j < psgList.size(); j++) {
            UserBean selectPessger = psgList.get(j);
            if (selectPessger != null && selectPessger.getId() == 0) {
                selectedPs.add(selectPessger);
            }
        }
        return selectedPs;
    }

    private void setCardInfo() {
        // Header title: platform name at 17sp followed by the car group name in parentheses at
        // 14sp, both grey.
        carTypeNameTv.setText(new SpanUtils()
                .append(bean.getPlatformName())
                .setForegroundColor(Utils.getColor(R.color.color_666))
                .setFontSize(17, true)
                .append("(" + staticCarGroupDTO.getNameCn() + ")")
                .setForegroundColor(Utils.getColor(R.color.color_666))
                .setFontSize(14, true)
                .create());

        SpannableStringBuilder builder;
        // Service 3 shows flight arrival. For example, with isNowCar not 1 and flightDelayTime 30,
        // the second line reads 航班到达后30分钟接机. Services 2, 4, 5 and 6 show departureTime as entered,
        // and any other service hides the time line.
        switch (serviceId) {
            case "3":
                if (isNowCar == 1) {
                    String arriveTime = TimeUtils.dateToFormat(flightArriveDate, "yyyy-MM-dd HH:mm", "yyyy年MM月dd日 HH:mm");
                    builder = new SpanUtils()
                            .append(String.format("%s %s %s \n%s", routeCode, arriveTime, " 到达", "现在用车"))
                            .setFontSize(14, true)
                            .setForegroundColor(Utils.getColor(R.color.color_666))
                            .create();
                    arravDateTv.setText(builder);
                } else {
                    String arriveTime = TimeUtils.dateToFormat(flightArriveDate, "yyyy-MM-dd HH:mm", "yyyy年MM月dd日 HH:mm");
                    builder = new SpanUtils()
                            .append(String.format("%s %s %s \n%s", routeCode, arriveTime, " 到达", "航班到达后"))
                            .setFontSize(14, true)
                            .setForegroundColor(Utils.getColor(R.color.color_666))
                            .append(flightDelayTime + "分钟")
                            .setForegroundColor(Utils.getColor(R.color.color_666))
                            .setFontSize(14, true)
                            .append("接机")
                            .setFontSize(14, true)
                            .setForegroundColor(Utils.getColor(R.color.color_666))
                            .create();
                    arravDateTv.setText(builder);
                }
                break;
            case "4":
                builder = new SpanUtils()
                        .append(departureTime)
                        .setFontSize(14, true)
                        .setForegroundColor(Utils.getColor(R.color.color_666))
                        .create();
                arravDateTv.setText(builder);
                break;
            case "2":
                builder = new SpanUtils()
                        .append(departureTime)
                        .setFontSize(14, true)
                        .setForegroundColor(Utils.getColor(R.color.color_666))
                        .create();
                arravDateTv.setText(builder);
                break;
            case "5":
                builder = new SpanUtils()
                        .append(departureTime)
                        .setFontSize(14, true)
                        .setForegroundColor(Utils.getColor(R.color.color_666))
                        .create();
                arravDateTv.setText(builder);
                break;
            case "6":
                builder = new SpanUtils()
                        .append(departureTime)
                        .setFontSize(14, true)
                        .setForegroundColor(Utils.getColor(R.color.color_666))
                        .create();
                arravDateTv.setText(builder);
                break;
            default:
                arravDateTv.setText("");
                arravDateTv.setVisibility(View.GONE);
                break;
        }

        startWhereTv.setText(startWhere);
        endWhereTv.setText(endWhere);

    }

    // 选中乘车人列表的回调
    public void setPsgList(List<UserBean> psgList) {
        // Entries with id 0 survive a replacement and are appended after the returned list. For
        // example, current [A(id 5), T(id 0)] with returned [B, C] becomes [B, C, T].
        List<UserBean> userBeans = new ArrayList<>();
        for (int j = 0; j < this.psgList.size(); j++) {
            UserBean selectPessger = this.psgList.get(j);
            if (selectPessger != null && selectPessger.getId() == 0) {
                userBeans.add(selectPessger);
            }
        }

        // The list is edited in place rather than reassigned, so the adapter keeps pointing at it.
        this.psgList.clear();
        this.psgList.addAll(psgList);
        this.psgList.addAll(userBeans);
        adapter.notifyDataSetChanged();
        if (this.psgList.size() > 0) {
            carOrderDetailNotice.setVisibility(View.VISIBLE);
            carOrderDetailNotice.setText(String.format("• 只有乘车人%s手机号可拨打司机电话", this.psgList.get(0).getName()));
        } else {
            carOrderDetailNotice.setVisibility(View.VISIBLE);
            carOrderDetailNotice.setText(String.format("• 只有乘车人%s手机号可拨打司机电话", ""));
        }

    }

    public void getChuChaiApprove(int wbFlag) {
        ArrayList<String> userids = new ArrayList<>();
        ArrayList<String> deptids = new ArrayList<>();
        for (int i = 0; i < psgList.size(); i++) {
            if (psgList.get(i).getDeptname().equals("临时部门")) {
                if (MobileBussinessApplication.mUserInfoBean != null) {
                    userids.add(MobileBussinessApplication.mUserInfoBean.getId() + "");
                    deptids.add(MobileBussinessApplication.mUserInfoBean.getDeptid() + "");
                } else {
                    System.out.println("登陆状态丢失");
                }
            } else {
                userids.add(psgList.get(i).getId() + "");
                deptids.add(psgList.get(i).getDeptid() + "");
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean.getCompanyid()));
        map.put("userids", userids);
        map.put("deptids", deptids);
        // Any nonzero wbFlag is sent as "1", so the server only learns whether the policy was
        // exceeded, not which kind.
        map.put("weibeiflag", wbFlag != 0 ? "1" : "0");
        RetrofitUtil.getCarApproveInfo(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean responseOuterBean, @NonNull int code, String msg, Object data) {
                if (code == 200) {
                    // A null body or the literal "[]" counts as no approvers. Otherwise the JSON
                    // is parsed with Gson into ApproveLevelBean entries.
                    if ((responseOuterBean.getData() != null) && (!responseOuterBean.getData().equals("[]"))) {
                        Type t = new TypeToken<List<ApproveLevelBean>>() {
                        }.getType();
                        Gson g = new Gson();
                        albs = g.fromJson(responseOuterBean.getData(), t);
                        if (albs != null) {
                            approveAdapter = new ChoseApproveLevelAdapter(context, albs);
                            approveListView.setAdapter(approveAdapter);
                            //默认选中第一个审批人
                            List<ApproveLevelBean> newAlbs = approveAdapter.getList();
                            newAlbs.get(0).setCheck(true);
                            approveId = newAlbs.get(0).getId();
                        }
                        llApproveLayout.setVisibility(View.VISIBLE);
                    } else {
                        albs = null;
                        llApproveLayout.setVisibility(View.GONE);
                    }
                } else {
                    albs = null;
                    llApproveLayout.setVisibility(View.GONE);
                }
                // Runs after every successful response, so a required approval with no approvers
                // always ends in the blocking dialog.
                setNoApproveDialog();
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                // A failed lookup is handled like an empty list: the block is hidden and the
                // no-approver check decides whether the screen must close.
                albs = null;
                llApproveLayout.setVisibility(View.GONE);
                setNoApproveDialog();
                return false;
            }
        });
    }

    private void setNoApproveDialog() {
        // Fires only when approval is required and the list is null or empty; the dialog cannot be
        // cancelled, and its only button finishes the screen.
        if (needApproveFlag != 0 && (albs == null || (albs != null && albs.size() == 0))) {
            MyDialog dialog = DialogUtil.showDialog(context, "温馨提示", "知道了", "", "请联系管理员配置您的审批人信息", new MyDialog.OnButtonClickListener() {
                @Override
                public void onLeftClick() {
                    finish();
                }

                @Override
                public void onRightClick() {

                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }


    // 提交订单
    private void submit() {
        // Checks run in a fixed order and the first failure toasts and returns; duplicate ID
        // numbers are checked even before the empty-list check.
        if (MUtils.checkIdDulpicated(psgList)) {
            ToastUtils.showTextToast("身份证号码不能相同");
            return;
        }

        if (psgList.size() == 0) {
            ToastUtils.showTextToast("请选择乘车人");
            return;
        }
        if (psgList.size() > carPassengerNum) {
            ToastUtils.showTextToast("您选择的车型最多可乘坐" + carPassengerNum + "人，请减少乘车人数");
            return;
        }

        // The form number is mandatory only when the form setting code is "1" or "4".
        if (itemChuChaiNum.getContent().trim().isEmpty() && (((BaseActivity) context).getApplyNoSettingCode().equals("1") || ((BaseActivity) context).getApplyNoSettingCode().equals("4"))) {
            ToastUtils.showTextToast("请出差选择申请单");
            return;
        }

        if (TextUtils.isEmpty(itemCost.getContent().trim()) && ((BaseActivity) context).getCostCenterFlag().equals("1")) {
            ToastUtils.showTextToast("成本中心不能为空");
            return;
        }


        if (TextUtils.isEmpty(itemProject.getContent().trim()) && ((BaseActivity) context).getProjectCenterFlag().equals("1")) {
            ToastUtils.showTextToast("项目中心不能为空");
            return;
        }


        // The reason is mandatory only when AdminViewRuleUtil's no-argument rule says so; the same
        // utility configured itemReason in setViews.
        if (itemReason.getContent().trim().isEmpty() && AdminViewRuleUtil.INS.initTravelReasonstr()) {
            ToastUtils.showTextToast("出差事由不能为空");
            return;
        }
        // Contact must be Chinese characters, Latin letters, or the separators · • . ／ /; a name
        // containing a digit or a space is rejected.
        if (TextUtils.isEmpty(itemLinkman.getContent().trim()) || !Pattern.matches("^[\\u4E00-\\u9FA5A-Za-z·•.／/]+$", itemLinkman.getContent().trim())) {
            ToastUtils.showTextToast("请输入合理的联系人");
            return;
        }
        if (TextUtils.isEmpty(itemPhone.getContent().trim())) {
            ToastUtils.showTextToast("联系电话不能为空");
            return;
        }

        // Phone must be 1 followed by ten digits, with an optional 0, 86 or 17951 prefix; a
        // 10-digit number or one starting with 2 fails.
        if (!Pattern.matches("^(0|86|17951)?(1)[0-9]{10}$", itemPhone.getContent().trim())) {
            ToastUtils.showTextToast("请输入有效的手机号码");
            return;
        }

        // wbFlag 2 only shows the policy text and never creates an order. With 1, the user must
        // press continue before the budget check. With 0, the budget check runs directly. Any
        // other value does nothing.
        if (wbFlag == 2) {
            DialogUtil.showDialog(this, "温馨提示", "确定", "", wbReason, null);
        } else if (wbFlag == 1) {
            DialogUtil.showDialog(context, "温馨提示", "取消", "继续", wbReason, new MyDialog.OnButtonClickListener() {
                @Override
                public void onRightClick() {
                    BudgetCheck.getCheckBudget(CarBookActivity.this, itemChuChaiNum.getContent().trim(), price, new BudgetCheck.SucessIsLisen() {
                        @Override
                        public void setIsSub(boolean isSub) {
                            if (isSub) {
                                createOrder();
                            }
                        }
                    });
                }

                @Override
                public void onLeftClick() {
                }
            });
        } else if (wbFlag == 0) {
            //申请单预算校验
            BudgetCheck.getCheckBudget(this, itemChuChaiNum.getContent().trim(), price, new BudgetCheck.SucessIsLisen() {
                @Override
                public void setIsSub(boolean isSub) {
                    if (isSub) {
                        createOrder();
                    }
                }
            });
        }
    }


    private void createOrder() {
        // The commit button stays disabled while the request chain runs; every failure path
        // re-enables it, and success finishes the screen instead.
        carBookCommit.setClickable(false);
        // The chosen form must match the passengers, the taxi type and the origin and destination
        // cities; a mismatch just re-enables the button.
        BudgetCheck.validBusinessAppForm(AppUtils.getPersonIds(psgList).toString(), this, Constant.MACH_TAXI, origincode, arrivecode, itemChuChaiNum.getContent().trim(), new BudgetCheck.IsMachLisener() {
            @Override
            public void isMach(boolean ismatch) {
                if (ismatch) {
                    // Booking parameters are fetched first, and their model feeds getOrder, so
                    // order creation depends on that response. Status 501 becomes an ApiException,
                    // and any other non-200 status becomes a plain Exception carrying the server
                    // message.
                    DataManager.INSTANCE.getBookParameter(bookBookRequest).flatMap(new Function<Result<BookBook>, ObservableSource<Result<CreateOrderRoot>>>() {
                        @Override
                        public ObservableSource<Result<CreateOrderRoot>> apply(Result<BookBook> bookBookResult) throws Exception {
                            if (bookBookResult.getStatus() == 200) {
                                return DataManager.INSTANCE.createTaxiOrder(getOrder(bookBookResult.getData().getModel()));
                            } else if (bookBookResult.getStatus() == 501) {
                                throw new ApiException(501, bookBookResult.getMsg());
                            } else {
                                throw new Exception(bookBookResult.getMsg());
                            }
                        }
                    }).subscribe(new DialogObserver<Result<CreateOrderRoot>>(CarBookActivity.this) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            carBookCommit.setClickable(true);
                            // The instanceof checks are independent, so one error can produce a
                            // toast and also a dialog.
                            if (e instanceof ConnectException) {
                                Utils.longToast("网络不给力 请重试！");
                            }
                            if (e instanceof Exception) {
                                Utils.longToast(e.getMessage());
                            }
                            if (e instanceof ApiException) {
                                ApiException ae = (ApiException) e;
                                DialogUtil.showDialog(CarBookActivity.this.context, "温馨提示", "知道了", "", ae.getDisplayMessage(), null);
                            }
                        }

                        @Override
                        public void onNext(Result<CreateOrderRoot> createOrderRootResult) {
                            // On status 200 with data, the order number and the request's channel
                            // open the order detail and this screen closes; a 200 with null data
                            // leaves the button disabled.
                            if (createOrderRootResult.getStatus() == 200) {
                                if (Utils.isNotNull(createOrderRootResult.getData())) {
                                    Intent intent = new Intent(CarBookActivity.this, CarOrderDetailActivity.class);
                                    CreateOrderRoot data = createOrderRootResult.getData();
                                    intent.putExtra("orderNo", data.getData().getOrderNo());
                                    intent.putExtra("channel", bookBookRequest.getChannel());
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                Utils.toast(createOrderRootResult.getMsg());
                                carBookCommit.setClickable(true);
                            }
                        }
                    });
                } else {
                    carBookCommit.setClickable(true);
                }
            }
        });
    }

    private void showDialogForBook(String msg, boolean isAppointment) {
        // The second button is labelled only for appointments. Left returns to the car-need screen
        // with the same service type and closes this one. Right retries createOrder with
        // checkApproveTime set to "Y".
        DialogUtil.showDialog(context, "温馨提示", "更换时间", isAppointment ? "继续提交" : "", msg, new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {
                checkApproveTime = "N";
                Intent intent = new Intent(CarBookActivity.this, CarNeedActivity.class);
                intent.putExtra("taxiFWtype", serviceId);
                startActivity(intent);
                finish();
            }

            @Override
            public void onRightClick() {
                if (isAppointment) {
                    checkApproveTime = "Y";
                    createOrder();
                }
            }
        });
    }

    private ArrayList<UserBean> getUsers() {
        // The cast holds because setViews creates psgList as an ArrayList.
        return (ArrayList<UserBean>) psgList;
    }


    // 预约接口参数
    private CarBookBean.OrderBean getOrder(TaxiBookModel model) {
        // Fills the order from the booking model token and signature, the logged-in user, the
        // current passengers and route, and the form fields. Optional text fields fall back to
        // empty strings rather than null.
        CarBookBean.OrderBean orderBean = new CarBookBean.OrderBean();
        orderBean.setEwanyuan_token(model.getEwanyuan_token());
        orderBean.setModelSign(model.getModelSign());
        if (MobileBussinessApplication.mUserInfoBean != null) {
            orderBean.setCompanyid(MobileBussinessApplication.mUserInfoBean.getCompanyid());
            orderBean.setTjempid(MobileBussinessApplication.mUserInfoBean.getId());
        } else {
            System.out.println("登陆状态丢失");
        }
        orderBean.setPassenger(getUsers());
        orderBean.setRoute(bookBookRequest.getRoute());
        orderBean.setCityname(cityName);
        orderBean.setOrdertype(Integer.parseInt(serviceId));
        orderBean.setSetplace(startWhere);
        orderBean.setArriveplace(endWhere);
        // departureTime converted by getyyMMddhhmmToLong and multiplied by 1000; 0 when no
        // departure time was given.
        long dateFormatToLong = (!TextUtils.isEmpty(departureTime)) ? TimeUtils.getyyMMddhhmmToLong(departureTime) * 1000L : 0L;
        orderBean.setSettime(dateFormatToLong);
        orderBean.setCostid(!TextUtils.isEmpty(costCenterId) ? costCenterId : "");//成本中心
        orderBean.setCostname(!TextUtils.isEmpty(itemCost.getContent().trim()) ? itemCost.getContent().trim() : "");
        orderBean.setOrderFrom(3);
        // An approver id is sent only when an approver list exists and is non-empty; otherwise the
        // field is an empty string.
        orderBean.setApproveid((albs != null && albs.size() > 0) ? String.valueOf(approveId) : "");//审批id
        orderBean.setPayType(payType);
        orderBean.setLinkName(!TextUtils.isEmpty(itemLinkman.getContent().trim()) ? itemLinkman.getContent().trim() : "");
        orderBean.setLinkPhone(!TextUtils.isEmpty(itemPhone.getContent().trim()) ? itemPhone.getContent().trim() : "");
        orderBean.setProid(!TextUtils.isEmpty(projectId) ? projectId : "");  //项目中心
        orderBean.setProname(!TextUtils.isEmpty(itemProject.getContent().trim()) ? itemProject.getContent().trim() : "");

        orderBean.setChailvitem(!TextUtils.isEmpty(itemReason.getContent().trim()) ? itemReason.getContent().trim() : "");
        // The form number is sent untrimmed, unlike the other text fields.
        orderBean.setShenqingno(itemChuChaiNum.getContent());
        orderBean.setWeibeiflag(wbFlag);
        // 标记是否现在用车
        if (bookBookRequest.getIsNowTaxi() != null){
            orderBean.setIsNowTaxi(bookBookRequest.getIsNowTaxi());
        }
        orderBean.setBookpolicy(!TextUtils.isEmpty(wbReason) ? wbReason : "");  //超标原因
        orderBean.setGlOrderno(!TextUtils.isEmpty(glOrderno) ? glOrderno : "");
        return orderBean;
    }

    // 用车接口参数
    private CarBookBean.RouteBean getRoute() {
        // Builds the route from the stored coordinates, car group, price and flight data; the
        // estimated distance and duration come from the literal fields set in initData.
        CarBookBean.RouteBean route = new CarBookBean.RouteBean();
        route.setServiceId(Integer.parseInt(serviceId));
        route.setCarGroupId(cartype);
        route.setCityName(cityName);
        route.setElng(elng);
        route.setElat(elat);
        route.setSlng(slng);
        route.setSlat(slat);
        route.setEdistance(mLiCheng);
        route.setEduration(mShiChang);
        route.setEprice(price);
        route.setRouteCode(routeCode);
        route.setFlightDelayTime(String.valueOf(flightDelayTime));
        // Unlike getOrder, the route time comes from the flight arrival time, so it is 0 for every
        // service except 3.
        long departureTime = (!TextUtils.isEmpty(flightArriveDate)) ? TimeUtils.getyyMMddhhmmToLong(flightArriveDate) * 1000L : 0L;
        route.setDepartureTime(departureTime);

        route.setEpriceDetail(getPricesDetail());
        return route;
    }

    // 自定义一个Bean封装预约价格明细
    private String getPricesDetail() {
        // Service 2 gets four items (package, overtime, over-distance, out-of-city); every other
        // service gets five (start, duration, distance, long-distance, out-of-city). The list is
        // serialised to a JSON array string.
        List<PriceDetailBean> list = new ArrayList<>();
        if ("2".equals(serviceId)) {
            PriceDetailBean qiCaiBean = new PriceDetailBean(bean.getStartPrice(), "套餐价");
            PriceDetailBean chaoShiBean = new PriceDetailBean(bean.getTimePrice(), "超时费");
            PriceDetailBean chaoShiChengBean = new PriceDetailBean(bean.getKilometrePrice(), "超里程费");
            PriceDetailBean chuChengBean = new PriceDetailBean(bean.getOutCityPrice(), "出城费");

            list.add(qiCaiBean);
            list.add(chaoShiBean);
            list.add(chaoShiChengBean);
            list.add(chuChengBean);
        } else {
            PriceDetailBean qiCaiBean = new PriceDetailBean(bean.getStartPrice(), "起步价");
            PriceDetailBean shiChangBean = new PriceDetailBean(bean.getTimePrice(), "时长费");
            PriceDetailBean liChengBean = new PriceDetailBean(bean.getKilometrePrice(), "里程费");
            PriceDetailBean yuanLuBean = new PriceDetailBean(bean.getLongDistancePrice(), "远途费");
            PriceDetailBean chuChengBean = new PriceDetailBean(bean.getOutCityPrice(), "出城费");

            list.add(qiCaiBean);
            list.add(shiChangBean);
            list.add(liChengBean);
            list.add(yuanLuBean);
            list.add(chuChengBean);
        }

        Gson gson = new Gson();
        return gson.toJson(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are told apart by resultCode, not requestCode, since several pickers share code
        // 42. Each branch uses data without a null check, so the picker must always return an
        // intent.
        switch (resultCode) {
            case 41:
                itemChuChaiNum.setContent(data.getStringExtra("no"));
                // "nos" must be present; it is split on commas, e.g. "A1,B2" gives two entries
                // stored in appltUserNos.
                String appltUserNo = data.getStringExtra("nos");
                String[] split = appltUserNo.split(",");
                appltUserNos.clear();
                appltUserNos.addAll(Arrays.asList(split));
                itemChuChaiNum.setBackTextColor();
                String projectName = data.getStringExtra("crmProjectName");
                String psgReason = data.getStringExtra("travelreason");
                projectId = data.getStringExtra("crmProjectId");
                // When the form carries a project or a travel reason, that field is filled and
                // locked, and the project picker icon is hidden.
                if (!StringUtils.isEmpty(projectName)) {
                    itemProject.setContent(projectName);
                    itemProject.setNoFouces();
                    itemProject.setGoneImgFouces();
                    itemProject.setBackTextColor();
                    carBookProjectIv.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(psgReason)) {
                    carSendDetailReason.setContent(psgReason);
                    carSendDetailReason.setNoFouces();
                    carSendDetailReason.setGoneImgFouces();
                    carSendDetailReason.setBackTextColor();
                }

                break;
            case 20:
                itemCost.setContent(data.getStringExtra("name"));
                itemCost.setBackTextColor();
                // A missing id extra defaults to 0, so the stored cost centre id becomes "0".
                costCenterId = String.valueOf(data.getIntExtra("id", 0));
                break;
            case 19:
                itemProject.setContent(data.getStringExtra("name"));
                itemProject.setBackTextColor();
                projectId = String.valueOf(data.getIntExtra("id", 0));
                break;
            case 10:
                // Replacing passengers refreshes the policy and clears the form number when the
                // stored form persons differ from the new list.
                setPsgList((List<UserBean>) data.getSerializableExtra("psgs"));
                adapter.notifyDataSetChanged();
                getCarPolicy(psgList);
                boolean diff = ApplyNoChoseActivity.isDiff(appltUserNos, new Gson().toJson(psgList));
                if (diff) {
                    itemChuChaiNum.setContent("");
                }
                break;
            case 78:
                // A single frequent traveller is appended, then the policy and form checks run as
                // for a replaced list.
                UserBean bean = (UserBean) data.getSerializableExtra("bean");
                psgList.add(bean);
                adapter.notifyDataSetChanged();
                getCarPolicy(psgList);
                boolean diff2 = ApplyNoChoseActivity.isDiff(appltUserNos, new Gson().toJson(psgList));
                if (diff2) {
                    itemChuChaiNum.setContent("");
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Index 0 maps to pay type "2" and any other button to "1". rbs is built only when the
        // pay-type row is shown, and that row's radio group is the only one that fires this.
        for (int i = 0; i < rbs.length; i++) {
            if (checkedId == rbs[i].getId()) {
                payType = i == 0 ? "2" : "1";
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs right after super.onCreate so the @BindView fields are set once layout
        // inflation has happened.
        ButterKnife.bind(this);
    }
}
