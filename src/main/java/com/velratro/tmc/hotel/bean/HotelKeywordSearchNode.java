package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

/**
 * One suggestion of autoCompleteHotel: a hotel (category "0", with its hotel number) or a place,
 * brand or area to search by. A node built from typed text only has its name.
 */
public class HotelKeywordSearchNode implements Serializable {
    private String name;
    private String category;
    private String hotelNo;

    public HotelKeywordSearchNode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getHotelNo() {
        return hotelNo;
    }
}
