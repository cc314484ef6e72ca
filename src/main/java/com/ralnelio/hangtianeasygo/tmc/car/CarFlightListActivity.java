/*
 * Shows flights for a flight number and date taken from the starting Intent, and returns the
 * chosen flight's arrival details to the caller. initData copies the Intent extras into fields,
 * initView uses them for the title and top date, and setViews binds an empty list to the ListView
 * through CarFlightListAdapter. getData and the refresh button both check the network first, then
 * hide or show the no-network views and query with the PlaneNoData extra. Tapping a row sends the
 * destination terminal's coordinates to getCarPlaneService and, on code 200, finishes with result
 * code 10 and the row's details as extras.
 */
package com.ralnelio.hangtianeasygo.tmc.car;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.car.adapter.CarFlightListAdapter;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CarFlightListBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.PlaneNoData;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DeviceUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DialogUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;
import com.ralnelio.hangtianeasygo.tmc.views.EmptyView;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarFlightListActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {


    private TitleView titleView;
    private EmptyView emptyView;

    private TextView tvEmpty;
    private LinearLayout llRefreshLayout;
    private TextView tvRefresh;
    private ListView listView;
    private List<CarFlightListBean> lists;
    private String startTime;
    private CarFlightListAdapter adapter;
    private String flightNumber;
    private String platform;
    /**
     * Sent as the serviceId entry on each row tap; the value is fixed here and never changed.
     */
    private String serviceid = "3";
    private TextView tvTopDate;
    private TextView tvPhone;

    @Override
    protected void initData() {
        // initView reads flightNumber and startTime, so these extras must be copied first. A
        // missing extra leaves its field null, and the PlaneNoData cast passes a null through.
        Intent intent = getIntent();
        flightNumber = intent.getStringExtra("flightNumber");
        startTime = intent.getStringExtra("startTime");
        planeNoData = (PlaneNoData) intent.getSerializableExtra("PlaneNoData");
        platform = intent.getStringExtra("platform");

    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.title);
        tvTopDate = findViewById(R.id.top_date);
        tvEmpty = findViewById(R.id.car_flight_list_empty_tv);
        emptyView = findViewById(R.id.empty_view);
        llRefreshLayout = findViewById(R.id.ll_refresh_layout);
        tvPhone = findViewById(R.id.tv_phone);
        tvRefresh = findViewById(R.id.tv_refresh);
        listView = findViewById(R.id.car_flight_listview);

        tvPhone.setOnClickListener(this);
        tvRefresh.setOnClickListener(this);

        listView.setOnItemClickListener(this);
        // Falls back to the fixed list title when no flight number was passed, so a null or empty
        // number never becomes the title.
        titleView.setTitle(!TextUtils.isEmpty(flightNumber) ? flightNumber : "航班列表");
        tvTopDate.setText(TimeUtils.getMMddOther(startTime));

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_flight_list;
    }

    @Override
    protected void setViews() {
        // The adapter shares this list, so rows appear only when this same list is filled;
        // onItemClick reads from it by position.
        lists = new ArrayList<>();
        adapter = new CarFlightListAdapter(this, lists);
        listView.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone: {
                DialogUtil.callPhoneDialog(context);
                break;
            }
            case R.id.tv_refresh: {
                // Follows the same path as getData: with a network the empty and refresh views are
                // hidden before querying, and without one they are shown and nothing is requested.
                if (DeviceUtils.isNetworkConnected(context)) {
                    setEmptyAndRefresh(false);
                    getRequrstDatas();
                } else {
                    setEmptyAndRefresh(true);
                }
                break;
            }
        }

    }

    @Override
    protected void getData() {
        if (DeviceUtils.isNetworkConnected(context)) {
            setEmptyAndRefresh(false);
            getRequrstDatas();
        } else {
            setEmptyAndRefresh(true);
        }
    }

    PlaneNoData planeNoData;
    private void getRequrstDatas() {
        Map<String, String> map = new HashMap<>();
        map.put("airline", flightNumber);
        map.put("querydate", startTime);


        DataManager.INSTANCE.queryPlaneNo(planeNoData).subscribe(new DialogObserver<Result<PlaneNoData>>(context) {
            @Override
            public void onNext(@NonNull Result<PlaneNoData> result) {
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The base DialogObserver handles the error first, then the no-network views are
                // shown so the user can tap refresh.
                super.onError(e);
                setEmptyAndRefresh(true);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 是否出现空数据及刷新界面
     *
     * @param showEmpty 是否显示无网络提示及刷新界面
     */
    private void setEmptyAndRefresh(boolean showEmpty) {
        // The message is reset on every call, even when the view ends up hidden. The empty view
        // and refresh layout always switch together, and the no-data text is always hidden.
        emptyView.setTvDesc("请检查网络是否畅通，再试一次~");
        emptyView.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
        llRefreshLayout.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
        tvEmpty.setVisibility(View.GONE);
    }

    /**
     * 暂无数据
     */
    private void setEmpty() {
        // A null or empty list shows the no-data text. In both cases the no-network view and
        // refresh layout are hidden, so the two messages never show at once.
        if (lists != null && lists.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
        }
        emptyView.setVisibility(View.GONE);
        llRefreshLayout.setVisibility(View.GONE);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap on an empty list is ignored. Otherwise position indexes lists directly, so it must
        // match the adapter's rows.
        if (lists.size() > 0) {
            // Declared final because the callback below reads its fields later, when the response
            // arrives.
            final  CarFlightListBean listBean = lists.get(position);
            Map<String, String> map = new HashMap<>();
            map.put("platform", platform);
            map.put("serviceId", serviceid);
            map.put("lat", listBean.getDsttermlat());
            map.put("lng", listBean.getDsttermlng());
            RetrofitUtil.getCarPlaneService(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
                @Override
                public boolean onSuccess(ResponseOuterBean bean, @NonNull int code, String msg, Object data) {
                    switch(code)
                    {
                        // Only code 200 builds a result. Any other code, like onFailed, leaves the
                        // activity open with nothing changed on screen.
                        case 200: {
                            // Joins the flight number, three spaces, the arrival date as formatted
                            // by getMMddOther, a space, the arrival time and a fixed arrival
                            // suffix. For flight F arriving at time T this reads F, three spaces,
                            // the formatted date, a space, T and then the suffix.
                            String flightDesc = flightNumber + "   " + TimeUtils.getMMddOther(listBean.getArridate()) + " " + listBean.getArritime() + "到达";
                            Intent intent = new Intent();
                            intent.putExtra("flightlistDesc", flightDesc);
                            intent.putExtra("flightNum", flightNumber);
                            intent.putExtra("flightGoDate", listBean.getDepdate());
                            intent.putExtra("flightToDate", listBean.getArridate() + " " + listBean.getArritime() + "到达");
                            intent.putExtra("arriveCode", listBean.getDstcode());
                            intent.putExtra("terminalName", listBean.getDsttermname());
                            intent.putExtra("dsttermlat", listBean.getDsttermlat());
                            intent.putExtra("dsttermlng", listBean.getDsttermlng());
                            intent.putExtra("dstCityid", listBean.getDstcityid());
                            intent.putExtra("dstCityname", listBean.getDstcityname());
                            intent.putExtra("flightFlag", true);
                            intent.putExtra("terminalCode", listBean.getDsttermcode());
                            // Unlike flightToDate, this joins the arrival date and time without
                            // the arrival suffix.
                            intent.putExtra("airArriveDate", listBean.getArridate() + " " + listBean.getArritime());
                            // The calling activity receives result code 10 with these extras once
                            // finish closes this screen.
                            setResult(10, intent);
                            finish();

                            break;
                        }

                    }
                    return false;

                }

                @Override
                public boolean onFailed(Throwable throwable) {

                    return false;
                }
            });
        }

    }
}
