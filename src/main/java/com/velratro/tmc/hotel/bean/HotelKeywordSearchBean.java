package com.velratro.tmc.hotel.bean;

import com.velratro.tmc.views.MyPickerView;

import java.io.Serializable;

/**
 * A landmark or a keyword hit of the hotel list's place search (getHotelKeyword, and the
 * positions of getHotelLocations); picking one narrows the list to its name.
 */
public class HotelKeywordSearchBean extends MyPickerView.Selection implements Serializable {
    private String name;

    @Override
    public String getName() {
        return name;
    }
}
