/*
 * Wraps orderInfo, whose only field is orderNo. getOrderInfo().getOrderNo() throws
 * NullPointerException when orderInfo was absent from the data.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

import java.io.Serializable;

public class FoundUesOrderBean implements Serializable {
    private OrderInfoBean orderInfo;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public static class OrderInfoBean implements Serializable {
        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }
    }
}
