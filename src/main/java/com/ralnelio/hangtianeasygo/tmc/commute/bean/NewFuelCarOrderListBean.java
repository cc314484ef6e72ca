/*
 * Pairs a FuelCarOrderListBean page with a separate totalPrice double. When absent from the data,
 * these read as null and 0.0.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

import java.io.Serializable;

public class NewFuelCarOrderListBean implements Serializable {
    private FuelCarOrderListBean pageData;
    private double totalPrice;

    public FuelCarOrderListBean getPageData() {
        return pageData;
    }

    public double getTotalPrice() {
        return totalPrice;
    }
}
