package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;

/** A booking rule of a rate plan: its type and the text shown to the booker. */
public class RuleBookingDTO implements Serializable {
    private String typeCode;
    private String description;

    public String getTypeCode() {
        return typeCode;
    }

    public String getDescription() {
        return description;
    }
}
