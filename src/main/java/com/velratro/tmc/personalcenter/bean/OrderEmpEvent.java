package com.velratro.tmc.personalcenter.bean;

import net.my.lib.UserBean;

/**
 * Posted when a traveller was edited; info is the edited traveller, oldInfo the id it had
 * before, so booking screens can swap it in place.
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
