package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/** A platform's price for a car type: the app's car price with the estimate, service charge, reminders and the row's choice. */
public class PriceDTO extends com.ralnelio.hangtianeasygo.tmc.car.bean.PriceDTO implements Serializable {
    private int continueFlag;
    private Double estimatedCharge;
    private double estimatedSalePrice;
    private Integer remindType;
    private String remindMsg;
    private String tip;
    private boolean select;

    public int getContinueFlag() {
        return continueFlag;
    }

    public Double getEstimatedCharge() {
        return estimatedCharge;
    }

    public double getEstimatedSalePrice() {
        return estimatedSalePrice;
    }

    public Integer getRemindType() {
        return remindType;
    }

    public String getRemindMsg() {
        return remindMsg;
    }

    public String getTip() {
        return tip;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
