/*
 * Lets the user pick a pick-up or drop-off address: it shows saved search history for the current
 * direction and keyword, runs a city-limited POI search as the user types, and returns the tapped
 * place to the caller. History and live results share the lists collection and one
 * LocationListAdapter, and isEmptyAll hides the whole result area when both history and results
 * are empty. The history load in getData relies on lists and addressAdapter, which are built in
 * setViews. Picking a new city through CarCityListActivity rebuilds the history key and runs the
 * search again.
 */
package com.velratro.tmc.usecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.usecar.adapter.LocationListAdapter;
import com.velratro.tmc.usecar.bean.CityDTO;
import com.velratro.tmc.usecar.bean.SearchAddressBean;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.MyEdittext;
import com.ralnelio.hangtianeasygo.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iolll.liubo.ifunction.Any;
import com.ta.utdid2.android.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.my.lib.Utils;

public class CarSearchForGDActivity extends BaseActivity implements View.OnClickListener
, PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener,TextWatcher {

    private static final String TAG = "CarSearchForGDActivity";

    @BindView(R.id.car_search_cityname)
    TextView carSearchCityname;
    @BindView(R.id.car_search_et)
    MyEdittext carSearchEt;
    @BindView(R.id.search_content_rv)
    RecyclerView searchContentRv;
    @BindView(R.id.search_empty)
    EmptyView searchEmpty;
    @BindView(R.id.clear_history)
    TextView clearHistory;
    @BindView(R.id.history_ll)
    LinearLayout historyLl;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;

    @BindView(R.id.back_btn)
    ImageButton backBtn;

    /**
     * Passed on unchanged to CarCityListActivity when the city is changed; serviceId is read from
     * the intent but only stored.
     */
    private String taxiGYS;
    private String serviceId;

    private String keyWord = "";
    private double lon, lat;
    private PoiSearch poiSearch;
    private PoiResult poiResult;
    private Object history;

    private MyEdittext etSearch;
    private RecyclerView recyclerView;
    private TextView tvCity;
    private LatLonPoint latLonPoint;
    /**
     * Never changed in this class, so every query asks for page 0, the first 20 results.
     */
    private int currentPage = 0;
    private PoiSearch.Query query;
    private EmptyView emptyView;
    /**
     * City code attached to the returned address through CityDTO; initData turns a missing extra
     * into the empty string.
     */
    private String code = "";
    private String cityName;

    public static final String SEARCHWHERE = "searchWhere";
    public static String CARPOINTGO = "CARPOINTGO";
    public static String CARPOINTBACK = "CARPOINTBACK";
    private String carPoint;
    private LocationListAdapter addressAdapter;
    private List<SearchAddressBean> lists;
    private List<SearchAddressBean> historys;
    // preferences key of the search history: direction (pick-up/drop-off) plus keyword
    String key =(CARPOINTGO.equals(carPoint)?CARPOINTGO:CARPOINTBACK) + keyWord;
    private Gson gson=new Gson();
    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_car_search_for_gd;
    }

    @Override
    protected void initData() {
        // Reads the caller's extras; a missing or empty cityname falls back to 北京, which also
        // becomes the first keyword.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        Any.whenEmpty(code,()-> {
            code = "";
            return "";
        });
        lon = intent.getDoubleExtra("lon", 0);
        lat = intent.getDoubleExtra("lat", 0);
        carPoint = intent.getStringExtra("carPoint");
        taxiGYS=intent.getStringExtra("taxiGYS");
        serviceId=intent.getStringExtra("serviceId");
        // LatLonPoint takes latitude first, then longitude.
        latLonPoint = new LatLonPoint(lat, lon);
        cityName = TextUtils.isEmpty(intent.getStringExtra("cityname")) ? "北京" : intent.getStringExtra("cityname");
        keyWord = cityName;// 取得当前城市的名字

        // The history key joins the direction with the keyword, e.g. carPoint CARPOINTGO and city
        // 北京 give "CARPOINTGO北京"; any other carPoint value, null included, uses CARPOINTBACK.
        key =(CARPOINTGO.equals(carPoint)?CARPOINTGO:CARPOINTBACK) + keyWord;

        System.out.println("carPoint "+ carPoint +" key "+key);
    }

    @Override
    protected void initView() {
        tvCity = findViewById(R.id.car_search_cityname);
        etSearch = findViewById(R.id.car_search_et);
        recyclerView = findViewById(R.id.search_content_rv);
        emptyView = findViewById(R.id.search_empty);
        tvCity.setOnClickListener(this);
        etSearch.addTextChangedListener(this);
        clearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writing an empty string clears history only for the current key; getHistory then
                // parses it to null and shows an empty list.
                SPUtils.put(context, key, "");
                Utils.toast("清空成功");
                getHistory();
            }
        });
    }

    @Override
    protected void setViews() {
        tvCity.setText(cityName);
        backBtn.setOnClickListener(view->finish());
        // carPoint must be non-null here because equals is called on it; any value other than
        // CARPOINTGO gets the drop-off hint.
        etSearch.setHint(carPoint.equals(CARPOINTGO)?"您在哪儿上车？":"您在哪儿下车？");
        lists = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new LocationListAdapter(this, lists);
        recyclerView.setAdapter(addressAdapter);
        addressAdapter.setOnRvItemClickListener(new LocationListAdapter.OnRvItemClickListener() {
            @Override
            public void OnRvItemClick(int position) {
                // lists mirrors whatever the adapter shows, history or search results, so position
                // indexes it directly. The choice moves to the front of history, is tagged with
                // the current city, and goes back with result code 160 plus the direction and city
                // name.
                SearchAddressBean s = lists.get(position);
                refreshHistory(s);
                    s.setCityDTO(new CityDTO(code,cityName,true));
                    Intent intent = new Intent();
                    intent.putExtra(SEARCHWHERE, s);
                    intent.putExtra("goOrto", carPoint);
                    intent.putExtra("cityName",cityName);
                    CarSearchForGDActivity.this.setResult(160, intent);
                    CarSearchForGDActivity.this.finish();
            }
        });

    }

    private void refreshHistory(SearchAddressBean bean){
        System.out.println("refreshHistory "+bean);
        // Reloads the stored JSON instead of using historys, because historys may have been
        // cleared while search results were shown.
        String s= (String) SPUtils.get(CarSearchForGDActivity.this, key, "");
            historys = gson.fromJson(s, new TypeToken<ArrayList<SearchAddressBean>>() {}.getType());
            if (historys == null) {
                historys = new ArrayList<>();
            }

            // A place with the same title is removed before the new one goes to the front, so
            // titles stay unique. With 10 entries and a new title the list reaches 11 and the
            // last, oldest entry is dropped; picking a title that is already stored keeps the
            // size.
            for (int i = 0; i < historys.size(); i++) {
                if (historys.get(i).getTitle().equals(bean.getTitle())) {
                    historys.remove(i);
                    System.out.println("refreshHistory remove"+i+bean);
                    break;
                }
            }
            historys.add(0, bean);

            if (historys.size() > 10) {
                historys.remove(historys.size() - 1);
            }
            System.out.println("refreshHistory historys"+historys);
            SPUtils.put(CarSearchForGDActivity.this, key, gson.toJson(historys));

            if (historys.size() > 0) {
                historyLl.setVisibility(View.VISIBLE);
            } else {
                historyLl.setVisibility(View.GONE);
            }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the city label is handled; request code 159 is matched in onActivityResult.
            case R.id.car_search_cityname:
                Intent goSearchActivity = new Intent(CarSearchForGDActivity.this, CarCityListActivity.class);
                goSearchActivity.putExtra("carPoint",carPoint);
                goSearchActivity.putExtra("taxiGYS",taxiGYS);
                startActivityForResult(goSearchActivity,159);
                break;
        }
    }

    @Override
    protected void getData() {
        getHistory();
    }
    /**
     * 根据gd获取
     *
     */
    private void getSearchDatasByGd() {
        // Searches keyWord inside the city shown in tvCity, and setCityLimit keeps results within
        // that city. History is hidden and cleared so that isEmptyAll judges by search results
        // alone.
        historyLl.setVisibility(View.GONE);
        historys.clear();
        query = new PoiSearch.Query(keyWord, "", tvCity.getText().toString().trim());
        query.setCityLimit(true);
        query.setPageSize(20);
        query.setPageNum(currentPage);
        query.requireSubPois(true);
        // A new PoiSearch is built on each call; its result arrives later in onPoiSearched.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Result code 1000 is handled as success; any other code is passed to
        // ToastUtils.showTextToast.
        if (i == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {
                System.out.println("rrrrrrrrrrrr"+poiResult);
                // Each keystroke replaces query, so responses to older queries fail this check and
                // are dropped, keeping the list in step with the latest text.
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    this.poiResult = poiResult;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        lists.clear();
                        for (PoiItem poiItem : poiItems) {
                            LatLonPoint point = poiItem.getLatLonPoint();
                            SearchAddressBean bean = new SearchAddressBean();
                            // Items without a coordinate are skipped, so the list can end up
                            // shorter than the page, or empty.
                            if (point != null) {
                                // Rounds to six decimals through text: 116.40739631 formats as
                                // "116.407396" and parses back to 116.407396. Locale.US symbols
                                // keep '.' as the separator that Double.valueOf expects.
                                bean.setLongitude(Double.valueOf( new DecimalFormat("#.000000", DecimalFormatSymbols.getInstance(Locale.US)).format(point.getLongitude())));
                                bean.setLatitude( Double.valueOf( new DecimalFormat("#.000000", DecimalFormatSymbols.getInstance(Locale.US)).format(point.getLatitude())));
                                bean.setTitle(poiItem.getTitle());
                                bean.setDesc(poiItem.getSnippet());
                                // The description falls back to the title when the snippet is
                                // empty, and titles containing (公交站) or (地铁站) always show the
                                // title as description.
                                if (StringUtils.isEmpty(bean.getDesc())){
                                    bean.setDesc(bean.getTitle());
                                }
                                if(bean.getTitle().contains("(公交站)")){
                                    bean.setDesc(bean.getTitle());
                                }
                                if(bean.getTitle().contains("(地铁站)")){
                                    bean.setDesc(bean.getTitle());
                                }
                                lists.add(bean);
                            }
                        }


                        addressAdapter.setDatas(lists);
                        addressAdapter.notifyDataSetChanged();
                        isEmptyAll();
                    } else {
                        lists.clear();
                        addressAdapter.setDatas(lists);
                        addressAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            ToastUtils.showTextToast(this, i);
        }
        isEmptyAll();
    }

    public void isEmptyAll(){
        // historys must be non-null here, which holds once getHistory has run.
        if(historys.isEmpty()&&lists.isEmpty()){
            rootLayout.setVisibility(View.GONE);
        }else{
            rootLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        if (rCode == 1000) {
            if (list != null && list.size() > 0) {
                emptyView.setVisibility(View.GONE);
                lists.clear();
                for (Tip tip : list) {
                    LatLonPoint point = tip.getPoint();
                    SearchAddressBean bean = new SearchAddressBean();
                    if (point != null) {
                        bean.setLongitude(Double.valueOf( new DecimalFormat("#.000000").format(point.getLongitude())));
                        bean.setLatitude( Double.valueOf( new DecimalFormat("#.000000").format(point.getLatitude())));
                        bean.setTitle(tip.getName());
                        bean.setDesc(tip.getAddress());

                        if (StringUtils.isEmpty(bean.getDesc())){
                            bean.setDesc(bean.getTitle());
                        }

                        if(bean.getTitle().contains("(公交站)")){
                            bean.setDesc(bean.getTitle());
                        }

                        if(bean.getTitle().contains("(地铁站)")){
                            bean.setDesc(bean.getTitle());
                        }

                        lists.add(bean);
                    }
                }
                addressAdapter.setDatas(lists);
                addressAdapter.notifyDataSetChanged();
                isEmptyAll();
            }
        } else {
            ToastUtils.showTextToast(this, rCode);
        }
        isEmptyAll();

    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Non-blank text starts a new city-limited search for it, and blank text reloads history.
        // The history key is not rebuilt here; it keeps the keyword set in initData or
        // onActivityResult.
        String newText = s.toString().trim();
        if (!TextUtils.isEmpty(newText)) {
            query = new PoiSearch.Query(newText, "", tvCity.getText().toString().trim());
            query.requireSubPois(true);
            query.setCityLimit(true);
            query.setPageSize(20);
            query.setPageNum(currentPage);
            poiSearch = new PoiSearch(CarSearchForGDActivity.this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
            historyLl.setVisibility(View.GONE);
            // Clearing historys lets isEmptyAll below decide by search results alone.
            historys.clear();
        } else {
            getHistory();
        }
        isEmptyAll();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 159 matches the request sent from onClick. The extras name, code, lat and lng replace
        // the current city; lat and lng arrive as strings, so Double.valueOf throws if either is
        // missing or not numeric.
        if(resultCode == CarCityListActivity.RESULT_CITY && requestCode == 159)
        {
            cityName = data.getStringExtra("name");
            code = data.getStringExtra("code");
            lat = Double.valueOf(data.getStringExtra("lat"));
            lon = Double.valueOf(data.getStringExtra("lng"));
            tvCity.setText(cityName);
            // The keyword becomes the typed text, or the new city name if the field is blank, and
            // the history key follows it, e.g. CARPOINTBACK plus the city name when nothing is
            // typed.
            keyWord = TextUtils.isEmpty(etSearch.getText().toString().trim()) ? cityName : etSearch.getText().toString().trim();
            key =(CARPOINTGO.equals(carPoint)?CARPOINTGO:CARPOINTBACK) + keyWord;

            historys.clear();
            getSearchDatasByGd();
        }
    }

    public void getHistory() {
            // A missing or empty stored value parses to null and becomes an empty list.
            String s = (String) SPUtils.get(CarSearchForGDActivity.this, key, "");
            historys = gson.fromJson(s, new TypeToken<ArrayList<SearchAddressBean>>() {}.getType());
            if (historys == null) {
                historys = new ArrayList<>();
            }
            // lists gets its own copy of the entries, so item clicks index the same rows the
            // adapter shows; the history header is shown only when entries exist.
            lists.clear();
            lists.addAll(historys);
            addressAdapter.setDatas(historys);
            addressAdapter.notifyDataSetChanged();
            historyLl.setVisibility(historys.size() == 0?View.GONE:View.VISIBLE);
            isEmptyAll();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
