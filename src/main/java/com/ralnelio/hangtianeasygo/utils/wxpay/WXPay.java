package com.ralnelio.hangtianeasygo.utils.wxpay;

import android.content.Context;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.constants.SinokjConstants;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Hands an order that an H5 page prepared to WeChat Pay; WeChat answers WXPayEntryActivity.
 */
public class WXPay {

    private Context context;
    private IWXAPI api;

    public WXPay(Context context) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, SinokjConstants.WX_APP_ID);
    }

    public void pay(String appid, String partnerid, String prepayid, String noncestr, String sign) {
        api.registerApp(appid);
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.nonceStr = noncestr;
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        if (!api.sendReq(req)) {
            Toast.makeText(context, "无法打开微信支付", Toast.LENGTH_SHORT).show();
        }
    }
}
