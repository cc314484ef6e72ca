/*
 * Builds the rows of a month calendar for a given date. getCalendarDataByDate lays the month out
 * as rows of Day values starting on Sunday, and getCalendarRowView inflates one row layout per
 * data row and fills its seven cells. The row views and each row's cell layouts are kept in lists.
 * All of this runs once in the constructor, so the getters are ready immediately.
 * updateCalendarDynData later walks the data and cell lists in step, using matching indexes to
 * toggle marker views on days of the shown month from a per-day int array.
 */
package com.ralnelio.hangtianeasygo.view;

import android.content.Context;
import android.graphics.Color;
import android.util.MonthDisplayHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.bean.Day;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日历表单的view
 */

public class CalendarViewFactory {

    /**
     * Parallel to dayViews: calendarData.get(r).get(c) describes the cell dayViews.get(r).get(c),
     * and both have one entry per built row.
     */
    private List<List<Day>> calendarData;
    private List<View> calendarRowViews; //存放月视图
    private List<List<RelativeLayout>> dayViews;  //存放每一天的信息视图

    private Date date;  // 当前的时间
    private Context context;
    /**
     * Today's day of month, read from the system clock rather than from date.
     */
    private int currenTimeDayOfMonth;  //月视图中所显示的当前天数

    private int year;  // 年份
    /**
     * Calendar.MONTH counts from 0, so one is added when this is set.
     */
    private int month; // 月份表示从1开始

    // 生成日期的Layout
    private LayoutInflater layoutInflater;
    private View.OnClickListener clickListener;

    /**
     * A null date falls back to the current time. The click listener is attached only to cells
     * whose getWhichMonth is 0.
     */
    public CalendarViewFactory(Context context, View.OnClickListener clickListener, Date date) {
        this.context = context;
        this.clickListener = clickListener;
        if (null != date) {
            this.date = date;
        } else {
            this.date = new Date();
        }

        layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        createCalendarRowViews();
    }


    /**
     * 更新日历动态数据
     *
     * @param dynDataInMonth 动态信息数据集
     */

    public void updateCalendarDynData(int[] dynDataInMonth) {
        // A null or empty array leaves every marker unchanged. dynDataInMonth[d-1] holds the flags
        // for day d, and an array shorter than the month skips the later days.
        if (null != dynDataInMonth && dynDataInMonth.length > 0) {
            for (int rowIndex = 0; rowIndex < calendarData.size(); rowIndex++) {
                // 日历数据，如：17/18/19/20/21/22/23
                List<Day> row = calendarData.get(rowIndex);
                // 日期视图，如：23视图
                List<RelativeLayout> rowView = dayViews.get(rowIndex);
                // 根据数据设置视图
                for (int itemIndex = 0; itemIndex < row.size(); itemIndex++) {
                    Day day = row.get(itemIndex);
                    RelativeLayout itemView = rowView.get(itemIndex);
                    // Only cells whose getWhichMonth is 0 are touched. Leading and trailing cells
                    // of neighbouring months are built with -1 and 1.
                    if (day.getWhichMonth() == 0 && day.getDay() <= dynDataInMonth.length) {
                        // XML Tag命名规则：calendar_row_item_* 表示每日
                        // XML Tag命名规则：calendar_row_item_*_remind 表示每日开通状态
                        String itemId = itemView.getTag().toString();
                        // Each int becomes three flags. Index 0 controls the _remind marker, index
                        // 1 the _sign marker, and index 2 recolours the day number.
                        byte[] binData = SinoUtils.intToBinaryByteArray(dynDataInMonth[day.getDay() - 1], 3);
                        // 开通
                        if (binData[0] == 1) {
                            itemView.findViewWithTag(itemId + "_remind").setVisibility(View.VISIBLE);
                        } else {
                            itemView.findViewWithTag(itemId + "_remind").setVisibility(View.GONE);
                        }
                        // 签出
                        if (binData[1] == 1) {
                            itemView.findViewWithTag(itemId + "_sign").setVisibility(View.VISIBLE);
                        } else {
                            itemView.findViewWithTag(itemId + "_sign").setVisibility(View.GONE);
                        }
                        // This flag only ever sets the colour; a zero leaves the colour set when
                        // the row was built.
                        if (binData[2] == 1) {
                            ((TextView) itemView.findViewWithTag(itemId + "_day")).
                                    setTextColor(context.getResources().getColor(R.color.darkorchid));
                        }
                    }
                }

            }
        }
    }

    /**
     * 逐行创建日期表
     */
    private void createCalendarRowViews() {
        calendarRowViews = new ArrayList<>();

        // 按当前时间设置日历数据
        calendarData = getCalendarDataByDate(this.date);
        // Must be reset before the rows are built, since getCalendarRowView appends one list per
        // row in calendarData order.
        dayViews = new ArrayList<>();

        for (List<Day> aCalendarData : calendarData) {
            View noticeItemView = getCalendarRowView(aCalendarData);
            calendarRowViews.add(noticeItemView);
        }
    }

    /**
     * 逐行获取日期表行表示
     *
     * @param data 每行的日期数据，如：data[0]=28;
     * @return 行的View
     */
    private View getCalendarRowView(List<Day> data) {
        // 获取视图
        View view = layoutInflater.inflate(R.xml.calendar_body_row, null);
        // 按行创建视图
        List<RelativeLayout> rowViews = new ArrayList<>();

        // Cells are found by the tag calendar_row_item_i, so the row layout must provide tags for
        // every index used, with _day and _today children.
        for (int i = 0; i < data.size(); i++) {
            TextView cell = (TextView) view.
                    findViewWithTag("calendar_row_item_" + i + "_day");
            // 设置每日的值
            cell.setText("" + data.get(i).getDay());

            RelativeLayout item = (RelativeLayout) view.
                    findViewWithTag("calendar_row_item_" + i);

            // 将天放入到按行存放的视图中
            rowViews.add(item);

            // 当前月份的日子
            if (data.get(i).getWhichMonth() == 0) {
                // 设置每日的监听
                item.setOnClickListener(clickListener);
                // The today marker needs both a matching day number and the SinoUtils check on the
                // shown date to pass. For example, if today is the 15th, the 15 cell is marked
                // only when that check accepts date.
                if (currenTimeDayOfMonth == data.get(i).getDay()
                        && SinoUtils.isCurrentTimeYearMonth(date)) {
                    // 设置当前日期的颜色及样式
                    cell.setTextColor(Color.parseColor("#0183D1"));
                    // 当前日：显示今日标记
                    View todayCell = view.findViewWithTag("calendar_row_item_" + i + "_today");
                    todayCell.setVisibility(View.VISIBLE);
                }
            } else {
                // 非当月，设置颜色，而且当日不加背景
                cell.setTextColor(context.getResources().getColor(R.color.darkorchid));
            }
        }
        dayViews.add(rowViews);

        return view;
    }

    /**
     * 根据时间计算日历的日期数据
     *
     * @param date 时间概述
     */
    private List<List<Day>> getCalendarDataByDate(Date date) {

        List<List<Day>> calendardatas = new ArrayList<>();
        Calendar gridFirst = Calendar.getInstance();
        Calendar now = Calendar.getInstance();

        gridFirst.setTime(date);
        now.setTime(new Date());


        // Takes the 0-based Calendar month and a Sunday week start, and yields a six-row grid
        // whose first and last rows may hold days of adjacent months.
        MonthDisplayHelper mdHelper = new MonthDisplayHelper(
                gridFirst.get(Calendar.YEAR),
                gridFirst.get(Calendar.MONTH),
                Calendar.SUNDAY
        );

        // 本月最后一天
        int endDay = gridFirst.getActualMaximum(Calendar.DAY_OF_MONTH);
        // 当前年份
        year = gridFirst.get(Calendar.YEAR);
        // 当前月份
        month = gridFirst.get(Calendar.MONTH) + 1;
        // 当前时间的日期
        currenTimeDayOfMonth = now.get(Calendar.DAY_OF_MONTH);
        // Set once the row holding the month's last day has been filled. The loop breaks only
        // after adding that row, so its trailing next-month days are kept and no empty rows
        // follow. Example: a 28-day February starting on Sunday gives 4 rows ending at 28. A
        // 31-day month starting on Saturday needs 6 rows, the last holding 30, 31 and five days of
        // the next month.
        boolean isEnd = false;
        for (int row = 0; row < 6; row++) {
            // 每行初始化
            List<Day> rowData = new ArrayList<>();
            // 返回每行的数字数据，如：01/02/03/04/05/06/07
            int[] digits = mdHelper.getDigitsForRow(row);
            for (int i = 0; i < digits.length; i++) {
                // 属于当前月
                if (mdHelper.isWithinCurrentMonth(row, i)) {
                    rowData.add(new Day(digits[i]));
                    // 属于当前月,判断本月最后一天
                    if (endDay == digits[i]) {
                        isEnd = true;
                    }
                }
                // 不属于当前月
                else {
                    // 第一行属于上月(-1)，其余属于下月(+1)
                    if (row == 0) {
                        // Out-of-month digits in row 0 can only be the previous month's trailing
                        // days; in later rows they are the next month's leading days.
                        rowData.add(new Day(digits[i], -1));
                    } else {
                        rowData.add(new Day(digits[i], 1));
                    }
                }
            }
            calendardatas.add(rowData);
            // 结束循环
            if (isEnd) break;
        }

        return calendardatas;
    }

    /**
     * Returns the rows built in the constructor, in top-to-bottom order.
     */
    public List<View> getCalendarRowViews() {
        return calendarRowViews;
    }

    public Date getGivenTime() {
        return date;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

}
