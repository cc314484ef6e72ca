package com.velratro.tmc.utils;

import java.util.Calendar;

/**
 * Days counted from today, as the date wheels take them: the start of the day in milliseconds.
 */
public class DateUtils {

    /** The start of the day {@code days} days before today. */
    public static long getDaysAgo(int days) {
        return getDays(-days);
    }

    /** The start of the day {@code days} days after today. */
    public static long getDays(int days) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }
}
