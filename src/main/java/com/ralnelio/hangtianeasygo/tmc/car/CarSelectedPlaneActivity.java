/*
 * Shows a list of terminals and returns the tapped one to the caller with result code 62. initData
 * reads the city name, service id, taxiGYS, carPoint and a preselected terminal code from the
 * Intent, and setViews shows a city bar only when the service id is "4". Tapping that bar opens
 * CarCityListActivity with request 59; a result of 8 updates the city name and calls
 * getTerminalDatas again. iniCheckStatus marks the entry whose terminal code matches the
 * preselected one.
 */
package com.ralnelio.hangtianeasygo.tmc.car;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.car.adapter.CarTerminalAdapter;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CarSelectedPlaneBean;
import com.ralnelio.hangtianeasygo.tmc.views.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class CarSelectedPlaneActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private List<CarSelectedPlaneBean.TerminalInfoBean> lists;
    private CarTerminalAdapter adapter;
    private ListView listView;
    private String serviceType;
    private String taxiGYS;
    private String dstCityName;
    private String carPoint;
    private LinearLayout llBottom;
    private EmptyView emptyView;
    private TextView tvCityName;
/**
 * Terminal code passed in by the caller, matched by iniCheckStatus to preselect a row.
 */
private String mTerminalCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_selected_plane;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        dstCityName = intent.getStringExtra("cityName");
        serviceType = intent.getStringExtra("serviceId");
        taxiGYS = intent.getStringExtra("taxiGYS");
        carPoint = intent.getStringExtra("carPoint");
        mTerminalCode = intent.getStringExtra("terminalCode");
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.selected_plane_lv);
        llBottom = findViewById(R.id.selected_plane_ll);
        tvCityName = findViewById(R.id.selected_plane_city_name);
        emptyView = findViewById(R.id.selected_plane_empty);
        llBottom.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void setViews() {
        // serviceType comes from the serviceId extra and must be non-null here.
        if (serviceType.equals("4")) {
            llBottom.setVisibility(View.VISIBLE);
            tvCityName.setText(dstCityName);
        } else {
            llBottom.setVisibility(View.GONE);
        }
        lists = new ArrayList<>();
        adapter = new CarTerminalAdapter(this, lists);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selected_plane_ll:
                Intent intent = new Intent(this, CarCityListActivity.class);
                intent.putExtra("carPoint", carPoint);
                intent.putExtra("taxiGYS", taxiGYS);
                intent.putExtra("serviceId", serviceType);
                startActivityForResult(intent, 59);
                break;
        }
    }

    @Override
    protected void getData() {
        getTerminalDatas();
    }

    private void getTerminalDatas() {
    }

    /**
     * Shows the empty view with a request-failed message.
     */
    private void setErrorLayout() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setTvDesc("数据请求失败");
    }

    /**
     * Null or empty input is ignored. The loop returns at the first entry with an empty terminal
     * code, so later entries are not checked; otherwise the first entry whose code equals
     * mTerminalCode gets the click position. Example: codes A, B with mTerminalCode B mark
     * position 1; codes A, empty, B mark nothing.
     */
    private void iniCheckStatus(List<CarSelectedPlaneBean.TerminalInfoBean> lists) {
        if (lists==null||lists.size()<=0) {
            return;
        }
        for (int i = 0; i < lists.size(); i++) {

            if (TextUtils.isEmpty(lists.get(i).getTerminalCode())) return;

                if (!TextUtils.isEmpty(mTerminalCode)) {

                    if (mTerminalCode.equals(lists.get(i).getTerminalCode())) {

                        adapter.setClickPos(i);
                        break;

                    }
                }



        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The highlight is updated before finishing so the tapped row shows as selected.
        adapter.setClickPos(position);
        adapter.notifyDataSetChanged();
        // Returns the tapped entry's terminal name, code, coordinates as startLat and startLng,
        // the service type and the terminal code.
        Intent intent = new Intent();
        intent.putExtra("terminalName", lists.get(position).getTerminalName());
        intent.putExtra("code", lists.get(position).getCode());
        intent.putExtra("startLat",lists.get(position).getLat());
        intent.putExtra("startLng",lists.get(position).getLng());
        intent.putExtra("serviceType", serviceType);
        intent.putExtra("terminalCode", lists.get(position).getTerminalCode());
        setResult(62, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 8 is handled, and only for request 59 from the city bar; the new city name
        // replaces dstCityName before the terminals are requested again.
        if (resultCode == 8) {
            switch (requestCode) {
                case 59:
                    dstCityName = data.getStringExtra("name");
                    tvCityName.setText(dstCityName);
                    getTerminalDatas();
                    break;
            }
        }
    }
}
