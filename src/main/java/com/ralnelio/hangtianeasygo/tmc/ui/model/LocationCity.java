/*
 * Wraps a CityDTO and a LocationDTO describing one located position. Built from an AMapLocation,
 * it copies the city name into the city object, the POI name into the location object, and the
 * coordinates into both through setLat and setLng.
 */
package com.ralnelio.hangtianeasygo.tmc.ui.model;

import com.amap.api.location.AMapLocation;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.LocationDTO;

public class LocationCity {
    private CityDTO cityDTO;
    /**
     * Leaves both objects null; setLat and setLng then change nothing until the setters supply
     * them.
     */
    public LocationCity(){

    }
    public LocationCity(AMapLocation location){
        cityDTO = new CityDTO();
        locationDTO = new LocationDTO();
        cityDTO.setName(location.getCity());
        locationDTO.setPoiName(location.getPoiName());

        // Runs after both objects exist so each receives the coordinates.
        setLat(location.getLatitude());
        setLng(location.getLongitude());
    }

    public CityDTO getCityDTO() {
        return cityDTO;
    }

    public void setCityDTO(CityDTO cityDTO) {
        this.cityDTO = cityDTO;
    }

    private LocationDTO locationDTO;

    public LocationDTO getLocationDTO() {
        return locationDTO;
    }

    /**
     * Returns the same object it was given.
     */
    public LocationDTO setLocationDTO(LocationDTO locationDTO) {
        this.locationDTO = locationDTO;
        return locationDTO;
    }

    /**
     * The city object keeps the value as text, e.g. 39.9 becomes "39.9", while the location object
     * keeps the double.
     */
    public void setLat(double lat) {
        if (cityDTO != null)
            cityDTO.setLat(String.valueOf(lat));
        if (locationDTO != null)
            locationDTO.setLatitude(lat);
    }

    public void setLng(double lng) {
        if (cityDTO != null)
            cityDTO.setLng(String.valueOf(lng));
        if (locationDTO != null)
            locationDTO.setLongitude(lng);
    }
}
