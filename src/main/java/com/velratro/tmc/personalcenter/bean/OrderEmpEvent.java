package com.velratro.tmc.personalcenter.bean;

import net.my.lib.UserBean;

/**
 * Posted when a traveller's details were edited; oldInfo is the id the booking screen knows the traveller by.
 */
public class OrderEmpEvent {
    private UserBean info;
    private String oldInfo;

    public OrderEmpEvent(UserBean info, String oldInfo) {
        this.info = info;
        this.oldInfo = oldInfo;
    }

    public UserBean getInfo() {
        return info;
    }

    public String getOldInfo() {
        return oldInfo;
    }
}
