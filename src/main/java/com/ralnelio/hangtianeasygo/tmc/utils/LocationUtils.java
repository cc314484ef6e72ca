package com.ralnelio.hangtianeasygo.tmc.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * Whether the device's location service is on.
 */
public class LocationUtils {

    private final LocationManager manager;

    public LocationUtils(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** True when GPS or network location is enabled. */
    public boolean isOpen() {
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
