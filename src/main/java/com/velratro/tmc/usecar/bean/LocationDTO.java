/*
 * Holds one place as four values copied out of an AMap location fix, with getters only, so an
 * instance stays as it was built; SearchAddressBean turns it into a search result.
 */
package com.velratro.tmc.usecar.bean;

import com.amap.api.location.AMapLocation;

import java.io.Serializable;

/** A picked place of a car booking. */
public class LocationDTO implements Serializable {
    private String poiName;
    private String address;
    private Double latitude;
    private Double longitude;

    public LocationDTO() {
    }

    /** Where the device is. */
    public LocationDTO(AMapLocation location) {
        // Reads the fix once, so later changes to that AMapLocation object do not reach this copy;
        // the primitive coordinates are boxed into the Double fields.
        this.poiName = location.getPoiName();
        this.address = location.getAddress();
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAddress() {
        return address;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
