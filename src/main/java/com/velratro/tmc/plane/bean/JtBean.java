package com.velratro.tmc.plane.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The stop-over (经停) of a flight: the city, and the arrival and departure times there. */
public class JtBean implements Serializable {
    private String airstop;
    private String arrivetime;
    private String flighttime;

    public String getAirstop() {
        return airstop;
    }

    public void setAirstop(String airstop) {
        this.airstop = airstop;
    }

    public String getArrivetime() {
        return arrivetime;
    }

    public void setArrivetime(String arrivetime) {
        this.arrivetime = arrivetime;
    }

    public String getFlighttime() {
        return flighttime;
    }

    public void setFlighttime(String flighttime) {
        this.flighttime = flighttime;
    }
}
