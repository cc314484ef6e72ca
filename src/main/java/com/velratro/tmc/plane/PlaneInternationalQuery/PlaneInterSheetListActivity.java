/*
 * Lists the signed-in user's international request sheets, one row per sheet with its number,
 * status and summary, and opens the detail screen for the tapped row. Two lists kept side by side
 * hold the order numbers and the display texts at the same indices; the ArrayAdapter shows texts,
 * and a click looks up the number at the same position. Each answer clears both lists and refills
 * them from the response JSON before the adapter is notified.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The signed-in user's international flight request sheets (国际需求单); one opens its detail. */
public class PlaneInterSheetListActivity extends BaseActivity {

    /**
     * Order numbers, index-aligned with texts; the two lists must always be changed together or a
     * click opens the wrong sheet.
     */
    private final List<String> orderNos = new ArrayList<>();
    /**
     * Backing list of the adapter: ArrayAdapter reads this very list, so it is edited in place and
     * never replaced.
     */
    private final List<String> texts = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_plane_inter_sheet_list;
    }

    @Override
    protected void setViews() {
        ListView lv = findViewById(R.id.plane_inter_sheet_lv);
        // Shown whenever texts is empty, e.g. before the first answer or after a non-200 one.
        lv.setEmptyView(findViewById(R.id.plane_inter_sheet_empty));
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, texts);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(context, PlaneInterNationalDetailActivity.class);
            intent.putExtra("orderno", orderNos.get(position));
            startActivity(intent);
        });
        findViewById(R.id.plane_inter_sheet_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void getData() {
        Map<String, String> params = new HashMap<>();
        // Without a signed-in user the id is sent as an empty string.
        params.put("empid", DataManager.getUser() == null ? "" : String.valueOf(DataManager.getUser().getId()));
        RetrofitUtil.getInterSheetList(context, AppUtils.getJson(params), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                // Clearing before the code check makes a non-200 answer empty the list instead of
                // leaving old rows; onFailed does not clear, so earlier rows stay.
                orderNos.clear();
                texts.clear();
                if (code == 200) {
                    for (JsonElement e : new Gson().fromJson(outerBean.getData(), JsonArray.class)) {
                        JsonObject o = e.getAsJsonObject();
                        orderNos.add(o.get("orderno").getAsString());
                        texts.add(o.get("orderno").getAsString() + "  " + o.get("statusName").getAsString() + "\n" + o.get("summary").getAsString());
                    }
                } else ToastUtils.showTextToast(msg);
                adapter.notifyDataSetChanged();
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("需求单加载失败，请稍后再试");
                return false;
            }
        });
    }
}
