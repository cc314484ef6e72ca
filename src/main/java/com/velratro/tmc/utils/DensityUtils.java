/*
 * Converts dp to pixels by the screen density of the context from Utils, rounded by adding 0.5
 * before the cast: 10 dp at density 2.75 gives 28.
 */
package com.velratro.tmc.utils;

import net.my.lib.Utils;

/**
 * Density-independent pixels to pixels.
 */
public class DensityUtils {

    public static int dp2px(int dp) {
        return (int) (dp * Utils.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
