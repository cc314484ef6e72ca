/*
 * Static logging helpers that write through android.util.Log.println under the fixed tag "azzbcc".
 * Any message whose priority is below the mutable LOG_LEVEL is dropped. The public logi methods
 * log at INFO and write "null" in place of missing input.
 */
package com.ralnelio.hangtianeasygo.utils;

import android.util.Log;

public class L {
    public static int LOG_LEVEL = Log.VERBOSE; //控制log日志输出

    private static String TAG = "azzbcc";

    private static final void log(String tag, String log, int level) {

        // Log priorities rise from VERBOSE (2) to ASSERT (7). For example, setting LOG_LEVEL to
        // Log.WARN (5) silences every INFO (4) call.
        if(level < LOG_LEVEL)
            return;

        Log.println(level,tag, log);
    }

    private static final void log (String log, int level){
        log(TAG, log, level);
    }

    public static final void logi(String log) {
        if(log == null) {
            log("null", Log.INFO);
        }
        else {
            log(log, Log.INFO);
        }
    }

    public static final void logi(String log, Object obj) {
        // With a null object the label is dropped too, and only "null" is written.
        if(obj == null) {
            log("null", Log.INFO);
        }
        else {
            log(log+"-->"+obj.toString(), Log.INFO);
        }
    }
}
