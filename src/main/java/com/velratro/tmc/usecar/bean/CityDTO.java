package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/** A city of the car service: code, name and centre. */
public class CityDTO implements Serializable {
    private String code;
    private String name;
    private String lat;
    private String lng;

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
