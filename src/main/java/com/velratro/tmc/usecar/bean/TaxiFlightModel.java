/*
 * A flight that a car can meet: name, number, start and end city, and arrival time as text. These
 * are readable only through getters, next to whatever SelectModel adds.
 */
package com.velratro.tmc.usecar.bean;

import com.velratro.tmc.usecar.pages.cancelreason.SelectModel;
import java.io.Serializable;

/** A flight a car transfer can meet. */
public class TaxiFlightModel extends SelectModel implements Serializable {
    private String flightName;
    private String flightNo;
    private String startCity;
    private String endCity;
    private String arriveDate;

    public String getFlightName() {
        return flightName;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getEndCity() {
        return endCity;
    }

    public String getArriveDate() {
        return arriveDate;
    }
}
