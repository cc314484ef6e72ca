/*
 * Plain holder for a car policy's describe and service strings, with a getter and setter for each
 * and no other logic.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

public class ShowCarPolicyBean {
    private String describe;
    private String service;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }
}
