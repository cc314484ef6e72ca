/*
 * Runs a short Android countdown guarded by a check of how far the given end time is from now, and
 * turns a date string into the milliseconds left before one week after it.
 */
package com.velratro.tmc.utils;

import android.os.CountDownTimer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeDownUtil {

    private CountDownTimer mTimer;

    private int interval = 1000;

    public interface OnCountDownNewCallBack {
        void onProcess(long millis);

        void onFinish();
    }

    public static String dateToStamp(String s) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);

        long ts = date.getTime();
        // Seven days is 604,800,000 ms, which fits in an int; the result turns negative once that
        // week has passed, and the string is read in the default time zone.
        return String.valueOf(ts + 60 * 60 * 24 * 1000 * 7 - System.currentTimeMillis());
    }

    /**
     * @param endTime 结束时间的时间戳
     * @param timeZone 非13位时间戳时的乘数
     * @param timeout 当前时间与结束时间允许的最大误差(ms)，超出则直接结束
     * @param callBack 回调
     */

    public void start(final long endTime, int timeZone, int timeout, final OnCountDownNewCallBack callBack) {

        // Any value whose decimal form is not 13 digits is multiplied by timeZone, so a 10-digit
        // seconds value with timeZone 1000 becomes milliseconds.
        final long timeFinish = (String.valueOf(endTime).length() != 13 ? endTime * timeZone : endTime);
        final long errorTime = timeout;
        long time = System.currentTimeMillis();
        mTimer = getNewTimer(5000, 1000, callBack);

        // When now is more than timeout ms from the end time, onFinish is called at once and the
        // timer is not started; otherwise a fixed 5-second timer ticks every second, whatever the
        // end time.
        if (Math.abs(time-timeFinish)>errorTime) {
            if (callBack != null) {
                callBack.onFinish();
            }
        } else {
            mTimer.start();
        }
    }

    private CountDownTimer getNewTimer(long time, long delay, final OnCountDownNewCallBack callBack) {
        return new CountDownTimer(time, delay) {
            @Override
            public void onTick(long millisUntilFinished) {
                System.out.println("mmmmmmm"+millisUntilFinished);
                callBack.onProcess(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                callBack.onFinish();
            }
        };
    }

    /**
     * Setting the field to null makes a second call do nothing.
     */
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

}
