package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

/** Answer of getNewHotelCreditcard: whether the card is accepted and whether its CVV is asked for. */
public class HotelCardVerifyBean implements Serializable {
    private boolean valid;
    private boolean cvv;

    public boolean isValid() {
        return valid;
    }

    public boolean isCvv() {
        return cvv;
    }
}
