/*
 * Pairs a CarOrderBean page with its own totalPrice double, which is kept apart from the page's
 * total field.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

import java.io.Serializable;

public class NewCarOrderBean implements Serializable {
    private CarOrderBean pageData;
    private double totalPrice;

    public CarOrderBean getPageData() {
        return pageData;
    }

    public double getTotalPrice() {
        return totalPrice;
    }
}
