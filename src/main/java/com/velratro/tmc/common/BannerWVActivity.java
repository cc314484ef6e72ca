/*
 * Shows the web page given by the "imgUrl" extra under the "imgTitle" title, and intercepts
 * certain navigations. A password-reset path closes this screen and opens ForgetPswActivity, a
 * login path closes it, a success path sets a flag, and tel: links open the dialer once CALL_PHONE
 * is granted. The back key and the title back button share one handler: after success it reloads
 * the first history entry, otherwise it goes back in history or finishes.
 */
package com.velratro.tmc.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velratro.tmc.R;
import com.velratro.tmc.views.MyWebView;

import net.my.lib.Utils;

public class BannerWVActivity extends AppCompatActivity implements View.OnClickListener {
	private ImageView back;
	private TextView tvTitle;
	private MyWebView webView;
	private String imgUrl;
	/**
	 * Assigned only after iniViews, but read only later from the URL and permission callbacks.
	 */
	private Context context;
	private static final String HUASHUO = "http://store.shop.example/wap/article-243.html?utm_source=appTravel&utm_medium=bn&utm_campaign=719";
	private static final String TMC = "http://www.travel.example/zhiku";
	private String title;
	private String currentUrl = "";
	private boolean isSuccess = false;
	private static final int CALL_REQUEST = 1;
	/**
	 * Holds the last tel: URL so callPhone can still use it after the asynchronous permission
	 * result.
	 */
	private String telUrl = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_activity_banner_wv);
		Intent intent = getIntent();
		imgUrl = intent.getStringExtra("imgUrl");
		title = intent.getStringExtra("imgTitle");

		iniViews();
		context = this;
	}

	private void iniViews() {
		webView = findViewById(R.id.webview);
		tvTitle = findViewById(R.id.title_title);
		back = findViewById(R.id.title_back);
		back.setOnClickListener(this);
		tvTitle.setText(title);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);
		webView.setVerticalScrollBarEnabled(true);
		webView.setHorizontalScrollBarEnabled(false);
		webView.loadUrl(imgUrl);
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Recorded so onPageFinished can tell when the start URL was reloaded.
				currentUrl = url;
				System.out.println(url);

				if (url.contains("velratro/apply/toFindPw")) {
					finish();
					Utils.startAct(ForgetPswActivity.class);
					return true;
				} else if (url.contains("apply/toLogin")) {
					finish();
					return true;
				} else if (url.contains("App/toSuccess")) {
					isSuccess = true;
					return true;
				} else if (url.startsWith("tel:")) {
					telUrl = url;
					checkPermission();
					return true;
				} else {
					// The link is loaded into this same view instead of handing it to another app.
					view.loadUrl(url);//加载新的链接
					return false;
				}

			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (currentUrl.equals(imgUrl)) {
					webView.clearHistory();
				}
			}
		});

	}

	private void checkPermission() {
		if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
			//还没有授权，申请授权
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CALL_REQUEST);
		} else {
			callPhone();
		}
	}

	private void callPhone() {
		// ACTION_DIAL only opens the dialer with the number filled in; the user still places the
		// call.
		Intent intent = new Intent(Intent.ACTION_DIAL);
		if (TextUtils.isEmpty(telUrl)) {
			return;
		}
		Uri data = Uri.parse(telUrl);
		intent.setData(data);
		context.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_back:

				// After success, the flag is reset and the earliest kept history entry is reloaded
				// instead of stepping back.
				if (isSuccess) {
					currentUrl = imgUrl;
					isSuccess = false;
					WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
					webView.loadUrl(mWebBackForwardList.getItemAtIndex(0).getUrl());
				} else if (webView.canGoBack()) {
					webView.goBack();
				} else {
					finish();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// The back key is routed through the title button so both follow the same success,
				// history or finish rule.
				back.performClick();// 模拟点击
				return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		if (webView != null) {
			webView.destroy();
			webView = null;
		}
		super.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == CALL_REQUEST) {
			// An empty result array, as from an interrupted request, is treated the same as a
			// denial.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				//授权成功
				callPhone();
			} else {
				//授权失败
				Toast.makeText(this, "打手机号权限被拒绝，请到设置中开启", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
