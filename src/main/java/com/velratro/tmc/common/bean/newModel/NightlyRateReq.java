/*
 * Holds one night's date and rate, and hands the rate to the hotel bottom bar through
 * HotelNightData.getPrice, which returns the same value as getRate.
 */
package com.velratro.tmc.common.bean.newModel;

import com.velratro.tmc.hotel.viewbinder.hotel.HotelBottomBarData;

import java.io.Serializable;

/** The price of one night of a booking. */
public class NightlyRateReq implements Serializable, HotelBottomBarData.HotelNightData {
    private String date;
    private double rate;

    public String getDate() {
        return date;
    }

    public double getRate() {
        return rate;
    }

    @Override
    public double getPrice() {
        return rate;
    }
}
