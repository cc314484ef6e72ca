/*
 * Answers questions about the device and the app from a passed Context or from the shared one in
 * Utils. The network checks all go through activeNetwork. maxString tells whether one dotted
 * version string is strictly newer than another.
 */
package com.ralnelio.hangtianeasygo.tmc.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Facts about the device and the installed app: version, network, storage, screen size, id.
 */
public class DeviceUtils {

    /** The installed version name, "" when there is none. */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // PackageInfo.versionName can be null, so it is turned into "" to match the not-found
            // case.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isNull(String s) {
        return TextUtils.isEmpty(s);
    }

    /** Whether version a is newer than version b, compared number by number ("1.10" is newer than "1.9"). */
    public static boolean maxString(String a, String b) {
        // The dot is escaped because split takes a regex. For example, "1.10" against "1.9" gives
        // [1,10] and [1,9]. Index 0 ties, then 10 > 9 returns true.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // A missing part counts as 0, so "1" and "1.0" compare equal.
            int p = i < x.length ? StringToUtils.stringToInt(x[i]) : 0;
            int q = i < y.length ? StringToUtils.stringToInt(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        // All parts equal, so the answer is false: equal versions are not newer.
        return false;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager gives null, which every caller reads as no network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean checkNetWork(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isSDCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service. The match is on the exact full class
        // name.
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    public static int deviceWidth() {
        return Utils.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int deviceHeight() {
        // Resources metrics may leave out the system bars, unlike
        // AppDeviceUtils.getAllScreenHeight.
        return Utils.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /** The device's Android id. */
    public static String getUniqueID() {
        return Settings.Secure.getString(Utils.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
