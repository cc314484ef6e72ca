package com.velratro.tmc.plane.bean;

import java.io.Serializable;

/** What a flight route breaks of the travel standard: the text shown, the distance band and the policy applied. */
public class PlaneWeiItemBean implements Serializable {
    private String weiContent;
    private int startMile;
    private int endMile;
    private PlaneNewPolicyBean.PolicyContent policyContent;

    public String getWeiContent() {
        return weiContent;
    }

    public int getStartMile() {
        return startMile;
    }

    public int getEndMile() {
        return endMile;
    }

    public PlaneNewPolicyBean.PolicyContent getPolicyContent() {
        return policyContent;
    }
}
