/*
 * A serializable holder for one hotel line. It holds a city code and name, start and end times, a
 * number of nights and a sleepby value, all as strings with no checks between them.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.bean;

import java.io.Serializable;

public class CrmAppformHotel implements Serializable {
    /**
     * citycode and sleepby have setters but no getters, so this class never reads them back.
     */
    private String citycode;
    private String cityname;
    private String endtime;
    /**
     * Kept as text and not derived from starttime and endtime; the caller must keep the three
     * consistent.
     */
    private String nights;
    private String sleepby;
    private String starttime;

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getNights() {
        return nights;
    }

    public void setNights(String nights) {
        this.nights = nights;
    }

    public void setSleepby(String sleepby) {
        this.sleepby = sleepby;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

}
