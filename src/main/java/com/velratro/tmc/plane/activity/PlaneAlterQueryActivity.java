/*
 * Walks a change request through four steps: getData loads the original order and takes its first
 * leg's cities and date; the date line opens a picker; the query button lists every flight and
 * cabin for that date, one row each; a tapped row asks for confirmation, and apply() sends the
 * change, then opens the new change order and closes this screen. The shared state is the order
 * number from the Intent, the first leg in route and three index-aligned lists: flights, cabins
 * and texts.
 */
package com.velratro.tmc.plane.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.plane.bean.PlaneListBean;
import com.velratro.tmc.plane.bean.PlaneOrderDetailBean;
import com.velratro.tmc.plane.bean.RoutesBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A ticket change (改签) of a flight order (extra "orderNo"): the first leg's cities and a new
 * date, the flights of that date, and a picked fare sent as the change; the change order opens.
 */
public class PlaneAlterQueryActivity extends BaseActivity {

    /**
     * The view fields are package-private and not assigned here; those used below must be set
     * before setViews and initListener run.
     */
    TextView fromCity;
    TextView toCity;
    TextView date;
    TextView carbinType_tv;
    TextView tvWeek;
    LinearLayout llPlaneType;

    private String orderNo;
    /**
     * First leg of the original order, set by getData; query() does nothing while it is null.
     */
    private RoutesBean route;
    /**
     * flights, cabins and texts share indices: row i is flights.get(i) with cabins.get(i), shown
     * as texts.get(i).
     */
    private final List<PlaneListBean> flights = new ArrayList<>();
    private final List<PlaneListBean.CangweisBean> cabins = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_plane_alter_query;
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void setViews() {
        ListView lv = findViewById(R.id.alter_plane_list);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, texts);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, view, position, id) -> confirm(flights.get(position), cabins.get(position)));
        // The query sends no cabin filter, so every cabin of every flight is listed.
        carbinType_tv.setText("全部舱位");
    }

    @Override
    protected void initListener() {
        date.setOnClickListener(v -> {
            // Expects yyyy-MM-dd text; until getData has set a date, the split gives fewer than
            // three parts and the tap is ignored.
            String[] d = date.getText().toString().split("-");
            if (d.length < 3) return;
            // DatePickerDialog counts months from 0: a text month of 03 opens as 2, and picking
            // month index 2 writes back 03, with day 5 padded to 05.
            new DatePickerDialog(context, (picker, y, m, day) -> setDate(String.format(Locale.CHINA, "%d-%02d-%02d", y, m + 1, day)),
                    Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2])).show();
        });
        findViewById(R.id.alter_plane_query_btn).setOnClickListener(v -> query());
    }

    /**
     * Keeps date and tvWeek in step; tvWeek gets the same day reformatted from the yyyy-MM-dd
     * pattern to the EEEE pattern.
     */
    private void setDate(String day) {
        date.setText(day);
        tvWeek.setText(TimeUtils.dateToFormat(day, "yyyy-MM-dd", "EEEE"));
    }

    @Override
    protected void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("orderno", orderNo);
        RetrofitUtil.getPlaneOrderDetail(context, AppUtils.getJson(params), PlaneOrderDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                PlaneOrderDetailBean bean = (PlaneOrderDetailBean) data;
                // A non-200 answer, a missing bean or an order without legs leaves route null and
                // toasts msg.
                if (code != 200 || bean == null || bean.getRoutes() == null || bean.getRoutes().isEmpty()) {
                    ToastUtils.showTextToast(msg);
                    return false;
                }
                // Only the first leg is read; query() searches with its cities.
                route = bean.getRoutes().get(0);
                fromCity.setText(route.getDepartCityName());
                toCity.setText(route.getArriveCityName());
                setDate(route.getDeptdate());
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("订单加载失败，请稍后再试");
                return false;
            }
        });
    }

    private void query() {
        if (route == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("from", route.getDepartCityName());
        params.put("to", route.getArriveCityName());
        params.put("date", date.getText().toString());
        RetrofitUtil.getPlaneList(context, AppUtils.getJson(params), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                // All three lists are cleared together before the code check, so a non-200 answer
                // leaves an empty list rather than stale rows.
                flights.clear();
                cabins.clear();
                texts.clear();
                if (code == 200) {
                    List<PlaneListBean> list = new Gson().fromJson(outerBean.getData(), new TypeToken<List<PlaneListBean>>() {
                    }.getType());
                    // Each flight gives one row per cabin: two flights with two and three cabins
                    // give five rows, and index 2 is the second flight with its first cabin.
                    for (PlaneListBean f : list) {
                        for (PlaneListBean.CangweisBean c : f.getCangweis()) {
                            flights.add(f);
                            cabins.add(c);
                            texts.add(f.getCarriername() + f.getAirline() + "  " + f.getDepttime() + "-" + f.getArritime() + "  " + c.getCodeDes() + "  ¥" + c.getPrice());
                        }
                    }
                } else ToastUtils.showTextToast(msg);
                adapter.notifyDataSetChanged();
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("航班查询失败，请稍后再试");
                return false;
            }
        });
    }

    /**
     * Shows the target flight and cabin with the cabin's change rule, or a stock note when the
     * rule is null; only the confirm button calls apply().
     */
    private void confirm(PlaneListBean flight, PlaneListBean.CangweisBean cabin) {
        new AlertDialog.Builder(context)
                .setTitle("确认改签")
                .setMessage("改签至 " + flight.getCarriername() + flight.getAirline() + " " + flight.getDeptdate() + " " + flight.getDepttime() + " " + cabin.getCodeDes()
                        + "\n改签规则：" + (cabin.getChangerule() == null ? "以航司规定为准" : cabin.getChangerule()))
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", (d, w) -> apply(flight, cabin))
                .show();
    }

    private void apply(PlaneListBean flight, PlaneListBean.CangweisBean cabin) {
        Map<String, Object> params = new HashMap<>();
        // orderno is the original order; on success the answer's data is the number of the new
        // change order.
        params.put("orderno", orderNo);
        params.put("airline", flight.getAirline());
        params.put("deptdate", flight.getDeptdate());
        params.put("code", cabin.getCode());
        RetrofitUtil.planeAlterApply(context, AppUtils.getJson(params), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                if (code != 200) {
                    ToastUtils.showTextToast(msg);
                    return false;
                }
                Intent intent = new Intent(context, PlaneAlterDetailActivity.class);
                // PlaneAlterDetailActivity sends this value as gqorderno, so it must be the change
                // order's number, not the original's.
                intent.putExtra("orderNo", outerBean.getData());
                startActivity(intent);
                // Finishing here means Back from the change order skips this screen.
                finish();
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("改签申请失败，请稍后再试");
                return false;
            }
        });
    }
}
