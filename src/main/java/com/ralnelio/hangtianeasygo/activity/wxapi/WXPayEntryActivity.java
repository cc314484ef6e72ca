/*
 * Receives payment results from the WeChat SDK. Both onCreate and onNewIntent pass the current
 * intent to the SDK, which calls back onResp with this activity as the handler. For a pay
 * response, success broadcasts an intent carrying a return URL built from the static vcOrderId,
 * while cancel and every other code show a toast. The activity then finishes. vcOrderId is shared
 * static state that other code sets before the result arrives.
 */
package com.ralnelio.hangtianeasygo.activity.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.utils.logs.Logger;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    /**
     * Read only when building the return URL; if it is still null, the URL ends in the text
     * "null".
     */
    public static String vcOrderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that a later getIntent returns this newer one rather than
        // the launching one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq req) {
    }


    @Override
    public void onResp(BaseResp resp) {
        Logger.getLogger().i("onPayFinish, errStr = " + resp.errStr);
        Logger.getLogger().i("onPayFinish, openId = " + resp.openId);
        Logger.getLogger().i("onPayFinish, errCode = " + resp.errCode);
        Logger.getLogger().i("onPayFinish, transaction = " + resp.transaction);

        // 5: WeChat pay response
        if (resp.getType() == 5) {

            Logger.getLogger().i("http://app.example/Welfare/wxPay/wxWapReturn.do?vcOrderId=" +
                    vcOrderId);
            if (resp.errCode == 0) {
                Intent intent = new Intent("com.azzbcc.wxpay");
                intent.putExtra("url", "http://app.example/Welfare/wxPay/wxWapReturn.do?vcOrderId=" +
                        vcOrderId);
                sendBroadcast(intent);
            } else if (-2 == resp.errCode) {
                Toast.makeText(this, "取消支付", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "网络超时，请稍后再试！", Toast.LENGTH_SHORT).show();
            }

            // The activity finishes only for pay responses; a response of any other type leaves it
            // open.
            finish();
        }
    }
}
