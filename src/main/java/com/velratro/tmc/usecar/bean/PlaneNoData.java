/*
 * Carries a flight-number query and, once filled, the legs found for it. PlaneNoDataViewBinder
 * shows the number and date as a row. The legs list stays null until setContent is called,
 * including after the two-argument constructor.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;
import java.util.ArrayList;

/** A flight-number query (number and date) and the legs found for it. */
public class PlaneNoData implements Serializable {
    private String airline;
    private String date;
    private ArrayList<AirStopoverDTO> content;

    public PlaneNoData() {
    }

    public PlaneNoData(String airline, String date) {
        this.airline = airline;
        this.date = date;
    }

    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public ArrayList<AirStopoverDTO> getContent() {
        return content;
    }

    public void setContent(ArrayList<AirStopoverDTO> content) {
        this.content = content;
    }
}
