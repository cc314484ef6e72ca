/*
 * Carries one flight leg's fields as text between the server and the car screens, with a getter
 * and setter for each. Nothing is parsed or checked here, so dates, times and coordinates keep the
 * text they arrived with and may be null. Only the arrival side has a city id and a terminal name
 * and position; the departure side has code, name and city name only.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/** One leg of a flight found by its number: departure and arrival airports (terminal position, code, name, city) and times. */
public class AirStopoverDTO implements Serializable {
    private String airline;
    private String orgcode;
    private String orgname;
    private String orgcityname;
    private String dstcode;
    private String dstname;
    private String dstcityid;
    private String dstcityname;
    /**
     * Latitude is a string; callers must parse it before using it as a number, and may get null or
     * unparseable text.
     */
    private String dsttermlat;
    private String dsttermlng;
    private String dsttermname;
    /**
     * Date and time of each end are kept apart; a caller that needs one moment must join depdate
     * with depttime, or arridate with arritime.
     */
    private String depdate;
    private String depttime;
    private String arridate;
    private String arritime;
    /**
     * When this object is serialized, a non-null TaxiFlightModel must itself be Serializable, or
     * writing fails with NotSerializableException.
     */
    private TaxiFlightModel taxiFlightModel;

    /**
     * These accessors read and write the fields directly, with no copying, trimming or defaults.
     */
    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public String getOrgcode() {
        return orgcode;
    }

    public void setOrgcode(String orgcode) {
        this.orgcode = orgcode;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getOrgcityname() {
        return orgcityname;
    }

    public void setOrgcityname(String orgcityname) {
        this.orgcityname = orgcityname;
    }

    public String getDstcode() {
        return dstcode;
    }

    public void setDstcode(String dstcode) {
        this.dstcode = dstcode;
    }

    public String getDstname() {
        return dstname;
    }

    public void setDstname(String dstname) {
        this.dstname = dstname;
    }

    public String getDstcityid() {
        return dstcityid;
    }

    public void setDstcityid(String dstcityid) {
        this.dstcityid = dstcityid;
    }

    public String getDstcityname() {
        return dstcityname;
    }

    public void setDstcityname(String dstcityname) {
        this.dstcityname = dstcityname;
    }

    public String getDsttermlat() {
        return dsttermlat;
    }

    public void setDsttermlat(String dsttermlat) {
        this.dsttermlat = dsttermlat;
    }

    public String getDsttermlng() {
        return dsttermlng;
    }

    public void setDsttermlng(String dsttermlng) {
        this.dsttermlng = dsttermlng;
    }

    public String getDsttermname() {
        return dsttermname;
    }

    public void setDsttermname(String dsttermname) {
        this.dsttermname = dsttermname;
    }

    public String getDepdate() {
        return depdate;
    }

    public void setDepdate(String depdate) {
        this.depdate = depdate;
    }

    public String getDepttime() {
        return depttime;
    }

    public void setDepttime(String depttime) {
        this.depttime = depttime;
    }

    public String getArridate() {
        return arridate;
    }

    public void setArridate(String arridate) {
        this.arridate = arridate;
    }

    public String getArritime() {
        return arritime;
    }

    public void setArritime(String arritime) {
        this.arritime = arritime;
    }

    public TaxiFlightModel getTaxiFlightModel() {
        return taxiFlightModel;
    }

    public void setTaxiFlightModel(TaxiFlightModel taxiFlightModel) {
        this.taxiFlightModel = taxiFlightModel;
    }
}
