package com.ralnelio.hangtianeasygo.tmc.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks an activity for runtime permissions and reads its answer.
 */
public class PermissionUtils {

    private static final int REQUEST_CODE = 0x3e8;
    private final Activity activity;

    private PermissionUtils(Activity activity) {
        this.activity = activity;
    }

    public static PermissionUtils newInstance(Activity activity) {
        return new PermissionUtils(activity);
    }

    /** Asks for the ones not granted yet and answers true (a request is pending); false when all are granted already. */
    public boolean requestPermissions(List<String> permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            return false;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return true;
    }

    /** True when this is the answer to our request and every one of {@code permissions} asked was granted. */
    public boolean dealRequestPermissionsResult(List<String> permissions, int requestCode, String[] asked, int[] grantResults) {
        if (requestCode != REQUEST_CODE || grantResults.length == 0) {
            return false;
        }
        for (int i = 0; i < asked.length; i++) {
            if (permissions.contains(asked[i]) && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
