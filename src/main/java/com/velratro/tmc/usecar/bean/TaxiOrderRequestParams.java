/*
 * Holds the query of the car order list as plain fields that are set one by one. Nothing here
 * checks a value or supplies a default, so any field left unset stays null. Page index and size
 * are kept as text rather than numbers.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/**
 * What the car order list asks for: whose orders (type "persion" or "all"), the filters (passenger
 * names, order status, date kind and range) and the page (index = page number, size = rows).
 */
public class TaxiOrderRequestParams implements Serializable {
    private String loginuserid;
    private String cid;
    private String type;
    private String names;
    /**
     * The only filter that is not text; boxed so it can stay null when no status is chosen.
     */
    private Integer orderStatus;
    private String dataType;
    private String startTime;
    private String endTime;
    /**
     * Index and size are strings, so a caller paging forward must turn the numbers into text; for
     * example, page 2 of 20 rows becomes "2" and "20".
     */
    private String index;
    private String size;

    public String getLoginuserid() {
        return loginuserid;
    }

    public void setLoginuserid(String loginuserid) {
        this.loginuserid = loginuserid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNames() {
        return names;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
