/*
 * Keeps the Context passed to its constructor in a final field and offers no other members.
 */
package com.ralnelio.hangtianeasygo.tmc.hotel.service;

import android.content.Context;

/**
 * 定位服务，在Application中创建一次，各页面共用
 */
public class LocationService {
    private final Context context;

    public LocationService(Context context) {
        this.context = context;
    }
}
