/*
 * Deletes everything inside each of the app's storage folders but keeps the folders themselves.
 * Each public method picks one folder and hands it to the recursive deleteContents, returning true
 * only when every entry inside was removed.
 */
package com.velratro.tmc.utils.blankj;

import net.my.lib.Utils;

import java.io.File;

/**
 * Clears the app's own storage areas one by one (internal cache, external cache, databases, files,
 * shared preferences).
 */
public class CleanUtils {

    public static boolean cleanInternalCache() {
        return deleteContents(Utils.getContext().getCacheDir());
    }

    public static boolean cleanExternalCache() {
        return deleteContents(Utils.getContext().getExternalCacheDir());
    }

    public static boolean cleanInternalDbs() {
        return deleteContents(new File(Utils.getContext().getFilesDir().getParentFile(), "databases"));
    }

    public static boolean cleanInternalFiles() {
        return deleteContents(Utils.getContext().getFilesDir());
    }

    public static boolean cleanInternalSp() {
        return deleteContents(new File(Utils.getContext().getFilesDir().getParentFile(), "shared_prefs"));
    }

    private static boolean deleteContents(File dir) {
        // A null folder, such as an unavailable external cache, counts as already clean.
        if (dir == null) return true;
        File[] files = dir.listFiles();
        // listFiles gives null for a missing or unreadable folder, also treated as clean.
        if (files == null) return true;
        boolean ok = true;
        for (File f : files) {
            // A folder is emptied before its own delete, since File.delete fails on a non-empty
            // folder; &= keeps going after a failure but reports it.
            if (f.isDirectory()) ok &= deleteContents(f);
            ok &= f.delete();
        }
        return ok;
    }
}
