/*
 * Shows the car service's city list with tick boxes and returns the ticked cities. initData reads
 * the single or multi flag and the cities already chosen. getData loads all cities into two
 * parallel lists, all for the beans and names for the rows, then re-ticks each row whose code
 * matches a chosen city. 确定 walks the row positions and collects the checked beans, so all and
 * names must stay in the same order.
 */
package com.ralnelio.hangtianeasygo.tmc.common.cityselectcommon;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CarCitiesBean;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.train.bean.CitiesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市（可多选）: ticks the cities passed under "selectcity"; 确定 returns the ticked ones
 * under "citys" with result code 8.
 */
public class CitySelectActivity extends BaseActivity {

    private final List<CitiesBean.CityBean> all = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    /**
     * Not final: replaced by the caller's list when one is passed, otherwise left empty, so
     * nothing is pre-ticked.
     */
    private List<CitiesBean.CityBean> selected = new ArrayList<>();
    private boolean multi;
    private ListView lv;
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_select;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            multi = bundle.getBoolean("isMutiChose", false);
            if (bundle.getSerializable("selectcity") != null) {
                selected = (List<CitiesBean.CityBean>) bundle.getSerializable("selectcity");
            }
        }
    }

    @Override
    protected void initView() {
        lv = findViewById(R.id.city_select_lv);
        // In single mode ListView holds only one checked row; checking another row clears the
        // previous one.
        lv.setChoiceMode(multi ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        // The row layout shows a check box in both modes; the choice mode, not the layout, limits
        // how many rows can be ticked.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, names);
        lv.setAdapter(adapter);
        findViewById(R.id.city_select_back).setOnClickListener(v -> finish());
        findViewById(R.id.city_select_ok).setOnClickListener(v -> {
            ArrayList<CitiesBean.CityBean> citys = new ArrayList<>();
            // Loops over all, not names; the indexes agree only because both lists are filled
            // together.
            for (int i = 0; i < all.size(); i++) {
                if (lv.isItemChecked(i)) {
                    citys.add(all.get(i));
                }
            }
            Intent intent = new Intent();
            intent.putExtra("citys", citys);
            setResult(8, intent);
            finish();
        });
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void getData() {
        DataManager.INSTANCE.getCarCitys().subscribe(new DialogObserver<Result<CarCitiesBean>>(this) {
            @Override
            public void onNext(Result<CarCitiesBean> result) {
                super.onNext(result);
                all.clear();
                names.clear();
                // Both lists are cleared before the status check, so a failed answer shows an
                // empty list, and 确定 then returns an empty list.
                if (result.getStatus() == 200 && result.getData() != null && result.getData().getAllcity() != null) {
                    for (CarCitiesBean.CityBean c : result.getData().getAllcity()) {
                        // Each car city is turned into the CitiesBean shape that the result uses,
                        // keeping its code, name and jianp.
                        all.add(new CitiesBean.CityBean(c.getCode(), c.getName(), c.getJianp()));
                        names.add(c.getName());
                    }
                }
                adapter.notifyDataSetChanged();
                // Runs after notifyDataSetChanged so the positions exist; matching is by code
                // only, and null codes are skipped. For example, chosen codes found at positions 0
                // and 3 tick both rows in multi mode, but in single mode only row 3 stays ticked.
                for (int i = 0; i < all.size(); i++) {
                    for (CitiesBean.CityBean s : selected) {
                        if (s.getCode() != null && s.getCode().equals(all.get(i).getCode())) {
                            lv.setItemChecked(i, true);
                        }
                    }
                }
            }
        });
    }
}
