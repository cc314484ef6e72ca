package com.velratro.tmc.usecar.bean;

import com.amap.api.location.AMapLocation;

import java.io.Serializable;

/** A city of the car service: code, name and centre. */
public class CityDTO implements Serializable {
    private String code;
    private String name;
    private String lat;
    private String lng;

    public CityDTO() {
    }

    /** A city picked from the list: code and name only. */
    public CityDTO(String code, String name, boolean picked) {
        this.code = code;
        this.name = name;
    }

    /** The city the device is in. */
    public CityDTO(AMapLocation location) {
        this.code = location.getCityCode();
        this.name = location.getCity();
        this.lat = String.valueOf(location.getLatitude());
        this.lng = String.valueOf(location.getLongitude());
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
