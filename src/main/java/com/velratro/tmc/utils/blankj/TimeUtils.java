package com.velratro.tmc.utils.blankj;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers of the car and date-time screens: formatting and parsing by pattern, and day differences.
 */
public class TimeUtils {

    /** time read in pattern; null when it does not match. */
    public static Date string2Date(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String date2Format(Date date, String pattern) {
        return com.velratro.tmc.utils.TimeUtils.date2Format(date, pattern);
    }

    /** Re-writes time (in from) in the pattern to. */
    public static String dateToFormat(String time, String from, String to) {
        return com.velratro.tmc.utils.TimeUtils.dateToFormat(time, from, to);
    }

    /** Whole days from start to end (both "yyyy-MM-dd"). */
    public static int compareDay(String start, String end) {
        return com.velratro.tmc.utils.TimeUtils.compareDay(start, end);
    }

    /** A time in milliseconds written in pattern. */
    public static String longToString(long millis, String pattern) {
        return date2Format(new Date(millis), pattern);
    }

    /** A "yyyy-MM-dd" day in milliseconds since the epoch. */
    public static long getyyMMddToLong(String date) {
        return string2Date(date, "yyyy-MM-dd").getTime();
    }

    /** A "yyyy-MM-dd HH:mm" time in milliseconds since the epoch. */
    public static long getyyMMddhhmmToLong(String time) {
        return string2Date(time, "yyyy-MM-dd HH:mm").getTime();
    }
}
