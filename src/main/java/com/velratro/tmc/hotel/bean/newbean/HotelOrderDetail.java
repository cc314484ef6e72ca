/*
 * Read-only view of one order: its number, hotel, stay dates, creation time, guests, status, two
 * prices and the guest list. guests is a single String, while customers holds each guest as an
 * object with a name.
 */
package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;
import java.util.List;

/** A hotel order as getNewHotelOrderDetail and the order list return it: hotel, stay, guests, status and price. */
public class HotelOrderDetail implements Serializable {
    private String orderNo;
    private String hotelName;
    private String checkIn;
    private String checkOut;
    /**
     * A long, unlike the String check-in and check-out dates, so callers must format it
     * themselves.
     */
    private long createTime;
    private String guests;
    /**
     * orderStatus is a String, not a number.
     */
    private String orderStatus;
    /**
     * totalPriceTure and cancelCountPrice are primitive doubles that read 0.0 when absent.
     */
    private double totalPriceTure;
    private double cancelCountPrice;
    private List<Customer> customers;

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

    public long getCreateTime() {
        return createTime;
    }

    public String getGuests() {
        return guests;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public double getTotalPriceTure() {
        return totalPriceTure;
    }

    public double getCancelCountPrice() {
        return cancelCountPrice;
    }

    public List<Customer> getCustomers() {
        return customers;
    }

    /** One guest of the order. */
    public static class Customer implements Serializable {
        private String uname;

        public String getUname() {
            return uname;
        }
    }
}
