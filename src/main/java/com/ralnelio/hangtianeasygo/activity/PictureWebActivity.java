/*
 * Shows a titled page in a WebView, loaded from the "url" extra, or rendered from the HTML in the
 * "content" extra when that is non-empty. Links followed inside the page stay in the same WebView,
 * and the back key steps through its history before it closes the screen.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;

@ViewInject(R.layout.activity_picture_web)
public class PictureWebActivity extends BaseActivity {

    @ViewInject(R.id.topbar_left_img)
    private View topLeft;

    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.activity_top_news_webview)
    private WebView webView;

    // 返回按钮
    private View.OnClickListener leftListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PictureWebActivity.this.finish();
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取数据
        final String URL = getIntent().getStringExtra("url");
        String html = getIntent().getStringExtra("content");
        String titleHTML = getIntent().getStringExtra("title");

        title.setText(titleHTML);
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);
        topLeft.setOnClickListener(leftListener);

        WebSettings ws = webView.getSettings();
        // 支持JavaScript
        ws.setJavaScriptEnabled(true);
        // 允许JavaScript自动打开窗口
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setDatabaseEnabled(true);
        ws.setAppCacheEnabled(true);
        ws.setAllowFileAccess(false); //设置不可访问本地文件

        // LOAD_CACHE_ELSE_NETWORK serves a cached copy whenever one exists, even an expired one,
        // and goes to the network only when there is none.
        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //支持缓存
        // 屏幕大小适应
        ws.setUseWideViewPort(true);
        ws.setDomStorageEnabled(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSavePassword(true); //保存密码
        ws.setBuiltInZoomControls(true); //设置支持缩放  
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setBuiltInZoomControls(true); //设置支持缩放  

        ws.setSupportZoom(true);
        // Layout algorithm is set twice; this later SINGLE_COLUMN call is the one in effect.
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setVerticalScrollbarOverlay(true);
        webView.requestFocusFromTouch();
        // 在当前WebView中打开链接
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // 页面载入
        if (TextUtils.isEmpty(html)) {
            webView.loadUrl(URL);
        } else {
            // Inline HTML takes priority over the URL and is loaded as UTF-8 text/html with no
            // base URL.
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while there is history and finishes the activity on the
        // first page, consuming the event either way; other keys return false without reaching the
        // superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return false;
    }
}
