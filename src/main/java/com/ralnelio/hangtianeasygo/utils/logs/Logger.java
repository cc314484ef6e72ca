package com.ralnelio.hangtianeasygo.utils.logs;

import android.util.Log;

/**
 * 应用日志。
 */
public class Logger {

    private static final String TAG = "hangtianeasygo";
    private static final Logger logger = new Logger();

    public static Logger getLogger() {
        return logger;
    }

    public void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public void e(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
