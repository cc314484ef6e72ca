/*
 * Exposes methods that script in a web page can call on the app: open the login screen, start a
 * WeChat payment with parameters supplied by the page, show a short toast, and get back a fixed
 * string. Each method carries @JavascriptInterface, which the platform requires before page script
 * can reach it.
 */
package com.ralnelio.hangtianeasygo.js.interf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.activity.LoginInActivity;
import com.ralnelio.hangtianeasygo.activity.wxapi.WXPayEntryActivity;
import com.ralnelio.hangtianeasygo.utils.wxpay.WXPay;
import com.ralnelio.hangtianeasygo.view.webview.X5WebView;

/**
 * android客户端与H5的交互
 */
public class JavaScriptInterface {

    /**
     * Used to start activities, build the payment helper and show toasts.
     */
    private Context context;

    public JavaScriptInterface(Context context, X5WebView x5WebView) {
        this.context = context;
    }

    @JavascriptInterface
    public void appLogin(){
        //登录
        Intent intent=new Intent();
        intent.setClass(context, LoginInActivity.class);
        // With CLEAR_TOP, if the login activity is already in the task, it is brought forward and
        // the activities above it are removed, rather than a new copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // After login is started, the calling screen is finished through a cast, so the context
        // given to the constructor has to be an Activity.
        context.startActivity(intent);
        ((Activity)context).finish();
    }

    @JavascriptInterface
    public void appWxPay(String appid,
                                 String partnerid,
                                 String prepayid,
                                 String noncestr,
                                 String sign,
                                 String vcOrderId){
        //调用微信支付
        WXPay pay=new WXPay(context);
        //保存订单号
        WXPayEntryActivity.vcOrderId=vcOrderId;
        // The line above writes the order id into a static field of WXPayEntryActivity, so the id
        // is in place before the payment request starts.
        pay.pay(appid,partnerid,prepayid,noncestr,sign);
    }

    @JavascriptInterface
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public String getString() {
        return "测试";
    }
}
