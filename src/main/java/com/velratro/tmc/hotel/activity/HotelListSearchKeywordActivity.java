/*
 * Lets the user pick a hotel location or keyword for a city and returns the choice to the calling
 * screen. Two lists share the screen: lv0 shows location categories fetched for the city, and lv
 * shows the positions of the selected category. In search mode, lv instead shows keyword matches
 * fetched as the user types or presses Enter. setContent rebuilds both adapters on every load, and
 * isSearchMode together with currentCategory decide which backing list a tap in lv reads. Tapping
 * an entry sends it back in the result intent and finishes the screen.
 */
package com.velratro.tmc.hotel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnTextChanged;

import com.velratro.tmc.adapter.PickerListAdapter2;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.hotel.adapter.KeywordListSearchCategaryAdapter;
import com.velratro.tmc.hotel.bean.HotelFiltBean;
import com.velratro.tmc.hotel.bean.HotelKeywordSearchBean;
import com.velratro.tmc.hotel.bean.HotelLocationBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.views.MyPickerView;
import com.ralnelio.hangtianeasygo.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelListSearchKeywordActivity extends BaseActivity implements View.OnKeyListener, AdapterView.OnItemClickListener {
    @BindView(R.id.hotel_keyword_et) EditText et;
    @BindView(R.id.hotel_keyword_delete) ImageView ivDel;
    /**
     * The category list; the lower list lv shows the entries for whichever category is picked
     * here.
     */
    @BindView(com.velratro.tmc.R.id.hotel_keyword_lv0) ListView lv0;
    @BindView(R.id.hotel_keyword_lv) ListView lv;
    /**
     * Extra name under which the chosen item is returned in the result intent.
     */
    public static final String KEYWORD_KEY = "keywordBean";
    /**
     * Location categories, each holding its own positions; cleared and refilled whenever the
     * search text becomes empty.
     */
    private List<HotelLocationBean> list_all;
    /**
     * Keyword matches from the latest successful search, replaced as a whole on each response.
     */
    private List<HotelKeywordSearchBean> list_search;
    private PickerListAdapter2 adapter;// 获取关键字adapter
    private KeywordListSearchCategaryAdapter adapter_catg;
    private String mKeyWord;
    /**
     * When true, taps in lv index list_search; otherwise they index the positions of list_all at
     * currentCategory.
     */
    private boolean isSearchMode;// 是否为搜索模式
    private int currentCategory = 0;
    @Override
    protected int getLayoutId() {
        return com.velratro.tmc.R.layout.hotel_activity_hotel_keyword;
    }

    @Override
    protected void initView() {

    }

    /**
     * Both initial values are overwritten in initData by the launching intent's extras.
     */
    private String keyword="";
    private String cityId="0101";

    @Override
    protected void initData() {
        list_all = new ArrayList<>();
        list_search = new ArrayList<>();
        // Binding must come before setText below because it attaches the text watcher; with a
        // non-empty keyword, setText then fires onTextChange, which starts a keyword search.
        ButterKnife.bind(this);
        cityId = getIntent().getStringExtra("cityId");
        keyword = getIntent().getStringExtra("keyWord");
        if(!TextUtils.isEmpty(keyword)){
            et.setText(keyword);
        }
    }

    @Override
    protected void initListener() {
        lv0.setOnItemClickListener(this);
        et.setOnKeyListener(this);
    }

    @Override
    protected void setViews() {

    }

    /**
     * Called for taps in lv, wired by the binding class. The same position means a different item
     * depending on isSearchMode: outside search mode with currentCategory 2 and position 4, the
     * result is the fifth position of the third category.
     */
    @OnItemClick(com.velratro.tmc.R.id.hotel_keyword_lv)
    void onItemClick(int position) {
        Intent i = new Intent();
        Serializable ser;
        if (isSearchMode)
            ser = list_search.get(position);
        else
            ser = list_all.get(currentCategory).getPositions().get(position);
        i.putExtra(KEYWORD_KEY, ser);
        setResult(30, i);
        finish();
    }

    @Override
    protected void getData() {
        super.getData();
        // Locations load here only when the field is empty; otherwise the search started by
        // onTextChange fills the lists.
        if (TextUtils.isEmpty(et.getText().toString().trim())) {
            getHotelLocationDatas();
        }
    }

    // 获取地标数据
    private void getHotelLocationDatas() {
        Map<String, String> datas = new HashMap<>();
        datas.put("cityid", cityId);
        // On status 200 the categories are appended, the first is marked selected and its
        // positions are shown; other statuses and failures leave the lists as they were.
        RetrofitUtil.getHotelLocations(this, AppUtils.getJson(datas), HotelFiltBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean response, int type, String msg, Object data) {
                if (type == 200) {
                    HotelFiltBean hotelFiltBean = (HotelFiltBean) data;
                    list_all.addAll(hotelFiltBean.getWeizhi());
                    currentCategory = 0;
                    list_all.get(0).setSelected(true);
                    setContent(list_all.get(0).getPositions());

                }

                return false;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return false;
            }
        });


    }

    /**
     * setContent and the category update both run synchronously on the same thread, so the next
     * tap in lv already reads the new category.
     */
    private void setShowingList(int position) {
        setContent(list_all.get(position).getPositions());
        currentCategory = position;

    }

    @OnTextChanged(com.velratro.tmc.R.id.hotel_keyword_et)
    void onTextChange(CharSequence s) {
        // Empty text returns to browse mode: the search list is emptied, lv0 is shown, the delete
        // icon is hidden, and categories are reloaded. list_all is cleared first because the
        // loader appends with addAll, which would otherwise add duplicates.
        if (TextUtils.isEmpty(s)) {
            if (adapter != null) {
                list_search.clear();
                adapter.notifyDataSetChanged();
            }
            lv0.setVisibility(View.VISIBLE);
            ivDel.setVisibility(View.GONE);
            if (list_all.size() > 0)
                list_all.clear();
            getHotelLocationDatas();
            isSearchMode = false;
            return;
        }
        ivDel.setVisibility(View.VISIBLE);
        // Spaces are stripped before searching, so "a b c" is sent as "abc"; the Enter path in
        // onKey sends the text unstripped.
        keyword = s.toString().replaceAll(" ", "");

        // 请求关键字
        lv0.setVisibility(View.GONE);
        getKeyword();
    }

    @OnClick(com.velratro.tmc.R.id.hotel_keyword_back)
    void onBack() {
        finish();
    }

    @OnClick(com.velratro.tmc.R.id.hotel_keyword_delete)
    void onClearClick() {
        et.setText("");
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Only the key release searches, so one Enter press sends one request, not two for down
        // and up; returning false leaves the key to the edit field's default handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            keyword = et.getText().toString();
            getKeyword();
        }

        return false;
    }

    private void getKeyword() {
        Map<String, String> data = new HashMap<>();
        data.put("keyword", keyword);
        data.put("cityid", cityId);
        // No bean class is passed, so the response data is parsed here with Gson into a list of
        // HotelKeywordSearchBean.
        RetrofitUtil.getHotelKeyword(this, AppUtils.getJson(data), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean response, int type, String msg, Object data) {
                if (type == 200) {
                    Type typeOflistBean = new TypeToken<List<HotelKeywordSearchBean>>() {
                    }.getType();
                    List<HotelKeywordSearchBean> dataList = new Gson().fromJson(response.getData(), typeOflistBean);
                    list_search.clear();
                    list_search.addAll(dataList);
                    // Search mode turns on only when results arrive; until then, taps in lv still
                    // read from the category positions.
                    isSearchMode = true;
                    lv0.setVisibility(View.GONE);
                    setContent(list_search);
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return false;
            }
        });

    }

    /**
     * Both adapters are recreated on every call, so the category highlights and the lower list
     * reflect the current list_all and the list passed in.
     */
    private void setContent(List<? extends MyPickerView.Selection> list) {
        adapter_catg = new KeywordListSearchCategaryAdapter(this, list_all);
        lv0.setAdapter(adapter_catg);
        adapter = new PickerListAdapter2(this, list, com.velratro.tmc.R.layout.hotel_item_hotel_keyword, true);
        lv.setAdapter(adapter);
    }

    /**
     * Handles taps in lv0, wired in initListener. Only the tapped category is flagged selected:
     * tapping index 1 of 3 gives false, true, false. Its positions are then shown in lv.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < list_all.size(); i++) {
            if (i == position) {
                list_all.get(i).setSelected(true);
            } else {
                list_all.get(i).setSelected(false);
            }

        }
        adapter_catg.notifyDataSetChanged();
        setShowingList(position);
    }
}
