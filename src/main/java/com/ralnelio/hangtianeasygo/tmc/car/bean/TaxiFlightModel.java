/*
 * Holds one flight entirely as text: arrival and departure dates, start and end cities, flight
 * name and number, and an orgterm group with a terminal's code, name and coordinates. The
 * coordinates are strings, in the same form CityDTO keeps them. Nothing here checks the date
 * formats.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;

public class TaxiFlightModel implements Serializable {
    private String arriveDate;
    private String departDate;
    private String endCity;
    private String flightName;
    private String flightNo;
    private String orgtermcode;
    private String orgtermlat;
    private String orgtermlng;
    private String orgtermname;
    private String startCity;

    public String getArriveDate() {
        return arriveDate;
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getEndCity() {
        return endCity;
    }

    public String getFlightName() {
        return flightName;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getOrgtermcode() {
        return orgtermcode;
    }

    public String getOrgtermlat() {
        return orgtermlat;
    }

    public String getOrgtermlng() {
        return orgtermlng;
    }

    public String getOrgtermname() {
        return orgtermname;
    }

    public String getStartCity() {
        return startCity;
    }

}
