package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

/**
 * An existing hotel order of the same guests over the same nights, as checkHotelRepeatOrder lists
 * it (status 601) before a second booking goes on.
 */
public class SimilarityOrderModel implements Serializable {
    private String orderNo;
    private String hotelName;
    private String checkIn;
    private String checkOut;
    private String guests;
    private String statusName;

    public String getOrderNo() {
        return orderNo;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public String getGuests() {
        return guests;
    }

    public String getStatusName() {
        return statusName;
    }
}
