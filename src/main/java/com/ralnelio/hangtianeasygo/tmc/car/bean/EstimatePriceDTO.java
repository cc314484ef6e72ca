package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;
import java.util.List;

public class EstimatePriceDTO implements Serializable {
    private List<StaticCarGroupDTO> carGroups;
    private int distance;
    private String duration;

    public List<StaticCarGroupDTO> getCarGroups() {
        return carGroups;
    }

    public int getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }

}
