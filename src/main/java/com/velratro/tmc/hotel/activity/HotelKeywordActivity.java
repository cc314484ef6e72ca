/*
 * Lets the user type a hotel keyword, fetches matching suggestions from a remote auto-complete
 * service as they type, and acts on the chosen one. initData reads the city, dates and optional
 * trip-application data from the launching intent. initView sets up the list and Enter/search key
 * handling. Each non-empty text change calls getKeyword, whose response replaces the list through
 * refreshList. A tapped suggestion, or the typed text on Enter, goes to onClick, which opens hotel
 * detail or returns the node as a result; both paths finish the activity.
 */
package com.velratro.tmc.hotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.hotel.bean.HotelKeywordSearchNode;
import com.velratro.tmc.hotel.bean.HotelLocationBean;
import com.velratro.tmc.hotel.viewbinder.HotelKeywordSearchNodeViewBinder;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.bean.Request;
import com.velratro.tmc.net.cancle.ApiCancleManager;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppform;
import com.velratro.tmc.personalcenter.bean.trip.TripRouteMergeBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.KeyBoardUtils;
import com.ralnelio.hangtianeasygo.R;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.UserBean;
import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemClickListener;

public class HotelKeywordActivity extends BaseActivity implements View.OnKeyListener, OnItemClickListener<HotelKeywordSearchNode> {
    /**
     * Extra name under which a non-hotel suggestion is returned to the caller.
     */
    public static final String KEYWORD_KEY = "keywordBean";
    @BindView(R.id.hotel_keyword_lv)
    RecyclerView hotelKeywordLv;

    @BindView(R.id.et)
    EditText et;

    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.hotel_keyword_back)
    ImageView hotelKeywordBack;
    /**
     * cityId's default is overwritten in initData by the "cityId" extra.
     */
    private String keyword = "", cityId = "100000";
    private List<HotelLocationBean> list_all;

    /**
     * Suggestions currently shown; refreshList rebuilds items from this list.
     */
    private ArrayList<HotelKeywordSearchNode> searchBeanList;
    private MultiTypeAdapter searchAdapter;
    private Items items;

    /**
     * Forwarded unchanged as "minCheckIn" when opening hotel detail.
     */
    private String minCheckDate;
    //差统相关
    private boolean fromTripApply;
    /**
     * Filled from the intent and passed on to hotel detail only when fromTripApply is true.
     */
    private CrmAppform.ItemsModel tripApproveBean;
    private TripRouteMergeBean routeBean;
    private List<UserBean> standardTripPsgs;
    private String checkIn;
    private String checkOut;

    @Override
    protected int getLayoutId() {
        return com.velratro.tmc.R.layout.hotel_activity_hotel_search_keyword;
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void initData() {
        // Created here because initView and refreshList use these without null checks.
        searchBeanList = new ArrayList<>();
        searchAdapter = new MultiTypeAdapter();//绑定的是多个item
        items = new Items();
        list_all = new ArrayList<>();

        ButterKnife.bind(this);

        // getStringExtra returns null for a missing extra, so a launch without "cityId" sends a
        // null city code rather than the field's default.
        cityId = getIntent().getStringExtra("cityId");
        keyword = getIntent().getStringExtra("keyWord");
        checkIn = getIntent().getStringExtra("checkIn");
        checkOut = getIntent().getStringExtra("checkOut");
        minCheckDate = getIntent().getStringExtra("minCheckIn");
        fromTripApply = getIntent().getBooleanExtra("fromTripApply", false);
        tripApproveBean = (CrmAppform.ItemsModel) getIntent().getSerializableExtra("crmTripBean");
        routeBean = (TripRouteMergeBean) getIntent().getSerializableExtra("crmTripRouteBean");
        standardTripPsgs = (List<UserBean>) getIntent().getSerializableExtra("standardTripPsgs");
        // Setting the text fires onTextChange, so a prefilled keyword immediately requests
        // suggestions.
        if (!TextUtils.isEmpty(keyword))
            et.setText(keyword);

    }

    @Override
    protected void initView() {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        // Shows the soft keyboard on entry; initListener and onClearClick set the resize mode
        // instead.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        //初始化 Adapter
        searchAdapter.setItems(items);
        // Every suggestion row is a HotelKeywordSearchNode drawn by this binder, which receives
        // the activity as its click listener so a tapped row reaches onClick.
        searchAdapter.register(HotelKeywordSearchNode.class, new HotelKeywordSearchNodeViewBinder(this));
        hotelKeywordLv.setLayoutManager(new LinearLayoutManager(this));
        hotelKeywordLv.setAdapter(searchAdapter);

        et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter counts only on key release, so one press submits once; the search key is
                // accepted on any action. Returning false lets the field still process the key.
                if ((keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) || keyCode == KeyEvent.KEYCODE_SEARCH) {
                    keyword = et.getText().toString();
                    // The raw typed text, spaces included, is wrapped in a node and handled by
                    // onClick like a picked suggestion.
                    onClick(new HotelKeywordSearchNode(keyword));
                }
                return false;
            }
        });
    }

    @Override
    protected void initListener() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void getData() {
        super.getData();
    }

    @OnTextChanged(R.id.et)
    void onTextChange(CharSequence text) {
        // Empty text hides the clear button and returns without a request, leaving the shown
        // suggestions as they were.
        if (TextUtils.isEmpty(text)) {
            ivDel.setVisibility(View.GONE);
            if (list_all.size() > 0) {
                list_all.clear();
            }
            return;
        } else {
            ivDel.setVisibility(View.VISIBLE);
            //替换空格
            keyword = text.toString().replaceAll(" ", "");

            // Runs on every non-empty change, so each keystroke starts a new request.
            getKeyword();
        }
    }


    @OnClick(R.id.hotel_keyword_back)        //点击返回按钮
    void onBack() {
        finish();
    }

    @OnClick(R.id.iv_del)
    void onClearClick() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Clearing the text fires onTextChange with empty input, which hides the clear button;
        // refreshList(null) then empties the list, which that path does not do.
        et.setText("");
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        refreshList(null);
        KeyBoardUtils.openKeybord(et, this);

    }

    //更新搜索列表
    private void refreshList(ArrayList<HotelKeywordSearchNode> list) {
        // Passing null clears the list; the adapter is then told the whole data set changed rather
        // than specific rows.
        searchBeanList.clear();
        if (list != null)
            searchBeanList.addAll(list);
        items.clear();
        items.addAll(searchBeanList);
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Same Enter/search test as the field's listener in initView.
        if ((keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) || keyCode == KeyEvent.KEYCODE_SEARCH) {
            keyword = et.getText().toString();
            if (Utils.DEBUG) {
                System.out.println(keyword + " kkkkk " + keyCode);
            }
            onClick(new HotelKeywordSearchNode(keyword));
        }
        return false;
    }

    private void getKeyword() {
        Map map = new HashMap();
        map.put("keyWord", keyword);
        map.put("cityCode", cityId);
        map.put("language", "cn");
        map.put("scene", "APP");

        // Only the keyword and city code go into the JSON body, and the signature is computed over
        // that exact string.
        Request request = new Request();
        request.setKeyWord(keyword);
        request.setCityCode(cityId);
        String params = AppUtils.getJson(request);

        //复用此接口，只请求最新的搜索关键词接口
        ApiCancleManager.getInstance().cancel("autoCompleteHotel");
        // Example: typing "ab" then "abc" cancels the "ab" call under the shared tag before the
        // "abc" call is tagged, so a slow "ab" reply cannot overwrite the newer list.
        RxRetrofitManager.getInstance().setTag("autoCompleteHotel").getApiService()
                .autoCompleteHotel(params, "xinglvand", CommonRequestParams.getSign(params))
                .compose(RxTransformer.<BaseResponseBean<ArrayList<HotelKeywordSearchNode>>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<ArrayList<HotelKeywordSearchNode>>>(context, false, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<ArrayList<HotelKeywordSearchNode>> obj) {
                        // A null payload leaves the current list unchanged.
                        if (obj.getData() != null)
                            refreshList(obj.getData());
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onClick(HotelKeywordSearchNode keywordBean) {
        Intent intent;
        // Example: category "0" with a hotel number opens detail; category "0" with an empty hotel
        // number, or any other category, takes the else branch.
        if ("0".equals(keywordBean.getCategory()) && !TextUtils.isEmpty(keywordBean.getHotelNo())) {//酒店类型，跳详情
            MobclickAgent.onEvent(context, "hotel_check");
            intent = new Intent(context, HotelDetailActivity.class);
            intent.putExtra("hotelNo", keywordBean.getHotelNo());
            intent.putExtra("checkIn", checkIn);
            intent.putExtra("checkOut", checkOut);
            intent.putExtra("showStrategy", "");
            intent.putExtra("supply", "");
            intent.putExtra("minCheckIn", minCheckDate);
            if (fromTripApply) {
                intent.putExtra("fromTripApply", true);
                intent.putExtra("crmTripRouteBean", routeBean);
                intent.putExtra("crmTripBean", tripApproveBean);
                // The passenger list is cast to Serializable for putExtra; these trip extras are
                // added only when this screen came from a trip application.
                intent.putExtra("standardTripPsgs", (Serializable) standardTripPsgs);
            }
            startActivity(intent);
        } else {//非酒店类型，返回搜索结果页
            intent = new Intent();
            intent.putExtra(KEYWORD_KEY, keywordBean);
            // The caller gets the node under KEYWORD_KEY with result code 30.
            setResult(30, intent);
        }

        // Both branches close this screen, so going back from hotel detail skips past it.
        finish();
    }


    @Override
    protected void onDestroy() {
        // Cancels a pending suggestion request so its success callback does not refresh views of a
        // destroyed activity.
        ApiCancleManager.getInstance().cancel("autoCompleteHotel");
        super.onDestroy();
    }


}
