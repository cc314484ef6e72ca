// Stand-in for utilcode's old TimeUtils (com.blankj.utilcode.util), not served by Maven Central: formats and parses times.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    private static DateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /** As "yyyy-MM-dd HH:mm:ss". */
    public static String millis2String(long millis) {
        return millis2String(millis, DEFAULT_PATTERN);
    }

    public static String millis2String(long millis, String pattern) {
        return millis2String(millis, format(pattern));
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /** Parses "yyyy-MM-dd HH:mm:ss"; -1 when the text does not parse. */
    public static long string2Millis(String time) {
        return string2Millis(time, DEFAULT_PATTERN);
    }

    /** -1 when the text does not parse. */
    public static long string2Millis(String time, String pattern) {
        if (time == null) return -1;
        try {
            return format(pattern).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static String date2String(Date date, String pattern) {
        return format(pattern).format(date);
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    /** As "yyyy-MM-dd HH:mm:ss". */
    public static String getNowString() {
        return millis2String(getNowMills(), DEFAULT_PATTERN);
    }

    public static String getNowString(DateFormat format) {
        return millis2String(getNowMills(), format);
    }
}
