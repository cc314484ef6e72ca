/*
 * Holds two strings, ffff and ffded, each read and written through a plain getter and setter with
 * no checks; both stay null until set.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.bean;

public class DepartmentBean {
    private String ffff;
    private String ffded;

    public String getFfff() {
        return ffff;
    }

    public void setFfff(String ffff) {
        this.ffff = ffff;
    }

    public String getFfded() {
        return ffded;
    }

    public void setFfded(String ffded) {
        this.ffded = ffded;
    }
}
