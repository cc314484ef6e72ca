package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

/** An area of the hotel list's city filter. */
public class HotelListLocationBean implements Serializable {
    private String nameCn;
    private boolean select;

    public String getNameCn() {
        return nameCn;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
