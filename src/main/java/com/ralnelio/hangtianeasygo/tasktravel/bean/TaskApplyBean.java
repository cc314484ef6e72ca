/*
 * A reply holding a message and a type string, both read-only and null when the data omits them.
 */
package com.ralnelio.hangtianeasygo.tasktravel.bean;

import java.io.Serializable;

public class TaskApplyBean implements Serializable {
    private String msg;
    private String type;

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }
}
