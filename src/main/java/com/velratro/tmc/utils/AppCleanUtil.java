package com.velratro.tmc.utils;

import android.content.Context;

import java.io.File;

/**
 * Clears what the app keeps on the device: its caches, databases, preferences and files.
 */
public class AppCleanUtil {

    /** Deletes the app's cache (internal and external), databases, shared preferences and files. */
    public static void cleanApplicationData(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        File data = context.getFilesDir().getParentFile();
        deleteContents(new File(data, "databases"));
        deleteContents(new File(data, "shared_prefs"));
        deleteContents(context.getFilesDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) deleteContents(f);
            f.delete();
        }
    }
}
