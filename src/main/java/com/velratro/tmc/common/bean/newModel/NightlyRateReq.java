package com.velratro.tmc.common.bean.newModel;

import java.io.Serializable;

/** The price of one night of a booking. */
public class NightlyRateReq implements Serializable {
    private String date;
    private double rate;

    public String getDate() {
        return date;
    }

    public double getRate() {
        return rate;
    }
}
