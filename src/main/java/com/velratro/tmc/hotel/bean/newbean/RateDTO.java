/*
 * Holds one night's date, member and cost prices and rate code, all read-only. The prices are
 * primitive doubles that read 0.0 when unset.
 */
package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;

/** The price of one night of a rate plan. */
public class RateDTO implements Serializable {
    private String date;
    private double member;
    private double cost;
    private String rateCode;

    public String getDate() {
        return date;
    }

    public double getMember() {
        return member;
    }

    public double getCost() {
        return cost;
    }

    public String getRateCode() {
        return rateCode;
    }
}
