/*
 * Lets the user pick a car-service city from a letter-indexed sectioned list, a hot-city grid, a
 * recent-history grid or a text search, and returns the pick to the caller with result code 8.
 * onCreate runs initData (intent extras, empty lists, adapters, table names), then initView
 * (views, listeners, history), then getData. getData fills the shared cities and hotCities lists
 * either from a JSON row cached in SQLite or from one of two network requests, chosen by the
 * isNewCar extra. Picks from the list, the search results or the hot grid are written to a history
 * table, which initHistory trims to six rows. The search box switches the list between the full
 * sorted cities and a filtered searchList, and isSearchMode records which one is showing.
 */
package com.ralnelio.hangtianeasygo.tmc.car;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.car.adapter.CityListCarAdapter_pinned;
import com.ralnelio.hangtianeasygo.tmc.car.adapter.HotCityCarAdapter;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CarCitiesBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DbHelper;
import com.ralnelio.hangtianeasygo.tmc.utils.KeyboardChangeListener;
import com.ralnelio.hangtianeasygo.tmc.utils.LogFactory;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.SPUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;
import com.ralnelio.hangtianeasygo.tmc.views.HotelSideBar;
import com.ralnelio.hangtianeasygo.tmc.views.MyGridView;
import com.ralnelio.hangtianeasygo.tmc.views.PinnedHeaderListView;
import com.google.gson.Gson;
import com.ta.utdid2.android.utils.StringUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class CarCityListActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Intent extra key under which the chosen city is returned as a CityDTO; the same pick is also
     * returned as separate code, name, lat and lng string extras.
     */
    public static String RESULT_LOCATION = "RESULT_LOCATION";
    private CityListCarAdapter_pinned adapter;
    private List<CarCitiesBean.CityBean> cities;
    private PinnedHeaderListView lv;
    private FrameLayout dialog;
    private EditText et;
    private View back, delete, cancel, headerView;
    private Context context;
    private TextView dialog_tv, history_tv, tvHot;
    private HotelSideBar sb;
    private LinearLayout llTop, empty;
    /**
     * isSearchMode decides whether list click positions index searchList directly or index cities
     * offset by the header row; isNewCar selects the table names and the network source.
     */
    private boolean isSearchMode = false, isNewCar = false;
    private List<CarCitiesBean.CityBean> hotCities;
    private List<CarCitiesBean.CityBean> historyCities;
    private HotCityCarAdapter hotAdapter, historyAdapter;
    private MyGridView gv_hot, gv_history;
    private List<CarCitiesBean.CityBean> searchList;
    /**
     * type, serviceType and platform come from intent extras and are sent only with the
     * non-new-car request; tablename holds cached city-list JSON rows and historyTableName holds
     * recent picks.
     */
    private String type, serviceType, platform, tablename, historyTableName;
    /**
     * Used as the intent extra key for the isNewCar flag.
     */
    public static String CAR_CITY_NEW;
    private ArrayList<CarCitiesBean.CityBean> cityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_car_city_list);
        init();

    }

    /**
     * The order matters: initData creates the lists and adapters that initView binds and
     * initHistory fills, and getData runs last because its callbacks use the empty view and
     * adapters set up by initView.
     */
    private void init() {
        setSoftInputHiden();
        initData();
        initView();
        getData();
    }

    private void initData() {

        // isNewCar keeps its false default when the extra is absent.
        isNewCar = getIntent().getBooleanExtra(CAR_CITY_NEW, isNewCar);
        cities = new ArrayList<>();
        hotCities = new ArrayList<>();
        historyCities = new ArrayList<>();
        searchList = new ArrayList<>();
        cityName = new ArrayList<>();
        hotAdapter = new HotCityCarAdapter(this, hotCities);
        historyAdapter = new HotCityCarAdapter(this, historyCities);
        type = getIntent().getStringExtra("carPoint");
        serviceType = getIntent().getStringExtra("serviceId");
        platform = getIntent().getStringExtra("taxiGYS");
        // The pinned adapter wraps the same cities list that initList fills later, so loading only
        // needs notifyDataSetChanged.
        adapter = new CityListCarAdapter_pinned(this, cities, false);
        // The two modes use separate cache and history tables, so their city lists are stored
        // apart.
        if (isNewCar) {
            tablename = "newcarcities";
            historyTableName = "NEWCARCITYHISTORY";
        } else {
            tablename = "carcities";
            historyTableName = "CARCITYHISTORY";
        }

    }

    /**
     * Rebuilds historyCities newest first by walking the table from its last row backwards, and
     * deletes rows beyond the sixth newest. flag is the last row's position, and a row is dropped
     * once flag - position > 5. Example: eight rows at positions 0-7 give flag 7; rows 7 down to 2
     * (differences 0 to 5) stay, while rows 1 and 0 are read, then deleted by name and removed
     * from the list again.
     */
    private void initHistory() {
        DbHelper db = new DbHelper(this);
        Cursor cursor = db.query(historyTableName, new String[]{"CODE", "NAME", "LAT", "LNG"}, null, null);
        historyCities.clear();
        // 第二：获取所有历史城市记录
        int flag = 0;
        if (cursor.moveToLast()) {
            readDb(historyCities, cursor);
            flag = cursor.getPosition();
        }
        // On an empty cursor moveToLast fails and moveToPrevious also returns false, so the list
        // stays empty and the history title is hidden.
        while (cursor.moveToPrevious()) {
            // 读取上一条城市数据
            readDb(historyCities, cursor);
            int currentPosition = cursor.getPosition();
            if (flag - currentPosition > 5) {
                // Deletion is by NAME, so every row with that name goes; add2History keeps names
                // unique, so this removes just the row that was read.
                db.delete(historyTableName, "NAME = ?", new String[]{historyCities.get(historyCities.size() - 1).getName()});
                historyCities.remove(historyCities.size() - 1);
            }
        }
        cursor.close();
        db.close();
        historyAdapter.notifyDataSetChanged();
        if (historyCities.size() == 0) {
            history_tv.setVisibility(View.GONE);
        } else {
            history_tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the current cursor row's four string columns into a new CityBean and appends it. The
     * cursor must already be on a valid row, and its query must have selected CODE, NAME, LAT and
     * LNG.
     */
    private void readDb(List<CarCitiesBean.CityBean> cities, Cursor cursor) {
        CarCitiesBean.CityBean cityBean = new CarCitiesBean.CityBean();
        String code = cursor.getString(cursor.getColumnIndex("CODE"));
        String name = cursor.getString(cursor.getColumnIndex("NAME"));
        String latitude = cursor.getString(cursor.getColumnIndex("LAT"));
        String longitude = cursor.getString(cursor.getColumnIndex("LNG"));
        cityBean.setCode(code);
        cityBean.setName(name);
        cityBean.setLat(latitude);
        cityBean.setLng(longitude);
        cities.add(cityBean);
    }

    /**
     * Moves a city to the newest end of the history. Any row with the same name is deleted first,
     * so a city is stored once. The city is then inserted as a new last row, and initHistory
     * reloads the list and trims it to six.
     */
    private void add2History(CarCitiesBean.CityBean cityDTO) {
        DbHelper db = new DbHelper(this);
        Cursor cursor = db.query(historyTableName, new String[]{"CODE", "NAME", "LAT", "LNG"}, "NAME = ?", new String[]{cityDTO.getName()});
        if (cursor.moveToNext()) {
            db.delete(historyTableName, "NAME = ?", new String[]{cityDTO.getName()});
        }
        // 第一：写入本条城市记录
        ContentValues values = new ContentValues();
        values.put("NAME", cityDTO.getName());
        values.put("CODE", cityDTO.getCode());
        values.put("LAT", cityDTO.getLat());
        values.put("LNG", cityDTO.getLng());
        db.add(historyTableName, values);
        db.close();
        cursor.close();
        initHistory();
    }

    /**
     * Loads the city list from the newest cached JSON row when the cache is fresh, otherwise from
     * the network. The network callbacks sort the list, save it as a new cached row and, when it
     * is not empty, store today's value in car_plane_time.
     */
    private void getData() {
        DbHelper db = new DbHelper(this);
        Cursor cursor = db.query(tablename, new String[]{"json"}, null, null);
        long car_plane_time = (long) SPUtils.get(this, "car_plane_time", (long) 0);
        boolean isNewCity = (boolean) SPUtils.get(context, "isNewCity", false);
        //缓存未超过7天且数据库中有数据时，直接使用缓存
        if (isNewCity && car_plane_time != 0 && (TimeUtils.getDateFormatToLong(TimeUtils.getToday()) * 1000L < (car_plane_time + 604800L) * 1000L) && cursor.moveToLast()) {
            String json = cursor.getString(cursor.getColumnIndex("json"));
            CarCitiesBean carCitiesBean = new Gson().fromJson(json, CarCitiesBean.class);
            // The cached JSON was saved after sorting, so it is shown without sorting again.
            initList(carCitiesBean, false);
            db.close();
            cursor.close();
        } else {
            if (isNewCar) {
                DataManager.INSTANCE.getCarCitys().subscribe(
                        new DialogObserver<Result<CarCitiesBean>>(this) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // A failed request leaves the list empty and shows the empty view.
                                empty.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onNext(Result<CarCitiesBean> carCitiesBeanResult) {
                                // Any status other than 200 leaves the list, the cache and the
                                // empty view untouched.
                                if (carCitiesBeanResult.getStatus() == 200) {
                                    CarCitiesBean carCitiesBean = carCitiesBeanResult.getData();
                                    initList(carCitiesBean, true);
                                    ContentValues values = new ContentValues();
                                    // setAllcity puts the sorted shared cities list into the bean,
                                    // so the JSON saved below is already in display order.
                                    carCitiesBean.setAllcity(cities);
                                    // 保存新的网络数据用来缓存
                                    DbHelper db = new DbHelper(context);
                                    // History is rebuilt against the new list. Every current
                                    // history name is first deleted from the table, so the
                                    // add2History calls below insert into an empty table.
                                    if (historyCities.size() > 0) {
                                        ArrayList<CarCitiesBean.CityBean> matchedCities = new ArrayList<>();
                                        for (int i = 0; i < historyCities.size(); i++) {//从数据库中去掉历史记录
                                            db.delete(historyTableName, "NAME = ?", new String[]{historyCities.get(i).getName()});
                                        }
                                        // matchedCities is filled completely before any add2History call,
                                        // because each call reloads historyCities through
                                        // initHistory. A history entry is kept when its stored
                                        // name equals a new city's name, either as given or as
                                        // normalised by replaceStr. Entries with no match are
                                        // dropped, and matches are rewritten with the fresh code
                                        // and coordinates.
                                        for (int i = 0; i < historyCities.size(); i++) {//取出历史记录
                                            for (int j = 0; j < cities.size(); j++) {//在新获取的城市列表中找到相同的城市
                                                if (historyCities.get(i).getName().equals(cities.get(j).getName())) {//在已开通的城市列表中相同
                                                    matchedCities.add(cities.get(j));
                                                    break;
                                                } else if (historyCities.get(i).getName().equals(replaceStr(cities.get(j).getName()))) {
                                                    matchedCities.add(cities.get(j));
                                                    break;
                                                }
                                            }
                                        }
                                        // Each add2History appends a row and initHistory reads
                                        // from the last row back, so the kept entries come back in
                                        // the reverse of their earlier order.
                                        for (CarCitiesBean.CityBean cityBean : matchedCities) {
                                            add2History(cityBean);
                                        }
                                    }
                                    values.put("json", new Gson().toJson(carCitiesBean));
                                    db.add(tablename, values);
                                    db.close();
                                    cursor.close();
                                    // An empty allcity shows the empty view and leaves
                                    // car_plane_time unchanged, but isNewCity is still set below.
                                    if (carCitiesBean != null && carCitiesBean.getAllcity().size() > 0) {
                                        empty.setVisibility(View.GONE);
                                        SPUtils.put(CarCityListActivity.this, "car_plane_time", TimeUtils.getDateFormatToLong(TimeUtils.getToday()));
                                    } else {
                                        empty.setVisibility(View.VISIBLE);
                                    }
                                    // isNewCity is part of the cache test in getData, and in this
                                    // class only this branch sets it.
                                    SPUtils.put(context, "isNewCity", true);
                                }
                            }
                        }
                );
            } else {
                // Builds the request body for the non-new-car list. type becomes start when the
                // carPoint extra is go, and end for any other value. The LinkedHashMap keeps its
                // keys in insertion order.
                LinkedHashMap<String, String> Typemap = new LinkedHashMap<>();
                Typemap.put("type", type.equals("go") ? "start" : "end");
                Typemap.put("serviceType", serviceType);
                Typemap.put("platform", platform);
                RetrofitUtil.getCarCity(this, AppUtils.getJson(Typemap), CarCitiesBean.class, new RetrofitUtil.OnResponse() {
                    @Override
                    public boolean onSuccess(ResponseOuterBean response, int status, String info, Object resultExtra) {
                        if (status == 200) {
                            CarCitiesBean carCitiesBean = (CarCitiesBean) resultExtra;
                            initList(carCitiesBean, true);
                            ContentValues values = new ContentValues();
                            // This path reuses the db and cursor opened at the top of getData and
                            // closes them here. It caches the list and sets car_plane_time, but it
                            // neither rebuilds history nor sets isNewCity.
                            carCitiesBean.setAllcity(cities);
                            values.put("json", new Gson().toJson(carCitiesBean));
                            db.add(tablename, values);
                            db.close();
                            cursor.close();
                            if (carCitiesBean != null && carCitiesBean.getAllcity().size() > 0) {
                                empty.setVisibility(View.GONE);
                                SPUtils.put(CarCityListActivity.this, "car_plane_time", TimeUtils.getDateFormatToLong(TimeUtils.getToday()));
                            } else {
                                empty.setVisibility(View.VISIBLE);
                            }
                        }
                        return false;
                    }

                    @Override
                    public boolean onFailed(Throwable t) {
                        // Shows the empty view when the request fails.
                        empty.setVisibility(View.VISIBLE);
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Normalises a city name so history names can be matched against new names. A name longer than
     * two characters loses every 自治州, 地区 and 市, then any full-width bracketed part via trimSpc,
     * and finally one trailing character found in REGIONS. Example: 锡林郭勒盟 loses the trailing 盟 and
     * becomes 锡林郭勒; 北京市 becomes 北京; a two-character name is returned unchanged.
     */
    public static String replaceStr(String city) {
        if (!StringUtils.isEmpty(city)) {
            if (city.length() > 2) {
                // replaceAll takes a regular expression and replace takes a literal, but all three
                // patterns are plain text, so both calls act the same here.
                city = trimSpc(city.replaceAll("自治州", "").replace("地区", "").replace("市", ""));
                String endStr = city.substring(city.length() - 1);
                if (REGIONS.contains(endStr)) {
                    city = city.substring(0, city.length() - 1);
                }
            }
        }
        return city;
    }

    /**
     * Removes every full-width bracket pair together with its content, each match ending at the
     * first closing bracket. Ordinary spaces and half-width brackets are left alone. Example:
     * A（B）C becomes AC.
     */
    public static String trimSpc(String key) {
        if (!StringUtils.isEmpty(key)) {
            key = key.replaceAll("（[^）]*）", "");//去除全角括号及其中内容
        }
        return key;
    }

    /**
     * Appends to cities and hotCities without clearing them, so each call adds to whatever is
     * already there. Sorting compares getH values with a Collator for Locale.CHINA. The adapters
     * share these lists, so notifying them is enough to redraw.
     */
    private void initList(CarCitiesBean carCitiesBean, boolean isSort) {

        cities.addAll(carCitiesBean.getAllcity());
        if (isSort) {
            final Collator collator = Collator.getInstance(Locale.CHINA);
            Collections.sort(cities, new Comparator<CarCitiesBean.CityBean>() {
                @Override
                public int compare(CarCitiesBean.CityBean lhs, CarCitiesBean.CityBean rhs) {
                    return collator.compare(lhs.getH(), rhs.getH());
                }
            });

        }
        hotCities.addAll(carCitiesBean.getHotcity());
        adapter.notifyDataSetChanged();
        hotAdapter.notifyDataSetChanged();

    }

    private void setSoftInputHiden() {
        AppUtils.initSoftInput(this);
    }

    private void initView() {
        findViews();
        //添加顶部
        lv.addHeaderView(headerView);
        lv.setAdapter(adapter);
        gv_hot.setAdapter(hotAdapter);
        gv_history.setAdapter(historyAdapter);
        View v = getLayoutInflater().inflate(R.layout.city_list_fixed_header, lv, false);
        lv.setPinnedHeader(v);
        // The adapter also acts as the scroll listener that drives the pinned header.
        lv.setOnScrollListener(adapter);
        dialog.setVisibility(View.INVISIBLE);
        initHistory();
        // The letter popup is added to the window manager as its own non-focusable, translucent,
        // wrap-content window rather than to the layout. It starts invisible, and onDestroy has to
        // remove it explicitly.
        WindowManager.LayoutParams param = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, 5, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        getWindowManager().addView(dialog, param);
        sb.setDialog(dialog);
        // Shows the touched label in the popup, then scrolls. 热门 goes to the header at position 0;
        // any other label goes to the first row of the section for its upper-cased first
        // character, plus one for the header. Example: a section starting at adapter row 3 scrolls
        // to list position 4.
        sb.setOnTouchingLetterChangedListener(new HotelSideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                dialog.setVisibility(View.VISIBLE);
                dialog_tv.setText(s);
                dialog_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                if (s.equals("热门")) {
                    lv.setSelection(0);
                } else {
                    lv.setSelection(adapter.getPositionForSection(s.toUpperCase().charAt(0)) + 1);
                }
            }
        });
        // In search mode the header is removed, so position indexes searchList directly. Otherwise
        // position 0 is the header and row n maps to cities.get(n - 1). The lat and lng strings
        // are parsed with Double.valueOf to build the CityDTO.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                if (isSearchMode) {
                    data.putExtra(RESULT_LOCATION, new CityDTO(searchList.get(position).getName(),
                            searchList.get(position).getCode(), Double.valueOf(searchList.get(position).getLat()),
                            Double.valueOf(searchList.get(position).getLng())));
                    data.putExtra("code", searchList.get(position).getCode());
                    data.putExtra("name", searchList.get(position).getName());
                    data.putExtra("lat", searchList.get(position).getLat());
                    data.putExtra("lng", searchList.get(position).getLng());
                    add2History(searchList.get(position));
                } else {
                    if (position == 0) {
                        return;
                    }
                    // A click before any cities are loaded still finishes with result code 8, but
                    // with no extras.
                    if (cities.size() > 0) {
                        data.putExtra(RESULT_LOCATION, new CityDTO(cities.get(position - 1).getName(),
                                cities.get(position - 1).getCode(), Double.valueOf(cities.get(position - 1)
                                .getLat()), Double.valueOf(cities.get(position - 1).getLng())));
                        data.putExtra("code", cities.get(position - 1).getCode());
                        data.putExtra("name", cities.get(position - 1).getName());
                        data.putExtra("lat", cities.get(position - 1).getLat());
                        data.putExtra("lng", cities.get(position - 1).getLng());
                        add2History(cities.get(position - 1));
                    }
                }
                setResult(8, data);
                finish();
            }
        });
        // Hot-grid picks are returned the same way and are also saved to history.
        gv_hot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra(RESULT_LOCATION, new CityDTO(hotCities.get(position).getName(),
                        hotCities.get(position).getCode(), Double.valueOf(hotCities.get(position).getLat()),
                        Double.valueOf(hotCities.get(position).getLng())));
                data.putExtra("code", hotCities.get(position).getCode());
                data.putExtra("name", hotCities.get(position).getName());
                data.putExtra("lat", hotCities.get(position).getLat());
                data.putExtra("lng", hotCities.get(position).getLng());
                setResult(8, data);
                add2History(hotCities.get(position));
                finish();
            }
        });
        // History picks return the city as stored and skip add2History, so the history order does
        // not change.
        gv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra(RESULT_LOCATION, new CityDTO(historyCities.get(position).getName(),
                        historyCities.get(position).getCode(), Double.valueOf(historyCities.get(position).getLat()),
                        Double.valueOf(historyCities.get(position).getLng())));
                data.putExtra("code", historyCities.get(position).getCode());
                data.putExtra("name", historyCities.get(position).getName());
                data.putExtra("lat", historyCities.get(position).getLat());
                data.putExtra("lng", historyCities.get(position).getLng());
                setResult(8, data);
                finish();
            }
        });
        // Only afterTextChanged acts, so filtering runs once after each edit.
        et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showFiltedList(s.toString());
            }

            // Empty text restores browse mode: the adapter is detached, the header is removed and
            // re-added so it appears once, and a fresh adapter over cities is set, because the old
            // one was last given searchList through refresh.
            private void showFiltedList(String content) {
                if (TextUtils.isEmpty(content)) {
                    //restore headerview
                    lv.setAdapter(null);
                    lv.removeHeaderView(headerView);
                    lv.addHeaderView(headerView);
                    adapter = new CityListCarAdapter_pinned(CarCityListActivity.this, cities, false);
                    lv.setAdapter(adapter);
                    isSearchMode = false;
                    sb.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.GONE);
                } else {
                    // Non-empty text filters cities into searchList. A city matches when its name
                    // contains the trimmed text, or when its getJianp or getFullp value starts
                    // with it, ignoring case. Example: typing bj matches a city whose getJianp is
                    // BJ.
                    delete.setVisibility(View.VISIBLE);
                    searchList.clear();
                    for (int i = 0; i < cities.size(); i++) {
                        CarCitiesBean.CityBean cityBean = cities.get(i);
                        String fullp = content.trim();
                        if (cityBean.getName().contains(fullp)
                                || cityBean.getJianp().toLowerCase().startsWith(fullp.toLowerCase())
                                || cityBean.getFullp().toLowerCase().startsWith(fullp.toLowerCase())) {
                            searchList.add(cityBean);
                        }
                    }
                    adapter.refresh(searchList);
                    // Removing the header makes list positions line up with searchList indexes for
                    // the click handler.
                    lv.removeHeaderView(headerView);
                    lv.setAdapter(adapter);
                    isSearchMode = true;
                    sb.setVisibility(View.GONE);
                }


            }
        });
        // While the keyboard is shown, the cancel button replaces back and the side bar is hidden;
        // hiding the keyboard restores them.
        new KeyboardChangeListener(this).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                LogFactory.d("onKeyboardChange----" + isShow);
                cancel.setVisibility(isShow ? View.VISIBLE : View.GONE);
                back.setVisibility(isShow ? View.GONE : View.VISIBLE);
                sb.setVisibility(isShow ? View.GONE : View.VISIBLE);
            }
        });
        back.setOnClickListener(this);
        delete.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * dialog and headerView are inflated without a parent: the first goes to the window manager
     * and the second into the list as a header. Their children are therefore looked up on them,
     * not on the activity. The top bar, hot grid and hot title are set visible.
     */
    private void findViews() {
        sb = findViewById(R.id.side_bar2);
        dialog = (FrameLayout) getLayoutInflater().inflate(R.layout.layout_city_fixed_header, null);
        dialog_tv = dialog.findViewById(R.id.city_list_dialog_text);
        lv = findViewById(R.id.hotel_city_list_lv);
        et = findViewById(R.id.et_cityList_search);
        back = findViewById(R.id.city_list_back);
        delete = findViewById(R.id.city_list_delete);
        cancel = findViewById(R.id.city_list_cancel);
        headerView = View.inflate(this, R.layout.layout_city_list_header, null);
        tvHot = headerView.findViewById(R.id.textView5);
        history_tv = headerView.findViewById(R.id.city_list_header_history_tv);
        gv_hot = headerView.findViewById(R.id.gv_city_hot);
        gv_history = headerView.findViewById(R.id.gv_city_history);
        llTop = findViewById(R.id.ll_top_title);
        empty = findViewById(R.id.empty_view);
        llTop.setVisibility(View.VISIBLE);
        gv_hot.setVisibility(View.VISIBLE);
        tvHot.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup was added to the window manager rather than to the layout, so it is removed
        // here at once.
        getWindowManager().removeViewImmediate(dialog);
        adapter = null;
        hotAdapter = null;
        historyAdapter = null;
        cities = null;
        historyCities = null;
        hotCities = null;
        searchList = null;
    }

    /**
     * 城市名末尾需去除的行政区划后缀
     */
    public static final Set<String> REGIONS = new HashSet<String>() {
        {
            // Double-brace initialisation fills an anonymous HashSet subclass. replaceStr checks
            // only the single last character against this set, so each entry must be one character
            // long.
            add("州");
            add("盟");
        }
    };

    /**
     * Clearing the text fires afterTextChanged with an empty string, which puts the list back into
     * browse mode. Cancel also hides the keyboard and swaps the buttons back without waiting for
     * the keyboard listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.city_list_back:
                finish();
                break;
            case R.id.city_list_delete:
                et.setText("");
                break;
            case R.id.city_list_cancel:
                et.setText("");
                AppUtils.closeSoftInput(this);
                cancel.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
                break;
        }
    }
}
