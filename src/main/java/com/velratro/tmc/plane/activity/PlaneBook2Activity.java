/*
 * Runs the flight booking form for a one-way or round trip. The routes, passengers and optional
 * trip-application data come in through the intent. initData, findViews, initView and setViews
 * fill the flight cards, passenger list, contacts and insurance lists. Any change to passengers or
 * insurance recalculates the total price. Each passenger change also reloads the travel policy,
 * which checks each route against it and then loads the approval levels. A submit runs a long
 * chain of validations and a server check for repeat orders, then passes the collected state to
 * PlaneInfoConfirmActivity. Many methods share psgList, insuranceRoot, the singleWei/wangfanWei
 * flags, allowAddsize and the "isWF" SharedPreferences flag.
 */
package com.velratro.tmc.plane.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velratro.tmc.R;
import com.velratro.tmc.R2;
import com.velratro.tmc.adapter.PlanePsgListAdapter;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.ApplyNoChoseActivity;
import com.velratro.tmc.common.CommonCenterActivity;
import com.velratro.tmc.common.EditEmployeeInfoActivity;
import com.velratro.tmc.common.OrderContactsListActivity;
import com.velratro.tmc.common.PassengerListNewActivity;
import com.velratro.tmc.common.PeisongListActivity;
import com.velratro.tmc.common.bean.PeisonListBean;
import com.velratro.tmc.common.bean.newModel.BottomDialogPrice;
import com.velratro.tmc.common.dialog.IdCardType;
import com.velratro.tmc.common.dialog.IdCardTypeViewBinder;
import com.velratro.tmc.common.dialog.RecyclerBottomDialog;
import com.velratro.tmc.common.dialog.RecyclerBottomDialogNoTitle;
import com.velratro.tmc.diy.NameByCardNumUtil;
import com.velratro.tmc.hotel.adapter.HotelApproveLevelNewAdapter;
import com.velratro.tmc.hotel.bean.HotelNewApprovePsgsBean;
import com.velratro.tmc.hotel.viewbinder.plane.PlaneBottomBarData;
import com.velratro.tmc.hotel.viewbinder.plane.PlaneBottomBarFilterBarViewBinder;
import com.velratro.tmc.hotel.viewbinder.plane.PlaneBottomShowFilterBarViewBinder;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.bean.Request;
import com.velratro.tmc.personalcenter.activity.ApplyNoDetailActivity;
import com.velratro.tmc.personalcenter.bean.OrderEmpEvent;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppform;
import com.velratro.tmc.personalcenter.bean.trip.TripRouteMergeBean;
import com.velratro.tmc.plane.bean.InsuranceBean;
import com.velratro.tmc.plane.bean.InsuranceBeanRecommendVB;
import com.velratro.tmc.plane.bean.InsuranceEmpty;
import com.velratro.tmc.plane.bean.InsuranceEmptyVB;
import com.velratro.tmc.plane.bean.InsuranceRoot;
import com.velratro.tmc.plane.bean.JtBean;
import com.velratro.tmc.plane.bean.PlaneListBean;
import com.velratro.tmc.plane.bean.PlaneNewPolicyBean;
import com.velratro.tmc.plane.bean.PlaneRouteBeanWF;
import com.velratro.tmc.plane.bean.PlaneWeiItemBean;
import com.velratro.tmc.plane.bean.RequestCreatePlaneOrder;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.WbReasonBean;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.LogFactory;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SoftHideKeyBoardUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.MyPickerView;
import com.velratro.tmc.views.PlaneDetailListCardViewNewNoCard;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iolll.liubo.niceutil.NiceUtil;
import com.liubo.filterbar.FilterBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.ComSettingBean;
import net.my.lib.MyList;
import net.my.lib.UserBean;
import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One instance is the click listener for every view registered in initListener and dispatches on
 * the view id. It is also the listener of the payment-type radio group.
 */
public class PlaneBook2Activity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Loaded from the "jpinsurance" company setting in showEnsuranceDialog. The value "2" hides
     * the insurance section. initSelectionBeans adds a leading not-buy entry for "0". The raw
     * value is forwarded to the confirm page.
     */
    public String baoxianType;
    private String baoxianDesc;
    private List<InsuranceBean> insurances;
    /**
     * Rebuilt by every chowWeiPop call. Its item click listener dismisses it after storing the
     * chosen reason.
     */
    RecyclerBottomDialogNoTitle dialog;
    private RecyclerBottomDialog<BottomDialogPrice> bottomDialog;
    /**
     * Read from the intent and only forwarded to the confirm page.
     */
    private boolean isShare = false;
    private ImageView ivBack;
    private ImageView ivWangFan;
    private ImageView ivSingle;
    @BindView(R2.id.wangfan_iv)
    ImageView wangfanIv;
    private PlaneDetailListCardViewNewNoCard cardView1;
    private PlaneDetailListCardViewNewNoCard cardView2;
    @BindView(R2.id.iv_baoxian_arrow)
    ImageView ivBaoxianArrow;
    @BindView(R2.id.iv_baoxian_tishi)
    ImageView ivBaoxianTishi;
    private ItemView ensurance;
    private ItemView contact;
    private ItemView tel;
    private ItemView email;
    private ListView psgs_lv;
    /**
     * The basic insurance list. It holds an optional InsuranceEmpty placeholder followed by the
     * InsuranceBean objects from insuranceRoot.getBasics(). Toggling a bean here therefore changes
     * what caculatePrice sums.
     */
    private MultiTypeAdapter insuranceAdapter = new MultiTypeAdapter();
    private Items insuranceItems = new Items();
    /**
     * The recommended insurance list. It always starts with a checked InsuranceEmpty placeholder,
     * followed by the InsuranceBean objects from insuranceRoot.getRecommend().
     */
    private MultiTypeAdapter recommendInsuranceAdapter = new MultiTypeAdapter();
    private Items recommendInsuranceItems = new Items();
    private View add;
    private TextView total_tv;
    private TextView commit_tv;
    private View click_total;
    private ItemView applyNo;
    private View item_applyNo;
    private View applyNo_logo;
    private View add_ls;
    private ItemView peisong_addr;
    private View peisong_logo;
    private RadioGroup rg;
    private View item_paytype;
    private RadioButton[] rbs;
    private MyExpandableListView expandableListView;
    private LinearLayout sendLayout;
    private RelativeLayout contentLayout;
    //行程信息
    PlaneRouteBeanWF firstRoute2;
    /**
     * The return route, or null for a one-way booking. Every method tests it before using it.
     */
    PlaneRouteBeanWF secondRoute2;
    /**
     * The policy result codes from MUtils.checkWeiOfSubmitOrderByNewPolicy for the outbound and
     * return routes. The code here acts on 0, -1, -2 and -5.
     */
    private int singFlag;
    private int returnFlag;

    private PlaneWeiItemBean singPlaneWeiItemBean;
    private PlaneWeiItemBean returnPlaneWeiItemBean;
    /**
     * The text built by showWeiInfoOfSubmitOrder for each route. It is set to an empty string when
     * no item bean comes back, so message concatenation never sees null.
     */
    private String singleSb;
    private String returnSb;

    /**
     * The passenger cap derived from the seat counts. -9 means no seat-count cap, and the code
     * then falls back to the fixed limit of 9. 0 means no seat is left. Any other value is the
     * smaller of the known counts.
     */
    private int allowAddsize;
    /**
     * True when the outbound or return route breaks the policy. Either flag makes the reason field
     * mandatory, sends weibeiflag "1" to the approver lookup and forwards weiDescrible to the
     * confirm page.
     */
    private boolean singleWei;
    private boolean wangfanWei;
    private boolean weiFlag;
    private ItemView reason;
    private ItemView weiItem;
    private ItemView weiReason;
    private LinearLayout goBackArrowLl;
    private LinearLayout goBackArrowUpll;
    private LinearLayout llApproveLayout;
    /**
     * The index of the approval level the user picked. It starts at 0 because getChuChaiApprove
     * pre-selects the first level.
     */
    private int approveLevelPosition = 0;
    private FrameLayout llPeiSongAddress;
    private LinearLayout llBaoXian;
    private ImageView ivHome;
    private CheckBox cbSendMsg;
    private CheckBox cbSendEmail;
    private EditText etOtherWeiReason;
    private LinearLayout llOtherWeiReaaon;

    private String newDescrible;
    private String weiDescrible;
    InsuranceRoot insuranceRoot;

    private int isCanClick;
    private boolean isReturn = false;
    private PlaneNewPolicyBean newPolicyBean;
    private View item_weiReason;
    boolean hourWei;
    boolean hourWeiSingle;
    private List<HotelNewApprovePsgsBean> albs;
    /**
     * Filled in createOrder with the indices of checked approval levels. Entries are only ever put
     * into this map, never removed, within this class.
     */
    private Map<Integer, Boolean> approveFlagMap = new HashMap<>();
    private HotelApproveLevelNewAdapter approveNewAdapter;
    private int approveId;
    /**
     * Set to "2" or "1" by onCheckedChanged. The payment configuration call maps "3" to "2" and
     * uses any other value as returned.
     */
    private String payType;
    private boolean isNhour;
    private boolean isNhourWF;
    private double nTimePriceS;
    private double nTimePriceWF;
    private boolean isNWei;
    private EditText etApply;
    private TextView tvFromCity;
    private TextView tvToCity;
    private TextView tvApply;

    private boolean timeOutFlag = false;
    private long mClickTime;
    private int mPosition;
    /**
     * The stop information parsed in getJtInfo for the outbound and return flights. Both stay null
     * for nonstop flights and are forwarded as they are.
     */
    private JtBean jBeans;
    private JtBean jBeanW;
    /**
     * When non-null, these strings are parsed as doubles and replace the cabin price of the
     * matching route in caculatePrice. They also write the new price back into the cabin bean.
     */
    String owPriceChange, rtPriceChange;
    /**
     * Shared by the passenger adapter, the price calculation, the policy and approver requests and
     * the order request. setPsgList refills it in place instead of replacing it, so the adapter
     * keeps seeing the same list.
     */
    public List<UserBean> psgList;
    private PlanePsgListAdapter adapter;
    private RequestCreatePlaneOrder checkPriceBean;
    private int jijianfei;
    private double baoxianfei;
    private double piaojia;
    /**
     * Seat counts parsed from getSeatNum() for the return and outbound cabins. "A" is stored as
     * -9, and allowAddsize then treats that side as having no count.
     */
    private int wfFanNum;
    private int singleNum;
    /**
     * The index of the last reason picked in the chowWeiPop dialog, or -1 before any pick.
     */
    private int mCurrentPosition_weiReason = -1;
    private double totalPrice;
    private String bxName;
    private String ensuranceName;
    private String costCenterName;
    private String costCenterId;
    private String projectName;
    private String projectId;
    private int costPosition;
    private int projectPosition;
    private String bxCode = "";
    private String jtSinglecityname;
    private String jtWFcityname;
    private String chuChaiReasonFlag;
    /**
     * The single data item shown in the bottom FilterBar. caculatePrice writes the formatted total
     * into it, and the show-before callback refreshes its route list.
     */
    PlaneBottomBarData bottomBarData;
    @BindView(R2.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R2.id.go_back_arrow_11)
    LinearLayout goBackArrow11;
    @BindView(R2.id.go_back_up_11)
    LinearLayout goBackUp11;
    /**
     * These three fields are set only when the screen is opened from a trip application
     * (fromTripApply). They supply the city names, the locked application number and reason, and
     * the passenger pool for the passenger picker.
     */
    private TripRouteMergeBean routeBean;
    private CrmAppform.ItemsModel tripApproveBean;
    private boolean fromTripApply;
    private List<UserBean> tripPsgs;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_plane_book;
    }

    @Override
    protected void initData() {
        // Each list gets binders for InsuranceEmpty and InsuranceBean. A click clears every
        // Selection in that list, checks the clicked item and recalculates the price. This gives
        // single choice inside each list while the basic and recommended choices stay independent.
        recommendInsuranceAdapter.register(InsuranceEmpty.class, new InsuranceEmptyVB(new OnItemClick<InsuranceEmpty>() {
            @Override
            public void onUse(InsuranceEmpty item, int position) {
                super.onUse(item, position);
                // Clearing the other checks first keeps at most one checked entry per list.
                // caculatePrice then sums only the bean that stays checked.
                for (Object o : recommendInsuranceItems) {
                    if (o instanceof MyPickerView.Selection) {
                        ((MyPickerView.Selection) o).setChecked(false);
                    }
                }
                item.setChecked(true);
                // The beans in these lists are the same objects held by insuranceRoot, so the
                // checked flag set here is what caculatePrice reads.
                caculatePrice();
                recommendInsuranceAdapter.notifyDataSetChanged();
            }
        }));
        insuranceAdapter.register(InsuranceEmpty.class, new InsuranceEmptyVB(new OnItemClick<InsuranceEmpty>() {
            @Override
            public void onUse(InsuranceEmpty item, int position) {
                super.onUse(item, position);
                for (Object o : insuranceItems) {
                    if (o instanceof MyPickerView.Selection) {
                        ((MyPickerView.Selection) o).setChecked(false);
                    }
                }
                item.setChecked(true);
                caculatePrice();
                insuranceAdapter.notifyDataSetChanged();
            }
        }));
        recommendInsuranceAdapter.register(InsuranceBean.class, new InsuranceBeanRecommendVB(new OnItemClick<InsuranceBean>() {
            @Override
            public void onUse(InsuranceBean insuranceBean, int position) {
                super.onUse(insuranceBean, position);
                for (Object o : recommendInsuranceItems) {
                    if (o instanceof MyPickerView.Selection) {
                        ((MyPickerView.Selection) o).setChecked(false);
                    }
                }
                insuranceBean.setChecked(true);
                caculatePrice();
                recommendInsuranceAdapter.notifyDataSetChanged();
            }

            // Opens the description page with the description text, the tapped bean and the full
            // recommended list.
            @Override
            public void onEdit(InsuranceBean bean, int position) {
                super.onEdit(bean, position);
                Intent intent = new Intent(PlaneBook2Activity.this, InsuranceDescActivity.class);
                intent.putExtra("describle", newDescrible);
                intent.putExtra("insuranceBean", bean);
                intent.putExtra("insuranceBeans", insuranceRoot.getRecommend());
                startActivity(intent);
            }
        }));
        insuranceAdapter.register(InsuranceBean.class, new InsuranceBeanRecommendVB(new OnItemClick<InsuranceBean>() {
            @Override
            public void onUse(InsuranceBean insuranceBean, int position) {
                super.onUse(insuranceBean, position);
                for (Object o : insuranceItems) {
                    if (o instanceof MyPickerView.Selection) {
                        ((MyPickerView.Selection) o).setChecked(false);
                    }
                }
                insuranceBean.setChecked(true);
                caculatePrice();
                insuranceAdapter.notifyDataSetChanged();
            }

            // Same as the recommended-list edit handler, but passes the basic insurance list.
            @Override
            public void onEdit(InsuranceBean bean, int position) {
                super.onEdit(bean, position);
                Intent intent = new Intent(PlaneBook2Activity.this, InsuranceDescActivity.class);
                intent.putExtra("describle", newDescrible);
                intent.putExtra("insuranceBean", bean);
                intent.putExtra("insuranceBeans", insuranceRoot.getBasics());
                startActivity(intent);
            }
        }));
        // The adapters keep these exact Items instances. showEnsuranceDialog later clears and
        // refills them and calls notifyDataSetChanged, so the lists must never be reassigned.
        insuranceAdapter.setItems(insuranceItems);
        recommendInsuranceAdapter.setItems(recommendInsuranceItems);
        // Uses view-binding fields, so the bindings must already be in place when initData runs.
        basicInsuranceRv.setLayoutManager(new LinearLayoutManager(context));
        basicInsuranceRv.setAdapter(insuranceAdapter);
        recommendInsuranceRv.setAdapter(recommendInsuranceAdapter);
        recommendInsuranceRv.setLayoutManager(new LinearLayoutManager(context));

        Intent intent = getIntent();
        // These extras come from the flight selection screen. The N-hour values are only forwarded
        // to the policy helpers and the confirm page.
        isShare = intent.getBooleanExtra("isShare", false);
        firstRoute2 = (PlaneRouteBeanWF) intent.getSerializableExtra("firstRoute");
        secondRoute2 = (PlaneRouteBeanWF) intent.getSerializableExtra("secondRoute");
        isNWei = intent.getBooleanExtra("isNWei", false);
        isReturn = getIntent().getBooleanExtra("isReturn", false);
        isNhour = getIntent().getBooleanExtra("isNhour", false);
        isNhourWF = getIntent().getBooleanExtra("isNhourWF", false);
        nTimePriceS = intent.getDoubleExtra("nTimePriceS", 0);
        nTimePriceWF = intent.getDoubleExtra("nTimePriceWF", 0);

        //是否从差旅来
        fromTripApply = getIntent().getBooleanExtra("fromTripApply", false);
        routeBean = (TripRouteMergeBean) getIntent().getSerializableExtra("crmTripRouteBean");
        tripApproveBean = (CrmAppform.ItemsModel) getIntent().getSerializableExtra("crmTripBean");
        tripPsgs = (List<UserBean>) getIntent().getSerializableExtra("tripPsgs");

        // Paired with the unregister in onDestroy. It lets onRefreshBookEvent receive edited
        // passenger data from the employee edit page.
        EventBus.getDefault().register(this);

    }

    /**
     * Recomputes the total for all passengers. Example, one-way: cabin price 800, airport tax 50,
     * fuel tax 20, one checked 30 insurance, no service fee, 2 passengers gives (800+70+30)*2 =
     * 1800, shown as "1800.00". Round trip with a return price of 600: piaojia 1400, jijianfei
     * 140, baoxianfei 60, so the total is (1400+140+60)*2 = 3200.
     */
    public void caculatePrice() {
        PlaneListBean planeListBeanS = firstRoute2.getBean();
        // 判断是不是改价了
        if (owPriceChange != null) {
            piaojia = Double.parseDouble(owPriceChange);
            firstRoute2.getCangweiBean().setPrice(piaojia);
        } else {
            piaojia = firstRoute2.getCangweiBean().getPrice();
        }
        // The outbound flight's airport tax plus fuel tax. In the round-trip branch this same sum
        // is doubled instead of using the return flight's taxes.
        jijianfei = planeListBeanS.getAirporttax() + planeListBeanS.getFueltax();
        baoxianfei = 0;
        double basicFee = 0;
        double recommendFee = 0;
        // insuranceRoot is null until the insurance request answers, or stays null when insurance
        // is disabled. In that case baoxianfei stays 0.
        if (insuranceRoot != null) {
            for (InsuranceBean bean : insuranceRoot.getBasics()) {
                if (bean.isChecked()) {
                    basicFee += bean.getSalePrice();
                }
            }
            for (InsuranceBean bean : insuranceRoot.getRecommend()) {
                if (bean.isChecked()) {
                    recommendFee += bean.getSalePrice();
                }
            }
        }
        baoxianfei = basicFee + recommendFee;

        double fuwufei = 0;
        // A one-element array lets the lambda report a flag out of getFuwufei. The flag is read
        // after the call returns and decides whether service fees enter the total.
        boolean flag[] = {false};
        // The service fee is computed on the outbound amount only. The return leg's fee is added
        // separately below when the flag is set.
        fuwufei = AdminViewRuleUtil.INS.getFuwufei(AdminViewRuleUtil.INS.getPlaneFuWuFei(), piaojia + jijianfei + baoxianfei, 0, 0, b -> flag[0] = b);

        // Zero passengers make the total 0.
        int size = psgList.size();
        PlaneRouteBeanWF secondRoute = secondRoute2;
        if (secondRoute != null) {
            secondRoute.getBean();
            // 判断是不是改价了,否则按照默认价格走
            if (rtPriceChange != null) {
                piaojia = piaojia + Double.parseDouble(rtPriceChange);
                secondRoute2.getCangweiBean().setPrice(Double.parseDouble(rtPriceChange));
            } else {
                piaojia = piaojia + secondRoute2.getCangweiBean().getPrice();
            }
            if (flag[0]) {
                // Uses jijianfei and baoxianfei before they are doubled on the next lines. The
                // return leg's service fee is therefore based on one leg's taxes and insurance.
                fuwufei += getFuwufeiPrice(secondRoute2.getCangweiBean().getPrice(), this.jijianfei, this.baoxianfei);
            }
            baoxianfei = baoxianfei * 2;
            jijianfei *= 2;
        }

        if (flag[0]) {
            // The service fee is counted only when getFuwufei raised the flag. Otherwise the total
            // is fare plus taxes plus insurance, times the passenger count.
            totalPrice = (piaojia + fuwufei + jijianfei + baoxianfei) * size;
        } else {
            totalPrice = (piaojia + jijianfei + baoxianfei) * size;
        }
        // DecimalFormat rounds half-even by default. The tiny offset pushes an exact half up, so
        // 0.125 shows as "0.13" instead of "0.12". The same string goes to the bottom bar and to
        // total_tv.
        bottomBarData.setPrice(String.valueOf(new DecimalFormat("0.00").format(totalPrice + 0.000001)));
        bottomBar.notifyDataSetChanged();
        total_tv.setText(String.valueOf(new DecimalFormat("0.00").format(totalPrice + 0.000001)));
    }

    /**
     * Same service-fee rule as caculatePrice, but passes no flag callback. It returns whatever fee
     * the rule gives for the given ticket, tax and insurance amounts.
     */
    public static double getFuwufeiPrice(double ticketPrice, double jianfei, double baoxianfei) {
        return AdminViewRuleUtil.INS.getFuwufei(AdminViewRuleUtil.INS.getPlaneFuWuFei(), ticketPrice + jianfei + baoxianfei, 0, 0, null);
    }

    @BindView(R2.id.activity_plane_book)
    RelativeLayout activityPlaneBook;
    @BindView(R2.id.bottom_bar)
    FilterBar bottomBar;
    @BindView(R2.id.sing_iv)
    ImageView singIv;
    @BindView(R2.id.plane_from_city_tv)
    TextView planeFromCityTv;
    @BindView(R2.id.plane_to_city_tv)
    TextView planeToCityTv;
    @BindView(R2.id.plane_book_cardview1)
    PlaneDetailListCardViewNewNoCard planeBookCardview1;
    @BindView(R2.id.plane_book_cardview2)
    PlaneDetailListCardViewNewNoCard planeBookCardview2;
    @BindView(R2.id.plane_send_detail_weiItem)
    ItemView planeSendDetailWeiItem;
    @BindView(R2.id.plane_send_detail_weiReason)
    ItemView planeSendDetailWeiReason;
    @BindView(R2.id.plane_send_detail_item_weiReason)
    LinearLayout planeSendDetailItemWeiReason;
    @BindView(R2.id.plane_book_item_applyNo)
    FrameLayout planeBookItemApplyNo;
    @BindView(R2.id.plane_send_detail_reason)
    ItemView planeSendDetailReason;
    @BindView(R2.id.plane_book_applyNo)
    ItemView planeBookApplyNo;
    @BindView(R2.id.plane_book_applyNo_logo)
    ImageView planeBookApplyNoLogo;
    @BindView(R2.id.plane_book_rg)
    RadioGroup planeBookRg;
    @BindView(R2.id.plane_book_paytype)
    LinearLayout planeBookPaytype;
    @BindView(R2.id.btm_send)
    LinearLayout btmSend;
    @BindView(R2.id.wei_reason_of_other_ll)
    LinearLayout weiReasonOfOtherLl;
    @BindView(R2.id.wei_reason_of_other_et)
    EditText weiReasonOfOtherEt;
    @BindView(R2.id.plane_book_contact)
    ItemView planeBookContact;
    @BindView(R2.id.plane_book_tel)
    ItemView planeBookTel;
    @BindView(R2.id.plane_book_email)
    ItemView planeBookEmail;
    @BindView(R2.id.plane_book_click_addpsg)
    TextView planeBookClickAddpsg;
    @BindView(R2.id.plane_book_lv)
    MyListView planeBookLv;
    @BindView(R2.id.plane_book_click_addLSpsg)
    TextView planeBookClickAddLSpsg;
    @BindView(R2.id.plane_book_commit)
    TextView planeBookCommit;
    @BindView(R2.id.plane_book_allprice)
    TextView planeBookAllprice;
    @BindView(R2.id.plane_book_click_pricedetail)
    LinearLayout planeBookClickPricedetail;
    @BindView(R2.id.approve_chose_elv)
    MyExpandableListView approveChoseElv;
    @BindView(R2.id.layout_approve_chose)
    LinearLayout layoutApproveChose;
    @BindView(R2.id.plane_book_item_peisong_addr)
    FrameLayout planeBookItemPeisongAddr;
    @BindView(R2.id.plane_book_peisong_logo)
    ImageView planeBookPeisongLogo;
    @BindView(R2.id.plane_book_peisong_addr)
    ItemView planeBookPeisongAddr;
    @BindView(R2.id.ll_peisong_address)
    LinearLayout llPeisongAddress;
    @BindView(R2.id.basic_layout)
    LinearLayout basicLayout;
    @BindView(R2.id.baoxian_card)
    CardView baoxianCard;
    @BindView(R2.id.basic_decs_tv)
    TextView basicDecsTv;
    @BindView(R2.id.basic_insurance_rv)
    RecyclerView basicInsuranceRv;
    @BindView(R2.id.recommend_layout)
    LinearLayout recommendLayout;
    @BindView(R2.id.recommend_insurance_rv)
    RecyclerView recommendInsuranceRv;
    @BindView(R2.id.cb_phone_message)
    CheckBox cbPhoneMessage;
    @BindView(R2.id.cb_email)
    CheckBox cbEmail;
    @BindView(R2.id.title_back)
    ImageView titleBack;

    @BindView(R2.id.title_home)
    ImageView titleHome;
    Items items = new Items();

    @Override
    protected void findViews() {
        // These views are looked up again by id, including ids that also carry @BindView fields.
        // The rest of the class works through these plain fields.
        sendLayout = findViewById(R.id.btm_send);
        contentLayout = findViewById(R.id.activity_plane_book);
        ivBack = findViewById(R.id.title_back);
        tvFromCity = findViewById(R.id.plane_from_city_tv);
        tvToCity = findViewById(R.id.plane_to_city_tv);
        ivSingle = findViewById(R.id.sing_iv);
        ivWangFan = findViewById(R.id.wangfan_iv);
        cardView1 = findViewById(R.id.plane_book_cardview1);
        cardView2 = findViewById(R.id.plane_book_cardview2);
        ensurance = findViewById(R.id.plane_book_insurance);
        contact = findViewById(R.id.plane_book_contact);
        tel = findViewById(R.id.plane_book_tel);
        email = findViewById(R.id.plane_book_email);
        psgs_lv = findViewById(R.id.plane_book_lv);
        add = findViewById(R.id.plane_book_click_addpsg);
        total_tv = findViewById(R.id.plane_book_allprice);
        commit_tv = findViewById(R.id.plane_book_commit);
        click_total = findViewById(R.id.plane_book_click_pricedetail);
        applyNo = findViewById(R.id.plane_book_applyNo);
        item_applyNo = findViewById(R.id.plane_book_item_applyNo);
        applyNo_logo = findViewById(R.id.plane_book_applyNo_logo);
        add_ls = findViewById(R.id.plane_book_click_addLSpsg);
        peisong_addr = findViewById(R.id.plane_book_peisong_addr);
        peisong_logo = findViewById(R.id.plane_book_peisong_logo);
        rg = findViewById(R.id.plane_book_rg);
        item_paytype = findViewById(R.id.plane_book_paytype);
        goBackArrowLl = findViewById(R.id.go_back_arrow_11);
        goBackArrowUpll = findViewById(R.id.go_back_up_11);
        reason = findViewById(R.id.plane_send_detail_reason);
        weiItem = findViewById(R.id.plane_send_detail_weiItem);
        weiReason = findViewById(R.id.plane_send_detail_weiReason);
        expandableListView = findViewById(R.id.approve_chose_elv);
        item_weiReason = findViewById(R.id.plane_send_detail_item_weiReason);
        ivBaoxianArrow = findViewById(R.id.iv_baoxian_arrow);
        ivBaoxianTishi = findViewById(R.id.iv_baoxian_tishi);
        llApproveLayout = findViewById(R.id.layout_approve_chose);
        llPeiSongAddress = findViewById(R.id.plane_book_item_peisong_addr);
        llBaoXian = findViewById(R.id.ll_peisong_address);
        ivHome = findViewById(R.id.title_home);
        cbSendMsg = findViewById(R.id.cb_phone_message);
        cbSendEmail = findViewById(R.id.cb_email);
        llOtherWeiReaaon = findViewById(R.id.wei_reason_of_other_ll);
        etOtherWeiReason = findViewById(R.id.wei_reason_of_other_et);
        NameByCardNumUtil.chaobiaoName(weiReason);
        // Coming from a trip application, the home icon changes. onClick then sends the user to
        // the application detail instead of the flight query.
        if (fromTripApply) {
            ivHome.setImageResource(R.drawable.return_trip_detail_icon);
        }


        tel.setNumOfEditText();

        ivBaoxianTishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PlaneBook2Activity.this, InsuranceDescActivity.class);
                intent.putExtra("describle", newDescrible);
                startActivity(intent);
            }
        });

        // Builds rbs from the radio group's children. Every child must be a RadioButton for the
        // cast to succeed.
        initRbs();

        psgList = new ArrayList<>();
        // Trip bookings use the passengers handed over in the intent. Other bookings use the
        // passenger list kept in SpUtil. Either list must be non-null for addAll.
        List<UserBean> userBeans = fromTripApply ? tripPsgs : SpUtil.getObject(context, new TypeToken<List<UserBean>>() {
        }.getType());
        psgList.addAll(userBeans);
        // Copies each passenger's current cost and project ids into the default fields before any
        // change is made on this page. Null entries are skipped.
        for (int i = 0; i < psgList.size(); i++) {
            if (psgList.get(i) != null) {
                psgList.get(i).setDefaultCostId(psgList.get(i).getCostId());
                psgList.get(i).setDefaultItemNumberId(psgList.get(i).getItemNumberId());
            }
        }

        // The hints mark the application number and trip reason as required when the matching
        // AdminViewRuleUtil rule is on. The actual check happens in createOrder.
        applyNo.setContentHint(AdminViewRuleUtil.INS.isMustHaveApplyNoCode() ? "请输入或选择出差单号（必填）" : "请输入或选择出差单号");
        reason.setContentHint(AdminViewRuleUtil.INS.isMustHaveApplyNoReason() ? "请输入出差目的（必填）" : "请输入出差目的");
        insurances = new ArrayList<>();
        // The adapter reports passenger changes here. The price is recomputed first, then the
        // policy is reloaded for the remaining passengers. The approval section is hidden when the
        // list becomes empty.
        adapter = new PlanePsgListAdapter(context, psgList, new PlanePsgListAdapter.OnPsgChangeListener() {
            @Override
            public void onPsgChange() {
                caculatePrice();
                if (psgList.size() > 0) {
                    getPolicy(psgList, false);
                    llApproveLayout.setVisibility(View.VISIBLE);
                } else {
                    llApproveLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCostCenterClick(int pos) {
                Intent intent = new Intent(PlaneBook2Activity.this, CommonCenterActivity.class);
                intent.putExtra("selectUser", psgList.get(pos));
                intent.putExtra("departmentid", "" + psgList.get(pos).getDeptid());
                intent.putExtra("employeeid", "" + psgList.get(pos).getId());
                intent.putExtra("type", "cost");
                intent.putExtra("costPosition", pos);
                // Request code 66 opens the cost-center picker. The picker returns resultCode 20
                // with the position echoed back, and onActivityResult applies it to that
                // passenger.
                startActivityForResult(intent, 66);
            }

            @Override
            public void onProjectCenterClick(int pos) {
                Intent intent = new Intent(PlaneBook2Activity.this, CommonCenterActivity.class);
                intent.putExtra("selectUser", psgList.get(pos));
                intent.putExtra("departmentid", "" + psgList.get(pos).getDeptid());
                intent.putExtra("employeeid", "" + psgList.get(pos).getId());
                intent.putExtra("type", "project");
                intent.putExtra("projectPosition", pos);
                // Request code 67 opens the project picker. The answer comes back as resultCode 19
                // with projectPosition.
                startActivityForResult(intent, 67);
            }

            @Override
            public void onTotalItemClick(int pos) {
                Intent intent = new Intent(PlaneBook2Activity.this, EditEmployeeInfoActivity.class);
                intent.putExtra("bean", psgList.get(pos));
                intent.putExtra("bookFlag", true);
                startActivity(intent);
            }
        });
        // Loads the payment setting for "air". "3" shows the payment radio group and defaults to
        // "2". Any other value is used directly and the group is hidden. A failed load shows a
        // toast and closes the page.
        DataManager.getCommonFukuankemu("air", context, new DataManager.NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                payType = "3".equals(s) ? "2" : s;
                item_paytype.setVisibility("3".equals(s) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail() {
                Utils.toast("支付配置获取失败！");
                finish();
            }
        });
        // The first policy load for the initial passengers. Its result drives the policy flags and
        // then the approver lookup.
        getPolicy(psgList, false);

        // Hides both bottom bars while the soft keyboard is up so they don't cover the inputs, and
        // shows them again when it closes.
        SoftHideKeyBoardUtil.assistActivity(this, new SoftHideKeyBoardUtil.KeyBoardListener() {
            @Override
            public void keyBoardUp() {
                sendLayout.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardDown() {
                sendLayout.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
            }
        });


        // The bottom bar's submit action goes through submit, which applies the same fast-click
        // guard as the commit button.
        bottomBar.ready(new PlaneBottomBarFilterBarViewBinder((id) -> submit((String) id))
                , (id) -> {
                }, (o) -> Utils.sonBeSuper(o, o.getClass()));
        bottomBar.register(PlaneBottomBarData.class, new PlaneBottomShowFilterBarViewBinder());
        bottomBarData = new PlaneBottomBarData();
        bottomBar.addData(bottomBarData);
        bottomBarData.setCancelText("");
        bottomBarData.setSelectDrawable(R.drawable.book_bottom_price_down_icon);
        bottomBarData.setUnSelectDrawable(R.drawable.book_bottom_price_up_icon);
        bottomBarData.setCancelText("");
        // Runs before the price-detail panel opens. It rebuilds the route list (outbound tagged 1,
        // return tagged -1) and stores the checked insurance sums and passenger count for each
        // route. The insurance summing repeats caculatePrice, so both must change together.
        bottomBar.setShowBeforeCallBack((x) -> {
            // Double-brace initialisation creates an anonymous ArrayList subclass that adds the
            // routes in its initializer.
            bottomBarData.setRoutes(new ArrayList<PlaneBookRouteBean>() {{
                add(new PlaneBookRouteBean(firstRoute2, 1));
                if (secondRoute2 != null) add(new PlaneBookRouteBean(secondRoute2, -1));
            }});
            NiceUtil.forEach(bottomBarData.getRoutes(), (wf) -> {
                double bx = 0;
                double rebx = 0;
                if (insuranceRoot != null) {
                    for (InsuranceBean bean : insuranceRoot.getBasics()) {
                        if (bean.isChecked()) {
                            bx += bean.getSalePrice();
                        }
                    }
                    for (InsuranceBean bean : insuranceRoot.getRecommend()) {
                        if (bean.isChecked()) {
                            rebx += bean.getSalePrice();
                        }
                    }
                }
                wf.setBaoxian(bx);
                wf.setReBaoxian(rebx);
                wf.setPsgSize(psgList.size());
            });
            bottomBar.notifyDataSetChanged();
        });
        bottomBar.notifyDataSetChanged();

    }

    private void submit(String id) {
        // createOrder runs only when AppUtils.checkFastClick() returns true, the same guard used
        // by the commit button.
        if (AppUtils.checkFastClick())
            createOrder();
    }


    private void initRbs() {
        // rbs[i] mirrors the i-th child, and onCheckedChanged maps index 0 to pay type "2" and any
        // other index to "1".
        int count = rg.getChildCount();
        rbs = new RadioButton[count];
        for (int i = 0; i < count; i++)
            rbs[i] = (RadioButton) rg.getChildAt(i);
    }

    /**
     * 设置出差单号是否显示
     */
    private void setApplyNoVisibility(View visibility, View logoVisibility) {

        // Reads the "travelorder" setting. Empty or "2" hides the row. A trip application number
        // locks the field. "1" makes it pick-only through the logo. "3" keeps it editable and
        // hides the picker logo.
        String apply = SpUtil.getObject(context, ComSettingBean.class).getProductSet().getProconfValue().get("travelorder");

        if (TextUtils.isEmpty(apply) || apply.equals("2")) {
            item_applyNo.setVisibility(View.GONE);
        }

        // The trip branch returns early so the "1"/"3" branches can't reset the locked number.
        // tripApproveBean must be non-null whenever fromTripApply is true.
        if (fromTripApply && !TextUtils.isEmpty(tripApproveBean.getApprovalno())) {
            applyNo.setNoFoucesTrip(tripApproveBean.getApprovalno());
            applyNo.setContent(tripApproveBean.getApprovalno());
            logoVisibility.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(apply) && apply.equals("1")) {
            applyNo.setNoFouces();
            applyNo.setInput(false);
            applyNo_logo.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(apply) && apply.equals("3")) {
            applyNo.setKaiqiFouces();
            logoVisibility.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initView() {

        // Fills the flight cards from the routes, sets the seat-based passenger cap, shows the
        // reason and delivery rows according to company settings, and starts the stop-info lookups
        // for flights with stops.
        PlaneRouteBeanWF firstRoute = firstRoute2;
        PlaneListBean planeListBeanS = firstRoute.getBean();
        PlaneRouteBeanWF secondRoute = secondRoute2;

        // The "isWF" preference marks a round-trip search. With no return route yet, the return
        // card is hidden and only the round-trip icon shows.
        boolean isWF = (boolean) SPUtils.get(context, "isWF", false);
        if (isWF) {
            if (secondRoute == null) {
                cardView2.setVisibility(View.GONE);
                goBackArrowLl.setVisibility(View.GONE);
                ivSingle.setVisibility(View.GONE);
                ivWangFan.setVisibility(View.VISIBLE);
            } else {
                goBackArrowLl.setVisibility(View.VISIBLE);
                cardView1.setRouteTypeTv("去程");
                cardView2.setRouteTypeTv("返程");
                PlaneListBean planeListBeanW = secondRoute.getBean();
                cardView2.setFlightName(planeListBeanW.getCarriername() + planeListBeanW.getAirline());
                cardView2.setDate0(TimeUtils.getMMdd(planeListBeanW.getDeptdate()));
                cardView2.setDate1(TimeUtils.getMMdd(planeListBeanW.getArridate()));
                cardView2.setTime0(planeListBeanW.getDepttime());
                cardView2.setTime1(planeListBeanW.getArritime());
                cardView2.setPort0(planeListBeanW.getSimpleQrgname() + planeListBeanW.getDeptterm());
                cardView2.setPort1(planeListBeanW.getSimpleArriname() + planeListBeanW.getArriterm());
                cardView2.setFood(planeListBeanW.getMealcode());
                // A stop number other than "0" marks a flight with stops. initView then also
                // requests its stop city through getJtInfo.
                cardView2.setShowJt(!planeListBeanW.getStopnumber().equals("0"));
                cardView2.setShareFlightNameTure(planeListBeanW.getSharecarriername() + planeListBeanW.getSharecarrier());
                cardView2.setTvDistance(planeListBeanW.getFlydistance() + "KM");
                cardView2.setCheapStatu(planeListBeanW.getIscheap());
                PlaneListBean.CangweisBean cangweisBeanW = secondRoute.getCangweiBean();
                String codeDes = cangweisBeanW.getCodeDes();
                cardView2.setTuigaiqian(this, planeListBeanW, cangweisBeanW);
                // 增加行李
                cardView2.setLuggage(cangweisBeanW.getIsluggage());
                // The cabin label is code, slash and getCodeDes() with the literal "全价" removed,
                // then a space and getDisdes(). Without a code description only getDisdes() is
                // shown.
                if (codeDes == null) {
                    cardView2.setShareFlightName(cangweisBeanW.getDisdes());
                } else {
                    cardView2.setShareFlightName(String.format("%s%s%s", cangweisBeanW.getCode(), "/", codeDes.replace("全价", "")) + " " + cangweisBeanW.getDisdes());
                }
            }
            ivSingle.setVisibility(View.GONE);
            ivWangFan.setVisibility(View.VISIBLE);
            // A seat count of "A" is stored as -9, meaning no count limit. Any other value must
            // parse as an integer, or parseInt throws.
            if (secondRoute != null && !secondRoute.getCangweiBean().getSeatNum().equals("A")) {
                this.wfFanNum = Integer.parseInt(secondRoute.getCangweiBean().getSeatNum());
            } else {
                this.wfFanNum = -9;
            }
        }
        // Trip bookings take the city names from the trip route. Other bookings take them from the
        // "fromcityname" and "ptocityname" preferences.
        tvFromCity.setText(fromTripApply ? routeBean.getBegincityname() : (String) SPUtils.get(context, "fromcityname", ""));
        tvToCity.setText(fromTripApply ? routeBean.getStopcityname() : (String) SPUtils.get(context, "ptocityname", ""));
        cardView1.setFlightName(planeListBeanS.getCarriername() + planeListBeanS.getAirline());
        cardView1.setDate0(TimeUtils.getMMdd(planeListBeanS.getDeptdate()));
        cardView1.setDate1(TimeUtils.getMMdd(planeListBeanS.getArridate()));
        cardView1.setTime0(planeListBeanS.getDepttime());
        cardView1.setTime1(planeListBeanS.getArritime());
        cardView1.setPort0(planeListBeanS.getSimpleQrgname() + planeListBeanS.getDeptterm());
        cardView1.setPort1(planeListBeanS.getSimpleArriname() + planeListBeanS.getArriterm());
        cardView1.setFood(planeListBeanS.getMealcode());
        cardView1.setShowJt(!planeListBeanS.getStopnumber().equals("0"));
        cardView1.setShareFlightNameTure(planeListBeanS.getSharecarriername() + planeListBeanS.getSharecarrier());
        cardView1.setTvDistance(planeListBeanS.getFlydistance() + "KM");
        cardView1.setCheapStatu(planeListBeanS.getIscheap());
        PlaneListBean.CangweisBean cangweisBeanS = firstRoute.getCangweiBean();
        String codeDes = cangweisBeanS.getCodeDes();
        if (codeDes == null) {
            cardView1.setShareFlightName(cangweisBeanS.getDisdes());
        } else {
            cardView1.setShareFlightName(String.format("%s%s%s", cangweisBeanS.getCode(), "/", codeDes.replace("全价", "")) + " " + cangweisBeanS.getDisdes());
        }
        cardView1.setLuggage(cangweisBeanS.getIsluggage());
        cardView1.setTuigaiqian(this, planeListBeanS, cangweisBeanS);
        psgs_lv.setAdapter(adapter);
        // At this point insuranceRoot is usually still null, so the first total has no insurance.
        // showEnsuranceDialog recalculates once the insurance arrives.
        caculatePrice();
        setApplyNoVisibility(item_applyNo, applyNo_logo);
        // Checks the first payment button, which onCheckedChanged maps to pay type "2".
        rbs[0].setChecked(true);
        // 判断是否允许添加乘机人
        if (!firstRoute.getCangweiBean().getSeatNum().equals("A")) {
            this.singleNum = Integer.parseInt(firstRoute.getCangweiBean().getSeatNum());
        } else {
            this.singleNum = -9;
        }
        // Example: outbound 3 seats, return 5 gives a cap of 3. Outbound "A", return 2 gives 2.
        // Both "A" gives -9. One-way uses the outbound count alone. onClick repeats this rule
        // before each add.
        if (isWF) {
            if (this.singleNum < 0 && this.wfFanNum < 0) {
                this.allowAddsize = -9;
            } else if (this.singleNum < 0 && this.wfFanNum >= 0) {
                this.allowAddsize = this.wfFanNum;
            } else if (this.singleNum >= 0 && this.wfFanNum < 0) {
                this.allowAddsize = this.singleNum;
            } else if (this.singleNum >= 0 && this.wfFanNum >= 0) {
                this.allowAddsize = this.singleNum > this.wfFanNum ? this.wfFanNum : this.singleNum;
            }
        } else {
            this.allowAddsize = this.singleNum;
        }
        // The reason row is shown when the company's trip-reason setting is "1". A trip
        // application with a reason shows it locked and pre-filled.
        chuChaiReasonFlag = getChuChaiReason();
        if (chuChaiReasonFlag != null) {
            if (chuChaiReasonFlag.equals("1")) {
                reason.setVisibility(View.VISIBLE);
            }
        }
        if (fromTripApply && !TextUtils.isEmpty(tripApproveBean.getTravelreason())) {
            reason.setVisibility(View.VISIBLE);
            reason.setNoFoucesTrip(tripApproveBean.getTravelreason());
            reason.setContent(tripApproveBean.getTravelreason());
        }
        // The delivery-address row appears only for setting "1". jumpPlaneInfoConfirmPage sends
        // the address only while the row is visible.
        if (getPeiSongAddrSettingCode().equals("1")) {
            llPeiSongAddress.setVisibility(View.VISIBLE);
        } else {
            llPeiSongAddress.setVisibility(View.GONE);
        }

        setApplyNoVisibility(applyNo, applyNo_logo);
        // Requests stop info only for flights with stops. Code-share flights are queried with the
        // sharing carrier's code instead of their own airline code.
        if (!isWF) {

        } else if (secondRoute != null && !secondRoute.getBean().getStopnumber().equals("0")) {
            if (secondRoute.getBean().isCodeShare()) {
                getJtInfo(true, secondRoute.getBean().getSharecarrier(), secondRoute.getBean().getDeptdate());
            } else {
                getJtInfo(true, secondRoute.getBean().getAirline(), secondRoute.getBean().getDeptdate());
            }

        }
        if (!planeListBeanS.getStopnumber().equals("0")) {
            if (planeListBeanS.isCodeShare()) {
                getJtInfo(false, planeListBeanS.getSharecarrier(), planeListBeanS.getDeptdate());
            } else {
                getJtInfo(false, planeListBeanS.getAirline(), planeListBeanS.getDeptdate());
            }

        }
    }

    @Override
    protected void setViews() {
        // Defaults the contact to the stored user. A notification checkbox is checked and enabled
        // only when the user has a mobile number or an email address for it.
        UserBean userBean = SpUtil.getObject(context, UserBean.class);
        contact.setContent(userBean.getName());
        tel.setContent(userBean.getMobile());
        email.setContent(userBean.getEmail());
        setAddLsPsgVisibility(add_ls);
        // The regular add button shows only when isAllowBook() allows booking. The
        // temporary-passenger button is always hidden for trip bookings.
        add.setVisibility(isAllowBook() ? View.VISIBLE : View.GONE);
        if (fromTripApply) add_ls.setVisibility(View.GONE);
        psgs_lv.setClickable(false);
        if (userBean != null) {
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
    }

    @Override
    protected void initListener() {
        add.setOnClickListener(this);
        commit_tv.setOnClickListener(this);
        click_total.setOnClickListener(this);
        ensurance.setOnClickListener(this);
        applyNo_logo.setOnClickListener(this);
        add_ls.setOnClickListener(this);
        peisong_logo.setOnClickListener(this);
        rg.setOnCheckedChangeListener(this);
        goBackArrowLl.setOnClickListener(this);
        goBackArrowUpll.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        item_weiReason.setOnClickListener(this);
        ivHome.setOnClickListener(this);

        //输入联系人电话
        tel.setEditTextListener(context, "phone", tel.getContent().trim(), cbSendMsg);
        //输入联系人邮箱
        email.setEditTextListener(context, "email", email.getContent().trim(), cbSendEmail);

        // Makes the approval list an accordion: expanding one level collapses every other group.
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (approveNewAdapter != null) {
                    for (int i = 0; i < approveNewAdapter.getGroupCount(); i++) {
                        if (groupPosition != i) {
                            expandableListView.collapseGroup(i);
                        }
                    }
                }
            }
        });
    }

    @Subscribe
    public void onRefreshBookEvent(OrderEmpEvent event) {
        UserBean nBean = event.getInfo();
        String id = event.getOldInfo();
        if (nBean != null && id != null) {
            if (psgList.size() <= 0)
                return;
            for (int i = 0; i < psgList.size(); i++) {
                if (Integer.parseInt(id) == psgList.get(i).getId()) {
                    psgList.remove(i);
                    psgList.add(i, nBean);
                }
            }
            adapter.notifyDataSetChanged();
            getPolicy(psgList, false);
        }
    }

    @Override
    protected void getData() {
        super.getData();
        Map<String, String> params = new HashMap<>();
        UserBean userBean = SpUtil.getObject(context, UserBean.class);
        params.put("cid", String.valueOf(userBean.getCompanyid()));
        params.put("empid", String.valueOf(userBean.getId()));
        RetrofitUtil.getPeisongAddr(this, AppUtils.getJson(params), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String message, Object extra) {
                if (code == 200) {
                    List<PeisonListBean> list = MUtils.getListFromJson(outerBean.getData(), PeisonListBean[].class);
                    if (list.size() > 0)
                        peisong_addr.setContent(list.get(0).getAddr());
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return true;
            }
        });
        showEnsuranceDialog();
    }

    /**
     * 获取经停信息
     */
    private void getJtInfo(boolean wfFlag, String company, String date) {
        // Loads stop city info for one flight. wfFlag true marks the return flight, whose card and
        // city name are filled instead of the outbound ones.
        Map<String, String> params = new HashMap<>();
        params.put("airline", company);
        params.put("date", date);
        RetrofitUtil.getJtInfo(context, AppUtils.getJson(params), JtBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String message, Object extra) {
                // The server answers with the string "null" when there is no stop info. Otherwise
                // the parsed bean fills the card and is kept for the confirm page.
                if (code == 200 && !outerBean.getData().equals("null")) {
                    if (wfFlag) {
                        jBeanW = new Gson().fromJson(outerBean.getData(), JtBean.class);
                        if (jBeanW != null) {
                            cardView2.setJtCity(jBeanW.getAirstop());
                            jtWFcityname = jBeanW.getAirstop();
                        }
                    } else {
                        jBeans = new Gson().fromJson(outerBean.getData(), JtBean.class);
                        if (jBeans != null) {
                            cardView1.setJtCity(jBeans.getAirstop());
                            jtSinglecityname = jBeans.getAirstop();
                        }
                    }
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.plane_book_click_addpsg) {
            // Recomputes allowAddsize with the same rule as initView before opening the passenger
            // picker, which receives the cap.
            boolean isWF1 = (boolean) SPUtils.get(context, "isWF", false);
            if (isWF1) {
                if (this.singleNum < 0 && this.wfFanNum < 0) {
                    this.allowAddsize = -9;
                } else if (this.singleNum < 0 && this.wfFanNum >= 0) {
                    this.allowAddsize = this.wfFanNum;
                } else if (this.singleNum >= 0 && this.wfFanNum < 0) {
                    this.allowAddsize = this.singleNum;
                } else if (this.singleNum >= 0 && this.wfFanNum >= 0) {
                    this.allowAddsize = this.singleNum > this.wfFanNum ? this.wfFanNum : this.singleNum;
                }
            } else {
                this.allowAddsize = this.singleNum;
            }
            jumpToAddPsg();

        } else if (v.getId() == R.id.plane_book_click_pricedetail) {
        } else if (v.getId() == R.id.plane_book_commit) {
            if (AppUtils.checkFastClick())
                createOrder();
        } else if (v.getId() == R.id.plane_book_insurance) {
        } else if (v.getId() == R.id.plane_book_applyNo_logo) {
            jumpToApplyNo();
        } else if (v.getId() == R.id.title_back) {
            // The right button confirms leaving and finishes the page. The left button only closes
            // the dialog.
            showDialog(Utils.getString(R.string.base_dialog_cancle), Utils.getString(R.string.base_dialog_confirm), Utils.getString(R.string.plane_book_dialog_info_do_you_want_leave), new MyDialog.OnButtonClickListener() {
                @Override
                public void onRightClick() {
                    finish();
                }

                @Override
                public void onLeftClick() {
                }
            });
        } else if (v.getId() == R.id.plane_book_click_addLSpsg) {
            boolean isWF1 = (boolean) SPUtils.get(context, "isWF", false);
            if (isWF1) {
                if (this.singleNum < 0 && this.wfFanNum < 0) {
                    this.allowAddsize = -9;
                } else if (this.singleNum < 0 && this.wfFanNum >= 0) {
                    this.allowAddsize = this.wfFanNum;
                } else if (this.singleNum >= 0 && this.wfFanNum < 0) {
                    this.allowAddsize = this.singleNum;
                } else if (this.singleNum >= 0 && this.wfFanNum >= 0) {
                    this.allowAddsize = this.singleNum > this.wfFanNum ? this.wfFanNum : this.singleNum;
                }
            } else {
                this.allowAddsize = this.singleNum;
            }
            // Example: a cap of 3 with 3 passengers shows the max-add toast with 3. A cap of 0
            // always refuses. A cap below 0 or of 9 and above falls back to the fixed limit of 9
            // passengers.
            if (allowAddsize < 0) {
                if (psgList.size() < 9) {
                    jumpToAddLsPsg();
                } else {
                    Toast.makeText(PlaneBook2Activity.this, Utils.getString(R.string.plane_book_toast_max_passenger), Toast.LENGTH_SHORT).show();
                }
            } else if (allowAddsize == 0) {
                Toast.makeText(PlaneBook2Activity.this, Utils.getString(R.string.place_book_cant_add_person), Toast.LENGTH_SHORT).show();
            } else if (allowAddsize > 0 && allowAddsize < 9) {
                if (psgList.size() < allowAddsize) {
                    jumpToAddLsPsg();
                } else {
                    Toast.makeText(PlaneBook2Activity.this, Utils.getString(R.string.place_book_max_add_1) + allowAddsize + Utils.getString(R.string.place_book_max_add_2), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (psgList.size() < 9) {
                    jumpToAddLsPsg();
                } else {
                    Toast.makeText(PlaneBook2Activity.this, Utils.getString(R.string.plane_book_toast_max_passenger), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (v.getId() == R.id.plane_book_peisong_logo) {
            jumpToPeisong();
        } else if (v.getId() == R.id.go_back_arrow_11) {
            // Both arrow rows toggle the return card. The down arrow shows while it is hidden and
            // the up arrow while it is shown.
            if (cardView2.getVisibility() == View.VISIBLE) {
                cardView2.setVisibility(View.GONE);
                goBackArrowUpll.setVisibility(View.GONE);
                goBackArrowLl.setVisibility(View.VISIBLE);
            } else {
                cardView2.setVisibility(View.VISIBLE);
                goBackArrowUpll.setVisibility(View.VISIBLE);
                goBackArrowLl.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.go_back_up_11) {
            if (cardView2.getVisibility() == View.VISIBLE) {
                cardView2.setVisibility(View.GONE);
                goBackArrowUpll.setVisibility(View.GONE);
                goBackArrowLl.setVisibility(View.VISIBLE);
            } else {
                cardView2.setVisibility(View.VISIBLE);
                goBackArrowUpll.setVisibility(View.VISIBLE);
                goBackArrowLl.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.plane_send_detail_item_weiReason) {

            chowWeiPop();
        } else if (v.getId() == R.id.title_home) {
            // Trip bookings go back to the application detail by its number. Other bookings go
            // back to the flight query. Both close this page.
            if (fromTripApply) {
                Intent intent = new Intent(this, ApplyNoDetailActivity.class);
                intent.putExtra("orderNo", routeBean.getApprovalno());
                intent.putExtra("listApprove", true);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, PlaneQueryActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
        // Maps the checked button's index to a pay type: index 0 gives "2", any other index gives
        // "1".
        for (int i = 0; i < rbs.length; i++) {
            if (id == rbs[i].getId()) {
                payType = i == 0 ? "2" : "1";
            }
        }
    }

    /**
     * 转本地联系人
     */
    public void jumpToAddPsg() {
        // Opens the passenger picker with request code 42. onActivityResult receives the chosen
        // list as resultCode 10 under "psgs".
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("commonPsgsLists", (Serializable) psgList);
        bundle.putInt("allowAddSize", allowAddsize);
        bundle.putString("from", "air");
        //从差旅过来
        bundle.putBoolean("fromTripApply", fromTripApply);
        bundle.putSerializable("allPlanePersonFromTrip", (Serializable) tripPsgs);

        intent.setClass(context, PassengerListNewActivity.class);
        intent.putExtra("bundle", bundle);
        ((Activity) context).startActivityForResult(intent, 42);
    }

    public void showEnsuranceDialog() {
        // Finds the first "jpinsurance" setting. If it is missing, baoxianType stays null and the
        // insurance section is shown.
        MyList<ComSettingBean.ProductSetBean.ProconfvalueBean> mDatas = SpUtil.getObject(context, ComSettingBean.class).getProductSet().getProconfValue();
        for (int i = 0; i < mDatas.size(); i++) {
            ComSettingBean.ProductSetBean.ProconfvalueBean conFigBean = mDatas.get(i);
            if (conFigBean.getName().equals("jpinsurance")) {
                baoxianType = conFigBean.getValue();
                break;
            }
        }


        if (baoxianType != null && baoxianType.equals("2")) {
            llBaoXian.setVisibility(View.GONE);
        } else {

            llBaoXian.setVisibility(View.VISIBLE);

            // The map step runs before onNext. It copies the must flag into every bean, pre-checks
            // all basic insurance when it is mandatory, and stores the passenger count through
            // setCaigouPrice.
            DataManager.getInsuranceRoot("air").map(new Function<BaseResponseBean<InsuranceRoot>, BaseResponseBean<InsuranceRoot>>() {

                @Override
                public BaseResponseBean<InsuranceRoot> apply(BaseResponseBean<InsuranceRoot> rootBeanBaseResponseBean) throws Exception {

                    for (InsuranceBean bean :
                            rootBeanBaseResponseBean.getData().getBasics()) {
                        bean.setMust(rootBeanBaseResponseBean.getData().isMust());
                        if (rootBeanBaseResponseBean.getData().isMust())
                            bean.setChecked(true);
                        bean.setCaigouPrice((double) psgList.size());
                    }

                    for (InsuranceBean bean :
                            rootBeanBaseResponseBean.getData().getRecommend()) {
                        bean.setMust(rootBeanBaseResponseBean.getData().isMust());
                        bean.setCaigouPrice((double) psgList.size());
                    }

                    return rootBeanBaseResponseBean;

                }
            }).subscribe(new Observer<BaseResponseBean<InsuranceRoot>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseResponseBean<InsuranceRoot> rootBeanBaseResponseBean) {
                    // Rebuilds both lists from the new root. The recommended list always gets a
                    // checked placeholder. The basic list gets one only when insurance is
                    // optional, so mandatory basics can't be deselected.
                    insuranceRoot = rootBeanBaseResponseBean.getData();
                    basicDecsTv.setText(insuranceRoot.isMust() ? "（以下保险为必保保险，不可取消）" : "（请选择要购买的保险）");
                    recommendInsuranceItems.clear();
                    InsuranceEmpty insuranceEmpty2 = new InsuranceEmpty(2, insuranceRoot.isMust());
                    insuranceEmpty2.setChecked(true);
                    recommendInsuranceItems.add(insuranceEmpty2);
                    recommendInsuranceItems.addAll(insuranceRoot.getRecommend());
                    insuranceItems.clear();
                    if (!insuranceRoot.isMust()) {
                        InsuranceEmpty emptyItem = new InsuranceEmpty(1, insuranceRoot.isMust());
                        emptyItem.setChecked(true);
                        insuranceItems.add(emptyItem);
                    }
                    insuranceItems.addAll(insuranceRoot.getBasics());
                    recommendInsuranceAdapter.notifyDataSetChanged();
                    insuranceAdapter.notifyDataSetChanged();
                    // Runs after the lists are filled, so checked (for example mandatory) basic
                    // insurance enters the total right away.
                    caculatePrice();

                    // The whole card hides when both lists are empty. Otherwise each section hides
                    // when its own list is empty.
                    if (insuranceRoot.getBasics().isEmpty() && insuranceRoot.getRecommend().isEmpty()) {
                        baoxianCard.setVisibility(View.GONE);
                    }

                    basicLayout.setVisibility(insuranceRoot.getBasics().isEmpty() ? View.GONE : View.VISIBLE);
                    recommendLayout.setVisibility(insuranceRoot.getRecommend().isEmpty() ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });

            Map<String, String> params = new HashMap<>();
            params.put("cid", String.valueOf(SpUtil.getObject(context, UserBean.class).getCompanyid()));
            params.put("type", "air");
        }
    }

    private void initSelectionBeans(List<InsuranceBean> beans) {
        // Copies each bean's name, code, sale price and descriptions into insurances. For type "0"
        // a not-buy entry is inserted at index 0.
        insurances.clear();
        for (int i = 0; i < beans.size(); i++) {
            InsuranceBean bean = beans.get(i);
            insurances.add(new InsuranceBean(bean.getName(), bean.getCode(), bean.getSalePrice().doubleValue(), bean.getDescrible(), bean.getNewDescrible()));
        }
        if (baoxianType.equals("0")) {
            insurances.add(0, new InsuranceBean(Utils.getString(R.string.plane_book_not_buy_insurance)));
        }
    }


    /**
     * 进入出差单号列表
     */
    public void jumpToApplyNo() {
        // Opens the application-number picker with the outbound date and the return date, or ""
        // for one-way. The chosen number comes back as resultCode 41 under "no".
        Intent intent = new Intent(context, ApplyNoChoseActivity.class);
        intent.putExtra("fromdate", firstRoute2.getBean().getDeptdate());
        intent.putExtra("backdate", secondRoute2 == null ? "" : secondRoute2.getBean().getDeptdate());
        intent.putExtra("from", "order");
        ((Activity) context).startActivityForResult(intent, 42);
    }

    /**
     * 添加临时联系人
     */
    public void jumpToAddLsPsg() {
        // Opens the temporary contact list. The selection comes back as resultCode 43 under
        // "contactsLists".
        Intent intent = new Intent(context, OrderContactsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("commonPsgLists", (Serializable) psgList);
        bundle.putInt("allowAddSize", allowAddsize);
        bundle.putString("from", "air");
        intent.putExtra("bundle", bundle);
        ((Activity) context).startActivityForResult(intent, 42);
    }

    public void jumpToPeisong() {
        // The picked delivery address returns as resultCode 44 under "addr".
        Intent intent = new Intent(context, PeisongListActivity.class);
        ((Activity) context).startActivityForResult(intent, 42);
    }

    public void chowWeiPop() {
        // Loads the reasons for the company and shows them in a new bottom dialog. Picking an
        // entry fills the reason field and shows the free-text field only when the entry equals
        // the localized other-reason string.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("cid", String.valueOf(SpUtil.getObject(context, UserBean.class).getCompanyid()));
        params.put("type", "air");
        String json = AppUtils.getJson(params);
        RetrofitUtil.getWbReason(context, json, null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean root, int code, String message, Object extra) {
                if (200 == code) {
                    LogFactory.d("getWbReason=============" + root.getData());
                    Gson gson = new Gson();
                    List<WbReasonBean> list = gson.fromJson(root.getData(), new TypeToken<List<WbReasonBean>>() {
                    }.getType());
                    if (list != null) {
                        items.clear();
                        for (int i = 0; i < list.size(); i++) {
                            // Each reason name becomes an IdCardType with an empty first argument,
                            // so the ID-type binder can render it.
                            items.add(new IdCardType("", list.get(i).getName()));
                        }
                        MultiTypeAdapter adapter = new MultiTypeAdapter();
                        dialog = new RecyclerBottomDialogNoTitle.Builder<IdCardType>(context).setItems(items).setAdapter(adapter).setTitleName("").build();
                        dialog.mIsRecyclerViewTransparent = true;
                        dialog.mIsBackGroudTransparent = true;
                        dialog.getAdapter().register(IdCardType.class, new IdCardTypeViewBinder(new OnItemClick<IdCardType>() {
                            @Override
                            public void onClick(IdCardType bean, int position) {
                                super.onClick(bean, position);
                                mCurrentPosition_weiReason = position;
                                weiReason.setContent(bean.getName());
                                if (bean.getName().equals(Utils.getString(R.string.place_book_other_reasons))) {
                                    llOtherWeiReaaon.setVisibility(View.VISIBLE);
                                } else {
                                    llOtherWeiReaaon.setVisibility(View.GONE);
                                }
                                dialog.dismiss();
                            }
                        }));
                        dialog.showDialog();
                    }
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return false;
            }
        });

    }

    /**
     * 更新联系人信息
     */
    public void setPsgList(List<UserBean> psgs) {
        // Clears and refills the existing list so the adapter keeps its reference. Callers in
        // onActivityResult then call caculatePrice and getPolicy, because this method does
        // neither.
        psgList.clear();
        psgList.addAll(psgs);
        for (int i = 0; i < psgList.size(); i++) {
            if (psgList.get(i) != null) {
                psgList.get(i).setDefaultCostId(psgList.get(i).getCostId());
                psgList.get(i).setDefaultItemNumberId(psgList.get(i).getItemNumberId());
            }
        }

        // 保险未加载（如未开启保险）时跳过
        if (insuranceRoot != null) {
            // Updates the passenger count that each insurance bean carries for display.
            for (InsuranceBean bean : insuranceRoot.getBasics()) {
                bean.setCaigouPrice((double) psgList.size());
            }

            for (InsuranceBean bean : insuranceRoot.getRecommend()) {
                bean.setCaigouPrice((double) psgList.size());
            }
        }
        insuranceAdapter.notifyDataSetChanged();
        recommendInsuranceAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    /**
     * 生成订单
     */
    public void createOrder() {
        // A public entry point that always runs the full validation chain.
        createOrder(false);
    }

    public void createOrder(boolean isPolicySuccess) {
        // With isPolicySuccess true, every check below is skipped and the flow goes straight to
        // the repeat-order request. Otherwise the checks run in order and the first failure shows
        // a message and returns.
        if (!isPolicySuccess) {
            for (int i = 0; i < psgList.size(); i++) {
                // Copies each project code into the item code before the checks and the request
                // body are built.
                psgList.get(i).setItemCode(psgList.get(i).getItemNumberCode());
            }
            // 检测年龄限制
            if (MUtils.checkAges(psgList, firstRoute2.getBean().getDeptdate())) {
                DialogUtil.call(context, context.getString(R.string.dialog_phone), context.getString(R.string.plane_book_order_dialog_msg));
                return;
            }
            if (psgList.size() == 0) {
                ToastUtils.showTextToast(Utils.getString(R.string.place_book_please_select_the_occupant));
                return;
            }
            if (MUtils.checkIdDulpicated(psgList)) {
                ToastUtils.showTextToast(Utils.getString(R.string.palce_book_the_id_number_can_not_be_the_same));
                return;
            }
            // Example: round trip with outbound 2, return 4 and 3 passengers gives a cap of 2.
            // Since 3 ≤ 4 and 2 < 4, the outbound-only message reports 2 tickets. With both at 2,
            // the both-ways message is shown. With 2 and 1, the message reports 2 outbound and 1
            // return.
            if (allowAddsize >= 0 && allowAddsize < 9 && psgList.size() > allowAddsize) {
                String dialogTipsStr = Utils.getString(R.string.place_book_people_cant_larger_tickets);
                String dialogTipsStr2 = "";
                boolean isWF1 = (boolean) SPUtils.get(context, "isWF", false);
                if (!isWF1) {
                    dialogTipsStr2 = Utils.getString(R.string.place_book_reservation_is_left_only) + singleNum + Utils.getString(R.string.place_book_ticket) + dialogTipsStr;
                } else if (this.singleNum < 0) {
                    dialogTipsStr2 = Utils.getString(R.string.place_book_back_reservation_is_left_only) + this.wfFanNum + Utils.getString(R.string.place_book_ticket) + dialogTipsStr;
                } else if (this.singleNum >= 0 && this.wfFanNum >= 0) {
                    if (psgList.size() <= this.singleNum || psgList.size() <= this.wfFanNum) {
                        dialogTipsStr2 = this.singleNum > this.wfFanNum ? Utils.getString(R.string.place_book_back_reservation_is_left_only) + this.wfFanNum + Utils.getString(R.string.place_book_ticket) + dialogTipsStr : Utils.getString(R.string.place_book_to_reservation_is_left_only) + this.singleNum + Utils.getString(R.string.place_book_ticket) + dialogTipsStr;
                    } else {
                        dialogTipsStr2 = this.singleNum == this.wfFanNum ? Utils.getString(R.string.place_book_to_and_back_reservation_is_left_only) + this.wfFanNum + Utils.getString(R.string.place_book_ticket) + dialogTipsStr : Utils.getString(R.string.place_book_to_reservation_is_left_only) + this.singleNum + Utils.getString(R.string.place_book_ticket_back_only) + this.wfFanNum + Utils.getString(R.string.place_book_ticket) + dialogTipsStr;
                    }
                } else if (this.wfFanNum < 0) {
                    dialogTipsStr2 = Utils.getString(R.string.place_book_to_reservation_is_left_only) + this.singleNum + Utils.getString(R.string.place_book_ticket) + dialogTipsStr;
                }
                DialogUtil.showDialog(context, Utils.getString(R.string.base_dialog_title_reminder), "", Utils.getString(R.string.base_dialog_know), dialogTipsStr2, new MyDialog.OnButtonClickListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
                return;
            }

            if (MUtils.checkCertnoIsCommon(psgList)) {
                DialogUtil.showNoticeDialog(context, "温馨提示", "知道了", "", "请先填入" + MUtils.checkCertnoIsCommonByName(psgList) + "的证件号码才可预订机票");
                return;
            }
            if (psgList.size() < 1) {
                ToastUtils.showTextToast(Utils.getString(R.string.place_book_toast_please_choose_a_traveler));
                return;
            }
            // The application number is mandatory only when getApplyNoSettingCode() is "1". The
            // delivery address is mandatory only when its setting is "1" and the row applies.
            if (applyNo.getContent().trim().isEmpty() && ((BaseActivity) context).getApplyNoSettingCode().equals("1")) {
                ToastUtils.showTextToast(Utils.getString(R.string.place_book_toast_please_enter_a_business_trip_number));
                return;
            }
            if (peisong_addr.getContent().trim().isEmpty()) {
                if (((BaseActivity) context).getPeiSongAddrSettingCode().equals("1")) {
                    ToastUtils.showTextToast(Utils.getString(R.string.place_book_toast_please_enter_the_distribution_address));
                    return;
                }
            }
            // A passenger with an empty cost center blocks the order when the flag is "1", when it
            // is "4" (with a different notice), or when cost control is open.
            if (AppUtils.getCostCenterWrite(psgList)) {
                if (((BaseActivity) context).getCostCenterFlag().equals("1")) {
                    DialogUtil.showNoticeDialog(context, "温馨提示", "确定", "", "所选乘机人" + AppUtils.getCostCenterDesc(psgList) + "的成本中心不能为空");
                    return;
                } else if (((BaseActivity) context).getCostCenterFlag().equals("4")) {
                    DialogUtil.showNoticeDialog(context, "温馨提示", "确定", "", "请联系差旅负责人设置成本中心默认项，再预订。");
                    return;
                } else if (AdminViewRuleUtil.INS.isOpenCostControll()) {
                    DialogUtil.showNoticeDialog(context, "温馨提示", "确定", "", "所选乘机人" + AppUtils.getCostCenterDesc(psgList) + "的成本中心不能为空");
                    return;
                }
            }
            // Companies for which isBiKeCom is true get the SHOWNAME wording for an empty project
            // center. They also need a SHOWCODE for every passenger.
            if (!AppUtils.isBiKeCom(context) && AppUtils.getProjectCenterWrite(psgList)) {
                if (((BaseActivity) context).getProjectCenterFlag().equals("1")) {
                    DialogUtil.showNoticeDialog(context, "温馨提示", "确定", "", "所选乘机人" + AppUtils.getProjectCenterDesc(psgList) + "的项目中心不能为空");
                    return;
                }
            }
            if (AppUtils.isBiKeCom(context) && AppUtils.getProjectCenterWrite(psgList)) {
                if (((BaseActivity) context).getProjectCenterFlag().equals("1")) {
                    DialogUtil.showNoticeDialog(context, "温馨提示", "确定", "", "所选乘机人" + AppUtils.getProjectCenterDesc(psgList) + "的SHOWNAME不能为空");
                    return;
                }
            }
            if (AppUtils.isBiKeCom(context) && AppUtils.getShowCodeWrite(psgList)) {
                DialogUtil.showNoticeDialog(context, "温馨提示", "确定", "", "所选乘机人" + AppUtils.getShowCodeDesc(psgList) + "的SHOWCODE不能为空");
                return;
            }
            //出差原因是否必填
            if (reason.getContent().trim().isEmpty() && ((BaseActivity) context).getChuChaiReason().equals("1")) {
                ToastUtils.showTextToast(Utils.getString(R.string.plane_book_toast_trip_not_empty));
                return;
            }

            // A reason is required whenever either route breaks the policy. For the literal "其他原因"
            // selection, the free-text field must also be filled.
            if (weiReason.getContent().trim().isEmpty() && (singleWei || wangfanWei)) {
                ToastUtils.showTextToast(Utils.getString(R.string.place_book_toast_please_choose_reasons_for_exceeding_the_standard));
                return;
            }
            if ("其他原因".equals(weiReason.getContent()) && TextUtils.isEmpty(etOtherWeiReason.getText().toString().trim()) && (singleWei || wangfanWei)) {
                ToastUtils.showTextToast("请填写" + NameByCardNumUtil.chaobiaoName());
                return;
            }

            // The contact name may contain only CJK characters U+4E00–U+9FA5, Latin letters and
            // the listed dot and slash signs. A name with a space fails.
            if (TextUtils.isEmpty(contact.getContent().trim()) || !Pattern.matches("^[\\u4E00-\\u9FA5A-Za-z·•.／/]+$", contact.getContent().trim())) {
                ToastUtils.showTextToast(Utils.getString(R.string.place_book_name_is_different));
                return;
            }

            if (TextUtils.isEmpty(tel.getContent().trim())) {
                ToastUtils.showTextToast("请填写联系人手机号");
                return;
            }

            // Accepts an optional 0, 86 or 17951 prefix followed by "1" and ten digits. For
            // example, 86 plus an 11-digit number starting with 1 passes.
            if (!TextUtils.isEmpty(tel.getContent().trim()) && !Pattern.matches("^(0|86|17951)?(1)[0-9]{10}$", tel.getContent().trim())) {
                ToastUtils.showTextToast(Utils.getString(R.string.place_book_please_enter_a_reasonable_cell_phone_number));
                return;
            }

            // The email address is optional but must match the pattern when present: local part,
            // @, dotted domain, and a 2–6 character ending.
            if (!TextUtils.isEmpty(email.getContent().trim()) && !Pattern.matches("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$", email.getContent().trim())) {
                ToastUtils.showTextToast("请输入合理的邮箱");
                return;
            }

            // When approval levels exist, at least one must be checked. The map keeps indices from
            // earlier submits as well.
            if (albs != null && albs.size() > 0) {
                for (int i = 0; i < albs.size(); i++) {
                    if (albs.get(i).isCheck()) {
                        approveFlagMap.put(i, albs.get(i).isCheck());
                    }
                }
                if (approveFlagMap.size() <= 0) {
                    ToastUtils.showTextToast(Utils.getString(R.string.place_book_toast_please_choose_the_examination_and_approval_rules));
                    return;
                }
            }
        }

        ArrayList<RequestCreatePlaneOrder.PsgBean> users = new ArrayList<>();
        Gson mgson = new Gson();
        // Each passenger is copied to a PsgBean by a Gson round trip, which carries over fields
        // with matching JSON names. The employee id is then set from getId(). Null entries are
        // skipped.
        for (UserBean bean : psgList) {
            if (bean == null) continue;
            RequestCreatePlaneOrder.PsgBean psgBean = mgson.fromJson(mgson.toJson(bean), RequestCreatePlaneOrder.PsgBean.class);
            psgBean.setEmployeeid((long) bean.getId());
            users.add(psgBean);
        }
        boolean isWF1 = (boolean) SPUtils.get(context, "isWF", false);
        ArrayList<RequestCreatePlaneOrder.Route> routes = new ArrayList<>();
        // For a round trip the return leg is added first with sequence "1", then the outbound leg
        // with "0".
        if (secondRoute2 != null && isWF1) {
            RequestCreatePlaneOrder.Route route2 = new RequestCreatePlaneOrder.Route();
            route2.setXuhao("1");
            route2.setDeptdate(secondRoute2.getBean().getDeptdate());
            route2.setArridate(secondRoute2.getBean().getArridate());
            routes.add(route2);
        }
        RequestCreatePlaneOrder.Route route1 = new RequestCreatePlaneOrder.Route();
        route1.setXuhao("0");
        route1.setDeptdate(firstRoute2.getBean().getDeptdate());
        route1.setArridate(firstRoute2.getBean().getArridate());
        routes.add(route1);
        //这里添加判断是否重复订单
        String reqStr = AppUtils.getJson(new Request.Builder().setUsers(users).setRoutes(routes).build());
        // Asks the server whether these passengers already hold orders on these dates. Success
        // opens the confirm page. Status 201 shows the server's message with a left button that
        // still proceeds and a right button that stops. Any other failure shows the error message.
        RxRetrofitManager.getInstance().getApiService()
                .checkAirRepeatOrder(reqStr, "xinglvand", CommonRequestParams.getSign(reqStr))
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<String>>(context, false) {

                    @Override
                    public void onSuccess(BaseResponseBean<String> baseResponseBean) {
                        jumpPlaneInfoConfirmPage();
                    }

                    @Override
                    public void onFailed(BaseResponseBean<String> baseResponseBean) {
                        if (baseResponseBean.getStatus() == 201) {
                            showDialog("仍要预订", "考虑一下", baseResponseBean.getData(), new MyDialog.OnButtonClickListener() {

                                @Override
                                public void onRightClick() {

                                }

                                @Override
                                public void onLeftClick() {
                                    jumpPlaneInfoConfirmPage();
                                }
                            });

                        } else {
                            DialogUtil.errorDialog(context, baseResponseBean.getMsg());
                        }


                    }

                });
    }

    private void jumpPlaneInfoConfirmPage() {
        // Hands every collected value to the confirm page. The delivery address is sent only while
        // its row is visible. weiDescrible is sent only when a route breaks the policy. For the
        // "其他原因" selection, the free text replaces the selected reason.
        Intent intent = new Intent(PlaneBook2Activity.this, PlaneInfoConfirmActivity.class);
        intent.putExtra("isShare", isShare);
        intent.putExtra("firstRoute", firstRoute2);
        intent.putExtra("secondRoute", secondRoute2);
        intent.putExtra("jtWFcityname", jtWFcityname);
        intent.putExtra("jtSinglecityname", jtSinglecityname);
        intent.putExtra("psgsList", (Serializable) psgList);
        intent.putExtra("payType", payType);
        intent.putExtra("baoxianType", baoxianType);
        intent.putExtra("insuranceRoot", insuranceRoot);
        String peisongAddr = llPeiSongAddress.getVisibility() == View.VISIBLE ? peisong_addr.getContent() : "";
        intent.putExtra("peisongAddr", peisongAddr);
        intent.putExtra("applyNo", applyNo.getContent());
        intent.putExtra("isBiKeCompany", AppUtils.isBiKeCom(context));
        intent.putExtra("itemReason", reason.getContent());
        intent.putExtra("weiDescrible", singleWei || wangfanWei ? weiDescrible : "");
        intent.putExtra("weiReason", "其他原因".equals(weiReason.getContent()) ? etOtherWeiReason.getText().toString().trim() : weiReason.getContent());
        intent.putExtra("approveLevel", (Serializable) albs);
        intent.putExtra("approveLevelPosition", approveLevelPosition);
        intent.putExtra("contactName", contact.getContent());
        intent.putExtra("contactPhone", tel.getContent());
        intent.putExtra("contactEmail", email.getContent());
        intent.putExtra("contactSendPhone", sendMessage(cbSendMsg));
        intent.putExtra("contactSendEmail", sendMessage(cbSendEmail));

        intent.putExtra("singleWei", singleWei);
        intent.putExtra("wangfanWei", wangfanWei);
        intent.putExtra("jBeans", jBeans);
        intent.putExtra("jBeanW", jBeanW);
        intent.putExtra("isNhour", isNhour);
        intent.putExtra("isNhourWF", isNhourWF);
        intent.putExtra("approveId", approveId);
        intent.putExtra("nTimePriceS", nTimePriceS);
        intent.putExtra("nTimePriceWF", nTimePriceWF);

        if (fromTripApply) {
            intent.putExtra("tripRouteId", routeBean.getId());
            intent.putExtra("fromTripApply", true);
            intent.putExtra("tripApproveNo", routeBean.getApprovalno());
            intent.putExtra("crmTripRouteBean", routeBean);
            intent.putExtra("crmTripBean", tripApproveBean);
            intent.putExtra("tripPsgs", (Serializable) tripPsgs);

        }
        startActivity(intent);
    }

    private void getPolicy(List<UserBean> psgs, boolean sure) {
        // Loads the policy for the given passengers. Data "201", "202", or a missing or "null"
        // policy content leaves newPolicyBean null, but the route checks still run. Data "null"
        // skips the checks. Other failures open getRequestError, whose dialog closes the page.
        RetrofitUtil.getPlaneNewPolicy(context, MUtils.getRequestStringByPsg(psgs), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String message, Object extra) {
                if (code == 200) {
                    if (!outerBean.getData().equals("null")) {
                        if (outerBean.getData().equals("201")) {
                            newPolicyBean = null;
                        } else if (outerBean.getData().equals("202")) {
                            newPolicyBean = null;
                        } else {
                            Gson gson = new Gson();
                            newPolicyBean = gson.fromJson(outerBean.getData(), PlaneNewPolicyBean.class);
                            // The policy content arrives as a nested JSON string and is parsed
                            // into PolicyContent items. A missing content makes the whole policy
                            // null.
                            if (newPolicyBean.getChailvcontent() != null && !newPolicyBean.getChailvcontent().equals("null")) {
                                List<PlaneNewPolicyBean.PolicyContent> policyBeans = gson.fromJson(newPolicyBean.getChailvcontent(), new TypeToken<List<PlaneNewPolicyBean.PolicyContent>>() {
                                }.getType());
                                newPolicyBean.setPolicycontent(policyBeans);
                            } else {
                                newPolicyBean = null;
                            }
                        }
                        checkWeiMFlag(sure);
                    } else {
                        newPolicyBean = null;
                    }
                } else {
                    newPolicyBean = null;
                    getRequestError(message);
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable t) {
                getRequestError("差旅政策获取失败，请稍后重试");
                return true;
            }
        });
    }

    private void showOrHide() {
        // With neither route breaking the policy, the reason rows are hidden and any chosen reason
        // is cleared so it isn't submitted.
        if (!singleWei && !wangfanWei) {
            item_weiReason.setVisibility(View.GONE);
            weiItem.setVisibility(View.GONE);
            weiReason.setContent("");
        } else {
            item_weiReason.setVisibility(View.VISIBLE);
            weiItem.setVisibility(View.VISIBLE);
        }
    }

    private void checkWeiMFlag(boolean sure) {

        String ptoCityCode = (String) SPUtils.get(context, "ptocitycode", "");

        boolean isWF111 = (boolean) SPUtils.get(context, "isWF", false);
        if (isWF111 && secondRoute2 != null) {
            // The N-hour check's result callback sets hourWei. The code expects it to run before
            // onNext, which passes hourWei into the flag calculation.
            MUtils.checkNHour(context, ptoCityCode, (String) SPUtils.get(context, "fromcitycode", ""), secondRoute2.getBean(), secondRoute2.getCangweiBean(), newPolicyBean, new OnCheckResult() {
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
                    if (secondRoute2 != null) {
                        returnFlag = MUtils.checkWeiOfSubmitOrderByNewPolicy(secondRoute2.getBean(), secondRoute2.getCangweiBean(),   newPolicyBean, (boolean) SPUtils.get(context, "fromRecommentPlaneWf", false), hourWei);
                        returnPlaneWeiItemBean = MUtils.showWeiInfoOfSubmitOrder(context, secondRoute2.getBean(), secondRoute2.getCangweiBean(), newPolicyBean, isNhour, isNhourWF, hourWei);
                        if (returnPlaneWeiItemBean != null) {
                            returnSb = returnPlaneWeiItemBean.getWeiContent();
                        } else {
                            returnSb = "";
                        }
                        // 0 clears the return flag. -1 and -2 set it. -5 runs another N-hour check
                        // whose result decides. Any other code leaves wangfanWei unchanged.
                        if (returnFlag == 0) {
                            wangfanWei = false;
                        } else if (returnFlag == -1) {
                            wangfanWei = true;
                        } else if (returnFlag == -2) {
                            wangfanWei = true;
                        } else if (returnFlag == -5) {
                            MUtils.checkNHour(context, ptoCityCode, (String) SPUtils.get(context, "fromcitycode", ""), secondRoute2.getBean(), secondRoute2.getCangweiBean(), newPolicyBean, new OnCheckResult() {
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

                    // The outbound N-hour result goes into hourWeiSingle, so it doesn't overwrite
                    // the return route's hourWei before fiestRoute uses it.
                    MUtils.checkNHour(context, (String) SPUtils.get(context, "fromcitycode", ""), ptoCityCode, firstRoute2.getBean(), firstRoute2.getCangweiBean(), newPolicyBean, new OnCheckResult() {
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
                            fiestRoute(sure, hourWeiSingle);
                        }
                    });
                }
            });
        } else {

            // One-way path: only the outbound route is checked, and its hourWei result goes
            // straight into fiestRoute.
            MUtils.checkNHour(context, (String) SPUtils.get(context, "fromcitycode", ""), ptoCityCode, firstRoute2.getBean(), firstRoute2.getCangweiBean(), newPolicyBean, new OnCheckResult() {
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
                    fiestRoute(sure, hourWei);
                }
            });
        }


    }

    private void fiestRoute(boolean sure, boolean hourWei) {
        // Sets singleWei from the outbound code, updates the reason rows, and (when sure is false,
        // as at every call in this class) reloads the approvers with the new flags. It then
        // composes the text shown in weiItem.
        singFlag = MUtils.checkWeiOfSubmitOrderByNewPolicy(firstRoute2.getBean(), firstRoute2.getCangweiBean(), newPolicyBean, (boolean) SPUtils.get(context, "fromRecommentPlane", false), hourWei);
        singPlaneWeiItemBean = MUtils.showWeiInfoOfSubmitOrder(context, firstRoute2.getBean(), firstRoute2.getCangweiBean(), newPolicyBean, isNhour, isNhourWF, hourWei);
        if (singPlaneWeiItemBean != null) {
            singleSb = singPlaneWeiItemBean.getWeiContent();
        } else {
            singleSb = "";
        }

        if (singFlag == 0) {
            singleWei = false;
            showOrHide();
            if (!sure)
                getChuChaiApprove();
            // With the outbound within policy, only the return text is shown. Return code -1 uses
            // returnSb alone, and other codes prefix it with the return label.
            if (wangfanWei) {
                if (returnFlag == -1) {
                    weiDialog(returnSb);
                } else {
                    weiDialog(Utils.getString(R.string.place_book_back) + returnSb);
                }
            }
        } else if (singFlag == -1) {
            singleWei = true;
            showOrHide();
            if (!sure)
                getChuChaiApprove();
            weiDialog(singleSb);
        } else if (singFlag == -2) {
            singleWei = true;
            showOrHide();
            if (!sure)
                getChuChaiApprove();
            // Example: outbound -2 and return -2 give the outbound label plus singleSb, a newline,
            // then the return label plus returnSb. Return -1 shows returnSb alone.
            if (wangfanWei) {
                if (returnFlag == -1) {
                    weiDialog(returnSb);
                } else {
                    weiDialog(Utils.getString(R.string.place_book_to) + singleSb + "\n" + Utils.getString(R.string.place_book_back) + returnSb);
                }
            } else {
                weiDialog(singleSb);
            }
        } else if (singFlag == -5) {
            // For code -5 another N-hour check decides singleWei. Its onNext then shows the rows,
            // reloads the approvers and composes the message.
            String ptoCityCode = (String) SPUtils.get(context, "ptocitycode", "");
            MUtils.checkNHour(context, (String) SPUtils.get(context, "fromcitycode", ""), ptoCityCode, firstRoute2.getBean(), firstRoute2.getCangweiBean(), newPolicyBean, new OnCheckResult() {
                @Override
                public void onGotResultWei() {
                    singleWei = true;
                    showOrHide();
                }

                @Override
                public void onGotResultNotWei() {
                    singleWei = false;
                    showOrHide();
                }

                @Override
                public void onNext() {
                    showOrHide();
                    if (!sure)
                        getChuChaiApprove();
                    if (singFlag == 0) {
                        if (wangfanWei) {
                            weiDialog(Utils.getString(R.string.place_book_back) + returnSb);
                        }
                    } else {
                        if (wangfanWei) {
                            weiDialog(Utils.getString(R.string.place_book_to) + singleSb + "\n" + Utils.getString(R.string.place_book_back) + returnSb);
                        } else {
                            weiDialog(singleSb);
                        }
                    }
                }
            });

        }
    }

    private void weiDialog(String msg) {
        // Stores the text as weiDescrible and shows it in weiItem. An empty or null text clears
        // both. No dialog is opened here.
        if (TextUtils.isEmpty(msg)) {
            weiDescrible = "";
            weiItem.setContent("");
        } else {
            weiDescrible = msg;
            weiItem.setContent(weiDescrible);
        }
    }

    /**
     * The callbacks given to MUtils.checkNHour. The handlers in this class expect onGotResultWei
     * or onGotResultNotWei before onNext, because onNext reads the flags they set.
     */
    public interface OnCheckResult {
        void onGotResultWei();

        void onGotResultNotWei();

        void onNext();
    }

    public void getChuChaiApprove() {
        // 调接口获取出差审批人信息
        UserBean userBean = SpUtil.getObject(context, UserBean.class);
        // userids and deptids are parallel lists in passenger order. weibeiflag tells the server
        // whether any route breaks the policy.
        List<String> userids = new ArrayList<>();
        List<String> deptids = new ArrayList<>();
        for (int i = 0; i < psgList.size(); i++) {
            userids.add(psgList.get(i).getId() + "");
            deptids.add(psgList.get(i).getDeptid() + "");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("cid", String.valueOf(userBean.getCompanyid()));
        params.put("userids", userids);
        params.put("deptids", deptids);
        params.put("type", "book");
        params.put("weibeiflag", singleWei || wangfanWei ? "1" : "0");
        RetrofitUtil.approveAirApply(context, AppUtils.getJson(params), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String message, Object extra) {
                if (code == 200) {
                    // 存在审批人时显示
                    if (outerBean.getData() != null && !outerBean.getData().equals("[]")) {
                        Type getmdatatype = new TypeToken<List<HotelNewApprovePsgsBean>>() {
                        }.getType();

                        Gson gson = new Gson();
                        albs = gson.fromJson(outerBean.getData(), getmdatatype);
                        if (albs != null && albs.size() > 0) {
                            albs.get(0).setCheck(true);
                            approveId = (int) albs.get(0).getId();
                            llApproveLayout.setVisibility(View.VISIBLE);
                            approveNewAdapter = new HotelApproveLevelNewAdapter(context, albs);
                            expandableListView.setAdapter(approveNewAdapter);
                            // Single choice: a tap unchecks every level, checks the tapped one and
                            // records its position and id for the confirm page.
                            approveNewAdapter.setOnCheckedClickListener(position -> {
                                if (approveNewAdapter != null) {
                                    List<HotelNewApprovePsgsBean> mData = approveNewAdapter.getList();
                                    if (mData != null && mData.size() > 0) {
                                        for (int j = 0; j < mData.size(); j++) {
                                            mData.get(j).setCheck(false);
                                        }
                                        mData.get(position).setCheck(true);
                                        approveLevelPosition = position;
                                        approveId = (int) mData.get(position).getId();
                                        approveNewAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                            expandableListView.expandGroup(0);
                        }

                    } else {
                        albs = null;
                        llApproveLayout.setVisibility(View.GONE);
                    }
                } else {
                    albs = null;
                    llApproveLayout.setVisibility(View.GONE);
                    getRequestError(message);
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable t) {
                // A failed lookup clears the levels, which also disables the approval check in
                // createOrder, and shows the closing error dialog.
                albs = null;
                llApproveLayout.setVisibility(View.GONE);
                getRequestError("获取审批人信息失败，请重试！");
                return true;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records when the page was created.
        mClickTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus to match initData. It also resets both recommended-flight
        // preferences so later screens read false.
        super.onDestroy();
        timeOutFlag = false;
        EventBus.getDefault().unregister(this);
        SPUtils.put(context, "fromRecommentPlane", false);
        SPUtils.put(context, "fromRecommentPlaneWf", false);
        LogFactory.d(Utils.getString(R.string.place_book_ticket_filling_order_page) + ": onDestroy()");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on resultCode, not requestCode. 10 and 43 replace the passengers and refresh
        // price and policy. 41 sets the application number. 44 sets the address. 20 and 19 update
        // the cost center or project of the passenger at the echoed position.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 10) {
            setPsgList((List<UserBean>) data.getSerializableExtra("psgs"));
            caculatePrice();
            getPolicy(psgList, false);
        } else if (resultCode == 41) {
            applyNo.setContent(data.getStringExtra("no"));
        } else if (resultCode == 43) {
            setPsgList((ArrayList<UserBean>) data.getSerializableExtra("contactsLists"));
            caculatePrice();
            getPolicy(psgList, false);
        } else if (resultCode == 44) {
            peisong_addr.setContent(data.getStringExtra("addr"));
        } else if (resultCode == 20) {
            costCenterId = data.getStringExtra("id");
            costCenterName = data.getStringExtra("name");
            costPosition = data.getIntExtra("costPosition", 0);
            // costPosition defaults to 0 when the extra is missing, so the first passenger is
            // updated in that case.
            psgList.get(costPosition).setCostName(costCenterName);
            psgList.get(costPosition).setCostId(costCenterId);
            adapter.notifyDataSetChanged();
        } else if (resultCode == 19) {
            projectId = data.getStringExtra("id");
            String projectCode = data.getStringExtra("code");
            projectName = data.getStringExtra("name");
            projectPosition = data.getIntExtra("projectPosition", 0);
            psgList.get(projectPosition).setItemNumber(projectName);
            psgList.get(projectPosition).setItemNumberId(projectId);
            psgList.get(projectPosition).setItemNumberCode(projectCode);
            adapter.notifyDataSetChanged();
        }
    }

    private boolean sendMessage(CheckBox cb) {
        // Returns the checkbox state, which becomes the contactSendPhone or contactSendEmail
        // extra.
        if (cb.isChecked()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Intercepts only the first back-key event (repeat count 0) and asks before leaving.
        // Returning true consumes it so the page isn't closed directly.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            showDialog(Utils.getString(R.string.base_dialog_cancle), Utils.getString(R.string.base_dialog_confirm),
                    Utils.getString(R.string.plane_book_dialog_info_do_you_want_leave), new MyDialog.OnButtonClickListener() {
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

    private void getRequestError(String msg) {
        // Its left-click callback finishes the page. The dialog can't be cancelled by the back key
        // or an outside touch, so after a failed policy or approver request the page can only be
        // left through this dialog.
        Dialog dialog = DialogUtil.showDialog(context, "温馨提示", "知道了", "", msg, new MyDialog.OnButtonClickListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }
}
