/*
 * Read-only record of six values: employeeid, level, mobile and name as text, and opstatus and
 * status as ints, which stay 0 when the data does not set them.
 */
package com.ralnelio.hangtianeasygo.tmc.train.bean;

import java.io.Serializable;

public class ApprovesBean implements Serializable {
    private String employeeid;
    private String level;
    private String mobile;
    private String name;
    private int opstatus;
    private int status;

    public String getEmployeeid() {
        return employeeid;
    }

    public String getLevel() {
        return level;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getOpstatus() {
        return opstatus;
    }

    public int getStatus() {
        return status;
    }

}
