// Stand-in for allforoneiolllkit's ViewUtils (com.liubo.allforoneiolllkit.iolllviewx), a personal library not served by Maven Central.
package com.liubo.allforoneiolllkit.iolllviewx;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.iolll.liubo.ifunction.IFunction;

public final class ViewUtils {

    private ViewUtils() {
    }

    /** VISIBLE when at least one view passes the check, else GONE. */
    @SafeVarargs
    public static <T extends View> int getAllViewVisible(IFunction.Check<T> check, T... views) {
        if (views != null) {
            for (T v : views) {
                if (v != null && check.check(v)) return View.VISIBLE;
            }
        }
        return View.GONE;
    }

    /** Sets the text; the layout shows only when the text is not empty. */
    public static void setTextAutoVisibility(TextView textView, View layout, CharSequence text) {
        textView.setText(text);
        layout.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
