/*
 * Holds one exposed record with text job and fault types, int ids for each, a duration, an item
 * text and an id, for Gson and Java serialization. Accessors store and return values unchecked,
 * and toString lists all eight fields.
 */
package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PowerTrouble implements Serializable {
    @Expose
    private String vcJobKind;
    /**
     * nDuration is an int with no unit fixed here; JSON must give a whole number, and it is 0 when
     * absent.
     */
    @Expose
    private int nDuration;
    @Expose
    private int nId;
    @Expose
    private String vcJobType;
    @Expose
    private String vcFaultType;
    /**
     * Nothing in the class keeps vcJobType in step with nJobTypeId or vcFaultType with
     * nFaultTypeId; callers set each one on its own.
     */
    @Expose
    private int nJobTypeId;
    @Expose
    private String vcItem;
    @Expose
    private int nFaultTypeId;

    public String getVcJobKind() {
        return vcJobKind;
    }

    public void setVcJobKind(String vcJobKind) {
        this.vcJobKind = vcJobKind;
    }

    public int getnDuration() {
        return nDuration;
    }

    public void setnDuration(int nDuration) {
        this.nDuration = nDuration;
    }

    public int getnId() {
        return nId;
    }

    public void setnId(int nId) {
        this.nId = nId;
    }

    public String getVcJobType() {
        return vcJobType;
    }

    public void setVcJobType(String vcJobType) {
        this.vcJobType = vcJobType;
    }

    public String getVcFaultType() {
        return vcFaultType;
    }

    public void setVcFaultType(String vcFaultType) {
        this.vcFaultType = vcFaultType;
    }

    public int getnJobTypeId() {
        return nJobTypeId;
    }

    public void setnJobTypeId(int nJobTypeId) {
        this.nJobTypeId = nJobTypeId;
    }

    public String getVcItem() {
        return vcItem;
    }

    public void setVcItem(String vcItem) {
        this.vcItem = vcItem;
    }

    public int getnFaultTypeId() {
        return nFaultTypeId;
    }

    public void setnFaultTypeId(int nFaultTypeId) {
        this.nFaultTypeId = nFaultTypeId;
    }

    /**
     * An empty object prints as PowerTrouble [vcJobKind = null, nDuration = 0, ...], with null for
     * every string and 0 for every int.
     */
    @Override
    public String toString() {
        return "PowerTrouble [vcJobKind = " + vcJobKind + ", nDuration = " + nDuration + ", nId = " + nId
                + ", vcJobType = " + vcJobType + ", vcFaultType = " + vcFaultType
                + ", nJobTypeId = " + nJobTypeId + ", vcItem = " + vcItem + ", nFaultTypeId = " + nFaultTypeId
                + "]";
    }

}
