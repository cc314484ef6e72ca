/*
 * Shows a hotel order confirmation page built entirely from Intent extras, then submits the order.
 * initData copies the extras into fields. initView fills the hotel card, the booking-notes list,
 * the approval and passenger lists and the bottom price bar from those fields. initListener wires
 * the clicks. Both submit buttons make the same choice: the guarantee case opens a guarantee
 * screen, and every other case calls getorderSubmit. getorderSubmit runs a price check first and
 * sends the create request only when the check status is 0; the check result is kept in priceBean,
 * so a later submit can reuse the newer signature it returns.
 */
package com.velratro.tmc.hotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.bean.newModel.BookModel;
import com.velratro.tmc.common.bean.newModel.CustomerReqModel;
import com.velratro.tmc.common.dialog.RecyclerBottomDialogNoTitle;
import com.velratro.tmc.diy.NameByCardNumUtil;
import com.velratro.tmc.hotel.Func;
import com.velratro.tmc.hotel.ReadBean;
import com.velratro.tmc.hotel.ReadBeanDialogTitleViewBinder;
import com.velratro.tmc.hotel.ReadBeanDialogViewBinder;
import com.velratro.tmc.hotel.ReadBeanViewBinder;
import com.velratro.tmc.hotel.adapter.HotelConfirmPersionStateAdapter;
import com.velratro.tmc.hotel.adapter.HotelConfirmPsgAdapter;
import com.velratro.tmc.hotel.bean.HotelCreateParamBean;
import com.velratro.tmc.hotel.bean.HotelCreateResponseBean;
import com.velratro.tmc.hotel.bean.HotelNewBookConfirmBean;
import com.velratro.tmc.hotel.bean.HotelNewBookInitBean;
import com.velratro.tmc.hotel.bean.NewHotelBookCheckCreatePriceBean;
import com.velratro.tmc.hotel.bean.newbean.HotelDetailDTO;
import com.velratro.tmc.hotel.bean.newbean.RatePlanDTO;
import com.velratro.tmc.hotel.viewbinder.hotel.BottomBarFilterBarViewBinder;
import com.velratro.tmc.hotel.viewbinder.hotel.HotelBottomBarData;
import com.velratro.tmc.hotel.viewbinder.hotel.HotelBottomShowFilterBarViewBinder;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.cancle.ApiCancleManager;
import com.velratro.tmc.personalcenter.bean.trip.TripRouteMergeBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.ItemViewCorner;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.NewTitleView;
import com.blankj.utilcode.util.ActivityUtils;
import com.ralnelio.hangtianeasygo.R;
import com.google.gson.reflect.TypeToken;
import com.iolll.liubo.niceutil.NiceUtil;
import com.liubo.filterbar.FilterBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.UserBean;
import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemClick;

/**
 * desc   : 酒店下单
 */
public class HotelBookConfirmActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.hotel_order_detail_title)
    NewTitleView titleView;

    @BindView(R.id.hotel_order_detail_time_keep)
    ItemViewCorner timeKeep;

    @BindView(R.id.hotel_info_confirm_approve_name)
    TextView tvApprovename;

    @BindView(R.id.hotel_book_check_in_date)
    TextView tvCheckInDate;

    @BindView(R.id.hotel_book_check_out_date)
    TextView tvCheckOutDate;

    @BindView(R.id.hotel_book_total_num)
    TextView tvTotalNight;

    @BindView(R.id.hotel_card_view_total_num)
    TextView tvCardRoomNums;
    @BindView(R.id.hotel_book_location)
    ImageView ivLocation;

    @BindView(com.velratro.tmc.R.id.hotel_order_detail_applyNo)
    ItemView applyNo_iv;

    @BindView(R.id.hotel_order_detail_weiReason)
    ItemView weiReason_iv;

    @BindView(R.id.hotel_order_detail_scrollview)
    ScrollView scrollView;

    @BindView(R.id.hotel_confirm_send)
    ItemView itemSendMesg;

    @BindView(R.id.hotel_order_detail_reason)
    ItemView reason_iv;
    @BindView(R.id.hotel_order_detail_guarantee_price_ll)
    View guarantee_ll;

    @BindView(R.id.contact_name_tv)
    TextView tvContactName;

    @BindView(R.id.hotel_order_detail_email)
    ItemView email_item;

    @BindView(R.id.hotel_confirm_over_item)
    ItemView over_item;

    @BindView(R.id.hotel_order_detail_tel)
    ItemView tel_item;

    @BindView(com.velratro.tmc.R.id.hotel_order_detail_approveStatus_ll)
    View approveStatus_vg;

    @BindView(R.id.hotel_book_roominfo)
    TextView room_info;

    @BindView(R.id.hotel_order_detail_button1)
    TextView button1_tv;

    @BindView(R.id.hotel_order_detail_click_pricedetail)
    LinearLayout llBottomPrice;

    @BindView(R.id.hotel_book_gift_tv)
    TextView hotelBookGiftTv;

    @BindView(R.id.hotel_order_detail_price_name)
    TextView price_name;

    @BindView(com.velratro.tmc.R.id.hotel_order_detail_price_pay)
    TextView price_pay;

    @BindView(com.velratro.tmc.R.id.hotel_order_detail_price_guarantee)
    TextView price_guarantee;
    @BindView(R.id.hotel_approve_order_detail_lv)
    MyExpandableListView expandableListView;

    @BindView(com.velratro.tmc.R.id.hotel_order_detail_psg_lv)
    MyExpandableListView psgs_lv;

    @BindView(R.id.hotel_order_detail_approve_ll)
    LinearLayout hotelOrderDetailApproveLl;

    @BindView(R.id.activity_hotel_order_detail)
    ConstraintLayout activityHotelOrderDetail;

    @BindView(R.id.bottom_filter_bar)
    FilterBar<HotelBottomBarData> bottomBarDataFilterBar;

    @BindView(R.id.chailv_info_tv)
    TextView chailvInfoTv;

    @BindView(R.id.hotel_book_payType_tv)
    TextView hotelBookPayTypeTv;

    @BindView(R.id.hotel_book_name)
    TextView hotel_name;

    @BindView(R.id.hotel_book_mark)
    TextView mark;

    @BindView(2131429015)
    LinearLayout line2;

    @BindView(2131429011)
    LinearLayout line1;

    @BindView(2131429214)
    View numLineV;

    @BindView(2131429787)
    RecyclerView readLv;

    @BindView(2131428831)
    TextView itemPsgCostCenter;
    @BindView(2131428846)
    TextView itemPsgProjectCenter;

    @BindView(2131429084)
    LinearLayout llProjectCenter;
    @BindView(2131429063)
    LinearLayout llCostCenter;
    @BindView(2131429076)
    LinearLayout llOther;

    @BindView(2131429059)
    LinearLayout llChaiLv;

    /**
     * Holds the hotel's map coordinates, name and address for the location click, and the city
     * level sent as geoLevel. It may be null; both places that use it check for that first.
     */
    private HotelNewBookInitBean locationBean;
    private String applyNo;
    private String chuchaiReason;
    private String weiReason;
    /**
     * Room count shown on the card with the "间" (rooms) suffix appended.
     */
    private String cardRoomNum;
    private String contact;
    private String phone;
    private String keepTime;
    /**
     * Full keep-time text; the keep-time row is shown only when this is not empty.
     */
    private String keepAllTime;
    private String bookRuleText;
    private String cancelRuleText;
    private String checkIn;
    private String checkOut;
    /**
     * Together with the platform value and a "SelfPay" payment type, this routes the submit
     * buttons to the guarantee screen. On its own it shows the guarantee row and decides whether
     * the price dialog gets the guarantee amount or 0.
     */
    private boolean isNeedGuarantee;
    private String guaranteePrice;
    /**
     * Display text for the price. initView drops its first character before parsing, so a value
     * such as "¥320" parses to 320.0.
     */
    private String prepayPrice;
    /**
     * When true, fuwuPrice is added to the bottom-bar price, and the create request sends
     * showServiceCharge as true.
     */
    private boolean isShowFuwuFee = false;
    private boolean isXieyi;
    private HotelDetailDTO initDetailBean;
    private BookModel initBookBean;
    private double fuwuPrice;
    /**
     * Rate total for one room; initView and showPriceDialog multiply it by mRoomNum. For example,
     * 300 with 2 rooms gives 600.
     */
    private double totalRatePrice;
    private int mRoomNum;
    private int nights;
    private double mGuaranteePrices;
    /**
     * Last price-check response. It stays set across submits, so a status of -1 makes the next
     * submit send its signature instead of the book model's.
     */
    private NewHotelBookCheckCreatePriceBean priceBean;
    private RatePlanDTO.HotelRoomGiftDto hotelRoomGiftDto;
    private HotelConfirmPersionStateAdapter approveAdapter;
    private HotelConfirmPsgAdapter psgAdapter;
    /**
     * Carries the token, the book model (signature, passengers, approvals) and the room.
     * setCardInfo, initView and setApprovePsgs read it without a null check, so the launching
     * Intent has to supply it.
     */
    private HotelNewBookConfirmBean confirmBean;
    /**
     * Defaults to 0 when the extra is absent, and is sent as the travel route id.
     */
    private long tripRouteId;
    private TripRouteMergeBean routeBean;
    /**
     * Cost-center and project names and codes, copied straight into the create request. The
     * emptiness of project alone decides whether both center rows are shown.
     */
    String cost, project, projectCode, costCode;
    /**
     * Compared case-insensitively against one platform name when deciding the guarantee route.
     */
    private String platform;
    private boolean isSendPhoneMsg, isSendEmailMsg;
    private String email;

    /**
     * When true, a successful create forwards this flag and routeBean to the status screen.
     */
    private boolean fromTripApply;

    @Override
    protected int getLayoutId() {
        return com.velratro.tmc.R.layout.hotel_activity_hotel_book_confirm;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        initDetailBean = (HotelDetailDTO) intent.getSerializableExtra("hotelDetailDTO");
        initBookBean = (BookModel) intent.getSerializableExtra("hotelBookModel");
        checkIn = intent.getStringExtra("checkIn");
        checkOut = intent.getStringExtra("checkOut");
        cost = intent.getStringExtra("cost");
        project = intent.getStringExtra("project");
        costCode = intent.getStringExtra("costCode");
        projectCode = intent.getStringExtra("projectCode");
        applyNo = intent.getStringExtra("applyNo");

        isShowFuwuFee = intent.getBooleanExtra("isShowFuwuFee", false);
        keepTime = intent.getStringExtra("keepTime");
        chuchaiReason = intent.getStringExtra("chuchaiReason");
        weiReason = intent.getStringExtra("weiReason");
        contact = intent.getStringExtra("contact");
        phone = intent.getStringExtra("tel");

        isNeedGuarantee = intent.getBooleanExtra("isNeedGuarantee", false);
        guaranteePrice = intent.getStringExtra("guaranteePrice");
        prepayPrice = intent.getStringExtra("prepayPrice");

        isXieyi = intent.getBooleanExtra("isXieyi", false);
        locationBean = (HotelNewBookInitBean) intent.getSerializableExtra("locationParam");

        totalRatePrice = intent.getDoubleExtra("totalRatePrice", 0);
        fuwuPrice = intent.getDoubleExtra("fuwuPrice", 0);
        mRoomNum = intent.getIntExtra("mRoomNum", 0);
        nights = intent.getIntExtra("nights", 0);
        mGuaranteePrices = intent.getDoubleExtra("mGuaranteePrices", 0.0);
        confirmBean = (HotelNewBookConfirmBean) intent.getSerializableExtra("confirmBean");
        overItem = intent.getStringExtra("overItem");
        overRate = intent.getDoubleExtra("overRate", 0);
        keepAllTime = intent.getStringExtra("keepAllTime");
        platform = intent.getStringExtra("platform");

        isSendPhoneMsg = intent.getBooleanExtra("sendPhone", false);
        isSendEmailMsg = intent.getBooleanExtra("sendEmail", false);
        email = intent.getStringExtra("email");

        fpText = intent.getStringExtra("fapiao");

        bookRuleText = intent.getStringExtra("bookRule");
        cancelRuleText = intent.getStringExtra("cancelRule");

        cardRoomNum = intent.getStringExtra("cardRoomNum");

        fromTripApply = intent.getBooleanExtra("fromTripApply", false);
        tripRouteId = intent.getLongExtra("tripRouteId", 0);

        // Gson parses the JSON string through a TypeToken so that the generic list type is kept.
        // The result replaces the empty list the field starts with.
        reads = Utils.gson.fromJson(intent.getStringExtra("reads"), new TypeToken<ArrayList<ReadBean>>() {
        }.getType());
        routeBean = (TripRouteMergeBean) intent.getSerializableExtra("crmTripRouteBean");
        hotelRoomGiftDto = (RatePlanDTO.HotelRoomGiftDto) intent.getSerializableExtra("isgift");

    }

    @Override
    protected void initView() {
        // Each click builds a new dialog. Its first item is the String "title", followed by all
        // filtered reads. The item class picks the view binder: String maps to the title binder
        // and ReadBean to the row binder.
        findViewById(com.velratro.tmc.R.id.showAllBtn).setOnClickListener(v -> {
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            noTitleDialogItems.clear();
            noTitleDialogItems.add("title");
            noTitleDialogItems.addAll(Func.Companion.filter(reads));
            noTitleDialog = new RecyclerBottomDialogNoTitle.Builder(context)
                    .setItems(noTitleDialogItems).setAdapter(adapter).setTitleName("").build();
            // The transparency flags are set after build() and before showDialog(), so they take
            // effect when the dialog is shown.
            noTitleDialog.mIsRecyclerViewTransparent = true;
            noTitleDialog.mIsBackGroudTransparent = true;
            noTitleDialog.getAdapter().register(ReadBean.class, new ReadBeanDialogViewBinder(new OnItemClick<ReadBean>() {
            }));
            noTitleDialog.getAdapter().register(String.class, new ReadBeanDialogTitleViewBinder(new OnItemClick<String>() {
            }));
            noTitleDialog.showDialog();
        });
        setCardInfo();

        // Both rows are driven by whether project is empty, including the cost-center row.
        llProjectCenter.setVisibility(NiceUtil.isEmpty(project) ? View.GONE : View.VISIBLE);
        llCostCenter.setVisibility(NiceUtil.isEmpty(project) ? View.GONE : View.VISIBLE);
        itemPsgCostCenter.setText(cost);
        itemPsgProjectCenter.setText(project);


        // The inline list shows at most three filtered reads, while the show-all dialog lists
        // every one. getorderSubmit later refills readsItems when the price changes, so this list
        // has to exist before a submit.
        readsAdapter = new MultiTypeAdapter();
        readsItems = new Items();
        readsItems.addAll(Func.Companion.take(Func.Companion.filter(reads), 3));
        readsAdapter.register(ReadBean.class, new ReadBeanViewBinder(new OnItemClick<>()));
        readsAdapter.setItems(readsItems);
        readLv.setLayoutManager(new LinearLayoutManager(context));
        readLv.setAdapter(readsAdapter);

        // Each optional row below follows the same rule: it is filled and shown when its text is
        // non-empty, and hidden otherwise.
        if (!TextUtils.isEmpty(keepAllTime)) {
            timeKeep.setContent(keepAllTime);
            timeKeep.setVisibility(View.VISIBLE);
        } else {
            timeKeep.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(applyNo)) {
            applyNo_iv.setContent(applyNo);
            applyNo_iv.setVisibility(View.VISIBLE);
        } else {
            applyNo_iv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(chuchaiReason)) {
            reason_iv.setContent(chuchaiReason);
            reason_iv.setVisibility(View.VISIBLE);
        } else {
            reason_iv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(overItem)) {
            over_item.setContent(overItem);
            over_item.setVisibility(View.VISIBLE);
        } else {
            over_item.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(weiReason)) {
            weiReason_iv.setContent(weiReason);
            weiReason_iv.setVisibility(View.VISIBLE);
        } else {
            weiReason_iv.setVisibility(View.GONE);
        }

        NameByCardNumUtil.chaobiaoName(weiReason_iv);
        // When all four optional texts are empty, the "other" section is hidden, and the travel
        // section stays visible only if the book model has at least one approval entry. If any of
        // the texts is present, both sections are shown.
        if (TextUtils.isEmpty(applyNo) && TextUtils.isEmpty(chuchaiReason) && TextUtils.isEmpty(overItem) && TextUtils.isEmpty(weiReason)) {
            llOther.setVisibility(View.GONE);
            if (confirmBean.getBookModel() != null
                    && confirmBean.getBookModel().getApprovedReqs() != null
                    && confirmBean.getBookModel().getApprovedReqs().size() > 0) {
                llChaiLv.setVisibility(View.VISIBLE);
            } else {
                llChaiLv.setVisibility(View.GONE);
            }
        } else {
            llChaiLv.setVisibility(View.VISIBLE);
            llOther.setVisibility(View.VISIBLE);
        }

        setApprovePsgs();

        if (!TextUtils.isEmpty(contact)) {
            tvContactName.setText(contact);
            tvContactName.setVisibility(View.VISIBLE);
        } else {
            tvContactName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(phone)) {
            tel_item.setContent(phone);
            tel_item.setVisibility(View.VISIBLE);
        } else {
            tel_item.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(email)) {
            email_item.setContent(email);
            email_item.setVisibility(View.VISIBLE);
        } else {
            email_item.setVisibility(View.GONE);
        }

        // Label for the notice channel. Both flags give "SMS and email", phone only gives "SMS",
        // email only gives "email", and neither gives empty text; in that last case the row is
        // also hidden just below.
        if (isSendPhoneMsg && isSendEmailMsg) {
            itemSendMesg.setContent("短信和邮箱");
        } else if (isSendPhoneMsg && !isSendEmailMsg) {
            itemSendMesg.setContent("短信");
        } else if (!isSendPhoneMsg && isSendEmailMsg) {
            itemSendMesg.setContent("邮箱");
        } else {
            itemSendMesg.setContent("");
        }

        if (isSendPhoneMsg || isSendEmailMsg) {
            itemSendMesg.setVisibility(View.VISIBLE);
        } else {
            itemSendMesg.setVisibility(View.GONE);
        }

        // Click handler for the bottom bar's next button. checkFastClick returning false drops the
        // tap. The guarantee-or-submit choice is the same one onClick makes for button1_tv.
        bottomBarDataFilterBar.ready(new BottomBarFilterBarViewBinder(bottomBar -> {
            if (!AppUtils.checkFastClick()) {
                return;
            }
            if (isNeedGuarantee && "ELONG".equalsIgnoreCase(platform) && "SelfPay".equals(initBookBean.getPaymentType())) {
                Intent intent = new Intent(this, HotelGuarantee2Activity.class);
                intent.putExtra("confirmBean", confirmBean);
                startActivity(intent);
            } else {
                getorderSubmit();
            }
        }), data -> {
        }, null);

        bottomBarDataFilterBar.register(HotelBottomBarData.class, new HotelBottomShowFilterBarViewBinder());

        // Assigns the field while adding it to the bar. getorderSubmit later changes this same
        // object and calls notifyDataSetChanged to redraw it.
        bottomBarDataFilterBar.addData(bottomBarData = new HotelBottomBarData());
        bottomBarData.setSelectDrawable(com.velratro.tmc.R.drawable.book_bottom_price_down_icon);
        bottomBarData.setUnSelectDrawable(com.velratro.tmc.R.drawable.book_bottom_price_up_icon);
        bottomBarDataFilterBar.notifyDataSetChanged();

        bottomBarData.setGuaranteePrice(mGuaranteePrices);
        price_guarantee.setText(guaranteePrice);
        guarantee_ll.setVisibility(isNeedGuarantee ? View.VISIBLE : View.GONE);
        // Only "Prepay" is labelled online prepayment; every other payment type is labelled pay at
        // the hotel.
        if ("Prepay".equals(initBookBean.getPaymentType())) {
            bottomBarData.setPriceDesc("在线预付");
            price_name.setText("在线预付");
        } else {
            price_name.setText("到店付款");
            bottomBarData.setPriceDesc("到店付款");
        }
        price_pay.setText(prepayPrice);
        // The price parsed here is replaced at the setPrice call a few lines below.
        bottomBarData.setPrice(Double.parseDouble(prepayPrice.substring(1)));
        bottomBarData.setRoomNub(mRoomNum);
        bottomBarData.setShowGuarantee(isNeedGuarantee);
        bottomBarData.setShowFuwuFee(isShowFuwuFee);
        bottomBarData.setFuwufee(fuwuPrice);
        // Shown price is the rate total times rooms, plus the service fee when it is shown. For
        // example, 300 × 2 + 20 = 620, while the bare price stays at 600.
        bottomBarData.setPrice(totalRatePrice * mRoomNum + (isShowFuwuFee ? fuwuPrice : 0));
        bottomBarData.setBarePrice(totalRatePrice * mRoomNum);
        bottomBarData.setNights((ArrayList) initBookBean.getRates());

        // The button label uses the same condition as the click handlers, so the text matches what
        // the button does.
        if (isNeedGuarantee && "ELONG".equalsIgnoreCase(platform) && "SelfPay".equals(initBookBean.getPaymentType())) {
            button1_tv.setText("去担保");
            bottomBarData.setNextName("去担保");
        } else {
            button1_tv.setText("提交订单");
            bottomBarData.setNextName("提交订单");
        }

        bottomBarDataFilterBar.notifyDataSetChanged();

        // Sorts the passengers in ascending getMappring order, in place, in the list the book
        // model returns, before handing it to the adapter. Values 1 and 3 compare as -2, so the
        // first one comes first.
        if (confirmBean != null && confirmBean.getBookModel() != null) {
            List<CustomerReqModel> psgs = confirmBean.getBookModel().getCustomersModel();
            Collections.sort(psgs, new Comparator<CustomerReqModel>() {
                @Override
                public int compare(CustomerReqModel o1, CustomerReqModel o2) {
                    return o1.getMappring() - o2.getMappring();
                }
            });
            psgAdapter = new HotelConfirmPsgAdapter(context, psgs);
            psgs_lv.setAdapter(psgAdapter);

        }

        // The gift label is shown only when both the gift object and its description are non-null.
        hotelBookGiftTv.setVisibility(hotelRoomGiftDto != null && hotelRoomGiftDto.getGiftDesc() != null ? View.VISIBLE : View.GONE);

    }

    private String fpText;

    /**
     * Booking-notes list. The inline list and the show-all dialog are both built from its filtered
     * entries, and getorderSubmit writes the refund text into its first entry.
     */
    private ArrayList<ReadBean> reads = new ArrayList<>();
    RecyclerBottomDialogNoTitle noTitleDialog;
    /**
     * Shared by the show-all dialog and the price-change refresh. The refresh fills it, but the
     * show-all click clears and rebuilds it every time anyway.
     */
    Items noTitleDialogItems = new Items();
    private MultiTypeAdapter readsAdapter;
    private Items readsItems;

    private void setCardInfo() {
        // Returns early, before touching any view, when either bean is missing, so the card stays
        // blank.
        if (initDetailBean == null || initBookBean == null) {
            return;
        }
        hotel_name.setText(initDetailBean.getNameCn());
        if (isXieyi) {
            mark.setVisibility(View.VISIBLE);
        } else {
            mark.setVisibility(View.GONE);
        }
        // Room name and plan name joined by "|".
        room_info.setText(confirmBean.getRoom().getRname() + "|" + initBookBean.getPlanName());
        // AppUtils maps the payment type to display text; the label is hidden when that text is
        // empty.
        String payType = AppUtils.getPaymentType(initBookBean.getPaymentType());
        hotelBookPayTypeTv.setVisibility(NiceUtil.isEmpty(payType) ? View.GONE : View.VISIBLE);
        hotelBookPayTypeTv.setText(payType);
        // Dates are expected as yyyy-MM-dd. substring(5) drops "yyyy-", and the replace turns
        // "MM-dd" into "MM月dd日". The night count comes from TimeUtils.compareDay.
        if (!TextUtils.isEmpty(checkIn) && !TextUtils.isEmpty(checkOut)) {
            tvCheckInDate.setText(checkIn.substring(5).replace("-", "月") + "日");
            tvCheckOutDate.setText(checkOut.substring(5).replace("-", "月") + "日");
            tvTotalNight.setText("共" + TimeUtils.compareDay(checkIn, checkOut) + "晚");
        }
        tvCardRoomNums.setText(cardRoomNum + "间");
    }

    private void setApprovePsgs() {
        // Without any approval entries, the whole approval block is hidden.
        if (confirmBean.getBookModel() != null
                && confirmBean.getBookModel().getApprovedReqs() != null
                && confirmBean.getBookModel().getApprovedReqs().size() > 0) {
            tvApprovename.setText("审批级别 - " + confirmBean.getBookModel().getAppRuleName());

            // MUtils groups the approval entries for the expandable adapter. Group 0 is then
            // expanded, and the page is scrolled back to the top.
            approveAdapter = new HotelConfirmPersionStateAdapter(this, MUtils.getHotelConfirmApproveMapUtils(confirmBean.getBookModel().getApprovedReqs()));
            expandableListView.setAdapter(approveAdapter);
            expandableListView.expandGroup(0);
            scrollView.smoothScrollTo(0, 0);
        } else {
            approveStatus_vg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setViews() {

    }

    @Override
    protected void initListener() {

        llBottomPrice.setOnClickListener(this);
        button1_tv.setOnClickListener(this);
        ivLocation.setOnClickListener(this);

        // The passenger list and the approval list each keep at most one group expanded.
        setExpandableListView(psgs_lv, true);
        setExpandableListView(expandableListView, false);

    }

    /**
     * On expand, this collapses every other group. The group count comes from psgAdapter or
     * approveAdapter, chosen by isFromPsg. The parameter shadows the field with the same name, so
     * the listener acts on the list it was attached to.
     */
    private void setExpandableListView(MyExpandableListView expandableListView, final boolean isFromPsg) {
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (isFromPsg) {
                    for (int i = 0; i < psgAdapter.getGroupCount(); i++) {
                        if (groupPosition != i) {// 闭合其他item
                            expandableListView.collapseGroup(i);
                        }
                    }
                } else {
                    for (int i = 0; i < approveAdapter.getGroupCount(); i++) {
                        if (groupPosition != i) {// 闭合其他item
                            expandableListView.collapseGroup(i);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Routes clicks by view id: the price row, the location icon and the submit button.
        if (id == com.velratro.tmc.R.id.hotel_order_detail_click_pricedetail) {
            showPriceDialog();
        } else if (id == com.velratro.tmc.R.id.hotel_book_location) {
            // The map screen receives latitude and longitude as strings inside a Bundle stored
            // under the "bundle" key. Nothing happens when locationBean is null.
            if (locationBean != null) {
                Intent intent = new Intent(this, HotelMapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("lat", String.valueOf(locationBean.getDetail().getLatitude()));
                bundle.putString("lng", String.valueOf(locationBean.getDetail().getLongitude()));
                bundle.putString("name", locationBean.getDetail().getNameCn());
                bundle.putString("addr", locationBean.getDetail().getAddressCn());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        } else if (id == com.velratro.tmc.R.id.hotel_order_detail_button1 && AppUtils.checkFastClick()) {
            if (isNeedGuarantee && "ELONG".equalsIgnoreCase(platform) && "SelfPay".equals(initBookBean.getPaymentType())) {
                Intent intent = new Intent(this, HotelGuarantee2Activity.class);
                intent.putExtra("confirmBean", confirmBean);
                startActivity(intent);
            } else {
                getorderSubmit();
            }
        }
    }


    /**
     * Passes a SelfPay flag, the room-multiplied bare price, and the guarantee amount (0 when no
     * guarantee is needed) alongside the nightly rates.
     */
    private void showPriceDialog() {
        DialogUtil.showHotelPriceDialogNew(isShowFuwuFee, this, initBookBean.getPaymentType().equals("SelfPay"),
                totalRatePrice * mRoomNum, isNeedGuarantee ? mGuaranteePrices : 0, isNeedGuarantee,
                fuwuPrice, mRoomNum, initBookBean.getRates());
    }

    private String overItem;
    /**
     * Sent as overRate in the book part of the create request; overItem only fills its display
     * row.
     */
    private double overRate;
    HotelBottomBarData bottomBarData;

    /**
     * 提交订单
     */
    private void getorderSubmit() {
        if (confirmBean == null) {
            return;
        }
        MobclickAgent.onEvent(context, "hotel_place_order");
        // The logged-in user is read from stored preferences; its id becomes createBy.
        UserBean u = SpUtil.getObject(context, UserBean.class);
        HotelCreateParamBean p = new HotelCreateParamBean();
        p.setVelratro_token(confirmBean.getVelratro_token());

        HotelCreateParamBean.BookBean b = new HotelCreateParamBean.BookBean();
        // The customer number comes from the "cardnum" preference, defaulting to an empty string.
        b.setCustomerNo((String) SPUtils.get(context, "cardnum", ""));
        b.setCreateBy(u.getId() + "");
        // Sends an empty string when locationBean or its city level is null, and the level as text
        // otherwise.
        b.setGeoLevel(locationBean == null ? "" : locationBean.getCityLevel() == null ? "" : String.valueOf(locationBean.getCityLevel()));
        b.setSignature(confirmBean.getBookModel().getSignature());
        b.setOverRate(overRate);
        p.setBook(b);
        p.setTravelRouteId(tripRouteId);
        p.setShowServiceCharge(isShowFuwuFee);
        p.setItemCode(projectCode);
        p.setItemName(project);
        p.setCostCode(costCode);
        p.setCostName(cost);
        // A previous check that returned status -1 supplies the latest signature, which overrides
        // the book model's.
        if (priceBean != null && priceBean.getStatus() == -1) {
            b.setSignature(priceBean.getSignature());//最新的签名
            p.setBook(b);
        }
        // The JSON and its signature are built once, and the same string goes to both the price
        // check and the create call, so the create request sends exactly the body that was
        // checked.
        String str = AppUtils.getJson(p);
        RxRetrofitManager.getInstance().setTag("hotelBookCheckCreatePrice")
                .getApiService().getHotelBookCheckCreatePrice(str, "xinglvand", CommonRequestParams.getSign(str))
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<NewHotelBookCheckCreatePriceBean>>(context,
                        false) {
                    @Override
                    public void onSuccess(BaseResponseBean<NewHotelBookCheckCreatePriceBean> bean) {
                        // Stored before any branching, so the next submit sees this response even
                        // when no order was created.
                        priceBean = bean.getData();
                        if (priceBean != null) {
                            // Only status 0 leads to the create request; any other status ends in
                            // a dialog.
                            if (priceBean.getStatus() == 0) {
                                RxRetrofitManager.getInstance().setTag("hotelNewBookSubmit")
                                        .getApiService().getNewHotelBookCreate(str, "xinglvand", CommonRequestParams.getSign(str))
                                        .compose(RxTransformer.transformer())
                                        .subscribe(new RxObserver<BaseResponseBean<HotelCreateResponseBean>>(context, false) {
                                            @Override
                                            public void onSuccess(BaseResponseBean<HotelCreateResponseBean> bean) {
                                                // With data present, this logs the success event and
                                                // opens the status screen with the response, status
                                                // and message, plus the trip extras when
                                                // fromTripApply is set. With null data, nothing
                                                // happens.
                                                HotelCreateResponseBean d = bean.getData();
                                                if (d != null) {
                                                    MobclickAgent.onEvent(context, "hotel_success_order");
                                                    Intent intent = new Intent(HotelBookConfirmActivity.this, HotelCreateStatueActivity.class);
                                                    intent.putExtra("createResponseBean", d);
                                                    intent.putExtra("status", bean.getStatus());
                                                    intent.putExtra("message", bean.getMsg());
                                                    if (fromTripApply) {
                                                        intent.putExtra("fromTripApply", true);
                                                        intent.putExtra("crmTripRouteBean", routeBean);
                                                    }
                                                    startActivity(intent);
                                                }
                                            }

                                            @Override
                                            public void onFailed(BaseResponseBean<HotelCreateResponseBean> bean) {
                                                Intent intent = new Intent(HotelBookConfirmActivity.this, HotelCreateStatueActivity.class);
                                                intent.putExtra("status", bean.getStatus());
                                                intent.putExtra("message", bean.getMsg());
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onErrors(@NonNull Throwable e) {
                                                Intent intent = new Intent(HotelBookConfirmActivity.this, HotelCreateStatueActivity.class);
                                                intent.putExtra("status", 500);
                                                intent.putExtra("message", "订单创建失败");
                                                startActivity(intent);
                                            }
                                        });
                            } else {
                                // For this case the dialog has a single button. Pressing it
                                // finishes the screens above HotelDetailActivity and keeps that
                                // screen open.
                                if (priceBean.isChaobiao()) {
                                    DialogUtil.showDialog(context, "温馨提示"
                                            , "知道了"
                                            , ""
                                            , priceBean.getMsg()
                                            , new MyDialog.OnButtonClickListener() {
                                                @Override
                                                public void onLeftClick() {
                                                    ActivityUtils.finishToActivity(HotelDetailActivity.class, false);
                                                }

                                                @Override
                                                public void onRightClick() {

                                                }
                                            });
                                } else {
                                    // For any other non-zero status, the refund description goes
                                    // into the first read and both read lists are rebuilt. The bar
                                    // then takes the checked total and nightly rates. "Give up
                                    // booking" returns to HotelListActivity, and "got it" leaves
                                    // the page so the user can submit again.
                                    reads.get(0).setInfo(priceBean.getRefundDesc());
                                    noTitleDialogItems.clear();
                                    readsItems.clear();
                                    noTitleDialogItems.addAll(Func.Companion.filter(reads));
                                    readsItems.addAll(Func.Companion.take(Func.Companion.filter(reads), 3));
                                    readsAdapter.notifyDataSetChanged();

                                    bottomBarData.setPrice(priceBean.getTotlePrice());
                                    bottomBarData.setNights((ArrayList) priceBean.getNightlyRates());
                                    bottomBarData.setBarePrice(priceBean.getTotlePrice());
                                    ToastUtils.showTextToast(priceBean.getTotlePrice() + "");
                                    bottomBarDataFilterBar.notifyDataSetChanged();
                                    DialogUtil.showDialog(context, "温馨提示"
                                            , "放弃预订"
                                            , "知道了"
                                            , priceBean.getMsg()
                                            , new MyDialog.OnButtonClickListener() {
                                                @Override
                                                public void onLeftClick() {
                                                    ActivityUtils.finishToActivity(HotelListActivity.class, false);
                                                }

                                                @Override
                                                public void onRightClick() {

                                                }
                                            });
                                }
                            }
                        } else {
                            // Null data means only the response message is shown as a toast.
                            ToastUtils.showTextToast(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged "hotelNewBookSubmit", which is the create call; the price check
        // uses a different tag.
        ApiCancleManager.getInstance().cancel("hotelNewBookSubmit");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
