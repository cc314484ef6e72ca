/*
 * Builds its whole view as one X5WebView in onCreateView, registers a JavaScriptInterface on it
 * under the name "android", and routes page file inputs to the shared WebCameraHelper picker.
 * getWebView, loadUrl and loadDataWithBaseURL all use that same field, so they need onCreateView
 * to have run first.
 */
package com.ralnelio.hangtianeasygo.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralnelio.hangtianeasygo.js.interf.JavaScriptInterface;
import com.ralnelio.hangtianeasygo.view.webview.X5WebView;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Shows an H5 page in an X5WebView. Pages reach the app through the "android" object
 * (JavaScriptInterface: appLogin, appWxPay), and a file input opens the picture picker.
 */
public class WebFragment extends Fragment {

    private X5WebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new X5WebView(getActivity());
        // Registered before any page loads, so scripts in the first page already see the "android"
        // object.
        webView.addJavascriptInterface(new JavaScriptInterface(getActivity(), webView), "android");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                WebCameraHelper.getInstance().showOptions(getActivity(), filePathCallback);
                // Returning true tells the web view that the callback has been taken over;
                // WebCameraHelper must answer it once, with a uri array or null.
                return true;
            }
        });
        return webView;
    }

    public X5WebView getWebView() {
        return webView;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String historyUrl) {
        // MIME type and encoding are fixed to HTML in UTF-8; callers supply only the base URL, the
        // content and the history URL.
        webView.loadDataWithBaseURL(baseUrl, data, "text/html", "utf-8", historyUrl);
    }
}
