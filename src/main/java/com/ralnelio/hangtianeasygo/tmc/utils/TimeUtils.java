package com.ralnelio.hangtianeasygo.tmc.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The travel part's dates: the library's day helpers (seconds for getDateFormatToLong, "yyyy-MM-dd" days) plus
 * the screens' timestamp (milliseconds) formatting and comparing.
 */
public class TimeUtils extends com.velratro.tmc.utils.TimeUtils {

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static Date parse(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a date: " + date, e);
        }
    }

    /** A timestamp in milliseconds written as digits, or a "yyyy-MM-dd[ HH:mm[:ss]]" time. */
    private static long toMillis(String time) {
        if (time.matches("\\d+")) return Long.parseLong(time);
        if (time.length() > 16) return parse(time, "yyyy-MM-dd HH:mm:ss").getTime();
        if (time.length() > 10) return parse(time, "yyyy-MM-dd HH:mm").getTime();
        return parse(time, "yyyy-MM-dd").getTime();
    }

    private static String format(long millis, String format) {
        return date2Format(new Date(millis), format);
    }

    /** The day {@code i} days from today, "yyyy-MM-dd". */
    public static String getNextTime(int i) {
        return getLaterDay(getToday(), i);
    }

    public static String getTomrrow() {
        return getTomorrow();
    }

    /** 周一…周日 of a "yyyy-MM-dd" day. */
    public static String getTomorrowWeekDay(String date) {
        Calendar c = Calendar.getInstance();
        c.setTime(parse(date, "yyyy-MM-dd"));
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** "MM月dd日" of a "yyyy-MM-dd" day. */
    public static String getMMddChines(String date) {
        return date2Format(parse(date, "yyyy-MM-dd"), "MM月dd日");
    }

    /** "MM月dd日" of a "yyyy-MM-dd" day (flight dates). */
    public static String getMMddOther(String date) {
        return getMMddChines(date);
    }

    public static String getHHmm(long millis) {
        return format(millis, "HH:mm");
    }

    /** Milliseconds of the start of a "yyyy-MM-dd" day (any time after it ignored). */
    public static long getyyMMddToLong(String date) {
        return parse(date, "yyyy-MM-dd").getTime();
    }

    /** Seconds since the epoch of a "yyyy-MM-dd HH:mm" time. */
    public static long getyyMMddhhmmToLong(String time) {
        return parse(time, "yyyy-MM-dd HH:mm").getTime() / 1000;
    }

    public static long getTimeStamp(String time, String format) {
        return parse(time, format).getTime();
    }

    public static String formatUTC(long millis, String format) {
        SimpleDateFormat f = new SimpleDateFormat(format, Locale.CHINA);
        f.setTimeZone(TimeZone.getDefault());
        return f.format(new Date(millis));
    }

    /** A true when {@code start} is not after {@code end} (both "yyyy-MM-dd HH:mm:ss"). */
    public static boolean compareDate(String start, String end) {
        return !parse(start, "yyyy-MM-dd HH:mm:ss").after(parse(end, "yyyy-MM-dd HH:mm:ss"));
    }

    public static String getyyyy_MM_ddByDate(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, dayOfMonth);
        return date2Format(c.getTime(), "yyyy-MM-dd");
    }

    public static String getMMDDByTimeStamp(String time) {
        return format(toMillis(time), "MM月dd日");
    }

    public static String getMMDDByTimeStamp2(String time) {
        return format(toMillis(time), "MM-dd");
    }

    /** "共N晚": the nights between arrival and departure. */
    public static String getDayNum(String arrival, String departure) {
        long days = Math.round((toMillis(departure) - toMillis(arrival)) / (24 * 60 * 60 * 1000.0));
        return "共" + days + "晚";
    }

    public static String getYYMMDDmmByTimeStamp(long millis) {
        return format(millis, "yyyy年MM月dd日 HH:mm");
    }

    public static String getYYMMDDmmByTimeStamp(String time) {
        return getYYMMDDmmByTimeStamp(toMillis(time));
    }

    public static String getYYMMDDmmLine(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    public static String getYYMMDDmmLine(String time) {
        return getYYMMDDmmLine(toMillis(time));
    }

    public static String getYYMMDDByStamp(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    /** The full time of a timestamp, as the time pickers write it ("yyyy-MM-dd HH:mm:ss"). */
    public static String getYYMMDInfo(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getyyyyMMddHHmm(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    public static String getdetailTimeNew(long millis, String format) {
        return format(millis, format);
    }

    public static String getdetailNewDate(String time) {
        return format(toMillis(time), "yyyy.MM.dd");
    }

    public static Date string2Date(String time, String format) {
        return parse(time, format);
    }

    /** Milliseconds of the start of this month. */
    public static long getTimesMonthmorning() {
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The day one month before {@code millis}, "yyyy-MM-dd". */
    public static String getMonthAgo(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.add(Calendar.MONTH, -1);
        return date2Format(c.getTime(), "yyyy-MM-dd");
    }
}
