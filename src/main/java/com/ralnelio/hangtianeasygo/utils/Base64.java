/*
 * Wraps android.util.Base64 with the NO_WRAP flag, so encoded strings come out as a single line
 * with no line breaks.
 */
package com.ralnelio.hangtianeasygo.utils;

/**
 * Base64编解码（无换行）。
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return android.util.Base64.decode(data, android.util.Base64.NO_WRAP);
    }
}
