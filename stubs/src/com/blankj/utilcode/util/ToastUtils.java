// Stand-in for utilcode's old ToastUtils (com.blankj.utilcode.util), not served by Maven Central: shows toasts with a global style set by static setters.
package com.blankj.utilcode.util;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {

    private static final int UNSET = Integer.MIN_VALUE;

    private static int gravity = UNSET;
    private static int xOffset;
    private static int yOffset;
    private static int bgColor = UNSET;
    private static int msgColor = UNSET;
    private static Toast current;

    private ToastUtils() {
    }

    /** Applies to every later toast. */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    /** Applies to every later toast. */
    public static void setBgColor(int backgroundColor) {
        bgColor = backgroundColor;
    }

    /** Applies to every later toast. */
    public static void setMsgColor(int msgColor) {
        ToastUtils.msgColor = msgColor;
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        final CharSequence msg = text == null ? "null" : text;
        AppHolder.runOnMain(() -> {
            Application app = AppHolder.app();
            if (current != null) current.cancel();
            Toast toast = Toast.makeText(app, msg, duration);
            if (bgColor != UNSET || msgColor != UNSET) {
                // Setting either color makes this stub replace the system toast view with its own
                // padded text view (14sp, 8dp rounded corners). Utilcode's ToastUtils instead
                // tints and recolors the default toast view.
                toast.setView(styledView(app, msg));
            }
            if (gravity != UNSET) toast.setGravity(gravity, xOffset, yOffset);
            current = toast;
            toast.show();
        });
    }

    @SuppressWarnings("deprecation")
    private static TextView styledView(Application app, CharSequence msg) {
        TextView tv = new TextView(app);
        tv.setText(msg);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        float density = app.getResources().getDisplayMetrics().density;
        int h = (int) (16 * density);
        int v = (int) (10 * density);
        tv.setPadding(h, v, h, v);
        if (msgColor != UNSET) tv.setTextColor(msgColor);
        if (bgColor != UNSET) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(bgColor);
            bg.setCornerRadius(8 * density);
            tv.setBackground(bg);
        }
        return tv;
    }
}
