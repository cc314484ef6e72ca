/*
 * Holds one leg's values as plain state with no logic of its own: every field is private and
 * reached through its getter and, for most fields, a setter, so whatever is set is returned
 * unchanged. Nothing is parsed, trimmed or checked, and each field stays null until it is
 * assigned. Implementing Serializable lets a whole leg travel as one object, for example as a
 * Serializable extra in an Intent or Bundle, because every field is a String or an Integer and
 * both of those types are serializable.
 */
package com.velratro.tmc.plane.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One flight leg of an order as the order screens show it. */
public class RoutesBean implements Serializable {
    /**
     * Almost every value is kept as a String, even those named like counts, dates or flags, so
     * callers that need numbers or dates must parse them and cope with null or unexpected text
     * themselves.
     */
    private String orderno;
    private String airline;
    private String carriername;
    /**
     * deptdate and arridate are stored apart from depttime and arritime, so a screen that needs a
     * full date and time has to join them itself; no format is enforced on any of them.
     */
    private String deptdate;
    private String arridate;
    private String depttime;
    private String arritime;
    private String departCityName;
    private String arriveCityName;
    private String orgname;
    private String arriname;
    private String deptterm;
    private String arriterm;
    private String mealcode;
    private String stopnumber;
    private String stopCity;
    private String sharecarriername;
    private String sharecarrier;
    private String distance;
    private String ischeap;
    private String codeDes;
    private String code;
    private String disdes;
    private String isluggage;
    /**
     * Any field added to this class must itself be serializable, or serializing a leg will fail
     * with NotSerializableException.
     */
    private String refundrule, changerule, signrule;
    /**
     * These two are boxed Integers, so null means unset and differs from zero; assigning either to
     * an int unboxes it and throws NullPointerException when it is null.
     */
    private Integer ischange;
    private Integer isTuiRoute;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public String getCarriername() {
        return carriername;
    }

    public void setCarriername(String carriername) {
        this.carriername = carriername;
    }

    public String getDeptdate() {
        return deptdate;
    }

    public void setDeptdate(String deptdate) {
        this.deptdate = deptdate;
    }

    public String getArridate() {
        return arridate;
    }

    public void setArridate(String arridate) {
        this.arridate = arridate;
    }

    public String getDepttime() {
        return depttime;
    }

    public void setDepttime(String depttime) {
        this.depttime = depttime;
    }

    public String getArritime() {
        return arritime;
    }

    public void setArritime(String arritime) {
        this.arritime = arritime;
    }

    public String getDepartCityName() {
        return departCityName;
    }

    public void setDepartCityName(String departCityName) {
        this.departCityName = departCityName;
    }

    public String getArriveCityName() {
        return arriveCityName;
    }

    public void setArriveCityName(String arriveCityName) {
        this.arriveCityName = arriveCityName;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getArriname() {
        return arriname;
    }

    public void setArriname(String arriname) {
        this.arriname = arriname;
    }

    public String getDeptterm() {
        return deptterm;
    }

    public void setDeptterm(String deptterm) {
        this.deptterm = deptterm;
    }

    public String getArriterm() {
        return arriterm;
    }

    public void setArriterm(String arriterm) {
        this.arriterm = arriterm;
    }

    public String getMealcode() {
        return mealcode;
    }

    public void setMealcode(String mealcode) {
        this.mealcode = mealcode;
    }

    public String getStopnumber() {
        return stopnumber;
    }

    public void setStopnumber(String stopnumber) {
        this.stopnumber = stopnumber;
    }

    public String getStopCity() {
        return stopCity;
    }

    public void setStopCity(String stopCity) {
        this.stopCity = stopCity;
    }

    public String getSharecarriername() {
        return sharecarriername;
    }

    public void setSharecarriername(String sharecarriername) {
        this.sharecarriername = sharecarriername;
    }

    public String getSharecarrier() {
        return sharecarrier;
    }

    public void setSharecarrier(String sharecarrier) {
        this.sharecarrier = sharecarrier;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getIscheap() {
        return ischeap;
    }

    public void setIscheap(String ischeap) {
        this.ischeap = ischeap;
    }

    public String getCodeDes() {
        return codeDes;
    }

    public void setCodeDes(String codeDes) {
        this.codeDes = codeDes;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDisdes() {
        return disdes;
    }

    public void setDisdes(String disdes) {
        this.disdes = disdes;
    }

    public String getIsluggage() {
        return isluggage;
    }

    public void setIsluggage(String isluggage) {
        this.isluggage = isluggage;
    }

    /**
     * Returns the stored box, which may be null, so check for null or compare with equals rather
     * than unboxing.
     */
    public Integer getIschange() {
        return ischange;
    }

    public void setIschange(Integer ischange) {
        this.ischange = ischange;
    }

    public Integer getIsTuiRoute() {
        return isTuiRoute;
    }

    public void setIsTuiRoute(Integer isTuiRoute) {
        this.isTuiRoute = isTuiRoute;
    }

    /**
     * This getter and the two below have no matching setters in this class, so outside code can
     * read the three rule texts but cannot assign them through this class; each is null until
     * assigned.
     */
    public String getRefundrule() {
        return refundrule;
    }

    public String getChangerule() {
        return changerule;
    }

    public String getSignrule() {
        return signrule;
    }
}
