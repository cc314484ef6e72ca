// Stand-in for utilcode's old LogUtils (com.blankj.utilcode.util), not served by Maven Central: logs any values under the caller's class name.
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;

public final class LogUtils {

    private LogUtils() {
    }

    public static void d(Object... contents) {
        AppHolder.track();
        // This stub logs everything on one plain line, while utilcode's LogUtils by default frames
        // the message in a border with thread and call-site lines.
        Log.d(tag(), join(contents));
    }

    public static void e(Object... contents) {
        AppHolder.track();
        Log.e(tag(), join(contents));
    }

    private static String join(Object[] contents) {
        if (contents == null) return "null";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            if (i > 0) sb.append(' ');
            Object o = contents[i];
            sb.append(o instanceof Object[] ? Arrays.deepToString((Object[]) o) : String.valueOf(o));
        }
        return sb.toString();
    }

    private static String tag() {
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            String cls = e.getClassName();
            if (!cls.equals(LogUtils.class.getName())) {
                String simple = cls.substring(cls.lastIndexOf('.') + 1);
                int inner = simple.indexOf('$');
                return inner > 0 ? simple.substring(0, inner) : simple;
            }
        }
        return "LogUtils";
    }
}
