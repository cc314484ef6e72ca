/*
 * Pairs a OneCardOrderBean page with a separate totalPrice double, the same shape that
 * NewCarOrderBean uses.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

import java.io.Serializable;

public class NewOneCradBean implements Serializable {
    private OneCardOrderBean pageData;
    private double totalPrice;

    public OneCardOrderBean getPageData() {
        return pageData;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

}
