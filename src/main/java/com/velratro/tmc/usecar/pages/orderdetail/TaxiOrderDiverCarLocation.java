package com.velratro.tmc.usecar.pages.orderdetail;

import java.io.Serializable;

/** The driver's last known position for a car order; either value is null while none is known. */
public class TaxiOrderDiverCarLocation implements Serializable {
    private Double latitude;
    private Double longitude;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
