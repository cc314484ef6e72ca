/*
 * Checks WebViewActivity from two entries: the login screen's user-agreement link, and the home's
 * cloud tile, whose page calls the app through the JavaScript object registered as "android". The
 * page helper reaches the WebView inside the screen's WebFragment, so that Robolectric's shadow
 * can report the last URL loaded and the bridge objects added. The tests then invoke bridge
 * methods and activity results directly and check which URL, screen or toast follows.
 */
package com.ralnelio.hangtianeasygo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.wxapi.WXPayEntryActivity;
import com.ralnelio.hangtianeasygo.fragment.WebFragment;
import com.ralnelio.hangtianeasygo.js.interf.JavaScriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 10 and 64: the agreements, the pages' JavaScript bridge and the WeChat Pay callback. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends CommunityScreenTest {

    /**
     * Finds the WebFragment by its container id and casts the view behind its getWebView() to the
     * platform WebView. A different fragment there makes the cast fail.
     */
    private static android.webkit.WebView page(WebViewActivity web) {
        WebFragment fragment = (WebFragment) web.getSupportFragmentManager().findFragmentById(R.id.web_fragment_web_view);
        return (android.webkit.WebView) fragment.getWebView().getView();
    }

    @Test
    public void agreementOpensInTheWebPage() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.topbar_right_text).performClick();
        LoginInActivity login = follow(main, LoginInActivity.class);
        login.findViewById(R.id.use_xy_tv).performClick();
        WebViewActivity web = follow(login, WebViewActivity.class);
        assertEquals("用户协议", text(web, R.id.title));
        // The agreement page must be the exact URL loaded into the web view, not merely a page
        // titled "用户协议".
        assertEquals("https://portal.example/user-agreement.html", shadowOf(page(web)).getLastLoadedUrl());
    }

    /** The home's 云采 page. */
    private static WebViewActivity yunCai() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.main_cloud_layout).performClick();
        return follow(main, WebViewActivity.class);
    }

    @Test
    public void pageAsksTheAppToLogIn() throws Exception {
        WebViewActivity web = yunCai();
        // "android" is the name under which the page's bridge object was added to the web view.
        JavaScriptInterface bridge = (JavaScriptInterface) shadowOf(page(web)).getJavascriptInterface("android");
        bridge.appLogin();
        started(web, LoginInActivity.class);
        // Asking for a login both starts LoginInActivity and finishes the web screen.
        assertTrue(web.isFinishing());
    }

    @Test
    public void paidOrderReloadsThePageWithItsReturnAddress() throws Exception {
        WebViewActivity web = yunCai();
        JavaScriptInterface bridge = (JavaScriptInterface) shadowOf(page(web)).getJavascriptInterface("android");
        bridge.appWxPay("wxapp", "partner", "prepay", "nonce", "sign", "order42");
        // No WeChat app is present here, so the pay call shows this toast; the order id order42 is
        // still expected to reach the return URL below.
        assertEquals("无法打开微信支付", ShadowToast.getTextOfLatestToast());

        Intent answer = new Intent(web, WXPayEntryActivity.class);
        // These extras are the ones the WeChat Pay callback reads from its intent; errcode 0 is
        // the value sent for this order.
        answer.putExtra("_wxapi_command_type", 5);
        answer.putExtra("_wxapi_baseresp_errcode", 0);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        assertTrue(entry.isFinishing());
        // waitFor lets the reload arrive on its own schedule. The assertEquals after it repeats
        // the check so that a timeout reports the URL actually loaded.
        waitFor(() -> ("http://app.example/Welfare/wxPay/wxWapReturn.do?vcOrderId=order42").equals(shadowOf(page(web)).getLastLoadedUrl()));
        assertEquals("http://app.example/Welfare/wxPay/wxWapReturn.do?vcOrderId=order42", shadowOf(page(web)).getLastLoadedUrl());
    }

    @Test
    public void scannedCodeGoesBackToThePageEscaped() throws Exception {
        WebViewActivity web = yunCai();
        shadowOf(web).callOnActivityResult(1, 888, new Intent().putExtra("resultData", "a'b\\c"));
        // The result a'b\c comes back escaped for a single-quoted JavaScript string: the quote
        // becomes \' and the backslash becomes \\, giving a\'b\\c.
        assertEquals("javascript:scanQRCallBack('a\\'b\\\\c')", shadowOf(page(web)).getLastLoadedUrl());
    }
}
