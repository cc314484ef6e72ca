package com.ralnelio.hangtianeasygo.tmc.utils;

/**
 * Tells a second press within a second from the one before it, so a submit isn't sent twice.
 */
public class FastClickUtils {

    private static final long MIN_DELAY_MS = 1000;
    private static long lastClickTime;

    /** True when this press came less than a second after the last one that passed. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_DELAY_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
