/*
 * Serializable, read-only flight policy values: integer limits and flags plus one double discount.
 */
package com.ralnelio.hangtianeasygo.tmc.plane.bean;

import java.io.Serializable;

public class PlanePolicyBean implements Serializable {
    private int allowbefore;
    private int allowfly;
    private int beforeday;
    private int cabinlimit;
    /**
     * The only double field; the others are ints and read 0 when absent.
     */
    private double cabinzhekou;
    private int flightlimit;
    private int flightlowtype;

    public int getAllowbefore() {
        return allowbefore;
    }

    public int getAllowfly() {
        return allowfly;
    }

    public int getBeforeday() {
        return beforeday;
    }

    public int getCabinlimit() {
        return cabinlimit;
    }

    public double getCabinzhekou() {
        return cabinzhekou;
    }

    public int getFlightlimit() {
        return flightlimit;
    }

    public int getFlightlowtype() {
        return flightlowtype;
    }

}
