/*
 * Turns an AMap search-service LatLonPoint into a map-model LatLng by copying its latitude and
 * longitude.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.common;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

public class AmapUtils {

    public static LatLng convertToLatLng(LatLonPoint latLonPoint){
        return new LatLng(latLonPoint.getLatitude(),
                latLonPoint.getLongitude());
    }
}
