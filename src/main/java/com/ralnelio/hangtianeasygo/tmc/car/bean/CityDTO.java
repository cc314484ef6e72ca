/*
 * Builds one place value from several sources: raw coordinates, an AMap location fix, a search
 * result or a terminal. Each constructor fills only the fields its source has and leaves the rest
 * null. Coordinates are kept as text, so double inputs go through String.valueOf; for example,
 * 39.9 becomes "39.9".
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import com.amap.api.location.AMapLocation;
import com.ralnelio.hangtianeasygo.tmc.common.bean.TerminalDTO;

import java.io.Serializable;

/**
 * A city with a point in it: the car screens' current place (name, city code, coordinates, address).
 */
public class CityDTO implements Serializable {
    private String id;
    private String name;
    private String code;
    private String lat;
    private String lng;
    private String address;
    private String poiName;

    public CityDTO() {
    }

    /**
     * Turns the numeric coordinates into text. id, address and poiName stay null.
     */
    public CityDTO(String name, String code, double lat, double lng) {
        this.name = name;
        this.code = code;
        this.lat = String.valueOf(lat);
        this.lng = String.valueOf(lng);
    }

    /** A city picked by name and code only (a search's city filter). */
    public CityDTO(String code, String name, boolean picked) {
        this.code = code;
        this.name = name;
    }

    /**
     * A point-only place: name and code stay null, so anything keyed on the city code gets null
     * from it.
     */
    public CityDTO(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Copies the fix's city, city code, point, address and POI name. id stays null.
     */
    public CityDTO(AMapLocation location) {
        this.name = location.getCity();
        this.code = location.getCityCode();
        this.lat = String.valueOf(location.getLatitude());
        this.lng = String.valueOf(location.getLongitude());
        this.address = location.getAddress();
        this.poiName = location.getPoiName();
    }

    public CityDTO(SearchAddressBean bean) {
        // City fields are copied only when the search result carries a city. The point,
        // description and title are always copied, so a result without a city still yields
        // coordinates.
        if (bean.getCityDTO() != null) {
            this.name = bean.getCityDTO().getName();
            this.code = bean.getCityDTO().getCode();
            this.id = bean.getCityDTO().getId();
        }
        this.lat = String.valueOf(bean.getLatitude());
        this.lng = String.valueOf(bean.getLongitude());
        this.address = bean.getDesc();
        this.poiName = bean.getTitle();
    }

    /**
     * A terminal gives a city id but no city name or code. Its terminal name serves as both
     * address and POI name.
     */
    public CityDTO(TerminalDTO terminal) {
        this.id = terminal.getCityId();
        this.lat = terminal.getLat();
        this.lng = terminal.getLng();
        this.address = terminal.getTerminalName();
        this.poiName = terminal.getTerminalName();
    }

    /** Takes over the place (point, address, name) of another city change, keeping this city's code. */
    public void refresh(CityDTO other) {
        // id and name are kept too. Null fields on other overwrite this object's values rather
        // than being skipped.
        this.lat = other.getLat();
        this.lng = other.getLng();
        this.address = other.getAddress();
        this.poiName = other.getPoiName();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }
}
