package com.velratro.tmc.plane.bean;

import java.io.Serializable;

/** A flight's stopover (getJtInfo): the stop city and the times there. */
public class JtBean implements Serializable {
    private String airstop;
    private String arrivetime;
    private String flighttime;

    public String getAirstop() {
        return airstop;
    }

    public String getArrivetime() {
        return arrivetime;
    }

    public String getFlighttime() {
        return flighttime;
    }
}
