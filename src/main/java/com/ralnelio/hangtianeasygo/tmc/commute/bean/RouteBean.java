/*
 * Collects a route's data field by field through setters. Only the four coordinate Strings slat,
 * slng, elat and elng can be read back here. edistance and eduration are doubles and serviceId is
 * an int, so callers convert values to those types before setting them. No field is required, and
 * any field left unset stays null or zero.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

import java.io.Serializable;

public class RouteBean implements Serializable {
    private String carGroupId;
    private String cityName;
    private String departureTime;
    /**
     * edistance and eduration carry no unit check here, so they store whatever unit the caller
     * passes.
     */
    private double edistance;
    private double eduration;
    private String elat;
    private String elng;
    private String endAddress;
    private String endName;
    private String eprice;
    private String epriceDetail;
    private String flightDelayTime;
    private String routeCode;
    /**
     * serviceId reads 0 when it was never set, which cannot be told apart from an explicit 0.
     */
    private int serviceId;
    private String slat;
    private String slng;
    private String startAddress;
    private String startName;

    public void setCarGroupId(String carGroupId) {
        this.carGroupId = carGroupId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setEdistance(double edistance) {
        this.edistance = edistance;
    }

    public void setEduration(double eduration) {
        this.eduration = eduration;
    }

    /**
     * The coordinate fields are the only ones with getters, so this bean returns positions but
     * never its names, addresses or prices.
     */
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

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    /**
     * eprice and epriceDetail are stored as the given Strings, with no format or null check.
     */
    public void setEprice(String eprice) {
        this.eprice = eprice;
    }

    public void setEpriceDetail(String epriceDetail) {
        this.epriceDetail = epriceDetail;
    }

    public void setFlightDelayTime(String flightDelayTime) {
        this.flightDelayTime = flightDelayTime;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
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

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

}
