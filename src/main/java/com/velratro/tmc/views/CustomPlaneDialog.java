/*
 * Builder collects a message, two button texts and a listener, and show() turns them into a
 * non-cancelable AlertDialog. The left text becomes the negative button and the right text the
 * positive one. Any setter may be skipped.
 */
package com.velratro.tmc.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * The flight screens' notice dialog: a message with up to two bottom buttons (an empty text hides
 * its button); the buttons tell the listener and close it.
 */
public class CustomPlaneDialog {

    public static class Builder {
        private final Context context;
        private String message;
        private String leftText;
        private String rightText;
        private OnBottomClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setOnBottomClickListener(OnBottomClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Dialog show() {
            // Back and touches outside do not close it, so only a button does; with both texts
            // empty the user cannot close it.
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message).setCancelable(false);
            // A null or empty text adds no button at all.
            if (!TextUtils.isEmpty(leftText)) {
                builder.setNegativeButton(leftText, (d, which) -> {
                    // The listener is optional; the AlertDialog closes on the click either way.
                    if (listener != null) listener.onLeftClick();
                });
            }
            if (!TextUtils.isEmpty(rightText)) {
                builder.setPositiveButton(rightText, (d, which) -> {
                    if (listener != null) listener.onRightClick();
                });
            }
            // Returns the shown dialog so the caller can dismiss it.
            return builder.show();
        }

        public interface OnBottomClickListener {
            void onLeftClick();

            void onRightClick();
        }
    }
}
