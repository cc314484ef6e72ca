package com.ralnelio.hangtianeasygo.tmc.utils;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Density-independent pixels to pixels, and a layout's width.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The same params with their width set to {@code width} pixels. */
    public static <T extends ViewGroup.LayoutParams> T setWidth(T params, int width) {
        params.width = width;
        return params;
    }
}
