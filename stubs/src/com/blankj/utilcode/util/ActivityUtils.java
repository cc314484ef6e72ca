// Stand-in for utilcode's old ActivityUtils (com.blankj.utilcode.util), not served by Maven Central: finishes activities down to a given one.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.List;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Finishes every activity above the newest instance of {@code clz}, and that instance too when
     * {@code isIncludeSelf}. Returns false, finishing nothing, when no instance is open.
     */
    public static boolean finishToActivity(Class<? extends Activity> clz, boolean isIncludeSelf) {
        List<Activity> stack = AppHolder.activities();
        int target = -1;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass() == clz) {
                target = i;
                break;
            }
        }
        if (target < 0) return false;
        for (int i = stack.size() - 1; i > target; i--) {
            stack.get(i).finish();
        }
        if (isIncludeSelf) stack.get(target).finish();
        return true;
    }
}
