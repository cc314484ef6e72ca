/*
 * Shows a web page screen whose url and optional title arrive as Intent extras, read once in
 * onCreate. The title bar is made visible and filled only when a title extra is present.
 */
package com.ralnelio.hangtianeasygo.convalesce;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.fragment.WebFragment;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;

public class WebViewActivity extends BaseActivity {
    private TitleView titleVeiw_webview;
    private WebFragment webview;
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_convalesce_webview;
    }

    @Override
    protected void initView() {
    }


    @Override
    protected void setViews() {

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleVeiw_webview = this.findViewById(R.id.titleVeiw_webview);
        Intent intent = getIntent();
        // A missing extra leaves url null; within this class it is only written to the log.
        url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        // Without a title extra the title view keeps the visibility its layout gives it.
        if (title != null) {
            titleVeiw_webview.setVisibility(View.VISIBLE);
            titleVeiw_webview.setTitle(title);
        }
        Log.i("webview", "onCreate: --------===-=--======="+url);
    }

    @Override
    protected void initData() {


    }
}
