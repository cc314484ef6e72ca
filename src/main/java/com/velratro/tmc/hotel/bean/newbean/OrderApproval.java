package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;

/** One approver's step on an order: who, and its state (0 waiting, else decided). */
public class OrderApproval implements Serializable {
    private String userId;
    private String userName;
    private int status;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getStatus() {
        return status;
    }
}
