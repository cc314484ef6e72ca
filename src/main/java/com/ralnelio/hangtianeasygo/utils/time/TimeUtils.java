package com.ralnelio.hangtianeasygo.utils.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The company car's booking hours.
 */
public class TimeUtils {

    /**
     * Whether the time of day now lies within beginTime to endTime, both "HH:mm" (ends included).
     * Times that cannot be read count as outside.
     */
    public static boolean handleTime(String beginTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        try {
            Date begin = format.parse(beginTime);
            Date end = format.parse(endTime);
            Date now = format.parse(format.format(Calendar.getInstance().getTime()));
            return !now.before(begin) && !now.after(end);
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }
}
