/*
 * Shows the daily menu for one day, with buttons to step to the previous or next day. A single
 * Calendar holds the position, and initDate derives today, yesterday and tomorrow from it and
 * labels the three texts. The first load and each step show a progress dialog and start
 * LoadDataThread, which fetches the menu for today as yyyy-MM-dd into the shared result field.
 * httpHandlerResultData maps that reply onto a DailyDiet with Gson and fills the five meal texts.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.bean.DailyDiet;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.format.DateFormatUtils;
import com.ralnelio.hangtianeasygo.view.DialogShow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * 每日食谱界面
 *
 */
@ViewInject(R.layout.activity_day_carte)
public class DayCarteActivity extends BaseActivity {

    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.topbar_left_img) // 左上，返回
    private View topLeft;
    @ViewInject(R.id.day_carte_yesterday)
    private TextView yesterdayText;
    @ViewInject(R.id.day_carte_tomorrow)
    private TextView tomorrowText;
    @ViewInject(R.id.day_carte_date)
    private TextView todayText;
    @ViewInject(R.id.day_carte_supper)
    private TextView supperText;
    @ViewInject(R.id.day_carte_snack)
    private TextView snackText;
    @ViewInject(R.id.day_carte_lunch)
    private TextView lunchText;
    @ViewInject(R.id.day_carte_breakfast)
    private TextView breakfastText;
    @ViewInject(R.id.day_carte_afternoon_snack)
    private TextView afternoonSnackText;

    /**
     * The day whose menu is shown and its two neighbours. LoadDataThread reads today on its own
     * thread, so today must be set before the thread starts.
     */
    private Date today;
    private Date yesterday;
    private Date tomorrow;
    /**
     * After initDate this calendar rests on tomorrow, not today, because of the -1 then +2 steps.
     */
    private Calendar calendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title.setText("每日食谱");
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);
        topLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        yesterdayText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // subDate runs before the thread starts, so the request uses the new today.
                subDate();
                DialogShow.showRoundProcessDialog(DayCarteActivity.this);
                new Thread(new LoadDataThread()).start();
            }
        });

        tomorrowText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                addDate();
                DialogShow.showRoundProcessDialog(DayCarteActivity.this);
                new Thread(new LoadDataThread()).start();
            }
        });

        initDate();
        DialogShow.showRoundProcessDialog(this);
        new Thread(new LoadDataThread()).start();
    }

    /**
     * 初始化日期
     */
    private void initDate() {
        // Reads the calendar first, then moves it back one day and forward two. With the calendar
        // on day D this gives today D, yesterday D-1 and tomorrow D+1.
        today = calendar.getTime();
        calendar.add(Calendar.DATE, -1);
        yesterday = calendar.getTime();
        calendar.add(Calendar.DATE, 2);
        tomorrow = calendar.getTime();
        todayText.setText(DateFormatUtils.formatDate(today, "M月d日"));
        tomorrowText.setText(DateFormatUtils.formatDate(tomorrow, "M月d日"));
        yesterdayText.setText(DateFormatUtils.formatDate(yesterday, "M月d日"));
    }

    /**
     * 加一天
     */
    private void addDate() {
        // Restarting from tomorrow makes it the new today: with today D, the texts become today
        // D+1, yesterday D and tomorrow D+2.
        calendar.setTime(tomorrow);
        initDate();
    }

    /**
     * 减一天
     */
    private void subDate() {
        // Restarting from yesterday makes it the new today: with today D, the texts become today
        // D-1, yesterday D-2 and tomorrow D.
        calendar.setTime(yesterday);
        initDate();
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        JSONObject jsonObject = result.get("result");
        if (jsonObject == null) {
            Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }

        DailyDiet dailyDiet;
        Gson gson = GsonHandler.getGson();// 得到Gson

        // The whole reply object is the DailyDiet, not a nested field.
        dailyDiet = gson.fromJson(jsonObject.toString(), new TypeToken<DailyDiet>() {
        }.getType());
        initializeArgs(dailyDiet);
    }

    /**
     * 初始化控件参数
     */
    private void initializeArgs(DailyDiet dailyDiet) {
        snackText.setText(dailyDiet.getVcSnack());
        lunchText.setText(dailyDiet.getVcLunch());
        supperText.setText(dailyDiet.getVcSupper());
        breakfastText.setText(dailyDiet.getVcBreakfast());
        afternoonSnackText.setText(dailyDiet.getVcAfternoonSnack());
    }

    private class LoadDataThread implements Runnable {
        @Override
        public void run() {
            // 获取日期字符串
            String dateString = DateFormatUtils.formatDate(today, "yyyy-MM-dd");
            // The request uses the yyyy-MM-dd form while the labels use M月d日, so only the request
            // depends on this pattern.
            result = HttpDataService.getDiet(dateString);

            Message msg = httpHandler.obtainMessage();
            msg.sendToTarget();
        }
    }
}
