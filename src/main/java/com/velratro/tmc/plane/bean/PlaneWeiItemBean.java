/*
 * Pairs a text with a mile range and the policy row it came from.
 */
package com.velratro.tmc.plane.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** How a chosen flight breaks the travel policy: the text, and the policy row (mile range) it was measured against. */
public class PlaneWeiItemBean implements Serializable {
    private String weiContent;
    /**
     * startMile and endMile are kept apart from the policy row's own startMile and endMile, and
     * nothing here keeps the two copies equal, so read whichever one the filler actually set.
     */
    private int startMile;
    private int endMile;
    private PlaneNewPolicyBean.PolicyContent policyContent;

    public String getWeiContent() {
        return weiContent;
    }

    public void setWeiContent(String weiContent) {
        this.weiContent = weiContent;
    }

    public int getStartMile() {
        return startMile;
    }

    public void setStartMile(int startMile) {
        this.startMile = startMile;
    }

    public int getEndMile() {
        return endMile;
    }

    public void setEndMile(int endMile) {
        this.endMile = endMile;
    }

    public PlaneNewPolicyBean.PolicyContent getPolicyContent() {
        return policyContent;
    }

    public void setPolicyContent(PlaneNewPolicyBean.PolicyContent policyContent) {
        this.policyContent = policyContent;
    }
}
