/*
 * Lets the user pick a pickup or drop-off point inside one city for a commute car order and
 * returns the choice to the calling screen. Launch extras set the city, its code, the coordinates
 * and whether this is the boarding or alighting point (carPoint). That point type plus the keyword
 * form the preference key under which up to ten past picks are stored as JSON. Typing runs a
 * backend address search, and clearing the field shows the history again. Tapping a row saves it
 * to history and finishes with result code 60. The city label opens a city picker whose result
 * (request 59, result 8) switches the city and reloads the history for the new key.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.car;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.car.CarCityListActivity;
import com.ralnelio.hangtianeasygo.tmc.car.adapter.LocationListAdapter;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.NewSearchBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.SearchAddressBean;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.commute.common.CommuteCarCityActivity;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.Any;
import com.ralnelio.hangtianeasygo.tmc.utils.SPUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils;
import com.ralnelio.hangtianeasygo.tmc.views.EmptyView;
import com.ralnelio.hangtianeasygo.tmc.views.MyEdittext;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ta.utdid2.android.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市内起点-终点搜索 高德地图
 */
public class UseCarLocalActivity extends BaseActivity implements
        PoiSearch.OnPoiSearchListener,
        Inputtips.InputtipsListener, TextWatcher {

    /**
     * Intent extra key under which the chosen SearchAddressBean is returned to the caller.
     */
    public static final String SEARCHWHERE = "searchWhere";
    /**
     * Compared with carPoint to pick the boarding hint and the history key prefix; any other
     * carPoint value falls to CARBACKHOME.
     */
    public static String CARGOCOMPANY = "USECOMMUTEGO";
    public static String CARBACKHOME = "USECOMMUTEBACK";
    private static final String TAG = "UseCarLocalActivity";
    @BindView(R.id.use_car_search_cityname)
    TextView carSearchCityname;
    @BindView(R.id.use_car_search_et)
    MyEdittext carSearchEt;
    @BindView(R.id.use_search_empty)
    EmptyView searchEmpty;
    @BindView(R.id.use_search_content_rv)
    RecyclerView searchContentRv;
    @BindView(R.id.use_cancel_finish_tv)
    TextView useCancelFinishTv;
    private String keyWord = "";// 要输入的poi搜索关键字
    /**
     * Page number sent with each map POI query; it stays 0, so only the first page of up to 20
     * items is requested.
     */
    private int currentPage = 0;
    private double lon;
    private double lat;
    private String serviceId;
    private String cityName;
    private String code = ""; //城市编码
    /**
     * Holds CARGOCOMPANY or CARBACKHOME from the launching intent; it drives the input hint and
     * the history key prefix.
     */
    private String carPoint;//标识上车点还是下车点终点
    private List<SearchAddressBean> lists;
    private LocationListAdapter addressAdapter;

    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    /**
     * Last POI result whose query matched the current query; stale replies are never stored here.
     */
    private PoiResult poiResult; // poi返回的结果
    private LatLonPoint latLonPoint;//定位坐标
    /**
     * carPoint is still null when fields are initialised, so this first value is CARBACKHOME plus
     * an empty keyword. initData recomputes it once the extras are read.
     */
    String key = CARGOCOMPANY.equals(carPoint) ? CARGOCOMPANY + keyWord : CARBACKHOME + keyWord;
    /**
     * Recent picks, newest first, at most ten entries, kept in sync with the JSON stored under
     * key.
     */
    private List<SearchAddressBean> historys;
    private Gson gson;
    private Object history;
    private String taxiGYS;//出租车供应商

    public UseCarLocalActivity() {
        // Gson is created up front because getHistory, refreshHistory and onActivityResult all
        // serialise the history list through it.
        this.gson = new Gson();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_car_search_for_gd;
    }


    @Override
    protected void initData() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing code extra is normalised to an empty string so that CityDTO never gets a null
        // code.
        code = intent.getStringExtra("code");
        Any.whenEmpty(code,() -> code = "");
        lon = intent.getDoubleExtra("lon",0);
        lat = intent.getDoubleExtra("lat",0);
        carPoint = intent.getStringExtra("carPoint");
        taxiGYS = intent.getStringExtra("taxiGYS");
        serviceId = intent.getStringExtra("serviceId");
        latLonPoint = new LatLonPoint(lat,lon);//初始化定位点坐标对象
        // Falls back to 北京市 when no city name was passed. The name is also the initial keyword, so
        // the default history key becomes, for example, USECOMMUTEGO北京市.
        cityName = !TextUtils.isEmpty(intent.getStringExtra("cityname")) ? intent.getStringExtra("cityname") : "北京市";

        keyWord = cityName;
        key = CARGOCOMPANY.equals(carPoint) ? CARGOCOMPANY + keyWord : CARBACKHOME + keyWord;

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        carSearchEt.addTextChangedListener(this);

    }


    @Override
    protected void setViews() {
        carSearchCityname.setText(cityName);
        // The hint asks where the user boards only when carPoint equals CARGOCOMPANY; every other
        // value gets the alighting wording.
        carSearchEt.setHint(carPoint.equals(CARGOCOMPANY) ? "您在哪儿上车" : "您在哪儿下车");
        lists = new ArrayList<>();
        searchContentRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares the lists instance, so later clear/addAll calls on lists change what
        // it shows.
        addressAdapter = new LocationListAdapter(this, lists);
        searchContentRv.setAdapter(addressAdapter);
        addressAdapter.setOnRvItemClickListener(new LocationListAdapter.OnRvItemClickListener() {
            @Override
            public void OnRvItemClick(int position) {
                SearchAddressBean searchAddressBean = lists.get(position);
                refreshHistory(searchAddressBean);
                // History is updated before the city is attached, so the stored entry carries no
                // CityDTO, but the returned one does.
                searchAddressBean.setCityDTO(new CityDTO(code, cityName, true));
                Intent intent = new Intent();
                intent.putExtra(SEARCHWHERE, searchAddressBean);
                intent.putExtra("goOrto", carPoint);
                intent.putExtra("cityName", cityName);
                // Result code 60 plus the SEARCHWHERE, goOrto and cityName extras form what the
                // caller reads back.
                setResult(60, intent);
                finish();
            }
        });
    }

    /**
     * Moves the picked address to the front of the history, matching by title only. With ten
     * entries and a new title, the list grows to eleven and the oldest is dropped. A title already
     * at index 3 is removed and reinserted at 0, so the size stays the same. It relies on historys
     * having been loaded by getHistory.
     */
    private void refreshHistory(SearchAddressBean searchAddressBean) {
        System.out.println("refreshHistory " + searchAddressBean);

        for (int i = 0; i < historys.size(); i++) {

            if (historys.get(i).getTitle().equals(searchAddressBean.getTitle())) {
                historys.remove(i);
                System.out.println("refreshHistory remove" + i + searchAddressBean);
                break;
            }
        }
        historys.add(0, searchAddressBean);
        if (historys.size() > 10) {
            historys.remove(historys.size() - 1);
        }
        System.out.println("refreshHistory historys" + historys);
        // The whole list is rewritten as JSON under the current key, replacing the previous value.
        SPUtils.put(this, key, gson.toJson(historys));
    }

    @Override
    protected void getData() {
        getHistory();
    }

    /**
     * Builds a city-limited map POI query for keyWord in the city shown on screen. The query is
     * kept in a field so that onPoiSearched can discard replies to older queries.
     */
    private void getSearchDatasByGd() {
        MobileBussinessApplication.getApplication().startProgressDialog(this, true, "正在搜索...");
        //初始化poi查询对象信息:查询关键字,poi查询类型,查询城市区域
        query = new PoiSearch.Query(keyWord, "", carSearchCityname.getText().toString().trim());

        query.setCityLimit(true);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查询页码
        query.requireSubPois(true);   // 设置是否返回子POI列表

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步poi查询
    }

    @Override
    public void onPoiSearched(PoiResult result, int resultCode) {
        MobileBussinessApplication.getApplication().stopProgressDialog();
        // 1000 is the map SDK's success code; any other code is handed to ToastUtils for display.
        if (resultCode == 1000) {
            if (result != null && result.getQuery() != null) {
                System.out.println("rrrrrrrrrrrr" + result);
                // 搜索poi的结果
                if (result.getQuery().equals(query)) {
                    // 是否是同一条
                    poiResult = result;
                    // 取得第一页的poiitem数据，页数从数字0开始
                    List<PoiItem> poiItems = poiResult.getPois();
                    if (poiItems != null && poiItems.size() > 0) {
                        searchEmpty.setVisibility(View.GONE);
                        lists.clear();

                        for (PoiItem item : poiItems) {
                            LatLonPoint latLon = item.getLatLonPoint();
                            SearchAddressBean searchAddressBean = new SearchAddressBean();
                            if (latLon != null) {
                                // Rounds coordinates to six decimals through text, so 116.3974279
                                // becomes "116.397428" and then 116.397428.
                                DecimalFormat df = new DecimalFormat("#.000000");
                                searchAddressBean.setLongitude(Double.valueOf(df.format(latLon.getLongitude())));
                                searchAddressBean.setLatitude(Double.valueOf(df.format(latLon.getLatitude())));
                                searchAddressBean.setTitle(item.getTitle());
                                // Points without coordinates are skipped entirely. Stops whose
                                // title contains the bus or metro marker show the title as their
                                // description.
                                searchAddressBean.setDesc(item.getSnippet());//详细地址
                                //没有详细地址时用标题代替
                                if(StringUtils.isEmpty(searchAddressBean.getDesc())){
                                    searchAddressBean.setDesc(searchAddressBean.getTitle());
                                }
                                if(searchAddressBean.getTitle().contains("(公交站)")){
                                    searchAddressBean.setDesc(searchAddressBean.getTitle());
                                }
                                if(searchAddressBean.getTitle().contains("(地铁站)")){
                                    searchAddressBean.setDesc(searchAddressBean.getTitle());
                                }
                                lists.add(searchAddressBean);

                            }
                        }

                        addressAdapter.setDatas(lists);
                        addressAdapter.setType(0);
                        addressAdapter.notifyDataSetChanged();
                    } else {
                        searchEmpty.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                searchEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtils.showTextToast(this, resultCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    /**
     * Converts input tips into address rows with the same coordinate rounding and description
     * fallback as onPoiSearched. It does not check whether the tips match a newer input.
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        if (rCode == 1000) {// 正确返回
            if (tipList != null && tipList.size() > 0) {
                searchEmpty.setVisibility(View.GONE);
                lists.clear();
                for (Tip tip : tipList) {
                    LatLonPoint latLon = tip.getPoint();
                    SearchAddressBean searchAddressBean = new SearchAddressBean();
                    if (latLon != null) {
                        DecimalFormat df = new DecimalFormat("#.000000");
                        searchAddressBean.setLongitude(Double.valueOf(df.format(latLon.getLongitude())));
                        searchAddressBean.setLatitude(Double.valueOf(df.format(latLon.getLatitude())));
                        searchAddressBean.setTitle(tip.getName());
                        searchAddressBean.setDesc(tip.getAddress());
                        //没有详细地址时用标题代替
                        if(StringUtils.isEmpty(searchAddressBean.getDesc())){
                            searchAddressBean.setDesc(searchAddressBean.getTitle());
                        }
                        if(searchAddressBean.getTitle().contains("(公交站)")){
                            searchAddressBean.setDesc(searchAddressBean.getTitle());
                        }
                        if(searchAddressBean.getTitle().contains("(地铁站)")){
                            searchAddressBean.setDesc(searchAddressBean.getTitle());
                        }
                        lists.add(searchAddressBean);
                    }
                }

                addressAdapter.setDatas(lists);
                addressAdapter.setType(0);
                addressAdapter.notifyDataSetChanged();
            } else {
                searchEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtils.showTextToast(this, rCode);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        String newText = s.toString().trim();
        // Any non-blank text queries the backend. Clearing the field, or typing only spaces,
        // restores the saved history list.
        if(!TextUtils.isEmpty(newText)){
            getAddressData(newText);
        }else {
            getHistory();
        }
    }

    /**
     * Backend search by city name and text. A status of 200 with places replaces the list. Other
     * statuses or an empty place list show the empty view and leave the previous rows in lists
     * untouched.
     */
    private void getAddressData(String s) {
        DataManager.INSTANCE.getCityAddress(cityName, s)
                .subscribe(new DialogObserver<Result<NewSearchBean>>(context, false) {
                    @Override
                    public void onNext(Result<NewSearchBean> newSearchBeanResult) {
                        super.onNext(newSearchBeanResult);
                        if (newSearchBeanResult.getStatus() == 200) {
                            if (newSearchBeanResult.getData().getPlaceData() == null || newSearchBeanResult.getData().getPlaceData().size() <= 0) {
                                searchEmpty.setVisibility(View.VISIBLE);
                            } else {
                                searchEmpty.setVisibility(View.GONE);
                                lists.clear();
                                lists.addAll(newSearchBeanResult.getData().getPlaceData());
                                addressAdapter.setDatas(lists);
                                addressAdapter.notifyDataSetChanged();

                            }
                        } else {
                            searchEmpty.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city picker started from onViewClicked (request 59) returning result 8 is
        // handled. lat and lng arrive as numeric strings and are parsed here.
        if (resultCode == 8 && requestCode == 59) {//城市筛选界面回来
            cityName = data.getStringExtra("name");
            code = data.getStringExtra("code");
            lat = Double.valueOf(data.getStringExtra("lat"));
            lon = Double.valueOf(data.getStringExtra("lng"));
            carSearchCityname.setText(cityName);
            // The keyword becomes the typed text, or the city name if the field is blank. Because
            // the history key embeds it, the history bucket changes with both the city and the
            // text.
            keyWord = TextUtils.isEmpty(carSearchEt.getText().toString().trim()) ? cityName : carSearchEt.getText().toString().trim();
            key = CARGOCOMPANY.equals(carPoint) ? CARGOCOMPANY + keyWord : CARBACKHOME + keyWord;

            // The in-memory history is reloaded from the stored JSON under the new key.
            historys = gson.fromJson((String) SPUtils.get(UseCarLocalActivity.this, key, ""), new TypeToken<ArrayList<SearchAddressBean>>() {
            }.getType());
            if (historys == null) {
                historys = new ArrayList<>();
            }
            // Re-runs the backend search right away so the list reflects the new city.
            getAddressData(keyWord);
        }

    }


    /**
     * Reads the JSON stored under the current key; an absent or empty value yields an empty list.
     * lists gets a copy, while the adapter receives historys itself and type 1, where search
     * results use type 0.
     */
    public void getHistory() {
        String json = (String) SPUtils.get(UseCarLocalActivity.this, key, "");
        historys = gson.fromJson(json, new TypeToken<ArrayList<SearchAddressBean>>() {
        }.getType());

        if (historys == null) {
            historys = new ArrayList<>();
        }
        lists.clear();
        lists.addAll(historys);
        addressAdapter.setDatas(historys);
        addressAdapter.setType(1);
        addressAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.use_car_search_cityname, R.id.use_cancel_finish_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.use_car_search_cityname:
                Intent intent1 = new Intent(UseCarLocalActivity.this, CommuteCarCityActivity.class);
                intent1.putExtra("carPoint", carPoint);
                intent1.putExtra("taxiGYS", taxiGYS);
                intent1.putExtra(CarCityListActivity.CAR_CITY_NEW, true);
                // Request code 59 is what onActivityResult checks for. carPoint and taxiGYS are
                // forwarded so the picker knows the context.
                startActivityForResult(intent1, 59);
                break;
            case R.id.use_cancel_finish_tv:
                finish();
                break;
        }
    }



}
