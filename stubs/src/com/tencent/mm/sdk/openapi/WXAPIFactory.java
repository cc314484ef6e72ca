// Stand-in for the old WeChat SDK (com.tencent.mm.sdk), not served by Maven Central: no WeChat here; an answer only comes from an intent's extras, and a payment without a result code counts as cancelled (unpaid).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;

public final class WXAPIFactory {

    static final String EXTRA_TYPE = "_wxapi_command_type";
    static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    static final String EXTRA_ERR_STR = "_wxapi_baseresp_errstr";
    static final String EXTRA_TRANSACTION = "_wxapi_baseresp_transaction";
    static final String EXTRA_OPEN_ID = "_wxapi_baseresp_openId";
    /** Code for a step the user cancelled. */
    static final int ERR_USER_CANCEL = -2;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return (intent, handler) -> {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || !extras.containsKey(EXTRA_TYPE) || handler == null) return false;
            Response resp = new Response(extras.getInt(EXTRA_TYPE));
            resp.errCode = extras.getInt(EXTRA_ERR_CODE, ERR_USER_CANCEL);
            resp.errStr = extras.getString(EXTRA_ERR_STR);
            resp.transaction = extras.getString(EXTRA_TRANSACTION);
            resp.openId = extras.getString(EXTRA_OPEN_ID);
            handler.onResp(resp);
            return true;
        };
    }

    private static final class Response extends BaseResp {
        private final int type;

        Response(int type) {
            this.type = type;
        }

        @Override
        public int getType() {
            return type;
        }
    }
}
