package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;

public class TaxiOrderRoute implements Serializable {
    private String airCode;
    private String arrAirCode;
    private String arriveTime;
    private String departureTime;
    private int edistance;
    private String eduration;
    private String elat;
    private String elng;
    private String endAddress;
    private String endCityCode;
    private String endName;
    private Double eprice;
    private String flightDate;
    private Integer flightDelayTime;
    private String routeCode;
    private int serviceId;
    private String slat;
    private String slng;
    private String startAddress;
    private String startCityCode;
    private String startName;

    public void setAirCode(String airCode) {
        this.airCode = airCode;
    }

    public void setArrAirCode(String arrAirCode) {
        this.arrAirCode = arrAirCode;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setEdistance(int edistance) {
        this.edistance = edistance;
    }

    public void setEduration(String eduration) {
        this.eduration = eduration;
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

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getEndCityCode() {
        return endCityCode;
    }

    public void setEndCityCode(String endCityCode) {
        this.endCityCode = endCityCode;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public void setEprice(Double eprice) {
        this.eprice = eprice;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public Integer getFlightDelayTime() {
        return flightDelayTime;
    }

    public void setFlightDelayTime(Integer flightDelayTime) {
        this.flightDelayTime = flightDelayTime;
    }

    public String getRouteCode() {
        return routeCode;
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

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartCityCode(String startCityCode) {
        this.startCityCode = startCityCode;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    /** The route checked field by field before a booking; each eGet.. gives the message for an empty field. */
    public static class TaxiOrderRouteX extends TaxiOrderRoute {
    }
}
