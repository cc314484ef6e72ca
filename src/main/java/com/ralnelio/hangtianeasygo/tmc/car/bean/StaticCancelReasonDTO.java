/*
 * Serializable holder for one cancel reason: the chancel, pltId and reason strings plus an arrival
 * flag. It has a getter and setter for each, and a toString that lists all four.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;

public class StaticCancelReasonDTO implements Serializable {
    /**
     * The fields are package-private, so classes in this package can read them without the
     * getters.
     */
    String chancel ;
    String pltId ;
    String reason ;
    /**
     * arrival is a boxed Boolean, so besides true and false it can be null. Unboxing a null value
     * throws.
     */
    Boolean arrival ;

    @Override
    public String toString() {
        return "StaticCancelReasonDTO{" +
                "chancel='" + chancel + '\'' +
                ", pltId='" + pltId + '\'' +
                ", reason='" + reason + '\'' +
                ", arrival=" + arrival +
                '}';
    }

    public String getChancel() {
        return chancel;
    }

    public void setChancel(String chancel) {
        this.chancel = chancel;
    }

    public String getPltId() {
        return pltId;
    }

    public void setPltId(String pltId) {
        this.pltId = pltId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Boolean getArrival() {
        return arrival;
    }

    public void setArrival(Boolean arrival) {
        this.arrival = arrival;
    }
}
