/*
 * Event carrying one info string, fixed at construction and only read afterwards.
 */
package com.ralnelio.hangtianeasygo.tmc.bean;

public class MySecondEvent {
    private String info;

    public MySecondEvent(String info) {
        this.info = info;
    }
    public String getInfo() {
        return info;
    }
}
