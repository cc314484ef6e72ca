/*
 * Collects the data for one trip: start and end names, addresses and coordinates, departure time,
 * service id, city code, and the employee, company and level it is for. Every value is a String
 * except serviceId, so coordinates and times are passed as text with no parsing or checks here.
 * Callers fill it field by field through setters, since no constructor takes values.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

import java.io.Serializable;

public class CarEstimateBean implements Serializable {
    /**
     * cityCode, employeeId, companyId and level have setters but no getters, so they are read only
     * by whatever serializes this object.
     */
    private String cityCode;
    private String departureTime;
    private String elat;
    private String elng;
    private String endAddress;
    private String endName;
    /**
     * An int, so an unset service id reads 0.
     */
    private int serviceId;
    private String slat;
    private String slng;
    private String startAddress;
    private String startName;
    private String employeeId;
    private String companyId;
    /**
     * A String, not a number; this class sets no allowed values for it.
     */
    private String level;

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getElat() {
        return elat;
    }

    public void setElat(String elat) {
        this.elat = elat;
    }

    public String getElng() {
        return elng;
    }

    public void setElng(String elng) {
        this.elng = elng;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getSlat() {
        return slat;
    }

    public void setSlat(String slat) {
        this.slat = slat;
    }

    public String getSlng() {
        return slng;
    }

    public void setSlng(String slng) {
        this.slng = slng;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }


    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
