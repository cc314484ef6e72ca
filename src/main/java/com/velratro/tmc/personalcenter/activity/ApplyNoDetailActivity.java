/*
 * Loads one travel application by its approval number, shows its travellers, trip, routes,
 * approvals and receipts, and lets the current user agree to or refuse it. getData calls
 * requestData, whose response is kept in mBean and drawn by updateViews. Pass and refuse go
 * through a reason dialog, a confirm dialog and commit, which posts an event and closes the page.
 * Tapping a route goes to the flight, train or hotel list with a fresh policy, or to the order
 * list. An EventBus refresh event reloads the data.
 */
package com.velratro.tmc.personalcenter.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.H5.H5Activity;
import com.velratro.tmc.H5.H5Route;
import com.velratro.tmc.R;
import com.velratro.tmc.R2;
import com.velratro.tmc.adapter.CommonAdapter;
import com.velratro.tmc.adapter.CommonViewHolder;
import com.velratro.tmc.approve.adapter.ApprovePersionChuchaiAdapter;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.bean.MyFirstEvent;
import com.velratro.tmc.common.component.nine_pic.ImageLoadBean;
import com.velratro.tmc.common.component.nine_pic.NinePicModel;
import com.velratro.tmc.common.component.nine_pic.WxNinePicFragment;
import com.velratro.tmc.common.dialog.ApproveReasonDialogUtil;
import com.velratro.tmc.common.viewbinder.ApproveReasonViewBinder;
import com.velratro.tmc.common.viewbinder.CrmAppformApproveViewBinder;
import com.velratro.tmc.hotel.activity.HotelListActivity;
import com.velratro.tmc.hotel.bean.HotelNewListParams;
import com.velratro.tmc.personalcenter.adapter.TripDetailRouteAdapter;
import com.velratro.tmc.personalcenter.bean.FreshTripOrderEvent;
import com.velratro.tmc.personalcenter.bean.RequestApplyNoDetailBean;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppform;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppformApprove;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppformEmployee;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppformHotel;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppformTravel;
import com.velratro.tmc.personalcenter.bean.trip.TripRouteMergeBean;
import com.velratro.tmc.plane.activity.PlaneListActivity;
import com.velratro.tmc.plane.bean.PlaneNewPolicyBean;
import com.velratro.tmc.train.activity.TrainListActivity;
import com.velratro.tmc.train.bean.ApprovesBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.TrainPolicyBean;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.ParamsUtil;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.TitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iolll.liubo.ifunction.IFunction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.UserBean;
import net.my.lib.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements TripRouteListener so that TripDetailRouteAdapter can call bookRouteClick with the
 * tapped row's position in tripRouteLists.
 */
public class ApplyNoDetailActivity extends BaseActivity implements View.OnClickListener, TripDetailRouteAdapter.TripRouteListener {

    @BindView(R2.id.top_title)
    TitleView topTitle;
    @BindView(R2.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R2.id.person_lv)
    MyListView personLv;
    @BindView(R2.id.tv_start_area)
    TextView tvStartArea;
    @BindView(R2.id.tv_end_area)
    TextView tvEndArea;
    @BindView(R2.id.tv_trip_date)
    TextView tvTripDate;
    @BindView(R2.id.tv_trip_total_num)
    TextView tvTripTotalNum;
    @BindView(R2.id.ll_route_layout)
    LinearLayout llRouteLayout;
    @BindView(R2.id.route_lv)
    MyListView routeLv;
    @BindView(R2.id.tv_apply_date)
    TextView tvApplyDate;
    @BindView(R2.id.tv_apply_person_name)
    TextView tvApplyPersonName;
    @BindView(R2.id.tv_trip_reason)
    TextView tvTripReason;
    @BindView(R2.id.tv_trip_price)
    TextView tvTripPrice;
    @BindView(R2.id.tv_trip_other_desc)
    TextView tvTripOtherDesc;
    @BindView(R2.id.iv_order_approve_state)
    ImageView ivOrderApproveState;
    @BindView(R2.id.expandableListView)
    MyExpandableListView expandableListView;

    @BindView(R2.id.tv_pass)
    TextView tvPass;
    @BindView(R2.id.tv_no_pass)
    TextView tvNoPass;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R2.id.ll_certificate)
    LinearLayout llCertificate;

    @BindView(R2.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R2.id.card_fragment_layout)
    FrameLayout cardFragmentLayout;
    @BindView(R2.id.book_expense_btn)
    Button bookExpenseBtn;
    @BindView(R2.id.trip_order_detail_route_arrow)
    TextView tvExpand;

    /**
     * True means the route list is hidden. It starts false, so the list is shown until the arrow
     * is first tapped.
     */
    private boolean isRouteExpand;
    /**
     * The last application loaded by requestData. Every click handler and jump method reads it,
     * and the pass and refuse buttons do nothing while it is null. The jump methods may overwrite
     * its start time before passing it on.
     */
    private CrmAppform.ItemsModel mBean;
    private CommonAdapter personAdapter;
    private TripDetailRouteAdapter routeAdapter;
    /**
     * approvalno comes from the "orderNo" extra and is sent in both the detail request and commit.
     * reason keeps the last text from the approval dialog and stays null until one is typed.
     */
    private String approvalno, reason;
    /**
     * Set from the "listApprove" extra. When true the page is read-only: the pass and refuse
     * buttons and the bottom bar stay hidden, and checkState is not used to show them.
     */
    private boolean listApprove = false;
    private boolean isFreshPage;
    //审批完成状态
    private boolean flag;

    /**
     * Flight entries first, then train entries, then hotel entries. It is rebuilt on each load,
     * and its indexes are the positions that bookRouteClick receives.
     */
    private List<TripRouteMergeBean> tripRouteLists;

    /**
     * The latest parsed flight policy. It is also saved with SpUtil so the flight list page can
     * read it.
     */
    private PlaneNewPolicyBean newPolicyBean;
    private ApprovePersionChuchaiAdapter approveAdapter;
    @BindView(R2.id.approve_layout)
    LinearLayout approveLayout;
    @BindView(R2.id.approve_reason_rv)
    RecyclerView approveReasonRv;
    @BindView(R2.id.approve_reason_layout)
    LinearLayout approveReasonLayout;
    /**
     * A single adapter shows both ApprovesBean and CrmAppformApprove rows. Each class is mapped to
     * its own view binder, and approveReasonItems is its backing list.
     */
    private MultiTypeAdapter approveReasonAdapter = new MultiTypeAdapter();
    private Items approveReasonItems = new Items();

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_apply_no_detail;
    }

    @Override
    protected void setViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Registers this page for FreshTripOrderEvent. onDestroy unregisters it.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();

        // A type must be registered before items of that class are added, or the adapter cannot
        // find a binder for them.
        approveReasonAdapter.register(ApprovesBean.class,new ApproveReasonViewBinder(null));
        approveReasonAdapter.register(CrmAppformApprove.class,new CrmAppformApproveViewBinder(null));
        approveReasonAdapter.setItems(approveReasonItems);
        approveReasonRv.setLayoutManager(new LinearLayoutManager(context));
        approveReasonRv.setAdapter(approveReasonAdapter);

        // The receipt section starts hidden and is shown only by showCertificate when the loaded
        // application has receipts.
        findViewById(R.id.ll_certificate).setVisibility(View.GONE);
        approvalno = intent.getStringExtra("orderNo");
        listApprove = intent.getBooleanExtra("listApprove", false);
        // alapproved is kept in flag. When it is true, checkState returns -1 even for a pending
        // approver, so the pass and refuse buttons stay hidden.
        flag = intent.getBooleanExtra("alapproved", false);

        // Hides the buttons before any data arrives, so a read-only page never briefly shows them.
        if (listApprove) {
            tvPass.setVisibility(View.GONE);
            tvNoPass.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        tvExpand.setOnClickListener(this);
    }

    /**
     * Both button handlers follow the same rules. A null dialog result goes on without changing
     * reason. An empty result is rejected only when AdminViewRuleUtil requires a reason. Any other
     * text is stored in reason before the confirm dialog.
     */
    @Override
    protected void initListener() {
        tvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean == null){
                    return;
                }

                ApproveReasonDialogUtil.showDialog(getSupportFragmentManager(), new IFunction<String, Void>() {
                    @Override
                    public Void apply(String s) {
                        // null keeps whatever reason already holds (null if nothing was typed
                        // before) and goes straight to the confirm dialog.
                        if(s == null){
                            doAgree();
                        }else{
                            // For example, if a reason is required and "" comes back, a toast is
                            // shown and nothing is sent. If it is not required, reason becomes ""
                            // and the confirm dialog opens.
                            if(s.isEmpty()){
                                if(AdminViewRuleUtil.INS.isMustHaveApproveReason()){
                                    Utils.toast("请填写审批意见！");
                                    return null;
                                }else{
                                    reason = s;
                                    doAgree();
                                }
                            }else{
                                reason = s;
                                doAgree();
                            }
                        }
                        return null;
                    }
                });
            }
        });

        // Same flow as pass, but it ends in doRefuse, which commits "N".
        tvNoPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean == null){
                    return;
                }

                ApproveReasonDialogUtil.showDialog(getSupportFragmentManager(), new IFunction<String, Void>() {
                    @Override
                    public Void apply(String s) {
                        if(s == null){
                            doRefuse();
                        }else{
                            if(s.isEmpty()){
                                if(AdminViewRuleUtil.INS.isMustHaveApproveReason()){
                                    Utils.toast("请填写审批意见！");
                                    return null;
                                }else{
                                    reason = s;
                                    doRefuse();
                                }
                            }else{
                                reason = s;
                                doRefuse();
                            }
                        }
                        return null;
                    }
                });
            }
        });

        // Works as an accordion: expanding one approval level collapses all others. requestData's
        // expandGroup(0) also triggers this. approveAdapter is set before any group can expand,
        // because groups exist only once the adapter is attached.
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                for (int i = 0; i < approveAdapter.getGroupCount(); i++) {
                    if (groupPosition != i)
                        expandableListView.collapseGroup(i);
                }
            }
        });
    }

    /**
     * The arrow toggles isRouteExpand. True hides routeLv with the up arrow, and false shows it
     * again with the down arrow.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.trip_order_detail_route_arrow) {
            if (!isRouteExpand) {
                isRouteExpand = true;
                tvExpand.setText("展开");
                tvExpand.setCompoundDrawables(null, null, Utils.getDrawable(R.mipmap.public_arrow_upward_grey_icon), null);
                routeLv.setVisibility(View.GONE);
            } else {
                isRouteExpand = false;
                routeLv.setVisibility(View.VISIBLE);
                tvExpand.setText("收起");
                tvExpand.setCompoundDrawables(null, null, Utils.getDrawable(R.mipmap.public_arrow_downward_grey_icon), null);
            }
        }
    }

    /**
     * Reloads the detail only when the event's flag is true. Any other FreshTripOrderEvent just
     * records false in isFreshPage.
     */
    @Subscribe
    public void refreshOrderDetailData(FreshTripOrderEvent event) {
        isFreshPage = event.isFreshDate();
        if (isFreshPage) {
            requestData();
        }
    }

    /**
     * Balances the register call in initData. Without it the bus would keep a reference to a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void getData() {
        requestData();
    }

    /**
     * The company id comes from the UserBean cached by SpUtil, so a logged-in user must be stored
     * before this runs.
     */
    private void requestData() {
        RequestApplyNoDetailBean bean = new RequestApplyNoDetailBean();
        bean.setApprovalno(approvalno);
        bean.setCid(String.valueOf(SpUtil.getObject(context, UserBean.class).getCompanyid()));
        RetrofitUtil.getApplyNoDetail(this, AppUtils.getJson(bean), CrmAppform.ItemsModel.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int statusCode, String errorMessage, Object returnObj) {
                if (statusCode == 200) {

                    // Views are refreshed only when the call returned 200 and a non-null model.
                    // Failures leave the page as it was.
                    mBean = (CrmAppform.ItemsModel) returnObj;
                    if (mBean != null) {
                        updateViews();
                        // The approval tree is built only when there are approvals. Otherwise the
                        // previous adapter, if any, stays attached, and updateViews hides
                        // approveLayout.
                        if (mBean.getApproves() != null && mBean.getApproves().size() > 0) {
                            approveAdapter = new ApprovePersionChuchaiAdapter(ApplyNoDetailActivity.this, getApproveMap(mBean
                                    .getApproves()));
                            expandableListView.setAdapter(approveAdapter);
                            // 第一个节点展开
                            expandableListView.expandGroup(0);
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });

    }

    /**
     * Redraws every section from mBean and runs on each successful load. Lists that are rebuilt
     * here (reasons, routes, receipts) show the current data. The person list is replaced only
     * when it has entries.
     */
    private void updateViews() {
        // Clears before adding so that repeated refreshes don't duplicate the approval reason
        // rows.
        approveReasonItems.clear();
        approveReasonItems.addAll(ApproveReasonDialogUtil.getCrmAppformApproved(mBean.getApproves()));
        approveReasonLayout.setVisibility(ApproveReasonDialogUtil.isShowApproveReasonForCrmAppformApprove(mBean.getApproves()));
        approveReasonAdapter.notifyDataSetChanged();


        // The expense button opens the H5 expense page for the external order number. The listener
        // reads mBean at tap time, so it follows later reloads.
        bookExpenseBtn.setVisibility(mBean.isBookExpense() ? View.VISIBLE : View.GONE);

        bookExpenseBtn.setOnClickListener(v -> {
            H5Activity.launch(ApplyNoDetailActivity.this, getClass().getName(), mBean.getExternalOrderNo(), H5Route.EXPENSE_BOOK);
        });


        //审批信息
        List<CrmAppformApprove> crmAppformApproves = mBean.getApproves();
        if (crmAppformApproves != null && crmAppformApproves.size() > 0) {
            approveLayout.setVisibility(View.VISIBLE);
        } else {
            approveLayout.setVisibility(View.GONE);
        }



        tvOrderNo.setText("单号：" + mBean.getApprovalno());
        // In read-only mode the state icon still follows approvestatus, but the buttons and bottom
        // bar are forced off whatever checkState would return.
        if (listApprove) {
            tvPass.setVisibility(View.GONE);
            tvNoPass.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            int approvestatus = mBean.getApprovestatus();
            AppUtils.getapproveStateOfTripApplyDetail(this.ivOrderApproveState, approvestatus);
        } else {
            // 1 means the user can act now, and -1 means the user can't. setViewState runs
            // checkState again and also toggles the bottom bar.
            int state = checkState(mBean);
            tvPass.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
            tvNoPass.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
            AppUtils.getapproveStateOfTripApplyDetail(this.ivOrderApproveState, mBean.getApprovestatus());
            setViewState(mBean);
        }
        // Each row shows name, department, mobile, cost centre and project, with "暂无" for an empty
        // cost centre or project.
        List<CrmAppformEmployee> ls = mBean.getAppformEmployees();
        if (ls != null && ls.size() > 0) {
            personAdapter = new CommonAdapter<CrmAppformEmployee>(this, ls, R.layout.hotel_item_trip_approve_detail_person_layout) {
                @Override
                public void convert(CommonViewHolder helper, CrmAppformEmployee item, int position) {
                    //姓名
                    helper.setText(R.id.item_trip_detail_person_name, item.getUsername());
                    //部门
                    helper.setText(R.id.item_trip_detail_person_deptname, item.getDeptname());
                    //联系方式
                    helper.setText(R.id.item_trip_detail_person_phone, item.getMobile());
                    //成本中心
                    helper.setText(R.id.item_trip_detail_person_costname, TextUtils.isEmpty(item.getCostName()) ? "暂无" : item.getCostName());

                    //项目
                    if (AppUtils.isBiKeCom(ApplyNoDetailActivity.this.context)) {
                        // For companies where AppUtils.isBiKeCom is true, the project label and an
                        // extra show-code row are used. Otherwise the row is hidden and the label
                        // is "项目".
                        helper.setText(R.id.item_trip_detail_person_projectname, "SHOWNAME");
                        helper.setVisible(R.id.item_trip_showcode_ll, true);
                        helper.setText(R.id.item_trip_detail_person_showcode,
                                TextUtils.isEmpty(item.getShowCode()) ? "暂无" : item.getShowCode());
                    } else {
                        helper.setText(R.id.item_trip_detail_person_projectname, "项目");
                        helper.setVisible(R.id.item_trip_showcode_ll, false);
                    }
                    //项目
                    helper.setText(R.id.item_trip_detail_person_projectcontent, !TextUtils.isEmpty(item.getItemNumberName()) ?
                            item.getItemNumberName() : "暂无");
                }
            };

            personLv.setAdapter(personAdapter);
        }
        tvStartArea.setText(mBean.getDeparturePlace());
        tvEndArea.setText(mBean.getTargetwhere());
        tvTripDate.setText(TimeUtils.getMMddFormat(mBean.getStartTime()) + " - " + TimeUtils.getMMddFormat(mBean.getEndTime()));
        tvTripTotalNum.setText(String.valueOf(mBean.getTraveldays()));
        // approvaltime must be a numeric string, because Long.parseLong throws on anything else,
        // including null.
        tvApplyDate.setText(TimeUtils.getYYMMDDFormat(Long.parseLong(mBean.getApprovaltime())));
        tvApplyPersonName.setText(mBean.getEmpname());
        tvTripReason.setText(mBean.getTravelreason());
        tvTripPrice.setText(mBean.getBudgetfee());
        tvTripOtherDesc.setText(!TextUtils.isEmpty(mBean.getRemark()) ? mBean.getRemark() : "暂无");
        // Routes are rebuilt from the model. Then receipts are shown if getCertificatList has
        // entries, and the section is hidden if it is empty.
        setRouteData(mBean);
        //凭证
        if (mBean.getCertificatList().isEmpty()) {
            findViewById(R.id.ll_certificate).setVisibility(View.GONE);
        } else {
            showCertificate();
        }

    }

    /**
     * 填充行程数据，筛选
     *
     * @param tripBean
     */
    private void setRouteData(CrmAppform.ItemsModel tripBean) {
        // Merges travel and hotel items into one list of TripRouteMergeBean. Travel items with a
        // mode other than "air" or "train" are dropped.
        tripRouteLists = new ArrayList<>();
        List<TripRouteMergeBean> mrePlaneLists = new ArrayList<>();
        List<TripRouteMergeBean> mreTrainLists = new ArrayList<>();
        List<TripRouteMergeBean> mreHotelLists = new ArrayList<>();
        List<CrmAppformTravel> traveldata = tripBean.getAppformTravels();
        List<CrmAppformHotel> hoteldata = tripBean.getAppformHotels();
        //处理机票和火车数据
        if (traveldata != null && traveldata.size() > 0) {
            for (CrmAppformTravel info : traveldata) {
                // "air".equals(...) is written with the constant first, so a null mode skips the
                // item instead of throwing.
                if ("air".equals(info.getTravelby())) {
                    mrePlaneLists.add(fillPlaneOrTrainDatas(info));
                } else if ("train".equals(info.getTravelby())) {
                    mreTrainLists.add(fillPlaneOrTrainDatas(info));
                }
            }
        }
        //处理酒店数据
        if (hoteldata != null && hoteldata.size() > 0) {
            for (CrmAppformHotel info : hoteldata) {
                mreHotelLists.add(fillHotelDatas(info));
            }
        }
        // Appending train to plane and then hotel fixes the order. For example, items [train, air,
        // hotel] become [air, train, hotel].
        mrePlaneLists.addAll(mreTrainLists);
        tripRouteLists.addAll(mrePlaneLists);
        tripRouteLists.addAll(mreHotelLists);
        if (tripRouteLists != null && tripRouteLists.size() > 0) {
            llRouteLayout.setVisibility(View.VISIBLE);
            // The adapter gets the approval status and the read-only flag, and this page is its
            // booking listener. An empty merge hides the whole route section.
            routeAdapter = new TripDetailRouteAdapter(tripRouteLists, tripBean.getApprovestatus(), listApprove);
            routeLv.setAdapter(routeAdapter);
            routeAdapter.setTripRouteListener(this);
        } else {
            llRouteLayout.setVisibility(View.GONE);
        }
    }


    //点击行程进行预定
    @Override
    public void bookRouteClick(int position) {
        String tripByTypeName;
        // The position indexes tripRouteLists, which is in the same order the adapter was given.
        final TripRouteMergeBean routeBean = tripRouteLists.get(position);
        // Hotel entries carry sleepby and travel entries carry travelby, as set by the two fill
        // methods. So an empty sleepby means flight or train.
        if (TextUtils.isEmpty(routeBean.getSleepby())) {
            tripByTypeName = routeBean.getTravelby();
        } else {
            tripByTypeName = routeBean.getSleepby();
        }
        // For each kind, book equal to "1" starts a booking with converted passengers and a policy
        // request. Any other value opens OrderListActivity filtered by "class".
        switch (tripByTypeName) {
            //机票
            case "air":
                //跳转表单预定
                if (!TextUtils.isEmpty(routeBean.getBook()) && "1".equals(routeBean.getBook())) {
                    jumpPlaneBook(routeBean);
                } else {
                    //跳转预定订单列表
                    Intent orderListIntent = new Intent(this, OrderListActivity.class);
                    orderListIntent.putExtra("class", "air");
                    startActivity(orderListIntent);
                }
                break;
            //火车
            case "train":
                // Employees are turned into UserBean passengers through ParamsUtil before the
                // train policy is fetched. The route's employee id is passed along with them.
                if (!TextUtils.isEmpty(routeBean.getBook()) && "1".equals(routeBean.getBook())) {
                    //跳转表单预定
                    ParamsUtil.getConvertPsgLists(this, mBean.getAppformEmployees(), routeBean.getBusenissEmpId(), new ParamsUtil
                            .ConverEmpListener() {
                        @Override
                        public void onConvertSuccess(List<UserBean> lists) {
                            getTrainPolicy(lists, routeBean);
                        }
                    });
                } else {
                    //跳转预定订单列表
                    Intent orderListIntent = new Intent(this, OrderListActivity.class);
                    orderListIntent.putExtra("class", "train");
                    startActivity(orderListIntent);
                }
                break;
            case "hotel":
                // Hotels skip the policy request and go straight to the hotel list once passengers
                // are converted.
                if (!TextUtils.isEmpty(routeBean.getBook()) && "1".equals(routeBean.getBook())) {
                    //跳转表单预定
                    ParamsUtil.getConvertPsgLists(this, mBean.getAppformEmployees(), routeBean.getBusenissEmpId(), new ParamsUtil
                            .ConverEmpListener() {
                        @Override
                        public void onConvertSuccess(List<UserBean> lists) {
                            jumpHotelPageWithParams(lists, routeBean);
                        }
                    });
                } else {
                    //跳转预定订单列表
                    Intent orderListIntent = new Intent(this, OrderListActivity.class);
                    orderListIntent.putExtra("class", "hotel");
                    startActivity(orderListIntent);
                }
                break;
        }
    }

    //关于机票
    /**
     * 点击 预定
     */
    private void jumpPlaneBook(final TripRouteMergeBean routeBean) {
        // Passengers must be converted before the flight policy can be requested, because the
        // policy request is built from that list.
        ParamsUtil.getConvertPsgLists(this, mBean.getAppformEmployees(), routeBean.getBusenissEmpId(), new ParamsUtil
                .ConverEmpListener() {
            @Override
            public void onConvertSuccess(List<UserBean> lists) {
                requestPlanePolicy(lists, routeBean);
            }
        });
    }

    /**
     * 填充机票或者火车行程数据
     *
     * @param data
     */
    private TripRouteMergeBean fillPlaneOrTrainDatas(CrmAppformTravel data) {
        // Copies only the travel fields. sleepby stays unset, which is how bookRouteClick tells
        // this entry from a hotel one.
        TripRouteMergeBean info = new TripRouteMergeBean();
        info.setId(data.getId());
        info.setApprovalno(data.getApprovalno());
        info.setTravelby(data.getTravelby());
        info.setBegincityname(data.getBegincityname());
        info.setStopcityname(data.getStopcityname());
        info.setTravelbegin(data.getTravelbegin());
        info.setTravelstop(data.getTravelstop());
        info.setBegintime(data.getBegintime());
        info.setStoptime(data.getStoptime());
        info.setCompanyid(data.getCompanyid());
        info.setBusinessOrderNo(data.getBusinessOrderNo());
        info.setBusenissEmpId(data.getBusenissEmpId());
        info.setBook(data.getBook());
        return info;
    }

    /**
     * 请求最新的差旅政策
     */
    private void requestPlanePolicy(final List<UserBean> passengerList, final TripRouteMergeBean routeBean) {
        // On success the flight list opens only after the cached policy has been updated or
        // cleared, because that page reads the policy from SpUtil.
        RetrofitUtil.getPlaneNewPolicy(context, MUtils.getRequestStringByPsg(passengerList), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int statusCode, String errorMessage, Object returnObj) {
                if (statusCode == 200) {//success
                    // A literal "null" body or a non-200 status clears the cached policy, shows a
                    // toast and does not navigate.
                    if (!bean.getData().equals("null")) {
                        // "201" and "202" clear the cached policy but still go on to the flight
                        // list.
                        if (bean.getData().equals("201")) {
                            SpUtil.removeObject(ApplyNoDetailActivity.this.context, PlaneNewPolicyBean.class);
                        } else if (bean.getData().equals("202")) {
                            SpUtil.removeObject(ApplyNoDetailActivity.this.context, PlaneNewPolicyBean.class);
                        } else {
                            Gson gson = new Gson();
                            newPolicyBean = gson.fromJson(bean.getData(), PlaneNewPolicyBean.class);
                            if (newPolicyBean != null && newPolicyBean.getChailvcontent() != null &&
                                    !newPolicyBean.getChailvcontent().equals("null")) {
                                // chailvcontent holds a JSON array in a string, parsed a second
                                // time into PolicyContent items. A null or "null" value clears the
                                // cache instead of saving it.
                                List<PlaneNewPolicyBean.PolicyContent> policyContents = gson.fromJson(newPolicyBean.getChailvcontent(), new TypeToken<List<PlaneNewPolicyBean.PolicyContent>>() {
                                }.getType());
                                newPolicyBean.setPolicycontent(policyContents);
                                SpUtil.putObject(ApplyNoDetailActivity.this.context, newPolicyBean);
                            } else {
                                SpUtil.removeObject(ApplyNoDetailActivity.this.context, PlaneNewPolicyBean.class);
                            }
                        }
                        jumpPlanePageWithParams(passengerList, routeBean);
                    }else{
                        SpUtil.removeObject(ApplyNoDetailActivity.this.context, PlaneNewPolicyBean.class);
                        ToastUtils.showTextToast("获取差旅政策失败，请稍后重试！");
                    }
                }else{
                    SpUtil.removeObject(ApplyNoDetailActivity.this.context, PlaneNewPolicyBean.class);
                    ToastUtils.showTextToast("获取差旅政策失败，请稍后重试！");
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("获取差旅政策失败，请稍后重试！");
                return true;
            }
        });
    }

    //关于火车
    private void getTrainPolicy(final List<UserBean> passengerList, final TripRouteMergeBean routeBean) {

        // Same shape as the flight request, with "2021" as a third code that clears the cached
        // train policy. A non-200 status only shows a toast.
        RetrofitUtil.getPolicy(context, MUtils.getRequestStringByPsg(passengerList), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int statusCode, String errorMessage, Object returnObj) {
                if (statusCode == 200) {//success
                    if (!bean.getData().equals("null")) {
                        if (bean.getData().equals("201")) {
                            SpUtil.removeObject(context, TrainPolicyBean.class);
                        } else if (bean.getData().equals("202")) {
                            SpUtil.removeObject(context, TrainPolicyBean.class);
                        } else if (bean.getData().equals("2021")) {
                            // A parsed TrainPolicyBean is saved only when Gson returns an object.
                            // In that case the earlier cached policy is left unchanged.
                            SpUtil.removeObject(context, TrainPolicyBean.class);
                        } else {
                            Gson gson = new Gson();
                            TrainPolicyBean newestPolicyBean = gson.fromJson(bean.getData(), TrainPolicyBean.class);
                            if (newestPolicyBean != null) {
                                SpUtil.putObject(context, newestPolicyBean);
                            }

                        }
                        //去预定
                        jumpTrainPageWithParams(passengerList, routeBean);
                    } else {
                        SpUtil.removeObject(context, TrainPolicyBean.class);
                        ToastUtils.showTextToast("差旅政策获取失败，请稍后重试");
                    }
                } else {
                    ToastUtils.showTextToast("差旅政策获取失败，请稍后重试");
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("差旅政策获取失败，请稍后重试");
                return true;
            }
        });
    }


    private void jumpTrainPageWithParams(List<UserBean> psgList, TripRouteMergeBean routeBean) {
        Intent intentTrain = new Intent();
        Bundle bundle = new Bundle();
        // Route and trip start dates earlier than the server time in sysNewTime are moved up to
        // it. For example, begintime 1000 with sysTime 2000 gives 2000. An empty sysNewTime keeps
        // both dates.
        long routeStartTime = Long.parseLong(routeBean.getBegintime());
        long tripStartTime = TimeUtils.getDateToLong(mBean.getStartTime());
        if (!TextUtils.isEmpty(mBean.getSysNewTime())) {
            long sysTime = Long.parseLong(mBean.getSysNewTime());
            if (routeStartTime < sysTime) {
                routeStartTime = sysTime;
            }
            if (tripStartTime < sysTime) {
                // Changes the shared mBean itself, so the crmTripBean put in the bundle below
                // carries the new start date.
                mBean.setStartTime(TimeUtils.getDateByCostDays(TimeUtils.getdetailTime(sysTime), 0, "yyyyMMdd"));
            }
        }
        // Uses the station code in travelbegin when present and falls back to the city name. The
        // same rule is applied for the "to" value and for the SPUtils keys below.
        bundle.putString("from", !TextUtils.isEmpty(routeBean.getTravelbegin()) ? routeBean.getTravelbegin() : routeBean.getBegincityname());
        bundle.putString("to", !TextUtils.isEmpty(routeBean.getTravelstop()) ? routeBean.getTravelstop() : routeBean.getStopcityname());
        bundle.putString("fromname", routeBean.getBegincityname());
        bundle.putString("toname", routeBean.getStopcityname());
        bundle.putString("seatType", "GCDZTKYL0123456789");
        bundle.putString("startdate", TimeUtils.getDateByCostDays(TimeUtils.getdetailTime(routeStartTime), 0, "yyyyMMdd"));
        bundle.putBoolean("fromTripApply", true);
        bundle.putSerializable("crmTripBean", mBean);
        bundle.putSerializable("crmTripRouteBean", routeBean);
        bundle.putSerializable("tripPsgs", (Serializable) psgList);
        // Besides the full passenger list, at most the first five passengers are sent as
        // standardTripPsgs.
        bundle.putSerializable("standardTripPsgs", (Serializable) getHotelNeedPersons(psgList));
        intentTrain.putExtra("bundle", bundle);
        // Saves the cities to SPUtils so the train list can read them from there as well as from
        // the bundle.
        SPUtils.put(context, "fromcityfullp", !TextUtils.isEmpty(routeBean.getTravelbegin()) ? routeBean.getTravelbegin() : routeBean
                .getBegincityname());
        SPUtils.put(context, "tocityfullp", !TextUtils.isEmpty(routeBean.getTravelstop()) ? routeBean.getTravelstop() : routeBean.getStopcityname());
        SPUtils.put(context, "tfromcityname", routeBean.getBegincityname());
        SPUtils.put(context, "ttocityname", routeBean.getStopcityname());
        intentTrain.setClass(context, TrainListActivity.class);
        context.startActivity(intentTrain);
    }

    private void jumpPlanePageWithParams(List<UserBean> psgList, TripRouteMergeBean routeBean) {
        // Same time clamp as the train path, but the new trip start is stored through
        // getdetailTime without the yyyyMMdd pattern.
        long routeStartTime = Long.parseLong(routeBean.getBegintime());
        long tripStartTime = TimeUtils.getDateToLong(mBean.getStartTime());
        if (!TextUtils.isEmpty(mBean.getSysNewTime())) {
            long sysTime = Long.parseLong(mBean.getSysNewTime());
            if (routeStartTime < sysTime) {
                routeStartTime = sysTime;
            }
            if (tripStartTime < sysTime) {
                mBean.setStartTime(TimeUtils.getdetailTime(sysTime));
            }
        }
        Intent intentPlane = new Intent(context, PlaneListActivity.class);
        // Flight extras use the route's airport codes and city names. The cities are also saved to
        // SPUtils below for the flight list page.
        intentPlane.putExtra("fromCode", routeBean.getTravelbegin());
        intentPlane.putExtra("toCode", routeBean.getTravelstop());
        intentPlane.putExtra("fromName", routeBean.getBegincityname());
        intentPlane.putExtra("toName", routeBean.getStopcityname());
        intentPlane.putExtra("startDate", TimeUtils.getdetailTime(routeStartTime));
        intentPlane.putExtra("fromTripApply", true);
        intentPlane.putExtra("crmTripBean", mBean);
        intentPlane.putExtra("crmTripRouteBean", routeBean);
        intentPlane.putExtra("tripPsgs", (Serializable) psgList);

        SPUtils.put(context, "fromcityname", routeBean.getBegincityname());
        SPUtils.put(context, "ptocityname", routeBean.getStopcityname());
        SPUtils.put(context, "fromcitycode", routeBean.getTravelbegin());
        SPUtils.put(context, "ptocitycode", routeBean.getTravelstop());
        SPUtils.put(context, "isWF", false);
        SPUtils.put(context, "planesingdate", TimeUtils.getdetailTime(Long.parseLong(routeBean.getBegintime())));
        startActivity(intentPlane);
    }

    //关于酒店
    private void jumpHotelPageWithParams(List<UserBean> passengerList, TripRouteMergeBean routeBean) {
        // The hotel check-in uses the route's starttime, and the trip start is compared through
        // getBookStartDateTime. Both are clamped to sysNewTime like the other paths.
        long routeStartTime = Long.parseLong(routeBean.getStarttime());
        long tripStartTime = mBean.getBookStartDateTime();
        if (!TextUtils.isEmpty(mBean.getSysNewTime())) {
            long sysTime = Long.parseLong(mBean.getSysNewTime());
            if (routeStartTime < sysTime) {
                routeStartTime = sysTime;
            }
            if (tripStartTime < sysTime) {
                mBean.setStartTime(TimeUtils.getdetailTime(sysTime));
            }
        }
        SPUtils.put(context, "mHotelCityId", routeBean.getCitycode());
        SPUtils.put(context, "mHotelCityName", routeBean.getCityname());
        // The full passenger list is stored in SpUtil under its generic type, and only the first
        // five are sent in the intent.
        SpUtil.putObject(context,passengerList,new TypeToken<List<UserBean>>(){}.getType());
        //跳转酒店
        Intent intent = new Intent(this, HotelListActivity.class);
        HotelNewListParams bean = new HotelNewListParams();
        // The customer number comes from the "cardnum" SPUtils entry, and "" is used when it is
        // missing.
        bean.setCustomerNo((String) SPUtils.get(context, "cardnum", ""));
        bean.setSupply("");
        bean.setCheckIn(TimeUtils.getdetailTime(routeStartTime));
        // Check-out is taken from the route's endtime unchanged. Only check-in is clamped.
        bean.setCheckOut(TimeUtils.getdetailTime(Long.parseLong(routeBean.getEndtime())));
        bean.setGeoCode(routeBean.getCitycode());
        bean.setGeoName(routeBean.getCityname());
        bean.setKeyValue("");
        bean.setQueryType("");
        bean.setLanguage("cn");
        bean.setScene("APP");
        bean.setRangePrice("");
        bean.setLongitude(null);
        bean.setLatitude(null);
        bean.setCategory(null);
        bean.setSource("Android");

        intent.putExtra("bean", bean);
        intent.putExtra("minCheckIn", "");
        intent.putExtra("cityname", routeBean.getCityname());
        intent.putExtra("fromTripApply", true);
        intent.putExtra("crmTripBean", mBean);
        intent.putExtra("crmTripRouteBean", routeBean);
        intent.putExtra("standardTripPsgs", (Serializable) getHotelNeedPersons(passengerList));
        startActivity(intent);
    }

    // 最多保留前5位出行人
    private List<UserBean> getHotelNeedPersons(List<UserBean> tripPsgs) {
        // Returns a new list, so the caller's list is never shortened. For null or empty input it
        // returns an empty list.
        List<UserBean> mTripPsgs = new ArrayList<>();
        if (tripPsgs != null && tripPsgs.size() > 0) {
            mTripPsgs.addAll(tripPsgs);
            if (mTripPsgs.size() > 0) {
                // Walks backwards and removes every index above 4. For example, 7 passengers lose
                // indexes 6 and 5, leaving 5.
                for (int i = mTripPsgs.size() - 1; i >= 0; i--) {
                    if (i > 4) {
                        mTripPsgs.remove(i);
                    }
                }
            }
        }
        return mTripPsgs;
    }


    /**
     * 填充酒店数据
     *
     * @param data
     */
    private TripRouteMergeBean fillHotelDatas(CrmAppformHotel data) {
        // Copies only the hotel fields and sets sleepby, which sends the entry to the hotel case
        // in bookRouteClick.
        TripRouteMergeBean hotelInfo = new TripRouteMergeBean();
        hotelInfo.setId(data.getId());
        hotelInfo.setApprovalno(data.getApprovalno());
        hotelInfo.setSleepby(data.getSleepby());
        hotelInfo.setNights(data.getNights());
        hotelInfo.setStarttime(data.getStarttime());
        hotelInfo.setEndtime(data.getEndtime());
        hotelInfo.setCitycode(data.getCitycode());
        hotelInfo.setCityname(data.getCityname());
        hotelInfo.setCompanyid(data.getCompanyid());
        hotelInfo.setBusinessOrderNo(data.getBusinessOrderNo());
        hotelInfo.setBusenissEmpId(data.getBusenissEmpId());
        hotelInfo.setBook(data.getBook());
        return hotelInfo;
    }

    //凭证信息刷新页面：
    private void showCertificate() {
        // Replaces whatever is in card_fragment_layout, so repeated loads keep one nine-picture
        // fragment. commitAllowingStateLoss lets this run even after the activity state has been
        // saved.
        findViewById(R.id.ll_certificate).setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.card_fragment_layout, WxNinePicFragment.newInstance(
                        new NinePicModel.Builder()
                                .setCardElevation(0)
                                .setCardRadius(5)
                                .setInfo("点击图片可看大图")
                                .setDatas(mBean.getCertificatList())
                                .setTitle("上传凭证")
                                .setTClass(ImageLoadBean.class)
                                .build()), WxNinePicFragment.class.getSimpleName())
                .commitAllowingStateLoss();

        findViewById(R.id.ll_certificate).setVisibility(View.VISIBLE);
    }

    //根据审批节点状态显示或隐藏审批按钮
    private void setViewState(CrmAppform.ItemsModel tripBean) {
        // A state of 1 shows the pass and refuse buttons and the bottom bar. Any negative value
        // hides all three.
        if (checkState(tripBean) < 0) {
            tvPass.setVisibility(View.GONE);
            tvNoPass.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        } else {
            tvPass.setVisibility(View.VISIBLE);
            tvNoPass.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    //检查节点状态
    public int checkState(CrmAppform.ItemsModel mManageOrders) {
        // Groups approvals by level. A level is pending when its first approver has opstatus 5,
        // and the user can act if their cached id is in that level. HashMap order is unspecified,
        // but any match gives the same result.
        Map<Integer, List<CrmAppformApprove>> approveMap = getApproveMap(mManageOrders.getApproves());
        for (Map.Entry<Integer, List<CrmAppformApprove>> entry : approveMap.entrySet()) {
            List<CrmAppformApprove> approveses = entry.getValue();
            if (approveses.get(0).getOpstatus() == 5) {
                for (CrmAppformApprove approveBean : approveses) {
                    // Compares the approver's employee id as a long with the id of the cached
                    // UserBean.
                    if (approveBean.getEmployeeid().longValue() == SpUtil.getObject(context, UserBean.class).getId()) {
                        // Returns -1 when the page was opened as already approved (flag), and 1
                        // otherwise.
                        return (flag) ? -1 : 1;
                    }
                }
            }
        }
        return -1;
    }


    private void doAgree() {
        // Asks for confirmation. Only the right button commits "Y", and the left button just
        // closes the dialog.
        DialogUtil.showDialog(context, "提示", "取消", "确定", "确定同意申请？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                commit("Y", "");
            }
        });
    }

    public void doRefuse() {
        DialogUtil.showDialog(context, "提示", "取消", "确定", "确定拒绝申请？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                commit("N", "");
            }
        });

    }

    /**
     * Sends the decision for approvalno with the cached user's company and employee ids. reason
     * fills both "reason" and "approveReason", and a LinkedHashMap keeps the keys in insertion
     * order for the JSON.
     */
    private void commit(final String result, String remark) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        UserBean userBean = SpUtil.getObject(context, UserBean.class);
        map.put("cid", String.valueOf(userBean.getCompanyid()));
        map.put("empid", String.valueOf(userBean.getId()));
        map.put("orderno", approvalno);
        map.put("result", result);
        map.put("reason",reason);
        // Tells the server whether a reason was required: "1" when AdminViewRuleUtil demands one,
        // "0" otherwise.
        map.put("isApproveReason", AdminViewRuleUtil.INS.isMustHaveApproveReason() ? "1" : "0");
        map.put("approveReason",reason);
        RetrofitUtil.doChuChaiCommitApprove(context, AppUtils.getJson(map), null,  new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int statusCode, String errorMessage, Object returnObject) {
                // Only a 200 status shows the result dialog, worded from result ("Y" gives 同意,
                // anything else 拒绝). Failures are silent here.
                if (statusCode == 200) {
                    Dialog dialog = DialogUtil.showDialog(context, "提示", "确定", "", "已" + ((result.equals("Y")) ? "同意" : "拒绝")
                            + "申请", new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {
                            // The single button posts MyFirstEvent("1") for other screens, then
                            // closes this page.
                            Activity activity = (Activity) ApplyNoDetailActivity.this.context;
                            EventBus.getDefault()
                                    .post(new MyFirstEvent("1"));
                            activity.finish();
                        }

                        @Override
                        public void onRightClick() {

                        }
                    });
                    // Can't be dismissed by touch or the back key, so the page only closes through
                    // the button that posts the event.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }


    /**
     * Groups approvals by getLevel, keeping input order within each level. For example, levels [1,
     * 1, 2] become {1: [a, b], 2: [c]}. Null input gives an empty map.
     */
    private Map<Integer, List<CrmAppformApprove>> getApproveMap(List<CrmAppformApprove> approves) {
        Map<Integer, List<CrmAppformApprove>> pathListMap = new HashMap<>();
        if (approves == null) {
            return pathListMap;
        }
        //循环填充map(每次循环的数据为同一层级的审核人信息)
        for (CrmAppformApprove data : approves) {
            // The first approver of a level creates that level's list, and later ones are
            // appended, so index 0 is the first one returned by the server.
            if (pathListMap.containsKey(data.getLevel())) {
                pathListMap.get(data.getLevel())
                        .add(data);
            } else {
                List<CrmAppformApprove> info = new ArrayList<>();
                info.add(data);
                pathListMap.put(data.getLevel(), info);
            }
        }
        return pathListMap;
    }

}
