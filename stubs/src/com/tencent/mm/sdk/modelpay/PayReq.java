// Stand-in for the old WeChat SDK (com.tencent.mm.sdk), not served by Maven Central: a payment order to hand to WeChat.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    /** WeChat's type code for a payment. */
    @Override
    public int getType() {
        return 5;
    }
}
