/*
 * Shows a read-only summary of a train booking and submits it as an order. Every value arrives
 * through the launching Intent in initData and is kept in fields; setViews copies them into the
 * trip card, passenger list, insurance, trip-reason, approval and contact rows, and hides any row
 * whose value is empty. Tapping submit asks the presenter to check for a repeat order using dBean,
 * trainDate and psgList. When TrainPolicySuccess is called back, it stores the travel policy in
 * rpb, checks the chosen seat against it and calls create, which builds a
 * RequestCreateTrainOrderBean, turns it into JSON and sends it through the presenter. On success
 * the screen opens WaitingActivity with the first order number and finishes itself.
 */
package com.velratro.tmc.train.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseMvpActivity;
import com.velratro.tmc.common.bean.newModel.BottomDialogPrice;
import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.diy.NameByCardNumUtil;
import com.velratro.tmc.plane.BottomDialogUtil;
import com.velratro.tmc.plane.bean.InsuranceBean;
import com.velratro.tmc.plane.bean.InsuranceRoot;
import com.velratro.tmc.presenter.TrainInfoPresenterImpl;
import com.velratro.tmc.train.adapter.InfoConfirmApproveStateAdapter;
import com.velratro.tmc.train.adapter.TrainConfirmPsgAdapter;
import com.velratro.tmc.train.bean.ApproveLevelBean;
import com.velratro.tmc.train.bean.OrderNoBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.TrainListBean;
import com.velratro.tmc.train.bean.TrainPolicyBean;
import com.velratro.tmc.train.bean.requestbean.RequestCreateTrainOrderBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.TitleView;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.my.lib.ComSettingBean;
import net.my.lib.UserBean;

/**
 * Acts both as the click listener for its own views and as the presenter's view, so every
 * presenter result arrives through the overridden Train* callbacks below.
 */
public class TrainInfoConfirmActivity extends BaseMvpActivity<Contract.TrainInfoConfirmView, TrainInfoPresenterImpl> implements View.OnClickListener, Contract.TrainInfoConfirmView {
    private LinearLayout llPriceDialog;
    private TextView tvTotalPrices;
    private TextView tvSubmit;
    private TitleView titleView;
    private TextView tvCardStartDate;
    private TextView tvCardStartTime;
    private TextView tvCardFromStation;
    private TextView tvCardTrainCode;
    private TextView tvCardTotalTime;
    private TextView tvCardEndDate;
    private TextView tvCardEndTime;
    private TextView tvCardToStation;
    private TextView tvCardClickTime;
    private MyExpandableListView psgExpandListView;

    private ItemView itemXuanZuo;
    private ItemView itemPeiSongAddress;
    private ItemView itemBaoXian;
    private ItemView itemApplyNo;
    private ItemView itemShiYou;
    private ItemView itemWeiLists;
    private ItemView itemWeiReason;

    private LinearLayout llApproves;
    private MyExpandableListView approveExpandListView;

    private ItemView itemContactName;
    private ItemView itemContactPhone;
    private ItemView itemContactEmail;
    private ItemView itemSendWay;

    private TrainConfirmPsgAdapter psgAdapter;
    private InfoConfirmApproveStateAdapter approveAdapter;

    /**
     * Copied into the order request as the show-service-charge flag; it is only sent on, never
     * shown on this screen.
     */
    private boolean isShowFuwufee;
    /**
     * Holds two lists, basics and recommend. Only items with isChecked true count, both for the
     * price dialog and for the insurances sent with the order. A null value means no insurance,
     * and every loop over it is guarded by a null check.
     */
    private InsuranceRoot insuranceRoot;
    /**
     * Approval levels; approvePosition selects the one shown and the one whose id is sent as
     * approveid.
     */
    private List<ApproveLevelBean> albs;
    /**
     * Must be a valid index into albs whenever albs is non-empty, because both setViews and create
     * call albs.get(approvePosition) without a range check.
     */
    private int approvePosition;
    private String trainDate;
    /**
     * The chosen train. It is assumed non-null in setViews, create and TrainPolicySuccess; only
     * the time-table click checks it for null.
     */
    private TrainListBean.TrainsBean dBean;
    /**
     * Index into dBean.getSeatlist() for the chosen seat, used for the policy check and for every
     * passenger's seat code, name and class.
     */
    private int seattypeposition;
    /**
     * Passengers in booking order; their list index becomes each passenger's sort number, and
     * their count multiplies the per-person prices in the dialog.
     */
    private List<UserBean> psgList;
    private String seatInfos;
    private String weiLists;
    private String weiReason;
    private String applyNo;
    private String applyReason;
    private String contactName;
    private String contactPhone;
    private String contactEmail;
    private boolean isSendPhoneMsg;
    private boolean isSendEmailMsg;
    private String payType;
    /**
     * Order-level total from the "totalPrices" extra, sent as the order's totalprice; kept apart
     * from totalPrice, which is shown on screen and split across passengers.
     */
    private String totalPrices;
    private String queryKey;
    private String bxCode;
    private String bxName;
    private String seatNum;
    private String accountName;
    private String accountPwd;
    /**
     * Per-passenger delivery fee, multiplied by the passenger count in the price dialog.
     */
    private float peisongFei;

    /**
     * Per-passenger ticket price as text; it must parse as a number, because showPriceDialog,
     * getFuwufeiDatas and create parse it directly.
     */
    private String price;
    /**
     * Displayed in the total field and divided by the passenger count to give each passenger's
     * totalprice in create; it must parse as a number.
     */
    private String totalPrice;
    private String acceptNoSeat;
    private long tripRouteId;
    /**
     * Filled in create as a side effect of building the request, holding the approval level id, or
     * "" when there are no approval levels.
     */
    private String approveId;

    private TextView tvApproveName;
    private TextView tvChailvDesc;
    private ImageView ivChailvShandow;


    /**
     * Travel policy parsed in TrainPolicySuccess. Null means there is no policy to check, and
     * isSeatWei2 then reports the seat as within the standard.
     */
    private TrainPolicyBean rpb = null;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_train_info_confirm;
    }

    @Override
    protected TrainInfoPresenterImpl createPresenter() {
        return new TrainInfoPresenterImpl();
    }

    @Override
    protected void initData() {
        // Only reads extras into fields and touches no views, so it can run before findViews;
        // setViews is the method that applies these values.
        Intent intent = getIntent();
        isShowFuwufee = intent.getBooleanExtra("isShowFuwufee", false);
        dBean = (TrainListBean.TrainsBean) intent.getSerializableExtra("dBean");
        seattypeposition = intent.getIntExtra("seattypeposition", 0);
        trainDate = intent.getStringExtra("trainDate");
        insuranceRoot = (InsuranceRoot) intent.getSerializableExtra("insuranceRoot");
        // Unchecked casts: the sender must put a Serializable List of UserBean under "psgList" and
        // of ApproveLevelBean under "approveDatas".
        psgList = (List<UserBean>) intent.getSerializableExtra("psgList");
        seatInfos = intent.getStringExtra("seatInfos");
        applyNo = intent.getStringExtra("applyNo");
        applyReason = intent.getStringExtra("applyReason");
        weiLists = intent.getStringExtra("weiLists");
        weiReason = intent.getStringExtra("weiReason");
        albs = (List<ApproveLevelBean>) intent.getSerializableExtra("approveDatas");
        approvePosition = intent.getIntExtra("approvePosition", 0);

        contactName = intent.getStringExtra("contactName");
        contactPhone = intent.getStringExtra("contactPhone");
        contactEmail = intent.getStringExtra("contactEmail");

        price = intent.getStringExtra("price");
        // Extras that are absent fall back to 0, false or null; null strings later simply hide
        // their row in setViews.
        peisongFei = intent.getFloatExtra("peisongFei", 0);
        totalPrice = intent.getStringExtra("totalPrice");

        isSendPhoneMsg = intent.getBooleanExtra("sendPhoneMsg", false);
        isSendEmailMsg = intent.getBooleanExtra("sendEamilMsg", false);

        payType = intent.getStringExtra("payType");
        totalPrices = intent.getStringExtra("totalPrices");
        queryKey = intent.getStringExtra("queryKey");

        bxCode = intent.getStringExtra("bxCode");
        bxName = intent.getStringExtra("bxName");

        seatNum = intent.getStringExtra("seatNum");

        accountName = intent.getStringExtra("accountName");
        accountPwd = intent.getStringExtra("accountPwd");

        acceptNoSeat = intent.getStringExtra("acceptNoSeat");
        tripRouteId = intent.getLongExtra("tripRouteId", 0);

    }

    @Override
    protected void findViews() {
        llPriceDialog = findViewById(R.id.train_info_confirm_price_dialog);
        tvTotalPrices = findViewById(R.id.train_info_confirm_allprice);
        tvSubmit = findViewById(R.id.train_info_confirm_commit);
        titleView = findViewById(R.id.train_info_confirm_title);
        tvCardStartDate = findViewById(R.id.train_detail_start_date);
        tvCardStartTime = findViewById(R.id.train_detail_start_time);
        tvCardFromStation = findViewById(R.id.train_detail_start_station);
        tvCardTrainCode = findViewById(R.id.plane_detail_airline);
        tvCardTotalTime = findViewById(R.id.train_detail_runtime);
        tvCardEndDate = findViewById(R.id.train_detail_end_date);
        tvCardEndTime = findViewById(R.id.train_detail_end_time);
        tvCardToStation = findViewById(R.id.train_detail_end_station);
        tvCardClickTime = findViewById(R.id.train_detail_time);
        psgExpandListView = findViewById(R.id.train_info_confirm_psg_lv);
        itemXuanZuo = findViewById(R.id.train_info_confirm_xuanzuo);
        itemPeiSongAddress = findViewById(R.id.train_info_confirm_peisong_addr);
        itemBaoXian = findViewById(R.id.train_info_confirm_baoxian);
        itemApplyNo = findViewById(R.id.train_info_confirm_applyNo);
        itemShiYou = findViewById(R.id.train_info_confirm_shiyou);
        itemWeiLists = findViewById(R.id.train_info_confirm_wei_shixiang);
        itemWeiReason = findViewById(R.id.train_info_confirm_wei_reason);

        llApproves = findViewById(R.id.train_order_detail_item_approveStatus);
        approveExpandListView = findViewById(R.id.train_approve_order_detail_lv);

        itemContactName = findViewById(R.id.train_info_confirm_contact_name);
        itemContactPhone = findViewById(R.id.train_info_confirm_contact_phone);
        itemContactEmail = findViewById(R.id.train_info_confirm_contact_email);
        itemSendWay = findViewById(R.id.train_info_confirm_contact_send_way);

        tvApproveName = findViewById(R.id.approve_deptname);

        tvChailvDesc = findViewById(R.id.chailv_info_tv);
        ivChailvShandow = findViewById(R.id.chailv_shandow_iv);
        // Receives the wrong-reason item only after it has been looked up above, so it gets the
        // inflated view rather than null.
        NameByCardNumUtil.chaobiaoName(itemWeiReason);
    }

    @Override
    protected void initListener() {
        llPriceDialog.setOnClickListener(this);
        tvCardClickTime.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        // Makes the approval list an accordion: expanding one group collapses every other group,
        // so at most one group stays open.
        approveExpandListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // approveAdapter is only assigned in setViews when approvers exist, and a group
                // can only expand once an adapter is set on the list.
                for (int i = 0; i < approveAdapter.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        approveExpandListView.collapseGroup(i);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.train_detail_time) {
            // The time-table popup needs the stations and train number from dBean, so the tap is
            // ignored if no train was passed in.
            if (dBean != null) {
                MUtils.showTimePop(context, trainDate, dBean.getFromStationCode(), dBean.getToStationCode(), dBean.getTrainNo(), dBean.getFromStation(), dBean.getToStation());
            }
        } else if (id == R.id.train_info_confirm_price_dialog) {
            showPriceDialog(llPriceDialog.getHeight());
        } else if (id == R.id.train_info_confirm_commit) {
            // The order flow only starts when AppUtils.checkFastClick returns true; otherwise the
            // tap is dropped.
            if (AppUtils.checkFastClick()) {
                // With no passengers nothing is sent and no message is shown.
                if (psgList != null && psgList.size() > 0) {
                    MobclickAgent.onEvent(context, "train_place_order");
                    // Starts the chain that can end in TrainPolicySuccess, then create, then the
                    // order submission; nothing is submitted directly from this click.
                    getPresenter().checkRepeatOrder(context, dBean, trainDate, psgList);

                }
            }
        }
    }

    /**
     * Builds the price breakdown sheet. The ticket and delivery rows come from
     * BottomDialogUtil.getRoutePrice, and one insurance row is added when any insurance is
     * checked. The height argument is not read inside the method.
     */
    public void showPriceDialog(final int height) {
        final int psgSize = psgList.size();
        String desc = price + "x" + psgSize;
        // Throws NumberFormatException if price is null or not numeric, so price must always be
        // supplied.
        float priceCell = Float.parseFloat(price);
        float priceTotal = priceCell * psgSize;
        String allPrice = AppUtils.keepNSecimal(String.valueOf(priceTotal), 1);
        String peisongFeeTotal = AppUtils.keepNSecimal(peisongFei * psgSize + "", 1);

        double box = 0;
        double order = 0;
        // Sums the checked sale prices per person, keeping basics in box and recommend in order.
        // For example, a checked basic at 20 and a checked recommended item at 10 give box = 20
        // and order = 10.
        if (insuranceRoot != null) {
            for (InsuranceBean bean : insuranceRoot.getBasics()) {
                if (bean.isChecked()) {
                    box += bean.getSalePrice();
                }
            }
            for (InsuranceBean bean : insuranceRoot.getRecommend()) {
                if (bean.isChecked()) {
                    order += bean.getSalePrice();
                }
            }

        }
        // Final copies are needed because the lambda passed below can only capture effectively
        // final locals.
        final double finalBox = box;
        final double finalOrder = order;
        final double totals = finalOrder + finalBox;
        BottomDialogUtil.showBottomDialogPrice(context, list -> {
            list.add(new BottomDialogPrice("价格", "成人", "小计"));
            // totals passes the per-person insurance sum into the route price rows; the insurance
            // row itself is added separately below.
            list.addAll(BottomDialogUtil.getRoutePrice(context, 0, psgList.size(), price, peisongFei, 0, totals));
            // Picks the row text by which groups have a checked item. With box 20, order 10 and 2
            // passengers, the description is "20.0x2+10.0x2" and the subtotal is 30 × 2 = 60 →
            // "60.00".
            if (finalBox != 0 && finalOrder != 0) {
                String insuranceDesc = finalBox + "x" + psgList.size() + "+" + finalOrder + "x" + psgList.size();
                // The 1e-6 nudges totals that sit just below a half cent, for example 0.1249999
                // becomes 0.1250009, which formats as "0.13" rather than "0.12".
                String price = new DecimalFormat("0.00").format((finalOrder + finalBox) * psgList.size() + 1e-6);
                list.add(new BottomDialogPrice("保险", insuranceDesc, price));
            } else if (finalOrder != 0) {
                String insuranceDesc = finalOrder + "x" + psgList.size();
                String price = new DecimalFormat("0.00").format(finalOrder * psgList.size() + 1e-6);
                list.add(new BottomDialogPrice("保险", insuranceDesc, price));
            } else if (finalBox != 0) {
                String insuranceDesc = finalBox + "x" + psgList.size();
                String price = new DecimalFormat("0.00").format(finalBox * psgList.size() + 1e-6);
                list.add(new BottomDialogPrice("保险", insuranceDesc, price));
            }
            return list;
        });
    }

    /**
     * Works out a service fee from the ComSettingBean stored through SpUtil. When the train type
     * is "order", the flat trainapp amount is used. When the per-type is "1", the fee is a
     * percentage of the ticket plus the checked insurance. In any other case it returns 0.
     */
    private double getFuwufeiDatas() {
        // Assumes a ComSettingBean with a non-null fuwufei object is stored, and that its string
        // fields are non-null, because equals is called on them.
        String fufeiInter = SpUtil.getObject(context, ComSettingBean.class).getFuwufei().getTraintype();
        String fufeiBtype = SpUtil.getObject(context, ComSettingBean.class).getFuwufei().getTrainpertype();
        String fufeiPer = SpUtil.getObject(context, ComSettingBean.class).getFuwufei().getTrainper();

        double fuwufeiToltal = 0;
        if (fufeiInter.equals("order")) {
            fuwufeiToltal = SpUtil.getObject(context, ComSettingBean.class).getFuwufei().getTrainapp();
        } else {
            if (fufeiBtype.equals("1")) {
                DecimalFormat df = new DecimalFormat("0.00");
                double box = 0;
                double order = 0;
                if (insuranceRoot != null) {
                    for (InsuranceBean bean : insuranceRoot.getBasics()) {
                        if (bean.isChecked()) {
                            box += bean.getSalePrice();
                        }
                    }
                    for (InsuranceBean bean : insuranceRoot.getRecommend()) {
                        if (bean.isChecked()) {
                            order += bean.getSalePrice();
                        }
                    }
                }
                // Percentage fee rounded to two decimals. For example, price 100, box 20, order 10
                // and per "5" give 130 × 0.05 = 6.5 → "6.50" → 6.5. Insurance is counted once
                // here, not per passenger.
                fuwufeiToltal = Double.valueOf(df.format((Double.valueOf(price) + box + order) * (Double.valueOf(fufeiPer) / 100)));
            }

        }

        return fuwufeiToltal;
    }

    @Override
    protected void setViews() {
        // The start date is trainDate itself and the end date is shifted by arrivalDays, so an
        // overnight train with arrivalDays 1 shows the next day, both formatted "MM-dd".
        String startDate = TimeUtils.getDateByCostDays(trainDate, 0, "MM-dd");
        String endDate = TimeUtils.getDateByCostDays(trainDate, dBean.getArrivalDays(), "MM-dd");
        tvCardStartDate.setText(startDate);
        tvCardStartTime.setText(dBean.getFromTime());
        tvCardFromStation.setText(dBean.getFromStation());
        tvCardTrainCode.setText(dBean.getTrainNo());
        tvCardTotalTime.setText(dBean.getRunTime());
        tvCardEndDate.setText(endDate);
        tvCardEndTime.setText(dBean.getToTime());
        tvCardToStation.setText(dBean.getToStation());

        // The passenger list gets an adapter only when passengers exist; otherwise the list is
        // left empty.
        if (psgList != null && psgList.size() > 0) {

            psgAdapter = new TrainConfirmPsgAdapter(context, psgList);
            psgExpandListView.setAdapter(psgAdapter);
        }

        if (!TextUtils.isEmpty(seatInfos)) {
            itemXuanZuo.setContent(seatInfos);
            itemXuanZuo.setVisibility(View.VISIBLE);
        } else {
            itemXuanZuo.setVisibility(View.GONE);
        }

        // Joins the checked insurance names with commas, basics first and then recommend. The
        // comma is only added once a name is already present, so there is no leading comma.
        StringBuilder bxItemNames = new StringBuilder();

        if (insuranceRoot != null) {
        for (InsuranceBean bean : insuranceRoot.getBasics()) {
            if (bean.isChecked()) {
                if (bxItemNames.length() != 0) {
                    bxItemNames.append(",");
                }
                bxItemNames.append(bean.getName());
            }
        }

        for (InsuranceBean bean : insuranceRoot.getRecommend()) {
            if (bean.isChecked()) {
                if (bxItemNames.length() != 0) {
                    bxItemNames.append(",");
                }
                bxItemNames.append(bean.getName());
            }
        }
        }

        // An empty name string, either because no insurance was passed or because none is checked,
        // hides the insurance row.
        if (!TextUtils.isEmpty(bxItemNames.toString())) {
            itemBaoXian.setContent(bxItemNames.toString());
            itemBaoXian.setVisibility(View.VISIBLE);
        } else {
            itemBaoXian.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(applyNo)) {
            itemApplyNo.setContent(applyNo);
            itemApplyNo.setVisibility(View.VISIBLE);
        } else {
            itemApplyNo.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(applyReason)) {
            itemShiYou.setContent(applyReason);
            itemShiYou.setVisibility(View.VISIBLE);
        } else {
            itemShiYou.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(weiLists)) {
            itemWeiLists.setContent(weiLists);
            itemWeiLists.setVisibility(View.VISIBLE);
        } else {
            itemWeiLists.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(weiReason)) {
            itemWeiReason.setContent(weiReason);
            itemWeiReason.setVisibility(View.VISIBLE);
        } else {
            itemWeiReason.setVisibility(View.GONE);
        }

        // The trip-reason header and its shadow appear if at least one of the four trip-reason
        // fields has text.
        if (TextUtils.isEmpty(applyNo) && TextUtils.isEmpty(applyReason) && TextUtils.isEmpty(weiLists) && TextUtils.isEmpty(weiReason)) {
            tvChailvDesc.setVisibility(View.GONE);
            ivChailvShandow.setVisibility(View.GONE);
        } else {
            tvChailvDesc.setVisibility(View.VISIBLE);
            ivChailvShandow.setVisibility(View.VISIBLE);
        }


        // If albs is empty or null, the approval block is hidden. If the selected level exists but
        // has no approvers, the block's visibility is left as set by the layout.
        if (albs != null && albs.size() > 0) {
            ApproveLevelBean alb = albs.get(approvePosition);
            if (alb != null) {
                tvApproveName.setText("审批级别 - " + alb.getName());
                if (alb.getShenpirens() != null && alb.getShenpirens().size() > 0) {
                    approveAdapter = new InfoConfirmApproveStateAdapter(context, MUtils.getInfoConfirmApproveMapUtil(alb.getShenpirens()));
                    approveExpandListView.setAdapter(approveAdapter);
                    // Opens the first approver group at once; the accordion listener then keeps
                    // only one group open.
                    approveExpandListView.expandGroup(0);
                    llApproves.setVisibility(View.VISIBLE);
                }
            }
        } else {
            llApproves.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(contactName)) {
            itemContactName.setContent(contactName);
            itemContactName.setVisibility(View.VISIBLE);
        } else {
            itemContactName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(contactPhone)) {
            itemContactPhone.setContent(contactPhone);
            itemContactPhone.setVisibility(View.VISIBLE);
        } else {
            itemContactPhone.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(contactEmail)) {
            itemContactEmail.setContent(contactEmail);
            itemContactEmail.setVisibility(View.VISIBLE);
        } else {
            itemContactEmail.setVisibility(View.GONE);
        }

        // Shows totalPrice as received, without recalculating it from price, fees or insurance.
        tvTotalPrices.setText(totalPrice);

        // Chooses the notification label for SMS only, email only or both. The row is hidden below
        // when neither is chosen, so the empty label is never seen.
        if (isSendPhoneMsg && isSendEmailMsg) {
            itemSendWay.setContent("短信和邮箱");
        } else if (isSendPhoneMsg && !isSendEmailMsg) {
            itemSendWay.setContent("短信");
        } else if (!isSendPhoneMsg && isSendEmailMsg) {
            itemSendWay.setContent("邮箱");
        } else {
            itemSendWay.setContent("");
        }

        if (isSendPhoneMsg || isSendEmailMsg) {
            itemSendWay.setVisibility(View.VISIBLE);
        } else {
            itemSendWay.setVisibility(View.GONE);
        }


    }


    /**
     * Reports whether the seat is over the policy standard. The train code's first letter selects
     * the allowed seat list: G or C uses gaotie, D uses donche, and anything else uses pukuai. The
     * method returns true only when seatType is absent from that list.
     */
    private boolean isSeatWei2(String seatType, String trainCode) {
        // No policy means nothing to exceed, so the seat counts as within the standard.
        if (rpb == null) {
            return false;
        }

        // trainCode must be non-empty because of substring(0, 1). "GC".contains of a single letter
        // matches G or C. For example, "G101" with seat type "O" listed in gaotie returns false.
        if ("GC".contains(trainCode.substring(0, 1))) {
            if (rpb.getGaotie().contains(seatType)) {
                return false;
            }
        } else if (trainCode.substring(0, 1).contains("D")) {
            if (rpb.getDonche().contains(seatType)) {
                return false;
            }
        } else {
            if (rpb.getPukuai().contains(seatType)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Assembles the order request from the fields and sends it as JSON. It relies on
     * TrainPolicySuccess having set rpb first, because both the over-standard flag and bookpolicy
     * are derived from rpb.
     */
    private void create() {
        boolean isSeatWei2 = isSeatWei2(dBean.getSeatlist().get(seattypeposition).getSeatType(), dBean.getTrainNo());
        // Assumes a logged-in UserBean is stored through SpUtil, since its company and user ids
        // are read without a null check.
        final UserBean user = SpUtil.getObject(context, UserBean.class);

        RequestCreateTrainOrderBean bean = new RequestCreateTrainOrderBean();
        // Collects checked insurances, recommend first and then basics, which is the reverse of
        // the display order used in setViews.
        final List<InsuranceBean> insuranceBeanList = new ArrayList<InsuranceBean>();
        if (insuranceRoot != null) {
        for (InsuranceBean insuranceBean : insuranceRoot.getRecommend()) {
            if (insuranceBean.isChecked()) {
                insuranceBeanList.add(insuranceBean);
            }
        }
        for (InsuranceBean insuranceBean : insuranceRoot.getBasics()) {
            if (insuranceBean.isChecked()) {
                insuranceBeanList.add(insuranceBean);
            }
        }
        }
        bean.setInsurances(insuranceBeanList);
        bean.setCid(String.valueOf(user.getCompanyid()));
        bean.setLoginuserid(user.getUserId());
        bean.setShowServiceCharge(isShowFuwufee);
        bean.setArriveStation(dBean.getToStation());//到站
        bean.setArriveStationCode(dBean.getToStationCode());//到站简码
        bean.setArriveTime(dBean.getToTime());//抵站时间
        bean.setBookUserId(user.getId());//预订用户的UserId
        bean.setBookUserName(user.getName());//预订用户的Name
        bean.setCompanyid(user.getCompanyid());//用户的cid
        // The assignment also stores the id in the approveId field. The id is "" when there are no
        // approval levels.
        bean.setApproveid(approveId = albs != null && albs.size() > 0 ? albs.get(approvePosition).getId() + "" : "");
        bean.setChailvitem(!TextUtils.isEmpty(applyReason) ? applyReason : "");//差旅事由
        bean.setWbreason(!TextUtils.isEmpty(weiReason) ? weiReason : "");//违背事由
        // runTimeSpan must be an integer string, otherwise parseInt throws and no order is sent.
        bean.setCosttime(Integer.parseInt(dBean.getRunTimeSpan()));//运行时长
        bean.setFromStation(dBean.getFromStation());//出发站
        bean.setFromStationCode(dBean.getFromStationCode());//出发站简码
        // City codes and names come from SPUtils with "" as the default, so they reflect whatever
        // the search screen last saved under these keys.
        bean.setFromcitycode((String) SPUtils.get(context, "fromcityfullp", ""));//出发城市
        bean.setArrivecitycode((String) SPUtils.get(context, "tocityfullp", ""));//到达城市
        bean.setArrivecityname((String) SPUtils.get(context, "ttocityname", ""));//到达城市名
        bean.setFromcityname((String) SPUtils.get(context, "tfromcityname", ""));//出发城市名
        bean.setFromTime(dBean.getFromTime());//  开车时间
        bean.setLinkEmail(contactEmail);// 	联系人邮箱
        bean.setLinkName(((contactName)));// 联系人姓名
        bean.setLinkPhone(contactPhone);// 联系Phone
        bean.setSend(isSendPhoneMsg);
        bean.setSendEmail(isSendEmailMsg);
        bean.setOrderFrom(3);
        bean.setOrderLevel("0");
        bean.setPayType(payType);// 	付款方式
        bean.setRunTime(dBean.getRunTime());
        bean.setShenqingno(applyNo);// 	申请单号
        // Uses the "totalPrices" extra for the order total, while each passenger's totalprice
        // below is split from the "totalPrice" extra.
        bean.setTotalprice(Double.valueOf(totalPrices));// 	订单总金额
        bean.setTrainCode(dBean.getTrainNo());// 	车次
        bean.setTravelTime(TimeUtils.getDateByCostDays(trainDate, 0, "yyyy-MM-dd"));//	出发日期
        bean.setArriveDays(String.valueOf(dBean.getArrivalDays()));//	到达天数
        bean.setQueryKey(queryKey);// 	查询结果标识码
        bean.setArrivalTime(TimeUtils.getDateByCostDays(trainDate, dBean.getArrivalDays(), "yyyy-MM-dd"));// 	到达日期
        bean.setTicketGate("");//	检票口
        bean.setBaoxian(bxCode);//	保险产品的码
        bean.setChooseSeat(seatNum);//	选座
        bean.setAcceptNoSeat(acceptNoSeat);//	是否接受无座
        bean.setTravelRouteId(tripRouteId);//	出行路线 Id
        bean.setBxCode(bxCode);//	保险产品的码
        bean.setBxName(bxName);//	保险产品的名字
        bean.setBxPayMone("0");//	保险结算价格
        // weibeiflag is only set for an over-standard seat; otherwise it keeps the request bean's
        // default.
        if (isSeatWei2) {
            bean.setWeibeiflag(1);
        }
        // The book policy text is chosen by the train code's first letter, the same letter the
        // over-standard check uses.
        bean.setBookpolicy(MUtils.getWeibeiItemByTrainCode(dBean.getTrainNo().substring(0, 1), rpb));//标准
        List<RequestCreateTrainOrderBean.Order_psgBean> psgOrderList = new ArrayList<>();

        // One Order_psgBean per passenger, all with the same seat from seattypeposition and the
        // same account and insurance fields.
        for (int i = 0; i < psgList.size(); i++) {
            RequestCreateTrainOrderBean.Order_psgBean psgBean = new RequestCreateTrainOrderBean.Order_psgBean();
            UserBean userBean = psgList.get(i);
            // Average share of the displayed total. For example, totalPrice "300" with 3
            // passengers gives 100.0 each.
            psgBean.setTotalprice(Double.valueOf(totalPrice) / psgList.size());//	订单价格，单人的平均价格
            psgBean.setAccountName(accountName);//	账号
            psgBean.setAccountPwd(accountPwd);//	密码
            psgBean.setAmount(Double.valueOf(price));//	价格，单人的票面价格
            psgBean.setBxPayMoney(0);//	乘客的保险金额
            psgBean.setBxCode(bxCode);//	保险产品的码
            psgBean.setBxName(bxName);//	保险产品的名字
            psgBean.setBxPayMone("0");//	保险结算价格
            psgBean.setDeptid(userBean.getDeptid());//	部门编号
            psgBean.setDeptname(userBean.getDeptname());//	部门名字
            String certType = userBean.getCerttype();
            // Maps the "NI" certificate type to "1" and passes other types through unchanged;
            // certType must be non-null because equals is called on it.
            if (certType.equals("NI")) {
                certType = "1";
            }
            psgBean.setIdsType(certType);//	乘客证件类型
            psgBean.setSeatCode(dBean.getSeatlist().get(seattypeposition).getSeatType());
            psgBean.setSeatType(dBean.getSeatlist().get(seattypeposition).getSeatName());//	座位类型
            // Matches the passenger's position in psgList, starting at 0.
            psgBean.setSort(i);//	序号，从0开始
            psgBean.setTicketType(1);//	票类型  1成人票
            psgBean.setUserId(String.valueOf(userBean.getId()));//	乘客Id
            psgBean.setUserIds(String.valueOf(userBean.getCertno()));//	乘客证件号码
            psgBean.setUserName(userBean.getCertName());//	乘客姓名
            psgBean.setUserPhone(userBean.getMobile());//  乘客联系电话
            psgBean.setSeatClass(dBean.getSeatlist().get(seattypeposition).getSeatClass());
            psgBean.setCostId("0");//	成本中心id
            psgBean.setCostName(userBean.getCostName());//	成本中心名字
            psgBean.setCostCode(userBean.getCostCode());//	成本中心code
            psgBean.setItemNumberId(userBean.getItemNumberId());//	项目id
            psgBean.setItemNumber(userBean.getItemNumber());//	项目名字
            psgBean.setItemNumberCode(userBean.getItemNumberCode());//	项目code
            psgBean.setItemCode(userBean.getItemCode());//	项目code
            psgBean.setSend(userBean.isSend());// 是否需要发送短信
            psgBean.setSendEmail(userBean.isSendEmail());// 是否需要发送邮件
            psgBean.setShowCode(userBean.getShowCode());// 编号
            psgBean.setEmail(userBean.getEmail());// 邮箱
            psgBean.setEmptype(userBean.getEmptype());// 用户类型
            psgOrderList.add(psgBean);
        }
        bean.setUsers(psgOrderList);
        bean.setShowServiceCharge(isShowFuwufee);
        // AppUtils.getJson turns the bean into the JSON body that the presenter submits.
        String json = AppUtils.getJson(bean);
        getPresenter().requestTrainSubmitOrder(context, json);
    }

    @Override
    public void TrainSubmitOrderSuccess(Object entity) {
        // Records the success event before leaving the screen.
        MobclickAgent.onEvent(context, "train_success_order");
        Intent intent = new Intent(context, WaitingActivity.class);
        // The result is cast to OrderNoBean. If it is null, no navigation happens and this screen
        // stays open.
        OrderNoBean trainTicketBean = (OrderNoBean) entity;
        if (trainTicketBean != null) {
            intent.putExtra("flag", 1);
            // Only the first order number is passed on, together with flag 1, and then this
            // activity is finished so back does not return to the confirm page.
            intent.putExtra("orderNo", trainTicketBean.getOrderNo().get(0));
            context.startActivity(intent);
            ((Activity) context).finish();
        }

    }

    @Override
    public void TrainSubmitOrderPayFailed(String desc) {
        DialogUtil.showNoticeDialog(context, "温馨提示", "知道了", "", desc);
    }

    @Override
    public void TrainSubmitOrderPayOtherFailed(String desc) {
        DialogUtil.showNoticeDialog(context, "温馨提示", "确定", "", desc);
    }

    @Override
    public void TrainCheckRepeatOrderFail(String desc) {
        DialogUtil.showDialog(context, "温馨提示", "", "知道了", desc, new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    public void TrainPolicySuccess(ResponseOuterBean response, int result, String desc) {
        if (response.getData().equals("null")) {
            this.rpb = null;
        } else if (response.getData().equals("201")) {
            this.rpb = null;
        } else if (response.getData().equals("202")) {
            this.rpb = null;
        } else if (response.getData().equals("2021")) {
            this.rpb = null;
        } else {
            Gson gson = new Gson();
            this.rpb = gson.fromJson(response.getData(), TrainPolicyBean.class);
        }


        // If MUtils.isCanbook rejects the seat, only a refusal dialog is shown. Otherwise an
        // over-standard seat needs the user to confirm before create, and a seat within the
        // standard goes straight to create.
        if (MUtils.isCanbook(dBean.getSeatlist().get(seattypeposition).getSeatType(), dBean.getTrainNo(), this.rpb)) {
            if (MUtils.isSeatWei2(dBean.getSeatlist().get(seattypeposition).getSeatType(), this.rpb, dBean.getTrainNo())) {
                DialogUtil.showDialog(context, "超标提示", "取消", "继续", "您超出了" + MUtils.getWeibeiItemByTrainCode(dBean.getTrainNo().substring(0, 1), this.rpb) + "的标准，请问继续预订吗？", new MyDialog.OnButtonClickListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // Continue builds and submits the order; cancel does nothing, so no
                        // request is sent.
                        create();
                    }
                });
            } else {
                create();
            }
        } else {
            // The dialog gets a null listener and only a cancel label, so the booking cannot go
            // ahead from here.
            DialogUtil.showDialog(context, "超标提示", "取消", "", "不允许预订该超标车次", null);
        }
    }

    @Override
    public void TrainCommonRequestFail(String desc) {
        DialogUtil.showDialog(context, "温馨提示", "", "知道了", desc, new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    protected void getData() {

    }
}
