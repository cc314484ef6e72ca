package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;

/** Answer of doHotelOrderPay: data holds the payment's number once the card is charged or the guarantee holds. */
public class HotelOrderDoPayResult implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
