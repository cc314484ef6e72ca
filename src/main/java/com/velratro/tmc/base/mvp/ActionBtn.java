/*
 * Pairs a button label with its click listener and applies both to a TextView.
 */
package com.velratro.tmc.base.mvp;

import android.widget.TextView;

import net.my.lib.interfaces.OnMultiTypeListener;

public class ActionBtn {
    private String name;
    private OnMultiTypeListener listener;

    /**
     * Reads the fields at call time. A later setName or setListener does not change a view that
     * was already set up; call this again to update it.
     */
    public void setBtnView(TextView textView) {
        textView.setText(name);
        textView.setOnClickListener(listener);
    }

    public ActionBtn(String name, OnMultiTypeListener listener) {
        this.name = name;
        this.listener = listener;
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
