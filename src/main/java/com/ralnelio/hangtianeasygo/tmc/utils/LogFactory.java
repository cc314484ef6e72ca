/*
 * Wraps android.util.Log at the debug and error levels, using the tag "tmc" unless a tag is given.
 */
package com.ralnelio.hangtianeasygo.tmc.utils;

import android.util.Log;

/**
 * Debug logging under one tag, or under the caller's tag.
 */
public class LogFactory {
    private static final String TAG = "tmc";

    public static void d(String msg) {
        // String.valueOf turns a null message into "null", because Log rejects a null message.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
