/*
 * Shows one train passed in as a serialized bean with its date, and lists each seat class with
 * price and tickets left. Tapping a seat with tickets fetches the train insurance set, and only
 * once that arrives is the confirmation intent built. confirm takes the passengers saved in
 * SpUtil, falling back to the signed-in user alone, and prices the order as seat price times
 * passenger count. It also passes the user's contact details and the stored bound account.
 */
package com.velratro.tmc.train.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.plane.bean.InsuranceRoot;
import com.velratro.tmc.train.bean.TrainListBean;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.TitleView;

import net.my.lib.UserBean;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * One train of the list (extra "dBean"): stations, times, running time and its seats. A seat with
 * tickets left goes to the order confirmation for the saved passengers (the signed-in user when
 * none are saved), the user as contact, the bound 12306 account and the train insurances.
 */
public class TrainDetailActivity extends BaseActivity {

    TextView traincode;
    TitleView titleView;
    TextView start_station;
    TextView end_station;
    TextView start_time;
    TextView start_date;
    TextView end_time;
    TextView end_date;
    TextView time;
    TextView run_time;
    MyListView lv;

    private TrainListBean.TrainsBean dBean;
    private String trainDate;
    private final List<String> texts = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_train_detail;
    }

    @Override
    protected void initData() {
        // dBean and trainDate must be present, since setViews reads both without checks.
        dBean = (TrainListBean.TrainsBean) getIntent().getSerializableExtra("dBean");
        trainDate = getIntent().getStringExtra("trainDate");
    }

    @Override
    protected void setViews() {
        titleView.setTitle(dBean.getTrainNo());
        traincode.setText(dBean.getTrainNo());
        start_station.setText(dBean.getFromStation());
        end_station.setText(dBean.getToStation());
        start_time.setText(dBean.getFromTime());
        end_time.setText(dBean.getToTime());
        start_date.setText(trainDate);
        // The arrival date is the travel date moved forward by the train's arrival-day count; a
        // count of 0 keeps the same date.
        end_date.setText(com.velratro.tmc.utils.TimeUtils.getLaterDay(trainDate, dBean.getArrivalDays()));
        time.setText(dBean.getRunTime());
        run_time.setText(dBean.getRunTime());
        for (TrainListBean.SeatlistBean s : dBean.getSeatlist()) {
            // Every seat class gets a row, sold-out ones too, so a row position matches its seat
            // list index; a class with 5 left reads 余5张, one with none reads 无票.
            texts.add(s.getSeatName() + "  ¥" + s.getPrice() + "  " + (s.getSeatNum() > 0 ? "余" + s.getSeatNum() + "张" : "无票"));
        }
        lv.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, texts));
        lv.setOnItemClickListener((parent, view, position, id) -> {
            // Taps on a sold-out row do nothing.
            if (dBean.getSeatlist().get(position).getSeatNum() > 0) book(position);
        });
    }

    private void book(int seat) {
        // Booking waits for the insurance reply; only onSuccess is overridden, so the confirmation
        // opens only when that reply arrives through it.
        DataManager.getInsuranceRoot("train").subscribe(new RxObserver<BaseResponseBean<InsuranceRoot>>(context, false) {
            @Override
            public void onSuccess(BaseResponseBean<InsuranceRoot> response) {
                confirm(seat, response.getData());
            }
        });
    }

    private void confirm(int seat, InsuranceRoot insuranceRoot) {
        List<UserBean> psgs = SpUtil.getObject(context, new TypeToken<List<UserBean>>() {
        }.getType());
        UserBean user = DataManager.getUser();
        // A missing or empty saved list books for the signed-in user alone.
        if (psgs == null || psgs.isEmpty()) {
            psgs = new ArrayList<>();
            psgs.add(user);
        }
        double price = dBean.getSeatlist().get(seat).getPrice();
        // For example, a seat at 144.5 for three passengers gives 433.50, and the same text goes
        // out as both totalPrice and totalPrices.
        String total = new DecimalFormat("0.00").format(price * psgs.size());
        Intent intent = new Intent(context, TrainInfoConfirmActivity.class);
        intent.putExtra("dBean", dBean);
        intent.putExtra("seattypeposition", seat);
        intent.putExtra("trainDate", trainDate);
        intent.putExtra("insuranceRoot", insuranceRoot);
        intent.putExtra("psgList", (Serializable) psgs);
        intent.putExtra("contactName", user.getName());
        intent.putExtra("contactPhone", user.getMobile());
        intent.putExtra("contactEmail", user.getEmail());
        // The single seat price is sent as a plain Double string, so 144.5 stays 144.5 rather than
        // two decimals.
        intent.putExtra("price", String.valueOf(price));
        intent.putExtra("totalPrice", total);
        intent.putExtra("totalPrices", total);
        intent.putExtra("payType", "1");
        intent.putExtra("queryKey", getIntent().getStringExtra("queryKey"));
        // The bound account name and password come from SPUtils, with an empty-string default.
        intent.putExtra("accountName", (String) SPUtils.get(context, "bindingaccount", ""));
        intent.putExtra("accountPwd", (String) SPUtils.get(context, "bindingpsw", ""));
        intent.putExtra("acceptNoSeat", "0");
        startActivity(intent);
    }
}
