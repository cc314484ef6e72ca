/*
 * Loads one hotel order and shows it. initData reads orderNo and tag from the intent, initView
 * hides every section that depends on the order, and getData sends a signed JSON request whose
 * response sets the shared field detail before showDetail draws it. A pull on swipeRefreshLayout
 * runs getData again. showDetail either swaps in the empty view when detail is null or fills the
 * hotel card, order number and status, price, cancel fee, guarantee bar and guest list.
 */
package com.velratro.tmc.hotel.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.liubo.filterbar.FilterBar;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.hotel.bean.newbean.HotelOrderDetail;
import com.velratro.tmc.hotel.bean.newbean.HotelOrderDetailRoot;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.bean.Request;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.HotelDetailCardView;
import com.velratro.tmc.views.ItemViewCorner;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.NewTitleView;
import com.velratro.tmc.views.TextItem;

import net.my.lib.UserBean;
import net.my.lib.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One hotel order (extras: orderNo; tag "per" for the traveller's own order, "wappro" with from=true when an
 * approver opens it from a push): loads it with getNewHotelOrderDetail and shows the hotel, stay, status, price
 * and guests. Pull to reload.
 */
public class HotelOrderDetailActivity extends BaseActivity {
    TextView price_pay;
    TextView price_guarantee;
    TextView price_name;
    TextView button1_tv;
    TextView button2_tv;
    TextItem contact_tv;
    TextItem tel_tv;
    TextItem email_tv;
    TextItem applyNo_iv;
    TextItem reason_iv;
    TextItem weiItem_iv;
    TextItem weiReason_iv;
    MyExpandableListView psgs_lv;
    View approveStatus_vg;
    View guarantee_ll;
    HotelDetailCardView cv;
    ItemViewCorner timeKeep;
    SwipeRefreshLayout swipeRefreshLayout;
    NewTitleView titleView;
    MyExpandableListView expandableListView;
    EmptyView emptyView;
    NestedScrollView scrollView;
    TextView hotelOrderDetailButton3;
    TextView hotelOrderDetailButton4;
    ConstraintLayout activityHotelOrderDetail;
    TextView hotelFaPiao;
    TextItem hotelConfirmSend;
    TextView itemProjectCenter;
    TextView itemCostCenter;
    LinearLayout llProjectCenter;
    LinearLayout llCostCenter;
    TextView hotelBookGiftTv;
    TextView hotelCancelRule;
    LinearLayout llChailvInfo;
    FilterBar bottomFilterBar;
    RecyclerView approveReasonRv;
    LinearLayout approveReasonLayout;
    LinearLayout btmHotelOrderDetailLl;
    TextView orderDetailBtmTv;

    private String orderNo;
    private String tag;
    /**
     * The last order loaded. It is null until a load succeeds, and it becomes null again when a
     * response carries no data. onFailed does not touch it, so after a failed reload showDetail
     * redraws the previous order.
     */
    private HotelOrderDetail detail;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_hotel_order_detail;
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
        tag = getIntent().getStringExtra("tag");
        // Without a tag the request goes out as "per", the traveller's own order.
        if (tag == null) {
            tag = "per";
        }
    }

    @Override
    protected void initView() {
        titleView.setTitle("订单详情");
        // The method reference reruns the whole request, and each of the three callbacks stops the
        // spinner.
        swipeRefreshLayout.setOnRefreshListener(this::getData);
        // Nothing of the order is known until it loads.
        approveStatus_vg.setVisibility(View.GONE);
        guarantee_ll.setVisibility(View.GONE);
        llChailvInfo.setVisibility(View.GONE);
        approveReasonLayout.setVisibility(View.GONE);
        btmHotelOrderDetailLl.setVisibility(View.GONE);
        timeKeep.setVisibility(View.GONE);
        hotelBookGiftTv.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        button2_tv.setVisibility(View.GONE);
        hotelOrderDetailButton3.setVisibility(View.GONE);
        hotelOrderDetailButton4.setVisibility(View.GONE);
    }

    @Override
    protected void getData() {
        // When no user is stored, the request is built without the login user id and company id.
        UserBean bean = SpUtil.getObject(context, UserBean.class);
        Request.Builder builder = new Request.Builder().setOrderNo(orderNo).setTag(tag);
        if (bean != null) {
            builder.setLoginuserid(String.valueOf(bean.getId())).setCid(String.valueOf(bean.getCompanyid()));
        }
        // The signature is computed over this exact string, so every field has to be set on the
        // builder before this point.
        String json = AppUtils.getJson(builder.build());
        RxRetrofitManager.getInstance().setTag("getNewHotelOrderDetail").getApiService()
                .getNewHotelOrderDetail(json, "xinglvand", CommonRequestParams.getSign(json))
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<HotelOrderDetailRoot>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<HotelOrderDetailRoot> response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // A response with no data leaves detail null, which makes showDetail show
                        // the empty view.
                        detail = response.getData() == null ? null : response.getData().getOrderDetail();
                        showDetail();
                    }

                    @Override
                    public void onFailed(BaseResponseBean<HotelOrderDetailRoot> response) {
                        super.onFailed(response);
                        swipeRefreshLayout.setRefreshing(false);
                        // This redraws from whatever detail already held, either the last good
                        // order or null.
                        showDetail();
                    }

                    @Override
                    public void onErrors(Throwable e) {
                        super.onErrors(e);
                        swipeRefreshLayout.setRefreshing(false);
                        // On a transport error the views are left as they were and only a toast
                        // asks for another pull.
                        Utils.toast("请求数据失败，请下拉重试");
                    }
                });
    }

    private void showDetail() {
        // The scroll view is hidden here so no half-filled card shows beside the empty view.
        if (detail == null) {
            emptyView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        cv.setData(detail.getHotelName(), detail.getCheckIn(), detail.getCheckOut());
        price_name.setText("订单号：" + detail.getOrderNo() + "    " + (detail.getOrderStatus() == null ? "" : detail.getOrderStatus()));
        price_pay.setText("¥" + AppUtils.keepNSecimal(String.valueOf(detail.getTotalPriceTure()), 2));
        // An order whose card guarantee was not taken is guaranteed again from here.
        boolean toGuarantee = "待担保".equals(detail.getOrderStatus());
        // The bottom bar is visible only for the status "待担保". The button's listener is set in
        // every case but cannot be reached while the bar is hidden.
        btmHotelOrderDetailLl.setVisibility(toGuarantee ? View.VISIBLE : View.GONE);
        button1_tv.setText("去担保");
        // The lambda reads detail when tapped, so after a reload it opens the guarantee screen
        // with the newest order number.
        button1_tv.setOnClickListener(v -> startActivity(new Intent(context, HotelOrderDetailGuaranteeActivity.class).putExtra("orderNo", detail.getOrderNo())));
        // The rule line shows only a fee above zero; a zero or negative value hides it.
        if (detail.getCancelCountPrice() > 0) {
            hotelCancelRule.setVisibility(View.VISIBLE);
            hotelCancelRule.setText("取消费用：¥" + detail.getCancelCountPrice());
        } else {
            hotelCancelRule.setVisibility(View.GONE);
        }
        // There is exactly one group, the "入住人" header, with one child list. That guarantees a
        // group 0 for expandGroup even when the order has no customers.
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        Map<String, String> group = new HashMap<>();
        group.put("name", "入住人");
        groups.add(group);
        List<Map<String, String>> guests = new ArrayList<>();
        if (detail.getCustomers() != null) {
            for (HotelOrderDetail.Customer customer : detail.getCustomers()) {
                // Each guest becomes a one-entry map under "name", which is the key both adapter
                // bindings read into text1.
                guests.add(Collections.singletonMap("name", customer.getUname()));
            }
        }
        children.add(guests);
        psgs_lv.setAdapter(new SimpleExpandableListAdapter(context,
                groups, android.R.layout.simple_expandable_list_item_1, new String[]{"name"}, new int[]{android.R.id.text1},
                children, android.R.layout.simple_list_item_1, new String[]{"name"}, new int[]{android.R.id.text1}));
        // The single group is opened so the guest names show without a tap.
        psgs_lv.expandGroup(0);
    }
}
