/*
 * Builds an X5 SDK web view whose settings are all fixed in the constructor and whose client keeps
 * each navigation inside this view.
 */
package com.ralnelio.hangtianeasygo.view.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The X5 web view of the H5 pages: JavaScript and DOM storage on, and links open in this view.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        // Delegates so code-built views get the same settings and client as inflated ones.
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide view port with overview mode lays pages out at their viewport width and zooms out
        // to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading here and returning true keeps the link in this view rather than handing
                // it elsewhere.
                view.loadUrl(url);
                return true;
            }
        });
    }
}
