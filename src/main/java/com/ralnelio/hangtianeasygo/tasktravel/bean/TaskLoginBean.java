/*
 * A reply with msg and type strings, as TaskApplyBean has, plus a dispatcher's name and phone;
 * every field is read-only and null when absent.
 */
package com.ralnelio.hangtianeasygo.tasktravel.bean;

import java.io.Serializable;

public class TaskLoginBean implements Serializable {
    private String dispatcherName;
    private String dispatcherPhone;
    private String msg;
    private String type;

    public String getDispatcherName() {
        return dispatcherName;
    }

    public String getDispatcherPhone() {
        return dispatcherPhone;
    }

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }

}
