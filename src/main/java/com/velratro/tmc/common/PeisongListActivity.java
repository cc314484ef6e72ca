/*
 * Shows the employee's saved delivery addresses and returns the one tapped. onCreate sets up the
 * list and sends one request with the company and employee ids. A 200 answer refills addrs, the
 * adapter's own backing list, and a tap returns that row's string and finishes.
 */
package com.velratro.tmc.common;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.velratro.tmc.R;
import com.velratro.tmc.common.bean.PeisonListBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;

import net.my.lib.UserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the employee's saved delivery addresses; tapping one returns it to the booking screen
 * as "addr" with result code 44.
 */
public class PeisongListActivity extends AppCompatActivity {

    /**
     * The adapter displays this very list, so it is filled in place and shown after
     * notifyDataSetChanged; a tap's position indexes it directly.
     */
    private final List<String> addrs = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peisong_list);
        ListView listView = findViewById(R.id.peisong_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, addrs);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            intent.putExtra("addr", addrs.get(position));
            // The caller receives code 44 with just the address text.
            setResult(44, intent);
            finish();
        });
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        UserBean userBean = SpUtil.getObject(this, UserBean.class);
        params.put("cid", String.valueOf(userBean.getCompanyid()));
        params.put("empid", String.valueOf(userBean.getId()));
        RetrofitUtil.getPeisongAddr(this, AppUtils.getJson(params), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String message, Object extra) {
                // Other codes and failures keep the list as it is, which is empty on the first
                // load.
                if (code == 200) {
                    // Each address record is reduced to its addr string.
                    List<PeisonListBean> list = MUtils.getListFromJson(outerBean.getData(), PeisonListBean[].class);
                    addrs.clear();
                    for (PeisonListBean bean : list) {
                        addrs.add(bean.getAddr());
                    }
                    adapter.notifyDataSetChanged();
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return true;
            }
        });
    }
}
