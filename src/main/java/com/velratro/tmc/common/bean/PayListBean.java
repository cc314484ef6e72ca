package com.velratro.tmc.common.bean;

import java.io.Serializable;

/**
 * One line of a paid order on the pay result screen: a flight or train (its number, from, to) or a
 * hotel (its name, check-in, check-out).
 */
public class PayListBean implements Serializable {
    private final String title;
    private final String from;
    private final String to;
    private final boolean hotel;

    public PayListBean(String title, String from, String to) {
        this(title, from, to, false);
    }

    public PayListBean(String title, String from, String to, boolean hotel) {
        this.title = title;
        this.from = from;
        this.to = to;
        this.hotel = hotel;
    }

    public String getTitle() {
        return title;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public boolean isHotel() {
        return hotel;
    }
}
