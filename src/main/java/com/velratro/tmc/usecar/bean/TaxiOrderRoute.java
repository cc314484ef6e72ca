/*
 * Holds an order's route in two groups of fields. The first ten are read through getters, with
 * setters only for the four position texts. Every field from serviceId on has a setter, and price,
 * distance and duration can be set but not read here. isDate strictly checks a text against a date
 * pattern. TaxiOrderRouteX uses it so the booking form's check can flag a missing or badly
 * formatted departure time and a badly formatted flight date.
 */
package com.velratro.tmc.usecar.bean;

import com.iolll.liubo.niceutil.NiceUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** The route of a car order: where and when it starts and ends, and the flight it meets. */
public class TaxiOrderRoute implements Serializable {
    private String routeCode;
    private String flightArrive;
    private Integer flightDelay;
    /**
     * A primitive, so it reads 0 when never filled.
     */
    private long departDate;
    private String departSlat;
    private String departSlng;
    private String arriveSlat;
    private String arriveSlng;
    private String realDepart;
    private String realArrive;
    /** The route being booked: service, named places, departure time, flight, estimate. */
    private Integer serviceId;
    private String depart;
    private String departAddress;
    private String arrive;
    private String arriveAddress;
    private String departureTime;
    private String airCode;
    private String arrAirCode;
    private String flightDate;
    private String flightDepart;
    private String arriveTime;
    private Integer flightDelayTime;
    /**
     * price and duration can be left null, while distance is primitive and reads 0 when unset.
     */
    private Double price;
    private double distance;
    private Integer duration;

    public String getRouteCode() {
        return routeCode;
    }

    public String getFlightArrive() {
        return flightArrive;
    }

    public Integer getFlightDelay() {
        return flightDelay;
    }

    public long getDepartDate() {
        return departDate;
    }

    public String getDepartSlat() {
        return departSlat;
    }

    public String getDepartSlng() {
        return departSlng;
    }

    public String getArriveSlat() {
        return arriveSlat;
    }

    public String getArriveSlng() {
        return arriveSlng;
    }

    public String getRealDepart() {
        return realDepart;
    }

    public String getRealArrive() {
        return realArrive;
    }

    public void setDepartSlat(String departSlat) {
        this.departSlat = departSlat;
    }

    public void setDepartSlng(String departSlng) {
        this.departSlng = departSlng;
    }

    public void setArriveSlat(String arriveSlat) {
        this.arriveSlat = arriveSlat;
    }

    public void setArriveSlng(String arriveSlng) {
        this.arriveSlng = arriveSlng;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public String getDepart() {
        return depart;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public String getDepartAddress() {
        return departAddress;
    }

    public void setDepartAddress(String departAddress) {
        this.departAddress = departAddress;
    }

    public String getArrive() {
        return arrive;
    }

    public void setArrive(String arrive) {
        this.arrive = arrive;
    }

    public String getArriveAddress() {
        return arriveAddress;
    }

    public void setArriveAddress(String arriveAddress) {
        this.arriveAddress = arriveAddress;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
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

    public String getFlightDate() {
        return flightDate;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public String getFlightDepart() {
        return flightDepart;
    }

    public void setFlightDepart(String flightDepart) {
        this.flightDepart = flightDepart;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public Integer getFlightDelayTime() {
        return flightDelayTime;
    }

    public void setFlightDelayTime(Integer flightDelayTime) {
        this.flightDelayTime = flightDelayTime;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    /** Whether the text is a date of the pattern, read strictly. */
    static boolean isDate(String text, String pattern) {
        // Builds a new formatter for each call, since SimpleDateFormat keeps parse state and is
        // not safe to share between threads; Locale.CHINA fixes the locale instead of using the
        // device's.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Strict parsing: a field out of range, such as hour 25 or minute 61, fails instead of
        // rolling over into the next day or hour.
        format.setLenient(false);
        try {
            // parse returns a Date or throws, so a failed match reaches the catch and gives false.
            // A null text is not caught here and must be ruled out by the caller.
            return format.parse(text) != null;
        } catch (ParseException e) {
            return false;
        }
    }

    /** The route seen by the booking form's check, with its date format checks. */
    public static class TaxiOrderRouteX extends TaxiOrderRoute {
        /** True when the departure time is not yyyy-MM-dd HH:mm:ss (none picked yet, too: the booking page shows it). */
        public boolean dateFormatResultGetDepartureTime() {
            // Short-circuits: when NiceUtil reports the text empty, the result is true without
            // parsing. Otherwise, a text that matches the pattern gives false and one with an
            // impossible time gives true.
            return NiceUtil.isEmpty(getDepartureTime()) || !isDate(getDepartureTime(), "yyyy-MM-dd HH:mm:ss");
        }

        /** True when a flight date is given but is not yyyy-MM-dd. */
        public boolean dateFormatResultGetFlightDate() {
            // Works the opposite way to the departure check: an empty flight date gives false, so
            // leaving it out passes, and only a present but malformed date gives true.
            return !NiceUtil.isEmpty(getFlightDate()) && !isDate(getFlightDate(), "yyyy-MM-dd");
        }
    }
}
