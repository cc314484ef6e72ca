/*
 * Shows one car order's details either to the person who placed it or to an approver, depending on
 * a PageType extra. launchByOrderNo packs the order number, page type and caller name into the
 * Intent. initData reads them back and asks the presenter for the detail. The presenter answers
 * through getOrderDetailSueccess, which fills the cards through static view-binder helpers that
 * each look up their views under rootLayout, then decides which bottom buttons appear. The detail
 * is fetched again on every onResume, on swipe refresh and when the countdown ends. The approve
 * and veto buttons store a reason on the presenter before they call it.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.velratro.tmc.approve.adapter.HotelApprovePersionStateAdapterNew;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.common.dialog.ApproveReasonDialogUtil;
import com.velratro.tmc.common.viewbinder.ApproveReasonViewBinder;
import com.velratro.tmc.common.viewbinder.OrderApprovalViewBinder;
import com.velratro.tmc.diy.NameByCardNumUtil;
import com.velratro.tmc.hotel.bean.newbean.OrderApproval;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.train.bean.ApprovesBean;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.usecar.pages.cancelreason.CancelReasonActivity;
import com.velratro.tmc.usecar.pages.orderdetail.contrast.CarOrderDetailContrast;
import com.velratro.tmc.usecar.pages.orderdetail.dialogcard.CarOrderDetailApprovalViewBinder;
import com.velratro.tmc.usecar.pages.orderdetail.dialogcard.CarOrderDetailCBViewBinder;
import com.velratro.tmc.usecar.pages.orderdetail.dialogcard.CarOrderDetailCardViewBinder;
import com.velratro.tmc.usecar.pages.orderdetail.dialogcard.CarOrderDetailPSGViewBinder;
import com.velratro.tmc.usecar.pages.orderdetail.presenter.CarOrderDetailPresenter;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.DeviceUtils;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.StringUtil;
import com.velratro.tmc.views.ItemViewCorner;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.NewTitleView;
import com.velratro.tmc.views.RecyclerViewDivider;
import com.ralnelio.hangtianeasygo.R;
import com.iolll.liubo.niceutil.NiceUtil;
import com.liubo.allforoneiolllkit.iolllfunction.ClickListener;
import com.liubo.allforoneiolllkit.iolllfunction.ViewUtil;
import com.liubo.allforoneiolllkit.iolllviewx.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.ExpandHelper;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.Utils;

/**
 * Implements the view side of the contract: the presenter reports back through
 * getOrderDetailSueccess, getMsgSuccess, getOrderDetailFail and approvalSuccess.
 */
public class CarOrderDetailActivity extends MvpActivity implements CarOrderDetailContrast.V {
    private static final String TAG = "CarTypeListActivity";
    /**
     * Assigned only inside createPresenter; it also carries the approval reason that the button
     * handlers set before approving or vetoing.
     */
    private CarOrderDetailPresenter<CarOrderDetailContrast.V> presenter;
    @BindView(R.id.cancel_reason_layout)
    LinearLayout cancelReasonLayout;
    @BindView(R.id.cancel_reason_tv)
    TextView cancelReasonTv;
    @BindView(2131429851)
    LinearLayout rootLayout;
    @BindView(R.id.car_driver_name_tv)
    TextView carDriverNameTv;
    @BindView(2131430091)
    NewTitleView titleView;
    @BindView(R.id.date_time_tv)
    TextView dateTimeTv;
    @BindView(R.id.applyNoReason_tv)
    TextView applyNoReasonTv;
    @BindView(R.id.car_type_name_tv)
    TextView carTypeNameTv;
    @BindView(R.id.car_location_end_tv)
    TextView carLocationEndTv;
    @BindView(R.id.car_date_time_tv)
    TextView carDateTimeTv;
    @BindView(R.id.car_location_start_tv)
    TextView carLocationStartTv;
    @BindView(R.id.car_type_n_tv)
    TextView carTypeNTv;
    @BindView(2131429252)
    TextView overproofReasonTv;
    @BindView(2131429946)
    TextView showMsgTv;
    @BindView(com.velratro.tmc.R.id.car_contacts_name)
    ItemViewCorner carContactsName;
    @BindView(R.id.car_contacts_phone)
    ItemViewCorner carContactsPhone;
    @BindView(R.id.create_name_tv)
    TextView createNameTv;
    @BindView(R.id.create_phone_tv)
    TextView createPhoneTv;
    @BindView(R.id.car_user_phone_tv)
    TextView carUserPhoneTv;
    @BindView(R.id.countdown_view)
    CountdownView countdownView;
    @BindView(com.velratro.tmc.R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.hotel_approve_order_detail_lv)
    MyExpandableListView hotelApproveOrderDetailLv;
    @BindView(R.id.car_describle_rule_tv)
    TextView carDescribleRuleTv;
    @BindView(2131429245)
    ImageView orderStatusImg;
    @BindView(2131429231)
    SwipeRefreshLayout orderDetailRefreshLayout;
    @BindView(R.id.approveReasonLayout)
    LinearLayout approveReasonLayout;
    @BindView(R.id.create_layout)
    LinearLayout createLayout;
    @BindView(R.id.card3)
    CardView card3;
    @BindView(R.id.card4)
    CardView card4;
    @BindView(R.id.card5)
    CardView card5;
    @BindView(R.id.card6)
    CardView card6;
    @BindView(2131430461)
    TextView xingliTv;
    @BindView(2131429116)
    View locationLineV;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.content_scroll_layout)
    NestedScrollView contentScrollLayout;
    @BindView(R.id.car_order_title_tv)
    TextView carOrderTitleTv;
    @BindView(2131429999)
    Button submitBtn;
    @BindView(R.id.cancel_res_layout)
    LinearLayout cancelResLayout;
    @BindView(R.id.applyNo_tv)
    TextView applyNoTv;
    @BindView(R.id.applyNoReasonLayout)
    LinearLayout applyNoReasonLayout;
    @BindView(R.id.applyNoLayout)
    LinearLayout applyNoLayout;
    @BindView(2131429144)
    LinearLayout markerLayout;
    @BindView(2131430418)
    Button vetoBtn;
    @BindView(2131429944)
    LinearLayout showMsgLayout;
    @BindView(2131429251)
    LinearLayout overproofReasonLayout;
    @BindView(2131430448)
    TextView weiReasonTitle;
    @BindView(2131429250)
    LinearLayout overproofLayout;
    @BindView(2131429253)
    TextView overproofTv;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(2131429117)
    ImageView locationStartIc;
    @BindView(2131429115)
    ImageView locationEndIc;
    @BindView(2131429797)
    RecyclerView recyclerViewExpend;
    @BindView(R.id.approveReasonRv)
    RecyclerView approveReasonRv;
    @BindView(2131430104)
    Space topSpace;
    @BindView(2131429755)
    TextView priceTv;
    @BindView(2131430022)
    TextView taxiPlaneNoTv;

    /**
     * Holds the approval-reason list; setItems in initView shares approveReasonItems with it, so
     * the clear, addAll and notifyDataSetChanged calls in the detail callback are enough to
     * refresh the list.
     */
    private MultiTypeAdapter approveReasonAdapter = new MultiTypeAdapter();
    private Items approveReasonItems = new Items();
    private String orderNo;
    /**
     * Replaced on every detail load; stays null when the approval binder returns no adapter.
     */
    private HotelApprovePersionStateAdapterNew approveAdapter;
    /**
     * These three back the passenger list: bindView in initData wires them once, and
     * CarOrderDetailPSGViewBinder.setData refills items on each load.
     */
    private ExpandHelper expandHelper = new ExpandHelper();
    private MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
    private Items items = new Items();
    /**
     * Read from the Intent; if the extra is missing it is null, so the title falls to the approval
     * text and neither bottom-button branch runs.
     */
    private PageType pageType;

    /**
     * 用于区别是订单详情还是审批详情
     */
    public static final String PAGE_TYPE = "用于区别是订单详情还是审批详情";

    /**
     * ORDER shows the countdown, cancel button and price; APPROVE shows approve and veto only when
     * checkState allows.
     */
    public enum PageType {
        ORDER,
        APPROVE,
    }


    /**
     * 通过订单编号启动
     *
     * @param context   启动页面
     * @param orderNo   订单编号
     * @param meActName 来源
     */
    public static void launchByOrderNo(Context context, String orderNo, String meActName) {
        // Callers that give no page type get the order view.
        launchByOrderNo(context, orderNo, meActName, PageType.ORDER);
    }

    /**
     * The order number goes inside a nested bundle named "bundle", which initData unwraps; the
     * enum travels as a Serializable extra.
     */
    public static void launchByOrderNo(Context context, String orderNo, String meActName, PageType pageType) {
        Intent itent = new Intent(context, CarOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        itent.putExtra("bundle", bundle);
        itent.putExtra(PAGE_TYPE, pageType);
        itent.putExtra(ACTIVITY_FROM, meActName);

        context.startActivity(itent);
    }

    /**
     * Uses the calling activity's own meActivityName as the source and defaults to the order view.
     */
    public static void launchByOrderNo(MvpActivity context, String orderNo) {
        launchByOrderNo(context, orderNo, context.meActivityName);
    }


    @Override
    protected int getLayoutId() {
        return com.velratro.tmc.R.layout.hotel_activity_car_order_detail;
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // The instance initializer of this anonymous list assigns the presenter field as a side
        // effect, so presenter stays null until this method has run.
        return new ArrayList<Presenter<CarOrderDetailContrast.V>>() {
            {
                presenter = new CarOrderDetailPresenter<CarOrderDetailContrast.V>();
                add(presenter);
            }
        };
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
        }
        // With no bundle or an empty number, only a toast appears and no request is made; orderNo
        // then stays null for later refreshes.
        if (NiceUtil.isEmpty(orderNo)) {
            Utils.toast("请传入订单编号 orderNo");
        } else {
            presenter.getOrderDetail(orderNo);
        }
        pageType = (PageType) intent.getSerializableExtra(PAGE_TYPE);
        // Binds the passenger views once; later loads only change items and the adapter.
        CarOrderDetailPSGViewBinder.bindView(new CarOrderDetailPSGViewBinder.ViewHolder(rootLayout), multiTypeAdapter, items, expandHelper);
    }


    @Override
    protected void initView() {
        // The passenger RecyclerView shares multiTypeAdapter with the binder set up in initData.
        recyclerViewExpend.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerViewExpend.addItemDecoration(new RecyclerViewDivider(context));
        recyclerViewExpend.setAdapter(multiTypeAdapter);
        carOrderTitleTv.setText(orderNo);
        NameByCardNumUtil.chaobiaoName(weiReasonTitle);

        // Both item classes must be registered, because approveReasonItems can hold ApprovesBean
        // and OrderApproval objects and an item class with no binder could not be shown.
        approveReasonAdapter.register(ApprovesBean.class, new ApproveReasonViewBinder(null));
        approveReasonAdapter.register(OrderApproval.class, new OrderApprovalViewBinder(null));
        approveReasonAdapter.setItems(approveReasonItems);
        approveReasonRv.setLayoutManager(new LinearLayoutManager(context));
        approveReasonRv.setAdapter(approveReasonAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        orderDetailRefreshLayout.setColorSchemeResources(com.velratro.tmc.R.color.appTheme1);
        // Without a network the spinner is stopped at once; otherwise getOrderDetailSueccess stops
        // it when the reply arrives.
        orderDetailRefreshLayout.setOnRefreshListener(() -> {
            if (DeviceUtils.isNetworkConnected(context))
                presenter.getOrderDetail(orderNo);
            else
                orderDetailRefreshLayout.setRefreshing(false);
        });
        titleView.setTitle(pageType == PageType.ORDER ? "订单详情" : "审批详情");
        // Both the right action and the title click just close the page.
        titleView.setOnRightClickListener(new ClickListener(v -> {
            finish();
        }));
        titleView.setTitleClickListener(new ClickListener(v -> {
            finish();
        }));

        cancelBtn.setOnClickListener(new ClickListener(v -> {
            CancelReasonActivity.launch(this, orderNo);
        }));
        submitBtn.setOnClickListener(new ClickListener(v -> {
            // The dialog result is handled three ways. A null result approves without touching
            // presenter.reason, so any earlier value is kept. An empty string is refused with a
            // toast when the admin rule requires a reason, and otherwise is stored and approved.
            // Any other text is stored and then approved.
            ApproveReasonDialogUtil.showDialog(getSupportFragmentManager(), content -> {
                if (content == null) {
                    presenter.approvalAdopt();
                } else if (content.isEmpty()) {
                    if (AdminViewRuleUtil.INS.isMustHaveApproveReason()) {
                        Utils.toast("请填写审批意见！");
                    } else {
                        presenter.reason = content;
                        presenter.approvalAdopt();
                    }
                } else {
                    presenter.reason = content;
                    presenter.approvalAdopt();

                }
            });
        }));
        // Uses the same three-way handling of the dialog result as the approve button, but calls
        // approvalVeto.
        vetoBtn.setOnClickListener(new ClickListener(v -> {
            ApproveReasonDialogUtil.showDialog(getSupportFragmentManager(), content -> {
                if (content == null) {
                    presenter.approvalVeto();
                } else if (content.isEmpty()) {
                    if (AdminViewRuleUtil.INS.isMustHaveApproveReason()) {
                        Utils.toast("请填写审批意见！");
                    } else {
                        presenter.reason = content;
                        presenter.approvalVeto();
                    }
                } else {
                    presenter.reason = content;
                    presenter.approvalVeto();
                }
            });
        }));
    }

    @Override
    protected void getData() {
        presenter.getOrderDetail(orderNo);
    }

    /**
     * Reloads the detail each time the page comes back to the front, for example after returning
     * from CancelReasonActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }


    /**
     * Fills the whole page from one detail response, and may run many times, from resume, refresh
     * or countdown end, so each step overwrites the previous state.
     */
    @Override
    public void getOrderDetailSueccess(TaxiOrderDetail orderDetail) {
        // The reason list is rebuilt from the approvals filtered by getApprovalsed, and its layout
        // visibility is decided by the same helper class.
        approveReasonItems.clear();
        approveReasonItems.addAll(ApproveReasonDialogUtil.getApprovalsed(orderDetail.getApprovals()));
        approveReasonLayout.setVisibility(ApproveReasonDialogUtil.isShowApproveReasonForOrderApproval(orderDetail.getApprovals()));
        approveReasonAdapter.notifyDataSetChanged();


        // 清空司机信息
        orderDetail.setDriver(null);


        // Stops the previous countdown before a possible restart, so repeated loads don't leave an
        // old timer running.
        orderDetailRefreshLayout.setRefreshing(false);
        countdownView.stop();
        if (pageType == PageType.ORDER) {
            showMsgLayout.setVisibility(orderDetail.getShowMsg() == null || !orderDetail.getShowMsg() ? View.GONE : View.VISIBLE);
            // A countDown of 0 hides the timer. Otherwise the timer starts from that value, asks
            // for wait info every 1000 ms, and on finishing reloads the detail, which starts the
            // cycle again.
            if (orderDetail.getCountDown() == 0) {
                countdownView.setVisibility(View.GONE);
            } else {
                countdownView.setVisibility(View.VISIBLE);
                countdownView.start(orderDetail.getCountDown());
                countdownView.setOnCountdownIntervalListener(1000, (cv, remainTime) -> {
                    presenter.getCarWaitInfo(orderNo);
                });
                countdownView.setOnCountdownEndListener(cv -> presenter.getOrderDetail(orderNo));
            }
        } else {
            showMsgLayout.setVisibility(View.GONE);
        }


        // Each card binder builds its own ViewHolder from rootLayout rather than from fields of
        // this activity.
        CarOrderDetailCardViewBinder.ViewHolder cardVH = new CarOrderDetailCardViewBinder.ViewHolder(rootLayout);
        CarOrderDetailCardViewBinder.setCardInfo(cardVH, orderDetail);
        //根据状态显示
        orderStatusImg.setImageDrawable(pageType == PageType.ORDER ? Helper.getOrderStatus(orderDetail.getShowStatus()) : Helper.getOrderApprovalStatus(orderDetail.getCurrentApproStatus()));
        //乘车人 头像 名称 电话 车牌号 车型
        CarOrderDetailPSGViewBinder.setData(orderDetail, items, multiTypeAdapter);
        //联系人
        if (orderDetail.getContact() == null) {
            card6.setVisibility(View.GONE);
        } else {
            carContactsName.setContent((String) orderDetail.getContact().get("contactName"));
            carContactsPhone.setContent((String) orderDetail.getContact().get("contactPhone"));
        }

        //创建人信息
        createNameTv.setText(orderDetail.getCreateName());
        createPhoneTv.setText(orderDetail.getCreatePhone());

        //出差因超标说明
        CarOrderDetailCBViewBinder.ViewHolder cbVH = new CarOrderDetailCBViewBinder.ViewHolder(rootLayout);
        CarOrderDetailCBViewBinder.setData(cbVH, orderDetail);

        CarOrderDetailApprovalViewBinder.ViewHolder approvalVH = new CarOrderDetailApprovalViewBinder.ViewHolder(rootLayout);
        // bindView runs only when setData produced an adapter.
        approveAdapter = CarOrderDetailApprovalViewBinder.setData(approvalVH, orderDetail);
        if (approveAdapter != null) {
            CarOrderDetailApprovalViewBinder.bindView(approvalVH, approveAdapter);
        }

        // The remark is shown as the cancel reason on the order page only.
        if (pageType == PageType.ORDER) {
            if (NiceUtil.isEmpty(orderDetail.getRemark())) {
                cancelReasonLayout.setVisibility(View.GONE);
            } else {
                cancelReasonLayout.setVisibility(View.VISIBLE);
                cancelReasonTv.setText(orderDetail.getRemark());
            }
        }

        // On the order page the approve and veto buttons are always hidden, the cancel button
        // follows isShowCancel, and the price text is built from showPrice and priceDes.
        if (pageType == PageType.ORDER) {
            ViewUtil.setVisibleOrGoneOfViews(View.GONE, submitBtn, vetoBtn);
            cancelBtn.setVisibility(orderDetail.isShowCancel() ? View.VISIBLE : View.GONE);
            priceTv.setText(StringUtil.getCarTypePrice(String.valueOf(orderDetail.getShowPrice()), orderDetail.getPriceDes()));
        } else if (pageType == PageType.APPROVE) {
            // Status 6 always hides approve and veto. In this branch pageType == PageType.ORDER is
            // false, so checkState gets false and returns 1 when the current user sits in a
            // pending approval group.
            if (orderDetail.getShowStatus() != 6) {
                ViewUtil.setVisibleOrGoneOfViews(checkState(orderDetail.getApprovals(), pageType == PageType.ORDER) == 1 ? View.VISIBLE : View.GONE, submitBtn, vetoBtn);
            } else {
                ViewUtil.setVisibleOrGoneOfViews(View.GONE, submitBtn, vetoBtn);
            }
            ViewUtil.setVisibleOrGoneOfViews(View.GONE, cancelBtn, priceTv);
        }
        // Derived from the visibility of the four bottom views set just above, so it has to come
        // after all of them.
        bottomLayout.setVisibility(ViewUtils.getAllViewVisible(v -> v.getVisibility() == View.VISIBLE, new TextView[]{cancelBtn, priceTv, submitBtn, vetoBtn}));
    }

    /**
     * A null or empty message hides the rule text and clears it.
     */
    @Override
    public void getMsgSuccess(String msg) {
        carDescribleRuleTv.setVisibility(NiceUtil.isEmpty(msg) ? View.GONE : View.VISIBLE);
        carDescribleRuleTv.setText(NiceUtil.isEmpty(msg) ? "" : msg);
    }

    @Override
    public void getOrderDetailFail() {
    }

    /**
     * Once an approve or veto succeeds, the page closes.
     */
    @Override
    public void approvalSuccess() {
        finish();
    }

    /**
     * Asks for the wait info of the current order, the same call the countdown makes each second.
     */
    private void getDatasByOrderno() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderno", orderNo);

        presenter.getCarWaitInfo(orderNo);
    }

    /**
     * Fields annotated with BindView stay null until ButterKnife.bind runs here, after
     * super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * @return -1 不显示
     * 1    显示 同意、驳回
     */
    public int checkState(List<OrderApproval> approvals, boolean isOrderDetailActivity) {
        Map<Integer, List<OrderApproval>> mapUtils = MUtils.getApproveMapUtils(approvals);
        for (Map.Entry<Integer, List<OrderApproval>> entry : mapUtils.entrySet()) {
            List<OrderApproval> approvals1 = entry.getValue();
            if (approvals1.get(0).getStatus() != 0) {
                continue;
            }
            for (OrderApproval approve : approvals1) {
                if (approve.getUserId().equals(String.valueOf(DataManager.getUser().getId()))) {
                    if (isOrderDetailActivity) {
                        return -1;
                    } else {
                        return 1;
                    }
                }
            }
        }
        return -1;
    }

}
