/*
 * Groups four string values for a one-card recharge submission: call center, code card number,
 * one-card code and order number. The class is Serializable, and every field is a String, so it
 * can be written with Java serialization. A field of a non-serializable type added later would
 * make writing it fail. Fields start null and the accessors do no checks.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

import java.io.Serializable;

public class OneCardRechageSubmitBean implements Serializable{


    /**
     * cardCallCenter : string
     * codeCardNo : string
     * oneCardCode : string
     * orderNo : string
     */

    private String cardCallCenter;
    private String codeCardNo;
    private String oneCardCode;
    private String orderNo;

    public String getCardCallCenter() {
        return cardCallCenter;
    }

    public void setCardCallCenter(String cardCallCenter) {
        this.cardCallCenter = cardCallCenter;
    }

    public String getCodeCardNo() {
        return codeCardNo;
    }

    public void setCodeCardNo(String codeCardNo) {
        this.codeCardNo = codeCardNo;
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
