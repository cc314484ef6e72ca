/*
 * Shows a web page in an embedded WebView under a title bar, with optional share and star buttons.
 * A caller either uses launchActivity, which packs the URL, title and button flags into a Bundle
 * tagged "launch", or passes a Bundle holding a serialized ContentManageDto, from which the URL
 * and a fallback title are taken. initData copies that Bundle into fields. initView then reads
 * those fields to set up the WebView, load the URL and apply the title and button visibility, so
 * it needs initData to have run first.
 */
package com.velratro.tmc.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velratro.tmc.H5.BasicWebViewClientEx;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.livinglaw.bean.ContentManageDto;
import com.velratro.tmc.utils.OnMultiTypeListener;
import com.velratro.tmc.views.MyWebView;
import com.ralnelio.hangtianeasygo.R;
import com.iolll.liubo.niceutil.NiceUtil;

import java.util.ArrayList;

public class WebActivity extends MvpActivity {
    /**
     * Bundle keys written by launchActivity and read by both branches of initData; any other code
     * that builds the Bundle must use these same constants.
     */
    public static String TOOLBAR_TITLE = "标题栏名字";
    public static String IS_SHOW_SHARE_BTN = "是否显示分享按钮";//true表示显示 false表示不显示
    public static String IS_SHOW_STAR_BTN = "是否显示收藏按钮";//true表示显示 false表示不显示
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.share_btn)
    ImageView shareBtn;
    @BindView(R.id.star_btn)
    ImageView starBtn;
    @BindView(R.id.webView)
    MyWebView webView;
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * Set only by the content branch of initData, and left null when the activity is opened
     * through launchActivity.
     */
    private ContentManageDto contentManageDto;
    /**
     * Stays null when no branch of initData finds a URL; initView then loads nothing.
     */
    private String url;
    private String title;
    private boolean isShowStarBtn = false;
    private boolean isShowShareBtn = false;

    /**
     * All arguments go into a nested Bundle under the extra "bundle" rather than straight onto the
     * Intent, because initData reads only that nested Bundle. The "launch" type tag sends it down
     * the direct branch.
     */
    public static void launchActivity(Context context, String url, String toolBarTitle,
                                      boolean isShowShareBtn, boolean isShowStarBtn) {
        Intent intent = new Intent(context, WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "launch");
        bundle.putString(TOOLBAR_TITLE, toolBarTitle);
        bundle.putString("url", url);
        bundle.putBoolean(IS_SHOW_SHARE_BTN, isShowShareBtn);
        bundle.putBoolean(IS_SHOW_STAR_BTN, isShowStarBtn);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return com.velratro.tmc.R.layout.hotel_activity_web_layout;
    }

    @Override
    protected void getData() {
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // With no Bundle every field keeps its default: url and title null, and both buttons
        // hidden.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // Any type other than "launch", including a missing one, is treated as a content item.
            if ("launch".equals(bundle.get("type"))) {
                url = bundle.getString("url");
                title = bundle.getString(TOOLBAR_TITLE);
                isShowShareBtn = bundle.getBoolean(IS_SHOW_SHARE_BTN);
                isShowStarBtn = bundle.getBoolean(IS_SHOW_STAR_BTN);
            } else {
                // The DTO is stored under its class's fully qualified name.
                contentManageDto = (ContentManageDto) bundle.getSerializable(ContentManageDto.class.getName());
                if (contentManageDto != null) {
                    // The skip flag wins: if getSkipContentUrl and getSipContent are both true the
                    // content URL is used, and if neither is true url stays null.
                    if (contentManageDto.getSkipContentUrl()) {
                        url = contentManageDto.getContentUrl();
                    } else if (contentManageDto.getSipContent()) {
                        url = contentManageDto.getDetailUrl();
                    }
                }
                isShowShareBtn = bundle.getBoolean(IS_SHOW_SHARE_BTN);
                isShowStarBtn = bundle.getBoolean(IS_SHOW_STAR_BTN);
                title = bundle.getString(TOOLBAR_TITLE);
                // A null or empty title falls back to the DTO's tag. For example, a title of ""
                // with tag "X" shows "X". With no DTO the title is kept as given.
                if (title == null && contentManageDto != null) {
                    title = contentManageDto.getTag();
                } else if (title != null && title.isEmpty() && contentManageDto != null) {
                    title = contentManageDto.getTag();
                }
            }
        }
    }

    /**
     * Applies the same URL rule as initData's content branch. It returns an empty string, not
     * null, when the DTO is null or neither flag is set.
     */
    public static String getJumpUrl(ContentManageDto contentManageDto) {
        if (contentManageDto != null) {
            if (contentManageDto.getSkipContentUrl()) {
                return contentManageDto.getContentUrl();
            } else if (contentManageDto.getSipContent()) {
                return contentManageDto.getDetailUrl();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        // Overview mode together with a wide viewport fits the page width to the screen. Pinch
        // zoom works because built-in zoom is on while its on-screen controls are not drawn.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        // The page loads only when NiceUtil.isEmpty reports the URL as non-empty.
        if (!NiceUtil.isEmpty(url)) {
            webView.loadUrl(url);
        }
        titleTv.setText(title);
        webView.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from Lollipop on; ALWAYS_ALLOW lets an HTTPS page load
        // HTTP sub-resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // An empty anonymous subclass, so navigation behaves exactly as BasicWebViewClientEx
        // defines it.
        webView.setWebViewClient(new BasicWebViewClientEx() {
        });
        // GONE rather than INVISIBLE, so a hidden button takes no space in the title bar.
        shareBtn.setVisibility(isShowShareBtn ? View.VISIBLE : View.GONE);
        starBtn.setVisibility(isShowStarBtn ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // super.onOneClick runs OnMultiTypeListener's own handling before the activity finishes.
        backBtn.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View view) {
                super.onOneClick(view);
                WebActivity.this.finish();
            }
        });
        starBtn.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View view) {
                super.onOneClick(view);
            }
        });
        shareBtn.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View view) {
                super.onOneClick(view);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // destroy releases the WebView's native resources. The null check skips this when the
        // field is already cleared, and nulling the field afterwards lets the view be collected.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
