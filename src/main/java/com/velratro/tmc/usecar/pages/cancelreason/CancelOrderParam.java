package com.velratro.tmc.usecar.pages.cancelreason;

import java.io.Serializable;

/** What cancelling a car order sends: the order, the chosen reason's id and the reason's text. */
public class CancelOrderParam implements Serializable {
    private String orderNo;
    private int reasonId;
    private String reason;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
