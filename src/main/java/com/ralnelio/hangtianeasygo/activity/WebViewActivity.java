/*
 * Hosts a WebFragment that shows either a URL or an inline HTML string taken from the launching
 * intent, under a top bar whose back button walks the web history before closing. A broadcast
 * receiver is registered in onCreate and unregistered in onDestroy, and lets another part of the
 * app push a new URL into the same page. Activity results go first to WebCameraHelper, and a
 * result code of 888 returns scanned text to the page through its scanQRCallBack JavaScript
 * function. Camera permission requests go through EasyPermissions, which routes the system
 * callback back to this activity.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.fragment.WebCameraHelper;
import com.ralnelio.hangtianeasygo.fragment.WebFragment;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.logs.Logger;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@ViewInject(R.layout.activity_web)
public class WebViewActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Address from the url extra, used only when content is empty.
     */
    private String url;
    /**
     * Inline HTML from the content extra; when it is non-empty it takes precedence over url.
     */
    private String content;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.webview_title_c)
    private RelativeLayout webview_title_c;
    @ViewInject(R.id.topbar_left_img)
    private View topLeft;
    @ViewInject(R.id.topbar_left_close)
    private View topLeftClose;
    private WebFragment webFragment;

    @SuppressLint("InlinedApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        url = this.getIntent().getStringExtra("url");
        LogUtils.d("地址是:  " + url);
        content = this.getIntent().getStringExtra("content");
        String t = this.getIntent().getStringExtra("title");
        String topbar = this.getIntent().getStringExtra("notitle");
        // Only the exact value "1" in the notitle extra hides the title bar; a missing extra or
        // any other value keeps it shown.
        if (topbar != null) {
            if (topbar.equals("1")) {
                webview_title_c.setVisibility(View.GONE);
            }
        }
        title.setText(t);
        // Runs only on a click, by which time webFragment has been assigned further down in
        // onCreate.
        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webFragment.getWebView().canGoBack()) {
                    webFragment.getWebView().goBack(); //goBack()表示返回WebView的上一页面
                } else {
                    finish();
                }
            }
        });
        topLeftClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.this.finish();
            }
        });
        webFragment = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.web_fragment_web_view);
        // A null or empty content string falls back to loading url; otherwise the HTML is handed
        // to the fragment with a null base URL.
        if (TextUtils.isEmpty(content)) {
            webFragment.loadUrl(url);
        } else {
            webFragment.loadDataWithBaseURL(null, content, null);
        }
        // Registered as not exported, so only broadcasts from this app with the action
        // com.azzbcc.wxpay reach the receiver.
        IntentFilter intentFilter = new IntentFilter("com.azzbcc.wxpay");
        ContextCompat.registerReceiver(this, mBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back mirrors the top-left button: it steps back through web history and closes the
        // activity only when none is left. Returning true consumes the key, while other keys
        // return false without reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webFragment.getWebView().canGoBack()) {
                webFragment.getWebView().goBack(); //goBack()表示返回WebView的上一页面
            } else {
                finish();
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Loads the url extra carried by the broadcast into the current fragment, replacing the page
     * shown.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.getLogger().i(action);
            if ("com.azzbcc.wxpay".equals(action)) {
                String url = intent.getStringExtra("url");
                Logger.getLogger().i(url);
                webFragment.loadUrl(url);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver stops getting broadcasts once
        // the activity is destroyed.
        unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // WebCameraHelper sees every result first, whatever its request or result code.
        WebCameraHelper.getInstance().onActivityResult(requestCode, resultCode, data, this);
        if (resultCode == 888) {
            // With no data the placeholder text is sent. A data intent without the extra yields
            // null, which String.valueOf turns into the text null.
            String result = "无结果";
            if (data != null) {
                result = data.getStringExtra("resultData");
            }
            // Escape the scanned text so it stays inside the JS string literal
            String safeResult = String.valueOf(result).replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r").replace("%", "%25");
            // Backslashes are doubled before quotes are escaped so that the added backslashes are
            // not doubled again; for example it's becomes it\'s. The percent replacement keeps a
            // literal % from being read as a URL escape in the javascript: address.
            webFragment.getWebView().loadUrl("javascript:scanQRCallBack('" + safeResult + "')");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which reports to the onPermissions callbacks
        // and re-runs methods annotated for request code 1.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Asks for camera and storage access only if either is missing. Once both are granted, the
     * annotation makes EasyPermissions call this method again, which then finds both held and does
     * nothing further.
     */
    @AfterPermissionGranted(1)
    public void requestCodeQRCodePermissions() {
        String[] params = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, params)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限", 1, params);
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }
}
