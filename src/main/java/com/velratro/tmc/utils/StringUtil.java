/*
 * Builds styled price text with SpanUtils: a "¥" sign in a small font before the amount in a
 * larger one, both in one color. Variants add a prefix label, or give car-type prices with a
 * description.
 */
package com.velratro.tmc.utils;

import android.text.SpannableStringBuilder;

import com.velratro.tmc.R;

import net.my.lib.Utils;

public class StringUtil {

    public static final String UNIT = "¥";

    /**
     * Sign at size 11 and price at size 20, both in the caller's color.
     */
    public static SpannableStringBuilder getPriceForColor(String price, int color) {

        return new SpanUtils().append(UNIT).setForegroundColor(color).setFontSize(11, true)
                .append(price).setForegroundColor(color).setFontSize(20, true
                ).create();
    }

    public static SpannableStringBuilder getPrice(String price) {

        return new SpanUtils().append(UNIT).setForegroundColor(Utils.getColor(R.color.appTheme2)).setFontSize(11, true)
                .append(price).setForegroundColor(Utils.getColor(R.color.appTheme2)).setFontSize(20, true
                ).create();
    }

    /**
     * The prefix is followed by a space, and the double is written by String.valueOf, so 12.5
     * shows as "12.5" and 100 as "100.0".
     */
    public static SpannableStringBuilder getPrice(String prefix, double price) {

        return new SpanUtils().append(prefix+" ").setForegroundColor(Utils.getColor(R.color.appTheme2)).setFontSize(11, true)
                .append(UNIT).setForegroundColor(Utils.getColor(R.color.appTheme2)).setFontSize(11, true)
                .append(String.valueOf(price)).setForegroundColor(Utils.getColor(R.color.appTheme2)).setFontSize(20, true
                ).create();
    }

    /**
     * Same layout as the double version; a null price is shown as the text "null".
     */
    public static SpannableStringBuilder getPrice(String prefix, String price) {

        return new SpanUtils().append(prefix+" ").setForegroundColor(Utils.getColor(R.color.appTheme2)).setFontSize(11, true)
                .append(UNIT).setForegroundColor(Utils.getColor(R.color.appTheme2)).setFontSize(11, true)
                .append(String.valueOf(price)).setForegroundColor(Utils.getColor(R.color.appTheme2)).setFontSize(20, true
                ).create();
    }

    /**
     * Sizes are set through setFontSizeMM: sign 40, padded price 52, and the description 20 in
     * R.color.color_888. For example, price "88" and des "x" give "¥ 88   x".
     */
    public static SpannableStringBuilder getCarTypePrice(String price, String des) {

        return new SpanUtils().append(UNIT)
                .setForegroundColor(Utils.getColor(R.color.appTheme2))
                .setFontSizeMM(40)
                .append(" " + price + " ")
                .setForegroundColor(Utils.getColor(R.color.appTheme2))
                .setFontSizeMM(52)
                .append("  " + des)
                .setForegroundColor(Utils.getColor(R.color.color_888))
                .setFontSizeMM(20)
                .create();
    }

    /**
     * Same as the version above without the description part.
     */
    public static SpannableStringBuilder getCarTypePrice(String price) {

        return new SpanUtils().append(UNIT)
                .setForegroundColor(Utils.getColor(R.color.appTheme2))
                .setFontSizeMM(40)
                .append(" " + price + " ")
                .setForegroundColor(Utils.getColor(R.color.appTheme2))
                .setFontSizeMM(52)
                .create();
    }
}
