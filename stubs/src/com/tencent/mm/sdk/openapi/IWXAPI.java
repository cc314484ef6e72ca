// Stand-in for the old WeChat SDK (com.tencent.mm.sdk), not served by Maven Central: the app's handle to WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    /** Passes a WeChat answer carried by the intent to the handler; false when it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    /** No WeChat here to register with. */
    default boolean registerApp(String appId) {
        return false;
    }

    /** No WeChat here to take the request: nothing is sent, so a payment stays unpaid. */
    default boolean sendReq(BaseReq req) {
        return false;
    }
}
