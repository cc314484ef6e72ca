package com.velratro.tmc.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date-time helpers of the booking screens: times as "yyyy-MM-dd HH:mm:ss", days moved forward or back,
 * the early-morning check, and the days of the date pickers (milliseconds at the start of each day).
 */
public class TimeUtil {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    /** A "yyyy-MM-dd HH:mm:ss" time as a Date. */
    public static Date string2Date(String time) {
        try {
            return new SimpleDateFormat(TIME, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a time: " + time, e);
        }
    }

    public static String date2String(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    private static Date addDays(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DATE, days);
        return c.getTime();
    }

    /** {@code date} moved {@code days} days back. */
    public static Date dataReduceDayForDate(Date date, int days) {
        return addDays(date, -days);
    }

    /** {@code date} moved {@code days} days on, as "yyyy-MM-dd HH:mm:ss". */
    public static String dataAddDay(Date date, int days) {
        return new SimpleDateFormat(TIME, Locale.CHINA).format(addDays(date, days));
    }

    /**
     * Whether now lies within the first {@code hours} hours after {@code time} ("yyyy-MM-dd HH:mm:ss"):
     * with a check-in day's midnight, whether it is still that day's early morning, when last night's
     * room may still be booked.
     */
    public static boolean nowInBeforeDawn(String time, int hours) {
        long start = string2Date(time).getTime();
        long now = System.currentTimeMillis();
        return now >= start && now < start + hours * 60L * 60 * 1000;
    }

    private static long startOfDay(int offset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, offset);
        return c.getTimeInMillis();
    }

    /** The start of the day {@code days} days after today, in milliseconds. */
    public static long getNextDay(int days) {
        return startOfDay(days);
    }

    /** The start of the day {@code days} days before today, in milliseconds. */
    public static long getLastDay(int days) {
        return startOfDay(-days);
    }

    /**
     * Whether {@code time} ("yyyy-MM-dd HH:mm:ss") lies in the guarantee window of the stay beginning on
     * {@code checkIn} ("yyyy-MM-dd"): from {@code start} o'clock of that day to {@code end} o'clock of that day,
     * or of the next day when {@code tomorrow}. No window (a null hour) holds no time.
     */
    public static boolean nowInStartAndEndOriginal(String checkIn, String time, Integer start, Integer end, boolean tomorrow) {
        if (start == null || end == null) return false;
        Date day = string2Date(checkIn + " 00:00:00");
        long from = day.getTime() + start * 3600_000L;
        long to = addDays(day, tomorrow ? 1 : 0).getTime() + end * 3600_000L;
        long t = string2Date(time).getTime();
        return t >= from && t <= to;
    }
}
