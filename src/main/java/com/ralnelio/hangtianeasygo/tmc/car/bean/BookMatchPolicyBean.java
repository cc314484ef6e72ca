/*
 * Carries three policy-match values as a serializable bean with plain accessors. The two int
 * fields default to 0 and the reason string to null until set.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;

public class BookMatchPolicyBean implements Serializable {

    private int wbFlag;
    private String wbReason;
    private int needApprove;

    public int getWbFlag() {
        return wbFlag;
    }

    public void setWbFlag(int wbFlag) {
        this.wbFlag = wbFlag;
    }

    public String getWbReason() {
        return wbReason;
    }

    public void setWbReason(String wbReason) {
        this.wbReason = wbReason;
    }

    public int getNeedApprove() {
        return needApprove;
    }

    public void setNeedApprove(int needApprove) {
        this.needApprove = needApprove;
    }
}
