/*
 * Builds and shows the option pickers used when booking a car: minutes after flight arrival, a
 * date among four entries, and two day-hour-minute pickers whose preset or offered times lie ahead
 * of now. Each method fills parallel lists, one of display labels and one of raw values to hand
 * back. It then builds an OptionsPickerView whose select listener maps the chosen indexes back to
 * those raw values and reports them through a DataTimeCallBack overload. The built picker goes
 * into a static field and is shown at once.
 */
package com.ralnelio.hangtianeasygo.tmc.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.ralnelio.hangtianeasygo.R;

import java.util.ArrayList;
import java.util.List;

public class CarUtil {

    /**
     * Bodies are empty so a caller overrides only the overload its dialog calls: jiejiTimeDialog
     * uses the SpannableStringBuilder one, jiejiDateDialog and songjiDateTimeDialog the
     * three-string one, carNewDateTimeDialog the four-string one.
     */
    public static abstract class DataTimeCallBack {
        public void callback(String dateStr, String timeHour, String timeMin) {

        }

        public void callback(String dateStr, String timeHour, String timeHourAgain, String timeMin) {

        }

        public void callbackNowTime(int type) {

        }

        public void callback(SpannableStringBuilder spannableStringBuilder) {

        }
    }

    /**
     * Each call replaces these references; jiejiTimeOptions is shared by both jieji methods and
     * timeOptions by songjiDateTimeDialog and carNewDateTimeDialog.
     */
    private static OptionsPickerView timeOptions;
    private static OptionsPickerView jiejiTimeOptions;
    private static OptionsPickerView timeFlightOptions;
    private static TimePickerView timePickerView;


    public static void jiejiTimeDialog(Context context, final DataTimeCallBack dataTimeCallBack) {
        List<String> dateList = new ArrayList<>();
        final List<String> yyMMddLists = new ArrayList<>();
        // Nine choices from 10 to 90 minutes in steps of ten; yyMMddLists keeps the bare numbers
        // at the same index as the labels, so index 2 maps to "30".
        for (int i = 1; i < 10; i++) {
            yyMMddLists.add(String.valueOf(i * 10));
            dateList.add(String.format("航班到达后%s分钟上车", i * 10));
        }
        // setSelectOptions(2) opens the picker on the third entry, 30 minutes.
        jiejiTimeOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Rebuilds the chosen label as styled text, with the minute part in appTheme2 and
                // the surrounding words in color_333.
                SpannableStringBuilder spannableStringBuilder = new SpanUtils().append("航班到达后")
                        .setForegroundColor(Utils.getColor(R.color.color_333))
                        .append(yyMMddLists.get(options1) + "分钟")
                        .setForegroundColor(Utils.getColor(R.color.appTheme2))
                        .append("上车")
                        .setForegroundColor(Utils.getColor(R.color.color_333))
                        .create();
                dataTimeCallBack.callback(spannableStringBuilder);
            }

            @Override
            public void onShowInfo() {

            }
        }).setCancelColor(Color.parseColor("#333333"))
                .setSelectOptions(2)
        .build();
        jiejiTimeOptions.setPicker(dateList);
        jiejiTimeOptions.show();
    }

    /**
     * Offers four entries from TimeUtils.getNextTime(0) to getNextTime(3), each shown as getMMdd
     * plus the weekday in full-width brackets, opens on the second entry, and reports only the raw
     * getNextTime value with empty hour and minute strings.
     */
    public static void jiejiDateDialog(Context context, final DataTimeCallBack callBack) {
        List<String> dateList = new ArrayList<>();
        final List<String> yyMMddLists = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            dateList.add(TimeUtils.getMMdd(TimeUtils.getNextTime(i)) + "（" + TimeUtils.getTomorrowWeekDay(TimeUtils.getNextTime(i)) + "）");
            yyMMddLists.add(TimeUtils.getNextTime(i));
        }
        jiejiTimeOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                callBack.callback(yyMMddLists.get(options1), "", "");
            }

            @Override
            public void onShowInfo() {

            }
        }).setCancelColor(Color.parseColor("#333333"))
                .setSelectOptions(1)
                .build();
        jiejiTimeOptions.setPicker(dateList);
        jiejiTimeOptions.show();
    }

    /**
     * Opens a three-column picker of day, hour and ten-minute slot, preselected to a slot after
     * the current minute and rolling over to the next hour or day when needed.
     */
    public static void songjiDateTimeDialog(Context context, final DataTimeCallBack dataTimeCallBack) {
        ArrayList<String> dateLists = new ArrayList<>();
        final ArrayList<String> hourLists = new ArrayList<>();
        final ArrayList<String> secondLists = new ArrayList<>();
        final ArrayList<String> yyMMddHHmmList = new ArrayList<>();
        // Hour and minute come from splitting the getHHmm text at the colon.
        String currentTime = TimeUtils.getHHmm(System.currentTimeMillis());
        String currentTimeH = "", currentTimeM = "";
        if (!TextUtils.isEmpty(currentTime)) {
            currentTimeH = currentTime.split(":")[0];
            currentTimeM = currentTime.split(":")[1];
        }

        for (int i = 0; i < 4; i++) {
            dateLists.add(TimeUtils.getMMdd(TimeUtils.getNextTime(i)) + "（" + TimeUtils.getTomorrowWeekDay(TimeUtils.getNextTime(i)) + "）");
            yyMMddHHmmList.add(TimeUtils.getNextTime(i));
        }
        int option1 = 0;
        int option2 = 0;
        int option3 = 0;
        for (int i = 0; i < 24; i++) {
            hourLists.add(String.valueOf(i));
            // The hour column is preset to the current hour; the day index only moves here when
            // the current hour is 0 and the first day value, read as a number, is below the
            // current detailed time.
            if (Integer.valueOf(currentTimeH) == i) {
                if (i == 0 && option1 < 3) {
                    if (TimeUtils.getyyMMddToLong(yyMMddHHmmList.get(i)) < TimeUtils.getyyMMddToLong(TimeUtils.getdetailTime(System.currentTimeMillis())))
                        option1++;
                }
                option2 = i;
            }
        }
        // Slots are "00", "10" up to "50"; the single-digit "0" is padded so every slot has two
        // digits.
        for (int i = 0; i < 6; i++) {
            int times = i * 10;
            String timeStr = String.valueOf(times);
            if (timeStr.length() == 1){
                timeStr += "0";
            }
            secondLists.add(timeStr);

            // An exact match selects the next slot, e.g. 14:20 gives index 3, "30".
            if (Integer.valueOf(currentTimeM) == times) {
                //这种情况选择后一个
                option3 = i + 1;
                // secondLists.size() equals i + 1 here, so the test holds only for i = 5: at 14:50
                // the pick becomes 15:00, and at 23:50 hour 24 wraps to 0 on the next day.
                if (option3 == secondLists.size() + 5 - i) {
                    //分钟数为50时，小时向后调整一个小时；如果已超过23点，那么天数需要向后一天
                    option2 += 1;
                    if (option2 == 24 && option1 < 3) {
                        option1++;
                        option2 = 0;
                    }
                    option3 = 0;
                }
            } else {
                // A minute strictly inside a slot skips one slot, e.g. 14:23 gives index 4, "40";
                // from minute 41 up the pick moves to the next hour's "10", so 14:45 and 14:55
                // both give 15:10.
                if (Integer.valueOf(currentTimeM) > times) {
                    if (Integer.valueOf(currentTimeM) < (i + 1) * 10) {
                        option3 = i + 2; //向后延续一个
                        if (i > 3) {
                            //分钟数超过40时，小时向后调整一个小时；如果已超过23点，那么天数需要向后一天
                            option2 += 1;
                            if (option2 == 24 && option1 < 3) {
                                option1++;
                                option3 = 1;
                                option2 = 0;
                            } else option3 = 1;
                        }
                    }
                }
            }
        }
        // Maps each column index back to its list: raw day value, hour text and slot text such as
        // "30".
        timeOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                dataTimeCallBack.callback(yyMMddHHmmList.get(options1), hourLists.get(option2), secondLists.get(options3));
            }

            // Shows a toast telling the user the pickup time must be more than 30 minutes after
            // now.
            @Override
            public void onShowInfo() {
                ToastUtils.showTextToast("上车时间请大于当前时间30分钟");
            }
        }).setCancelColor(Color.parseColor("#333333"))
                .setSelectOptions(option1, option2, option3)
                .build();
        // setNPicker makes the three lists unlinked columns, so every day offers the same hours
        // and slots.
        timeOptions.setNPicker(dateLists, hourLists, secondLists);
        timeOptions.setNPickerDatas(yyMMddHHmmList);
        timeOptions.show();
    }

    /**
     * Builds a linked picker over three days where the hour list depends on the day and the minute
     * lists on day and hour, so today offers only times about 30 minutes or more ahead.
     */
    public static void carNewDateTimeDialog(Context context, final DataTimeCallBack dataTimeCallBack) {
        final ArrayList<String> items1 = new ArrayList<>();
        final ArrayList<String> items11 = new ArrayList<>();
        final ArrayList<String> items111 = new ArrayList<>();
        final ArrayList<ArrayList<String>> items2 = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> items3 = new ArrayList<>();
        final ArrayList<String> yyMMddHHmmList = new ArrayList<>();
        String currentTime = TimeUtils.getHHmm(System.currentTimeMillis());
        String hourTime = "", minuteTime = "";
        if (!TextUtils.isEmpty(currentTime)){
            String[] ss = currentTime.split(":");
            hourTime = ss[0];
            minuteTime = ss[1];
        }
        // items1 holds day labels and yyMMddHHmmList the raw values; per day, options2Items11
        // holds hour labels and options2Items1 the minute lists meant to line up with them.
        for (int n = 0; n < 3; n++) {
            items1.add(TimeUtils.getMMddChines(TimeUtils.getNextTime(n)) + "(" + TimeUtils.getTomorrowWeekDay(TimeUtils.getNextTime(n)) + ")");
            yyMMddHHmmList.add(TimeUtils.getNextTime(n));

            ArrayList<ArrayList<String>> options2Items1 = new ArrayList<>();
            ArrayList<String> options2Items11 = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                ArrayList<String> options2Items111 = new ArrayList<>();
                if (n == 0) {
                    // Minutes up to 20 keep the current hour, whose slots start at the first ten
                    // at or after minute + 30, e.g. minute 15 gives only 50 and minute 0 gives 30,
                    // 40 and 50.
                    if (StringToUtils.stringToInt(minuteTime) + 30 <= 50) {
                        if (i >= StringToUtils.stringToInt(hourTime)) {
                            options2Items11.add(i + "点");
                            if (i == StringToUtils.stringToInt(hourTime)) {
                                int start = (StringToUtils.stringToInt(minuteTime) + 30) % 10 > 0 ? (StringToUtils.stringToInt(minuteTime) + 40) / 10 : ((StringToUtils.stringToInt(minuteTime) + 30) / 10);
                                for (int j = start; j < 6; j++) {
                                    options2Items111.add(j + "0分");
                                }
                                options2Items1.add(options2Items111);
                            } else {
                                for (int j = 0; j < 6; j++) {
                                    options2Items111.add(j + "0分");
                                    options2Items1.add(options2Items111);
                                }
                            }
                        }
                    } else {
                        // Past minute 20 the current hour is dropped and the next hour starts at
                        // the slot at or after minute + 30 − 60, e.g. 14:35 starts at 15:10 and
                        // 14:45 at 15:20; at hour 23 today gets no hour entries.
                        if (i == StringToUtils.stringToInt(hourTime) + 1) {
                            options2Items11.add(i + "点");
                            if (StringToUtils.stringToInt(minuteTime) > 30 && StringToUtils.stringToInt(minuteTime) <= 40) {
                                for (int j = 1; j < 6; j++) {
                                    options2Items111.add(j + "0分");
                                }
                            } else if (StringToUtils.stringToInt(minuteTime) > 40 && StringToUtils.stringToInt(minuteTime) <= 50) {
                                for (int j = 2; j < 6; j++) {
                                    options2Items111.add(j + "0分");
                                }
                            } else if (StringToUtils.stringToInt(minuteTime) > 50) {
                                for (int j = 3; j < 6; j++) {
                                    options2Items111.add(j + "0分");
                                }
                            } else {
                                for (int j = 0; j < 6; j++) {
                                    options2Items111.add(j + "0分");
                                }
                            }
                            options2Items1.add(options2Items111);
                        } else if (i > StringToUtils.stringToInt(hourTime)) {
                            options2Items11.add(i + "点");
                            for (int j = 0; j < 6; j++) {
                                options2Items111.add(j + "0分");
                            }
                            options2Items1.add(options2Items111);
                        }
                    }
                } else {
                    ArrayList<String> options2Items1111 = new ArrayList<>();
                    options2Items11.add(i + "点");
                    for (int j = 0; j < 6; j++) {
                        options2Items1111.add(j + "0分");
                        options2Items1.add(options2Items1111);
                    }
                }
            }

            // Each day gets a leading "现在出发" hour entry paired with a one-item minute list holding
            // a blank, so index 0 of the hour column is this entry.
            ArrayList<String> count = new ArrayList<>();
            count.add(" ");
            options2Items11.add(0, "现在出发");
            options2Items1.add(0, count);

            items2.add(options2Items11);
            items3.add(options2Items1);
        }
        // Strips the 点 and 分 suffixes and pads hours under 10 with a zero, e.g. "9点" becomes "09",
        // then passes the raw day value with a trailing space plus the hour and minute texts to
        // the four-string callback.
        timeOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String str = items1.get(options1).substring(items1.get(options1).indexOf("(") + 1, items1.get(options1).length() - 1);

                String hour = items2.get(options1).get(option2).replace("点", "");
                if (StringToUtils.stringToInt(hour) < 10)
                    hour = "0" + hour;
                String sec = items3.get(options1).get(option2).get(options3).replace("分", "");
                dataTimeCallBack.callback(yyMMddHHmmList.get(options1) + " ", hour, sec, hour);
            }

            @Override
            public void onShowInfo() {
            }
        }).setTitleBgColor(Color.parseColor("#ffffff"))
                .setCancelColor(Color.parseColor("#333333"))
                .setSelectOptions(0, 0, 0)
                .setIsShowTip(true)
                .build();
        // Nested lists link the columns; setSelectOptions(0, 0, 0) opens on "现在出发" of the first
        // day.
        timeOptions.setPicker(items1, items2, items3);
        timeOptions.show();
    }
}
