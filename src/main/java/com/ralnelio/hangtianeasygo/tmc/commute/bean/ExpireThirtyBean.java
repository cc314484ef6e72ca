/*
 * Holds amount, name, sendTime and validTime, all as Strings read through getters. Nothing here
 * parses them, so each value is used exactly as received.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

import java.io.Serializable;

public class ExpireThirtyBean implements Serializable {
    private String amount;
    private String name;
    private String sendTime;
    private String validTime;

    public String getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getValidTime() {
        return validTime;
    }

}
