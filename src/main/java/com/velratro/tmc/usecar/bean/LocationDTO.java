package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/** A picked place of a car booking. */
public class LocationDTO implements Serializable {
    private String poiName;

    public String getPoiName() {
        return poiName;
    }
}
