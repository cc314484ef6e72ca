// Stand-in for utdid's StringUtils (com.ta.utdid2.android.utils), not served by Maven Central: null-safe emptiness check.
package com.ta.utdid2.android.utils;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
