package com.velratro.tmc.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.my.lib.Utils;

/**
 * Builds styled text piece by piece: append starts a piece, the setters after it style that piece (colour,
 * size in px, dp or the screen's mm unit, bold), create returns the whole.
 */
public class SpanUtils {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private CharSequence piece;
    private Integer color;
    private int sizePx = -1;
    private boolean sizeDp;
    private boolean bold;

    public SpanUtils append(CharSequence text) {
        flush();
        piece = text == null ? "null" : text;
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        this.color = color;
        return this;
    }

    public SpanUtils setFontSize(int size) {
        return setFontSize(size, false);
    }

    public SpanUtils setFontSize(int size, boolean isDp) {
        sizePx = size;
        sizeDp = isDp;
        return this;
    }

    /** The size in the screen's mm unit (as AutoSize counts it). */
    public SpanUtils setFontSizeMM(int size) {
        return setFontSize(AutoSizeUtils.mm2px(Utils.getContext(), size), false);
    }

    public SpanUtils setBold() {
        bold = true;
        return this;
    }

    public SpannableStringBuilder create() {
        flush();
        return builder;
    }

    private void flush() {
        if (piece == null) return;
        int start = builder.length();
        builder.append(piece);
        int end = builder.length();
        if (color != null) {
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (sizePx >= 0) {
            builder.setSpan(new AbsoluteSizeSpan(sizePx, sizeDp), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        piece = null;
        color = null;
        sizePx = -1;
        sizeDp = false;
        bold = false;
    }
}
