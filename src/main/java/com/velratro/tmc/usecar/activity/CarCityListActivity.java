/*
 * Lists the cities of the car service and returns the one tapped to the caller. setViews puts an
 * adapter over the cities list, getData fills that list from DataManager.getCarCities and
 * refreshes the adapter, and a row tap calls pick, which sets the result and finishes. findViews
 * must run first, because both later steps use cityRv.
 */
package com.velratro.tmc.usecar.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.usecar.bean.CityDTO;

import java.util.ArrayList;

import net.my.lib.Utils;

/**
 * The cities where cars can be booked. A picked city goes back with result code 8: as a CityDTO
 * under RESULT_LOCATION, and as the extras name, code, lat and lng.
 */
public class CarCityListActivity extends BaseActivity {
    public static final String RESULT_LOCATION = "result_location";
    public static final int RESULT_CITY = 8;

    /**
     * The adapter reads this one instance. getData only clears and refills it, so the adapter
     * never needs a new list.
     */
    private final ArrayList<CityDTO> cities = new ArrayList<>();
    private RecyclerView cityRv;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_car_city_list;
    }

    @Override
    protected void findViews() {
        cityRv = findViewById(R.id.car_city_rv);
        // Going back sets no result, so the caller gets Android's default cancelled result.
        findViewById(R.id.car_city_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void setViews() {
        cityRv.setLayoutManager(new LinearLayoutManager(this));
        cityRv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_item_car_city, parent, false);
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                CityDTO city = cities.get(position);
                ((TextView) holder.itemView.findViewById(R.id.car_city_name_tv)).setText(city.getName());
                // Each bind replaces the listener, so a recycled row picks the city it now shows.
                holder.itemView.setOnClickListener(v -> pick(city));
            }

            @Override
            public int getItemCount() {
                return cities.size();
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void getData() {
        DataManager.getCarCities().subscribe(res -> {
            // The list is replaced only on status 200 with data. Any other answer shows the server
            // message and leaves the old list as it was.
            if (res.getStatus() == 200 && res.getData() != null) {
                cities.clear();
                cities.addAll(res.getData());
                // The adapter is set in setViews; getData must not run before it, or getAdapter
                // returns null.
                cityRv.getAdapter().notifyDataSetChanged();
            } else
                Utils.toast(res.getMsg());
        }, throwable -> Utils.toast("城市列表请求失败！"));
    }

    private void pick(CityDTO city) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_LOCATION, city);
        intent.putExtra("name", city.getName());
        intent.putExtra("code", city.getCode());
        intent.putExtra("lat", city.getLat());
        intent.putExtra("lng", city.getLng());
        // The caller must look for result code 8, which is neither RESULT_OK (-1) nor
        // RESULT_CANCELED (0).
        setResult(RESULT_CITY, intent);
        finish();
    }
}
