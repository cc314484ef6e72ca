/*
 * One search result for the car screens, built from a map point, a picked location, a city's
 * centre or bare text. Each constructor fills only the fields its source has and leaves the rest
 * null, and the setters let the screens fill or change them later.
 */
package com.velratro.tmc.usecar.bean;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;

/** A place found by the car screens' search: title, address, position. */
public class SearchAddressBean implements Serializable {
    private String title;
    private String desc;
    private Double latitude;
    private Double longitude;
    private CityDTO cityDTO;

    public SearchAddressBean() {
    }

    /** A point of the map. */
    public SearchAddressBean(LatLng latLng) {
        // Title and text stay null here; only the position is known.
        this.latitude = latLng.latitude;
        this.longitude = latLng.longitude;
    }

    /** A picked place. */
    public SearchAddressBean(LocationDTO location) {
        this.title = location.getPoiName();
        this.desc = location.getAddress();
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
    }

    /** A city's centre. */
    public SearchAddressBean(CityDTO city) {
        this.title = city.getName();
        // The city's coordinates arrive as text. A non-numeric value throws NumberFormatException
        // and a null one throws NullPointerException, so the city needs both set before this
        // constructor runs.
        this.latitude = Double.parseDouble(city.getLat());
        this.longitude = Double.parseDouble(city.getLng());
        this.cityDTO = city;
    }

    /** A place known by its text only, at 0,0. */
    public SearchAddressBean(String text) {
        this.desc = text;
        // The position is set to 0,0 instead of being left null, so the getters return a number;
        // the title stays null.
        this.latitude = 0d;
        this.longitude = 0d;
    }

    public CityDTO getCityDTO() {
        return cityDTO;
    }

    public void setCityDTO(CityDTO cityDTO) {
        this.cityDTO = cityDTO;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
