/*
 * Event holding one info string, set only at construction, with no setter.
 */
package com.ralnelio.hangtianeasygo.tmc.bean;

public class RefreshEvent {
    private String info;
    public RefreshEvent(String info) {
        this.info = info;
    }
    public String getInfo() { return info; }
}
