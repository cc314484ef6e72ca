// Stand-in for JPush (cn.jpush.android.api), not served by Maven Central: lets the app's calls run; registers nowhere and delivers no push.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Set;

public final class JPushInterface {

    private static final String TAG = "JPushInterface";
    /** JPush's code for an alias/tag call that got no answer from the push service. */
    private static final int ERROR_TIMEOUT = 6002;

    private static boolean debug;
    private static BasicPushNotificationBuilder defaultBuilder;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        if (debug) Log.d(TAG, "init: no push service in this build");
    }

    /** Empty: this build never registers with a push service. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /** Nothing reaches a push service, so the callback gets the timeout code on the main thread. */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        if (debug) Log.d(TAG, "setAliasAndTags: " + alias + " " + tags);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(ERROR_TIMEOUT, alias, tags));
        }
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }
}
