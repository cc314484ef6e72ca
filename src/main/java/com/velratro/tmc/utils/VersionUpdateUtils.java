package com.velratro.tmc.utils;

import android.app.Activity;

/**
 * The version check of the library home: the app's version check.
 */
public class VersionUpdateUtils extends com.ralnelio.hangtianeasygo.tmc.utils.VersionUpdateUtils {
    public VersionUpdateUtils(Activity activity) {
        super(activity);
    }
}
