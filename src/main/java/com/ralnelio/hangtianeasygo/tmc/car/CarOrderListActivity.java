/*
 * Shows a paged list of car-hire orders with a personal/all toggle, a filter screen,
 * pull-to-refresh and load-more. Each trigger sets the paging fields and calls
 * getCarOrderListDatas. That method builds a query map from the filter and paging fields and
 * fetches through DataManager. A map step fills each order's display price, price label, formatted
 * time and status names. The observer then replaces or appends rows in lists, which the adapter
 * shares. Refresh, toggle and filter reset pagenum to 1, load-more advances it, and a failed
 * load-more rolls it back.
 */
package com.ralnelio.hangtianeasygo.tmc.car;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.blankj.utilcode.util.StringUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.car.adapter.CarOrderListAdapter;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TaxiAirport;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.CarIndexActivity;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.activity.PersonalCenterActivity;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.OnMultiTypeListener;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;
import com.ralnelio.hangtianeasygo.tmc.views.EmptyView;
import com.ralnelio.hangtianeasygo.tmc.views.RefreshListView;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 用车订单列表页面
 */

public class CarOrderListActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, RefreshListView.OnRefreshListener, AdapterView.OnItemClickListener {
    private ImageView ivBack;
    private ImageView ivFilter;
    private TextView tvSingleTitle;
    private RadioGroup radioGroup;
    private RefreshListView refreshListView;
    private ArrayList<TaxiAirport> lists;
    private CarOrderListAdapter adapter;
    /**
     * Sent as "type"; "geren" when the first radio button is checked, "all" for any other button.
     */
    private String orderType = "geren";
    /**
     * One-based page index sent as "pgnum"; onLoadMore raises it before the request and onError
     * lowers it again if that request fails.
     */
    private int pagenum = 1;
    private int pagesize = 20;
    /**
     * Decides whether onNext appends to or replaces lists, and whether onError rolls pagenum back.
     */
    private boolean mIsLoadMore = false;
    /**
     * Copied from the server's hasNext flag; when false, onLoadMore shows the bottom message
     * instead of requesting.
     */
    private boolean mCanLoadMore = true;
    /**
     * This and the next four filter values stay null until the filter screen returns; null values
     * still go into the query map, which HashMap allows.
     */
    private String datetype;
    private String pname;
    private String begindt;
    private String enddt;
    private String showstatus;
    private EmptyView empty_view;
    /**
     * Chooses where gotoBack goes when the caller is not "flutter".
     */
    private boolean isFromQuery = false;
    private String mFrom;

    @Override
    protected void initData() {
        // Defaults to false when the launching intent has no such extra.
        isFromQuery = getIntent().getBooleanExtra("isFromQuery", false);
        mFrom = getIntent().getStringExtra("from");

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .fitsSystemWindows(true)
                .init();
        ivBack = findViewById(R.id.title_back);
        ivFilter = findViewById(R.id.car_order_list_search);
        tvSingleTitle = findViewById(R.id.tv_single_title);
        radioGroup = findViewById(R.id.car_order_list_title_rg);
        refreshListView = findViewById(R.id.car_order_list_refreshListView);
        empty_view = findViewById(R.id.empty_view);
    }

    @Override
    protected void setViews() {
        // Without user info both title views keep their layout visibility.
        if (MobileBussinessApplication.mUserInfoBean != null) {
            // Users whose level is "geren" see only the plain title and cannot switch to the
            // all-orders view.
            if ("geren".equals(MobileBussinessApplication.mUserInfoBean.getLevel())) {
                tvSingleTitle.setVisibility(View.VISIBLE);
                radioGroup.setVisibility(View.GONE);
            } else {
                tvSingleTitle.setVisibility(View.GONE);
                radioGroup.setVisibility(View.VISIBLE);
            }
        }
        // The adapter holds this same list; onNext changes it in place and then calls
        // notifyDataSetChanged, so the field must not be given a new list.
        lists = new ArrayList<>();
        adapter = new CarOrderListAdapter(this, lists);
        refreshListView.setAdapter(adapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of the back key is routed to gotoBack.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            gotoBack();
        }
        return false;
    }

    @Override
    protected void initListener() {
        // The on-screen back arrow takes the same path as the hardware back key.
        ivBack.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                gotoBack();
            }
        });
        ivFilter.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        refreshListView.setOnRefreshListener(this);
        refreshListView.setOnItemClickListener(this);
    }

    private void gotoBack() {
        // A "flutter" caller just gets this screen closed. Otherwise the screen starts
        // CarIndexActivity when isFromQuery is set, else PersonalCenterActivity, and then
        // finishes.
        if (!StringUtils.isEmpty(mFrom) && mFrom.equals("flutter")) {
            finish();
        } else {
            Intent intent = new Intent(context, PersonalCenterActivity.class);
            startActivity(isFromQuery ? new Intent(context, CarIndexActivity.class) : intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_order_list_search:
                Intent intent = new Intent(this, CarOrderFilterActivity.class);
                // Request code 65 is matched, together with result code 64, in onActivityResult.
                startActivityForResult(intent, 65);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_order_list;
    }

    @Override
    protected void getData() {
        getCarOrderListDatas();
    }

    private void getCarOrderListDatas() {
        Map<String, String> map = new HashMap<>();
        map.put("type", orderType);
        // The "tag" value is fixed at "zc" for every request.
        map.put("tag", "zc");
        map.put("datetype", datetype);
        map.put("pname", pname);
        map.put("begindt", begindt);
        map.put("enddt", enddt);
        map.put("showstatus", showstatus);
        map.put("pgnum", String.valueOf(pagenum));
        map.put("pgsize", String.valueOf(pagesize));

        DataManager.INSTANCE.getCarOrderList(map)
                .map(new Function<Result<Result<ArrayList<TaxiAirport>>>, Result<Result<ArrayList<TaxiAirport>>>>() {
                    @Override
                    public Result<Result<ArrayList<TaxiAirport>>> apply(Result<Result<ArrayList<TaxiAirport>>> listResult) throws Exception {
                        // A null data object or item list makes this step throw, so the observer's
                        // onError runs instead of onNext.
                        ArrayList<TaxiAirport> items = listResult.getData().getItems();
                        for (int i = 0; i < items.size(); i++) {
                            TaxiAirport taxiAirport = items.get(i);
                            // Null prices become 0.00 so the comparison and formatting below never
                            // unbox null; a null total therefore shows as "¥0.0".
                            if (taxiAirport.getTotalprice() == null) {
                                taxiAirport.setTotalprice(0.00);
                            }
                            if(taxiAirport.getRoute().getEprice()==null){
                                taxiAirport.getRoute().setEprice(0.00);
                            }
                            // Status 10 shows the total as the final payment. Status 6 shows the
                            // total as a cancel fee when it is at least zero, else the estimate.
                            // Any other status shows the route estimate. Example: status 6, total
                            // -1.0 and estimate 35.5 give "¥35.5" labelled as the estimate.
                            if (taxiAirport.getShowStatus() == 10) {//行程结束
                                items.get(i).setPrice(String.format("¥%s", String.valueOf(taxiAirport.getTotalprice())));
                                items.get(i).setPriceType("最终支付");
                            }else if(taxiAirport.getShowStatus()==6){
                                Log.d("sasas","taxiAirport:"+taxiAirport.getTotalprice());
                                if(taxiAirport.getTotalprice()>=0){
                                    items.get(i).setPrice(String.format("¥%s", String.valueOf(taxiAirport.getTotalprice())));
                                    items.get(i).setPriceType("取消费用");
                                }else{
                                    items.get(i).setPrice(String.format("¥%s", String.valueOf(taxiAirport.getRoute().getEprice())));
                                    items.get(i).setPriceType("预估价");
                                }
                            }else{
                                items.get(i).setPrice(String.format("¥%s", String.valueOf(taxiAirport.getRoute().getEprice())));
                                items.get(i).setPriceType("预估价");
                            }

                            // The set time is parsed as epoch milliseconds. A non-numeric value
                            // throws and reaches onError, and an empty one hides the time row.
                            boolean settimeEmpty = com.ta.utdid2.android.utils.StringUtils.isEmpty(taxiAirport.getSettime());
                            if (!settimeEmpty) {
                                items.get(i).setSettime(TimeUtils.getdetailTimeNew(Long.parseLong(taxiAirport.getSettime()), "yyyy-MM-dd HH:mm"));
                            }
                            items.get(i).setSetTimeVisibility((settimeEmpty) ? View.GONE : View.VISIBLE);
                            // Service id and status code are turned into display names here, off
                            // the adapter's path.
                            items.get(i).getRoute().setServiceIdName(MUtils.getServiceIdName(taxiAirport.getRoute().getServiceId()));
                            items.get(i).setShowStatusName(MUtils.getCarOrderStatusName(taxiAirport.getShowStatus()));
                        }
                        listResult.getData().setItems(items);
                        return listResult;
                    }
                })
                .subscribe(new DialogObserver<Result<Result<ArrayList<TaxiAirport>>>>(this) {
                    @Override
                    public void onError(Throwable e) {
                        // Rolls back the page raised by onLoadMore, so the next load-more asks for
                        // the same page. Example: a failed request for page 3 leaves pagenum at 2.
                        super.onError(e);
                        if (mIsLoadMore) {
                            pagenum--;
                        }
                        setEmptyView();
                        refreshListView.onRefreshComplete(true);
                    }

                    @Override
                    public void onNext(Result<Result<ArrayList<TaxiAirport>>> listResult) {
                        Result<ArrayList<TaxiAirport>> result = listResult.getData();
                        // A status other than 200, or null items, leaves the list untouched, but
                        // the spinner still stops and the empty view is rechecked.
                        if (listResult.getStatus() == 200 && result.getItems() != null) {
                            // A refresh or first page replaces the rows; a load-more appends to
                            // them.
                            if (!mIsLoadMore) {
                                lists.clear();
                            }
                            // The server's hasNext flag drives both the footer and whether
                            // onLoadMore may request again.
                            if (result.isHasNext()) {//下一页是否存在
                                refreshListView.setFooterViewVisibility(View.VISIBLE);
                                refreshListView.setFooterViewSpecialVisibility("正在加载更多", false);
                                mCanLoadMore = true;
                            } else {
                                mCanLoadMore = false;
                                refreshListView.setFooterViewVisibility(View.GONE);
                            }
                            lists.addAll(result.getItems());
                            adapter.notifyDataSetChanged();
                        }
                        refreshListView.setShowBottom(false);
                        refreshListView.onRefreshComplete(true);
                        setEmptyView();
                    }
                });
    }

    private void setEmptyView() {
        // Called after both success and failure, so an error on an empty list still shows the
        // empty view.
        if (lists == null || lists.size() == 0) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Every child is cast to RadioButton and recoloured by hand. The index of the checked
        // child picks the order type: 0 is "geren" and any other is "all".
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            RadioButton rb = (RadioButton) group.getChildAt(i);
            //获取radiobutton的当前状态
            if (group.getChildAt(i).getId() == checkedId) {
                rb.setChecked(true);//设置为选中
                rb.setTextColor(Color.parseColor("#2772ff"));
                if (i == 0) {
                    orderType = "geren";
                } else {
                    orderType = "all";
                }
                // Switching type starts again from page 1 and replaces the rows, not appends.
                pagenum = 1;
                mIsLoadMore = false;
                getCarOrderListDatas();
            } else {
                rb.setChecked(false);//设置为不选中
                rb.setTextColor(Color.parseColor("#fefefe"));
            }
        }

    }

    @Override
    public void onRefresh() {
        pagenum = 1;
        mIsLoadMore = false;
        getCarOrderListDatas();
    }

    @Override
    public void onLoadMore() {
        // At the end of the data, no request is sent; the spinner is stopped and the bottom
        // message is shown.
        if (!mCanLoadMore) {//已经到底了
            refreshListView.setShowBottom(true);
            refreshListView.onRefreshComplete(true);
            refreshListView.setFooterViewSpecialVisibility("谁没有个底线~只显示最近三个月的订单", true);
            return;
        }
        pagenum++;
        mIsLoadMore = true;
        getCarOrderListDatas();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position indexes lists directly to pick the order number and channel passed
        // to the detail screen.
        if (null != lists && lists.size() > 0) {
            Intent intent = new Intent(this, CarOrderDetailActivity.class);
            intent.putExtra("orderNo", lists.get(position).getOrderno());
            intent.putExtra("channel", lists.get(position).getChannel());
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the filter screen's result 64 for request 65 is handled. Its extras replace every
        // filter field, and the chosen status bean's code becomes showstatus before page 1 is
        // reloaded.
        if (resultCode == 64 && requestCode == 65) {
            pname = data.getStringExtra("name");
            datetype = data.getStringExtra("dateType");
            begindt = data.getStringExtra("startDate");
            enddt = data.getStringExtra("endDate");
            CarOrderFilterActivity.FilterCarBean filterBean = (CarOrderFilterActivity.FilterCarBean) data.getParcelableExtra("filterBean");
            showstatus = filterBean.getCode();
            pagenum = 1;
            mIsLoadMore = false;
            getCarOrderListDatas();

        }
    }
}
