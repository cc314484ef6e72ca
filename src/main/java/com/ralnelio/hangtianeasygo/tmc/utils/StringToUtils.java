/*
 * Lenient conversions in which null, blank or malformed text becomes 0, false or empty.
 */
package com.ralnelio.hangtianeasygo.tmc.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

/**
 * Text to numbers and back: an unparsable text counts as 0 (false for a flag).
 */
public class StringToUtils {

    public static boolean isEmpty(String s) {
        // The literal text "null" also counts as empty.
        return TextUtils.isEmpty(s) || "null".equals(s);
    }

    public static boolean stringToBoolean(String s) {
        return "true".equalsIgnoreCase(s == null ? null : s.trim());
    }

    public static int stringToInt(String s) {
        try {
            // A null s makes trim throw, which is caught along with parse errors. " 12 " gives 12,
            // while "12.5" gives 0.
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static double stringToDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Two decimals, e.g. 12.5 gives "12.50". */
    public static String formatDouble(double d) {
        return new DecimalFormat("0.00").format(d);
    }
}
