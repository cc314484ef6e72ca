// Stand-in for utilcode's old StringUtils (com.blankj.utilcode.util), not served by Maven Central: null-safe string checks.
package com.blankj.utilcode.util;

public final class StringUtils {

    static {
        AppHolder.track();
    }

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** Null-safe content comparison of two char sequences. */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        if (a == null || b == null || a.length() != b.length()) return false;
        if (a instanceof String && b instanceof String) return a.equals(b);
        for (int i = 0; i < a.length(); i++) {
            if (a.charAt(i) != b.charAt(i)) return false;
        }
        return true;
    }
}
