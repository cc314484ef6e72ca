package com.velratro.tmc.hotel.bean;

import java.io.Serializable;
import java.util.List;

/** One category of a city's landmarks (business area, station, ...) with its positions. */
public class HotelLocationBean implements Serializable {
    private String name;
    private boolean selected;
    private List<HotelKeywordSearchBean> positions;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<HotelKeywordSearchBean> getPositions() {
        return positions;
    }
}
