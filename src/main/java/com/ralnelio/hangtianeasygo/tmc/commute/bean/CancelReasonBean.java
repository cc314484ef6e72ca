/*
 * Holds one cancel-reason entry as plain mutable state: a select flag, the strings chancel, pltId
 * and reason, and an arrival flag. Each is read and written only through its own getter and
 * setter, with no checks, so strings stay null and flags stay false until set.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

//订单取消原因
public class CancelReasonBean {
    private boolean select;
    private String chancel;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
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

    public boolean isArrival() {
        return arrival;
    }

    public void setArrival(boolean arrival) {
        this.arrival = arrival;
    }

    private String pltId;
    private String reason;
    private boolean arrival;
}
