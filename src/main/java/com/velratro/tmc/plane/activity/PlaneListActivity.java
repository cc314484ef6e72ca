/*
 * Queries the flights of one day between two airports, turns every cabin of every flight into one
 * list row, and sends the picked row on to the next page. getData posts the from, to and date
 * extras. show fills the two parallel lists behind the adapter and saves the lowest fare. pick
 * builds the next intent from the picked row and firstRoute. For a round trip the page reopens
 * itself with the cities swapped and the return date, so that second copy has firstRoute set and
 * goes on to booking. Trip-apply extras are passed along unchanged at each step.
 */
package com.velratro.tmc.plane.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.plane.bean.PlaneListBean;
import com.velratro.tmc.plane.bean.PlaneLowPriceBean;
import com.velratro.tmc.plane.bean.PlaneRouteBeanWF;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;

import net.my.lib.UserBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The flights of one day between two cities, one row per cabin (fare). Picking a fare of a one-way
 * search, or the return fare of a round trip, opens the booking page; picking the outbound fare of
 * a round trip opens the return flights (extra "firstRoute" holds the outbound leg).
 */
public class PlaneListActivity extends BaseActivity {

    /**
     * rows and texts are parallel: entry i of texts is the label shown for rows[i], and the click
     * handler relies on this to map a list position to its route.
     */
    private final List<PlaneRouteBeanWF> rows = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private PlaneRouteBeanWF firstRoute;
    /**
     * Whether the search is a round trip, read from shared preferences rather than from the
     * intent.
     */
    private boolean isWF;
    private String fromCode, toCode, fromName, toName, date;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_plane_list;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        fromCode = intent.getStringExtra("fromCode");
        toCode = intent.getStringExtra("toCode");
        fromName = intent.getStringExtra("fromName");
        toName = intent.getStringExtra("toName");
        date = intent.getStringExtra("startDate");
        firstRoute = (PlaneRouteBeanWF) intent.getSerializableExtra("firstRoute");
        isWF = (boolean) SPUtils.get(context, "isWF", false);
        // The booking page starts from the saved passengers: the signed-in user when none are saved.
        List<UserBean> psgs = SpUtil.getObject(context, new TypeToken<List<UserBean>>() {
        }.getType());
        // Seeds the stored passenger list only when nothing is stored yet. With no signed-in user,
        // nothing is written.
        if (psgs == null && DataManager.getUser() != null) {
            psgs = new ArrayList<>();
            psgs.add(DataManager.getUser());
            SpUtil.putObject(context, psgs, new TypeToken<List<UserBean>>() {
            }.getType());
        }
    }

    @Override
    protected void setViews() {
        ((TextView) findViewById(R.id.plane_list_title)).setText(fromName + " - " + toName + (firstRoute != null ? "（返程）" : ""));
        ((TextView) findViewById(R.id.plane_list_date)).setText(date);
        ListView lv = findViewById(R.id.plane_list_lv);
        lv.setEmptyView(findViewById(R.id.plane_list_empty));
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, texts);
        lv.setAdapter(adapter);
        // position indexes rows directly, which holds because show only ever fills both lists
        // together.
        lv.setOnItemClickListener((parent, view, position, id) -> pick(rows.get(position)));
        findViewById(R.id.plane_list_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("from", fromCode);
        params.put("to", toCode);
        params.put("date", date);
        RetrofitUtil.getPlaneList(context, AppUtils.getJson(params), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                // On any code other than 200, only the server message is shown and the list stays
                // as it was.
                if (code != 200) {
                    ToastUtils.showTextToast(msg);
                    return false;
                }
                List<PlaneListBean> flights = new Gson().fromJson(outerBean.getData(), new TypeToken<List<PlaneListBean>>() {
                }.getType());
                show(flights);
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("航班查询失败，请稍后再试");
                return false;
            }
        });
    }

    private void show(List<PlaneListBean> flights) {
        rows.clear();
        texts.clear();
        double lowest = 0;
        for (PlaneListBean f : flights) {
            // A flight without cabins gives no rows.
            if (f.getCangweis() == null) continue;
            for (PlaneListBean.CangweisBean c : f.getCangweis()) {
                // Leg type: 返程 when an outbound leg is already chosen, otherwise 去程 for a round
                // trip and 单程 for a one-way trip.
                rows.add(new PlaneRouteBeanWF(f, c, firstRoute != null ? "返程" : isWF ? "去程" : "单程"));
                texts.add(f.getCarriername() + f.getAirline() + "  " + f.getDepttime() + "-" + f.getArritime()
                        + "\n" + f.getOrgname() + " - " + f.getArriname() + "  " + c.getCodeDes() + " " + c.getDisdes() + "  ¥" + c.getPrice());
                // 0 stands for no price yet, so the first cabin always sets it. For example,
                // prices 800, 650 and 900 leave 650. With no cabins at all, 0 is saved.
                if (lowest == 0 || c.getPrice() < lowest) lowest = c.getPrice();
            }
        }
        PlaneLowPriceBean low = new PlaneLowPriceBean();
        low.setLowestPrice(lowest);
        SpUtil.putObject(context, low);
        // adapter is created in setViews, which must have run before a response arrives.
        adapter.notifyDataSetChanged();
    }

    private void pick(PlaneRouteBeanWF route) {
        Intent in = getIntent();
        Intent intent;
        // Only the outbound pick of a round trip reopens this page.
        if (isWF && firstRoute == null) {
            intent = new Intent(context, PlaneListActivity.class);
            intent.putExtra("fromCode", toCode);
            intent.putExtra("toCode", fromCode);
            intent.putExtra("fromName", toName);
            intent.putExtra("toName", fromName);
            // The return date comes from preferences and falls back to this page's date when none
            // is saved.
            intent.putExtra("startDate", (String) SPUtils.get(context, "backdate", date));
            intent.putExtra("firstRoute", route);
        } else {
            intent = new Intent(context, PlaneBook2Activity.class);
            // For a one-way trip firstRoute is null and the picked row is the only leg. For a
            // return pick, the saved outbound leg goes first and the pick goes second.
            intent.putExtra("firstRoute", firstRoute != null ? firstRoute : route);
            if (firstRoute != null) intent.putExtra("secondRoute", route);
        }
        // Without this flag, none of the trip-apply extras are forwarded.
        if (in.getBooleanExtra("fromTripApply", false)) {
            intent.putExtra("fromTripApply", true);
            intent.putExtra("crmTripRouteBean", in.getSerializableExtra("crmTripRouteBean"));
            intent.putExtra("crmTripBean", in.getSerializableExtra("crmTripBean"));
            intent.putExtra("tripPsgs", (Serializable) in.getSerializableExtra("tripPsgs"));
        }
        startActivity(intent);
    }
}
