/*
 * Lists hotels for the search in the bean extra, paging through getNewHotelList. Any change of
 * city, keyword, landmark, sort, star level or price rewrites the shared params and calls reload,
 * which resets to page 1, empties the list and loads again. Reaching the bottom raises pageIndex
 * and appends the next page. The loading and lastPage flags stop the scroll listener from sending
 * a second request while one is out, or after a short page. Trip-application extras read in
 * initData are passed on to the keyword picker and to the hotel detail.
 */
package com.velratro.tmc.hotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.hotel.bean.HotelKeywordSearchNode;
import com.velratro.tmc.hotel.bean.HotelNewListParams;
import com.velratro.tmc.hotel.bean.newbean.HotelDTO;
import com.velratro.tmc.hotel.utils.HotelUtils;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.cancle.ApiCancleManager;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppform;
import com.velratro.tmc.personalcenter.bean.trip.TripRouteMergeBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.MyPickerView;
import com.liubo.filterbar.FilterBar;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.UserBean;

/**
 * Hotel list for one city and stay: keyword or landmark, sort, star level and price range narrow
 * the query (HotelNewListParams), which is sent again from page 1 on every change; scrolling to
 * the end loads the next page. A hotel opens HotelDetailActivity, carrying the trip-application
 * extras when the list was opened from one.
 */
public class HotelListActivity extends BaseActivity {
    TextView checkInDate;
    TextView checkOutDate;
    TextView keyword;
    View del;
    RecyclerView recyclerView;
    LinearLayout bottom_ll;
    EmptyView empty_view;
    TextView tvClickCity;
    TextView tvBottomSort;
    TextView tvBottomPriceStar;
    TextView tvBottomLocation;
    TextView tvBottomFilt;
    FilterBar filterBar;

    /**
     * Request codes that tell onActivityResult which picker answered.
     */
    private static final int REQUEST_CITY = 0x41;
    private static final int REQUEST_KEYWORD = 0x42;
    private static final int REQUEST_LOCATION = 0x43;
    /**
     * Each name array lines up with its code array by index, and the chosen code is written into
     * params. An empty code means no filter; for example, the second level sends starRate 1,2 and
     * the last price sends 1000-.
     */
    private static final String[] SORTS = {"推荐排序", "价格最低", "星级最高"};
    private static final String[] SORT_CODES = {"", "price", "star"};
    private static final String[] LEVELS = {"不限", "经济/二星及以下", "舒适/三星", "高档/四星", "豪华/五星"};
    private static final String[] LEVEL_CODES = {"", "1,2", "3", "4", "5"};
    private static final String[] PRICES = {"不限", "¥300以下", "¥300-600", "¥600-1000", "¥1000以上"};
    private static final String[] PRICE_CODES = {"", "0-300", "300-600", "600-1000", "1000-"};

    private HotelNewListParams params;
    private String minCheckIn;
    private String cityName;
    private boolean fromTripApply;
    private CrmAppform.ItemsModel tripApproveBean;
    private TripRouteMergeBean routeBean;
    private List<UserBean> standardTripPsgs;
    /**
     * The adapter's backing list: pages are appended to it, and reload clears it.
     */
    private final Items items = new Items();
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * True while a request is out. load sets it at the start, and each of its callbacks clears it.
     */
    private boolean loading;
    /**
     * Set when a page comes back shorter than pageSize; after that no further page is requested
     * until reload.
     */
    private boolean lastPage;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_hotel_list;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        params = (HotelNewListParams) intent.getSerializableExtra("bean");
        minCheckIn = intent.getStringExtra("minCheckIn");
        cityName = intent.getStringExtra("cityname");
        fromTripApply = intent.getBooleanExtra("fromTripApply", false);
        tripApproveBean = (CrmAppform.ItemsModel) intent.getSerializableExtra("crmTripBean");
        routeBean = (TripRouteMergeBean) intent.getSerializableExtra("crmTripRouteBean");
        // The extra is expected to be a serialized list of UserBean, and putTripExtras passes it
        // on unchanged.
        standardTripPsgs = (List<UserBean>) intent.getSerializableExtra("standardTripPsgs");
    }

    @Override
    protected void initView() {
        adapter.register(HotelDTO.class, new HotelViewBinder());
        adapter.setItems(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The filter bar stays hidden; the bottom text buttons set the filters.
        filterBar.setVisibility(View.GONE);
    }

    @Override
    protected void setViews() {
        // substring(5) drops the first five characters, such as a year and separator in a
        // yyyy-MM-dd string. The dates must be at least that long.
        checkInDate.setText(params.getCheckIn().substring(5));
        checkOutDate.setText(params.getCheckOut().substring(5));
        tvClickCity.setText(cityName);
        keyword.setText(params.getKeyValue());
        // The clear button shows only while a keyword is set.
        del.setVisibility(TextUtils.isEmpty(params.getKeyValue()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.hotel_list_back).setOnClickListener(v -> finish());
        tvClickCity.setOnClickListener(v -> {
            Intent intent = new Intent(this, HotelNewCityListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("from", "hotelnew");
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, REQUEST_CITY);
        });
        keyword.setOnClickListener(v -> {
            Intent intent = new Intent(this, HotelKeywordActivity.class);
            intent.putExtra("cityId", params.getGeoCode());
            intent.putExtra("keyWord", params.getKeyValue());
            intent.putExtra("checkIn", params.getCheckIn());
            intent.putExtra("checkOut", params.getCheckOut());
            intent.putExtra("minCheckIn", minCheckIn);
            putTripExtras(intent);
            startActivityForResult(intent, REQUEST_KEYWORD);
        });
        tvBottomLocation.setOnClickListener(v -> {
            Intent intent = new Intent(this, HotelListSearchKeywordActivity.class);
            intent.putExtra("cityId", params.getGeoCode());
            // The landmark picker always starts with an empty keyword, unlike the keyword picker,
            // which gets the current one.
            intent.putExtra("keyWord", "");
            startActivityForResult(intent, REQUEST_LOCATION);
        });
        // Each button opens the same single-choice dialog with a different name/code pair. The
        // callback writes the chosen code into params before choose reloads.
        tvBottomSort.setOnClickListener(v -> choose("排序", SORTS, SORT_CODES, params.getSort(), code -> params.setSort(code)));
        tvBottomPriceStar.setOnClickListener(v -> choose("星级", LEVELS, LEVEL_CODES, params.getStarRate(), code -> params.setStarRate(code)));
        tvBottomFilt.setOnClickListener(v -> choose("价格", PRICES, PRICE_CODES, params.getRangePrice(), code -> params.setRangePrice(code)));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // The next page loads only when four things hold: the list is at the bottom, no
                // request is out, the previous page was full, and there is at least one row. An
                // empty result therefore never pages onward.
                if (!rv.canScrollVertically(1) && !loading && !lastPage && items.size() > 0) {
                    params.setPageIndex(params.getPageIndex() + 1);
                    load();
                }
            }
        });
    }

    @Override
    protected void getData() {
        // getData starts the first load, from page 1.
        super.getData();
        reload();
    }

    void onDelClick() {
        // Clearing the keyword also drops its category, so neither narrows the search. setViews
        // then hides the clear button.
        params.setKeyValue("");
        params.setCategory(null);
        setViews();
        reload();
    }

    private interface OnChoose {
        void on(String code);
    }

    private void choose(String title, String[] names, String[] codes, String current, OnChoose onChoose) {
        int checked = 0;
        for (int i = 0; i < codes.length; i++) {
            // Finds the index of the current code, treating null as the empty code. With no match,
            // the first option, which is unfiltered, stays checked.
            if (codes[i].equals(current == null ? "" : current)) checked = i;
        }
        new AlertDialog.Builder(this).setTitle(title).setSingleChoiceItems(names, checked, (d, which) -> {
            // The choice is written before reload so the new request carries it.
            onChoose.on(codes[which]);
            d.dismiss();
            reload();
        }).show();
    }

    private void reload() {
        // The order matters: the page goes back to 1 and lastPage clears before load. The list is
        // also emptied first, so the new pages replace the old ones instead of extending them.
        params.setPageIndex(1);
        lastPage = false;
        items.clear();
        adapter.notifyDataSetChanged();
        load();
    }

    private void load() {
        // Set before the request so that scroll events during it start no other request.
        loading = true;
        String json = AppUtils.getJson(params);
        RxRetrofitManager.getInstance().setTag("getNewHotelList").getApiService()
                .getNewHotelList(json, "xinglvand", CommonRequestParams.getSign(json))
                .compose(RxTransformer.<BaseResponseBean<List<HotelDTO>>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<List<HotelDTO>>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<HotelDTO>> response) {
                        loading = false;
                        // Null data counts as an empty page. That marks the last page and, on page
                        // 1, shows the empty view.
                        List<HotelDTO> list = response.getData() == null ? new ArrayList<>() : response.getData();
                        // A short page ends paging: with pageSize 20, a page of 20 rows allows
                        // another request, while 12 rows stop it.
                        lastPage = list.size() < params.getPageSize();
                        items.addAll(list);
                        adapter.notifyDataSetChanged();
                        // The empty view and the list swap visibility based on all rows loaded so
                        // far, not just this page.
                        empty_view.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                        recyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFailed(BaseResponseBean<List<HotelDTO>> response) {
                        // loading is cleared on failure and on error too; otherwise the scroll
                        // listener would never load again.
                        loading = false;
                        super.onFailed(response);
                    }

                    @Override
                    public void onErrors(@io.reactivex.annotations.NonNull Throwable e) {
                        loading = false;
                        super.onErrors(e);
                    }
                });
    }

    private void putTripExtras(Intent intent) {
        // The extras are added only for a trip-application search, under the same keys initData
        // read them from.
        if (fromTripApply) {
            intent.putExtra("fromTripApply", true);
            intent.putExtra("crmTripRouteBean", routeBean);
            intent.putExtra("crmTripBean", tripApproveBean);
            intent.putExtra("standardTripPsgs", (Serializable) standardTripPsgs);
        }
    }

    private void openDetail(HotelDTO hotel) {
        Intent intent = new Intent(this, HotelDetailActivity.class);
        intent.putExtra("hotelNo", hotel.getHotelNo());
        intent.putExtra("checkIn", params.getCheckIn());
        intent.putExtra("checkOut", params.getCheckOut());
        intent.putExtra("showStrategy", "");
        intent.putExtra("supply", "");
        intent.putExtra("minCheckIn", minCheckIn);
        putTripExtras(intent);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data nothing changes.
        if (data == null) {
            return;
        }
        // Only result code 8 counts as a city pick. The new city also drops any keyword and
        // category.
        if (requestCode == REQUEST_CITY && resultCode == 8) {
            params.setGeoCode(data.getStringExtra("code"));
            params.setGeoName(data.getStringExtra("name"));
            params.setLocationId(data.getStringExtra("locationId"));
            params.setKeyValue("");
            params.setCategory(null);
            cityName = data.getStringExtra("name");
        } else if (requestCode == REQUEST_KEYWORD && resultCode == 30) {
            // The keyword picker returns a node that carries both a name and a category, and both
            // go into params.
            HotelKeywordSearchNode node = (HotelKeywordSearchNode) data.getSerializableExtra(HotelKeywordActivity.KEYWORD_KEY);
            params.setKeyValue(node.getName());
            params.setCategory(node.getCategory());
        } else if (requestCode == REQUEST_LOCATION && resultCode == 30) {
            // A landmark of the picked area or a suggestion: both are picker selections.
            params.setKeyValue(((MyPickerView.Selection) data.getSerializableExtra(HotelListSearchKeywordActivity.KEYWORD_KEY)).getName());
            params.setCategory(null);
        } else {
            // Any other request or result code leaves params alone and does not reload.
            return;
        }
        // After a pick, the header is refreshed and the list starts again from page 1.
        setViews();
        reload();
    }

    @Override
    protected void onDestroy() {
        // Cancels requests tagged getNewHotelList, the tag that load sets.
        ApiCancleManager.getInstance().cancel("getNewHotelList");
        super.onDestroy();
    }

    /** One hotel row: name, star level, address and the lowest nightly rate. */
    private class HotelViewBinder extends ItemViewBinder<HotelDTO, HotelViewBinder.Holder> {
        @NonNull
        @Override
        protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new Holder(inflater.inflate(R.layout.hotel_item_hotel_list, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull Holder holder, @NonNull HotelDTO hotel) {
            holder.name.setText(hotel.getNameCn());
            holder.level.setText(HotelUtils.getStarRateName(hotel));
            holder.addr.setText(hotel.getAddressCn());
            // 0.## prints up to two decimals without trailing zeros: 299.0 prints as 299 and
            // 299.50 as 299.5.
            holder.price.setText("¥" + new DecimalFormat("0.##").format(hotel.getLowRate()) + "起");
            // The listener is set on each bind, so a recycled row opens the hotel it now shows.
            holder.itemView.setOnClickListener(v -> openDetail(hotel));
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView level;
            final TextView addr;
            final TextView price;

            Holder(View v) {
                super(v);
                name = v.findViewById(R.id.hotel_list_item_name);
                level = v.findViewById(R.id.hotel_list_item_level);
                addr = v.findViewById(R.id.hotel_list_item_addr);
                price = v.findViewById(R.id.hotel_list_item_price);
            }
        }
    }
}
