package com.velratro.tmc.H5;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web screens' client: pages and the links they open load in the same web view.
 */
public class BasicWebViewClientEx extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
