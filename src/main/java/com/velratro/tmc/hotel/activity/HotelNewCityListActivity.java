/*
 * Lets the user pick one hotel city, or several in multi-choice mode, and hands the choice back to
 * the caller with result code 8. City data comes from a cached JSON row when the stored fetch
 * stamp is less than a day old; otherwise it comes from a network request whose response fills the
 * lists and is cached again. The main list shows all cities beneath a header that holds hot-city
 * and history grids. Typing in the search box swaps that list for a filtered one, and the side bar
 * jumps to letter sections. Each confirmed pick is written to a history table, which is then
 * reloaded and trimmed to its six newest rows.
 */
package com.velratro.tmc.hotel.activity;

import android.content.ContentValues;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velratro.tmc.R;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.hotel.adapter.HotelCityListAdapter;
import com.velratro.tmc.hotel.bean.HotelHotCityAdapter;
import com.velratro.tmc.hotel.bean.HotelNewCityBean;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.cancle.ApiCancleManager;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.DbHelper;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.KeyboardChangeListener;
import com.velratro.tmc.utils.LogFactory;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SoftHideKeyBoardUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.HotelSideBar;
import com.velratro.tmc.views.MyGridView;
import com.velratro.tmc.views.PinnedHeaderListView;
import com.velratro.tmc.views.TitleView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.my.lib.UserBean;

/**
 * Picks cities from the full list, the hot grid, the history grid or search results. The
 * single-choice and multi-choice behaviour is fixed once from the launching bundle.
 */
public class HotelNewCityListActivity extends AppCompatActivity implements View.OnClickListener {
    private HotelSideBar sb;
    private PinnedHeaderListView lv;
    private TextView dialog_tv;
    private FrameLayout dialog;
    /**
     * Used both as the request tag when fetching and as the key cancelled in onDestroy, so the two
     * must stay the same value.
     */
    private String TAG = "HotelNewCityList";
    /**
     * Header row added to the list; it holds the hot and history grids. Because of it, list
     * positions are shifted by one whenever it is attached.
     */
    private View headerView;
    private TextView tvHot;
    private TextView history_tv;
    private MyGridView gv_hot;
    private MyGridView gv_history;
    private EditText et;
    private View back;
    private View delete;
    private HotelCityListAdapter adapter;
    private LinearLayout empty;
    private RelativeLayout bottom;//多选时的确认按钮
    /**
     * True while the search box has text. Click handlers then index searchList directly instead of
     * cities with the header offset.
     */
    private boolean isSearchMode = false;
    /**
     * Read from the launching bundle in initData. findViews relies on it to show or hide the
     * confirm bar and the hot section.
     */
    private boolean isMutiChose = false;
    private TitleView top;
    private LinearLayout llTop;
    //城市数据
    private List<HotelNewCityBean.CityListBean> cities;
    private HotelHotCityAdapter hotAdapter;
    private List<HotelNewCityBean.CityListBean> hotCities;
    /**
     * Filled newest first by initHistory and shared with historyAdapter, so it must be cleared and
     * refilled in place rather than replaced.
     */
    private List<HotelNewCityBean.CityListBean> historyCities;
    private HotelHotCityAdapter historyAdapter;
    //搜索结果
    private List<HotelNewCityBean.CityListBean> searchList;
    //缓存
    private String tablename;
    /**
     * Both table names and type are set only when the "from" extra is "hotelnew", which is also
     * its default when the extra is absent.
     */
    private String historyTableName;
    private String type;
    /**
     * Cities toggled on in multi-choice mode, in tap order. The confirm bar returns it as the
     * "citys" extra.
     */
    private ArrayList<HotelNewCityBean.CityListBean> cityName;//多选添加进去
    private View cancel;
    /**
     * Echoed back unchanged as the "index" result extra so the caller can tell which request the
     * answer belongs to.
     */
    private int index;
    /**
     * Echoed back unchanged as the "position" result extra, alongside index.
     */
    private int positionPlane;
    private String cityCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_activity_hotel_new_city_list);
        // initData must run before initView, because findViews reads isMutiChose and initView
        // binds the adapters created in initData. getData runs last so that its results land in
        // lists that are already bound.
        init();

    }

    private void init() {
        setSoftInputHiden();
        initData();
        initView();
        getData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Every list is created here before any adapter is built, because the adapters are given
        // these same list instances.
        cities = new ArrayList<>();
        hotCities = new ArrayList<>();
        historyCities = new ArrayList<>();
        searchList = new ArrayList<>();
        cityName = new ArrayList<>();
        hotAdapter = new HotelHotCityAdapter(this, hotCities);
        historyAdapter = new HotelHotCityAdapter(this, historyCities);
        // The launching intent must carry a "bundle" extra; the other keys fall back to defaults
        // when absent.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String from = bundle.getString("from", "hotelnew");
        isMutiChose = bundle.getBoolean("isMutiChose", false);
        adapter = new HotelCityListAdapter(this, cities, isMutiChose);
        if ("hotelnew".equals(from)) {
            type = "hotel";
            tablename = "hotelcitiesnew";
            historyTableName = "HOTELCITYHISTORYNEW";
        }
        // A missing "index" or "position" key reads as 0.
        index = bundle.getInt("index");
        positionPlane = bundle.getInt("position");


    }

    /**
     * 初始化历史记录
     */
    private void initHistory() {
        DbHelper dbHelper = new DbHelper(this);
        Cursor cursor = dbHelper.query(historyTableName, new String[]{"CODE", "NAME", "IDS"}, null, null);
        int startCount = 0;
        int currentCount = 0;
        historyCities.clear();
        // Reading starts at the last row because rows are appended, so the last row is the most
        // recent pick.
        if (cursor.moveToLast()) {
            readDb(historyCities, cursor);
            startCount = cursor.getPosition();
        }
        while (cursor.moveToPrevious()) {
            readDb(historyCities, cursor);
            currentCount = cursor.getPosition();
            // The row just read is the one removed. Both its table entry, deleted by CODE, and its
            // list entry go, so the kept list stays in newest-first order.
            if (startCount - currentCount > 5) {
                dbHelper.delete(historyTableName, "CODE = ?", new String[]{historyCities.get(historyCities.size() - 1).getCityCode()});
                historyCities.remove(historyCities.size() - 1);
            }
        }
        cursor.close();
        dbHelper.close();
        // The "history" label in the header is hidden when no rows survive.
        historyAdapter.notifyDataSetChanged();
        if (historyCities.size() == 0) {
            history_tv.setVisibility(View.GONE);
        } else {
            history_tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns one history row into a city bean. The stored IDS value becomes a single location, so
     * later getLocations().get(0) calls work on history items just as they do on fetched ones.
     */
    private void readDb(List<HotelNewCityBean.CityListBean> cities, Cursor cursor) {
        HotelNewCityBean.CityListBean cityListBean = new HotelNewCityBean.CityListBean();
        String code = cursor.getString(cursor.getColumnIndex("CODE"));
        String name = cursor.getString(cursor.getColumnIndex("NAME"));
        String ids = cursor.getString(cursor.getColumnIndex("IDS"));
        cityListBean.setCityCode(code);
        cityListBean.setNameCn(name);
        List<HotelNewCityBean.CityListBean.LocationsBean> locations = new ArrayList<>();
        HotelNewCityBean.CityListBean.LocationsBean locationsBean = new HotelNewCityBean.CityListBean.LocationsBean();
        locationsBean.setId(ids);
        locations.add(locationsBean);
        cityListBean.setLocations(locations);
        cities.add(cityListBean);
    }

    /**
     * Records a pick as the newest history entry. Any row with the same name is deleted first, so
     * picking a city again moves it to the top instead of duplicating it.
     */
    private void add2History(HotelNewCityBean.CityListBean cityListBean) {
        DbHelper dbHelper = new DbHelper(this);
        Cursor cursor = dbHelper.query(historyTableName, new String[]{"CODE", "NAME", "IDS"}, "NAME = ?", new String[]{cityListBean.getNameCn()});
        if (cursor.moveToNext()) {
            dbHelper.delete(historyTableName, "NAME = ?", new String[]{cityListBean.getNameCn()});
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("NAME", cityListBean.getNameCn());
        contentValues.put("CODE", cityListBean.getCityCode());
        // IDS is left unset when the city has no locations.
        if (cityListBean.getLocations().size() > 0) {
            contentValues.put("IDS", cityListBean.getLocations().get(0).getId());
        }
        dbHelper.add(historyTableName, contentValues);
        dbHelper.close();
        cursor.close();
        // Reloading here also applies the six-row trim, so every call leaves the table and
        // historyCities in step.
        initHistory();
    }

    /**
     * Loads city data either from the cache table or from the network. On a cache miss the helper
     * and cursor stay open until the success callback closes them.
     */
    private void getData() {
        final DbHelper dbHelper = new DbHelper(this);
        final Cursor cursor = dbHelper.query(tablename, new String[]{"json"}, null, null);
        // The stamp is written only after a fetch that returned a non-empty city list, so an empty
        // or failed response forces a refetch next time.
        long time = (Long) SPUtils.get(this, "hotel_time_new", 0L);
        // Both sides are scaled by 1000, so the test reduces to today's value being less than the
        // stored value plus 86400. A stored 0 always means a fetch.
        if (time != 0 && TimeUtils.getDateFormatToLong(TimeUtils.getToday()) * 1000L < (time + 24 * 60 * 60) * 1000L) {
            // Only the last (newest) stored json row is read.
            if (cursor.moveToLast()) {
                String city_json = cursor.getString(cursor.getColumnIndex("json"));
                HotelNewCityBean data = new Gson().fromJson(city_json, HotelNewCityBean.class);
                if (data != null) {
                    initList(data, false);
                }
                dbHelper.close();
                cursor.close();
                return;
            }
        }
        // The request body is the JSON form of the logged-in user's id, signed through
        // CommonRequestParams.getSign.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("loginuserid", String.valueOf(SpUtil.getObject(this, UserBean.class).getId()));
        String requestParams = AppUtils.dataToJson(params);
        RxRetrofitManager.getInstance()
                .setTag(TAG)
                .getApiService()
                .getNewHotelCityList(requestParams, "xinglvand", CommonRequestParams.getSign(requestParams))
                .compose(RxTransformer.<BaseResponseBean<HotelNewCityBean>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<HotelNewCityBean>>(this, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<HotelNewCityBean> response) {
                        // A null payload shows the empty view without caching anything or updating
                        // the stamp.
                        HotelNewCityBean data = response.getData();
                        if (data != null) {
                            initList(data, true);
                            ContentValues values = new ContentValues();
                            // The whole response is serialized back to JSON so the cache path can
                            // parse it again with the same bean class.
                            values.put("json", new Gson().toJson(data));
                            dbHelper.add(tablename, values);
                            dbHelper.close();
                            cursor.close();
                            // Only a non-empty all-city list refreshes the stamp. Hot cities alone
                            // do not count as a usable result.
                            if (data.getAllcity() != null && data.getAllcity().size() > 0) {
                                empty.setVisibility(View.GONE);
                                SPUtils.put(HotelNewCityListActivity.this, "hotel_time_new", TimeUtils.getDateFormatToLong(TimeUtils.getToday()));
                            } else {
                                empty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            empty.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Appends the all-city and hot-city lists to the bound lists and notifies their adapters. Null
     * sections are skipped, leaving those lists unchanged.
     */
    private void initList(HotelNewCityBean data, boolean isList) {
        if (data.getAllcity() != null) {
            cities.addAll(data.getAllcity());
            adapter.notifyDataSetChanged();
        }
        if (data.getHotcity() != null) {
            hotCities.addAll(data.getHotcity());
            hotAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置软键盘隐藏
     */
    private void setSoftInputHiden() {
        AppUtils.initSoftInput(this);
    }

    /**
     * Wires the list, the header grids, the letter bar, the search box and the keyboard listeners.
     * It needs findViews and initData to have run first.
     */
    private void initView() {
        findViews();
        // The header is added before setAdapter, which is the order showFiltedList reproduces when
        // it restores the header.
        lv.addHeaderView(headerView);
        lv.setAdapter(adapter);
        gv_hot.setAdapter(hotAdapter);
        gv_history.setAdapter(historyAdapter);
        lv.setPinnedHeader(getLayoutInflater().inflate(R.layout.hotel_city_list_fixed_header, lv, false));
        // 绑定OnScrollListener才能控制悬浮项
        lv.setOnScrollListener(adapter);
        dialog.setVisibility(View.INVISIBLE);
        // History is loaded here rather than in initData, because it toggles history_tv, which
        // only exists after findViews.
        initHistory();
        // 字母提示浮层，不获取焦点
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, 5, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // The letter overlay is attached straight to the window, not to the layout. onDestroy must
        // remove it with removeViewImmediate.
        getWindowManager().addView(dialog, lp);
        sb.setDialog(dialog);
        sb.setOnTouchingLetterChangedListener(new HotelSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                dialog.setVisibility(View.VISIBLE);
                dialog_tv.setText(s);
                dialog_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                // The "热门" entry scrolls to position 0, which is the header holding the hot and
                // history grids.
                if (s.equals("热门")) {
                    lv.setSelection(0);// 特殊对待
                } else {
                    lv.setSelection(adapter.getPositionForSection(s.toUpperCase().charAt(0)) + 1); // 转换成大写，且要去掉第一个ListView.addHeaderView(view)，所以要加一项
                }
            }
        });
        // Handles taps on the main list. Multi-choice toggles a city in cityName; single choice
        // returns the city and closes the screen.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                if (isMutiChose) {
                    if (isSearchMode) {
                        // In search mode the header is detached, so position indexes searchList
                        // directly.
                        if (!searchList.get(position).isCheck()) {
                            searchList.get(position).setCheck(true);
                            cityName.add(searchList.get(position));
                        } else {
                            searchList.get(position).setCheck(false);
                            cityName.remove(searchList.get(position));
                        }
                        adapter.notifyDataSetChanged();
                        intent.putExtra("code", searchList.get(position).getCityCode());
                        intent.putExtra("name", searchList.get(position).getNameCn());
                        if (searchList.get(position).getCityCode().equals(cityCode)) {
                            ToastUtils.showTextToast("出发城市与到达城市不可相同");
                            return;
                        }
                    } else {
                        // Position 0 is the header row, which has no city behind it.
                        if (position == 0) {
                            return;
                        }
                        if (cities.size() > 0) {
                            // position - 1 removes the header offset; tapping the first city row,
                            // at position 1, selects cities.get(0).
                            if (!cities.get(position - 1).isCheck()) {
                                cities.get(position - 1).setCheck(true);
                                cityName.add(cities.get(position - 1));
                            } else {
                                cities.get(position - 1).setCheck(false);
                                cityName.remove(cities.get(position - 1));
                            }
                            adapter.notifyDataSetChanged();
                            intent.putExtra("code", cities.get(position - 1).getCityCode());
                            intent.putExtra("name", cities.get(position - 1).getNameCn());
                            if (cities.get(position - 1).getCityCode().equals(cityCode)) {
                                DialogUtil.showDialog(HotelNewCityListActivity.this, "提示", "确定", "", "出发城市和到达城市不能相同", null);
                                return;
                            }
                        }
                    }
                } else {
                    // The single-choice result carries index and position from the launch bundle,
                    // the city code and name, and, when present, the first location id as
                    // "locationId".
                    intent.putExtra("index", index);
                    intent.putExtra("position", positionPlane);
                    if (isSearchMode) {
                        intent.putExtra("code", searchList.get(position).getCityCode());
                        intent.putExtra("name", searchList.get(position).getNameCn());
                        if (searchList.get(position).getLocations().size() > 0) {
                            intent.putExtra("locationId", searchList.get(position).getLocations().get(0).getId());
                        }
                        if (searchList.get(position).getCityCode().equals(cityCode)) {
                            ToastUtils.showTextToast("出发城市与到达城市不可相同");
                            return;
                        }
                        // History is written only after the same-city check passes, so a rejected
                        // pick is not recorded.
                        add2History(searchList.get(position));
                    } else {
                        if (position == 0) {
                            return;
                        }
                        if (cities.size() > 0) {
                            intent.putExtra("code", cities.get(position - 1).getCityCode());
                            intent.putExtra("name", cities.get(position - 1).getNameCn());
                            if (cities.get(position - 1).getLocations().size() > 0) {
                                intent.putExtra("locationId", cities.get(position - 1).getLocations().get(0).getId());
                            }
                            if (cities.get(position - 1).getCityCode().equals(cityCode)) {
                                DialogUtil.showDialog(HotelNewCityListActivity.this, "提示", "确定", "", "出发城市和到达城市不能相同", null);
                                return;
                            }
                            add2History(cities.get(position - 1));
                        }
                    }
                    // Result code 8 is shared by every exit that returns a selection, including
                    // the multi-choice confirm bar.
                    setResult(8, intent);
                    finish();
                }

            }
        });
        // Hot-city taps always return a single city. The hot grid is hidden in multi-choice mode,
        // so this path is only reachable with single choice.
        gv_hot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (hotCities.get(position).getCityCode().equals(cityCode)) {
                    DialogUtil.showDialog(HotelNewCityListActivity.this, "提示", "确定", "", "出发城市和到达城市不能相同", null);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("index", index);
                intent.putExtra("position", positionPlane);
                intent.putExtra("code", hotCities.get(position).getCityCode());
                intent.putExtra("name", hotCities.get(position).getNameCn());

                if (hotCities.get(position).getLocations().size() > 0) {
                    intent.putExtra("locationId", hotCities.get(position).getLocations().get(0).getId());
                }
                setResult(8, intent);
                add2History(hotCities.get(position));
                finish();
            }
        });
        // History taps return one city in single-choice mode. In multi-choice mode they toggle the
        // city in cityName instead, just like main-list rows.
        gv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!isMutiChose) {
                    if (historyCities.get(position).getCityCode().equals(cityCode)) {
                        DialogUtil.showDialog(HotelNewCityListActivity.this, "提示", "确定", "", "出发城市和到达城市不能相同", null);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("index", index);
                    intent.putExtra("position", positionPlane);
                    intent.putExtra("code", historyCities.get(position).getCityCode());
                    intent.putExtra("name", historyCities.get(position).getNameCn());
                    if (historyCities.get(position).getLocations().size() > 0) {
                        intent.putExtra("locationId", historyCities.get(position).getLocations().get(0).getId());
                    }
                    setResult(8, intent);
                    add2History(historyCities.get(position));
                    finish();
                } else {
                    if (historyCities.get(position).getCityCode().equals(cityCode)) {
                        DialogUtil.showDialog(HotelNewCityListActivity.this, "提示", "确定", "", "出发城市和到达城市不能相同", null);
                        return;
                    }
                    // The check flag lives on the history bean itself, so it is separate from the
                    // flag on the matching bean in cities.
                    if (!historyCities.get(position).isCheck()) {
                        historyCities.get(position).setCheck(true);
                        cityName.add(historyCities.get(position));
                    } else {
                        historyCities.get(position).setCheck(false);
                        cityName.remove(historyCities.get(position));
                    }
                    historyAdapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.putExtra("code", historyCities.get(position).getCityCode());
                    intent.putExtra("name", historyCities.get(position).getNameCn());

                }
            }
        });

        // 根据输入框输入值的改变来过滤搜索
        et.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                showFiltedList(s.toString());
            }

            // Empty text restores the full list with its header and side bar. Any other text
            // filters cities into searchList and shows it with no header or side bar.
            private void showFiltedList(String s) {
                if (TextUtils.isEmpty(s)) {
                    // The adapter is detached first so the header can be re-added ahead of the new
                    // adapter, the same order initView uses. Removing the header before adding it
                    // keeps a single copy.
                    lv.setAdapter(null);
                    lv.removeHeaderView(headerView);
                    lv.addHeaderView(headerView);
                    // A fresh adapter over cities is needed because the search branch handed the
                    // old one searchList.
                    adapter = new HotelCityListAdapter(HotelNewCityListActivity.this, cities, isMutiChose);
                    lv.setAdapter(adapter);
                    isSearchMode = false;
                    sb.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.GONE);
                } else {
                    delete.setVisibility(View.VISIBLE);
                    searchList.clear();
                    HotelNewCityBean.CityListBean cityList = null;
                    for (int i = 0; i < cities.size(); i++) {
                        cityList = cities.get(i);
                        // A city matches when its Chinese name contains the trimmed text, or when
                        // its letter or pinyin starts with it, ignoring case. For example, "be"
                        // would match a pinyin of "beijing".
                        if (cityList.getNameCn().contains(s.trim()) || cityList.getLetter().toLowerCase().startsWith(s.trim().toLowerCase()) || cityList.getPinyin().toLowerCase().startsWith(s.trim().toLowerCase()))
                            searchList.add(cityList);
                    }
                    adapter.refresh(searchList);
                    // Header is removed so that list positions line up with searchList indices in
                    // the click handler.
                    lv.removeHeaderView(headerView);
                    lv.setAdapter(adapter);
                    isSearchMode = true;
                    sb.setVisibility(View.GONE);
                }
            }

        });
        // While the keyboard is up the cancel button replaces back, and the side bar is hidden.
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
     * Looks up the layout views and inflates the detached letter overlay and list header. It then
     * sets visibility according to multi-choice mode.
     */
    private void findViews() {
        sb = findViewById(R.id.side_bar2);
        // Inflated without a parent because initView adds it to the window manager instead of the
        // layout.
        dialog = (FrameLayout) getLayoutInflater().inflate(R.layout.hotel_layout_city_fixed_header, null);
        dialog_tv = dialog.findViewById(R.id.city_list_dialog_text);
        lv = findViewById(R.id.hotel_city_list_lv);
        et = findViewById(R.id.et_cityList_search);
        back = findViewById(R.id.city_list_back);
        delete = findViewById(R.id.city_list_delete);
        cancel = findViewById(R.id.city_list_cancel);
        // The grids are found inside the header view, not the activity layout, since the header is
        // attached to the list later.
        headerView = View.inflate(this, R.layout.hotel_layout_city_list_header, null);
        tvHot = headerView.findViewById(R.id.textView5);
        history_tv = headerView.findViewById(R.id.city_list_header_history_tv);
        gv_hot = headerView.findViewById(R.id.gv_city_hot);
        gv_history = headerView.findViewById(R.id.gv_city_history);
        bottom = findViewById(R.id.rl_Bottom);
        llTop = findViewById(R.id.ll_top_title);
        top = findViewById(R.id.top_title);
        empty = findViewById(R.id.empty_view);
        // Multi-choice shows the confirm bar and hides the hot section; single choice does the
        // reverse. The title view is hidden and the top bar shown in both cases.
        if (isMutiChose) {
            bottom.setVisibility(View.VISIBLE);
            top.setVisibility(View.GONE);
            llTop.setVisibility(View.VISIBLE);
            gv_hot.setVisibility(View.GONE);
            tvHot.setVisibility(View.GONE);
        } else {
            bottom.setVisibility(View.GONE);
            top.setVisibility(View.GONE);
            llTop.setVisibility(View.VISIBLE);
            gv_hot.setVisibility(View.VISIBLE);
            tvHot.setVisibility(View.VISIBLE);
        }
        // The confirm bar is hidden while the keyboard is up and comes back on close only in
        // multi-choice mode.
        SoftHideKeyBoardUtil.assistActivity(this, new SoftHideKeyBoardUtil.KeyBoardListener() {
            @Override
            public void keyBoardUp() {
                bottom.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardDown() {
                if (isMutiChose) {
                    bottom.setVisibility(View.VISIBLE);
                } else {
                    bottom.setVisibility(View.GONE);
                }
            }
        });
        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each selected city goes into history in tap order, so the last city tapped ends
                // up as the newest entry. Every call also reloads and trims the history list.
                if (cityName != null && cityName.size() > 0) {
                    for (int i = 0; i < cityName.size(); i++) {
                        add2History(cityName.get(i));
                    }
                }
                Intent intent = new Intent();
                // The whole selection list goes back as the "citys" extra; it is empty when
                // nothing was toggled.
                intent.putExtra("citys", cityName);
                setResult(8, intent);
                finish();

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the overlay attached in initView. Without this the window would keep holding a
        // view owned by a destroyed activity.
        getWindowManager().removeViewImmediate(dialog);
        adapter = null;
        hotAdapter = null;
        historyAdapter = null;
        cities = null;
        historyCities = null;
        hotCities = null;
        searchList = null;
        // Cancels any in-flight city request tagged with TAG so its callback does not run after
        // teardown.
        ApiCancleManager.getInstance().cancel(TAG);
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen with no result set. Delete clears the search text, which restores
        // the full list through the text watcher. Cancel does the same and also hides the
        // keyboard.
        int id = v.getId();
        if (id == R.id.city_list_back) {
            finish();
        } else if (id == R.id.city_list_delete) {
            et.setText("");
        } else if (id == R.id.city_list_cancel) {
            et.setText("");
            AppUtils.closeSoftInput(this);
            cancel.setVisibility(View.GONE);
            back.setVisibility(View.VISIBLE);
        }
    }
}
