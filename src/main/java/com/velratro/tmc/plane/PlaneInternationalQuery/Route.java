/*
 * Plain Serializable holder of one leg, filled by Gson from sheet-detail JSON by field name, so
 * renaming a field stops it being read, and shown by RouteBeanViewBinder.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One leg of an international flight request sheet: type (0 one-way, 1 round trip, 3 a leg of a multi-leg trip), the two cities and the dates. */
public class Route implements Serializable {
    /**
     * Only 1 gets its own handling in these screens: a return date is shown and a date tap goes to
     * onEdit.
     */
    private int type;
    private String departName;
    private String departCode;
    private String arriveName;
    private String arriveCode;
    /**
     * Departure date text, shown as is, without formatting.
     */
    private String departTimeStart;
    /**
     * Return date, read only for type 1; while null the binder shows a prompt instead.
     */
    private String arriveTimeStart;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public String getArriveName() {
        return arriveName;
    }

    public void setArriveName(String arriveName) {
        this.arriveName = arriveName;
    }

    public String getArriveCode() {
        return arriveCode;
    }

    public void setArriveCode(String arriveCode) {
        this.arriveCode = arriveCode;
    }

    public String getDepartTimeStart() {
        return departTimeStart;
    }

    public void setDepartTimeStart(String departTimeStart) {
        this.departTimeStart = departTimeStart;
    }

    public String getArriveTimeStart() {
        return arriveTimeStart;
    }

    public void setArriveTimeStart(String arriveTimeStart) {
        this.arriveTimeStart = arriveTimeStart;
    }
}
