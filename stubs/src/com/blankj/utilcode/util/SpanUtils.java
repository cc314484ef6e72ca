// Stand-in for utilcode's old SpanUtils (com.blankj.utilcode.util), not served by Maven Central: builds styled text segment by segment into a TextView.
package com.blankj.utilcode.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

public final class SpanUtils {

    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private CharSequence segment;
    private Integer foregroundColor;
    private boolean underline;

    private SpanUtils(TextView textView) {
        this.textView = textView;
    }

    /** create() puts the result into this view. */
    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    /** Starts a new segment; the setters that follow style this segment only. */
    public SpanUtils append(CharSequence text) {
        flush();
        segment = text == null ? "null" : text;
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        foregroundColor = color;
        return this;
    }

    public SpanUtils setUnderline() {
        underline = true;
        return this;
    }

    public SpannableStringBuilder create() {
        flush();
        if (textView != null) textView.setText(builder);
        return builder;
    }

    private void flush() {
        if (segment == null) return;
        int start = builder.length();
        builder.append(segment);
        int end = builder.length();
        if (foregroundColor != null) {
            builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (underline) {
            builder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        segment = null;
        foregroundColor = null;
        underline = false;
    }
}
