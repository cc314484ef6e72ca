/*
 * Mutable holder of a cancellation flag and two amounts, cost and needPay, kept as strings. The
 * flag is false and both amounts are null until set.
 */
package com.ralnelio.hangtianeasygo.tmc.bean;

public class CancelCommitBean {
    private boolean isCanceled;
    private String cost;
    private String needPay;

    public boolean isCanceled() {
        return isCanceled;
    }

    public void setCanceled(boolean canceled) {
        isCanceled = canceled;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getNeedPay() {
        return needPay;
    }

    public void setNeedPay(String needPay) {
        this.needPay = needPay;
    }
}
