/*
 * Reads device facts through the shared application context that Utils holds. These are the system
 * release, the model, the screen width, the real screen height and the kind of active network.
 */
package com.ralnelio.hangtianeasygo.tmc.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * The device facts the requests send as headers: system version, model, screen size, network type.
 */
public class AppDeviceUtils {

    public enum NetworkType {NETWORK_WIFI, NETWORK_MOBILE, NETWORK_NO}

    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getScreenWidth() {
        return Utils.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /** The full screen height, system bars included. */
    public static int getAllScreenHeight() {
        // getRealMetrics fills this object in place. It counts the full display, unlike the
        // Resources metrics used for the width.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) Utils.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static NetworkType getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing ConnectivityManager, no active network, or a network not yet connected all
        // count as NETWORK_NO, so callers never get null.
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        // Any connected type other than Wi-Fi is reported as NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.NETWORK_WIFI : NetworkType.NETWORK_MOBILE;
    }
}
