/*
 * Mutable holder pairing an alert message with an appform string. Both start null and are read and
 * written only through plain accessors.
 */
package com.ralnelio.hangtianeasygo.tmc.bean;

public class AppformNameBean {

    private String alertMsg;
    private String appform;

    public String getAlertMsg() {
        return alertMsg;
    }

    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    public String getAppform() {
        return appform;
    }

    public void setAppform(String appform) {
        this.appform = appform;
    }
}
