/*
 * Holds an order's display state: whether cancel is shown, a force flag and an integer showStatus.
 * Unset booleans read false and showStatus reads 0, so the bean alone cannot tell unset values
 * from sent ones.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

public class OrderStatusBean {
    /**
     * showCancel : true
     * force : true
     * showStatus : 0
     */

    private boolean showCancel;
    private boolean force;
    private int showStatus;

    public boolean isShowCancel() {
        return showCancel;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }
}
