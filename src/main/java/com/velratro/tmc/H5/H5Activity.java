/*
 * Opens one expense-system page in a full-screen WebView. launch packs the opening screen, order
 * number and route into the intent, and onCreate reads them back, builds the page address and
 * loads it.
 */
package com.velratro.tmc.H5;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.velratro.tmc.utils.Url;

/**
 * Shows one H5 page of the expense system (an H5Route) in a WebView; the order number, when
 * there is one, and the opening screen go along as query parameters.
 */
public class H5Activity extends AppCompatActivity {
    /**
     * The extra keys double as the names of the query parameters in the page address.
     */
    private static final String FROM = "from";
    private static final String ORDER_NO = "orderNo";
    private static final String ROUTE = "route";

    public static void launch(Context context, String from, String orderNo, H5Route route) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(FROM, from);
        intent.putExtra(ORDER_NO, orderNo);
        intent.putExtra(ROUTE, route);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        H5Route route = (H5Route) getIntent().getSerializableExtra(ROUTE);
        // The address is the server base, then h5/, then the route's path; EXPENSE_BOOK with order
        // A1 from home becomes base + h5/expense/book?orderNo=A1&from=home.
        Uri.Builder uri = Uri.parse(Url.getUrl(1) + "h5/" + route.getPath()).buildUpon();
        String orderNo = getIntent().getStringExtra(ORDER_NO);
        // An empty or absent order number adds no orderNo parameter at all.
        if (!TextUtils.isEmpty(orderNo)) uri.appendQueryParameter(ORDER_NO, orderNo);
        uri.appendQueryParameter(FROM, getIntent().getStringExtra(FROM));
        webView.loadUrl(uri.build().toString());
    }
}
