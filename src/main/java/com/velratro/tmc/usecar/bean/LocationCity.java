package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/** The current city and place of the car screen. */
public class LocationCity implements Serializable {
    private CityDTO cityDTO;
    private LocationDTO locationDTO;

    public CityDTO getCityDTO() {
        return cityDTO;
    }

    public LocationDTO getLocationDTO() {
        return locationDTO;
    }

    public void setLocationDTO(LocationDTO locationDTO) {
        this.locationDTO = locationDTO;
    }
}
