// Stand-in for the Baidu map SDK (com.baidu.mapapi), not served by Maven Central: plain stand-in; initialising only records the context.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {

    private static Context context;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }
}
