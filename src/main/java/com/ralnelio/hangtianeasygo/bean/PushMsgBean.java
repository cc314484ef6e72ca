/*
 * Holds a push message's key, open type, URL, titles, content, id and order details as plain
 * private fields with accessors, and is Serializable for Java object streams. Unlike the exposed
 * records, no field has @Expose, so a Gson built to keep only exposed fields would read and write
 * none of them, while a default Gson handles all of them by field name. Accessors store and return
 * values with no checks.
 */
package com.ralnelio.hangtianeasygo.bean;

import java.io.Serializable;

public class PushMsgBean implements Serializable {

    private String pushKey;
    private String pushOpenType;
    private String pushUrl;
    private String pushTitle;
    private String pushSubTitle;
    private String pushContext;
    /**
     * msgId is the only int and is 0 when never set; every other field starts as null.
     */
    private int msgId;
    /**
     * bussinessType keeps this spelling, so under default Gson the JSON key must match it exactly.
     */
    private String bussinessType;
    private String goodsType;
    private String orderType;
    private String orderNo;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getMainOrderNo() {
        return mainOrderNo;
    }

    public void setMainOrderNo(String mainOrderNo) {
        this.mainOrderNo = mainOrderNo;
    }

    /**
     * Declared after its accessors, which Java allows; it is an ordinary instance field like those
     * above.
     */
    private String mainOrderNo;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getPushContext() {
        return pushContext;
    }

    public void setPushContext(String pushContext) {
        this.pushContext = pushContext;
    }

    public String getPushKey() {
        return pushKey;
    }

    public void setPushKey(String pushKey) {
        this.pushKey = pushKey;
    }

    public String getPushOpenType() {
        return pushOpenType;
    }

    public void setPushOpenType(String pushOpenType) {
        this.pushOpenType = pushOpenType;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getBussinessType() {
        return bussinessType;
    }

    public void setBussinessType(String bussinessType) {
        this.bussinessType = bussinessType;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getPushSubTitle() {
        return pushSubTitle;
    }

    public void setPushSubTitle(String pushSubTitle) {
        this.pushSubTitle = pushSubTitle;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
