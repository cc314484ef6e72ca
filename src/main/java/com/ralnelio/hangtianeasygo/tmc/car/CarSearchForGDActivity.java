/*
 * Lets the user pick a pickup or drop-off address and returns it to the caller with result code
 * 60. initData reads the trip side (carPoint), city and coordinates from the launching Intent and
 * derives the history key, and getData shows the saved history. Typing non-blank text replaces the
 * list with server suggestions from getAddressData, and clearing the box shows the history again;
 * both paths write into the shared lists that the adapter shows and that item clicks read. Tapping
 * a row moves it to the front of a history of at most ten entries, stored as JSON through SPUtils
 * under key, before the screen finishes. The city label opens CarCityListActivity, whose result
 * switches city, key and history.
 */
package com.ralnelio.hangtianeasygo.tmc.car;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.blankj.utilcode.util.LogUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.car.adapter.LocationListAdapter;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.NewSearchBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.SearchAddressBean;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.Any;
import com.ralnelio.hangtianeasygo.tmc.utils.SPUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;
import com.ralnelio.hangtianeasygo.tmc.views.EmptyView;
import com.ralnelio.hangtianeasygo.tmc.views.MyEdittext;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ta.utdid2.android.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CarSearchForGDActivity extends BaseActivity implements View.OnClickListener, PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener, TextWatcher {
    /**
     * Intent extra name under which the chosen SearchAddressBean is returned to the caller.
     */
    public static final String SEARCHWHERE = "searchWhere";
    private TitleView titleView;
    private TextView tvCity;
    private String cityName;
    private MyEdittext etSearch;
    private String keyWord = "";
    private List<SearchAddressBean> lists;
    private LatLonPoint latLonPoint;
    private PoiResult poiResult;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private double lat;
    private double lon;
    /**
     * CARPOINTGO selects pickup wording and the startAddressCode extra; any other value is treated
     * as drop-off. It also chooses the history key prefix.
     */
    private String carPoint;
    private static final String TAG = "CarSearchForGDActivity";
    /**
     * Passed through unchanged to CarCityListActivity.
     */
    private String taxiGYS;
    private EmptyView emptyView;
    private RecyclerView recyclerView;
    private LocationListAdapter addressAdapter;
    /**
     * Prefix of the history key for pickup searches, and the carPoint value that selects pickup
     * behaviour.
     */
    public static String CARPOINTGO = "CARPOINTGO";
    public static String CARPOINTBACK = "CARPOINTBACK";
    /**
     * History storage key: the carPoint prefix followed by keyWord, e.g. CARPOINTGO with keyWord
     * "Shanghai" gives "CARPOINTGOShanghai", so each trip side and city keeps its own history. At
     * construction carPoint is still null and keyWord is empty, so this starts as "CARPOINTBACK";
     * initData and onActivityResult recompute it.
     */
    String key = CARPOINTGO.equals(carPoint) ? CARPOINTGO+keyWord : CARPOINTBACK+keyWord;
    private String serviceId;
    /**
     * Fields filled by ButterKnife.bind in initData; several point at the same views as the
     * findViewById fields above, while clearHistory and historyLl are reached only through these.
     */
    @BindView(R.id.car_search_title)
    TitleView carSearchTitle;
    @BindView(R.id.car_search_cityname)
    TextView carSearchCityname;
    @BindView(R.id.car_search_et)
    MyEdittext carSearchEt;
    @BindView(R.id.search_empty)
    EmptyView searchEmpty;
    @BindView(R.id.clear_history)
    TextView clearHistory;
    @BindView(R.id.history_ll)
    LinearLayout historyLl;
    @BindView(R.id.search_content_rv)
    RecyclerView searchContentRv;
    /**
     * Saved history, newest first, loaded from key by getHistory or onActivityResult;
     * refreshHistory needs it loaded before a row is tapped.
     */
    private List<SearchAddressBean> historys;
    private Gson gson = new Gson();
    private Object history;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_search_for_gd;
    }

    @Override
    protected void initData() {
        // clearHistory and historyLl are assigned only by this bind, and initView registers a
        // listener on clearHistory.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        Any.whenEmpty(code,()->{
            code = "";
        });
        lon = intent.getDoubleExtra("lon", 0);
        lat = intent.getDoubleExtra("lat", 0);
        carPoint = intent.getStringExtra("carPoint");
        taxiGYS = intent.getStringExtra("taxiGYS");
        serviceId = intent.getStringExtra("serviceId");
        latLonPoint = new LatLonPoint(lat, lon);
        // Falls back to a default city name when the extra is missing or empty.
        cityName = TextUtils.isEmpty(intent.getStringExtra("cityname")) ? "北京" : intent.getStringExtra("cityname");
        // keyWord starts as the city name, and typing never changes it because onTextChanged uses
        // its own local, so history is kept per city rather than per search text.
        keyWord = cityName;
        key = CARPOINTGO.equals(carPoint) ? CARPOINTGO+keyWord : CARPOINTBACK+keyWord;

    }


    @Override
    protected void initView() {
        titleView = findViewById(R.id.car_search_title);
        tvCity = findViewById(R.id.car_search_cityname);
        etSearch = findViewById(R.id.car_search_et);
        recyclerView = findViewById(R.id.search_content_rv);
        emptyView = findViewById(R.id.search_empty);
        tvCity.setOnClickListener(this);
        etSearch.addTextChangedListener(this);
        clearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing an empty string clears the history: Gson parses it to null, getHistory
                // replaces that with an empty list and hides the history header.
                SPUtils.put(context,key,"");
                Utils.toast("清空成功");
                getHistory();
            }
        });

    }

    /**
     * Asks DataManager for address suggestions for the typed text within cityName; the subscriber
     * updates the shared lists on the callback.
     */
    private void getAddressData(String address) {

        DataManager.INSTANCE
                .getCityAddress(cityName, address)
                .subscribe(new DialogObserver<Result<NewSearchBean>>(context, false) {

                    @Override
                    public void onNext(Result<NewSearchBean> result) {
                        super.onNext(result);
                        // Only status 200 with a non-empty placeData replaces lists and redraws;
                        // any other status, or a null or empty placeData, just shows the empty
                        // view and leaves the rows already in lists in place.
                        if (result.getStatus() == 200) {
                            if(result.getData().getPlaceData()!=null&&result.getData().getPlaceData().size()>0){
                                emptyView.setVisibility(View.GONE);
                                lists.clear();
                                lists.addAll(result.getData().getPlaceData());
                                addressAdapter.setDatas(lists);
                                addressAdapter.notifyDataSetChanged();

                            }else{
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }else {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    @Override
    protected void setViews() {
        tvCity.setText(cityName);
        // carPoint must be non-null here; CARPOINTGO gives the pickup title and hint, anything
        // else the drop-off ones.
        titleView.setTitle(carPoint.equals(CARPOINTGO) ? "选择上车地点" : "选择下车地点");
        etSearch.setHint(carPoint.equals(CARPOINTGO) ? "您的上车地点" : "您的下车地点");
        // lists is created here, so getHistory and the search callbacks, which all clear and
        // refill it, can only run after setViews.
        lists = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressAdapter = new LocationListAdapter(this, lists);
        recyclerView.setAdapter(addressAdapter);
        addressAdapter.setOnRvItemClickListener(new LocationListAdapter.OnRvItemClickListener() {
            @Override
            public void OnRvItemClick(int position) {

                // Reads lists, which getHistory and the search callbacks both fill with the rows
                // shown, so position maps to the tapped row.
                SearchAddressBean bean = lists.get(position);
                // History is saved before setCityDTO, so the JSON written holds the bean as it was
                // before this city data is attached.
                refreshHistory(bean);
                bean.setCityDTO(new CityDTO(code, cityName, true));
                Intent intent = new Intent();
                intent.putExtra(SEARCHWHERE, bean);
                intent.putExtra("goOrto", carPoint);
                intent.putExtra("cityName",cityName);
                // The city code goes under endAddress for drop-off and under startAddressCode for
                // pickup, next to the bean, the trip side and the city name.
                if (!carPoint.equals(CARPOINTGO)) {
                    intent.putExtra("endAddress",code);
                }else {
                    intent.putExtra("startAddressCode",code);
                }
                setResult(60, intent);
                finish();
            }
        });

    }

    /**
     * Moves bean to the front of the history: the first entry with the same title is removed, bean
     * is inserted at index 0, and the list is cut to ten. Example: ten entries and a new title
     * give eleven, so the last (oldest) is dropped; a title already at index 3 moves to index 0
     * with the size unchanged. The result is saved as JSON under key.
     */
    private void refreshHistory(SearchAddressBean bean) {
        System.out.println("refreshHistory "+bean);
        for (int i = 0;i<historys.size();i++){

            if (historys.get(i).getTitle().equals(bean.getTitle())){
                historys.remove(i);
                System.out.println("refreshHistory remove"+i+bean);
                break;
            }
        }
        historys.add(0,bean);
        // Exactly one entry was added, so removing a single last element is enough to restore the
        // cap of ten.
        if (historys.size()>10){
            historys.remove(historys.size()-1);
        }
        System.out.println("refreshHistory historys"+historys);
        SPUtils.put(this,key,gson.toJson(historys));
        if (historys.size()>0){
            historyLl.setVisibility(View.VISIBLE);
        }else {
            historyLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the city label is handled; it opens CarCityListActivity with request code 59,
        // answered in onActivityResult.
        switch (v.getId()) {
            case R.id.car_search_cityname:
                Intent intent = new Intent(this, CarCityListActivity.class);
                intent.putExtra("carPoint", carPoint);
                intent.putExtra("taxiGYS", taxiGYS);
                intent.putExtra(CarCityListActivity.CAR_CITY_NEW,true);
                startActivityForResult(intent, 59);
                break;
        }
    }

    @Override
    protected void getData() {
        // The first content shown is the saved history for key, not search results.
        getHistory();

    }

    /**
     * Starts an asynchronous PoiSearch for keyWord limited to the city in tvCity. The progress
     * dialog started here is stopped in onPoiSearched, and the history header is hidden because
     * results replace the list.
     */
    private void getSearchDatasByGd() {
        historyLl.setVisibility(View.GONE);
        MobileBussinessApplication.getApplication().startProgressDialog(this, true, "正在搜索...");
        query = new PoiSearch.Query(keyWord, "", tvCity.getText().toString().trim());// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setCityLimit(true);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);//设置查询页码
        query.requireSubPois(true);
        // A new query and PoiSearch replace the previous ones, which lets onPoiSearched recognise
        // results of an older search by comparing against query.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Page index sent with each query; nothing in this class changes it, so the first page of up
     * to 20 items is requested.
     */
    private int currentPage = 0;

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // The dialog is stopped on every outcome, before the result code is checked.
        MobileBussinessApplication.getApplication().stopProgressDialog();
        // 1000 is treated as success, as in onGetInputtips; any other code is passed to
        // ToastUtils.showTextToast.
        if (i == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                System.out.println("rrrrrrrrrrrr" + poiResult);
                // Results whose query differs from the current query object are dropped.
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    this.poiResult = poiResult;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得搜索到的poiitems有分页
                    if (poiItems != null && poiItems.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        lists.clear();
                        // Items without coordinates are skipped entirely. Others get coordinates
                        // rounded to six decimals through DecimalFormat, e.g. 116.4073965 is
                        // formatted as "116.407397" and parsed back to 116.407397.
                        for (PoiItem item : poiItems) {
                            LatLonPoint latLonPoint = item.getLatLonPoint();
                            SearchAddressBean bean = new SearchAddressBean();
                            if (latLonPoint != null) {
                                bean.setLongitude(Double.valueOf(new DecimalFormat("#.000000").format(latLonPoint.getLongitude())));
                                bean.setLatitude(Double.valueOf(new DecimalFormat("#.000000").format(latLonPoint.getLatitude())));
                                bean.setTitle(item.getTitle());
                                bean.setDesc(item.getSnippet());
                                // The description falls back to the title when the snippet is
                                // empty, and bus-stop or metro-station titles always use the title
                                // as description.
                                if (StringUtils.isEmpty(bean.getDesc())){
                                    bean.setDesc(bean.getTitle());
                                }
                                //绕了个弯子处理地铁站和公交站
                                if (bean.getTitle().contains("(公交站)")){
                                    bean.setDesc(bean.getTitle());
                                }
                                if (bean.getTitle().contains("(地铁站)")){
                                    bean.setDesc(bean.getTitle());
                                }
                                lists.add(bean);
                            }

                        }
                        addressAdapter.setDatas(lists);
                        addressAdapter.notifyDataSetChanged();
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUtils.showTextToast(this, i);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // Same mapping as onPoiSearched, with the tip name as title and its address as
        // description; tips without a point are left out, so a non-empty tip list can still
        // produce no rows.
        if (rCode == 1000) {// 正确返回
            if(list!=null&&list.size()>0){
                emptyView.setVisibility(View.GONE);
                lists.clear();
                for (Tip tip : list) {
                    LatLonPoint latLonPoint = tip.getPoint();
                    SearchAddressBean bean = new SearchAddressBean();
                    if (latLonPoint!=null){
                        bean.setLongitude(Double.valueOf(new DecimalFormat("#.000000").format(latLonPoint.getLongitude())));
                        bean.setLatitude(Double.valueOf(new DecimalFormat("#.000000").format(latLonPoint.getLatitude())));
                        bean.setTitle(tip.getName());
                        bean.setDesc(tip.getAddress());
                        if (StringUtils.isEmpty(bean.getDesc())){
                            bean.setDesc(bean.getTitle());
                        }
                        if (bean.getTitle().contains("(公交站)")){
                            bean.setDesc(bean.getTitle());
                        }
                        if (bean.getTitle().contains("(地铁站)")){
                            bean.setDesc(bean.getTitle());
                        }
                        lists.add(bean);
                    }
                }
                addressAdapter.setDatas(lists);
                addressAdapter.notifyDataSetChanged();
            }else{
                emptyView.setVisibility(View.VISIBLE);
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
        // Input is trimmed, so whitespace-only text counts as empty and brings back the history;
        // each change to non-empty text sends a new getAddressData request.
        String keyword = s.toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            getAddressData(keyword);
            historyLl.setVisibility(View.GONE);
        } else {
            getHistory();
        }
    }

    private String code="";

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 8 for request 59, the city picker, is handled. It returns name, code
        // and lat/lng as strings, and lat/lng must parse as numbers.
        if (resultCode == 8&&requestCode == 59) {
            cityName = data.getStringExtra("name");
            code = data.getStringExtra("code");
            LogUtils.d("deddededede:  "+code);
            lat = Double.valueOf(data.getStringExtra("lat"));
            lon = Double.valueOf(data.getStringExtra("lng"));
            tvCity.setText(cityName);
            // keyWord becomes the typed text, or the city name when the box is blank, and the
            // history key follows it. historys is reloaded from the JSON stored under the new
            // key.
            keyWord = TextUtils.isEmpty(etSearch.getText().toString().trim()) ? cityName : etSearch.getText().toString().trim();
            key = CARPOINTGO.equals(carPoint) ? CARPOINTGO+keyWord : CARPOINTBACK+keyWord;
            historys = gson.fromJson((String) SPUtils.get(this, key, ""), new TypeToken<ArrayList<SearchAddressBean>>() {}.getType());
            if (historys == null) {
                historys = new ArrayList<>();
            }
            // Suggestions are fetched for keyWord, which is the city name when the box was blank.
            getAddressData(keyWord);
        }
    }

    /**
     * Loads the history JSON stored under key into historys, with a missing or empty value
     * becoming an empty list. It copies the entries into lists so item clicks read the same rows,
     * gives historys to the adapter and shows the history header only when there is at least one
     * entry.
     */
    public void getHistory(){
        //获取缓存的json格式数据
        String json = (String) SPUtils.get(this, key, "");
        historys = gson.fromJson(json, new TypeToken<ArrayList<SearchAddressBean>>() {}.getType());
        if (historys == null) {
            historys = new ArrayList<>();
        }
        lists.clear();
        lists.addAll(historys);
        addressAdapter.setDatas(historys);
        addressAdapter.notifyDataSetChanged();
        if (historys.size()==0){
            historyLl.setVisibility(View.GONE);
        }else {
            historyLl.setVisibility(View.VISIBLE);
        }

    }
}
