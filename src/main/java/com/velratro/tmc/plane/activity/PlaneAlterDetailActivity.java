/*
 * Shows one change order: initData reads its number from the Intent, getData posts it with the
 * user's company id, and show() writes the answer into the views; pulling the refresh layout
 * repeats getData. The view fields are package-private and not assigned in this class, so those
 * that show() and initListener use must be set before those run, or they throw
 * NullPointerException.
 */
package com.velratro.tmc.plane.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.plane.bean.PlaneAlterDetailBean;
import com.velratro.tmc.plane.bean.RoutesBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.TitleView;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * A flight change (改签) order (extra "orderNo", the change order's number): its state, the new
 * flight, the passengers with their change fees, the contact and the amount to pay.
 */
public class PlaneAlterDetailActivity extends BaseActivity {

    TextView orderNo_tv;
    TextView status_tv;
    TextView contact_tv;
    TextView tel_tv;
    TextView email_tv;
    TextView price_tv;
    MyExpandableListView psgs_elv;
    ListView lv_approve;
    ListView lv_approve_chose;
    ItemView insurance_iv;
    ItemView applyNo_iv;
    ItemView reason_iv;
    ItemView weiItem_iv;
    ItemView weiReason_iv;
    TextView bt1;
    TextView bt2;
    /**
     * Its listener is set in initListener, so it must be assigned before that runs; both callbacks
     * of getData stop its spinner.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    TextView tvGoOrigin;
    TitleView titleView;
    MyExpandableListView expandableListView;
    EmptyView emptyView;
    TextView tvDescrible;
    LinearLayout llContanctSend;
    TextView tvSendMessage;
    BannerRecyclerView bannerRV;
    RecyclerView indicatorContainer;
    LinearLayout layout_2;
    TextView textView2;
    TextView planeAlterDetailPriceLogo;
    LinearLayout activityPlaneReturnDetail;
    ItemView itemAlterReason;
    ItemView itemAlterDesc;
    ItemView itemWeiItem;
    ItemView itemWeiReason;
    LinearLayout approveReasonLayouts;
    RecyclerView approveReasonRv;
    View approveInfo_vg;
    View approveStatus_vg;
    View priceDetail_vg;
    View approve_chose_vg;
    View alter_notice;

    /**
     * Number of the change order, not of the original ticket order: getData sends it as gqorderno.
     */
    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_plane_alter_detail;
    }

    @Override
    protected void initData() {
        // PlaneAlterQueryActivity puts the number returned by its change request under this key.
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initListener() {
        // A method reference, so each pull runs a full reload through getData.
        swipeRefreshLayout.setOnRefreshListener(this::getData);
    }

    @Override
    protected void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("gqorderno", orderNo);
        // cid carries the user's getCompanyid(), or an empty string when no user is signed in.
        params.put("cid", DataManager.getUser() == null ? "" : String.valueOf(DataManager.getUser().getCompanyid()));
        // onSuccess casts data to PlaneAlterDetailBean, the class passed here.
        RetrofitUtil.getPlaneAlterDetail(context, AppUtils.getJson(params), PlaneAlterDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                // Stopped first so the spinner ends whatever the answer; show() only runs for code
                // 200 with non-null data, otherwise msg is toasted.
                swipeRefreshLayout.setRefreshing(false);
                if (code == 200 && data != null) show((PlaneAlterDetailBean) data);
                else ToastUtils.showTextToast(msg);
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                swipeRefreshLayout.setRefreshing(false);
                ToastUtils.showTextToast("订单加载失败，请稍后再试");
                return false;
            }
        });
    }

    private void show(PlaneAlterDetailBean bean) {
        orderNo_tv.setText("改签单号：" + bean.getGqorderno());
        status_tv.setText(bean.getStatusName());
        contact_tv.setText(bean.getLinkName());
        tel_tv.setText(bean.getLinkPhone());
        email_tv.setText(bean.getLinkEmail());
        // The total is shown with a yuan sign prefixed and no formatting of its own.
        price_tv.setText("¥" + bean.getTotalPriceTure());
        // One text holds all legs, then all passengers, one line each: a leg line joins carrier
        // and flight number, date, departure-arrival times, both cities and cabin, and a passenger
        // line reads "A 改签费 ¥50" for passenger A with fee 50.
        StringBuilder b = new StringBuilder();
        // A null list is skipped, so a bean without routes or passengers still shows the rest.
        if (bean.getRoutes() != null) {
            for (RoutesBean r : bean.getRoutes()) {
                b.append(r.getCarriername()).append(r.getAirline()).append(" ").append(r.getDeptdate()).append(" ")
                        .append(r.getDepttime()).append("-").append(r.getArritime()).append(" ")
                        .append(r.getDepartCityName()).append(" - ").append(r.getArriveCityName()).append(" ").append(r.getCodeDes()).append("\n");
            }
        }
        if (bean.getPassengers() != null) {
            for (PlaneAlterDetailBean.PassengersBean p : bean.getPassengers()) {
                b.append(p.getName()).append(" 改签费 ¥").append(p.getGqprice()).append("\n");
            }
        }
        // trim() drops the final newline; with neither list present the description is empty.
        tvDescrible.setText(b.toString().trim());
        // Both buttons are hidden on every load, whatever the order's state.
        bt1.setVisibility(View.GONE);
        bt2.setVisibility(View.GONE);
    }
}
