// Stand-in for the iolll ValueUtils (com.iolll.liubo.niceutil), a personal library not served by Maven Central: emptiness checks and defaults.
package com.iolll.liubo.niceutil;

public final class ValueUtils {

    private ValueUtils() {
    }

    /** Null, an empty text, collection, map or array. */
    public static boolean isEmpty(Object o) {
        return NiceUtil.isEmpty(o);
    }

    /** The value, or the default when the value is empty. */
    public static <T> T vDefault(T value, T defaultValue) {
        return isEmpty(value) ? defaultValue : value;
    }
}
