/*
 * A data holder for one flight or train leg of an application, with getters and setters and no
 * logic. Each field has a same-named counterpart in TripRouteMergeBean, so a leg can be copied
 * across one to one. The adapter shows such a row as a leg because its sleepby stays empty. It
 * labels the row by travelby and dates it by begintime alone, so stoptime is carried but not
 * shown.
 */
package com.velratro.tmc.personalcenter.bean.trip;

import java.io.Serializable;

/**
 * 出差申请的一段机票/火车行程 (travelby "air" or "train"); times are millisecond strings.
 */
public class CrmAppformTravel implements Serializable {
    private long id;
    private String approvalno;
    /**
     * Only "air" gets the flight label in the adapter; any other value is shown as train.
     */
    private String travelby;
    private String begincityname;
    private String stopcityname;
    /**
     * Kept apart from begincityname and stopcityname; the adapter shows only the city names.
     */
    private String travelbegin;
    private String travelstop;
    /**
     * Millisecond text that the adapter formats as month-day; a value that is not a whole number
     * is shown unchanged.
     */
    private String begintime;
    private String stoptime;
    private int companyid;
    private String businessOrderNo;
    private String busenissEmpId;
    /**
     * Only "1" makes the adapter offer booking; anything else offers the orders.
     */
    private String book;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getApprovalno() {
        return approvalno;
    }

    public void setApprovalno(String approvalno) {
        this.approvalno = approvalno;
    }

    public String getTravelby() {
        return travelby;
    }

    public void setTravelby(String travelby) {
        this.travelby = travelby;
    }

    public String getBegincityname() {
        return begincityname;
    }

    public void setBegincityname(String begincityname) {
        this.begincityname = begincityname;
    }

    public String getStopcityname() {
        return stopcityname;
    }

    public void setStopcityname(String stopcityname) {
        this.stopcityname = stopcityname;
    }

    public String getTravelbegin() {
        return travelbegin;
    }

    public void setTravelbegin(String travelbegin) {
        this.travelbegin = travelbegin;
    }

    public String getTravelstop() {
        return travelstop;
    }

    public void setTravelstop(String travelstop) {
        this.travelstop = travelstop;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getStoptime() {
        return stoptime;
    }

    public void setStoptime(String stoptime) {
        this.stoptime = stoptime;
    }

    public int getCompanyid() {
        return companyid;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public String getBusinessOrderNo() {
        return businessOrderNo;
    }

    public void setBusinessOrderNo(String businessOrderNo) {
        this.businessOrderNo = businessOrderNo;
    }

    public String getBusenissEmpId() {
        return busenissEmpId;
    }

    public void setBusenissEmpId(String busenissEmpId) {
        this.busenissEmpId = busenissEmpId;
    }

    public String getBook() {
        return book;
    }

    public void setBook(String book) {
        this.book = book;
    }
}
