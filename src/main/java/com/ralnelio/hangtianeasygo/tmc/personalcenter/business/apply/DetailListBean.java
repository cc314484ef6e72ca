/*
 * Serializable allowance line whose days and total callers can reset, while amount, name and type
 * stay read-only.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply;

import java.io.Serializable;

/**
 * One kind of allowance on a reimbursement: its daily amount, the days claimed and their total.
 */
public class DetailListBean implements Serializable {
    private int amount;
    private int days;
    private String subsidyName;
    private int subsidyType;
    private int totalAmount;

    public int getAmount() {
        return amount;
    }

    public int getDays() {
        return days;
    }

    public String getSubsidyName() {
        return subsidyName;
    }

    public int getSubsidyType() {
        return subsidyType;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    /**
     * Setting days does not recompute totalAmount; callers must also call setTotalAmount if the
     * two are to stay consistent.
     */
    public void setDays(int days) {
        this.days = days;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }
}
