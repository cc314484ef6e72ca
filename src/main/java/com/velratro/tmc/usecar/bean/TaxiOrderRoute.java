package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/** The route of a car order: where and when it starts and ends, and the flight it meets. */
public class TaxiOrderRoute implements Serializable {
    private String routeCode;
    private String flightArrive;
    private Integer flightDelay;
    private long departDate;
    private String departSlat;
    private String departSlng;
    private String arriveSlat;
    private String arriveSlng;
    private String realDepart;
    private String realArrive;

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
}
