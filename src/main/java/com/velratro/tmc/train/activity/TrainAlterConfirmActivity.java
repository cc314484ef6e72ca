/*
 * Lets a user move a booked train ticket to another train between the same stations. getData loads
 * the order, shows its route and takes its travel date as the first new date. queryTrains then
 * lists every train and seat that has tickets left on that date, and each tap on the new-date
 * label steps one day forward and queries again. Tapping a row fills the picked-ride views. Commit
 * sends the order number, train number, date and seat type, then opens the returned change order
 * and closes this page.
 */
package com.velratro.tmc.train.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.TrainListBean;
import com.velratro.tmc.train.bean.TrainOrderDetailBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.TitleView;
import com.velratro.tmc.views.TrainDetailCardView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A ticket change (改签) of a train order (extra "orderNo"): the booked ride, the trains of a new
 * day between the same stations, the picked train and seat, and the change sent on commit; the
 * change order opens.
 */
public class TrainAlterConfirmActivity extends BaseActivity {

    TextView ticketNo;
    TextView state;
    TextView startStation;
    TextView arriveStation;
    TextView startDate;
    TextView startTime;
    TextView trainCode;
    TextView seattype;
    TextView arriveTime;
    TextView arriveDate;
    TextView price;
    TrainDetailCardView cv;
    MyListView psgs_lv;
    TextView commit;
    TitleView titleView;
    MyExpandableListView approveChoseElv;
    LinearLayout layoutApproveChose;
    TextView textView2;
    FrameLayout activityAlterTrainDetail;
    TextView textView3;
    TextView trainOrderDetailWeiItem;
    LinearLayout trainOrderDetailItemWeiItem;
    TextView trainOrderDetailWeiReason;
    ImageView trainOrderDetailWeiReasonArrow;
    LinearLayout trainOrderDetailItemWeiReason;
    EditText weiReasonOfOtherEt;
    LinearLayout weiReasonOfOtherLl;
    TextView weiReasonTitle;
    TextView basicDecsTv;
    RecyclerView basicInsuranceRv;
    RecyclerView recommendInsuranceRv;
    LinearLayout recommendLayout;
    LinearLayout basicLayout;
    ItemView planeBookInsurance;
    ImageView ivBaoxianTishi;
    ImageView ivBaoxianArrow;
    LinearLayout llPeisongAddress;
    CardView baoxianCard;
    RecyclerView approveReasonRv;
    LinearLayout approveReasonLayout;
    View cover;
    View priceDetail;

    private String orderNo;
    private TrainOrderDetailBean order;
    private String newDate;
    /**
     * trains, seats and texts stay the same length: each row adds to all three, and all three are
     * cleared together, so one list position indexes each of them.
     */
    private final List<TrainListBean.TrainsBean> trains = new ArrayList<>();
    private final List<TrainListBean.SeatlistBean> seats = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * The chosen row index, or -1 when nothing is chosen; each new train list resets it, so apply
     * refuses to send until a row of the current list is tapped.
     */
    private int picked = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_train_alter_confirm;
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void setViews() {
        titleView.setTitle("改签");
        commit.setText("确认改签");
        MyListView list = findViewById(R.id.alter_train_confirm_trains);
        // The adapter wraps texts itself, so changes to that list show after notifyDataSetChanged.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, texts);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> pick(position));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.alter_train_confirm_newdate).setOnClickListener(v -> {
            // Taps before the order loads are ignored, because newDate and the stations come from
            // it; each tap adds one day, and nothing here moves the date back.
            if (order == null) return;
            newDate = TimeUtils.getLaterDay(newDate, 1);
            queryTrains();
        });
        commit.setOnClickListener(v -> apply());
    }

    @Override
    protected void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("orderno", orderNo);
        RetrofitUtil.getOrder(context, AppUtils.getJson(params), TrainOrderDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                if (code != 200 || data == null) {
                    ToastUtils.showTextToast(msg);
                    return false;
                }
                order = (TrainOrderDetailBean) data;
                cv.setRoute(order.getRoute());
                ticketNo.setText("订单号：" + order.getOrderno());
                state.setText(order.getOrderStatusName());
                // The order's own travel date is the first date queried.
                newDate = order.getRoute().getTravelTime();
                queryTrains();
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("订单加载失败，请稍后再试");
                return false;
            }
        });
    }

    private void queryTrains() {
        ((TextView) findViewById(R.id.alter_train_confirm_newdate)).setText("改签日期：" + newDate + "（点击换下一天）");
        Map<String, String> params = new HashMap<>();
        params.put("from", order.getRoute().getFromStation());
        params.put("to", order.getRoute().getArriveStation());
        // The date is captured for each request so that its reply can be matched to it.
        final String date = newDate;
        params.put("date", date);
        RetrofitUtil.getTrainList(context, AppUtils.getJson(params), TrainListBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                // A reply for a date the user has already tapped past is dropped, so a slow
                // earlier query cannot overwrite the newer list.
                if (!TextUtils.equals(date, newDate)) return false;
                trains.clear();
                seats.clear();
                texts.clear();
                // Clearing resets any pick, since the old index would point into the new list.
                picked = -1;
                if (code == 200 && data != null) {
                    for (TrainListBean.TrainsBean t : ((TrainListBean) data).getTrains()) {
                        for (TrainListBean.SeatlistBean s : t.getSeatlist()) {
                            // Seats with no tickets left are skipped; a train with three seat
                            // classes, two of them with tickets, yields two rows, one per class.
                            if (s.getSeatNum() <= 0) continue;
                            trains.add(t);
                            seats.add(s);
                            texts.add(t.getTrainNo() + "  " + t.getFromTime() + "-" + t.getToTime() + "  " + s.getSeatName() + " ¥" + s.getPrice());
                        }
                    }
                } else ToastUtils.showTextToast(msg);
                // The list is refreshed on failure too, which leaves it empty after the clears
                // above.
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

    private void pick(int position) {
        picked = position;
        TrainListBean.TrainsBean t = trains.get(position);
        TrainListBean.SeatlistBean s = seats.get(position);
        trainCode.setText(t.getTrainNo());
        startStation.setText(t.getFromStation());
        arriveStation.setText(t.getToStation());
        startDate.setText(newDate);
        startTime.setText(t.getFromTime());
        // The arrival date is the new date plus the train's arrival-day count, so a train with a
        // count of 1 arrives the day after.
        arriveDate.setText(TimeUtils.getLaterDay(newDate, t.getArrivalDays()));
        arriveTime.setText(t.getToTime());
        seattype.setText(s.getSeatName());
        price.setText("¥" + s.getPrice());
    }

    private void apply() {
        // Without a picked row there is nothing to send, so the user is asked to choose a train
        // and seat.
        if (picked < 0) {
            ToastUtils.showTextToast("请选择改签车次和席别");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("orderno", orderNo);
        params.put("trainCode", trains.get(picked).getTrainNo());
        params.put("travelTime", newDate);
        // The seat is sent by its seat type code, not by the displayed name.
        params.put("seatType", seats.get(picked).getSeatType());
        RetrofitUtil.trainAlterApply(context, AppUtils.getJson(params), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                if (code != 200) {
                    ToastUtils.showTextToast(msg);
                    return false;
                }
                Intent intent = new Intent(context, AlterOrderDetailActivity.class);
                // The reply's data is passed on as the change order's number, which
                // AlterOrderDetailActivity reads from the orderNo extra.
                intent.putExtra("orderNo", outerBean.getData());
                startActivity(intent);
                // finish removes this page, so going back from the change order skips the confirm
                // step.
                finish();
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("改签申请失败，请稍后再试");
                return false;
            }
        });
    }
}
