package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

/** One line of a hotel pick list. */
public class HotelCheckedBean implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
