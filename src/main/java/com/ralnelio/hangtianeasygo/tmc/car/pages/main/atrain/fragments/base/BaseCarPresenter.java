/*
 * Holds the two requests a car-booking screen fills in step by step: a booking request with a
 * nested route, and a price-estimate request. The setters for departure time, delay value and
 * start/end address write each user choice into both objects, so the two describe the same trip
 * when the view submits them. getCarPolicy fetches travel policies for a passenger list and passes
 * the parsed list to the view. Subclasses add screen-specific state and read these public request
 * fields when submitting.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.base;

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

public class BaseCarPresenter<V extends BaseCarConstast.V> extends PresenterImpl<V>
        implements BaseCarConstast.P {
    private static final String TAG = "BaseCarPresenter";

    /**
     * Public so fragments can read them and pass them straight to submit; the constructor assigns
     * fresh instances again.
     */
    public BookBookRequest bookBookRequest = new BookBookRequest();
    public EstimatePriceRequest estimatePriceRequest = new EstimatePriceRequest();
    private String departureTime;

    public BaseCarPresenter() {
        bookBookRequest = new BookBookRequest();
        estimatePriceRequest = new EstimatePriceRequest();
    }


    @Override
    public void getCarPolicy(ArrayList<UserBean> userBeans) {
        // Passengers are turned into request text by MUtils.getRequestStringByPsg. The view hears
        // back only when code is 200 and data is non-empty. Otherwise the view gets no callback,
        // and the success handler still returns true.
        RetrofitUtil.getCarPolicy(v.getContext(),
                MUtils.getRequestStringByPsg(userBeans), null,
                new RetrofitUtil.OnResponse() {
                    @Override
                    public boolean onSuccess(ResponseOuterBean responseOuterBean,@NonNull int code, String msg, Object map) {
                        if (code == 200 && !TextUtils.isEmpty(responseOuterBean.getData())) {
                            // The anonymous TypeToken subclass keeps the generic element type at
                            // runtime, so Gson builds ShowCarPolicyBean objects rather than
                            // untyped maps.
                            Type type1 = new TypeToken<ArrayList<ShowCarPolicyBean>>() {
                            }.getType();
                            ArrayList<ShowCarPolicyBean> list = new Gson().fromJson(responseOuterBean.getData(), type1);
                            v.getcarPolicySuccess(list);
                        }
                        return true;
                    }

                    @Override
                    public boolean onFailed(Throwable throwable) {
                        return false;
                    }
                });
    }

    /**
     * The incoming int passes through ValueUtils.vDefault and is written to the route and to the
     * estimate, keeping both requests in step.
     */
    @Override
    public void setFlightDelayTime(int cityCode) {
        bookBookRequest.getRoute().setFlightDelayTime(ValueUtils.vDefault(cityCode));
        estimatePriceRequest.setFlightDelayTime(ValueUtils.vDefault(cityCode));
    }

    /**
     * Null or empty input clears the time in both requests to an empty string. Any other value is
     * expected in "yyyy-MM-dd HH:mm" and is rewritten in the seconds pattern "yyyy-MM-dd HH:mm:ss"
     * before being stored in both.
     */
    @Override
    public void setDepartureTime(String departureTime) {
        if (StringUtils.isEmpty(departureTime)) {
            this.estimatePriceRequest.setDepartureTime("");
            this.bookBookRequest.getRoute().setDepartureTime("");
        } else {
            this.estimatePriceRequest.setDepartureTime(TimeUtils.dateToFormat(
                    ValueUtils.vDefault(departureTime, "1970-01-01 08:00"),
                    "yyyy-MM-dd HH:mm",
                    "yyyy-MM-dd HH:mm:ss"));
            this.bookBookRequest.getRoute().setDepartureTime(TimeUtils.dateToFormat(
                    ValueUtils.vDefault(departureTime, "1970-01-01 08:00"),
                    "yyyy-MM-dd HH:mm",
                    "yyyy-MM-dd HH:mm:ss"));
        }
    }

    /**
     * A null address is rejected with a NullPointerException before anything is written, so
     * neither request is left half-updated.
     */
    @Override
    public void setEndAddress(SearchAddressBean endAddress) {
        if (endAddress == null) {
            throw new NullPointerException("setEndAddress SearchAddressBean endAddress 不能为null ");
        }
        Log.i(TAG, "setEndAddress: " + endAddress);
        // Coordinates are turned into text before vDefault. The title becomes the end name and the
        // description becomes the end address, on the route only.
        this.bookBookRequest.getRoute().setElat(ValueUtils.vDefault(String.valueOf(endAddress.getLatitude())));
        this.bookBookRequest.getRoute().setElng(ValueUtils.vDefault(String.valueOf(endAddress.getLongitude())));
        this.bookBookRequest.getRoute().setEndName(ValueUtils.vDefault(endAddress.getTitle()));
        this.bookBookRequest.getRoute().setEndAddress(ValueUtils.vDefault(endAddress.getDesc()));

        // The estimate needs only the end coordinates, not the names.
        this.estimatePriceRequest.setElat(ValueUtils.vDefault(String.valueOf(endAddress.getLatitude())));
        this.estimatePriceRequest.setElng(ValueUtils.vDefault(String.valueOf(endAddress.getLongitude())));

    }

    /**
     * Mirrors setEndAddress for the start point. Title becomes the start name and description the
     * start address on the route, while the estimate again gets only the coordinates.
     */
    @Override
    public void setStartAddress(SearchAddressBean startAddress) {

        Log.i(TAG, "setStartAddress: " + startAddress);
        this.bookBookRequest.getRoute().setSlat(ValueUtils.vDefault(String.valueOf(startAddress.getLatitude())));
        this.bookBookRequest.getRoute().setSlng(ValueUtils.vDefault(String.valueOf(startAddress.getLongitude())));
        this.bookBookRequest.getRoute().setStartAddress(ValueUtils.vDefault(startAddress.getDesc()));
        this.bookBookRequest.getRoute().setStartName(ValueUtils.vDefault(startAddress.getTitle()));

        // Here vDefault is applied to the raw coordinate, and String.valueOf runs afterwards.
        this.estimatePriceRequest.setSlat(String.valueOf(ValueUtils.vDefault(startAddress.getLatitude())));
        this.estimatePriceRequest.setSlng(String.valueOf(ValueUtils.vDefault(startAddress.getLongitude())));

    }

}
