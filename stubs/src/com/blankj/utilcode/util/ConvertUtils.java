// Stand-in for utilcode's old ConvertUtils (com.blankj.utilcode.util), not served by Maven Central: unit conversion.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class ConvertUtils {

    private ConvertUtils() {
    }

    /** Density-independent pixels to pixels, rounded. */
    public static int dp2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
