package com.ralnelio.hangtianeasygo.jpush.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * JPush settings of this app.
 */
public class JPushUtil {

    private static final String KEY_APP_KEY = "JPUSH_APPKEY";

    /**
     * The JPush app key from the manifest's meta-data, or null when none is set.
     */
    public static String getAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return null;
            }
            Object appKey = metaData.get(KEY_APP_KEY);
            return appKey == null ? null : appKey.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
