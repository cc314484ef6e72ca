/*
 * Holds one integer count, stored and returned unchanged by its setter and getter; it is zero
 * until set.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.bean;

public class CountAllowanceBean {

    private int allowanceCount;

    public int getAllowanceCount() {
        return allowanceCount;
    }

    public void setAllowanceCount(int allowanceCount) {
        this.allowanceCount = allowanceCount;
    }
}
