package com.ralnelio.hangtianeasygo.utils.time;

import android.text.TextUtils;

import java.util.Calendar;

/**
 * 用车时段判断：当前时刻是否在允许申请的时段（"HH:mm"）内。
 */
public class TimeUtils {

    /**
     * 当前时刻在 [beginTime, endTime] 内返回 true；结束早于开始时视为跨夜时段。
     * 未给出时段时不限制。
     */
    public static boolean handleTime(String beginTime, String endTime) {
        if (TextUtils.isEmpty(beginTime) || TextUtils.isEmpty(endTime)) {
            return true;
        }
        Calendar now = Calendar.getInstance();
        int current = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int begin = toMinutes(beginTime);
        int end = toMinutes(endTime);
        if (begin <= end) {
            return current >= begin && current <= end;
        }
        return current >= begin || current <= end;
    }

    private static int toMinutes(String time) {
        String[] parts = time.trim().split(":");
        int minutes = Integer.parseInt(parts[0].trim()) * 60;
        if (parts.length > 1) {
            minutes += Integer.parseInt(parts[1].trim());
        }
        return minutes;
    }
}
