/*
 * Builds a plain message dialog in code: an optional title, the message text, and a row of up to
 * two equal-width buttons added by the helper button. Each button first dismisses the dialog and
 * then calls the matching listener method, if a listener was given. Anything the listener opens
 * therefore appears after this dialog is already closed.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message dialog with a title and up to two buttons; an empty button text leaves that button out.
 * Either button closes the dialog after telling the listener.
 */
public class MyDialog extends Dialog {

    public interface OnButtonClickListener {
        void onLeftClick();

        void onRightClick();
    }

    public MyDialog(Context context, String title, String left, String right, String msg, final OnButtonClickListener listener) {
        super(context);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(context);
        message.setText(msg);
        root.addView(message);
        LinearLayout buttons = new LinearLayout(context);
        root.addView(buttons);
        // The left button is added first, so it sits at the start of the row. If left is empty,
        // the right button fills the row alone.
        button(buttons, left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onLeftClick();
                }
            }
        });
        button(buttons, right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });
        setContentView(root);
    }

    /**
     * Skips null or empty text, so passing an empty label gives a one-button or message-only
     * dialog. Weight 1 with zero width splits the row evenly between the buttons present.
     */
    private static void button(LinearLayout parent, String text, View.OnClickListener click) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Button b = new Button(parent.getContext());
        b.setText(text);
        b.setOnClickListener(click);
        parent.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
}
