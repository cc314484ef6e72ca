/*
 * Builds a plain dialog whose content is a centred spinner with a message line under it.
 */
package com.velratro.tmc.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The waiting dialog of network calls: a spinner and an optional message.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context);
    }

    /**
     * Only creates the dialog; the caller must call show().
     */
    public static CustomProgressDialog createDialog(Context context, boolean cancelable, String msg) {
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // 16 dp in pixels: at density 2 this is 32 px on each side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(context));
        TextView message = new TextView(context);
        message.setText(msg);
        // A null or empty message hides the line, leaving only the spinner.
        message.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        root.addView(message);
        dialog.setContentView(root);
        // When cancelable, back or an outside touch closes it.
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
