/*
 * Lists the trains of one day between two stations given in the bundle extra and lets the user
 * step the day back or forward. initData turns startdate from yyyyMMdd into yyyy-MM-dd, the form
 * that every later date step, label and request uses. getData shows the date and weekday, queries
 * the trains and rebuilds two parallel lists, the train beans and their row texts. A tapped
 * position therefore opens that train's detail with the bundle, the day and the query key of the
 * last reply.
 */
package com.velratro.tmc.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.TrainListBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The trains of one day between two stations (extra "bundle": from, to, fromname, toname,
 * startdate yyyyMMdd, and a trip application's extras), with the day before and after. A train
 * opens its detail with the seats.
 */
public class TrainListActivity extends BaseActivity {

    TextView before;
    TextView after;
    TextView calendar;
    TextView weekTv;
    RadioGroup rg;
    ListView lv;
    TitleView title;
    TextView filt;
    View empty_view;

    private Bundle bundle;
    private String day;
    private String queryKey;
    private final List<TrainListBean.TrainsBean> trains = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_train_list;
    }

    @Override
    protected void initData() {
        bundle = getIntent().getBundleExtra("bundle");
        day = TimeUtils.dateToFormat(bundle.getString("startdate"), "yyyyMMdd", "yyyy-MM-dd");
    }

    @Override
    protected void setViews() {
        title.setTitle(bundle.getString("fromname") + " - " + bundle.getString("toname"));
        before.setText("前一天");
        after.setText("后一天");
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, texts);
        lv.setAdapter(adapter);
        lv.setEmptyView(empty_view);
    }

    @Override
    protected void initListener() {
        before.setOnClickListener(v -> {
            // The day moves back only while TimeUtils.compareDay of today against the shown day is
            // positive; otherwise the tap does nothing.
            if (TimeUtils.compareDay(TimeUtils.getToday(), day) > 0) {
                day = TimeUtils.getLaterDay(day, -1);
                getData();
            }
        });
        after.setOnClickListener(v -> {
            // Going forward has no limit here; each tap adds one day and queries again.
            day = TimeUtils.getLaterDay(day, 1);
            getData();
        });
        lv.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(context, TrainDetailActivity.class);
            intent.putExtra("bundle", bundle);
            intent.putExtra("dBean", trains.get(position));
            intent.putExtra("trainDate", day);
            // queryKey is whatever the last successful reply carried, or null before any reply.
            intent.putExtra("queryKey", queryKey);
            startActivity(intent);
        });
    }

    @Override
    protected void getData() {
        calendar.setText(day);
        weekTv.setText(TimeUtils.dateToFormat(day, "yyyy-MM-dd", "EEEE"));
        Map<String, String> params = new HashMap<>();
        params.put("from", bundle.getString("from"));
        params.put("to", bundle.getString("to"));
        params.put("date", day);
        RetrofitUtil.getTrainList(context, AppUtils.getJson(params), TrainListBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                // Both lists are cleared before the code is checked, so a failed reply leaves the
                // list empty and the empty view shows.
                trains.clear();
                texts.clear();
                if (code == 200 && data != null) {
                    TrainListBean list = (TrainListBean) data;
                    // This reply's query key replaces the earlier one and is handed on to the
                    // detail page.
                    queryKey = list.getQueryKey();
                    for (TrainListBean.TrainsBean t : list.getTrains()) {
                        trains.add(t);
                        StringBuilder seats = new StringBuilder();
                        for (TrainListBean.SeatlistBean s : t.getSeatlist()) {
                            // Each seat class adds its name, its price, and 有票 or 无票 depending on
                            // whether tickets are left; trim then drops the trailing spaces after
                            // the last one.
                            seats.append(s.getSeatName()).append(" ¥").append(s.getPrice()).append(s.getSeatNum() > 0 ? " 有票  " : " 无票  ");
                        }
                        // A row has two lines: the train number, times, stations and running time,
                        // then the seat summary.
                        texts.add(t.getTrainNo() + "  " + t.getFromTime() + "-" + t.getToTime() + "  " + t.getFromStation() + " - " + t.getToStation()
                                + "  " + t.getRunTime() + "\n" + seats.toString().trim());
                    }
                } else ToastUtils.showTextToast(msg);
                adapter.notifyDataSetChanged();
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("车次查询失败，请稍后再试");
                return false;
            }
        });
    }
}
