/*
 * A serializable holder for one travel line. It holds begin and stop city names and times plus
 * travelbegin, travelby and travelstop, all as strings.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.bean;

import java.io.Serializable;

public class CrmAppformTravel implements Serializable {
    /**
     * Only begincityname, begintime and stopcityname have getters; stoptime, travelbegin, travelby
     * and travelstop can be set here but not read back.
     */
    private String begincityname;
    /**
     * Times are plain strings, so no format or order between begin and stop is enforced.
     */
    private String begintime;
    private String stopcityname;
    private String stoptime;
    private String travelbegin;
    private String travelby;
    private String travelstop;

    public String getBegincityname() {
        return begincityname;
    }

    public void setBegincityname(String begincityname) {
        this.begincityname = begincityname;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getStopcityname() {
        return stopcityname;
    }

    public void setStopcityname(String stopcityname) {
        this.stopcityname = stopcityname;
    }

    public void setStoptime(String stoptime) {
        this.stoptime = stoptime;
    }

    public void setTravelbegin(String travelbegin) {
        this.travelbegin = travelbegin;
    }

    public void setTravelby(String travelby) {
        this.travelby = travelby;
    }

    public void setTravelstop(String travelstop) {
        this.travelstop = travelstop;
    }

}
