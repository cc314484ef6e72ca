/*
 * Mutable holder of an alert message and a check status flag. The flag defaults to false and the
 * message to null until set.
 */
package com.ralnelio.hangtianeasygo.tmc.bean;

public class UseAppFormBean {

    private String alertMsg;
    private boolean checkStatus;

    public String getAlertMsg() {
        return alertMsg;
    }

    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    public boolean isCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }
}
