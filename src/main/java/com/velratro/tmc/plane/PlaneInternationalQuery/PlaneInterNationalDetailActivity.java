/*
 * Loads one request sheet by the number it was started with and writes its status, number, legs
 * and travellers into four TextViews. The answer is read as raw JSON, key by key, rather than as a
 * bean, and each element of its routes array becomes a Route through Gson, so Route's field names
 * must match the server's keys.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery;

import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/** One international flight request sheet (extra "orderno"): its state, legs and travellers. */
public class PlaneInterNationalDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_plane_inter_national_detail;
    }

    @Override
    protected void initListener() {
        findViewById(R.id.plane_inter_detail_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void getData() {
        Map<String, String> params = new HashMap<>();
        // The key matches the extra PlaneInterSheetListActivity puts when one of its rows is
        // tapped.
        params.put("orderno", getIntent().getStringExtra("orderno"));
        // No bean class is passed; onSuccess parses outerBean.getData() itself instead of using
        // data.
        RetrofitUtil.getInterSheetDetail(context, AppUtils.getJson(params), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                if (code != 200) {
                    ToastUtils.showTextToast(msg);
                    return false;
                }
                JsonObject o = new Gson().fromJson(outerBean.getData(), JsonObject.class);
                ((TextView) findViewById(R.id.plane_inter_detail_status)).setText(o.get("statusName").getAsString());
                ((TextView) findViewById(R.id.plane_inter_detail_orderno)).setText("需求单号：" + o.get("orderno").getAsString());
                // Legs are joined one per line, and trim() removes the newline after the last one
                // before display.
                StringBuilder routes = new StringBuilder();
                for (JsonElement e : o.getAsJsonArray("routes")) {
                    Route r = new Gson().fromJson(e, Route.class);
                    // Only a round-trip leg (type 1) adds its return date: depart A, arrive B,
                    // dates d1 and d2 give "A - B  d1  返程 d2", while any other type gives "A - B
                    // d1".
                    routes.append(r.getDepartName()).append(" - ").append(r.getArriveName()).append("  ").append(r.getDepartTimeStart())
                            .append(r.getType() == 1 ? "  返程 " + r.getArriveTimeStart() : "").append("\n");
                }
                ((TextView) findViewById(R.id.plane_inter_detail_routes)).setText(routes.toString().trim());
                ((TextView) findViewById(R.id.plane_inter_detail_psgs)).setText("出行人：" + o.get("psgs").getAsString());
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                // On a failed request the four TextViews keep whatever text they had.
                ToastUtils.showTextToast("需求单加载失败，请稍后再试");
                return false;
            }
        });
    }
}
