/*
 * Shows detail records of the kind named by the searchType extra, in one of two modes. Month mode
 * puts a DetailsSelectFragment into the container. Day mode shows a ViewPager with three month
 * calendars: the previous month, the centred month and the next month. loadData builds any empty
 * month slots on a background task, then rebinds the pager to page 1. Swiping to page 0 or 2
 * shifts both arrays one place and reloads around the new centre month. Tapping a day that is not
 * in the future opens DetailsMonthActivity for that date.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.adapter.ViewPagerTeleAdapter;
import com.ralnelio.hangtianeasygo.fragment.DetailsSelectFragment;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.format.DateFormatUtils;
import com.ralnelio.hangtianeasygo.view.CalendarViewFactory;

import java.util.Calendar;
import java.util.Date;

@ViewInject(R.layout.activity_tele_details)
public class TeleDetailsActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.topbar_left_img)
    private View topLeft;
    @ViewInject(R.id.select_by_month)
    private View selectMonth;
    @ViewInject(R.id.select_by_day)
    private View selectDay;
    @ViewInject(R.id.select_by_month_line)
    private TextView selectMonthLine;
    @ViewInject(R.id.select_by_day_line)
    private TextView selectDayLine;
    @ViewInject(R.id.add_select_month)
    private LinearLayout addTeleDetails;
    /**
     * 记录查询类型，0：月查询；1：日查询
     */
    private int selectType = 0;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private DetailsSelectFragment teleDetailsSelectFragment;
    /**
     * 查询类型
     */
    private String searchType;
    private Calendar calenderMonth = Calendar.getInstance();
    /**
     * 创建日历时的Layout
     */
    private View selectByDay;
    private TextView calendarTitle;
    private TextView calendarToday;
    /**
     * 创建滑动切换日历
     */
    private ViewPager calendarDetail;
    /**
     * 日历每行的高度
     */
    private int calendarRowHeight;
    /**
     * 配合ViewPager将日历所需要的View存放起来使用,index为0代表为上个月份的日历,
     * 1代表为现在月份的日历,如果是2,则代表为下个月份的日历
     */
    private View[] views = new View[3];
    /**
     * 存放日历
     */
    private CalendarViewFactory[] calendarFactory = new CalendarViewFactory[3];
    private LayoutInflater inflater;
    /**
     * Number of loadData tasks that have not yet finished onPostExecute
     */
    private int pendingLoads = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is cast to String and reused in the title, the fragment and the next screen.
        searchType = (String) getIntent().getSerializableExtra("searchType");
        title.setText(searchType + "详单");
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);
        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        selectMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMonthLine.setVisibility(View.VISIBLE);
                selectDayLine.setVisibility(View.GONE);
                selectType = 0;
                addView();
            }
        });
        selectDay.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                transaction.addToBackStack(null);
                selectMonthLine.setVisibility(View.GONE);
                selectDayLine.setVisibility(View.VISIBLE);
                selectType = 1;
                // loadData builds only empty slots, so choosing day mode again reuses months that
                // are already built, centred on the month last shown.
                loadData(calendarFactory[1] != null ? calendarFactory[1].getGivenTime() : new Date());
                addView();
            }
        });

        // Each calendar row is 40dp tall, converted to pixels for this display.
        calendarRowHeight = SinoUtils.dip2px(this, 40);
        initLayout();
        initMonth();
        //设置默认显示页面
        addView();
    }

    /**
     * Increments pendingLoads before the task runs, and onPostExecute decrements it, so the count
     * shows how many reloads are still unfinished.
     */
    private void loadData(final Date date) {
        //自己内部自带异步操作
        pendingLoads++;
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                Calendar calendar = Calendar.getInstance();
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Slot i holds the given month plus (i - 1). For example, a date in January gives
                // December of the year before, then January, then February, because Calendar.add
                // rolls the year over.
                for (int i = 0; i < 3; i++) {
                    // Only empty slots are rebuilt, so after a one-place shift just one new month
                    // is built.
                    if (views[i] == null) {
                        calendar.setTime(date);
                        calendar.add(Calendar.MONTH, i - 1);
                        calendarFactory[i] = new CalendarViewFactory(TeleDetailsActivity.this,
                                TeleDetailsActivity.this, calendar.getTime());
                        LinearLayout everyMonthCalendarRow = new LinearLayout(TeleDetailsActivity.this);
                        everyMonthCalendarRow.setOrientation(LinearLayout.VERTICAL);
                        everyMonthCalendarRow.setLayoutParams(rowParams);
                        // Every row gets the fixed calendarRowHeight, which the pager height below
                        // depends on.
                        for (View row : calendarFactory[i].getCalendarRowViews()) {
                            row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    calendarRowHeight));
                            everyMonthCalendarRow.addView(row);
                        }
                        views[i] = everyMonthCalendarRow;
                    }
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                pendingLoads--;
                //判断当前月日
                if (!SinoUtils.isCurrentTimeYearMonth(date)) {
                    calendarToday.setVisibility(View.VISIBLE);
                } else {
                    calendarToday.setVisibility(View.GONE);
                }

                // The pager height is the centre month's row count times the row height. For
                // example, five rows give five times calendarRowHeight.
                calendarDetail.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        calendarRowHeight * calendarFactory[1].getCalendarRowViews().size()));

                // A new adapter is set so the pager picks up the shifted array. Page 1 is then
                // shown again so both neighbours stay reachable by a swipe.
                calendarDetail.setAdapter(new ViewPagerTeleAdapter(views));
                calendarDetail.setCurrentItem(1);
                calendarTitle.setText(DateFormatUtils.formatDate(date, "yyyy年M月"));
            }

        }.execute();
    }

    /**
     * 类描述：实现ViewPager滑动监听
     */
    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Page 1 is ignored, so showing page 1 again after a reload does not cause another
            // shift.
            if (position == 0) {
                lastMonth();
            } else if (position == 2) {
                nextMonth();
            }
        }

    }

    /**
     * Clears the container before either mode fills it. In day mode the same inflated selectByDay
     * view is added again, and its listeners are attached each time.
     */
    private void addView() {
        addTeleDetails.removeAllViews();
        //设置选择方式为按月
        if (selectType == 0) {
            setDefaultFragment();
        } else if (selectType == 1) {       //设置选择方式为按日
            addTeleDetails.addView(selectByDay);
            calendarDetail.setOnPageChangeListener(new GuidePageChangeListener());
            calendarToday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backSameMonthByCalendar();
                }
            });
        }
    }

    @SuppressLint("InflateParams")
    public void initLayout() {
        inflater = LayoutInflater.from(TeleDetailsActivity.this);
        selectByDay = inflater.inflate(R.layout.tele_details_select_day, null);
        calendarTitle = selectByDay.findViewById(R.id.calendar_title);
        calendarDetail = selectByDay.findViewById(R.id.calendar_detail);
        calendarToday = selectByDay.findViewById(R.id.calendar_today);
    }

    /**
     * Sets calenderMonth to the first day of the month five months back. For example, a date in
     * month 3 becomes day 1 of month 10 of the year before.
     */
    private void initMonth() {
        calenderMonth.setTime(new Date());
        calenderMonth.set(Calendar.DAY_OF_MONTH, 1);
        calenderMonth.add(Calendar.MONTH, -5);
    }

    /**
     * 设置上个月日历
     */
    private void lastMonth() {
        // Shifts only when all three months are built, so a swipe while a slot is still being
        // rebuilt is ignored.
        if (calendarFactory[0] == null || calendarFactory[1] == null || calendarFactory[2] == null) {
            return;
        }
        // Moves everything one place right: the old previous month becomes the centre, and slot 0
        // is emptied so loadData builds only the new previous month.
        calendarFactory[2] = calendarFactory[1];
        calendarFactory[1] = calendarFactory[0];
        calendarFactory[0] = null;
        views[2] = views[1];
        views[1] = views[0];
        views[0] = null;
        loadData(calendarFactory[1].getGivenTime());
    }

    /**
     * 下个月日历
     */
    private void nextMonth() {
        if (calendarFactory[0] == null || calendarFactory[1] == null || calendarFactory[2] == null) {
            return;
        }
        // The mirror of lastMonth: the old next month becomes the centre, and slot 2 is emptied
        // for the new next month.
        calendarFactory[0] = calendarFactory[1];
        calendarFactory[1] = calendarFactory[2];
        calendarFactory[2] = null;
        views[0] = views[1];
        views[1] = views[2];
        views[2] = null;
        loadData(calendarFactory[1].getGivenTime());
    }

    /**
     * 返回到本月日历
     */
    private void backSameMonthByCalendar() {
        // Only away from the current month. Clearing both arrays forces all three months to be
        // rebuilt around today. Ignored while a reload is pending.
        if (pendingLoads > 0 || calendarFactory[1] == null) {
            return;
        }
        if (!SinoUtils.isCurrentTimeYearMonth(calendarFactory[1].getGivenTime())) {
            calendarFactory = new CalendarViewFactory[3];
            views = new View[3];
            loadData(new Date());
        }
    }

    @Override
    public void onClick(View v) {
        // Expects the clicked view to be a RelativeLayout whose tag, plus "_day", tags the child
        // TextView that holds the day number.
        RelativeLayout relativeLayout = (RelativeLayout) v;
        Object calendarDayDay = relativeLayout.findViewWithTag(relativeLayout.getTag().toString() + "_day");
        int day = Integer.parseInt(((TextView) calendarDayDay).getText().toString());
        Calendar calendar = Calendar.getInstance();
        // The day number is applied to the centred month, which is the one the pager shows.
        calendar.setTime(calendarFactory[1].getGivenTime());
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // Only dates no later than the current moment open the detail screen, so taps on future
        // days do nothing.
        if (calendar.compareTo(Calendar.getInstance()) <= 0) {
            Intent intent = new Intent();
            intent.setClass(TeleDetailsActivity.this, DetailsMonthActivity.class);
            intent.putExtra("searchType", searchType);
            intent.putExtra("date", calendar.getTime());
            startActivity(intent);
        }
    }

    @SuppressLint("NewApi")
    private void setDefaultFragment() {
        fragmentManager = getFragmentManager();
        transaction = fragmentManager.beginTransaction();
        teleDetailsSelectFragment = new DetailsSelectFragment(searchType);
        transaction.replace(R.id.add_select_month, teleDetailsSelectFragment);
        transaction.commit();
    }

}
