/*
 * Runs the hotel booking form from the chosen rate plan through to the confirmation screen. It
 * reads the rate plan, dates and guests from the launching intent and puts each guest in a room of
 * their own. It then asks the server for booking init data, which fills the hotel card, the tips
 * list, the guarantee and the prices. After that it chains either to the approver lookup or to the
 * travel-policy rule request, which decides whether the violation-reason section and the approver
 * list appear. Room changes, guest picks from onActivityResult and EventBus edits all rewrite
 * totalRoomLists and re-run pricing and approval. Submitting goes through prepareToCommit,
 * checkHotelRepeatOrder, checkPriceValidate and getBookConfirmValidate in that order, and later
 * steps read fields that earlier ones set.
 */
package com.velratro.tmc.hotel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.CommonCenterActivity;
import com.velratro.tmc.common.EditEmployeeInfoActivity;
import com.velratro.tmc.common.OrderContactsListActivity;
import com.velratro.tmc.common.OtherReasonActivity;
import com.velratro.tmc.common.PassengerListNewActivity;
import com.velratro.tmc.common.bean.newModel.BookModel;
import com.velratro.tmc.common.bean.newModel.CustomerReqModel;
import com.velratro.tmc.common.bean.newModel.NightlyRateReq;
import com.velratro.tmc.common.dialog.ItemSpace;
import com.velratro.tmc.common.dialog.ItemSpaceViewBinder;
import com.velratro.tmc.common.dialog.RecyclerBottomDialog;
import com.velratro.tmc.common.dialog.RecyclerBottomDialogNoTitle;
import com.velratro.tmc.common.dialog.SelectDate;
import com.velratro.tmc.common.dialog.SelectDateViewBinder;
import com.velratro.tmc.diy.NameByCardNumUtil;
import com.velratro.tmc.hotel.Func;
import com.velratro.tmc.hotel.ReadBean;
import com.velratro.tmc.hotel.ReadBeanDialogTitleViewBinder;
import com.velratro.tmc.hotel.ReadBeanDialogViewBinder;
import com.velratro.tmc.hotel.ReadBeanViewBinder;
import com.velratro.tmc.hotel.adapter.HotelApproveLevelNewAdapter;
import com.velratro.tmc.hotel.adapter.HotelBookPsgNewAdapter;
import com.velratro.tmc.hotel.adapter.HotelViolateAdapter;
import com.velratro.tmc.hotel.bean.HotelNewApproveBean;
import com.velratro.tmc.hotel.bean.HotelNewApprovePsgsBean;
import com.velratro.tmc.hotel.bean.HotelNewBookConfirmBean;
import com.velratro.tmc.hotel.bean.HotelNewBookInitBean;
import com.velratro.tmc.hotel.bean.HotelNewCheckPriceBean;
import com.velratro.tmc.hotel.bean.HotelNewInitBean;
import com.velratro.tmc.hotel.bean.HotelNewTimeBean;
import com.velratro.tmc.hotel.bean.HotelNewWeiReasonBean;
import com.velratro.tmc.hotel.bean.SimilarityOrderModel;
import com.velratro.tmc.hotel.bean.newbean.HotelDetailDTO;
import com.velratro.tmc.hotel.bean.newbean.RateDTO;
import com.velratro.tmc.hotel.bean.newbean.RatePlanDTO;
import com.velratro.tmc.hotel.bean.newbean.RatePlanRes;
import com.velratro.tmc.hotel.bean.newbean.RuleBookingDTO;
import com.velratro.tmc.hotel.viewbinder.SimilarityOrderModelViewBinder;
import com.velratro.tmc.hotel.viewbinder.hotel.BottomBarFilterBarViewBinder;
import com.velratro.tmc.hotel.viewbinder.hotel.HotelBottomBarData;
import com.velratro.tmc.hotel.viewbinder.hotel.HotelBottomShowFilterBarViewBinder;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.cancle.ApiCancleManager;
import com.velratro.tmc.personalcenter.activity.ApplyNoDetailActivity;
import com.velratro.tmc.personalcenter.bean.OrderEmpEvent;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppform;
import com.velratro.tmc.personalcenter.bean.trip.TripRouteMergeBean;
import com.velratro.tmc.train.bean.SelectionBean;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.KeyToStringUtil;
import com.velratro.tmc.utils.KeyboardChangeListener;
import com.velratro.tmc.utils.LogFactory;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SoftHideKeyBoardUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.SpanUtils;
import com.velratro.tmc.utils.TimeUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.ItemViewCorner;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyGridView;
import com.velratro.tmc.views.NewTitleView;
import com.velratro.tmc.views.dialog.PlaneOneColorDialog;
import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.iolll.liubo.niceutil.NiceUtil;
import com.liubo.filterbar.FilterBar;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.jessyan.autosize.utils.AutoSizeUtils;

import net.my.lib.ComSettingBean;
import net.my.lib.UserBean;
import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is its own listener for the guest adapter (room, cost and project callbacks), the
 * radio group, the approver adapter's single-select clicks and the violation-reason grid, so those
 * widgets call straight back into the fields below.
 */
public class HotelBookActivity extends BaseActivity
        implements
        HotelBookPsgNewAdapter.OnPsgClickListener,
        RadioGroup.OnCheckedChangeListener,
        HotelApproveLevelNewAdapter.OnCheckedClickListener,
        AdapterView.OnItemClickListener {
    /**
     * Tag set on the init request in getNewHotelBookInit, so onDestroy can cancel that request by
     * the same name through ApiCancleManager.
     */
    private static final String INIT_DATA = "hotelBookInit";
    //title
    @BindView(R.id.toolbar_center_arrow1)
    ImageView TitleLeftIV;
    /**
     * Upper bound on selectable rooms: initRoomNumsData falls back to it when the allotment is
     * zero, negative or at least this value, and the guest pickers derive their "nums" limit from
     * it the same way.
     */
    private final int MAX_ROOM_NUM = 5;
    //控件
    @BindView(R.id.price_info_ll)
    LinearLayout bottomLayout;
    //头部
    @BindView(R.id.view_title)
    NewTitleView title;
    //房间
    @BindView(R.id.room_count_keep_ll)
    View guarantee_ll;
    /**
     * Shows the room count; initView and setRoomNumsAndPriceStr clamp the figure to
     * roomNums.size(), and its text is forwarded to the confirmation screen as cardRoomNum.
     */
    @BindView(R.id.tv_room_count)
    TextView tvRoomNum;
    /**
     * Displays the chosen latest arrival hour as "H:00" (no zero padding); its trimmed text is
     * sent as latestcheckInTime in the price check and as the latest check time in the booking
     * model.
     */
    @BindView(R.id.view_timekeep)
    ItemViewCorner timeKeep;
    /**
     * Built anew each time the arrival-time row is tapped; the item click listener dismisses it
     * through this field, so the field must be assigned before any item can be clicked.
     */
    RecyclerBottomDialog timeDialog;
    /**
     * Latest arrival hour in 0–23 taken from the rate's start value or from the time dialog;
     * selectLastTime turns it into a full timestamp and the guarantee checks depend on that
     * result.
     */
    private int guaranteeTime;
    private String lastArriveTime = "";
    /**
     * Hour options for the time dialog, produced by getHotelTime from guaraStartTime; the dialog
     * opens only when this list is non-empty.
     */
    private ArrayList<SelectDate> hotelNewTimeBeenList;
    /**
     * Outer index is the room and the inner list holds that room's guests. The guest adapter is
     * built on this same list object, so every change is made in place (clear/addAll, add, remove)
     * and followed by notifyDataSetChanged rather than by assigning a new list.
     */
    private List<List<UserBean>> totalRoomLists;
    private HotelBookPsgNewAdapter adapter;
    /**
     * Options 1..N, where N is the capped allotment; its size is the room ceiling used by the add
     * button, the -13 check and the room-count display.
     */
    private List<SelectionBean> roomNums;
    @BindView(R.id.view_linkman)
    ItemView contact;
    @BindView(R.id.view_linkpeople_tel)
    ItemView tel;
    /**
     * Taken from the "xieyi" intent extra; it toggles the mark label and is passed on to the
     * confirmation screen.
     */
    private boolean isXieyi;
    @BindView(R.id.tv_mark)
    TextView mark;
    @BindView(R.id.view_email)
    ItemView email;
    //checkbox
    @BindView(R.id.cb_sendmsg)
    CheckBox cbSendMsg;
    @BindView(R.id.cb_sendemail)
    CheckBox cbSendEmail;
    @BindView(R.id.bottom_sure)
    LinearLayout btmSend;
    @BindView(R.id.shenqingdan_no)
    ItemViewCorner applyNo;
    @BindView(R.id.view_cause_of_violation)
    ItemViewCorner weiItem;
    @BindView(R.id.ll_weireason)
    LinearLayout itemWeiReason;
    @BindView(R.id.wei_reason_title)
    TextView weiReasonTitle;
    @BindView(R.id.gridview)
    MyGridView violateGv;
    @BindView(R.id.view_trip_reason)
    ItemViewCorner chuchaiReason;
    @BindView(R.id.item_psg_costcenter)
    TextView itemPsgCostCenter;
    @BindView(R.id.item_psg_costcenter_input)
    EditText itemPsgCostCenterInput;
    @BindView(R.id.ll_cost_center)
    LinearLayout llCostCenter;
    @BindView(R.id.ll_ptoject_center)
    LinearLayout llProjectCenter;
    @BindView(R.id.item_psg_projectcenter_tv)
    TextView itemPsgProjectCenterTv;
    @BindView(R.id.item_psg_projectcenter_input_ll)
    LinearLayout itemPsgProjectInputLl;
    @BindView(R.id.item_psg_projectcenter_input)
    EditText itemPsgProjectCenterInput;
    @BindView(R.id.view_del)
    ImageView itemViewDel;
    @BindView(R.id.item_psg_project_input_del)
    ImageView itemPsgProjectInputDel;
    @BindView(R.id.item_psg_costcenter_input_del)
    ImageView itemPsgCostInputDel;
    @BindView(R.id.item_psg_cost_input_ll)
    LinearLayout itemPsgCostInputLl;
    @BindView(R.id.ly_approve)
    LinearLayout itemApprove;
    @BindView(R.id.item_approve_lv)
    MyExpandableListView expandableListView;
    @BindView(R.id.iv_project_center)
    ImageView ivProjectArrow;
    @BindView(R.id.iv_cost_center)
    ImageView ivCostArrow;
    @BindView(R.id.tv_project_center)
    TextView tvProjectDesc;
    /**
     * -------------底部bar新的对象
     */
    @BindView(R.id.price_bottom_filter_bar)
    FilterBar<HotelBottomBarData> bottomFilterBar;
    private HotelBottomBarData bottomBarData;
    /**
     * Filled by initRbs from the radio group's children in layout order; updateCardViewInfo checks
     * rbs[0], so findViews must have run before init data arrives.
     */
    RadioButton rbs[];
    //--------readrecylerview-------------
    @BindView(R.id.hotel_order_rv)
    RecyclerView readLv;
    @BindView(R.id.show_all_btn)
    TextView showAllBtn;
    /**
     * readsAdapter/readsItems show at most three tips on the page, while reads holds the base tips
     * built once in updateCardViewInfo and is never given the per-price guarantee entry.
     */
    private MultiTypeAdapter readsAdapter;
    private Items readsItems;
    private ArrayList<ReadBean> reads = new ArrayList<>();
    //酒店人员
    @BindView(R.id.hotel_list_order_lv)
    MyExpandableListView psgExpandableListView;
    @BindView(R.id.point)
    TextView hotelBookGiftTv;
    @BindView(R.id.guarantee_time)
    TextView hotelBookPayTypeTv;
    @BindView(R.id.hotel_book_paytype)
    LinearLayout hotelBookPaytype;
    @BindView(R.id.tv_price_hotel_dialog)
    LinearLayout hotelBookClickPricedetail;
    @BindView(R.id.hotel_book_commit)
    TextView hotelBookCommit;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.hotel_name)
    TextView hotel_name;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_checkin_date)
    TextView tvCheckInDate;
    @BindView(R.id.tv_checkout_date)
    TextView tvCheckOutDate;
    private String checkIn;
    private String checkOut;
    private int nights;
    @BindView(R.id.tv_total_night)
    TextView tvTotalNight;
    @BindView(R.id.room_info)
    TextView room_info;
    @BindView(R.id.price_guarantee)
    TextView price_guarantee;
    @BindView(R.id.price_pay)
    TextView price_pay;
    @BindView(R.id.price_name)
    TextView price_name;
    /**
     * Full init response; besides detail and book model it supplies room name, city level,
     * coerceApprove and the guarantee rule read by the guarantee checks.
     */
    private HotelNewBookInitBean bean;
    private HotelDetailDTO initDetailBean;
    /**
     * Book model from the init response; most pricing and submit paths return early or do nothing
     * while it is null, because the rates, payment type and guarantee settings all come from it.
     */
    private BookModel initBookBean;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;

    /**
     * Rate plan passed in by the caller; initData reads its allotment at once, so a missing extra
     * fails on the first access.
     */
    private RatePlanDTO roomRateBean;//房型价格的roomrate
    /**
     * Holds the bookingRules map that getNewHotelBookInit searches with the key built from
     * platform and booking rule ids.
     */
    private RatePlanRes ratePlanRes;//房型价格的roomrate
    /**
     * Trip purpose rule: "1" makes the field required (hint and check -9), "2" hides it, and any
     * other value leaves it visible but optional. It is compared with equals on the field itself,
     * so it must not be null.
     */
    private String chuChaiReasonflag;
    private String costCenterId;
    private String costCenterName;
    private int costPosition;
    private String projectId;
    private String projectName;
    private int projectPosition;
    /**
     * costCenterflag and projectCenterflag follow the same scheme: "1" marks the top-level input
     * required in hint and in prepareToCommit, and "2" hides its row.
     */
    private String costCenterflag;
    private String projectCenterflag;
    private String cityCode;
    /**
     * Sent as isApproved in the booking model; set true when approval is forced or when the
     * policy's approveType is "1", and false for other policy types.
     */
    private boolean isNeedApprove;
    private String approveName;
    /**
     * True unless the policy approveType is "-1"; while true, checkOrderComplete requires a chosen
     * violation reason (-10) and, for the other-reason entry, its text (-16).
     */
    private boolean isWei;
    private String weiFlag;
    private String minCheckIn;
    /**
     * Violation reasons shown in the grid; setWeiChuMoveVisibleOrGone replaces the contents in
     * place, so the adapter built on this list sees the change.
     */
    private List<HotelNewWeiReasonBean> violateLists;
    private HotelViolateAdapter violateAdapter;
    private List<UserBean> allPsgs;
    private HotelApproveLevelNewAdapter approveNewAdapter;
    /**
     * weiReasonId and checkWeiDesc hold the picked reason's id and name; the other-reason path
     * leaves the id empty and stores the typed text in weiOtherReason.
     */
    private String weiReasonId;
    /**
     * Policy price mapping from the rule response; AppUtils.getMinPriceWithMappring reduces it to
     * the per-room price limit used by getWeiItem and prepareToCommit.
     */
    private List<String> weiDescLists;
    @BindView(R.id.rg)
    RadioGroup rg;
    private String guaraStartTime;
    /**
     * Policy result: "-1" needs no reason; "1" needs approval and an over-limit confirmation; "2"
     * shows an over-limit confirmation only; "0" blocks booking in prepareToCommit unless approval
     * is forced.
     */
    private String approveType;
    private List<UserBean> psgs;
    /**
     * orderTotalPrices, totalPrices and totalRatePrice are recalculated by the pricing methods and
     * sent as totalRate, total and the confirmation extras; they stay at zero until the first
     * pricing run.
     */
    private double orderTotalPrices;
    private String weiOtherReason;
    private String checkWeiDesc;
    private CrmAppform.ItemsModel tripApproveBean;
    private TripRouteMergeBean routeBean;
    private boolean fromTripApply;
    /**
     * Set by getGuaranteePrices, zeroed by setRoomNumsAndPriceStr when no guarantee is needed, and
     * sent as guaranteeRate and guaranteePrice extras.
     */
    private double guaranteePrice;
    /**
     * Approvers from getApprovePsgs; the first entry is preselected, and checkOrderComplete needs
     * at least one checked entry when the list is non-empty.
     */
    private List<HotelNewApprovePsgsBean> approvesLists;
    /**
     * True when the init response's coerceApprove is "1"; in that case the policy rule request is
     * skipped, approvers are fetched directly, and getWeiItem and prepareToCommit skip the
     * over-limit logic.
     */
    private boolean checkNeedApprove;
    private double fuwuPrice;
    /**
     * Latest arrival as "yyyy-MM-dd HH:mm", rolled to the next day for early-morning hours by
     * selectLastTime, and sent to the confirmation screen as keepAllTime.
     */
    private String guaranteeAllTime;
    private double overPrice;
    private List<UserBean> standardTripPsgs;
    private int holdPersions;
    /**
     * Over-limit message sent as overItem; getWeiItem, prepareToCommit and its branches overwrite
     * it, and it is cleared to "" when no over-limit applies.
     */
    private String overItem;
    private String prepayPrice;
    private double totalRatePrice;
    private double totalPrices;
    /**
     * checkOrderComplete puts the index of each checked approver here; an empty map while
     * approvers exist gives code -11.
     */
    private Map<Integer, Boolean> approveFlagMap = new HashMap<>();
    /**
     * Starts at -1 and is set to the guest count in initData; afterwards it is the room count used
     * for pricing, guarantee multiplication, the price check's roomCount and the booking's
     * roomCount.
     */
    private int mRoomNum = -1;
    /**
     * Result of TimeUtil.nowInStartAndEndOriginal for the chosen arrival time; the OVER_TIME and
     * OVER_TIME_OR_AMOUNT guarantee rules read it, so selectLastTime must run before those checks.
     */
    private boolean isSelectTimeInStartAndEnd = false;
    private boolean isNeedGuarantee = false;
    private String approveId = "";
    /**
     * Sent as violateApruleRule: "0" when approval is forced, "1" when the policy approveType is
     * "1".
     */
    private String checkWeiFlag = "0";
    private boolean isShowFuwuFee = false;
    RecyclerBottomDialog dialog;

    RecyclerBottomDialogNoTitle noTitleDialog;
    PlaneOneColorDialog planeMulitColorDialog;

    /**
     * Items for the "show all" dialog: a "title" String first (drawn by the title binder),
     * followed by every filtered tip.
     */
    Items noTitleDialogItems = new Items();
    /**
     * Tip list with the cancel rule first and, when needed, the guarantee note. It is rebuilt on
     * each pricing pass from a JSON copy of reads and sent to the confirmation screen as JSON.
     */
    ArrayList<ReadBean> allReads = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_hotel_book;
    }

    @Override
    protected void initData() {
        // Binds the @BindView fields before any of them is touched, including bottomLayout in the
        // keyboard listener and violateGv further down.
        ButterKnife.bind(this);
        KeyboardChangeListener keyboardChangeListener = new KeyboardChangeListener(this);
        keyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                LogFactory.d("onKeyboardChange----" + isShow);
                // Hides the price area while the soft keyboard is open so it does not cover the
                // focused input.
                bottomLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
            }
        });
        // Registers onRefreshBookEvent for OrderEmpEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        cityCode = intent.getStringExtra("cityCode");
        roomRateBean = (RatePlanDTO) intent.getSerializableExtra("ratePlanDTO");
        ratePlanRes = (RatePlanRes) intent.getSerializableExtra("ratePlanRes");
        weiFlag = intent.getStringExtra("weiFlag");
        minCheckIn = intent.getStringExtra("minCheckIn");
        checkIn = intent.getStringExtra("checkIn");
        checkOut = intent.getStringExtra("checkOut");
        isXieyi = intent.getBooleanExtra("xieyi", false);
        allPsgs = (List<UserBean>) intent.getSerializableExtra("psgs");
        holdPersions = intent.getIntExtra("holdPersions", 0);
        fromTripApply = intent.getBooleanExtra("fromTripApply", false);
        tripApproveBean = (CrmAppform.ItemsModel) intent.getSerializableExtra("crmTripBean");
        routeBean = (TripRouteMergeBean) intent.getSerializableExtra("crmTripRouteBean");
        standardTripPsgs = (List<UserBean>) intent.getSerializableExtra("standardTripPsgs");
        // Bookings started from a trip application use the application's standard guest list
        // instead of the full list; the chosen list must be non-null because its size becomes the
        // initial room count.
        psgs = fromTripApply ? standardTripPsgs : allPsgs;
        mRoomNum = psgs.size();
        // onlyRoomNums must be set before initRoomNumsData reads it, and mRoomNum before that too,
        // because mRoomNum decides which option is marked selected.
        onlyRoomNums = roomRateBean.getCurrentalloment();
        roomNums = initRoomNumsData();
        totalRoomLists = new ArrayList<>();
        // Each guest starts in a separate room. The current cost and project ids are saved as
        // defaults so later per-guest edits can be compared with the originals.
        for (int i = 0; i < psgs.size(); i++) {
            List<UserBean> lists = new ArrayList<>();
            UserBean userBean = psgs.get(i);
            userBean.setDefaultCostId(userBean.getCostId());
            userBean.setDefaultItemNumberId(userBean.getItemNumberId());
            lists.add(userBean);
            totalRoomLists.add(lists);
        }
        //查询乘机人证件信息，查询当前列表所有的乘机人证件
        AppUtils.getNewPsgsFormat(context, totalRoomLists, weiDescLists, initBookBean, null, new AppUtils.OnPsgsFormatListener() {
            @Override
            public void onPsgsFormatSuccess(List<CustomerReqModel> customersReq) {
                for (int i = 0; i < totalRoomLists.size(); i++) {
                    for (int j = 0; j < totalRoomLists.get(i).size(); j++) {
                        for (int k = 0; k < customersReq.size(); k++) {
                            if (String.valueOf(totalRoomLists.get(i).get(j).getId()).equals(customersReq.get(k).getUserId())) {
                                totalRoomLists.get(i).get(j).setCertno(customersReq.get(k).getCertNo());
                                // An empty certificate type from the server is stored as "1",
                                // while the type name is still derived from the raw value.
                                totalRoomLists.get(i).get(j).setCerttype(NiceUtil.isEmpty(customersReq.get(k).getCertType()) ? "1" : customersReq.get(k).getCertType());
                                totalRoomLists.get(i).get(j).setCerttypeName(KeyToStringUtil.getCertName(customersReq.get(k).getCertType()));
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The adapter wraps the same totalRoomLists object, so the in-place edits made elsewhere
        // become visible after notifyDataSetChanged.
        adapter = new HotelBookPsgNewAdapter(context, totalRoomLists, fromTripApply);
        adapter.setRoomNum(mRoomNum);
        if (!TextUtils.isEmpty(checkIn) && !TextUtils.isEmpty(checkOut)) {
            // nights stays 0 when either date is missing; it is only forwarded to the confirmation
            // screen.
            nights = TimeUtils.compareDay(checkIn, checkOut);
        }
        violateLists = new ArrayList<>();
        violateAdapter = new HotelViolateAdapter(this, violateLists);
        violateGv.setAdapter(violateAdapter);
        initReadadapter();
    }

    @Override
    protected void getData() {
        getNewHotelBookInit();
    }

    private void initReadadapter() {
        readsAdapter = new MultiTypeAdapter();
        readsItems = new Items();
        readsAdapter.register(ReadBean.class, new ReadBeanViewBinder(new OnItemClick<ReadBean>()));
        readsAdapter.setItems(readsItems);
        readLv.setLayoutManager(new LinearLayoutManager(context));
        readLv.setAdapter(readsAdapter);
    }

    /**
     * Builds the room-count options. Allotment 3 gives "1","2","3"; allotment 0, a negative value,
     * or 8 falls back to "1".."5". The option equal to mRoomNum is flagged as selected.
     */
    private List<SelectionBean> initRoomNumsData() {
        List<SelectionBean> lists = new ArrayList<>();
        int num = onlyRoomNums;
        if (num <= 0 || num >= MAX_ROOM_NUM) {
            num = MAX_ROOM_NUM;
        }
        for (int i = 1; i <= num; i++) {
            lists.add(new SelectionBean(i + "", i == mRoomNum));
        }
        return lists;
    }

    private int onlyRoomNums;

    /**
     * Cancels the three requests tagged in this class (init, policy rule, approvers) so their
     * callbacks do not touch views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ApiCancleManager.getInstance().cancel(INIT_DATA);
        ApiCancleManager.getInstance().cancel("getHotelNewApprovesRule");
        ApiCancleManager.getInstance().cancel("getNewHotelBookApprovePsgs");
    }

    @Override
    protected void findViews() {
        initRbs();
        NameByCardNumUtil.chaobiaoName(weiReasonTitle);
    }

    /**
     * Copies each child of the radio group into rbs by index; it assumes every child is a
     * RadioButton, or the cast fails.
     */
    private void initRbs() {
        int childCount = rg.getChildCount();
        rbs = new RadioButton[childCount];
        for (int i = 0; i < childCount; i++) {
            rbs[i] = (RadioButton) rg.getChildAt(i);
        }
    }

    @Override
    protected void initView() {
        // Shows the initial room count, which equals the guest count from the intent.
        tvRoomNum.setText(totalRoomLists.size() + "");


        // Opens a bottom dialog listing every filtered tip. The leading "title" String is drawn by
        // the title binder, and clicking it closes the dialog.
        showAllBtn.setOnClickListener(v -> {
            MultiTypeAdapter bigAdapter = new MultiTypeAdapter();
            noTitleDialogItems.clear();
            noTitleDialogItems.add("title");
            noTitleDialogItems.addAll(Func.Companion.filter(allReads));

            // A new adapter and dialog are built on each tap, and the shared noTitleDialogItems
            // list is cleared first so entries do not pile up across taps.
            noTitleDialog = new RecyclerBottomDialogNoTitle.Builder<ArrayList<Object>>(context)
                    .setItems(noTitleDialogItems)
                    .setAdapter(bigAdapter)
                    .setTitleName("")
                    .build();
            noTitleDialog.mIsRecyclerViewTransparent = true;
            noTitleDialog.mIsBackGroudTransparent = true;
            noTitleDialog.getAdapter().register(ReadBean.class, new ReadBeanDialogViewBinder(new OnItemClick<ReadBean>() {
                @Override
                public void onClick(ReadBean readBean) {
                    super.onClick(readBean);
                }
            }));
            noTitleDialog.getAdapter().register(String.class, new ReadBeanDialogTitleViewBinder(new OnItemClick<String>() {
                @Override
                public void onClick(String entity) {
                    noTitleDialog.dismissDialog();
                }
            }));
            noTitleDialog.showDialog();
        });
        //底部bar
        bottomFilterBar.ready(new BottomBarFilterBarViewBinder(v -> {
            if (AppUtils.checkFastClick()) {
                if (roomRateBean.isNeedIdNo()) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < totalRoomLists.size(); i++) {
                        for (int j = 0; j < totalRoomLists.get(i).size(); j++) {
                            if (NiceUtil.isEmpty(totalRoomLists.get(i).get(j).getCertno())) {
                                builder.append(totalRoomLists.get(i).get(j).getName());
                            }
                        }
                    }
                    if (NiceUtil.isEmpty(builder.toString())) {
                        prepareToCommit();
                    } else {
                        DialogUtil.showDialog(context, "温馨提示", "知道了", "", "预订该酒店需要身份证信息，请为" + builder.toString() + "添加信息后在预订", null);
                    }
                } else {
                    prepareToCommit();
                }
            }
        }), data -> {
        }, null);
        bottomFilterBar.register(HotelBottomBarData.class, new HotelBottomShowFilterBarViewBinder());
        bottomFilterBar.addData(bottomBarData = new HotelBottomBarData());
        // Before the bar expands its detail panel, the bar data is refreshed from current prices
        // without opening the separate price dialog; this is skipped until init data exists.
        bottomFilterBar.setShowBeforeCallBack(data -> {
            if (initBookBean != null) {
                showPriceDialog(false);
            }
        });
        bottomBarData.setSelectDrawable(R.drawable.book_bottom_price_down_icon);
        bottomBarData.setNextName("下一步");
        bottomBarData.setUnSelectDrawable(R.drawable.book_bottom_price_up_icon);
        bottomFilterBar.notifyDataSetChanged();
        // A second keyboard hook that hides the filter bar while the keyboard is up and shows it
        // again when the keyboard goes down.
        SoftHideKeyBoardUtil.assistActivity(this, new SoftHideKeyBoardUtil.KeyBoardListener() {
            @Override
            public void keyBoardUp() {
                bottomFilterBar.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardDown() {
                bottomFilterBar.setVisibility(View.VISIBLE);
            }
        });


        psgExpandableListView.setAdapter(adapter);
        // Prefills contact, phone and email from the stored user. The SMS and email checkboxes are
        // ticked and enabled only when the matching value is non-empty; otherwise they are
        // unticked, disabled and greyed.
        UserBean userBean = SpUtil.getObject(context, UserBean.class);
        if (userBean != null) {
            tel.setNumOfEditText();
            contact.setContent(userBean.getName());
            tel.setContent(userBean.getMobile());
            email.setContent(userBean.getEmail());
            if (!TextUtils.isEmpty(userBean.getMobile())) {
                cbSendMsg.setChecked(true);
                cbSendMsg.setEnabled(true);
                cbSendMsg.setClickable(true);
                cbSendMsg.setTextColor(ContextCompat.getColor(context, R.color.color_333));
            } else {
                cbSendMsg.setChecked(false);
                cbSendMsg.setEnabled(false);
                cbSendMsg.setClickable(false);
                cbSendMsg.setTextColor(ContextCompat.getColor(context, R.color.color_dcdcdc));
            }
            if (!TextUtils.isEmpty(userBean.getEmail())) {
                cbSendEmail.setChecked(true);
                cbSendEmail.setEnabled(true);
                cbSendEmail.setClickable(true);
                cbSendEmail.setTextColor(ContextCompat.getColor(context, R.color.color_333));
            } else {
                cbSendEmail.setChecked(false);
                cbSendEmail.setEnabled(false);
                cbSendEmail.setClickable(false);
                cbSendEmail.setTextColor(ContextCompat.getColor(context, R.color.color_dcdcdc));
            }
        }

        // Shows the smaller of guest rooms and the room ceiling; for example, seven rooms with a
        // ceiling of three display "3".
        if (totalRoomLists != null && roomNums != null) {
            if (totalRoomLists.size() > roomNums.size()) {
                tvRoomNum.setText("" + roomNums.size());
            } else {
                tvRoomNum.setText("" + totalRoomLists.size());
            }

        }
        setApplyNoVisibleOrGone(applyNo);
        // These three flags are dereferenced with equals below, so each getter must return a
        // non-null string.
        costCenterflag = getCostCenterFlag();
        projectCenterflag = getProjectCenterFlag();
        chuChaiReasonflag = getChuChaiReason();
        chuchaiReason.setContentHint(chuChaiReasonflag.equals("1") ? "请输入出差目的（必填）" : "请输入出差目的");
        chuchaiReason.setVisibility(chuChaiReasonflag.equals("2") ? View.GONE : View.VISIBLE);
        // A company "travelorder" setting of "4" turns off input checking on the apply-number
        // field; any other value turns it on.
        if ("4".equals(SpUtil.getObject(context, ComSettingBean.class).getProductSet().getProconfValue().get("travelorder"))) {
            applyNo.setCheckInput(false);
        } else {
            applyNo.setCheckInput(true);
        }
        applyNo.goneOrVisibleRightArrowIcon(true);
        itemPsgProjectCenterInput.setHint("请输入或选择项目中心" + (projectCenterflag.equals("1") ? "(必填)" : ""));
        itemPsgCostCenterInput.setHint("请输入或选择成本中心" + (costCenterflag.equals("1") ? "(必填)" : ""));
        llCostCenter.setVisibility(costCenterflag.equals("2") ? View.GONE : View.VISIBLE);
        llProjectCenter.setVisibility(projectCenterflag.equals("2") ? View.GONE : View.VISIBLE);
        // The top-level arrows open the pickers for the first guest of the first room (group 0,
        // child 0), so totalRoomLists must have at least one room with one guest.
        ivProjectArrow.setOnClickListener(v -> onProjectCenterClick(0, 0));
        ivCostArrow.setOnClickListener(v -> onCostCenterClick(0, 0));
        if (isXieyi) {
            mark.setVisibility(View.VISIBLE);
        } else {
            mark.setVisibility(View.GONE);
        }
        // When booking from a trip application with a travel reason, the trip-purpose field is
        // forced visible and prefilled even if its flag would hide it.
        if (fromTripApply) {
            if (!TextUtils.isEmpty(tripApproveBean.getTravelreason())) {
                chuchaiReason.setVisibility(View.VISIBLE);
                chuchaiReason.setNoFoucesTrip(tripApproveBean.getTravelreason());
                chuchaiReason.setContent(tripApproveBean.getTravelreason());
            }
        }
    }

    //违背描述
    private String getWeiItem() {
        if (!checkNeedApprove) {
            double minWeiPrice = AppUtils.getMinPriceWithMappring(weiDescLists);
            for (int i = 0; i < totalRoomLists.size(); i++) {
                if (roomRateBean.getAverageRate() > minWeiPrice * totalRoomLists.get(i).size()) {
                    if ("1".equals(approveType)) {
                        overItem = "您超出了不得高于" + minWeiPrice + "元的差旅标准";
                    } else if ("2".equals(approveType)) {
                        overItem = "您超出了不得高于" + minWeiPrice + "元的差旅标准";
                    } else if ("0".equals(approveType)) {
                        overItem = "您超出了差旅标准,不可预订";
                    } else {
                        overItem = "";
                    }
                }
            }
        } else {
            overItem = "";
        }
        return overItem;
    }

    /**
     * Showing the section loads the hotel violation reasons through MUtils and replaces
     * violateLists in place. Hiding it also clears the chosen reason id, name and typed text, so a
     * stale reason is not submitted.
     */
    private void setWeiChuMoveVisibleOrGone(boolean isVisible) {
        if (isVisible) {
            weiItem.setVisibility(View.VISIBLE);
            weiItem.setContent(getWeiItem());
            weiItem.setContentColor();
            itemWeiReason.setVisibility(View.VISIBLE);
            MUtils.choseWeireasonNew(this, "hotel", new MUtils.OnWeibeiNewListener() {
                @Override
                public void onSureClick(List<HotelNewWeiReasonBean> weibeiReason) {
                    violateLists.clear();
                    violateLists.addAll(weibeiReason);
                    violateAdapter.notifyDataSetChanged();
                }
            });
        } else {
            weiItem.setVisibility(View.GONE);
            itemWeiReason.setVisibility(View.GONE);
            checkWeiDesc = "";
            weiReasonId = "";
            weiOtherReason = "";
        }
    }

    /**
     * Hides the apply-number row when the "travelorder" setting is empty or "2". A trip
     * application with an approval number locks the field to that number and returns before any
     * hint is set. Otherwise the hint asks to select ("4") or to enter or select, and "(必填)"
     * (required) is appended when the admin rule demands a number.
     */
    private void setApplyNoVisibleOrGone(View view) {

        String travelorder = SpUtil.getObject(context, ComSettingBean.class).getProductSet().getProconfValue().get("travelorder");
        System.out.println("travelorder    " + travelorder);
        if (TextUtils.isEmpty(travelorder) || travelorder.equals("2")) {
            view.setVisibility(View.GONE);
        }

        if (fromTripApply) {
            if (!TextUtils.isEmpty(tripApproveBean.getApprovalno())) {
                applyNo.setNoFoucesTrip(tripApproveBean.getApprovalno());
                applyNo.setContent(tripApproveBean.getApprovalno());
                return;
            }
        }

        if (!TextUtils.isEmpty(travelorder) && travelorder.equals("4")) {
            applyNo.setCheckInput(false);
            applyNo.setHint(false, "请选择出差单号" + (AdminViewRuleUtil.INS.isMustHaveApplyNoCode() ? "(必填)" : ""));
        } else {
            applyNo.setHint(false, "请输入或选择出差单号" + (AdminViewRuleUtil.INS.isMustHaveApplyNoCode() ? "(必填)" : ""));
        }
    }

    @Override
    protected void initListener() {
        // Connects the guest adapter, radio group and violation grid to this activity's callbacks;
        // the phone and email listeners are given their checkboxes so the checkboxes can follow
        // the typed values.
        adapter.setListener(this);
        rg.setOnCheckedChangeListener(this);
        violateGv.setOnItemClickListener(this);
        tel.setEditTextListener(context, "phone", tel.getContent().trim(), cbSendMsg);
        email.setEditTextListener(context, "email", email.getContent().trim(), cbSendEmail);
        // Expanding one approver group collapses all the others, so only one approver's detail
        // stays open.
        expandableListView.setOnGroupExpandListener(groupPosition -> {
            if (approveNewAdapter != null) {
                for (int i = 0; i < approveNewAdapter.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        expandableListView.collapseGroup(i);
                    }
                }
            }
        });
        // The title's extra button goes back to the trip application detail (listed view, with its
        // approval number) when booking from a trip, and otherwise to hotel search; both close
        // this page.
        title.setMore(fromTripApply ? R.drawable.return_trip_detail_icon : R.drawable.toolbar_back_home_b_ic, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromTripApply) {
                    Intent intent = new Intent(HotelBookActivity.this, ApplyNoDetailActivity.class);
                    intent.putExtra("orderNo", routeBean.getApprovalno());
                    intent.putExtra("listApprove", true);
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(HotelBookActivity.this, HotelQueryActivity.class));
                    finish();
                }
            }
        });
        //paysinfo expandalbe
        int count = psgExpandableListView.getCount();
        for (int i = 0; i < count; i++) {
            psgExpandableListView.expandGroup(i);
        }
        // Returning true consumes group clicks, so room groups cannot be collapsed by tapping.
        psgExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //控制ExpandableListView不可被隐藏方法 直接返回true
                return true;
            }
        });
    }

    /**
     * Applies an edited guest from another screen: every entry whose id equals oldId is replaced
     * at the same index, so room grouping is kept. oldId is parsed with Integer.parseInt, so a
     * non-numeric value throws. Approval or policy is then re-evaluated for the changed guests.
     */
    @Subscribe
    public void onRefreshBookEvent(OrderEmpEvent event) {
        UserBean infosb = event.getInfo();
        String oldId = event.getOldInfo();
        if (infosb != null && oldId != null) {
            if (totalRoomLists.size() <= 0) return;
            for (int i = 0; i < totalRoomLists.size(); i++) {
                List<UserBean> object = totalRoomLists.get(i);
                if (object != null && object.size() > 0) {
                    for (int j = 0; j < object.size(); j++) {
                        if (Integer.parseInt(oldId) == object.get(j).getId()) {
                            object.remove(j);
                            object.add(j, infosb);
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
            if (checkNeedApprove) {
                checkWeiFlag = "0";
                getApprovePsgs(true);
            } else {
                getHotelNewApprovesRule();
            }
        }
    }

    /**
     * Routes the static buttons to onClick. The title action asks for confirmation before leaving
     * the unsent order, and guest editing and room +/- are enabled according to isAllowBook.
     */
    @Override
    protected void setViews() {
        findViewById(R.id.hotel_book_click_pricedetail).setOnClickListener(this::onClick);
        findViewById(R.id.hotel_book_commit).setOnClickListener(this::onClick);
        findViewById(R.id.hotel_book_room_keep).setOnClickListener(this::onClick);
        findViewById(R.id.hotel_book_location).setOnClickListener(this::onClick);
        findViewById(R.id.hotel_book_room_add).setOnClickListener(this::onClick);
        findViewById(R.id.hotel_book_room_minus).setOnClickListener(this::onClick);
        findViewById(R.id.hotel_book_applyNo).setOnClickListener(this::onClick);
        title.setTitleClickListener(view -> {
            DialogUtil.showDialog(this, "提示", "取消", "确定", "订单尚未提交成功，您确定要离开当前页面吗？", new MyDialog.OnButtonClickListener() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    Intent intent = new Intent(HotelBookActivity.this, HotelQueryActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        });
        psgExpandableListView.setClickable(isAllowBook());
        ivMinus.setEnabled(isAllowBook());
        ivAdd.setEnabled(isAllowBook());
    }

    /**
     * Builds the init request from the passed rate plan. The booking rule is looked up under
     * "platform_bookingRuleIds"; for example, platform "P" and rule ids "12" give the key "P_12".
     * A missing map or key sends empty rule type and description.
     */
    private void getNewHotelBookInit() {
        String netAccounts = roomRateBean.getPlatform() + "_" + roomRateBean.getBookingRuleIds();
        Map<String, RuleBookingDTO> rulebookings = ratePlanRes.getBookingRules() != null ? ratePlanRes.getBookingRules() : null;
        RuleBookingDTO ruleBookingDTO = rulebookings != null ? rulebookings.get(netAccounts) : null;
        UserBean userBean = SpUtil.getObject(Utils.getContext(), UserBean.class);
        HotelNewInitBean hotelNewBookInitBean = new HotelNewInitBean();
        hotelNewBookInitBean.setRoomNo(roomRateBean.getRoomNo());
        hotelNewBookInitBean.setRoomTypeId(roomRateBean.getRoomTypeId());
        hotelNewBookInitBean.setPaymentType(roomRateBean.getPaymentType());
        hotelNewBookInitBean.setRefundType(roomRateBean.getRefundType());
        hotelNewBookInitBean.setRefundRule(roomRateBean.getRefundDesc());
        hotelNewBookInitBean.setBreakfast(roomRateBean.getBreakfast());
        hotelNewBookInitBean.setBruleType(ruleBookingDTO != null ? ruleBookingDTO.getTypeCode() : "");
        hotelNewBookInitBean.setBookRule(ruleBookingDTO != null ? ruleBookingDTO.getDescription() : "");
        hotelNewBookInitBean.setInvoiceType(roomRateBean.getProductGroup());
        hotelNewBookInitBean.setSettlement(roomRateBean.getSettlement());
        hotelNewBookInitBean.setPrepayRuleIds(roomRateBean.getPrepayRuleIds());
        hotelNewBookInitBean.setGuaranteeRuleIds(roomRateBean.getGuaranteeRuleIds());
        hotelNewBookInitBean.setValueAddIds(roomRateBean.getValueAddIds());
        hotelNewBookInitBean.setPlandId(roomRateBean.getPlanId());
        hotelNewBookInitBean.setAverageDaily(roomRateBean.getAverageRate());
        hotelNewBookInitBean.setTotal(roomRateBean.getTotalRate());
        hotelNewBookInitBean.setSignature("");
        hotelNewBookInitBean.setCurrentalloment(roomRateBean.getCurrentalloment() + "");
        hotelNewBookInitBean.setGuarantee(roomRateBean.getIsGuarantee());
        hotelNewBookInitBean.setGuaranteeCost(roomRateBean.getGuaranteeCost());
        hotelNewBookInitBean.setGuaranteeType("");
        hotelNewBookInitBean.setStart(null);
        hotelNewBookInitBean.setStartTime(null);
        hotelNewBookInitBean.setEndTime(null);
        hotelNewBookInitBean.setRateUnit("");
        hotelNewBookInitBean.setViolateApruleRule(weiFlag);
        hotelNewBookInitBean.setOverMsgId("");
        hotelNewBookInitBean.setMinAmount(roomRateBean.getMinAmount());
        hotelNewBookInitBean.setMinDays(roomRateBean.getDaysMin());
        hotelNewBookInitBean.setMaxDays(roomRateBean.getDaysMax());
        // The stored user is dereferenced here, so this request requires a saved UserBean.
        hotelNewBookInitBean.setCreateBy(userBean.getId() + "");
        hotelNewBookInitBean.setCustomerNo((String) SPUtils.get(context, "cardnum", ""));
        // Copies each nightly rate, taking the member price as the rate; when there are no rates,
        // the request carries none.
        List<RateDTO> rates = roomRateBean.getRates();
        if (rates != null && rates.size() > 0) {
            List<HotelNewInitBean.RateBean> mRates = new ArrayList<>();
            for (RateDTO rate : rates) {
                HotelNewInitBean.RateBean rateBean = new HotelNewInitBean.RateBean();
                rateBean.setDate(rate.getDate());
                rateBean.setRate(rate.getMember());
                rateBean.setCost(rate.getCost());
                rateBean.setBreakFast("");
                rateBean.setRateCode(rate.getRateCode());
                mRates.add(rateBean);
            }
            hotelNewBookInitBean.setRates(mRates);
        }
        hotelNewBookInitBean.setInstantConfirmation(roomRateBean.getInstantConfirmation());
        hotelNewBookInitBean.setPlatform(roomRateBean.getPlatform());
        hotelNewBookInitBean.setHotelNo(roomRateBean.getHotelNo());
        hotelNewBookInitBean.setPlanCode(roomRateBean.getPlanCode());
        hotelNewBookInitBean.setPlanName(roomRateBean.getPlanName());
        hotelNewBookInitBean.setCheckIn(checkIn);
        hotelNewBookInitBean.setCheckOut(checkOut);
        hotelNewBookInitBean.setCustomerType(roomRateBean.getCustomerType());
        hotelNewBookInitBean.setCoverCharge(roomRateBean.getCoverCharge());
        hotelNewBookInitBean.setOrderSource("3");
        hotelNewBookInitBean.setSource("Android");
        //需要json入参
        String data = AppUtils.dataToJson(hotelNewBookInitBean);
        LogUtils.d("sdsdsd:ddddddd  " + data);

        // The JSON body is signed with CommonRequestParams.getSign and sent under the INIT_DATA
        // tag.
        RxRetrofitManager.getInstance().setTag(INIT_DATA).getApiService()
                .getNewHotelBookInit(data, "xinglvand", CommonRequestParams.getSign(data))
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<HotelNewBookInitBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<HotelNewBookInitBean> initBean) {
                        bean = initBean.getData();
                        if (bean != null) {
                            // Only "1" forces approval; a null or any other coerceApprove value
                            // leaves it off.
                            checkNeedApprove = "1".equals(bean.getCoerceApprove());
                            initDetailBean = bean.getDetail();
                            initBookBean = bean.getBookModel();
                            // updateCardViewInfo runs before the approval branch, so prices,
                            // guarantee and room count are set before later requests read
                            // initBookBean.
                            if (initBookBean != null) {
                                //更新
                                updateCardViewInfo();
                                // Forced approval hides the violation section and fetches
                                // approvers with the violation flag on; otherwise the policy rule
                                // request decides what appears.
                                if (checkNeedApprove) {
                                    //进行了新规校验是否需要审批，需要审批。
                                    isNeedApprove = true;
                                    checkWeiFlag = "0";
                                    setWeiChuMoveVisibleOrGone(false);
                                    getApprovePsgs(true);
                                } else {
                                    getHotelNewApprovesRule();
                                }
                            }
                        } else {
                            // A null payload, a failure response or a network error all lead to
                            // the blocking dialog that closes the page.
                            getApprovePsgsError("数据获取失败，请返回重试");
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseBean<HotelNewBookInitBean> initBean) {
                        getApprovePsgsError(initBean.getMsg());
                    }

                    @Override
                    public void onErrors(@io.reactivex.annotations.NonNull Throwable e) {
                        getApprovePsgsError("数据获取失败，请返回重试");
                    }
                });
    }

    // 新的判断是否需要审批
    private void getHotelNewApprovesRule() {
        Map<String, String> req = new HashMap<>();
        req.put("empidLenvel", AppUtils.getIdAndZhiJiAndShare(totalRoomLists));
        req.put("geolevel", bean != null ? String.valueOf(bean.getCityLevel() == null ? "" : bean.getCityLevel()) : "");
        req.put("price", initBookBean != null ? initBookBean.getAverageDaily() + "" : "");
        String dataToJson = AppUtils.dataToJson(req);
        RxRetrofitManager.getInstance().setTag("getHotelNewApprovesRule").getApiService()
                .getNewHotelBookApprove(dataToJson, "xinglvand", CommonRequestParams.getSign(dataToJson))
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<HotelNewApproveBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<HotelNewApproveBean> initBean) {
                        HotelNewApproveBean seniorbean = initBean.getData();
                        if (seniorbean != null) {
                            approveType = seniorbean.getApproveType();
                            isWei = !"-1".equals(approveType); // 是否需要违反原因
                            weiDescLists = seniorbean.getEmpApproveType();
                            // The violation section shows when a reason is needed; otherwise it
                            // hides and clears any reason already chosen.
                            setWeiChuMoveVisibleOrGone(isWei);
                            // Only approveType "1" loads approvers; every other type hides the
                            // approver list and clears approveId, so no approver is submitted.
                            if ("1".equals(approveType)) {
                                isNeedApprove = true;
                                checkWeiFlag = "1";
                                getApprovePsgs(true);
                            } else {
                                isNeedApprove = false;
                                approveId = "";
                                itemApprove.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseBean<HotelNewApproveBean> initBean) {
                        getApprovePsgsError(initBean.getMsg());
                    }

                    @Override
                    public void onErrors(@io.reactivex.annotations.NonNull Throwable e) {
                        getApprovePsgsError("差旅政策获取失败，请返回重试");
                    }
                });
    }

    /**
     * The parameter, not the field of the same name, decides the "webeiflage" value; both callers
     * pass true, sending "1".
     */
    private void getApprovePsgs(boolean isWei) {
        Map<String, String> req = new HashMap<>();
        req.put("module", "gnjd");
        req.put("webeiflage", isWei ? "1" : "0");
        req.put("violatePrice", initBookBean != null ? initBookBean.getAverageDaily() + "" : "");
        req.put("empids", AppUtils.getApprovePsgsIdsParamNew(totalRoomLists));
        String dataToJson = AppUtils.dataToJson(req);
        RxRetrofitManager.getInstance().setTag("getNewHotelBookApprovePsgs").getApiService()
                .getNewHotelBookApprovePsgs(dataToJson, "xinglvand", CommonRequestParams.getSign(dataToJson))
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<List<HotelNewApprovePsgsBean>>>(context, false, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<HotelNewApprovePsgsBean>> initBean) {
                        approvesLists = initBean.getData();
                        // The first approver is preselected, so approveId and approveName are
                        // valid as soon as the list appears; an empty result hides the list and
                        // clears approveId.
                        if (approvesLists != null && approvesLists.size() > 0) {
                            itemApprove.setVisibility(View.VISIBLE);
                            approvesLists.get(0).setCheck(true);
                            approveId = approvesLists.get(0).getId() + "";
                            approveName = approvesLists.get(0).getName();
                            approveNewAdapter = new HotelApproveLevelNewAdapter(context, approvesLists);
                            expandableListView.setAdapter(approveNewAdapter);
                            expandableListView.expandGroup(0);
                            approveNewAdapter.setOnCheckedClickListener(HotelBookActivity.this);
                        } else {
                            approveId = "";
                            itemApprove.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseBean<List<HotelNewApprovePsgsBean>> initBean) {
                        approveId = "";
                        getApprovePsgsError(initBean.getMsg());
                    }

                    @Override
                    public void onErrors(@io.reactivex.annotations.NonNull Throwable e) {
                        approveId = "";
                        getApprovePsgsError("获取审批人信息失败，请返回重试");
                    }
                });
    }

    /**
     * Keeps exactly one approver checked: all entries are cleared, the clicked one is checked, and
     * its id and name become the submitted approver.
     */
    @Override
    public void onCheckedClick(int position) {
        if (approveNewAdapter != null) {
            List<HotelNewApprovePsgsBean> list = approveNewAdapter.getList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(false);
                }
                list.get(position).setCheck(true);
                approveId = list.get(position).getId() + "";
                approveName = list.get(position).getName();
                approveNewAdapter.notifyDataSetChanged();
            }
        }
    }

    //init bean
    private void updateCardViewInfo() {
        if (initDetailBean != null) {
            hotel_name.setText(initDetailBean.getNameCn());
            if (!TextUtils.isEmpty(checkIn) && !TextUtils.isEmpty(checkOut)) {
                tvCheckInDate.setText(checkIn.substring(5).replace("-", "月") + "日");
                tvCheckOutDate.setText(checkOut.substring(5).replace("-", "月") + "日");
                tvTotalNight.setText("共" + TimeUtils.compareDay(checkIn, checkOut) + "晚");
            }
        }

        if (initBookBean != null) {
            // Reads the room name from the init response, so bean.getRoom() must be non-null
            // whenever a book model is present.
            room_info.setText(bean.getRoom().getRname() + "|" + initBookBean.getPlanName());
            String paymentt = initBookBean.getPaymentType();
            paymentt = AppUtils.getPaymentType(paymentt);
            hotelBookPayTypeTv.setVisibility(NiceUtil.isEmpty(paymentt) ? View.GONE : View.VISIBLE);
            hotelBookPayTypeTv.setText(paymentt);
            // selfPay is computed here but not read later in this method; the SelfPay checks
            // elsewhere read the payment type directly.
            boolean selfPay = "SelfPay".equals(initBookBean.getPaymentType());

            hotelBookGiftTv.setVisibility(roomRateBean.getHotelRoomGiftDto() != null && roomRateBean.getHotelRoomGiftDto().getGiftDesc() != null ? View.VISIBLE : View.GONE);

            // Base tips go into reads in a fixed order: invoice, gift, check-in ID requirement,
            // arrival/departure hours, booking rule. Empty invoice text, gift or booking rule
            // skips that entry.
            if (!TextUtils.isEmpty(initBookBean.getInvoiceTypeDesc())) {
                reads.add(new ReadBean(R.drawable.nhotel_book_invoice, "发票提示", initBookBean.getInvoiceTypeDesc()));
            }
            if (roomRateBean.getHotelRoomGiftDto() != null && roomRateBean.getHotelRoomGiftDto().getGiftDesc() != null) {
                reads.add(new ReadBean(R.mipmap.icon_gift_yellow, "礼包内容", roomRateBean.getHotelRoomGiftDto().getGiftDesc()));
            }
            reads.add(new ReadBean(R.drawable.hotel_book_move_into_tips_ic, "入住提示", getMoveIntoTps(initBookBean)));

            reads.add(new ReadBean(R.drawable.hotel_book_leave_day_ic, "住/离日期", getLeaveDayString(initDetailBean)));

            if (!TextUtils.isEmpty(initBookBean.getBookRule())) {
                reads.add(new ReadBean(R.drawable.hotel_book_book_rule_ic, "预订规则", initBookBean.getBookRule()));
            }
            // Selects the first radio button; rbs must already be filled by findViews.
            rbs[0].setChecked(true);
            if (bean.getBookModel().getIsGuarantee()) {
                isNeedGuarantee = true;
            }
            // The rate's start value is an HHmm-style number, defaulting to 1100 when absent. For
            // example, 1100 becomes "1100", length 4, first two digits, hour 11; 900 becomes
            // "900", first digit, hour 9.
            guaranteeTime = initBookBean.getStart() != null ? initBookBean.getStart() : 1100;
            String start = String.valueOf(guaranteeTime);
            guaranteeTime = Integer.parseInt(start.substring(0, start.length() == 4 ? 2 : 1));
            // guaranteeTime must be set before selectLastTime, and guaraStartTime before
            // getHotelTime, because each reads the value set just before it.
            selectLastTime();
            guaraStartTime = start.substring(0, start.length() == 4 ? 2 : 1);
            hotelNewTimeBeenList = getHotelTime();
            timeKeep.setVisibility(View.VISIBLE);
            checkGuaranteeByGuaranteeType();
            setRoomNumsAndPriceStr();
        }
    }

    /**
     * Returns "" only when both arrival and departure hours are blank; if just one is present, the
     * other is concatenated as it stands.
     */
    public static String getLeaveDayString(HotelDetailDTO hotelDetailDTO) {
        if (NiceUtil.isEmpty(hotelDetailDTO.getArrivalTime()) &&
                NiceUtil.isEmpty(hotelDetailDTO.getDepartureTime())) {
            return "";
        }
        return hotelDetailDTO.getArrivalTime() + "点之后允许客人入住；" + "酒店离店的最晚" + hotelDetailDTO.getDepartureTime() + "点。";
    }

    /**
     * Maps the customer type to the ID the hotel demands at check-in: foreign passport for the two
     * foreign types, Hong Kong/Macau/Taiwan ID, Japanese passport, or mainland ID card. Unknown
     * types return "". A null type throws, since Java's switch on a null String raises
     * NullPointerException.
     */
    public static String getMoveIntoTps(BookModel initBookBean) {
        int customerType;
        switch (initBookBean.getCustomerType()) {
            case "OtherForeign":
                customerType = 0;
                break;
            case "FOREIGNER":
                customerType = 1;
                break;
            case "HongKong":
                customerType = 2;
                break;
            case "Japanese":
                customerType = 3;
                break;
            case "DOMESTIC":
                customerType = 4;
                break;
            default:
                customerType = -1;
                break;
        }
        switch (customerType) {
            case 0:
            case 1:
                return "酒店要求入住人须持国外护照办理入住！";
            case 2:
                return "酒店要求入住人须持港澳台身份证办理入住！";
            case 3:
                return "酒店要求入住人须持日本护照入住办理入住！";
            case 4:
                return "酒店要求入住人须持有效大陆身份证办理入住！";
            default:
                return "";
        }
    }

    /**
     * Guarantee amount by cost type. FirstNightCost takes the first night's rate times the rooms;
     * for example, 400 × 2 rooms = 800. FullNightCost sums all nights times the rooms; for
     * example, (400 + 500) × 2 = 1800. Other cost types or empty rates leave guaranteePrice at its
     * previous value. The result is stored in the field as well as returned.
     */
    private double getGuaranteePrices() {
        if ("FirstNightCost".equals(initBookBean.getGuaranteeCost())) {
            List<NightlyRateReq> rates = initBookBean.getRates();
            if (rates != null && rates.size() > 0) {
                // 首晚房价
                double firstRates = rates.get(0).getRate();
                guaranteePrice = firstRates * mRoomNum;
            }
        } else if ("FullNightCost".equals(initBookBean.getGuaranteeCost())) {
            List<NightlyRateReq> rates = initBookBean.getRates();
            if (rates != null && rates.size() > 0) {
                double rateSum = 0;
                for (NightlyRateReq nlr : rates) {
                    // 全晚房价
                    rateSum += nlr.getRate();
                }
                guaranteePrice = mRoomNum * rateSum;
            }
        }
        return guaranteePrice;
    }

    /**
     * @return 判断时间-是否需要担保
     */
    private boolean checkGuaranteeByGuaranteeType() {
        if ("OVER_TIME".equals(initBookBean.getGuaranteeType())) {
            //时间段
            Integer st = initBookBean.getStartTime();
            Integer et = initBookBean.getEndTime();
            if (st == null || et == null) {
                isNeedGuarantee = false;
            } else {
                // The time rule needs both bounds present; the comparison itself was done by
                // selectLastTime, so the selected time must already have been processed.
                if (isSelectTimeInStartAndEnd) {
                    //时间在指定的时间以后；
                    isNeedGuarantee = true;
                    getGuaranteePrices();
                } else {
                    //时间小于指定时间，不需要担保
                    isNeedGuarantee = false;
                }
            }
        } else if ("OVER_AMOUNT".equals(initBookBean.getGuaranteeType())) {
            //数量
            HotelNewBookInitBean.GuranteeTimeBean guranteeTimeBean = bean.getGuranteeRule();
            if (guranteeTimeBean != null) {
                // The amount rule counts rooms in totalRoomLists; for example, a rule amount of 3
                // with three rooms requires a guarantee, while two rooms do not.
                if (totalRoomLists.size() >= guranteeTimeBean.getAmount()) {
                    isNeedGuarantee = true;
                    getGuaranteePrices();
                } else {
                    isNeedGuarantee = false;
                }
            } else {
                isNeedGuarantee = false;
            }
        } else if ("OVER_TIME_OR_AMOUNT".equals(initBookBean.getGuaranteeType())) {
            //时间或数量
            if (checkTimeOrAmount()) {
                isNeedGuarantee = true;
                getGuaranteePrices();
            } else {
                isNeedGuarantee = false;
            }
        } else if ("FORCE".equals(initBookBean.getGuaranteeType())) {//需要担保
            isNeedGuarantee = true;
            getGuaranteePrices();
        }
        return isNeedGuarantee;
    }

    /**
     * Returns true for OVER_TIME or OVER_TIME_OR_AMOUNT when both bounds exist and the chosen time
     * lies inside them. It also returns true for OVER_AMOUNT or OVER_TIME_OR_AMOUNT when mRoomNum
     * reaches the rule amount, and false otherwise.
     */
    private boolean checkTimeOrAmount() {
        if ("OVER_TIME".equals(initBookBean.getGuaranteeType()) || "OVER_TIME_OR_AMOUNT".equals(initBookBean.getGuaranteeType())) {
            //时间段
            Integer startTime = initBookBean.getStartTime();
            Integer endTime = initBookBean.getEndTime();
            if (startTime != null && endTime != null && isSelectTimeInStartAndEnd) {
                return true;
            }
        }
        if ("OVER_AMOUNT".equals(initBookBean.getGuaranteeType()) || "OVER_TIME_OR_AMOUNT".equals(initBookBean.getGuaranteeType())) {
            HotelNewBookInitBean.GuranteeTimeBean guranteeTimeBean = bean.getGuranteeRule();
            if (guranteeTimeBean != null && mRoomNum >= guranteeTimeBean.getAmount()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles the page's clickable rows and buttons; the commit case repeats the ID-number gate
     * used by the bottom bar's next button.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.hotel_book_click_pricedetail:
                if (initBookBean != null) {
                    showPriceDialog();
                }
                break;
            case R.id.hotel_book_commit:
                if (AppUtils.checkFastClick()) {
                    if (roomRateBean.isNeedIdNo()) {
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < totalRoomLists.size(); i++) {
                            for (int j = 0; j < totalRoomLists.get(i).size(); j++) {
                                if (NiceUtil.isEmpty(totalRoomLists.get(i).get(j).getCertno())) {
                                    builder.append(totalRoomLists.get(i).get(j).getName());
                                }
                            }
                        }
                        if (NiceUtil.isEmpty(builder.toString())) {
                            prepareToCommit();
                        } else {
                            DialogUtil.showDialog(context, "温馨提示", "知道了", "", "预订该酒店需要身份证信息，请为" + builder.toString() + "添加信息后在预订", null);
                        }
                    } else {
                        prepareToCommit();
                    }
                }
                break;
            case R.id.hotel_book_applyNo:
                // Opens the apply-number chooser with the stay dates and all guest ids
                // comma-joined; for example, guests 7 and 9 give "7,9". The one-element array only
                // holds the growing string. The chosen number comes back with result code 41.
                Intent applynoIntent = new Intent(this, CommonApplyNoChoseActivity.class);
                applynoIntent.putExtra("fromdate", checkIn);
                applynoIntent.putExtra("backdate", checkOut);
                String[] allId = {""};
                for (int i = 0; i < totalRoomLists.size(); i++) {
                    for (int j = 0; j < totalRoomLists.get(i).size(); j++) {
                        if (allId[0].equals("")) {
                            allId[0] = allId[0] + totalRoomLists.get(i).get(j).getId();
                        } else {
                            allId[0] = allId[0] + "," + totalRoomLists.get(i).get(j).getId();
                        }
                    }
                }
                applynoIntent.putExtra("passengerIds", allId[0]);
                applynoIntent.putExtra("from", "order");
                startActivityForResult(applynoIntent, 0x24);
                break;
            // Opens the arrival-time list when init data and hour options exist. Choosing an hour
            // recomputes the timestamp, then the guarantee, then prices, in that order, because
            // each step reads what the previous one set.
            case R.id.hotel_book_room_keep://最晚保留时间
                if (initBookBean != null) {
                    if (hotelNewTimeBeenList != null && hotelNewTimeBeenList.size() != 0) {
                        Items itemBig = new Items();
                        itemBig.addAll(hotelNewTimeBeenList);
                        MultiTypeAdapter bigAdapter = new MultiTypeAdapter();
                        bigAdapter.register(SelectDate.class, new SelectDateViewBinder(new OnItemClick<SelectDate>() {
                            @Override
                            public void onClick(SelectDate entity) {
                                super.onClick(entity);
                                timeDialog.dismiss();
                                guaranteeTime = entity.getTime();
                                selectLastTime();
                                checkGuaranteeByGuaranteeType();
                                setRoomNumsAndPriceStr();
                            }
                        }));
                        timeDialog = new RecyclerBottomDialog.Builder<ArrayList<Object>>(context)
                                .setTitleName("请选择最晚到店时间")
                                .setItems(itemBig)
                                .setAdapter(bigAdapter)
                                .build();
                        timeDialog.mIsBackGroudTransparent = true;
                        timeDialog.showDialog();
                        timeDialog.getTitle().setTextColor(Color.parseColor("#383F4F"));
                        // Title text size is converted from 10 AutoSize mm units to pixels.
                        timeDialog.getTitle().setTextSize(AutoSizeUtils.mm2px(Utils.getContext(), 10));
                    }
                }
                break;
            // Passes the hotel's coordinates as strings, plus name and address, to the map screen;
            // nothing happens before init data arrives.
            case R.id.hotel_book_location:
                if (bean != null) {
                    Intent mapAtt = new Intent(this, HotelMapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", bean.getDetail().getLatitude() + "");
                    bundle.putString("lng", bean.getDetail().getLongitude() + "");
                    bundle.putString("name", bean.getDetail().getNameCn());
                    bundle.putString("addr", bean.getDetail().getAddressCn());
                    mapAtt.putExtra("bundle", bundle);
                    startActivity(mapAtt);
                }
                break;
            // Adding stops at the room ceiling; for example, with a ceiling of 3 and three rooms,
            // only a toast appears. Otherwise an empty room is appended and prices are
            // recalculated once init data exists.
            case R.id.hotel_book_room_add:
                if (mRoomNum >= roomNums.size()) {
                    ToastUtils.showTextToast("最多预订" + roomNums.size() + "间房！");
                } else {
                    mRoomNum += 1;
                    addRoom();
                    if (initBookBean != null) {
                        setRoomNumsAndPriceStr();
                    }
                }

                break;
            // Removing stops at one room; otherwise the last room and its guests are dropped and
            // prices are recalculated.
            case R.id.hotel_book_room_minus:
                if (mRoomNum == 1) {
                    ToastUtils.showTextToast("最少保留一间房");
                } else {
                    mRoomNum -= 1;
                    minusRoom();
                    if (initBookBean != null) {
                        setRoomNumsAndPriceStr();
                    }
                }
                break;
        }
    }

    /**
     * Turns the chosen hour into the latest-arrival timestamp on check-in day. For example, 20
     * becomes " 20:00:00" and 8 becomes " 08:00:00". Hours below 7, such as 3, become " 03:00:00"
     * and move to the next day, because those hours belong to the night after check-in.
     */
    private void selectLastTime() {
        String lastTime = guaranteeTime + "";
        timeKeep.setContent(lastTime + ":00");
        String guaranteeStartTime = checkIn + " " + lastTime + ":00:00";
        if (guaranteeTime < 10) {
            lastTime = "0" + lastTime;
            guaranteeStartTime = checkIn + " " + lastTime + ":00:00";
            if (guaranteeTime < 7) {
                //第二天
                guaranteeStartTime = TimeUtil.dataAddDay(TimeUtil.string2Date(guaranteeStartTime), 1);
            }
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        guaranteeAllTime = sdf.format(TimeUtil.string2Date(guaranteeStartTime));
        // Compares the chosen time with the rule's start and end. The rule's "tomorrow" flag is
        // passed through, and true is used when there is no guarantee rule.
        isSelectTimeInStartAndEnd = TimeUtil.nowInStartAndEndOriginal(checkIn, guaranteeStartTime, initBookBean.getStartTime(),
                initBookBean.getEndTime(), bean.getGuranteeRule() != null ? bean.getGuranteeRule().getTomorrow() : true);
    }

    /**
     * Checks whether the guests already hold similar orders for these dates. No conflict moves on
     * to the price check. Status 601 with orders lists them in a dialog whose continue button runs
     * the price check and whose cancel button only closes it. Other failures show the error; a 601
     * with no orders does nothing.
     */
    private void checkHotelRepeatOrder() {
        Map<String, String> req = new HashMap<>();
        req.put("empids", AppUtils.getApprovePsgsIdsParamNew(totalRoomLists));
        req.put("checkIn", checkIn);
        req.put("checkOut", checkOut);
        String dataToJson = AppUtils.dataToJson(req);
        RxRetrofitManager.getInstance().setTag("checkHotelRepeatOrder").getApiService()
                .checkHotelRepeatOrder(dataToJson, "xinglvand", CommonRequestParams.getSign(dataToJson))
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<List<SimilarityOrderModel>>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<SimilarityOrderModel>> initBean) {
                        checkPriceValidate();
                    }

                    @Override
                    public void onFailed(BaseResponseBean<List<SimilarityOrderModel>> initBean) {
                        if (initBean.getStatus() == 601) {
                            List<SimilarityOrderModel> datas = initBean.getData();
                            if (datas != null && datas.size() > 0) {
                                MultiTypeAdapter adapter = new MultiTypeAdapter();
                                adapter.register(SimilarityOrderModel.class, new SimilarityOrderModelViewBinder());
                                adapter.register(ItemSpace.class, new ItemSpaceViewBinder());
                                Items items = new Items();
                                items.addAll(datas);
                                items.add(new ItemSpace());
                                dialog = new RecyclerBottomDialog.Builder<ArrayList<Object>>(context)
                                        .setTitleName("查询有以下相似订单，是否继续预订？")
                                        .setAdapter(adapter)
                                        .setItems(items)
                                        .setListMaxHeight(400)
                                        .setShowBottomBar(true)
                                        .setOnItemClick(new OnItemClick<String>() {
                                            @Override
                                            public void onSubmit(String entity) {
                                                super.onSubmit(entity);
                                                System.out.println(" 2222222     checkPriceValidate  ");
                                                checkPriceValidate();
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onCancel(String entity) {
                                                super.onCancel(entity);
                                                System.out.println(" 2222222       ");
                                                dialog.dismiss();
                                            }
                                        })
                                        .build();
                                dialog.mIsBackGroudTransparent = true;
                                dialog.showDialog();
                                dialog.getTitle().setBackgroundColor(Utils.getColor(R.color.white));
                                dialog.getTitle().setTextColor(Utils.getColor(R.color.textColorAccent));
                                dialog.getTitle().setGravity(Gravity.CENTER);
                            }
                        } else {
                            DialogUtil.errorDialog(context, initBean.getMsg());
                        }
                    }
                });

    }

    /**
     * Re-validates price and availability with the supplier. totalPrice is the rounded one-room
     * stay total times the rooms; for example, nights of 399.5 and 420 sum to 819.5, and two rooms
     * give 1639.0.
     */
    private void checkPriceValidate() {
        if (initBookBean == null) return;
        Map<String, String> req = new HashMap<>();
        req.put("checkIn", checkIn);
        req.put("checkOut", checkOut);
        req.put("platform", initBookBean.getPlatform());
        req.put("hotelNo", initBookBean.getHotelNo());
        req.put("roomCount", String.valueOf(mRoomNum));
        double totalPrice = Double.parseDouble(AppUtils.keepNSecimal(String.valueOf(getRoomsDaysPrices()), 2)) * mRoomNum;
        req.put("totalPrice", String.valueOf(totalPrice));
        req.put("planCode", initBookBean.getPlanCode());
        req.put("customerNo", initBookBean.getCustomerNo());
        req.put("latestcheckInTime", !TextUtils.isEmpty(timeKeep.getContent()) ? timeKeep.getContent() : "");
        String dataToJson = AppUtils.dataToJson(req);
        RxRetrofitManager.getInstance().setTag("getNewHotelCheckPrice").getApiService()
                .getNewHotelCheckPrice(dataToJson, "xinglvand", CommonRequestParams.getSign(dataToJson))
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<HotelNewCheckPriceBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<HotelNewCheckPriceBean> initBean) {
                        HotelNewCheckPriceBean bean = initBean.getData();
                        if (bean != null) {
                            // Only code "OK" continues to booking. Any other code shows the
                            // message, and acknowledging it posts a sticky "refresh" for the hotel
                            // detail screen and closes this page, so the user returns to a
                            // refreshed rate list.
                            if ("OK".equals(bean.getCode())) {
                                //可以预订
                                getBookConfirmValidate();
                            } else {
                                DialogUtil.showDialog(context, "温馨提示", "知道了", "", bean.getMsg(), new MyDialog.OnButtonClickListener() {
                                    @Override
                                    public void onRightClick() {

                                    }

                                    @Override
                                    public void onLeftClick() {
                                        RxBus.getDefault().postSticky(HotelDetailActivity.class.getName(), "refresh");
                                        finish();
                                    }
                                });
                            }
                        } else {
                            DialogUtil.showDialog(context, "温馨提示", "知道了", "", initBean.getMsg(), new MyDialog.OnButtonClickListener() {
                                @Override
                                public void onRightClick() {

                                }

                                @Override
                                public void onLeftClick() {
                                    finish();
                                }
                            });
                        }
                    }

                });

    }

    /**
     * Final step: formats the guests into customer models, assembles the booking model and submits
     * it. Success opens the confirmation screen with a copy of everything shown here.
     */
    private void getBookConfirmValidate() {
        if (initBookBean == null) {
            return;
        }
        AppUtils.getNewPsgsFormat(context, totalRoomLists, weiDescLists, initBookBean, new AppUtils.OnPsgsFormatListener() {
            @Override
            public void onPsgsFormatSuccess(List<CustomerReqModel> customersReq) {
                // Cost ids are first set from each customer's cost code, then overwritten with the
                // cost id chosen on the matching guest (by id string), so picks made on this page
                // win.
                NiceUtil.forEach(customersReq, customer -> customer.setCostId(customer.getCostCode()));
                NiceUtil.forEach(customersReq, customer -> {
                    NiceUtil.forEach(totalRoomLists, roomLists -> {
                        NiceUtil.forEach(roomLists, newPsgBean -> {
                            if (String.valueOf(newPsgBean.getId()).equals(customer.getUserId())) {
                                customer.setCostId(newPsgBean.getCostId());
                            }
                        });
                    });
                });
                UserBean userBean = SpUtil.getObject(context, UserBean.class);
                BookModel bookModel = new BookModel();
                bookModel.setRoomNo(initBookBean.getRoomNo());
                bookModel.setRoomTypeId(initBookBean.getRoomTypeId());

                bookModel.setPaymentType(initBookBean.getPaymentType());

                bookModel.setRefundType(initBookBean.getRefundType());
                bookModel.setRefundRule(initBookBean.getRefundRule());

                bookModel.setBreakfast(initBookBean.getBreakfast());
                bookModel.setBruleType(initBookBean.getBruleType());
                bookModel.setBookRule(initBookBean.getBookRule());
                bookModel.setInvoiceType(initBookBean.getInvoiceType());

                bookModel.setSettlement(initBookBean.getSettlement());
                bookModel.setPrepayRuleIds(initBookBean.getPrepayRuleIds());
                bookModel.setGuaranteeRuleIds(initBookBean.getGuaranteeRuleIds());
                bookModel.setValueAddIds(initBookBean.getValueAddIds());
                bookModel.setPlandId(initBookBean.getPlandId());
                bookModel.setAverageDaily(initBookBean.getAverageDaily());

                // Most values are copied from the init book model, but totals, room count, latest
                // check time, guarantee, approver, violation data, contact, travel number and
                // cost/project come from the current page state.
                bookModel.setTotal(totalPrices);

                bookModel.setSignature(initBookBean.getSignature());
                bookModel.setCurrentalloment(initBookBean.getCurrentalloment());

                bookModel.setIsGuarantee(initBookBean.getIsGuarantee());
                bookModel.setGuaranteeCost(initBookBean.getGuaranteeCost());
                bookModel.setGuaranteeType(initBookBean.getGuaranteeType());
                bookModel.setStart(initBookBean.getStart());
                bookModel.setStartTime(initBookBean.getStartTime());
                bookModel.setEndTime(initBookBean.getEndTime());
                bookModel.setRateUnit(initBookBean.getRateUnit());
                bookModel.setCustomersModel(customersReq);
                bookModel.setViolateApruleRule(checkWeiFlag);
                bookModel.setOverMsgId(weiReasonId);
                bookModel.setMinAmount(initBookBean.getMinAmount());
                bookModel.setMinDays(initBookBean.getMinDays());
                bookModel.setMaxDays(initBookBean.getMaxDays());
                bookModel.setPlatform(initBookBean.getPlatform());
                bookModel.setCustomerNo(initBookBean.getCustomerNo());
                bookModel.setSupply(initBookBean.getSupply());
                bookModel.setHotelNo(initBookBean.getHotelNo());
                bookModel.setPlanCode(initBookBean.getPlanCode());
                bookModel.setPlanName(initBookBean.getPlanName());
                bookModel.setCheckIn(checkIn);
                bookModel.setCheckOut(checkOut);
                bookModel.setTravelNo(applyNo.getContent().trim());
                bookModel.setCustOrderNo(initBookBean.getCustOrderNo());
                bookModel.setFeeType(initBookBean.getFeeType());
                bookModel.setIsDomc(initBookBean.getIsDomc());
                bookModel.setCustomerType(initBookBean.getCustomerType());
                bookModel.setRoomCount(mRoomNum);
                bookModel.setCapcity(initBookBean.getCapcity());
                bookModel.setEarliestCheckTime(initBookBean.getEarliestCheckTime());
                bookModel.setLatestCheckTime(timeKeep.getContent().trim());
                bookModel.setCurrency(initBookBean.getCurrency());
                bookModel.setTotalRate(orderTotalPrices);
                bookModel.setCoverCharge(fuwuPrice);
                bookModel.setChargeMode(initBookBean.getChargeMode());
                bookModel.setGuaranteeRate(guaranteePrice);
                bookModel.setApprule(approveId);
                bookModel.setAppRuleName(approveName);
                bookModel.setCreateDepId(userBean.getDeptid() + "");
                bookModel.setIsApproved(isNeedApprove);
                bookModel.setApprStatus(initBookBean.getApprStatus());
                bookModel.setToApproveder(initBookBean.getToApproveder());
                // When the "other reason" (其他原因) entry is chosen, the typed text is sent instead
                // of the entry's name.
                bookModel.setOverMsg("其他原因".equals(checkWeiDesc) ? weiOtherReason : checkWeiDesc);
                bookModel.setOrderSource(initBookBean.getOrderSource());
                bookModel.setRemark(initBookBean.getRemark());
                bookModel.setNote(initBookBean.getNote());
                bookModel.setCreateBy(userBean.getId() + "");

                bookModel.setCustomerIPAddress(initBookBean.getCustomerIPAddress());
                bookModel.setIsPltform(initBookBean.getIsPltform());
                bookModel.setCompanyName(initBookBean.getCompanyName());
                bookModel.setCreater(userBean.getName());
                bookModel.setInvoiceMode(initBookBean.getInvoiceMode());
                bookModel.setLanguage(initBookBean.getLanguage());
                bookModel.setInstantConfirmation(initBookBean.getInstantConfirmation());
                String linkPerson = contact.getContent().trim();
                String linkMobile = tel.getContent().trim();
                // The contact carries whether SMS and email notices were ticked, read from the two
                // checkboxes at submit time.
                bookModel.setContact(AppUtils.getContactModel(linkPerson, linkMobile, sendMessage(cbSendMsg), sendMessage(cbSendEmail), initBookBean));
                bookModel.setInvoice(initBookBean.getInvoice());
                bookModel.setRates(initBookBean.getRates());
                bookModel.setApprovedReqs(null);
                bookModel.setValueAdds(null);
                bookModel.setExtend(initBookBean.getExtend());
                bookModel.setTravelReason(chuchaiReason.getContent().trim());
                bookModel.setOverItem(overItem);//违反
                bookModel.setOverRate(overPrice);
                bookModel.setRequestId(initBookBean.getRequestId());
                bookModel.setSource("Android");
                bookModel.setItemCode(projectId);
                bookModel.setItemName(itemPsgProjectCenterInput.getText().toString());
                bookModel.setCostCode(costCenterId);
                bookModel.setCostName(itemPsgCostCenterInput.getText().toString());

                String data = AppUtils.getJson(bookModel);
                RxRetrofitManager.getInstance().setTag("hotelNewBookConfirm").getApiService()
                        .getNewHotelBookConfirm(data, "xinglvand", CommonRequestParams.getSign(data))
                        .compose(RxTransformer.transformer())
                        .subscribe(new RxObserver<BaseResponseBean<HotelNewBookConfirmBean>>(context, false) {
                            @Override
                            public void onSuccess(BaseResponseBean<HotelNewBookConfirmBean> initBean) {
                                HotelNewBookConfirmBean bean = initBean.getData();
                                if (bean != null) {
                                    Intent intent = new Intent(HotelBookActivity.this, HotelBookConfirmActivity.class);
                                    intent.putExtra("cityCode", cityCode);
                                    intent.putExtra("hotelDetailDTO", initDetailBean);
                                    intent.putExtra("hotelBookModel", initBookBean);
                                    intent.putExtra("checkIn", checkIn);
                                    intent.putExtra("checkOut", checkOut);
                                    intent.putExtra("applyNo", applyNo.getContent().trim());
                                    intent.putExtra("keepTime", timeKeep.getContent().trim());
                                    intent.putExtra("chuchaiReason", chuchaiReason.getContent().trim());
                                    intent.putExtra("weiReason", "其他原因".equals(checkWeiDesc) ? weiOtherReason : checkWeiDesc);
                                    intent.putExtra("contact", contact.getContent().trim());
                                    intent.putExtra("tel", tel.getContent().trim());
                                    intent.putExtra("isNeedGuarantee", isNeedGuarantee);
                                    intent.putExtra("guaranteePrice", String.format("¥%s", AppUtils.keepNSecimal(String.valueOf(guaranteePrice), 2)));
                                    intent.putExtra("prepayPrice", prepayPrice);
                                    intent.putExtra("totalRatePrice", totalRatePrice);
                                    intent.putExtra("fuwuPrice", fuwuPrice);
                                    intent.putExtra("isShowFuwuFee", isShowFuwuFee);
                                    intent.putExtra("mRoomNum", mRoomNum);
                                    intent.putExtra("nights", nights);
                                    intent.putExtra("mGuaranteePrices", guaranteePrice);
                                    intent.putExtra("confirmBean", bean);
                                    intent.putExtra("isXieyi", isXieyi);
                                    intent.putExtra("locationParam", HotelBookActivity.this.bean);
                                    intent.putExtra("overItem", overItem);
                                    intent.putExtra("overRate", overPrice);
                                    intent.putExtra("project", itemPsgProjectCenterInput.getText().toString());
                                    intent.putExtra("cost", itemPsgCostCenterInput.getText().toString());
                                    intent.putExtra("projectCode", projectId);
                                    intent.putExtra("costCode", costCenterId);
                                    intent.putExtra("keepAllTime", guaranteeAllTime);
                                    intent.putExtra("platform", roomRateBean != null ? roomRateBean.getPlatform() : "");
                                    intent.putExtra("sendPhone", sendMessage(cbSendMsg));
                                    intent.putExtra("sendEmail", sendMessage(cbSendEmail));
                                    intent.putExtra("email", email.getContent().trim());
                                    // The invoice note depends on payment type: SelfPay gets the
                                    // invoice from the hotel front desk at checkout, and other
                                    // types get a VAT invoice issued by the service provider.
                                    intent.putExtra("fapiao", "SelfPay".equals(initBookBean.getPaymentType()) ? "退房时酒店前台开取发票" : "由服务商代开增值税普通发票");
                                    intent.putExtra("bookRule", initBookBean.getBookRule());
                                    intent.putExtra("cancelRule", initBookBean.getRefundRule());
                                    intent.putExtra("cardRoomNum", tvRoomNum.getText().toString());
                                    intent.putExtra("reads", Utils.gson.toJson(allReads));
                                    intent.putExtra("isgift", roomRateBean.getHotelRoomGiftDto());
                                    // Trip-application bookings also carry the route id and route
                                    // object so the confirmation screen can return to the
                                    // application.
                                    if (fromTripApply) {
                                        intent.putExtra("tripRouteId", routeBean.getId());
                                        intent.putExtra("fromTripApply", true);
                                        intent.putExtra("crmTripRouteBean", routeBean);
                                    }
                                    startActivity(intent);
                                }
                            }
                        });
            }
        }, null);

    }

    /**
     * Lists the selectable arrival hours from the start hour to 23, then 0 to 6 for the early
     * hours after check-in. For example, a start of "11" gives 11–23 and 0–6, 20 options. An empty
     * start gives an empty list, and the dialog then stays closed.
     */
    private ArrayList<SelectDate> getHotelTime() {
        ArrayList<SelectDate> list = new ArrayList<>();
        List<HotelNewTimeBean> lists = new ArrayList<>();
        if (!TextUtils.isEmpty(guaraStartTime)) {
            int startTime = Integer.parseInt(guaraStartTime);
            for (int i = startTime; i < 24; i++) {
                list.add(new SelectDate(i));
                HotelNewTimeBean timeBean = new HotelNewTimeBean();
                timeBean.setTime(i);
                lists.add(timeBean);
            }
            for (int i = 0; i < 7; i++) {
                HotelNewTimeBean timeBean = new HotelNewTimeBean();
                timeBean.setTime(i);
                lists.add(timeBean);
                list.add(new SelectDate(i));
            }
        }
        return list;
    }

    private void showPriceDialog() {
        showPriceDialog(true);
    }

    /**
     * Writes current price, guarantee, nights and rooms into the bottom bar data; the detailed
     * price dialog opens only when show is true. The service-fee flag stays false on every path
     * here, and the guarantee passed to the dialog is 0 when none is needed.
     */
    private void showPriceDialog(boolean show) {
        double mGuaranteePrice = guaranteePrice;
        double mOderPrice = Double.parseDouble(AppUtils.keepNSecimal(String.valueOf(getRoomsDaysPrices()), 2));
        boolean[] showFuwuFee = {false};
        // The payment type is dereferenced, so callers must ensure init data is present, as both
        // onClick and the bar callback do.
        boolean notReturn = initBookBean.getPaymentType().equals("SelfPay");
        if (notReturn) {
            showFuwuFee[0] = false;
            isShowFuwuFee = false;
        }
        bottomBarData.setGuaranteePrice(mGuaranteePrice);
        bottomBarData.setShowFuwuFee(showFuwuFee[0]);
        orderTotalPrices = mOderPrice * mRoomNum;
        bottomBarData.setPrice(orderTotalPrices);
        bottomBarData.setNights((ArrayList<NightlyRateReq>) initBookBean.getRates());
        bottomBarData.setRoomNub(mRoomNum);
        bottomBarData.setShowGuarantee(isNeedGuarantee);
        if (show) {
            DialogUtil.showHotelPriceDialogNew(showFuwuFee[0], this, notReturn, mOderPrice * mRoomNum, !isNeedGuarantee ? 0 : mGuaranteePrice, isNeedGuarantee, 0, mRoomNum, initBookBean.getRates());
        }
    }

    /**
     * Runs the local checks before any network step: policy block first, then the required
     * cost/project inputs, then checkOrderComplete, whose code is turned into a toast or dialog.
     * Only code 0 (or an unlisted code) reaches the minimum-room check and the over-limit
     * handling.
     */
    private void prepareToCommit() {
        if (!checkNeedApprove && "0".equals(approveType)) { //超标-不可预订
            overItem = "您超出了差旅标准,不可预订";
            DialogUtil.showDialog(this, "提示", "确定", "", "您超出了差旅标准,不可预订", null);
            return;
        }
        if (costCenterflag.equals("1") && NiceUtil.isEmpty(itemPsgCostCenterInput.getText().toString())) {
            DialogUtil.showNoticeDialog(context, "温馨提示", "确定", "", "成本中心不能为空");
            return;
        }
        if (projectCenterflag.equals("1") && NiceUtil.isEmpty(itemPsgProjectCenterInput.getText().toString())) {
            DialogUtil.showNoticeDialog(context, "温馨提示", "确定", "", "项目中心不能为空");
            return;
        }
        switch (checkOrderComplete()) {
            case -1:
                ToastUtils.showTextToast("请选择入住人");
                break;
            case -2:
                ToastUtils.showTextToast("请输入联系人姓名");
                break;
            case -3:
                ToastUtils.showTextToast("请输入联系手机号");
                break;
            case -4:
                ToastUtils.showTextToast("房价校验错误，请返回重试");
                break;
            case -5:
                ToastUtils.showTextToast("请选择出差单号");
                break;
            case -6:
                ToastUtils.showTextToast("身份证号码不能相同！");
                break;
            case -7:
                DialogUtil.showNoticeDialog(context, "温馨提示", "确定", "", "所选入住人" + AppUtils.getCostCenterDescByHotel(totalRoomLists) + "的成本中心不能为空");
                break;
            case -8:
                DialogUtil.showNoticeDialog(context, "温馨提示", "确定", "", AppUtils.isBiKeCom(context) ? ("所选入住人" + AppUtils.getProjectCenterDescByHotel(totalRoomLists) + "的SHOWNAME不能为空") : ("所选入住人" + AppUtils.getProjectCenterDescByHotel(totalRoomLists) + "的项目中心不能为空"));
                break;
            case -9:
                ToastUtils.showTextToast("出差目的不能为空！");
                break;
            case -10:
                ToastUtils.showTextToast("请选择" + NameByCardNumUtil.chaobiaoName());
                break;
            case -11:
                ToastUtils.showTextToast("请选择审批规则");
                break;
            case -13:
                ToastUtils.showTextToast("超出了所能预订的房间数");
                break;
            case -14:
                ToastUtils.showTextToast("请添加房间");
                break;
            case -16:
                ToastUtils.showTextToast("请填写" + NameByCardNumUtil.chaobiaoName());
                break;
            case -17:
                DialogUtil.showNoticeDialog(context, "温馨提示", "确定", "", "所选入住人" + AppUtils.getShowCodeDescByHotel(totalRoomLists) + "的SHOWCODE不能为空");
                break;
            case -19:
                ToastUtils.showTextToast("请输入正确的邮箱");
                break;
            case -27:
                DialogUtil.showNoticeDialog(context, "温馨提示", "确定", "", "请联系差旅负责人设置成本中心默认项，再预订。");
                break;
            case -33:
                ToastUtils.showTextToast("请填写联系人手机号");
                break;
            case -37:
                DialogUtil.showNoticeDialog(context, "温馨提示", "确定", "", "所选入住人" + AppUtils.getCostCenterDescByHotel(totalRoomLists) + "的成本中心不能为空");
                break;
            case 0:
            default:
                // A minimum room rule blocks booking below it; for example, a minimum of 2 with
                // one room shows a toast and stops.
                if (initBookBean != null && initBookBean.getMinAmount() != null) {
                    if (mRoomNum < initBookBean.getMinAmount()) {
                        ToastUtils.showTextToast("最少入住" + initBookBean.getMinAmount() + "间房（含）以上");
                        break;
                    }
                }
                if (!checkNeedApprove) {
                    double minWeiPrice = AppUtils.getMinPriceWithMappring(weiDescLists);
                    // Here the average rate is compared with the policy limit directly, not
                    // multiplied by guests. For example, a limit of 300 and a rate of 350 show a
                    // confirmation with an overage of 50, and only "继续预订" (continue booking)
                    // proceeds to the duplicate check.
                    if (roomRateBean.getAverageRate() > minWeiPrice) {
                        if ("1".equals(approveType)) {
                            planeMulitColorDialog = new PlaneOneColorDialog.Builder()
                                    .setDialogTitle(Utils.getString(R.string.base_dialog_title))
                                    .setNewContents("您超出了不得高于" + minWeiPrice + "元的差旅标准，超标金额" + (roomRateBean.getAverageRate() - minWeiPrice) + "元需要审批")
                                    .setNewContents(new ArrayList<String>() {
                                        {
                                            add(minWeiPrice + "元");
                                            add(roomRateBean.getAverageRate() - minWeiPrice + "元");
                                        }
                                    })
                                    .setType(1)
                                    .setDialogConfirmText("继续预订")
                                    .setDialogQita("取消预订")
                                    .build()
                                    .setQitaListener(() -> {
                                    })
                                    .setViewsClickListener(() -> {
                                        checkHotelRepeatOrder();
                                        if (planeMulitColorDialog != null) {
                                            planeMulitColorDialog.dismiss();
                                        }
                                    });
                            // overPrice and overItem are set right after the dialog is shown,
                            // before the user answers, so they are already in place when continue
                            // triggers the later steps.
                            planeMulitColorDialog.show(getSupportFragmentManager(), "去程");
                            overPrice = roomRateBean.getAverageRate() - minWeiPrice;
                            overItem = "您超出了不得高于" + minWeiPrice + "元的差旅标准";
                        } else if ("2".equals(approveType)) {
                            planeMulitColorDialog = new PlaneOneColorDialog.Builder()
                                    .setDialogTitle(Utils.getString(R.string.base_dialog_title))
                                    .setNewContents("您超出了不得高于" + minWeiPrice + "元的差旅标准，超标金额" + (roomRateBean.getAverageRate() - minWeiPrice) + "元")
                                    .setNewContents(new ArrayList<String>() {
                                        {
                                            add(minWeiPrice + "元");
                                            add(roomRateBean.getAverageRate() - minWeiPrice + "元");
                                        }
                                    })
                                    .setType(1)
                                    .setDialogConfirmText("继续预订")
                                    .setDialogQita("取消预订")
                                    .build()
                                    .setQitaListener(() -> {

                                    })
                                    .setViewsClickListener(() -> {
                                        checkHotelRepeatOrder();
                                        if (planeMulitColorDialog != null) {
                                            planeMulitColorDialog.dismiss();
                                        }
                                    });
                            planeMulitColorDialog.show(getSupportFragmentManager(), "去程");
                            overItem = "您超出了不得高于" + minWeiPrice + "元的差旅标准";
                            overPrice = roomRateBean.getAverageRate() - minWeiPrice;
                        } else {
                            overItem = "";
                            checkHotelRepeatOrder();
                        }
                    } else {
                        overItem = "";
                        checkHotelRepeatOrder();
                    }
                } else {
                    overItem = "";
                    checkHotelRepeatOrder();
                }
                break;
        }
    }

    /**
     * Shows a confirmation with the given text that back presses and outside taps cannot dismiss;
     * "继续" runs the duplicate-order check.
     */
    private void weiDoNext(String item) {
        Dialog dialog = DialogUtil.showDialog(this, "提示", "取消", "继续", item, new MyDialog.OnButtonClickListener() {
            @Override
            public void onRightClick() {
                checkHotelRepeatOrder();
            }

            @Override
            public void onLeftClick() {

            }
        });
        dialog.setCancelable(false);//设置点击返回弹框不消失
        dialog.setCanceledOnTouchOutside(false);//设置点击屏幕弹框不消失
    }

    /**
     * Returns the first failing rule in a fixed order: empty room, zero rooms, too many rooms,
     * contact name, phone present, phone format, email format, apply number, trip purpose,
     * violation reason, other-reason text, approver. Returns 0 when all pass.
     */
    private int checkOrderComplete() {
        if (psgsHasNull()) {
            return -1;
        } else {
            if (mRoomNum == 0) {
                return -14;
            } else if (totalRoomLists != null && roomNums != null && totalRoomLists.size() > roomNums.size()) {
                return -13;
            } else if (TextUtils.isEmpty(contact.getContent())
                    || !Pattern.matches("^[\\u4E00-\\u9FA5A-Za-z·•.／/]+$", contact.getContent())) {
                return -2;
            } else if (TextUtils.isEmpty(tel.getContent())) {
                return -33;
            } else if (!TextUtils.isEmpty(tel.getContent())
                    && !Pattern.matches("^(0|86|17951)?(1)[0-9]{10}$", tel.getContent())) {
                return -3;
            } else if (!TextUtils.isEmpty(email.getContent()) && !Pattern.matches("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$",
                    email.getContent())) {
                return -19;
            } else if (TextUtils.isEmpty(applyNo.getContent().trim()) && AdminViewRuleUtil.INS.isMustHaveApplyNoCode()) {
                return -5;
            } else if (chuChaiReasonflag.equals("1") && TextUtils.isEmpty(chuchaiReason.getContent())) {
                return -9;
            } else if (isWei && TextUtils.isEmpty(checkWeiDesc)) {
                return -10;
            } else if ("其他原因".equals(checkWeiDesc) && TextUtils.isEmpty(weiOtherReason) && isWei) {
                return -16;
            }
            if (approvesLists != null && approvesLists.size() > 0) {
                for (int i = 0; i < approvesLists.size(); i++) {
                    if (approvesLists.get(i).isCheck()) {
                        approveFlagMap.put(i, approvesLists.get(i).isCheck());
                    }
                }
                if (approveFlagMap.size() <= 0) {
                    return -11;
                }
            }
            return 0;
        }
    }

    /**
     * Returns true when any room in totalRoomLists is null or has no guest, provided mRoomNum is
     * positive; with no rooms it returns false.
     */
    private boolean psgsHasNull() {
        for (int i = 0; i < mRoomNum; i++) {
            if (totalRoomLists != null && totalRoomLists.size() > 0) {
                for (int j = 0; j < totalRoomLists.size(); j++) {
                    List<UserBean> lists = totalRoomLists.get(j);
                    if (lists == null || lists.size() == 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Sums the nightly rates for one room over the whole stay; no rates give 0.
     */
    private double getRoomsDaysPrices() {
        double total = 0;
        List<NightlyRateReq> rates = initBookBean.getRates();
        if (rates != null && rates.size() > 0) {
            for (NightlyRateReq rate : rates) {
                total += rate.getRate();
            }
        }
        return total;
    }

    /**
     * Recalculates guarantee, totals, labels and tips after anything changes rooms, time or init
     * data. The guarantee is checked first so guaranteePrice is current before it is displayed.
     */
    private void setRoomNumsAndPriceStr() {
        checkGuaranteeByGuaranteeType();
        // Rounds the one-room total to two decimals, then multiplies by rooms; for example, 819.5
        // for two rooms gives 1639.0 for the pay label and all three total fields.
        double mOderPrice = Double.parseDouble(AppUtils.keepNSecimal(String.valueOf(getRoomsDaysPrices()), 2));
        totalRatePrice = mOderPrice;
        double totalPrice = totalRatePrice * mRoomNum;
        boolean[] showFuwuFee = {false};
        boolean notReturn = initBookBean.getPaymentType().equals("SelfPay");
        if (notReturn) {
            showFuwuFee[0] = false;
            isShowFuwuFee = false;
        }
        price_guarantee.setText(String.format("¥%s", AppUtils.keepNSecimal(String.valueOf(guaranteePrice), 2)));
        bottomBarData.setGuaranteePrice(guaranteePrice);
        price_pay.setText(String.format("¥%s", AppUtils.keepNSecimal(totalPrice + "", 2)));
        bottomBarData.setPrice(totalPrice);
        bottomBarData.setBarePrice(totalPrice);
        totalPrices = totalPrice;
        orderTotalPrices = totalPrice;
        prepayPrice = String.format("¥%s", AppUtils.keepNSecimal(totalPrice + "", 2));
        // Only "Prepay" is labelled online prepayment; every other payment type is labelled pay at
        // the hotel.
        if ("Prepay".equals(initBookBean.getPaymentType())) {
            price_name.setText("在线预付");
            bottomBarData.setPriceDesc("在线预付");
        } else {
            price_name.setText("到店付款");
            bottomBarData.setPriceDesc("到店付款");
        }
        if (totalRoomLists != null && roomNums != null) {
            if (totalRoomLists.size() > roomNums.size()) {
                tvRoomNum.setText("" + roomNums.size());
            } else {
                tvRoomNum.setText("" + mRoomNum);
            }

        }
        bottomBarData.setShowGuarantee(isNeedGuarantee);
        // allReads is rebuilt from a JSON copy of reads, so the guarantee and cancel-rule entries
        // added below never reach reads and do not stack up across repeated calls.
        allReads = Utils.gson.fromJson(Utils.gson.toJson(reads), new TypeToken<ArrayList<ReadBean>>() {
        }.getType());
        if (isNeedGuarantee) {
            guarantee_ll.setVisibility(View.VISIBLE);
            allReads.add(new ReadBean(R.drawable.hotel_book_baoxian_ic, "担保说明", String.format(getString(R.string.hotel_new_guarantee_rule), String.valueOf(guaranteePrice))));
        } else {
            // guaranteePrice is reset when no guarantee applies, so an amount from an earlier room
            // count or time is not submitted.
            guaranteePrice = 0;
            guarantee_ll.setVisibility(View.GONE);
        }
        // The cancel rule is put first, then at most three filtered tips are shown on the page;
        // the full list goes to the "show all" dialog.
        allReads.add(0, new ReadBean(R.drawable.hotel_book_cancel_rule_ic, "取消规则", initBookBean.getRefundRule()));
        readsItems.clear();
        readsItems.addAll(Func.Companion.take(Func.Companion.filter(allReads), 3));
        readsAdapter.notifyDataSetChanged();
        showPriceDialog(false);
        bottomFilterBar.notifyDataSetChanged();
    }

    /**
     * The adapter gets the new room count before the empty room is appended; the caller has
     * already incremented mRoomNum.
     */
    private void addRoom() {
        adapter.setRoomNum(mRoomNum);
        ArrayList<UserBean> lists = new ArrayList<>();
        totalRoomLists.add(lists);
        adapter.notifyDataSetChanged();
    }

    /**
     * Drops rooms beyond mRoomNum from the end; after a one-step decrement this removes the last
     * room together with its guests.
     */
    private void minusRoom() {
        adapter.setRoomNum(mRoomNum);
        for (int i = 0; i < totalRoomLists.size(); i++) {
            if (i >= mRoomNum) {
                totalRoomLists.remove(totalRoomLists.size() - 1);
            }
        }
        adapter.notifyDataSetChanged();
    }

    //HotelBookPsgNewAdapter
    @Override
    public void onDelClick(int position) {
        if (isAllowBook()) {
            mRoomNum = position;
            if (initBookBean != null) {
                setRoomNumsAndPriceStr();
            }
        }
        System.out.println("to" + Utils.gson.toJson(totalRoomLists));
        if (totalRoomLists != null && totalRoomLists.size() > 0) {
            boolean hasPsg = false;
            for (int i = 0; i < totalRoomLists.size(); i++) {
                List<UserBean> object = totalRoomLists.get(i);
                if (object != null && object.size() > 0) {
                    hasPsg = true;
                }
            }
            if (hasPsg) {
                if (checkNeedApprove) {
                    checkWeiFlag = "0";
                    getApprovePsgs(true);
                } else {
                    getHotelNewApprovesRule();
                }
            }
        }
        applyNo.setContent("");
    }

    /**
     * Opens the cost-center picker for one guest, passing their department and employee ids and
     * positions; the choice returns with result code 20 and the same positions.
     */
    @Override
    public void onCostCenterClick(int groupPosition, int position) {
        UserBean item = totalRoomLists.get(groupPosition).get(position);
        if (item != null) {
            Intent intent = new Intent(this, CommonCenterActivity.class);
            intent.putExtra("selectUser", item);
            intent.putExtra("departmentid", item.getDeptid() + "");
            intent.putExtra("employeeid", item.getId() + "");
            intent.putExtra("type", "cost");
            intent.putExtra("costPosition", position);
            intent.putExtra("costGroupPosition", groupPosition);
            startActivityForResult(intent, 66);
        }
    }

    /**
     * Opens the project picker for one guest; the choice returns with result code 19 along with
     * id, code, name and positions.
     */
    @Override
    public void onProjectCenterClick(int groupPosition, int position) {
        UserBean item = totalRoomLists.get(groupPosition).get(position);
        if (item != null) {
            Intent intent = new Intent(this, CommonCenterActivity.class);
            intent.putExtra("selectUser", item);
            intent.putExtra("departmentid", item.getDeptid() + "");
            intent.putExtra("employeeid", item.getId() + "");
            intent.putExtra("type", "project");
            intent.putExtra("projectPosition", position);
            intent.putExtra("projectGroupPosition", groupPosition);
            startActivityForResult(intent, 67);
        }
    }

    /**
     * Clears the guest's cost id and name; the saved default cost id is left untouched.
     */
    @Override
    public void onCostInputDel(int groupPosition, int position) {
        UserBean item = totalRoomLists.get(groupPosition).get(position);
        if (item != null) {
            item.setCostId("");
            item.setCostName("");
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onProjectInputDel(int groupPosition, int position) {
        UserBean item = totalRoomLists.get(groupPosition).get(position);
        if (item != null) {
            item.setItemNumberId("");
            item.setItemNumber("");
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the employee editor for one guest, flagged as coming from a new hotel booking.
     */
    @Override
    public void onTotalItemClick(int groupPosition, int position) {
        UserBean item = totalRoomLists.get(groupPosition).get(position);
        Intent editIntent = new Intent(this, EditEmployeeInfoActivity.class);
        editIntent.putExtra("bean", item);
        editIntent.putExtra("bookFlag", true);
        editIntent.putExtra("newHotel", true);
        startActivity(editIntent);
    }

    /**
     * Opens the contacts picker for one room. "nums" equals the room ceiling: allotment 3 gives 5
     * − (5 − 3) = 3, and allotment 0 or 5 and above gives 5. The room's guests and all rooms are
     * passed along, and the result returns with code 43.
     */
    @Override
    public void onAddLsPsgClick(int position) {
        Intent intent = new Intent(context, OrderContactsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("nums", MAX_ROOM_NUM - (onlyRoomNums <= 0 || onlyRoomNums >= MAX_ROOM_NUM ? 0 : (MAX_ROOM_NUM - onlyRoomNums)));
        bundle.putString("from", "hotel");
        bundle.putInt("holdPersions", holdPersions);
        bundle.putBoolean("hotelbookpage", true);
        bundle.putInt("hotelRoomNo", position);
        bundle.putSerializable("hotelShareRoomLists", (Serializable) totalRoomLists.get(position));
        bundle.putSerializable("hotelTotalRoomDatas", (Serializable) totalRoomLists);
        intent.putExtra("bundle", bundle);
        ((Activity) context).startActivityForResult(intent, 0x24);
    }

    /**
     * Opens the passenger picker for one room with the same limit plus the full guest pool; the
     * result returns with code 10.
     */
    @Override
    public void onAddPsgClick(int position) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("from", "hotel");
        bundle.putInt("nums", MAX_ROOM_NUM - (onlyRoomNums <= 0 || onlyRoomNums >= MAX_ROOM_NUM ? 0 : (MAX_ROOM_NUM - onlyRoomNums)));
        bundle.putInt("holdPersions", holdPersions);
        bundle.putBoolean("hotelbookpage", true);
        bundle.putInt("hotelRoomNo", position);
        bundle.putSerializable("hotelShareRoomLists", (Serializable) totalRoomLists.get(position));
        bundle.putSerializable("hotelTotalRoomDatas", (Serializable) totalRoomLists);
        bundle.putBoolean("fromTripApply", fromTripApply);
        bundle.putSerializable("allHotelPersonLists", (Serializable) allPsgs);
        intent.setClass(this, PassengerListNewActivity.class);
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, 0x24);
    }

    /**
     * Dispatches on resultCode rather than requestCode. Every branch reads extras from data, so
     * these codes must come back with an Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new guest arrangement replaces all rooms. The count, adapter, prices and approval are
        // then brought in line, and the returned room group is expanded.
        if (resultCode == 10) {
            addToPsgListNew((List<List<UserBean>>) data.getSerializableExtra("psgs"));
            mRoomNum = totalRoomLists.size();
            tvRoomNum.setText("" + totalRoomLists.size());
            int groupPosition = data.getIntExtra("groupPosition", 0);
            psgExpandableListView.expandGroup(groupPosition);
            adapter.setRoomNum(mRoomNum);
            adapter.notifyDataSetChanged();
            if (initBookBean != null) {
                setRoomNumsAndPriceStr();
            }
            if (checkNeedApprove) {
                checkWeiFlag = "0";
                getApprovePsgs(true);
            } else {
                getHotelNewApprovesRule();
            }
        } else if (resultCode == 41) {
            String applyNoStr = data.getStringExtra("no");
            applyNo.setContent(applyNoStr);
        } else if (resultCode == 43) {
            addToPsgListNew((List<List<UserBean>>) data.getSerializableExtra("contactsLists"));
            mRoomNum = totalRoomLists.size();
            tvRoomNum.setText("" + totalRoomLists.size());
            int groupPosition = data.getIntExtra("groupPosition", 0);
            psgExpandableListView.expandGroup(groupPosition);
            adapter.setRoomNum(mRoomNum);
            adapter.notifyDataSetChanged();
            if (initBookBean != null) {
                setRoomNumsAndPriceStr();
            }
            if (checkNeedApprove) {
                checkWeiFlag = "0";
                getApprovePsgs(true);
            } else {
                getHotelNewApprovesRule();
            }
        } else if (resultCode == 20) {
            costCenterId = data.getStringExtra("id");
            costCenterName = data.getStringExtra("name");
            costPosition = data.getIntExtra("costPosition", 0);
            int costGroupPosition = data.getIntExtra("costGroupPosition", 0);
            itemPsgCostCenter.setText(costCenterName);
            itemPsgCostCenterInput.setText(costCenterName);
            totalRoomLists.get(costGroupPosition).get(costPosition).setCostName(costCenterName);
            totalRoomLists.get(costGroupPosition).get(costPosition).setCostId(costCenterId);
            adapter.notifyDataSetChanged();
        } else if (resultCode == 19) {
            projectId = data.getStringExtra("id");
            String code = data.getStringExtra("code");
            projectName = data.getStringExtra("name");
            projectPosition = data.getIntExtra("projectPosition", 0);
            int projectGroupPosition = data.getIntExtra("projectGroupPosition", 0);
            itemPsgProjectCenterInput.setText(projectName);
            itemPsgProjectCenterTv.setText(projectName);
            totalRoomLists.get(projectGroupPosition).get(projectPosition).setItemNumber(projectName);
            totalRoomLists.get(projectGroupPosition).get(projectPosition).setItemNumberId(projectId);
            totalRoomLists.get(projectGroupPosition).get(projectPosition).setItemNumberCode(code);
            adapter.notifyDataSetChanged();
        } else if (resultCode == 0x45) {
            weiOtherReason = data.getStringExtra("otherReason");
            int reasonPosition = data.getIntExtra("reasonPosition", 0);
            for (HotelNewWeiReasonBean weiReasonBean : violateLists) {
                weiReasonBean.setChecked(false);
            }
            for (int i = 0; i < violateLists.size(); i++) {
                if (i == reasonPosition) {
                    HotelNewWeiReasonBean weiReasonBean = violateLists.get(reasonPosition);
                    weiReasonBean.setOtherReasonDesc(weiOtherReason);
                    weiReasonBean.setChecked(true);
                    checkWeiDesc = weiReasonBean.getName();
                    weiReasonId = "";
                    break;
                }
            }
            violateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the rooms in place so the adapter keeps the same list object. Default cost and
     * project ids are recorded for each guest, and certificate data is then fetched as in
     * initData.
     */
    private void addToPsgListNew(List<List<UserBean>> psgs) {
        totalRoomLists.clear();
        totalRoomLists.addAll(psgs);
        for (int i = 0; i < totalRoomLists.size(); i++) {
            List<UserBean> object = totalRoomLists.get(i);
            if (object != null && object.size() > 0) {
                for (int j = 0; j < object.size(); j++) {
                    if (object.get(j) != null) {
                        object.get(j).setDefaultCostId(object.get(j).getCostId());
                        object.get(j).setDefaultItemNumberId(object.get(j).getItemNumberId());
                    }
                }
            }
        }
        AppUtils.getNewPsgsFormat(context, totalRoomLists, weiDescLists, initBookBean, null, new AppUtils.OnPsgsFormatListener() {
            @Override
            public void onPsgsFormatSuccess(List<CustomerReqModel> customersReq) {
                for (int i = 0; i < totalRoomLists.size(); i++) {
                    for (int j = 0; j < totalRoomLists.get(i).size(); j++) {
                        for (int k = 0; k < customersReq.size(); k++) {
                            if (String.valueOf(totalRoomLists.get(i).get(j).getId()).equals(customersReq.get(k).getUserId())) {
                                totalRoomLists.get(i).get(j).setCertno(customersReq.get(k).getCertNo());
                                totalRoomLists.get(i).get(j).setCerttype(NiceUtil.isEmpty(customersReq.get(k).getCertType()) ? "1" : customersReq.get(k).getCertType());
                                totalRoomLists.get(i).get(j).setCerttypeName(KeyToStringUtil.getCertName(customersReq.get(k).getCertType()));
                            }
                        }
                    }
                }
                System.out.println("sss" + Utils.gson.toJson(totalRoomLists));
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns true when any violation reason is checked; false when none is checked or the list is
     * null or empty.
     */
    private boolean checkIfHasCheckedOfWeiReason() {
        if (violateLists == null || violateLists.size() <= 0) return false;
        for (HotelNewWeiReasonBean weiReasonBean : violateLists) {
            if (weiReasonBean.isChecked()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        for (int i = 0; i < rbs.length; i++) {
            rbs[i].getId();
        }
    }

    /**
     * The first back press (not a key repeat) asks for confirmation before leaving an unsent
     * order, and returning true stops the default back handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            DialogUtil.showDialog(this, "提示", "取消", "确定", "订单尚未提交成功，您确定要离开当前页面吗？", new MyDialog.OnButtonClickListener() {
                @Override
                public void onRightClick() {
                    finish();
                }

                @Override
                public void onLeftClick() {

                }
            });
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Returns the checkbox's checked state, used for the SMS and email notice flags.
     */
    private boolean sendMessage(CheckBox cbSendMsg) {
        boolean isSendMessage = false;
        if (cbSendMsg.isChecked()) {
            isSendMessage = true;
        }
        return isSendMessage;
    }

    /**
     * Shows a modal error whose only button closes the page; back presses and outside taps are
     * disabled so the page is not left open with incomplete data.
     */
    private void getApprovePsgsError(String hotelInitError) {
        Dialog dialog = DialogUtil.showDialog(context, "温馨提示", "知道了", "", hotelInitError, new MyDialog.OnButtonClickListener() {

            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        dialog.setCanceledOnTouchOutside(false);//点击对话框外面不取消对话框
        dialog.setCancelable(false);//点击返回不取消对话框
    }


    /**
     * The other-reason entry (其他原因) opens a text screen with the current text and its position,
     * and the result returns with code 0x45. Any other entry becomes the only checked one, with
     * its id and name stored for submission.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HotelNewWeiReasonBean bean = violateLists.get(position);
        if (bean != null) {
            if (bean.getName().equals("其他原因")) {
                Intent otherReasonIntent = new Intent(this, OtherReasonActivity.class);
                otherReasonIntent.putExtra("reasonValue", weiOtherReason);
                otherReasonIntent.putExtra("reasonPosition", position);
                startActivityForResult(otherReasonIntent, 0x46);
            } else {
                for (HotelNewWeiReasonBean weiReasonBean : violateLists) {
                    weiReasonBean.setChecked(false);
                }
                bean.setChecked(true);
                violateAdapter.notifyDataSetChanged();
                weiReasonId = String.valueOf(bean.getId());
                checkWeiDesc = bean.getName();
            }
        }
    }

    public HotelBookActivity() {
        super();
    }

    /**
     * Builds a two-part string where both parts share one color and a 28-unit AutoSize font
     * converted to pixels.
     */
    public static SpannableStringBuilder getTwoColorString(String firString, String secondString) {
        return new SpanUtils()
                .append(firString)
                .setForegroundColor(Utils.getColor("#383F4F"))
                .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28))
                .append(secondString)
                .setForegroundColor(Utils.getColor("#383F4F"))
                .setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), 28))
                .create();
    }

}
