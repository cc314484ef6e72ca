/*
 * Builds a car booking from the trip details the user picks and loads the car policy for a list of
 * travellers. Each trip setter writes the same value into both the booking request and the
 * price-estimate request. The policy result reaches the view only on status 200.
 */
package com.velratro.tmc.usecar.fragments.base;

import android.annotation.SuppressLint;

import com.velratro.tmc.base.mvp.PresenterImpl;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.usecar.bean.BookBookRequest;
import com.velratro.tmc.usecar.bean.EstimatePriceRequest;
import com.velratro.tmc.usecar.bean.SearchAddressBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import net.my.lib.UserBean;

/**
 * Presenter of a car service tab: keeps the booking request and the price-estimate request in
 * step, each setter writing the same trip data into both, and loads the travellers' car policy.
 */
public class BaseCarPresenter<V extends BaseCarConstast.V> extends PresenterImpl<V> implements BaseCarConstast.P {

    public BookBookRequest bookBookRequest = new BookBookRequest();
    public EstimatePriceRequest estimatePriceRequest = new EstimatePriceRequest();

    @SuppressLint("CheckResult")
    @Override
    public void getCarPolicy(ArrayList<UserBean> userList) {
        // The returned Disposable is not kept. On an error, or on any status other than 200, the
        // view is told nothing.
        DataManager.getCarPolicy(userList).subscribe(res -> {
            if (v != null && res.getStatus() == 200)
                v.getcarPolicySuccess(res.getData());
        }, throwable -> {
        });
    }

    /** Takes the picked "yyyy-MM-dd HH:mm" and sends it with seconds; an empty time clears it. */
    @Override
    public void setDepartureTime(String time) {
        // Null or empty input leaves this empty, and the empty value clears the time in both
        // requests.
        String sent = "";
        if (time != null && !time.isEmpty()) {
            try {
                // A picked value ending in 08:30 is sent ending in 08:30:00. parse reads from the
                // start and ignores trailing text, so an input that already has seconds loses
                // them.
                sent = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                        .format(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time));
            } catch (ParseException e) {
                // Text that does not fit the pattern is sent unchanged.
                sent = time;
            }
        }
        estimatePriceRequest.setDepartureTime(sent);
        bookBookRequest.getRoute().setDepartureTime(sent);
    }

    @Override
    public void setStartAddress(SearchAddressBean start) {
        // The estimate gets only the coordinates. The booking also gets the place's title and
        // description. A null start throws.
        String lat = coordinate(start.getLatitude());
        String lng = coordinate(start.getLongitude());
        bookBookRequest.getRoute().setDepartSlat(lat);
        bookBookRequest.getRoute().setDepartSlng(lng);
        bookBookRequest.getRoute().setDepart(start.getTitle());
        bookBookRequest.getRoute().setDepartAddress(start.getDesc());
        estimatePriceRequest.setSlat(lat);
        estimatePriceRequest.setSlng(lng);
    }

    @Override
    public void setEndAddress(SearchAddressBean end) {
        String lat = coordinate(end.getLatitude());
        String lng = coordinate(end.getLongitude());
        bookBookRequest.getRoute().setArriveSlat(lat);
        bookBookRequest.getRoute().setArriveSlng(lng);
        bookBookRequest.getRoute().setArrive(end.getTitle());
        bookBookRequest.getRoute().setArriveAddress(end.getDesc());
        estimatePriceRequest.setElat(lat);
        estimatePriceRequest.setElng(lng);
    }

    /**
     * Turns a missing coordinate into an empty string. Double's toString switches to exponent form
     * below 0.001, so 0.0005 becomes "5.0E-4".
     */
    private static String coordinate(Double value) {
        return value == null ? "" : String.valueOf(value);
    }
}
