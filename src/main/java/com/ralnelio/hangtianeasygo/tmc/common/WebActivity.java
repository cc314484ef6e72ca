/*
 * Opens one page in a WebView, using the "WEB_VIEW_URL" string from the starting Intent. No
 * WebView settings or client are set here, so the view's defaults apply.
 */
package com.ralnelio.hangtianeasygo.tmc.common;

import android.webkit.WebView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;

/**
 * 网页：shows the page whose address comes under "WEB_VIEW_URL".
 */
public class WebActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tmc_web;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        WebView webView = findViewById(R.id.tmc_web_view);
        String url = getIntent().getStringExtra("WEB_VIEW_URL");
        // With no such extra, nothing loads and the view stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
        findViewById(R.id.tmc_web_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void setViews() {
    }
}
