package com.velratro.tmc.usecar.bean;

import com.amap.api.location.AMapLocation;

import java.io.Serializable;

/** The current city and place of the car screen. */
public class LocationCity implements Serializable {
    private CityDTO cityDTO;
    private LocationDTO locationDTO;

    public LocationCity() {
    }

    /** The city and place the device is in. */
    public LocationCity(AMapLocation location) {
        this.cityDTO = new CityDTO(location);
        this.locationDTO = new LocationDTO(location);
    }

    public CityDTO getCityDTO() {
        return cityDTO;
    }

    public void setCityDTO(CityDTO cityDTO) {
        this.cityDTO = cityDTO;
    }

    public LocationDTO getLocationDTO() {
        return locationDTO;
    }

    public void setLocationDTO(LocationDTO locationDTO) {
        this.locationDTO = locationDTO;
    }
}
