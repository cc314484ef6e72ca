/*
 * Holds a price estimate: the car groups on offer, the route distance as an int, and the duration
 * as a Double that stays null when it is not supplied.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;
import java.util.List;

public class EstimatePriceDTO implements Serializable {
    private List<StaticCarGroupDTO> carGroups;
    private int distance;
    private Double duration;

    public List<StaticCarGroupDTO> getCarGroups() {
        return carGroups;
    }

    public int getDistance() {
        return distance;
    }

    public Double getDuration() {
        return duration;
    }

}
