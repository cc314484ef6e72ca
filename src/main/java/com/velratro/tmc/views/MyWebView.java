package com.velratro.tmc.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The library's web view: a WebView with JavaScript and page storage on.
 */
public class MyWebView extends WebView {
    public MyWebView(Context context) {
        super(context);
        init();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
