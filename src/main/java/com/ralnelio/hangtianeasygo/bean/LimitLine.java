package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

/**
 * One day of the plate-number driving restriction (getLicenceInfo): the day and the restricted
 * numbers.
 */
public class LimitLine {
    @Expose
    private String week;
    @Expose
    private String status;

    public String getWeek() {
        return week;
    }

    public String getStatus() {
        return status;
    }
}
