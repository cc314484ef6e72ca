package com.velratro.tmc.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the library writes them: "yyyy-MM-dd" days, "yyyy-MM-dd HH:mm:ss" times, day counts between days.
 */
public class TimeUtils {
    private static final String DAY = "yyyy-MM-dd";

    private static Date parse(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a date: " + date, e);
        }
    }

    public static String date2Format(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /** Re-writes {@code time} (in {@code from}) in the format {@code to}. */
    public static String dateToFormat(String time, String from, String to) {
        return date2Format(parse(time, from), to);
    }

    public static String getToday() {
        return date2Format(new Date(), DAY);
    }

    public static String getTomorrow() {
        return getLaterDay(getToday(), 1);
    }

    /** The day {@code days} after {@code date} (both "yyyy-MM-dd"). */
    public static String getLaterDay(String date, int days) {
        return getDateByCostDays(date, days, DAY);
    }

    /** The day {@code days} after {@code date} ("yyyy-MM-dd", any time after it ignored) in {@code format}. */
    public static String getDateByCostDays(String date, int days, String format) {
        Calendar c = Calendar.getInstance();
        c.setTime(parse(date, DAY));
        c.add(Calendar.DATE, days);
        return date2Format(c.getTime(), format);
    }

    /** Seconds since the epoch of the start of {@code date} ("yyyy-MM-dd"). */
    public static long getDateFormatToLong(String date) {
        return parse(date, DAY).getTime() / 1000;
    }

    /** The time {@code millis} as "yyyy-MM-dd HH:mm:ss". */
    public static String getdetailTime(long millis) {
        return date2Format(new Date(millis), "yyyy-MM-dd HH:mm:ss");
    }

    /** "MM-dd" of a "yyyy-MM-dd" day. */
    public static String getMMdd(String date) {
        return date2Format(parse(date, DAY), "MM-dd");
    }

    /** Whole days from {@code start} to {@code end} (both "yyyy-MM-dd"). */
    public static int compareDay(String start, String end) {
        long diff = parse(end, DAY).getTime() - parse(start, DAY).getTime();
        return (int) Math.round(diff / (24 * 60 * 60 * 1000.0));
    }

    /** 1 → 一, 2 → 二 … 10 → 十, 11 → 十一 (levels of approval). */
    public static String numberUtil(int n) {
        String[] d = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        if (n < 10) return d[n];
        if (n < 20) return "十" + (n % 10 == 0 ? "" : d[n % 10]);
        return d[n / 10] + "十" + (n % 10 == 0 ? "" : d[n % 10]);
    }

    /** Milliseconds since the epoch of the start of {@code date} ("yyyy-MM-dd"). */
    public static long getDateToLong(String date) {
        return parse(date, DAY).getTime();
    }

    /** "MM-dd" of a "yyyy-MM-dd" day. */
    public static String getMMddFormat(String date) {
        return getMMdd(date);
    }

    /** The day of {@code millis} as "yyyy-MM-dd". */
    public static String getYYMMDDFormat(long millis) {
        return date2Format(new Date(millis), DAY);
    }

    // Hotel screens' members.

    /** The weekday of a "yyyy-MM-dd" day: 周日 … 周六. */
    public static String getWeekDay(String date) {
        Calendar c = Calendar.getInstance();
        c.setTime(parse(date, DAY));
        return new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"}[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** A time given as milliseconds since the epoch (its text) as "yyyy.MM.dd HH:mm". */
    public static String SimpleDateFormatToLong2(String millis) {
        return date2Format(new Date(Long.parseLong(millis)), "yyyy.MM.dd HH:mm");
    }

    /** {@code time} read with {@code format}, in milliseconds since the epoch. */
    public static long getTimeStamp(String time, String format) {
        return parse(time, format).getTime();
    }

    /** The app's TimeUtils.getMMDDByTimeStamp2: a time as "MM-dd". */
    public static String getMMDDByTimeStamp2(String time) {
        return com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils.getMMDDByTimeStamp2(time);
    }

    /** The app's TimeUtils.getDayNum: "共N晚", the nights from arrival to departure. */
    public static String getDayNum(String arrival, String departure) {
        return com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils.getDayNum(arrival, departure);
    }
}
