// Stand-in for the old WeChat SDK (com.tencent.mm.sdk), not served by Maven Central: a response from WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    /** 0 done, -2 cancelled by the user, other values failed. */
    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();
}
