package com.ralnelio.hangtianeasygo.tmc.hotel.service;

import android.content.Context;

/**
 * The app's one location service, made by the application on start and kept there for the screens to share.
 */
public class LocationService {

    private final Context context;

    public LocationService(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
