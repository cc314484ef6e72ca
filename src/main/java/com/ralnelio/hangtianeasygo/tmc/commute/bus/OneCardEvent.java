/*
 * Pairs a one-card code with an order number, both set by the single constructor and replaceable
 * through setters. These are the same two values that OneCardRechageSubmitBean holds as
 * oneCardCode and orderNo.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bus;

public class OneCardEvent {
    private String oneCardCode;
    private String orderNo;


    public OneCardEvent(String oneCardCode, String orderNo) {
        this.oneCardCode = oneCardCode;
        this.orderNo = orderNo;
    }

    public String getOneCardCode() {
        return oneCardCode;
    }

    public void setOneCardCode(String oneCardCode) {
        this.oneCardCode = oneCardCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
