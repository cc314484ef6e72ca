package com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply;

import java.io.Serializable;

public class DetailListBean implements Serializable {
    private String amount;
    private int days;
    private String subsidyName;
    private int subsidyType;
    private String totalAmount;

    public String getAmount() {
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

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setDays(int days) {
        this.days = days;
    }
}
