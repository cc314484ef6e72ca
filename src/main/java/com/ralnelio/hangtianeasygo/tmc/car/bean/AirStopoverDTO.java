/*
 * Serializable data holder for one flight leg. It carries origin and destination airport codes and
 * names, city ids and names, terminal codes, names and coordinates (all as strings), arrival and
 * departure dates and times, the airline, and two flags for takeoff and landing. The constructors
 * fill different subsets: the airline alone, or destination terminal coordinates taken from a
 * CityDTO or an EstimatePriceRequest. Fields are package-private, so AirStopoverDTOViewBinder in
 * the same package reads arridate directly.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;

public class AirStopoverDTO  implements Serializable {
    /**
     * Sets only the airline; every other field stays null or false.
     */
    public AirStopoverDTO(String s) {
        airline = s;
    }

    /**
     * Copies only the destination terminal latitude and longitude from the city; origin and flight
     * fields remain unset.
     */
    public AirStopoverDTO(CityDTO cityDTO) {
        setDsttermlat(cityDTO.getLat());
        setDsttermlng(cityDTO.getLng());
    }
    /**
     * Leaves all strings null and both flags false.
     */
    public AirStopoverDTO() {
    }

    /**
     * Uses the request's slat/slng values as the destination terminal coordinates; nothing else is
     * copied.
     */
    public AirStopoverDTO(EstimatePriceRequest estimatePriceRequest) {
        setDsttermlat(estimatePriceRequest.getSlat());
        setDsttermlng(estimatePriceRequest.getSlng());
    }

    /**
     * isJjNow : 航班是否已起飞
     * ifArrived : 航班是否已落地
     */

    String orgcode;
    String orgname;
    String orgcityid;
    String orgcityname;
    /**
     * Coordinates are kept as strings exactly as received; no parsing or range check is done here.
     */
    String orgtermlat;
    String orgtermlng;
    String orgtermcode;
    String orgtermname;
    String dstcode;
    String dstname;
    String dstcityid;
    String dstcityname;
    String dsttermlat;
    String dsttermlng;
    String dsttermcode;
    String dsttermname;
    /**
     * Dates and times are stored as plain strings; this class checks no format.
     */
    String arritime;
    String arridate;
    String airline;
    String depttime;
    String depdate;
    /**
     * Both flags default to false until set.
     */
    boolean isJjNow;
    boolean ifArrived;

    public String getAirline() {
        return airline;
    }

    /**
     * Returns this so calls can be chained after construction.
     */
    public AirStopoverDTO setAirline(String airline) {
        this.airline = airline;
        return this;
    }
    /**
     * Lists every field except airline, and prints null fields as the text null.
     */
    @Override
    public String toString() {
        return "AirStopoverDTO{" +
                "orgcode='" + orgcode + '\'' +
                ", orgname='" + orgname + '\'' +
                ", orgcityid='" + orgcityid + '\'' +
                ", orgcityname='" + orgcityname + '\'' +
                ", orgtermlat='" + orgtermlat + '\'' +
                ", orgtermlng='" + orgtermlng + '\'' +
                ", orgtermcode='" + orgtermcode + '\'' +
                ", orgtermname='" + orgtermname + '\'' +
                ", dstcode='" + dstcode + '\'' +
                ", dstname='" + dstname + '\'' +
                ", dstcityid='" + dstcityid + '\'' +
                ", dstcityname='" + dstcityname + '\'' +
                ", dsttermlat='" + dsttermlat + '\'' +
                ", dsttermlng='" + dsttermlng + '\'' +
                ", dsttermcode='" + dsttermcode + '\'' +
                ", dsttermname='" + dsttermname + '\'' +
                ", arritime='" + arritime + '\'' +
                ", arridate='" + arridate + '\'' +
                ", depttime='" + depttime + '\'' +
                ", depdate='" + depdate + '\'' +
                ", isJjNow='" + isJjNow + '\'' +
                ", ifArrived='" + ifArrived + '\'' +
                '}';
    }

    /**
     * Getter for ifArrived; its name follows the is-prefix pattern for booleans.
     */
    public boolean isIfArrived() {
        return ifArrived;

    }

    public void setIfArrived(boolean ifArrived) {
        this.ifArrived = ifArrived;
    }

    public boolean isJjNow() {
        return isJjNow;
    }

    /**
     * Setter for the isJjNow flag; the boolean property name drops the is prefix.
     */
    public void setJjNow(boolean jjNow) {
        isJjNow = jjNow;
    }

    /**
     * The remaining members are plain accessors that read or overwrite a single field with no
     * checks.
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

    public String getDepdate() {
        return depdate;
    }

    public void setDepdate(String depdate) {
        this.depdate = depdate;
    }
}
