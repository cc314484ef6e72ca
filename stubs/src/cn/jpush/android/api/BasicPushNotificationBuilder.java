// Stand-in for JPush (cn.jpush.android.api), not served by Maven Central: the notification style the app sets; no push is delivered.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
