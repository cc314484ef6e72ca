/*
 * Lets the user pick an airport terminal or a train station in a city and hands the choice back to
 * the calling screen. The launch methods put the type, useSpace and city into an intent. initData
 * reads them back and starts a load: getAirportData for "plane", getTrainStation for any other
 * type. Both loaders refill the shared terminalItems list that terminalAdapter shows in
 * searchContentRv. Tapping a row returns that item with result code 0xE7. Tapping the city name
 * opens CarCityListActivity, and onActivityResult stores the chosen city and reloads the list.
 */
package com.velratro.tmc.usecar.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.R2;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.usecar.DialogObserver;
import com.velratro.tmc.usecar.bean.CityDTO;
import com.velratro.tmc.usecar.bean.TerminalDTO;
import com.velratro.tmc.usecar.bean.TerminalDTOViewBinder;
import com.velratro.tmc.usecar.bean.TrainStraionDTO;
import com.velratro.tmc.usecar.bean.TrainStraionDTOViewBinder;
import com.velratro.tmc.views.RecyclerViewDivider;
import com.iolll.liubo.niceutil.NiceUtil;
import com.liubo.allforoneiolllkit.iolllfunction.ClickListener;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemClick;

public class CarSearchForAirportActivity extends MvpActivity {
    /**
     * TAG is also the key passed to initLoadSir and the prefix of the log lines.
     */
    private static final String TAG = "CarSearchForGDActivity";
    @BindView(R2.id.back_btn)
    ImageButton backBtn;

    @BindView(R2.id.car_search_cityname)
    TextView carSearchCityname;

    @BindView(R2.id.search_content_rv)
    RecyclerView searchContentRv;
    public Items terminalItems = new Items();
    public MultiTypeAdapter terminalAdapter = new MultiTypeAdapter();


    @BindView(R2.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R2.id.title_view)
    TextView titleView;
    private String type = "plane";
    private String useSpace = "";


    /**
     * The returned intent carries only extras: "type", "useSpace", and the city under its class
     * simple name, which is the key initData reads back.
     */
    public static Intent launch(CityDTO cityDTO, String type, String useSpace) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("useSpace", useSpace);
        intent.putExtra(CityDTO.class.getSimpleName(), cityDTO);
        return intent;
    }

    /**
     * Same as the three-argument form with type fixed to "plane", so the screen lists airport
     * terminals.
     */
    public static Intent launch(CityDTO cityDTO, String useSpace) {
        return launch(cityDTO, "plane", useSpace);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_car_search_for_airport;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The extra key is the simple class name, matching what launch writes.
        cityDTO = (CityDTO) intent.getSerializableExtra(CityDTO.class.getSimpleName());
        type = intent.getStringExtra("type");
        useSpace = intent.getStringExtra("useSpace");
        System.out.println(TAG + "：" + type);

        // A missing or empty type becomes "plane", so only a non-empty value other than "plane"
        // selects train stations.
        if (NiceUtil.isEmpty(type)) {
            type = "plane";
        }
        // Without a city in the intent nothing loads until the user picks one through the city
        // list.
        if (null != cityDTO) {
            if (type.equals("plane")) {
                getAirportData(cityDTO);
            } else {
                getTrainStation(cityDTO);
            }
        }


    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        // The title follows the same split as the loaders: airports for "plane", train stations
        // otherwise.
        titleView.setText(type.equals("plane") ? "选择机场" : "选择火车站");
        backBtn.setOnClickListener(view -> {
            finish();
        });
        if (null != cityDTO) {
            carSearchCityname.setText(cityDTO.getName());
        }
        // Request code 0x9F is checked again in onActivityResult to recognise the city-list reply.
        carSearchCityname.setOnClickListener(new ClickListener((view) -> {
            // The city can't be changed when picking the boarding place
            if (!useSpace.equals("上车")) {
                Intent intent = new Intent(CarSearchForAirportActivity.this, CarCityListActivity.class);
                intent.putExtra("taxiGYS", "");
                intent.putExtra("serviceId", 4);
                startActivityForResult(intent, 0x9F);
            }
        }));
    }

    @Override
    protected void initView() {
        initLoadSir(rootLayout, TAG, (s, s1) -> {
        });
        // The adapter holds the same Items instance that both loaders clear and refill, so
        // notifyDataSetChanged is enough to show new results.
        terminalAdapter.setItems(terminalItems);
        // Each item class has its own binder. A tap puts the item in the result intent under its
        // class simple name, sets result code 0xE7, and closes the screen.
        terminalAdapter.register(TrainStraionDTO.class, new TrainStraionDTOViewBinder(new OnItemClick<TrainStraionDTO>() {
            @Override
            public void onClick(TrainStraionDTO data) {
                super.onClick(data);
                Intent intent = new Intent();
                intent.putExtra(TrainStraionDTO.class.getSimpleName(), data);
                setResult(0xE7, intent);
                finish();
            }
        }));
        terminalAdapter.register(TerminalDTO.class, new TerminalDTOViewBinder(new OnItemClick<TerminalDTO>() {
            @Override
            public void onClick(TerminalDTO data) {
                super.onClick(data);
                Intent intent = new Intent();
                intent.putExtra(TerminalDTO.class.getSimpleName(), data);
                setResult(0xE7, intent);
                finish();
            }
        }));
        searchContentRv.setLayoutManager(new LinearLayoutManager(this));
        searchContentRv.addItemDecoration(new RecyclerViewDivider(context));
        searchContentRv.setAdapter(terminalAdapter);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_CITY reply to request 0x9F is handled; other results leave the city and
        // list unchanged.
        if (resultCode == CarCityListActivity.RESULT_CITY && requestCode == 0x9F) {
            // A city is created here when none came with the launch intent, so a picked city can
            // still drive a load.
            if (cityDTO == null) cityDTO = new CityDTO();
            cityDTO.setName(data.getStringExtra("name"));
            cityDTO.setCode(data.getStringExtra("code"));
            cityDTO.setLat(data.getStringExtra("lat"));
            cityDTO.setLng(data.getStringExtra("lng"));
            carSearchCityname.setText(cityDTO.getName());
            if (type.equals("plane")) {
                getAirportData(cityDTO);
            } else {
                getTrainStation(cityDTO);
            }

        }
    }

    /**
     * Current city, set from the launch intent or from the city-list reply; both loaders take it
     * as an argument.
     */
    CityDTO cityDTO;


    public void getTrainStation(CityDTO cityDTO) {
        DataManager.getTrainStation(cityDTO.getCode())
                .subscribe(new DialogObserver<BaseResponseBean<ArrayList<TrainStraionDTO>>>(context) {
                    @Override
                    public void onNext(BaseResponseBean<ArrayList<TrainStraionDTO>> responseBean) {
                        super.onNext(responseBean);
                        // Status 200 replaces the whole list and calls showSuccess, then showEmpty
                        // if the list came back empty. Any other status shows empty without
                        // clearing the old rows.
                        if (responseBean.getStatus() == 200) {
                            terminalItems.clear();
                            terminalItems.addAll(responseBean.getData());
                            terminalAdapter.notifyDataSetChanged();
                            showSuccess();
                            if (terminalItems.size() == 0) {
                                showEmpty();
                            }
                        } else {
                            showEmpty();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e(TAG, "onError: " + e.toString());
                        showEmpty();
                    }
                });


    }

    /**
     * The second request starts only after the first emits. It uses the code from the first
     * response's data and an empty string as its second argument, and the observer sees only the
     * terminal response.
     */
    private void getAirportData(CityDTO cityDTO) {

        // Resolve the city code first, then load the terminals of that city
        DataManager.getCityCode(cityDTO)
                .flatMap(responseBean -> DataManager.getTerminal(responseBean.getData().getCode(), ""))
                .subscribe(new DialogObserver<BaseResponseBean<ArrayList<TerminalDTO>>>(context) {
                    @Override
                    public void onNext(BaseResponseBean<ArrayList<TerminalDTO>> responseBean) {
                        super.onNext(responseBean);
                        if (responseBean.getStatus() == 200) {
                            // A 200 response with null data leaves the list and its state as they
                            // were.
                            if (Utils.isNotNull(responseBean.getData())) {
                                terminalItems.clear();
                                terminalItems.addAll(responseBean.getData());
                                terminalAdapter.notifyDataSetChanged();
                                showSuccess();
                                if (terminalItems.size() == 0) {
                                    showEmpty();
                                }
                            }
                        } else {
                            showEmpty();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showEmpty();
                        Log.e(TAG, "onError: " + e.toString());
                    }
                });
    }

    /**
     * No presenters are created for this screen.
     */
    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return null;
    }
}
