package com.velratro.tmc.usecar.bean;

import com.iolll.liubo.niceutil.NiceUtil;
import java.io.Serializable;

/** What a price estimate asks for: the service (1 ride now, 2 booked ride, 3 airport pick-up, 4 airport drop-off), start and end points, city, departure time, the flight for a pick-up, the traveller's level and the ride's use (1 business trip, 2 city ride). */
public class EstimatePriceRequest implements Serializable {
    private Integer serviceId;
    private String slat;
    private String slng;
    private String elat;
    private String elng;
    private String cityCode;
    private String departureTime;
    private String flt;
    private String flightArrTime;
    private String airCode;
    private String arrAirCode;
    private String level;
    private int carUseType;

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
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

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getFlt() {
        return flt;
    }

    public void setFlt(String flt) {
        this.flt = flt;
    }

    public String getFlightArrTime() {
        return flightArrTime;
    }

    public void setFlightArrTime(String flightArrTime) {
        this.flightArrTime = flightArrTime;
    }

    public String getAirCode() {
        return airCode;
    }

    public void setAirCode(String airCode) {
        this.airCode = airCode;
    }

    public String getArrAirCode() {
        return arrAirCode;
    }

    public void setArrAirCode(String arrAirCode) {
        this.arrAirCode = arrAirCode;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getCarUseType() {
        return carUseType;
    }

    public void setCarUseType(int carUseType) {
        this.carUseType = carUseType;
    }

    /** The request seen by the form check, with the departure time's format check. */
    public static class EstimatePriceRequestX extends EstimatePriceRequest {
        /** True when the departure time is not yyyy-MM-dd HH:mm:ss (none picked yet, too: the booking page shows it). */
        public boolean dateFormatResultGetDepartureTime() {
            return NiceUtil.isEmpty(getDepartureTime()) || !TaxiOrderRoute.isDate(getDepartureTime(), "yyyy-MM-dd HH:mm:ss");
        }
    }

}
