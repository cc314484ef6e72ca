/*
 * Describes one picked point with an address and POI name. Coordinates exist twice: as text (lat,
 * lng) and as doubles (latitude, longitude). Each pair has its own setters and neither updates the
 * other, so setLat("31.2") leaves getLatitude() at 0.0.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;

public class LocationDTO implements Serializable {
    private String address;
    private String lat;
    private double latitude;
    private String lng;
    private double longitude;
    private String poiName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

}
