/*
 * Read-only holder of the price check answer. status and msg report the outcome, totlePrice and
 * nightlyRates give the stay's price, and signature and refundDesc come with it.
 */
package com.velratro.tmc.hotel.bean;

import com.velratro.tmc.common.bean.newModel.NightlyRateReq;
import java.io.Serializable;
import java.util.List;

/** Answer of getHotelBookCheckCreatePrice: the total for the stay, the nights, a fresh signature; status -1 when the price changed. */
public class NewHotelBookCheckCreatePriceBean implements Serializable {
    /**
     * A primitive int, so an absent status reads 0, which differs from the -1 that marks a changed
     * price.
     */
    private int status;
    private String msg;
    private double totlePrice;
    private List<NightlyRateReq> nightlyRates;
    private String refundDesc;
    private String signature;
    /**
     * A primitive boolean that reads false when it is not filled.
     */
    private boolean chaobiao;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public double getTotlePrice() {
        return totlePrice;
    }

    public List<NightlyRateReq> getNightlyRates() {
        return nightlyRates;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public String getSignature() {
        return signature;
    }

    public boolean isChaobiao() {
        return chaobiao;
    }
}
