/*
 * Builds a loading dialog entirely in code through the static createDialog factory, because the
 * constructor is private. The dialog is a horizontal row holding a spinner and, only when a
 * message is given, a text beside it. The caller decides whether the user may cancel it, and must
 * call show itself.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading indicator shown while a request runs: a spinner and an optional message.
 */
public class CustomProgressDialog extends Dialog {

    private CustomProgressDialog(Context context) {
        super(context);
    }

    public static CustomProgressDialog createDialog(Context context, boolean cancelable, String message) {
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER_VERTICAL);
        // Converts 16 dp to pixels. At density 2.0 this gives 32 px of padding on every side, and
        // the same value spaces the text from the spinner.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setPadding(pad, 0, 0, 0);
            root.addView(text);
        }
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
