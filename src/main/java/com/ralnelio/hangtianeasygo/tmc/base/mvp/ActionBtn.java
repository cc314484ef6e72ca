/*
 * Pairs a button label with its click listener.
 */
package com.ralnelio.hangtianeasygo.tmc.base.mvp;

import android.widget.TextView;

import com.ralnelio.hangtianeasygo.tmc.ui.listener.OnMultiTypeListener;

/**
 * 用于dialog的列表按钮
 */
public class ActionBtn {
    private String name;
    private OnMultiTypeListener listener;

    public ActionBtn(String name, OnMultiTypeListener listener) {
        this.name = name;
        this.listener = listener;
    }

    /**
     * Writes both onto the given TextView. Later setName or setListener calls do not reach a view
     * that was already set up.
     */
    public void setBtnView(TextView textView) {
        textView.setText(name);
        textView.setOnClickListener(listener);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public OnMultiTypeListener getListener() {
        return listener;
    }

    public void setListener(OnMultiTypeListener listener) {
        this.listener = listener;
    }
}
