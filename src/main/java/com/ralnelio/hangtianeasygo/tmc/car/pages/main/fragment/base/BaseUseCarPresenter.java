/*
 * Base presenter that keeps one booking request and one price-estimate request and fills them as
 * the caller sets a departure time, a start address and an end address. Each setter writes names,
 * addresses and city codes through bookBookRequest.getRoute() and the time and coordinates into
 * estimatePriceRequest as well, so the two requests stay in step as long as callers go through
 * these setters. getCarPolicy is a separate network call that posts the chosen passengers and
 * hands the parsed policy list to the view.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.base;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ralnelio.hangtianeasygo.tmc.base.mvp.PresenterImpl;
import com.ralnelio.hangtianeasygo.tmc.car.bean.BookBookRequest;
import com.ralnelio.hangtianeasygo.tmc.car.bean.EstimatePriceRequest;
import com.ralnelio.hangtianeasygo.tmc.car.bean.SearchAddressBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.ShowCarPolicyBean;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.ui.ValueUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ta.utdid2.android.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import net.my.lib.UserBean;

public class BaseUseCarPresenter<V extends BaseUseCarConstast.V> extends PresenterImpl<V> implements BaseUseCarConstast.P {

    private static final String TAG = "BaseUseCarPresenter";
    /**
     * Public and mutable; getRoute() must return a non-null route, because every setter below
     * writes through it.
     */
    public BookBookRequest bookBookRequest = new BookBookRequest();
    /**
     * Receives only the departure time and coordinates, while the route also gets names, addresses
     * and city codes.
     */
    public EstimatePriceRequest estimatePriceRequest = new EstimatePriceRequest();

    public BaseUseCarPresenter() {
        super();
        this.bookBookRequest = new BookBookRequest();
        this.estimatePriceRequest = new EstimatePriceRequest();
    }

    @Override
    public void getCarPolicy(ArrayList<UserBean> userBeanArrayList) {
        RetrofitUtil.getCarPolicy(v.getContext(), MUtils.getRequestStringByPsg(userBeanArrayList), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean responseOuterBean, @NonNull int httpCode, String msg, Object o) {
                // Only HTTP 200 with non-empty data counts as success; another code, empty data,
                // or a call to onFailed all end in isShowPolicy(false).
                if (httpCode == 200) {
                    //返回数据成功
                    String s;
                    // For this call getData must hold the raw JSON text.
                    if (!TextUtils.isEmpty(s = responseOuterBean.getData())) {
                        //请求成功
                        isShowPolicy(true);
                        // The TypeToken keeps the generic list type so Gson builds
                        // ShowCarPolicyBean objects rather than maps.
                        Type type = new TypeToken<ArrayList<ShowCarPolicyBean>>() {
                        }.getType();
                        // Malformed JSON makes Gson throw here, after isShowPolicy(true) has
                        // already run.
                        ArrayList<ShowCarPolicyBean> data = new Gson().fromJson(s, type);
                        v.getcarPolicySuccess(data);
                    } else {
                        isShowPolicy(false);
                    }
                } else {
                    isShowPolicy(false);
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                isShowPolicy(false);
                return false;
            }
        });
    }

    private void isShowPolicy(boolean isShow) {

    }

    @Override
    public void setDepartureTime(String time) {
        // When StringUtils.isEmpty reports the time empty, both requests get an empty departure
        // time instead of a formatted one.
        if (StringUtils.isEmpty(time)) {
            estimatePriceRequest.setDepartureTime("");
            bookBookRequest.getRoute().setDepartureTime("");
        } else {
            //"yyyy-MM-ddHH:mm"
            estimatePriceRequest.setDepartureTime(TimeUtils.dateToFormat(ValueUtils.vDefault(time, "1970-01-0108:00"), "yyyy-MM-ddHH:mm", "yyyy-MM-dd HH:mm:ss"));
            // The route gets the same conversion as the estimate: input in the pattern
            // yyyy-MM-ddHH:mm, date and time with no space between them, is rewritten as
            // yyyy-MM-dd HH:mm:ss, so callers must join date and time without a separator.
            bookBookRequest.getRoute().setDepartureTime(TimeUtils.dateToFormat(ValueUtils.vDefault(time, "1970-01-0108:00"), "yyyy-MM-ddHH:mm", "yyyy-MM-dd HH:mm:ss"));
        }
    }

    @Override
    public void setEndAddress(SearchAddressBean endAddressCode) {
        // A null end address is rejected before any field is written, so neither request is left
        // half updated.
        if (endAddressCode==null){
            throw new NullPointerException("setEndAddress SearchAddressBean endAddress 不能为null ");
        }
        Log.i(TAG, "setEndAddress: " + endAddressCode);
        // Coordinates go through String.valueOf before vDefault, so the route stores them as text.
        bookBookRequest.getRoute().setElat(
                ValueUtils.vDefault(String.valueOf(endAddressCode.getLatitude()))
        );
        bookBookRequest.getRoute().setElng(
                ValueUtils.vDefault(String.valueOf(endAddressCode.getLongitude()))
        );
        bookBookRequest.getRoute().setEndName(
                ValueUtils.vDefault(endAddressCode.getTitle())
        );
        bookBookRequest.getRoute().setEndAddress(
                ValueUtils.vDefault(endAddressCode.getDesc())
        );
        bookBookRequest.getRoute().setEndCityCode(
                endAddressCode.getEndAddressCode()
        );

        // The estimate takes only the end coordinates; names, addresses and the city code stay on
        // the route.
        estimatePriceRequest.setElat(
                ValueUtils.vDefault(String.valueOf(endAddressCode.getLatitude()))
        );
        estimatePriceRequest.setElng(
                ValueUtils.vDefault(String.valueOf(endAddressCode.getLongitude()))
        );

    }


    @Override
    public void setStartAddress(SearchAddressBean startAddressCode) {
        // The start fields mirror setEndAddress: coordinates, description as start address, title
        // as start name, and the start city code.
        Log.i(TAG, "setStartAddress: " + startAddressCode);

        bookBookRequest.getRoute().setSlat(
                ValueUtils.vDefault(String.valueOf(startAddressCode.getLatitude()))
        );
        bookBookRequest.getRoute().setSlng(
                ValueUtils.vDefault(String.valueOf(startAddressCode.getLongitude()))
        );
        bookBookRequest.getRoute().setStartAddress(
                ValueUtils.vDefault(startAddressCode.getDesc())
        );
        bookBookRequest.getRoute().setStartName(
                ValueUtils.vDefault(startAddressCode.getTitle())
        );
        bookBookRequest.getRoute().setStartCityCode(
                ValueUtils.vDefault(startAddressCode.getStartAddressCode())
        );

        // Here vDefault is applied before String.valueOf, the reverse order of the route lines
        // above.
        estimatePriceRequest.setSlat(
                String.valueOf(ValueUtils.vDefault(startAddressCode.getLatitude()))
        );
        estimatePriceRequest.setSlng(
                String.valueOf(ValueUtils.vDefault(startAddressCode.getLongitude()))
        );
    }

}
