/*
 * Reads device facts through static methods: the Android release and the trimmed model from Build,
 * the screen size from the app context's display metrics, and the network type from the active
 * connection.
 */
package com.velratro.tmc.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import net.my.lib.Utils;

/**
 * The device facts sent as request headers: system version, screen size, model and network type.
 */
public class AppDeviceUtils {

    public enum NetworkType {
        NETWORK_WIFI, NETWORK_MOBILE, NETWORK_ETHERNET, NETWORK_NO, NETWORK_UNKNOWN
    }

    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        // Gives an empty string rather than null when the build has no model.
        return Build.MODEL == null ? "" : Build.MODEL.trim();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getAllScreenHeight() {
        return metrics().heightPixels;
    }

    private static DisplayMetrics metrics() {
        return Utils.getContext().getResources().getDisplayMetrics();
    }

    public static NetworkType getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing connectivity service, no active network, or a network that is not connected
        // all give NETWORK_NO before the type is checked.
        if (info == null || !info.isConnected()) return NetworkType.NETWORK_NO;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.NETWORK_MOBILE;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.NETWORK_ETHERNET;
            // Any other transport type, such as Bluetooth or VPN, gives NETWORK_UNKNOWN.
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }
}
