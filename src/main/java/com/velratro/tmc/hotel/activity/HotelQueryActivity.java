/*
 * Collects a hotel search and hands it on. initData restores the last city, sets check-in to today
 * and check-out to the next day, and starts the guest list with the stored user; setViews then
 * draws each field. The city, date and keyword pickers are started for a result, and
 * onActivityResult accepts each one only when its request code comes back with its own result code
 * (8, 9 or 30). onQueryClick turns the shared fields into HotelNewListParams, saves the city,
 * caches the guests and opens HotelListActivity. onChailvClick asks the server for the guests'
 * hotel standard, and onDestroy cancels that request by its tag.
 */
package com.velratro.tmc.hotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.CldActivity;
import com.velratro.tmc.hotel.bean.HotelKeywordSearchNode;
import com.velratro.tmc.hotel.bean.HotelNewApproveBean;
import com.velratro.tmc.hotel.bean.HotelNewListParams;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.cancle.ApiCancleManager;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.my.lib.UserBean;

/**
 * Hotel search screen: guests, city (or the current position), check-in and check-out dates, a
 * keyword and a star level. The query opens HotelListActivity with a HotelNewListParams bean; the
 * guest list is cached under its List&lt;UserBean&gt; type for the detail and booking screens.
 */
public class HotelQueryActivity extends BaseActivity {
    TextView psgs_tv;
    View chailv_ll;
    TextView city_tv;
    View location_ll;
    TextView check_in_date_tv;
    TextView check_in_day_tv;
    TextView check_out_date_tv;
    TextView check_out_day_tv;
    TextView total_days_tv;
    TextView keyword_tv;
    TextView level_tv;
    View query_ll;
    View del;
    ImageView ivBack;

    /**
     * These request codes tell onActivityResult which picker answered.
     */
    private static final int REQUEST_CITY = 0x31;
    private static final int REQUEST_DATE = 0x32;
    private static final int REQUEST_KEYWORD = 0x33;
    /** Star levels offered by onLevelClick; the index is sent as the list's starRate ("" = any). */
    private static final String[] LEVELS = {"不限", "经济/二星及以下", "舒适/三星", "高档/四星", "豪华/五星"};
    /**
     * This array runs parallel to LEVELS, and the starRate sent is the code at the same index. For
     * example, index 1 "经济/二星及以下" sends "1,2", and index 0 sends "".
     */
    private static final String[] LEVEL_CODES = {"", "1,2", "3", "4", "5"};

    /**
     * setDate depends on this pattern, because substring(5) of "yyyy-MM-dd" leaves "MM-dd".
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private String cityCode;
    private String cityName;
    private String locationId;
    private String checkIn;
    private String checkOut;
    /**
     * This is today's date. It is the earliest day the calendar offers, and setDate labels it
     * "今天".
     */
    private String minCheckIn;
    private HotelKeywordSearchNode keywordBean;
    /**
     * This index is read from both LEVELS and LEVEL_CODES, so it must stay between 0 and 4; 0
     * means any level.
     */
    private int levelIndex;
    private List<UserBean> psgs;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_hotel_query;
    }

    @Override
    protected void initData() {
        // The city saved by the last query comes back here. If it is empty, the keyword picker and
        // the query both stop until a city is chosen.
        cityCode = (String) SPUtils.get(context, "mHotelCityId", "");
        cityName = (String) SPUtils.get(context, "mHotelCityName", "");
        Calendar c = Calendar.getInstance();
        minCheckIn = format.format(c.getTime());
        checkIn = minCheckIn;
        c.add(Calendar.DAY_OF_MONTH, 1);
        checkOut = format.format(c.getTime());
        // The booker travels alone until other guests are picked on the booking page.
        psgs = new ArrayList<>();
        UserBean user = SpUtil.getObject(context, UserBean.class);
        if (user != null) {
            psgs.add(user);
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setViews() {
        setCityName();
        setDate();
        setKeyword();
        setStarLevel();
        updateSelectedPsgs();
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(v -> finish());
        del.setOnClickListener(v -> {
            keywordBean = null;
            setKeyword();
        });
    }

    void onPsgsClick() {
        StringBuilder names = new StringBuilder();
        for (UserBean u : psgs) {
            // Names are joined with "、" and no separator goes before the first one.
            names.append(names.length() > 0 ? "、" : "").append(u.getName());
        }
        DialogUtil.showNoticeDialog(context, "入住人", "知道了", "", names.length() > 0 ? names + "\n预订时可添加同住人" : "预订时可选择入住人");
    }

    /** Shows the hotel standard of the guests: the server's rules for one night at any price. */
    void onChailvClick() {
        Map<String, String> req = new HashMap<>();
        // All guests go into a single room, and the price is "0" with an empty geolevel.
        List<List<UserBean>> rooms = new ArrayList<>();
        rooms.add(psgs);
        req.put("empidLenvel", AppUtils.getIdAndZhiJiAndShare(rooms));
        req.put("geolevel", "");
        req.put("price", "0");
        String json = AppUtils.dataToJson(req);
        RxRetrofitManager.getInstance().setTag("getHotelQueryPolicy").getApiService()
                .getNewHotelBookApprove(json, "xinglvand", CommonRequestParams.getSign(json))
                .compose(RxTransformer.<BaseResponseBean<HotelNewApproveBean>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<HotelNewApproveBean>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<HotelNewApproveBean> response) {
                        HotelNewApproveBean bean = response.getData();
                        // A null bean or an empty or missing rule list shows "无酒店差旅标准限制".
                        // Otherwise each rule goes on its own line.
                        showPolicy(bean == null || bean.getEmpApproveType() == null || bean.getEmpApproveType().isEmpty()
                                ? "无酒店差旅标准限制" : TextUtils.join("\n", bean.getEmpApproveType()));
                    }
                });
    }

    void onCityClick() {
        Intent intent = new Intent(this, HotelNewCityListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from", "hotelnew");
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, REQUEST_CITY);
    }

    /** Searches around the last known position of this device; without one the city is asked for. */
    void onLocationClick() {
        String lat = (String) SPUtils.get(context, "latitude", "");
        String lng = (String) SPUtils.get(context, "longitude", "");
        // Coordinates are stored as strings, and an empty value counts as no position.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            ToastUtils.showTextToast("定位失败，请选择城市");
            onCityClick();
            return;
        }
        // This marker node has no category. onQueryClick recognises it by its name and its null
        // category and sends the coordinates in place of a keyword.
        keywordBean = new HotelKeywordSearchNode("我的位置");
        setKeyword();
    }

    void onKeywordClick() {
        if (TextUtils.isEmpty(cityCode)) {
            ToastUtils.showTextToast("请选择城市");
            return;
        }
        Intent intent = new Intent(this, HotelKeywordActivity.class);
        intent.putExtra("cityId", cityCode);
        intent.putExtra("keyWord", keywordBean == null ? "" : keywordBean.getName());
        intent.putExtra("checkIn", checkIn);
        intent.putExtra("checkOut", checkOut);
        intent.putExtra("minCheckIn", minCheckIn);
        // The guest list is cached before leaving so the screens opened from the keyword picker
        // read the current list.
        cachePsgs();
        startActivityForResult(intent, REQUEST_KEYWORD);
    }

    void onLevelClick() {
        new AlertDialog.Builder(this)
                .setTitle("星级")
                .setSingleChoiceItems(LEVELS, levelIndex, (dialog, which) -> {
                    levelIndex = which;
                    setStarLevel();
                    dialog.dismiss();
                })
                .show();
    }

    void onDateClick() {
        Intent intent = new Intent(this, CldActivity.class);
        // With false, the calendar picks a range, check-in then check-out, and it offers no day
        // before minCheckIn.
        intent.putExtra("KEY_ISSINGLE", false);
        intent.putExtra("KEY_FIRST_TAG", "入住");
        intent.putExtra("KEY_SECOND_TAG", "离店");
        intent.putExtra("KEY_INTERVAL_DAY_FIRST", minCheckIn);
        intent.putExtra("KEY_SELECTED_DATE_1", checkIn);
        intent.putExtra("KEY_SELECTED_DATE_2", checkOut);
        startActivityForResult(intent, REQUEST_DATE);
    }

    void onQueryClick() {
        if (TextUtils.isEmpty(cityCode)) {
            ToastUtils.showTextToast("请选择城市");
            return;
        }
        HotelNewListParams bean = new HotelNewListParams();
        bean.setCustomerNo((String) SPUtils.get(context, "cardnum", ""));
        bean.setSupply("");
        bean.setCheckIn(checkIn);
        bean.setCheckOut(checkOut);
        bean.setGeoCode(cityCode);
        bean.setGeoName(cityName);
        bean.setLocationId(locationId);
        bean.setKeyValue("");
        bean.setQueryType("");
        bean.setCategory(null);
        if (keywordBean != null) {
            // Only the location marker takes this branch. A node named "我的位置" that does carry a
            // category is sent as an ordinary keyword.
            if ("我的位置".equals(keywordBean.getName()) && keywordBean.getCategory() == null) {
                bean.setLatitude((String) SPUtils.get(context, "latitude", ""));
                bean.setLongitude((String) SPUtils.get(context, "longitude", ""));
            } else {
                bean.setKeyValue(keywordBean.getName());
                bean.setCategory(keywordBean.getCategory());
            }
        }
        bean.setStarRate(LEVEL_CODES[levelIndex]);
        bean.setLanguage("cn");
        bean.setScene("APP");
        bean.setRangePrice("");
        bean.setSource("Android");
        // The city saved here is what initData restores on the next visit.
        SPUtils.put(context, "mHotelCityId", cityCode);
        SPUtils.put(context, "mHotelCityName", cityName);
        // The guests are cached again because the list screen and the screens after it read them
        // from storage, not from the intent.
        cachePsgs();
        Intent intent = new Intent(this, HotelListActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("minCheckIn", minCheckIn);
        intent.putExtra("cityname", cityName);
        startActivity(intent);
    }

    private void cachePsgs() {
        SpUtil.putObject(context, psgs, new TypeToken<List<UserBean>>() {
        }.getType());
    }

    private void updateSelectedPsgs() {
        // One guest shows just the name. Three guests show the first name followed by "等3人".
        psgs_tv.setText(psgs.isEmpty() ? "" : psgs.get(0).getName() + (psgs.size() > 1 ? "等" + psgs.size() + "人" : ""));
    }

    private void showPolicy(String policy) {
        DialogUtil.showNoticeDialog(context, "差旅标准", "知道了", "", policy);
    }

    private void setCityName() {
        city_tv.setText(cityName);
    }

    private void setKeyword() {
        keyword_tv.setText(keywordBean == null ? "" : keywordBean.getName());
        del.setVisibility(keywordBean == null ? View.GONE : View.VISIBLE);
    }

    private void setStarLevel() {
        // Index 0 leaves the field blank instead of showing "不限".
        level_tv.setText(levelIndex == 0 ? "" : LEVELS[levelIndex]);
    }

    private void setDate() {
        // The "MM-dd" part becomes "MM月dd日" once its dash is replaced and "日" is appended.
        check_in_date_tv.setText(checkIn.substring(5).replace("-", "月") + "日");
        check_out_date_tv.setText(checkOut.substring(5).replace("-", "月") + "日");
        check_in_day_tv.setText(checkIn.equals(minCheckIn) ? "今天" : TimeUtils.getWeekDay(checkIn));
        check_out_day_tv.setText(TimeUtils.getWeekDay(checkOut));
        // TimeUtils.compareDay supplies the night count.
        total_days_tv.setText("共" + TimeUtils.compareDay(checkIn, checkOut) + "晚");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty result, such as a picker closed with back, changes nothing.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CITY && resultCode == 8) {
            // A new city drops a keyword that belonged to the old one.
            if (!TextUtils.equals(cityCode, data.getStringExtra("code"))) {
                keywordBean = null;
                setKeyword();
            }
            cityCode = data.getStringExtra("code");
            cityName = data.getStringExtra("name");
            locationId = data.getStringExtra("locationId");
            setCityName();
        } else if (requestCode == REQUEST_DATE && resultCode == 9) {
            String first = data.getStringExtra("KEY_RESULT_FIRST");
            String second = data.getStringExtra("KEY_RESULT_SECOND");
            // Both dates must be present, or the previous stay is kept whole.
            if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
                checkIn = first;
                checkOut = second;
                setDate();
            }
        } else if (requestCode == REQUEST_KEYWORD && resultCode == 30) {
            keywordBean = (HotelKeywordSearchNode) data.getSerializableExtra(HotelKeywordActivity.KEYWORD_KEY);
            setKeyword();
        }
    }

    @Override
    protected void onDestroy() {
        // This cancels by the same tag that onChailvClick set on its request.
        ApiCancleManager.getInstance().cancel("getHotelQueryPolicy");
        super.onDestroy();
    }
}
