package com.velratro.tmc.usecar.bean;

import java.io.Serializable;
import java.util.List;

/** Answer of the car price estimate: car types with prices, distance (m) and duration. */
public class EstimatePriceDTO implements Serializable {
    private List<StaticCarGroupDTO> carGroups;
    private double distance;
    private Integer duration;

    public List<StaticCarGroupDTO> getCarGroups() {
        return carGroups;
    }

    public double getDistance() {
        return distance;
    }

    public Integer getDuration() {
        return duration;
    }
}
