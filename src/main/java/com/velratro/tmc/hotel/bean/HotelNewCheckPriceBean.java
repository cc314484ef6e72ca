package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

/** Answer of getNewHotelCheckPrice: code "OK" when the price still holds, else the message to show. */
public class HotelNewCheckPriceBean implements Serializable {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
