/*
 * A data holder for one hotel stay of an application, with getters and setters and no logic. Each
 * of its fields has a same-named counterpart in TripRouteMergeBean, so every value can be copied
 * across one to one. There, TripDetailRouteAdapter recognises the row as a stay by its non-empty
 * sleepby and shows starttime and endtime as month-day.
 */
package com.velratro.tmc.personalcenter.bean.trip;

import java.io.Serializable;

/**
 * 出差申请的一段住宿行程 (sleepby "hotel"); times are millisecond strings.
 */
public class CrmAppformHotel implements Serializable {
    /**
     * A primitive long, so it reads as 0 when never set.
     */
    private long id;
    private String approvalno;
    /**
     * Must be non-empty once copied into a TripRouteMergeBean, or the adapter shows the row as a
     * train leg.
     */
    private String sleepby;
    /**
     * An int that reads as 0 when absent; it is not checked against starttime and endtime here.
     */
    private int nights;
    /**
     * Milliseconds held as text; the adapter's formatter shows a value that is not a whole number
     * unchanged.
     */
    private String starttime;
    private String endtime;
    private String citycode;
    private String cityname;
    private int companyid;
    private String businessOrderNo;
    private String busenissEmpId;
    /**
     * The adapter treats only "1" as not yet booked.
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

    public String getSleepby() {
        return sleepby;
    }

    public void setSleepby(String sleepby) {
        this.sleepby = sleepby;
    }

    public int getNights() {
        return nights;
    }

    public void setNights(int nights) {
        this.nights = nights;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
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
