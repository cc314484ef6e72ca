/*
 * Holds one flight's departure and arrival details as a serializable bean of twenty String fields.
 * Plain getters and setters store and return each value unchanged. Fields prefixed org and dst
 * each cover an airport code, airport name, city id, city name, terminal latitude and longitude,
 * and terminal code and name. Separate arrival and departure date and time strings follow them.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;

public class CarFlightListBean implements Serializable {

    /**
     * orgcode : 'KMG','出发机场三字码
     * orgname : ‘昆明长水国际机场’
     * orgcityid : ','出发机场城市CODE
     * orgcityname : ‘昆明’
     * orgtermlat : ‘’
     * orgtermlng : ‘’
     * orgtermcode : T1
     * orgtermname : T1航站楼
     * dstcode : ‘’,’到达机场三字码’
     * dstname : ‘大连周水子国际机场’
     * dstcityid : ‘dalian’，’到达机场城市CODE
     * dstcityname : ‘大连’
     * dsttermlat : ‘’
     * dsttermlng : ‘’
     * dsttermcode : T3
     * dsttermname : 'T3航站楼'
     * arritime : 12:00  到达时间
     * arridate : 2024-02-26
     * depttime : 09:00  出发时间
     * depdate : 2024-02-26
     */

    private String orgcode;
    /**
     * None of the fields has an initialiser, so every getter returns null until its setter runs.
     */
    private String orgname;
    private String orgcityid;
    private String orgcityname;
    /**
     * Terminal latitude and longitude are kept as text and may be empty, as the sample above
     * shows. A caller needing numbers must parse them and handle the empty case itself, because
     * nothing here converts or validates them.
     */
    private String orgtermlat;
    private String orgtermlng;
    private String orgtermcode;
    private String orgtermname;
    /**
     * The arrival group mirrors the departure group field for field. Code that copies or swaps a
     * route has to handle all eight pairs.
     */
    private String dstcode;
    private String dstname;
    private String dstcityid;
    private String dstcityname;
    private String dsttermlat;
    private String dsttermlng;
    private String dsttermcode;
    private String dsttermname;
    /**
     * Dates and times are kept in separate strings, with times shown as HH:mm in the sample.
     * Joining a date and a time into one value is left to callers.
     */
    private String arritime;
    private String arridate;
    /**
     * The departure names are depttime and depdate, against arritime and arridate for arrival. The
     * accessors follow these field names exactly, as getDepttime and getDepdate.
     */
    private String depttime;
    private String depdate;

    /**
     * Getters return the stored reference with no defaulting, so a bean filled from a response
     * missing a key hands back null.
     */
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

    public String getOrgcityid() {
        return orgcityid;
    }

    public void setOrgcityid(String orgcityid) {
        this.orgcityid = orgcityid;
    }

    public String getOrgcityname() {
        return orgcityname;
    }

    public void setOrgcityname(String orgcityname) {
        this.orgcityname = orgcityname;
    }

    public String getOrgtermlat() {
        return orgtermlat;
    }

    public void setOrgtermlat(String orgtermlat) {
        this.orgtermlat = orgtermlat;
    }

    public String getOrgtermlng() {
        return orgtermlng;
    }

    public void setOrgtermlng(String orgtermlng) {
        this.orgtermlng = orgtermlng;
    }

    public String getOrgtermcode() {
        return orgtermcode;
    }

    public void setOrgtermcode(String orgtermcode) {
        this.orgtermcode = orgtermcode;
    }

    public String getOrgtermname() {
        return orgtermname;
    }

    public void setOrgtermname(String orgtermname) {
        this.orgtermname = orgtermname;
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

    public String getDsttermcode() {
        return dsttermcode;
    }

    public void setDsttermcode(String dsttermcode) {
        this.dsttermcode = dsttermcode;
    }

    public String getDsttermname() {
        return dsttermname;
    }

    public void setDsttermname(String dsttermname) {
        this.dsttermname = dsttermname;
    }

    public String getArritime() {
        return arritime;
    }

    public void setArritime(String arritime) {
        this.arritime = arritime;
    }

    public String getArridate() {
        return arridate;
    }

    public void setArridate(String arridate) {
        this.arridate = arridate;
    }

    public String getDepttime() {
        return depttime;
    }

    public void setDepttime(String depttime) {
        this.depttime = depttime;
    }

    /**
     * Like the other setters, this pair accepts null or any text, since no format check is made.
     */
    public String getDepdate() {
        return depdate;
    }

    public void setDepdate(String depdate) {
        this.depdate = depdate;
    }
}
