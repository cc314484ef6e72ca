// Stand-in for allforoneiolllkit's ViewUtil (com.liubo.allforoneiolllkit.iolllfunction), a personal library not served by Maven Central.
package com.liubo.allforoneiolllkit.iolllfunction;

import android.view.View;

public final class ViewUtil {

    private ViewUtil() {
    }

    /** Gives every non-null view the visibility. */
    public static void setVisibleOrGoneOfViews(int visibility, View... views) {
        if (views == null) return;
        for (View v : views) {
            if (v != null) v.setVisibility(visibility);
        }
    }
}
