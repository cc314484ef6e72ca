package com.velratro.tmc.train.bean;

import java.io.Serializable;

/** A reason for booking outside the travel standard (getWbReason). */
public class WbReasonBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
