package com.velratro.tmc.utils;

import android.util.Log;

/**
 * Debug logging under the library's tag.
 */
public class LogFactory {
    private static final String TAG = "velratro";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
