package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

/** A latest arrival hour offered for a guaranteed booking. */
public class HotelNewTimeBean implements Serializable {
    private int time;

    public void setTime(int time) {
        this.time = time;
    }
}
