// Stand-in for the old WeChat SDK (com.tencent.mm.sdk), not served by Maven Central: the app's handle to WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

    /** Passes a WeChat answer carried by the intent to the handler; false when it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
