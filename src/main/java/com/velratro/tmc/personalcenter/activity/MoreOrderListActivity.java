/*
 * Shows a menu of order-list entries and sends each tap to the matching list screen, gated by
 * per-service flags. initData reads six string flags from the launching Intent, findViews binds
 * eight text entries, initListener makes this activity their click handler, and onClick picks a
 * target class with extras or shows a toast. A flag counts as enabled only when it equals "1", so
 * a missing extra blocks navigation just like "0". The expense entry ignores the flags and opens a
 * web route instead.
 */
package com.velratro.tmc.personalcenter.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velratro.tmc.H5.H5Activity;
import com.velratro.tmc.H5.H5Route;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseMvpActivity;
import com.velratro.tmc.base.BasePresenter;
import com.velratro.tmc.plane.PlaneInternationalQuery.PlaneInterSheetListActivity;
import com.velratro.tmc.usecar.CarOrderListActivity;
import com.velratro.tmc.utils.ToastUtils;

public class MoreOrderListActivity extends BaseMvpActivity implements View.OnClickListener {

    private TextView tvHotelOrderList;
    private TextView tvPlaneOrderList;
    private TextView tvTrainOrderList;
    private TextView tvTripOrderList;
    private TextView tvNetNeedOrderList;
    private TextView tvVisaOrderList;
    private TextView tvCarOrderList;
    private TextView moreExpense;
    /**
     * Service switches copied from the launching Intent; each is null when the caller omitted that
     * extra, which onClick treats as disabled.
     */
    private String airService, hotelService, trainService, carService, chuchaiApproveService, expenseService;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_more_order_list;
    }


    @Override
    protected BasePresenter createPresenter() {
        // Returning null runs the screen without a presenter; getData and setViews are empty as
        // well.
        return null;
    }


    @Override
    protected void initData() {
        // onClick only reads these fields, so the extras must be copied here before any entry can
        // be tapped.
        Intent intent = getIntent();
        airService = intent.getStringExtra("airService");
        hotelService = intent.getStringExtra("hotelService");
        trainService = intent.getStringExtra("trainService");
        carService = intent.getStringExtra("carService");
        chuchaiApproveService = intent.getStringExtra("chuchaiApproveService");
        expenseService = intent.getStringExtra("expenseService");
    }

    @Override
    protected void findViews() {
        tvPlaneOrderList = findViewById(R.id.more_plane_order_list);//机票订单列表
        tvTrainOrderList = findViewById(R.id.more_train_order_list);//火车票订单列表
        tvHotelOrderList = findViewById(R.id.more_hotel_order_list);//酒店订单列表
        tvTripOrderList = findViewById(R.id.more_trip_order_list);//出差申请列表
        tvNetNeedOrderList = findViewById(R.id.more_net_need_order_list);
        //审批单列表
        tvVisaOrderList = findViewById(R.id.more_qianzheng_order_list);//签证订单列表
        tvCarOrderList = findViewById(R.id.more_car_order_list);
        moreExpense = findViewById(R.id.more_expense);

    }

    @Override
    protected void setViews() {

    }

    @Override
    protected void initListener() {
        // All eight entries share this one listener; onClick tells them apart by view id.
        tvPlaneOrderList.setOnClickListener(this);
        tvTrainOrderList.setOnClickListener(this);
        tvHotelOrderList.setOnClickListener(this);
        tvTripOrderList.setOnClickListener(this);
        tvNetNeedOrderList.setOnClickListener(this);
        tvVisaOrderList.setOnClickListener(this);
        tvCarOrderList.setOnClickListener(this);
        moreExpense.setOnClickListener(this);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        // c stays null when a service is off or the entry has no native screen, so the final check
        // skips startActivity and the toast is the only feedback.
        Class c = null;
        Intent intent = new Intent();
        if (v.getId() == R.id.more_plane_order_list) {
            //机票订单列表
            if (!TextUtils.isEmpty(airService) && airService.equals("1")) {
                // Example: airService "1" opens OrderListActivity with class=air; "0", "" or null
                // shows the toast instead. Train and hotel reuse the same list screen with a
                // different "class" value.
                c = OrderListActivity.class;
                intent.putExtra("class", "air");
            } else {
                ToastUtils.showTextToast("贵公司未开启机票预订功能");
            }
        } else if (v.getId() == R.id.more_train_order_list) {
            //火车票订单列表
            if (!TextUtils.isEmpty(trainService) && trainService.equals("1")) {
                c = OrderListActivity.class;
                intent.putExtra("class", "train");
            } else {
                ToastUtils.showTextToast("贵公司未开启火车票预订功能");
            }
        } else if (v.getId() == R.id.more_hotel_order_list) {
            //酒店订单列表
            if (!TextUtils.isEmpty(hotelService) && hotelService.equals("1")) {
                c = OrderListActivity.class;
                intent.putExtra("class", "hotel");
            } else {
                ToastUtils.showTextToast("贵公司未开启酒店预订功能");
            }
        } else if (v.getId() == R.id.more_car_order_list) {
            //用车订单列表
            if (!TextUtils.isEmpty(carService) && carService.equals("1")) {
                // The car list is its own screen and is started with no extras.
                c = CarOrderListActivity.class;
            } else {
                ToastUtils.showTextToast("贵公司未开启用车预订功能");
            }
        } else if (v.getId() == R.id.more_trip_order_list) {
            //出差申请列表
            if (!TextUtils.isEmpty(chuchaiApproveService) && chuchaiApproveService.equals("1")) {
                // The "from" extra set to "geren" is handed to the application-number list.
                c = ApplyNoListActivity.class;
                intent.putExtra("from", "geren");
            } else {
                ToastUtils.showTextToast("贵公司未开启出差申请单功能");
            }
        } else if (v.getId() == R.id.more_net_need_order_list) {
            //审批单列表
            if (airService != null && airService.equals("1")) {
                // This entry is gated on the flight flag rather than a flag of its own, with a
                // null check in place of isEmpty; both reject null and accept only "1".
                c = PlaneInterSheetListActivity.class;

            } else {
                ToastUtils.showTextToast("贵公司未开启机票预订功能");
            }
        } else if (v.getId() == R.id.more_qianzheng_order_list) {
            //签证订单列表
            ToastUtils.showTextToast("开发中，敬请期待");
        } else if (v.getId() == R.id.more_expense) {
            // Starts the web screen directly instead of through c, with no flag check, passing
            // this class's simple name, an empty string and the expense-list route.
            H5Activity.launch(this, MoreOrderListActivity.class.getSimpleName(), "", H5Route.EXPENSE_ORDER_LIST);
        }
        if (c != null) {
            // The same intent that collected the extras above is the one started, so they reach
            // the target screen.
            intent.setClass(this, c);
            startActivity(intent);
        }
    }
}
