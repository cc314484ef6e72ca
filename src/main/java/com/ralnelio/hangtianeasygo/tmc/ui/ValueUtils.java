/*
 * Static overloads of vDefault that return a fallback when a string is empty or a number is zero,
 * and the value unchanged otherwise. Each one-argument form delegates to its two-argument sibling
 * with a blank or zero fallback.
 */
package com.ralnelio.hangtianeasygo.tmc.ui;

import com.ta.utdid2.android.utils.StringUtils;

public class ValueUtils {

    public static String vDefault(String value) {
        return vDefault(value, "");
    }

    public static String vDefault(String value, String defaultValue) {
        return StringUtils.isEmpty(value) ? defaultValue : value;
    }

    public static int vDefault(int value) {
        return vDefault(value, 0);
    }

    public static long vDefault(long value) {
        // The literal 0 widens to long, so this resolves to the long overload rather than the int
        // or double one.
        return vDefault(value, 0);
    }

    public static double vDefault(double value) {
        return vDefault(value, 0);
    }
    public static double vDefault(double value, double defaultValue) {
        // The comparison is exact, so both 0.0 and -0.0 fall back, since 0.0 == -0.0 is true. A
        // tiny value such as 1e-9 is kept, and so is NaN.
        return 0.0 == value ? defaultValue : value;
    }

    public static int vDefault(int value, int defaultValue) {
        // A genuine zero can't be told apart from unset, so vDefault(0, 5) returns 5.
        return value == 0 ? defaultValue : value;
    }

    public static long vDefault(long value, long defaultValue) {
        return 0 == value ? defaultValue : value;
    }

}
