package com.ralnelio.hangtianeasygo.tmc.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Styled text built segment by segment: append a segment, then set its colour or size.
 */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private CharSequence segment;
    private Integer color;
    private int size = -1;
    private boolean sizeIsDp;

    /** Starts a new segment; the setters that follow style this segment only. */
    public SpanUtils append(CharSequence text) {
        flush();
        segment = text == null ? "null" : text;
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        this.color = color;
        return this;
    }

    /** The segment's text size, in dp when {@code isDp}, else in pixels. */
    public SpanUtils setFontSize(int size, boolean isDp) {
        this.size = size;
        this.sizeIsDp = isDp;
        return this;
    }

    public SpannableStringBuilder create() {
        flush();
        return builder;
    }

    private void flush() {
        if (segment == null) return;
        int start = builder.length();
        builder.append(segment);
        int end = builder.length();
        if (color != null) {
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (size >= 0) {
            builder.setSpan(new AbsoluteSizeSpan(size, sizeIsDp), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        segment = null;
        color = null;
        size = -1;
    }
}
