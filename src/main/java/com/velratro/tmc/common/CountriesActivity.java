/*
 * Shows a searchable list of countries, sorted by pinyin and indexed by a letter side bar, and
 * returns the chosen country to the caller. onCreate runs init, which prepares soft input, creates
 * empty lists and the adapter, wires views and listeners, and then requests the list. The response
 * is sorted and becomes cities. Typing fills searchList from cities and shows it in place of the
 * full list. A tap returns whichever list is showing, as a serialized County under result code 68.
 * A letter overlay is added to the window in initView and removed in onDestroy.
 */
package com.velratro.tmc.common;

import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.adapter.CityListAdapterPinnedForCounty;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.bean.County;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.bean.Request;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.KeyboardChangeListener;
import com.velratro.tmc.utils.LogFactory;
import com.velratro.tmc.utils.SoftHideKeyBoardUtil;
import com.velratro.tmc.views.HotelSideBarForCounty;
import com.velratro.tmc.views.PinnedHeaderListView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 国家代码选择
 */

public class CountriesActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = "CityListActivity";
    private PinnedHeaderListView lv;
    private HotelSideBarForCounty sb;
    private FrameLayout dialog;
    private TextView dialog_tv;
    private EditText et;
    private View delete;
    /**
     * This is the full sorted list from the server. initList replaces it wholesale, so the adapter
     * is first built over the empty list from initData and gets the real one through refresh.
     */
    private List<County> cities;
    /**
     * These are the current search hits. When the list is empty, no filter is active, and the
     * click handler uses that to decide which list a position indexes.
     */
    private List<County> searchList;
    private CityListAdapterPinnedForCounty adapter;
    private RelativeLayout bottom;
    /**
     * This flag is never set to true in this class. The bottom bar therefore stays hidden and the
     * adapter is built in single-choice mode.
     */
    private boolean isMutiChose = false;

    @Override
    protected void setViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_activity_countries);
        // init runs after setContentView, so findViews can find the inflated views.
        init();
    }

    private void init() {
        setSoftInputHiden();
        initData();
        initView();
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_countries;
    }


    @Override
    protected void initData() {
        cities = new ArrayList<>();
        searchList = new ArrayList<>();
        adapter = new CityListAdapterPinnedForCounty(this,cities, isMutiChose);
    }

    @Override
    protected void getData() {
        // The body is an empty Request built and serialized to JSON. The same string is signed for
        // the sign parameter.
        String params = AppUtils.getJson(new Request.Builder().build());
        RxRetrofitManager.getInstance().getApiService()
                .getCountyList(params,"xinglvand", CommonRequestParams.getSign(params))
                .compose(RxTransformer.<BaseResponseBean<ArrayList<County>>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<ArrayList<County>>>(context,false) {
                    @Override
                    public void onSuccess(BaseResponseBean<ArrayList<County>> arrayListBaseResponseBean) {
                        ArrayList<County> countries = arrayListBaseResponseBean.getData();
                        initList(countries);
                    }
                });
    }
    //初始化国家列表，按拼音排序
    private void initList(ArrayList<County> countries) {
        final java.text.Collator instance = java.text.Collator.getInstance(Locale.CHINA);
        Collections.sort(countries, new Comparator<County>() {
            @Override
            public int compare(County lhs, County rhs) {
                return instance.compare(lhs.getPinyin(), rhs.getPinyin());
            }
        });

        // The sorted list itself becomes cities, so later searches walk it in pinyin order and the
        // results stay sorted.
        cities = countries;
        adapter.refresh(cities);
    }

    private void setSoftInputHiden() {
        AppUtils.initSoftInput(this);
    }

    @Override
    protected void initView() {
        findViews();
        lv.setAdapter(adapter);
        // The header is inflated with lv as parent but not attached. This way it gets layout
        // params suited to the list.
        lv.setPinnedHeader(getLayoutInflater().inflate(R.layout.hotel_city_list_fixed_header, lv, false));
        // The adapter also receives the list's scroll events.
        lv.setOnScrollListener(adapter);
        // 去掉 直接点字母提示文字
        dialog.setVisibility(View.INVISIBLE);

        // 该View也就是中间显示的A-Z的View，在onDestroy中移除
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, 5, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // The overlay sits in its own window rather than in the activity layout.
        // FLAG_NOT_FOCUSABLE keeps that window from taking key focus away from the search box.
        getWindowManager().addView(dialog, lp);
        sb.setDialog(dialog);
        // 触摸右边的字母分类索引，滚动到对应位置
        sb.setOnTouchingLetterChangedListener(new HotelSideBarForCounty.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                dialog.setVisibility(View.VISIBLE);
                dialog_tv.setText(s);
                dialog_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                // The "热门" entry jumps to the first row. Any other letter is uppercased and its
                // first character is looked up as a section. For example, touching "b" selects the
                // position the adapter reports for 'B', plus one.
                if (s.equals("热门")) {
                    lv.setSelection(0);
                } else {
                    lv.setSelection(adapter.getPositionForSection(s.toUpperCase().charAt(0)) + 1);
                }
            }
        });
        // listview点击事件，返回国家信息
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                int pp = position;
                Bundle bundle = new Bundle();
                // If searchList is empty, position indexes cities; otherwise it indexes the
                // filtered list the adapter is showing.
                if (searchList.isEmpty()) {
                    bundle.putSerializable("county", cities.get(pp));
                } else {
                    bundle.putSerializable("county", searchList.get(pp));
                }
                intent.putExtra("bundle", bundle);
                // The County travels inside a Bundle stored under "bundle", keyed "county" within
                // it.
                setResult(68, intent);
                finish();
            }
        });
        // 搜索输入事件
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

            private void showFiltedList(String s) {
                // Empty text restores the full list. It also empties searchList so clicks index
                // cities again, shows the side bar, and hides the clear button.
                if (TextUtils.isEmpty(s)) {
                    adapter.refresh(cities);
                    searchList.clear();
                    sb.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.GONE);
                } else {
                    delete.setVisibility(View.VISIBLE);
                    searchList.clear();
                    for (int i = 0; i < cities.size(); i++) {
                        County city = cities.get(i);
                        // The Chinese name matches if it contains the text anywhere. The English
                        // name and pinyin must start with it, ignoring case. For example, "ch"
                        // matches an English name "China", while "中" matches any Chinese name
                        // containing that character.
                        String s2 = s.trim();
                        if (city.getCountryNameCn().contains(s2) || city.getCountryNameEn().toLowerCase().startsWith(s2.toLowerCase()) || city.getPinyin().toLowerCase().startsWith(s2.toLowerCase())) {
                            searchList.add(city);
                        }
                    }
                    // The adapter shows the hits and the side bar is hidden while filtered results
                    // are on screen.
                    adapter.refresh(searchList);
                    sb.setVisibility(View.GONE);
                }
            }
        });

        new KeyboardChangeListener(this).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                LogFactory.d("onKeyboardChange----" + isShow);
                // The side bar is hidden while the soft keyboard is up and shown again when it
                // goes down.
                sb.setVisibility(isShow ? View.GONE : View.VISIBLE);
            }
        });


        delete.setOnClickListener(this);

    }

    @Override
    protected void findViews() {
        sb = findViewById(R.id.side_bar2);
        // The overlay is inflated without a parent because it is added straight to the window
        // manager in initView.
        dialog = (FrameLayout) getLayoutInflater().inflate(R.layout.hotel_layout_city_fixed_header, null);
        dialog_tv = dialog.findViewById(R.id.city_list_dialog_text);
        lv = findViewById(R.id.hotel_city_list_lv);
        et = findViewById(R.id.et_cityList_search);
        delete = findViewById(R.id.city_list_delete);
        bottom = findViewById(R.id.rl_Bottom);
        if (isMutiChose) {
            bottom.setVisibility(View.VISIBLE);
        } else {
            bottom.setVisibility(View.GONE);
        }
        // When the keyboard comes up the bottom bar is hidden. When it goes down the bar comes
        // back only in multi-choice mode.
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

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with addView in initView. A view added through the window manager is not
        // removed with the activity's own layout, so it has to be taken off here.
        getWindowManager().removeViewImmediate(dialog);
        adapter = null;
        cities = null;
        searchList = null;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.city_list_back:
                finish();
                break;
            case R.id.city_list_delete:
                // Clearing the text fires afterTextChanged, which restores the full list and the
                // side bar.
                et.setText("");
                break;
            case R.id.city_list_cancel:
                et.setText("");
                // Cancel clears the search like delete does, and also closes the soft keyboard.
                AppUtils.closeSoftInput(this);
                break;

            default:
                break;
        }
    }

}
