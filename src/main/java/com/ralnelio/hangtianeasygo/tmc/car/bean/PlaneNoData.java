/*
 * Carries a flight-number query and its result as a serializable bean. Airline and date identify
 * the flight, login user and customer ids go with it, and content holds a list of AirStopoverDTO
 * entries. The int overloads of setCid and setLoginuserid convert their argument to text and
 * delegate to the String setters, so both ids are stored as strings either way.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PlaneNoData implements Serializable {

    private String loginuserid;
    private String cid;
    private String date;
    private String type;
    private String airline;
    private ArrayList<AirStopoverDTO> content;
    /**
     * Primitive flag, false until set, so an unset flag and a false one look the same.
     */
    private boolean ifArrived;

    /**
     * Leaves every reference field null and ifArrived false.
     */
    public PlaneNoData() {

    }

    /**
     * Parameter order is airline first, then date. The loginuserid, cid, type and content fields
     * stay null.
     */
    public PlaneNoData(String airline, String date) {
        this.date = date;
        this.airline = airline;
    }

    public boolean isIfArrived() {
        return ifArrived;
    }

    public void setIfArrived(boolean ifArrived) {
        this.ifArrived = ifArrived;
    }

    @Override
    public String toString() {
        return "PlaneNoData{" +
                "loginuserid='" + loginuserid + '\'' +
                ", cid='" + cid + '\'' +
                ", date='" + date + '\'' +
                ", type='" + type + '\'' +
                ", airline='" + airline + '\'' +
                ", content=" + content +
                ", ifArrived=" + ifArrived +
                '}';
    }

    public String getLoginuserid() {
        return loginuserid;
    }

    public void setLoginuserid(String loginuserid) {
        this.loginuserid = loginuserid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public ArrayList<AirStopoverDTO> getContent() {
        return content;
    }

    public void setContent(ArrayList<AirStopoverDTO> content) {
        this.content = content;
    }


    /**
     * String.valueOf turns 1024 into "1024" before delegating, so int and String callers end up
     * with the same field content.
     */
    public void setCid(int cid) {
        this.setCid(String.valueOf(cid));
    }

    public void setLoginuserid(int loginuserid) {
        this.setLoginuserid(String.valueOf(loginuserid));
    }

}
