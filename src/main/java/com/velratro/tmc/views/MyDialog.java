/*
 * Builds its whole layout in the constructor: a centred title, the message, then a row holding
 * only the buttons whose text is not empty. A click first dismisses the dialog, then calls the
 * matching listener method. The caller still has to call show().
 */
package com.velratro.tmc.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message dialog with a title and up to two buttons; an empty button text hides that button. Either button
 * closes the dialog and tells the listener.
 */
public class MyDialog extends Dialog {

    /**
     * Both methods default to doing nothing, so a caller overrides only the button it cares about.
     */
    public interface OnButtonClickListener {
        default void onLeftClick() {
        }

        default void onRightClick() {
        }
    }

    public MyDialog(Context context, String title, String msg, String leftText, String rightText,
                    OnButtonClickListener listener) {
        // A Dialog is cancelable by default, so back closes it without calling the listener.
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView titleTv = new TextView(context);
        titleTv.setText(title);
        titleTv.setTextSize(18);
        titleTv.setGravity(Gravity.CENTER);
        root.addView(titleTv);
        TextView msgTv = new TextView(context);
        msgTv.setText(msg);
        msgTv.setPadding(0, pad, 0, pad);
        root.addView(msgTv);
        LinearLayout buttons = new LinearLayout(context);
        root.addView(buttons);
        // Dismisses first, then notifies; a null listener only closes the dialog.
        addButton(buttons, leftText, v -> {
            dismiss();
            if (listener != null) listener.onLeftClick();
        });
        addButton(buttons, rightText, v -> {
            dismiss();
            if (listener != null) listener.onRightClick();
        });
        setContentView(root);
    }

    /**
     * Width 0 with weight 1 splits the row equally, so a single button fills it and two share it
     * half and half.
     */
    private void addButton(LinearLayout parent, String text, View.OnClickListener l) {
        // A null or empty text adds no button, leaving an empty row when both are missing.
        if (TextUtils.isEmpty(text)) return;
        Button b = new Button(getContext());
        b.setText(text);
        b.setOnClickListener(l);
        parent.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
}
