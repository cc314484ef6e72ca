/*
 * Shows a searchable, letter-indexed list of cities plus a grid of company entries, and returns
 * the picked entry to the caller with result code 8. onCreate reads the intent extras, picks the
 * cache and history table names, binds the views, then loads data either from a one-row JSON cache
 * in the local database or from one of two network endpoints. Both loading paths feed initList,
 * which appends into the cities and hotCities lists that the three adapters already hold. A text
 * watcher switches the list between the full pinned list with its header and a filtered list
 * without it, and isSearchMode tells the click handler which list to index. Each pick made from
 * the list or the inner company grid is also written to a history table.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.common;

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
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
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

public class CommuteCarCityActivity extends AppCompatActivity implements View.OnClickListener {

    private PinnedHeaderListView lv;
    private HotelSideBar sideBar;
    private EditText et;
    private FrameLayout dialog;
    private TextView dialog_tv;
    private TextView tvHot;
    private View back, delete, cancel;

    /**
     * Filled by the text watcher on each non-empty query. While isSearchMode is true the list
     * click indexes it directly, because the header view is removed in search mode.
     */
    private List<CarCitiesBean.CityBean> searchList;
    private ArrayList<CarCitiesBean.CityBean> cityName;
    /**
     * Full city list. The pinned adapter holds this same list, so initList only appends to it and
     * notifies. List positions are offset by one from this list because of the header view.
     */
    private List<CarCitiesBean.CityBean> cities;
    private CityListCarAdapter_pinned adapter;
    private HotCityCarAdapter hotAdapter;
    private HotCityCarAdapter mainCompanyAdapter;
    private MyGridView gv_com;
    private MyGridView mMyGridView;
    private View headerView;
    private boolean isSearchMode = false;
    public static String RESULT_LOCATION = "RESULT_LOCATION";
    /**
     * Backing list shared by both company grid adapters, so one addAll in initList fills both
     * grids.
     */
    private List<CarCitiesBean.CityBean> hotCities;
    private Context context;
    private LinearLayout llTop;
    private LinearLayout empty;
    private LinearLayout mMianTopLl;
    private LinearLayout mCarCityAllLl;
    private String type;
    private String serviceType;
    private String platform;
    private boolean isNewCar = false;
    public static String CAR_CITY_NEW ;
    /**
     * Table holding the cached city JSON, chosen in initData from isNewCar. historyTableName is
     * chosen the same way and is the table add2History writes picks to.
     */
    private String tablename;
    private String historyTableName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before init because the network callbacks in getData use context for preferences and
        // the database.
        context = this;
        setContentView(R.layout.activity_car_commute_city_list);
        init();
    }

    private void init() {
        // The order matters: initData creates the lists and adapters that initView binds, and
        // getData runs last because initList and the callbacks touch tvHot, empty and the adapters
        // found in initView.
        setSoftInputHiden();
        initData();
        initView();
        getData();
    }

    private void initData() {
        // Defaults to false when the extra is absent, which selects the non-commute tables and the
        // endpoint that takes carPoint, serviceId and taxiGYS.
        isNewCar = getIntent().getBooleanExtra(CAR_CITY_NEW, isNewCar);
        cities = new ArrayList<>();
        hotCities = new ArrayList<>();
        searchList = new ArrayList<>();
        cityName = new ArrayList<>();
        hotAdapter = new HotCityCarAdapter(this, hotCities);
        mainCompanyAdapter = new HotCityCarAdapter(this, hotCities);
        type = getIntent().getStringExtra("carPoint");
        serviceType = getIntent().getStringExtra("serviceId");
        platform = getIntent().getStringExtra("taxiGYS");
        // The adapter keeps a reference to cities, so later additions show up after
        // notifyDataSetChanged without building a new adapter.
        adapter = new CityListCarAdapter_pinned(this, cities, false);
        if (isNewCar) {
            tablename = "commutenewcarcities";
            historyTableName = "COMMUTENEWCARCITYHISTORY";
        } else {
            tablename = "carcities";
            historyTableName = "CARCITYHISTORY";
        }
    }

    /**
     * Reads the row the cursor currently points at, so the caller must have moved it onto a row
     * first. It appends a bean built from the CODE, NAME, LAT and LNG columns.
     */
    private void readDb(List<CarCitiesBean.CityBean> cities, Cursor cursor) {
        CarCitiesBean.CityBean cityBean;
        cityBean = new CarCitiesBean.CityBean();
        String code = cursor.getString(cursor.getColumnIndex("CODE"));
        String name = cursor.getString(cursor.getColumnIndex("NAME"));
        String lat = cursor.getString(cursor.getColumnIndex("LAT"));
        String lng = cursor.getString(cursor.getColumnIndex("LNG"));
        cityBean.setCode(code);
        cityBean.setName(name);
        cityBean.setLat(lat);
        cityBean.setLng(lng);
        cities.add(cityBean);
    }


    /**
     * Keeps one history row per name: an existing row with the same name is deleted before the new
     * row is inserted, so a re-picked city is stored with its latest code and coordinates.
     */
    private void add2History(CarCitiesBean.CityBean hotCity) {
        DbHelper helper = new DbHelper(this);
        Cursor cursor = helper.query(
                historyTableName,
                new String[]{"CODE", "NAME", "LAT", "LNG"}, "NAME = ?",
                new String[]{hotCity.getName()});
        if (cursor.moveToNext()) {
            helper.delete(historyTableName, "NAME = ?", new String[]{hotCity.getName()});
        }
        ContentValues val = new ContentValues();
        val.put("NAME", hotCity.getName());
        val.put("CODE", hotCity.getCode());
        val.put("LAT", hotCity.getLat());
        val.put("LNG", hotCity.getLng());
        helper.add(historyTableName, val);
        helper.close();
        cursor.close();
    }

    private void getData() {
        DbHelper helper = new DbHelper(this);
        // This cursor stays open into the network callbacks, which close it once they have written
        // the cache.
        final Cursor cursor = helper.query(tablename, new String[]{"json"}, null, null);
        long time = (long) SPUtils.get(this, "car_plane_time", 0L);
        // The cache is used only when the isComNewCity flag is set, a stored time exists, today's
        // value is below that time plus 86400, and a cached row exists. Because of
        // short-circuiting, moveToNext runs only if the first three checks pass. Example: stored
        // time T and today's value T+86399 uses the cache, while T+86400 refetches.
        if ((boolean) SPUtils.get(context, "isComNewCity", false) && time != 0L
                && TimeUtils.getDateFormatToLong(TimeUtils.getToday()) < time + 86400L
                && cursor.moveToNext()) {
            String json = cursor.getString(cursor.getColumnIndex("json"));
            // isSort is false because the cached JSON was saved after sorting: the network paths
            // call setAllcity(cities) with the sorted list before serializing it.
            initList(new Gson().fromJson(json, CarCitiesBean.class), false);
            helper.close();
            cursor.close();
        } else {
            if (isNewCar) {
                DataManager.INSTANCE.getCommuteCarCitys()
                        .subscribe(new DialogObserver<Result<CarCitiesBean>>(this){
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                empty.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onNext(Result<CarCitiesBean> result) {
                                if (result.getStatus() == 200) {
                                    CarCitiesBean carCitiesBean = result.getData();
                                    // A null payload still sets isComNewCity, but it leaves
                                    // car_plane_time unchanged, so the time checks in the cache
                                    // test decide what happens on the next open.
                                    if (carCitiesBean == null) {
                                        cursor.close();
                                        empty.setVisibility(View.VISIBLE);
                                        SPUtils.put(context, "isComNewCity", true);
                                        return;
                                    }
                                    initList(carCitiesBean, true);
                                    ContentValues val = new ContentValues();
                                    // Replaces the payload's list with the now-sorted cities list,
                                    // so the cache stores cities already in display order.
                                    carCitiesBean.setAllcity(cities);
                                    DbHelper cacheHelper = new DbHelper(context);
                                    val.put("json", new Gson().toJson(carCitiesBean));
                                    // Deleting every row before adding keeps the table at one JSON
                                    // row, which is the row the cache path reads with its first
                                    // moveToNext.
                                    cacheHelper.delete(tablename, null, null);
                                    cacheHelper.add(tablename, val);
                                    cacheHelper.close();
                                    cursor.close();
                                    if (carCitiesBean != null && carCitiesBean.getAllcity().size() > 0) {
                                        empty.setVisibility(View.GONE);
                                        // The timestamp is only refreshed when the list is
                                        // non-empty, so an empty response never starts a new cache
                                        // window.
                                        SPUtils.put(CommuteCarCityActivity.this, "car_plane_time", TimeUtils.getDateFormatToLong(TimeUtils.getToday()));
                                    } else {
                                        empty.setVisibility(View.VISIBLE);
                                    }
                                    SPUtils.put(context, "isComNewCity", true);
                                }
                            }
                        });
            } else {
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                // Maps the carPoint extra to the request's type: "go" becomes "start" and any
                // other value becomes "end".
                map.put("type", type.equals("go") ? "start" : "end");
                map.put("serviceType", serviceType);
                map.put("platform", platform);
                RetrofitUtil.getCarCity(this, AppUtils.getJson(map), CarCitiesBean.class, new RetrofitUtil.OnResponse() {

                    @Override
                    public boolean onSuccess(ResponseOuterBean outer, @NonNull int statusCode, String msg, Object body) {
                        if (statusCode == 200) {
                            CarCitiesBean carCitiesBean = (CarCitiesBean) body;
                            initList(carCitiesBean, true);
                            ContentValues val = new ContentValues();
                            carCitiesBean.setAllcity(cities);
                            val.put("json", new Gson().toJson(carCitiesBean));
                            // Unlike the commute branch, this branch does not clear the table
                            // before adding and does not set isComNewCity. It reuses the helper
                            // and cursor opened at the top of getData.
                            helper.add(tablename, val);
                            helper.close();
                            cursor.close();
                            if (carCitiesBean != null && carCitiesBean.getAllcity().size() > 0) {
                                empty.setVisibility(View.GONE);
                                SPUtils.put(CommuteCarCityActivity.this, "car_plane_time", TimeUtils.getDateFormatToLong(TimeUtils.getToday()));
                            } else {
                                empty.setVisibility(View.VISIBLE);
                            }
                        }

                        return false;
                    }

                    @Override
                    public boolean onFailed(Throwable e) {
                    empty.setVisibility(View.VISIBLE);
                    return false;
                    }
                });
            }
        }
    }

    /**
     * Single-character suffixes that replaceStr drops from the end of a name once the longer
     * suffixes have been removed.
     */
    public static final Set<String> REGIONS = new HashSet<String>() {
        {
            add("州");
            add("盟");
        }
    };

    /**
     * Only strings longer than two characters are changed. The order is: remove every "自治州", "地区"
     * and "市", then strip full-width bracketed parts, then drop a final 州 or 盟. Example: "锡林郭勒盟"
     * has none of the longer suffixes and loses 盟, giving "锡林郭勒". "阿坝州" becomes "阿坝".
     */
    public static String replaceStr(String str) {
        if (!StringUtils.isEmpty(str) && str.length() > 2) {
            str = str.replaceAll("自治州", "")
                    .replace("地区", "")
                    .replace("市", "");
            str = trimSpc(str);
            String suf = str.substring(str.length() - 1);
            if (REGIONS.contains(suf)) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    /**
     * Removes each full-width bracketed segment together with its contents, e.g. "北京（朝阳）" becomes
     * "北京". Null or empty input is returned unchanged.
     */
    public static String trimSpc(String str) {
        if (!StringUtils.isEmpty(str)) {
            str = str
                    .replaceAll("（[^）]*）", "");
        }
        return str;
    }


    private void initList(CarCitiesBean carCitiesBean, boolean isSort) {
        // Appends rather than replaces, so each call adds to whatever cities already holds.
        cities.addAll(carCitiesBean.getAllcity());
        //根据汉字拼音排序
        if (isSort) {
            // Sorts by each city's getH() value using a collator for the Chinese locale, so the
            // order follows that locale's collation and not raw char codes.
            final Collator collator = Collator.getInstance(Locale.CHINA);
            Collections.sort(cities, new Comparator<CarCitiesBean.CityBean>() {

                @Override
                public int compare(CarCitiesBean.CityBean lhs, CarCitiesBean.CityBean rhs) {
                    return collator.compare(lhs.getH(), rhs.getH());
                }
            });
        }
        // The company list is optional. When it is absent, the header label is hidden and
        // hotCities gets nothing new.
        if (carCitiesBean.getCompany() != null) {
            hotCities.addAll(carCitiesBean.getCompany());
            //公司列表
            tvHot.setVisibility(View.VISIBLE);
        } else {
            tvHot.setVisibility(View.GONE);
        }
        // All three adapters are notified because they wrap the lists that were just modified in
        // place.
        adapter.notifyDataSetChanged();
        hotAdapter.notifyDataSetChanged();
        mainCompanyAdapter.notifyDataSetChanged();
    }

    private void setSoftInputHiden() {
        AppUtils.initSoftInput(this);
    }

    private void initView() {
        findViews();
        // The header is added before setAdapter. It occupies list position 0, which is why the
        // click handler and the side bar both shift by one.
        lv.addHeaderView(headerView);
        lv.setAdapter(adapter);
        gv_com.setAdapter(hotAdapter);
        mMyGridView.setAdapter(mainCompanyAdapter);
        lv.setPinnedHeader(getLayoutInflater().inflate(R.layout.city_list_fixed_header, lv, false));
        lv.setOnScrollListener(adapter);
        // 设置半透明悬浮Toast
        dialog.setVisibility(View.INVISIBLE);
        // A global setting of "1" shows the alternate top layout and makes the search field
        // unfocusable, which turns off text search.
        if (MobileBussinessApplication.tongqincskz.equals("1")) {
            mCarCityAllLl.setVisibility(View.GONE);
            mMianTopLl.setVisibility(View.VISIBLE);
            et.setFocusable(false);
        } else {
            mCarCityAllLl.setVisibility(View.VISIBLE);
            mMianTopLl.setVisibility(View.GONE);
            et.setFocusable(true);
        }
        // The letter overlay is added straight to the window manager, so it floats above the
        // activity. FLAG_NOT_FOCUSABLE keeps it from taking key focus, and onDestroy must remove
        // it.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 5, LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        getWindowManager().addView(dialog, lp);
        sideBar.setDialog(dialog);
        sideBar.setOnTouchingLetterChangedListener(new HotelSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                dialog.setVisibility(View.VISIBLE);
                dialog_tv.setText(s);
                dialog_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                // "热门" jumps to the header at the top. Any other letter is uppercased and looked
                // up as a section start, then shifted by one for the header. Example: "b" becomes
                // 'B', and if its section starts at adapter index 4, the list selects position 5.
                if (s.equals("热门")) {
                    lv.setSelection(0);
                } else {
                    int position = adapter.getPositionForSection(s.toUpperCase().charAt(0));
                    lv.setSelection(position + 1);
                }
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent();
                // In search mode the header is gone, so position maps straight into searchList.
                // Otherwise position 0 is the header and is ignored without setting a result. Lat
                // and lng are parsed with Double.valueOf, so they must be numeric strings.
                if (isSearchMode) {
                    intent.putExtra(RESULT_LOCATION, new CityDTO(
                            searchList.get(position).getName(),
                            searchList.get(position).getCode(),
                            Double.valueOf(searchList.get(position).getLat()),
                            Double.valueOf(searchList.get(position).getLng())
                    ));
                    // The same city is also sent as separate code, name, lat and lng string extras
                    // next to the CityDTO, so a caller can read either form.
                    intent.putExtra("code", searchList.get(position).getCode());
                    intent.putExtra("name", searchList.get(position).getName());
                    intent.putExtra("lat", searchList.get(position).getLat());
                    intent.putExtra("lng", searchList.get(position).getLng());
                    add2History(searchList.get(position));

                } else if (position != 0) {
                    if (cities.size() > 0) {
                        intent.putExtra(RESULT_LOCATION, new CityDTO(
                                cities.get(position - 1).getName(),
                                cities.get(position - 1).getCode(),
                                Double.valueOf(cities.get(position - 1).getLat()),
                                Double.valueOf(cities.get(position - 1).getLng())
                        ));
                        intent.putExtra("code", cities.get(position - 1).getCode());
                        intent.putExtra("name", cities.get(position - 1).getName());
                        intent.putExtra("lat", cities.get(position - 1).getLat());
                        intent.putExtra("lng", cities.get(position - 1).getLng());
                        add2History(cities.get(position - 1));
                    }
                } else {
                    return;
                }
                // Result code 8 marks a picked city. When cities is empty, this still returns an
                // intent without extras.
                setResult(8, intent);
                finish();
            }
        });


        // Grid inside the list header. Its position indexes hotCities directly, and the pick is
        // recorded to history.
        gv_com.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra(RESULT_LOCATION, new CityDTO(
                        hotCities.get(position).getName(),
                        hotCities.get(position).getCode(),
                        Double.valueOf(hotCities.get(position).getLat()),
                        Double.valueOf(hotCities.get(position).getLng())
                ));
                intent.putExtra("code", hotCities.get(position).getCode());
                intent.putExtra("name", hotCities.get(position).getName());
                intent.putExtra("lat", hotCities.get(position).getLat());
                intent.putExtra("lng", hotCities.get(position).getLng());
                setResult(8, intent);
                add2History(hotCities.get(position));
                finish();
            }
        });
        // Grid in the alternate top layout. It returns the same extras as the header grid but does
        // not call add2History.
        mMyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra(RESULT_LOCATION, new CityDTO(
                        hotCities.get(position).getName(),
                        hotCities.get(position).getCode(),
                        Double.valueOf(hotCities.get(position).getLat()),
                        Double.valueOf(hotCities.get(position).getLng())
                ));
                intent.putExtra("code", hotCities.get(position).getCode());
                intent.putExtra("name", hotCities.get(position).getName());
                intent.putExtra("lat", hotCities.get(position).getLat());
                intent.putExtra("lng", hotCities.get(position).getLng());
                setResult(8, intent);
                finish();
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showFiltedList(s.toString());
            }

            private void showFiltedList(String str) {
                // An empty query restores the full list. The adapter is detached first so the
                // header can be removed and re-added without a duplicate. A new adapter is built
                // because refresh pointed the old one at searchList.
                if (TextUtils.isEmpty(str)) {
                    lv.setAdapter(null);
                    lv.removeHeaderView(headerView);
                    lv.addHeaderView(headerView);
                    adapter = new CityListCarAdapter_pinned(CommuteCarCityActivity.this, cities, false);
                    lv.setAdapter(adapter);

                    isSearchMode = false;
                    sideBar.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.GONE);
                } else {
                    delete.setVisibility(View.VISIBLE);
                    searchList.clear();
                    for (int i = 0; i < cities.size(); i++) {
                        CarCitiesBean.CityBean cityBean = cities.get(i);
                        String name = str.trim();
                        // A city matches if its name contains the trimmed query, if its jianp
                        // starts with the query ignoring case, or if its lowercased fullp starts
                        // with the trimmed query as typed, so the fullp match needs a lowercase
                        // query.
                        if (cityBean.getName().contains(name) || (cityBean.getJianp().toLowerCase().startsWith(name.toLowerCase()))
                                || (cityBean.getFullp().toLowerCase().startsWith(str.trim()))) {
                            searchList.add(cityBean);
                        }
                    }
                    // The adapter is switched to searchList and the header is removed, so
                    // positions match searchList indexes in the click handler.
                    adapter.refresh(searchList);
                    lv.removeHeaderView(headerView);
                    lv.setAdapter(adapter);
                    isSearchMode = true;
                    sideBar.setVisibility(View.GONE);
                }
            }
        });
        new KeyboardChangeListener(this).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int i) {
                LogFactory.d("onKeyboardChange----" + isShow);
                // While the keyboard is up, cancel replaces back and the side bar is hidden,
                // because letter jumps have no meaning over filtered results.
                if (isShow) {
                    cancel.setVisibility(View.VISIBLE);
                    back.setVisibility(View.GONE);
                    sideBar.setVisibility(View.GONE);

                } else {
                    cancel.setVisibility(View.GONE);
                    back.setVisibility(View.VISIBLE);
                    sideBar.setVisibility(View.VISIBLE);
                }
            }
        });
        back.setOnClickListener(this);
        delete.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    private void findViews() {
        sideBar = findViewById(R.id.side_bar2);
        // Inflated with no parent because initView adds it to the window manager, not to the
        // activity layout.
        dialog = (FrameLayout) getLayoutInflater().inflate(R.layout.layout_city_fixed_header, null);
        dialog_tv = dialog.findViewById(R.id.city_list_dialog_text);
        lv = findViewById(R.id.hotel_city_list_lv);
        et = findViewById(R.id.et_cityList_search);
        back = findViewById(R.id.city_list_back);
        delete = findViewById(R.id.city_list_delete);
        cancel = findViewById(R.id.city_list_cancel);
        // The header carries the label and the first company grid. mMyGridView, found below, lives
        // in the main layout instead.
        headerView = View.inflate(this, R.layout.layout_commute_city_list_header, null);
        tvHot = headerView.findViewById(R.id.textView5);
        gv_com = headerView.findViewById(R.id.gv_city_company);
        llTop = findViewById(R.id.ll_top_title);
        empty = findViewById(R.id.empty_view);
        mMyGridView = findViewById(R.id.main_city_company);
        mMianTopLl = findViewById(R.id.mian_top_ll);
        mCarCityAllLl = findViewById(R.id.car_city_all_ll);
        llTop.setVisibility(View.VISIBLE);
        gv_com.setVisibility(View.VISIBLE);
        tvHot.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The overlay was added to the window manager by hand, so it has to be removed here or it
        // outlives the activity's window.
        getWindowManager().removeViewImmediate(dialog);
        adapter = null;
        hotAdapter = null;
        cities = null;
        hotCities = null;
        searchList = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.city_list_back:
                finish();
                break;
            case R.id.city_list_cancel: {
                // Clearing the text fires the watcher with an empty string, which restores the
                // full list before the keyboard closes and back reappears.
                et.setText("");
                AppUtils.closeSoftInput(this);
                cancel.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
            }
            break;
            case R.id.city_list_delete: {
                // Clears only the query. The watcher then restores the full list, and the keyboard
                // and buttons stay as they are.
                et.setText("");
            }
            break;
            default:
                break;
        }
    }
}
