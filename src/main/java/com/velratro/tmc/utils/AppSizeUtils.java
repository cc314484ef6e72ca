package com.velratro.tmc.utils;

import android.content.Context;

import java.io.File;

/**
 * Measures how much room the app takes on the device and hands the sizes (bytes) to the listener.
 */
public class AppSizeUtils {
    private static final AppSizeUtils INSTANCE = new AppSizeUtils();
    private OnBackListent listent;

    public static AppSizeUtils getInstance() {
        return INSTANCE;
    }

    /** Receives the sizes: the app's data without its cache, the cache, the external cache. */
    public interface OnBackListent {
        void backData(long totalSize, long cacheSize, long externalSize);
    }

    public AppSizeUtils setDatasListent(OnBackListent listent) {
        this.listent = listent;
        return this;
    }

    /** Measures now and reports to the listener set before. */
    public void init(Context context) {
        File data = context.getFilesDir().getParentFile();
        long total = size(context.getFilesDir()) + size(new File(data, "databases")) + size(new File(data, "shared_prefs"));
        long cache = size(context.getCacheDir());
        long external = size(context.getExternalCacheDir());
        if (listent != null) listent.backData(total, cache, external);
    }

    private static long size(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long sum = 0;
        File[] files = f.listFiles();
        if (files != null) for (File c : files) sum += size(c);
        return sum;
    }
}
