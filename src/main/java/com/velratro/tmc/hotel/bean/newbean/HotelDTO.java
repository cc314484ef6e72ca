package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;

/**
 * One hotel as the hotel list shows it: number, names, star rate or category, and its lowest
 * nightly rate for the stay asked for.
 */
public class HotelDTO implements Serializable {
    private String hotelNo;
    private String nameCn;
    private String addressCn;
    private Integer starRate;
    private Integer category;
    private double lowRate;

    public String getHotelNo() {
        return hotelNo;
    }

    public String getNameCn() {
        return nameCn;
    }

    public String getAddressCn() {
        return addressCn;
    }

    public Integer getStarRate() {
        return starRate;
    }

    public Integer getCategory() {
        return category;
    }

    public double getLowRate() {
        return lowRate;
    }
}
