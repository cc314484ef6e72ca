/*
 * A LinearLayout that inflates the empty-state layout into itself on either constructor and lets
 * callers change its message text.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralnelio.hangtianeasygo.R;

public class EmptyView extends LinearLayout {

    private TextView tvDesc;
    public EmptyView(Context context){
        super(context,null);
        initViews(context);
    }
    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_empty_view, this);
        tvDesc = findViewById(R.id.empty_tv_content);
    }

    /**
     * A null or empty string falls back to the built-in "暂无搜索结果~~" message, so passing null resets
     * the text rather than clearing it.
     */
    public void setTvDesc(String str){
        if (!TextUtils.isEmpty(str)){
            tvDesc.setText(str);
        }else {
            tvDesc.setText("暂无搜索结果~~");
        }
    }
}
