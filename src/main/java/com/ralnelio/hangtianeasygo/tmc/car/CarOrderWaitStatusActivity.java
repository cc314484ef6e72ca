/*
 * Shows the waiting screen after a car order is placed: a progress ring counts down while the
 * order number is queried against the server until a result arrives. Intent extras supply the
 * order number, service id, booking mode and times. getData checks the network, then
 * setCountdownTimeStyle picks the countdown length, starts it and sends the first query. A 301
 * reply or a request error schedules another query one second later on a shared Timer, a 200 reply
 * fills in the driver details, and 302/303 show the failure state. The countdown callback, the
 * query callbacks and the lifecycle methods share the flags isStop, isRequestSuccess, isOrderFail
 * and isTimeFinish; onStop and onDestroy stop polling and onRestart resumes it.
 */
package com.ralnelio.hangtianeasygo.tmc.car;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CarWaitInfoBean;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.CarIndexActivity;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DeviceUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DialogUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.LogFactory;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils;
import com.ralnelio.hangtianeasygo.tmc.views.CarOrderStatuProgress;
import com.ralnelio.hangtianeasygo.tmc.views.EmptyView;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;
import com.google.gson.Gson;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 订车中等待状态，显示倒计时
 */
public class CarOrderWaitStatusActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "CarOrderWaitStatusActiv";

    private CarOrderStatuProgress progress;
    private TextView tvCarnum;//车牌号
    private TextView tvCarname;//车型
    private TextView tvDrivierName;//司机姓名
    private TextView tvDrivierPhone;//司机手机号
    private TextView tvDesc;//提示
    private TextView tvYuyue;//继续预约
    private TextView tvOrderDetail;//订单详情
    private TextView tvOrderStatuDesc;
    private TitleView titleView;
    private LinearLayout llSuccessInfo;
    private LinearLayout llCancelOrder;
    private LinearLayout llSubmitAndCancle;
    private LinearLayout llCarDrivierInfo;
    private String orderNo;
    /**
     * Reference time for choosing the countdown length, taken from the timestamp extra or the
     * device clock; compared with departureTime and planeTotalDate in setCountdownTimeStyle.
     */
    private long serviceTime;   //预约时系统时间
    private boolean isAppointment;// 预约用车 还是 实时预约
    /**
     * Countdown length in milliseconds handed to the progress view; setCountdownTimeStyle sets it
     * to either 120000 or 5000.
     */
    private long countdownTime;
    /**
     * While true, a pending MyTimerTask skips its query, so no further polling requests are sent.
     */
    private boolean isStop;

    /**
     * One Timer reused for every retry; only its tasks are ever cancelled, so new tasks can keep
     * being scheduled on it.
     */
    private Timer timer;
    /**
     * Set just before opening the cancel-reason page so onStop leaves polling alone; the other
     * navigation paths clear it so onStop pauses polling.
     */
    private boolean isToCancleReason;
    /**
     * Currently scheduled poll; a fresh instance is created each time because a cancelled
     * TimerTask cannot be scheduled again.
     */
    private MyTimerTask task;
    private String taxiGYS;
    private String timeoutMessage;
    /**
     * Whether the last network check passed; onRestart resumes polling only when it is true.
     */
    private boolean checkNetWork;
    private LinearLayout llRefreshLayout;
    private EmptyView emptyView;
    private TextView tvPhone;
    private TextView tvRefresh;
    private String serviceId;
    private long departureTime; //预计上车时间
    private long planeArriveDate; //（接机）飞机落地
    private long planeTotalDate; // 飞机落地 + 延迟时间
    private long delayTime;  //延迟时长
    /**
     * Once true, every later query sends flag Y instead of N.
     */
    private boolean isTimeFinish;//倒计时结束
    /**
     * Set by a 302/303 reply, which keeps the countdown callback from redrawing the failure and
     * stops onRestart from resuming; a 301 reply or a request error clears it.
     */
    private boolean isOrderFail;
    /**
     * True after a 200 reply; the countdown callback and onRestart then leave the screen as it is.
     */
    private boolean isRequestSuccess;//网约车服务器供应商请求成功

    @Override
    protected void initData() {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderno");
        taxiGYS = intent.getStringExtra("taxiGYS");
        serviceId = intent.getStringExtra("serviceId");
        isAppointment = intent.getBooleanExtra("isAppointment", false);
        planeArriveDate = intent.getLongExtra("planeArriveDate", 0);
        // The delay extra is in minutes; an empty or missing value means no delay, and a
        // non-numeric value makes Long.parseLong throw NumberFormatException.
        String strDelayTime = intent.getStringExtra("delayTime"); //分钟
        System.out.println("delayTimew " + strDelayTime);
        if (StringUtils.isEmpty(strDelayTime))
            delayTime = 0;
        else
            delayTime = Long.parseLong(strDelayTime);
        // departureTime stays 0 when this extra is missing or empty, which sends the comparison in
        // setCountdownTimeStyle to its two-minute case.
        if (!TextUtils.isEmpty(intent.getStringExtra("departureTime"))) {
            departureTime = TimeUtils.getyyMMddhhmmToLong(intent.getStringExtra("departureTime"));
        }
        // Converts the minute delay to milliseconds and adds it to the landing time, e.g. a
        // 30-minute delay adds 30 * 60 * 1000 = 1,800,000; with no landing extra and no delay the
        // total is 0.
        planeTotalDate = planeArriveDate + delayTime * 60 * 1000;  //接机 飞机落地+延迟
        LogFactory.e("上车时间", "" + departureTime);
        LogFactory.e("接机+延迟总时间", "" + planeTotalDate);
        // Created once here and shared by every retry scheduled for the rest of the page's life.
        timer = new Timer();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_order_wait_status;
    }

    @Override
    protected void initView() {
        progress = findViewById(R.id.wait_orderstatus_progress);
        llCancelOrder = findViewById(R.id.car_wb_click_submit);
        llSuccessInfo = findViewById(R.id.car_wait_success_info);
        llCarDrivierInfo = findViewById(R.id.car_wait_info_ll);
        tvDesc = findViewById(R.id.car_wait_msg);
        tvCarnum = findViewById(R.id.car_order_detail_num);
        tvCarname = findViewById(R.id.car_order_detail_name);
        tvDrivierName = findViewById(R.id.car_order_detail_persion);
        tvDrivierPhone = findViewById(R.id.car_order_detail_phone);
        tvYuyue = findViewById(R.id.car_wait_yuyue);
        tvOrderDetail = findViewById(R.id.car_wait_order_detail);
        tvOrderStatuDesc = findViewById(R.id.book_wait_status_desc);
        titleView = findViewById(R.id.title_view);
        llSubmitAndCancle = findViewById(R.id.ll_submit_and_cancle);

        emptyView = findViewById(R.id.car_order_wait_empty);
        llRefreshLayout = findViewById(R.id.ll_refresh_layout);
        tvPhone = findViewById(R.id.tv_phone);
        tvRefresh = findViewById(R.id.tv_refresh);

        llCancelOrder.setOnClickListener(this);
        tvYuyue.setOnClickListener(this);
        tvOrderDetail.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
        tvRefresh.setOnClickListener(this);
    }

    @Override
    protected void setViews() {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_wait_order_detail:
                // 订单详情
                isToCancleReason = false;
                Intent intent2 = new Intent(this, CarOrderDetailActivity.class);
                intent2.putExtra("orderNo", orderNo);
                startActivity(intent2);
                break;
            case R.id.car_wb_click_submit:
                //点击取消订单
                if (!TextUtils.isEmpty(orderNo)) {
                    // Marked so onStop does not touch polling; finish() then leads to onDestroy,
                    // which stops polling anyway.
                    isToCancleReason = true;
                    Intent intent3 = new Intent(this, WbReasonActivity.class);
                    intent3.putExtra("orderno", orderNo);
                    intent3.putExtra("frompage", "book");
                    startActivity(intent3);
                    finish();
                }
                break;
            case R.id.car_wait_yuyue:
                //点击继续预约
                isToCancleReason = false;
                startActivity(new Intent(this, CarIndexActivity.class));
                finish();
                break;
            case R.id.tv_phone:
                // 客服电话
                DialogUtil.callPhoneDialog(context);
                break;
            case R.id.tv_refresh:
                // Retry button on the no-network layout; reruns the network check and, when
                // online, restarts the countdown and the query.
                getCurrentTimeByService();
                break;
        }
    }

    @Override
    protected void getData() {
        getCurrentTimeByService();
    }

    /**
     * 先根据网络状态判断，如果没有网络显示无网络布局 如果有网络 再获取倒计时数据
     */
    private void getCurrentTimeByService() {
        // Online, the title, refresh bar and empty view are hidden so the progress screen shows;
        // offline they are shown with a retry hint and no query is sent.
        if (DeviceUtils.isNetworkConnected(context)) {
            checkNetWork = true;
            titleView.setVisibility(View.GONE);
            llRefreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            getCurrentTime();

        } else {
            checkNetWork = false;
            titleView.setVisibility(View.VISIBLE);
            titleView.setTitle("");
            llRefreshLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setTvDesc("请检查网络是否畅通，再试一次~");
        }
    }

    /**
     * 如果有网-先获取当前时间后再获取服务器数据
     */
    private void getCurrentTime() {
        // Falls back to the device clock when the caller passed no timestamp extra.
        serviceTime = getIntent().getLongExtra("timestamp", System.currentTimeMillis());
        setCountdownTimeStyle();
    }


    /**
     * 只有当有网络连接并且成功获取当前时间后 才会进入此方法
     */
    private void setCountdownTimeStyle() {
        // The network is checked again here; offline, only a toast is shown and neither the
        // countdown nor the query starts.
        if (DeviceUtils.isNetworkConnected(context)) {
            tvOrderStatuDesc.setText(isAppointment ? "订单争先恐后奔跑中，请耐心等待~" : "正在为您安排附近的车辆，请稍等...");
            // Only immediate bookings can get the two-minute countdown; bookings made ahead always
            // count down 5 seconds.
            if (!isAppointment) {
                if ("1".equals(serviceId)) {
                    countdownTime = 1000 * 60 * 2; //2分钟
                } else if ("3".equals(serviceId)) {
                    // Service 3 compares the landing-plus-delay total with serviceTime against
                    // 3600; with no landing extra and no delay, 0 minus serviceTime is negative,
                    // so two minutes is used.
                    if (planeTotalDate - serviceTime < 60 * 60) {
                        countdownTime = 1000 * 60 * 2; //2分钟
                    } else {
                        countdownTime = 5 * 1000;
                    }
                } else {
                    // Other services compare departureTime instead; a departureTime of 0 likewise
                    // yields two minutes, while a difference of 3600 or more gives 5 seconds.
                    if (departureTime - serviceTime < 60 * 60) {
                        countdownTime = 1000 * 60 * 2; //2分钟
                    } else {
                        countdownTime = 5 * 1000;
                    }
                }
            } else {
                countdownTime = 5 * 1000;
            }
            progress.setCountdownTime(countdownTime);
            progress.setmStatus(CarOrderStatuProgress.Status.Loading);
            // The first query goes out before the countdown starts; any later queries come from
            // MyTimerTask.
            getDatasByOrderno();
            // On expiry the failure layout appears only if no reply has already settled the order
            // either way.
            progress.startCountDownTime(new CarOrderStatuProgress.OnCountdownFinishListener() {
                @Override
                public void countdownFinished() {
                    //倒计时结束后，全失败
                    isTimeFinish = true;
                    if (!isRequestSuccess && !isOrderFail) {
                        progress.setmStatus(CarOrderStatuProgress.Status.LoadFail);
                        progress.failAnima();
                        tvOrderStatuDesc.setText("");
                        llCancelOrder.setVisibility(View.GONE);
                        llSubmitAndCancle.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            ToastUtils.showTextToast("请检查网络是否畅通!");
        }
    }


    /**
     * 订车结果查询
     */
    private void getDatasByOrderno() {
        Map<String, String> map = new HashMap<>();
        map.put("type", isAppointment ? "y" : "n"); //是否预约用车
        map.put("orderno", orderNo);
        // Tells the server whether the countdown has already run out: N before countdownFinished
        // runs, Y after.
        map.put("flag", isTimeFinish ? "Y" : "N");
        RetrofitUtil.getCarWaitInfo(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, @NonNull int code, String message, Object extra) {
                // A 200 reply shows success, parses the data JSON into CarWaitInfoBean when it is
                // non-empty, and cancels any pending poll without scheduling another, so polling
                // ends.
                if (code == 200) {
                    isRequestSuccess = true;
                    //成功动画
                    progress.setmStatus(CarOrderStatuProgress.Status.LoadSuccess);
                    progress.startAnima();
                    tvDesc.setText(message);
                    if (!TextUtils.isEmpty(bean.getData())) {
                        CarWaitInfoBean waitInfo = new Gson().fromJson(bean.getData(), CarWaitInfoBean.class);
                        if (waitInfo != null) {
                            updateViews(waitInfo);
                        }
                    }
                    closeTimer();
                } else if (code == 302 || code == 303) {
                    closeTimer();
                    isStop = true;
                    isRequestSuccess = false;
                    isOrderFail = true;
                    //失败动画
                    progress.setmStatus(CarOrderStatuProgress.Status.LoadFail);
                    progress.failAnima();
                    timeoutMessage = message;
                    tvOrderStatuDesc.setText(message);
                    llCancelOrder.setVisibility(View.GONE);
                    llSubmitAndCancle.setVisibility(View.VISIBLE);
                    llSuccessInfo.setVisibility(View.GONE);
                } else if (code == 301) { //请等待，未返回结果
                    isOrderFail = false;
                    closeTimer();
                    task = new MyTimerTask();
                    timer.schedule(task, DateUtils.SECOND_IN_MILLIS);
                }

                // Codes other than 200, 301, 302 and 303 reach here without scheduling another
                // query, so polling stops with the screen unchanged.
                return true;
            }

            @Override
            public boolean onFailed(Throwable error) {
                // A request error is retried like a 301, one second later, with no retry limit;
                // only isStop or a settling reply ends the loop.
                isOrderFail = false;
                closeTimer();
                task = new MyTimerTask();
                timer.schedule(task, DateUtils.SECOND_IN_MILLIS);
                return true;
            }
        });
    }

    /**
     * Cancels only the current task; the Timer is kept so onRestart and later replies can schedule
     * new tasks on it.
     */
    private void closeTimer() {
        if (timer != null) {
            if (task != null)
                task.cancel();
        }
    }

    /**
     * Switches to the result layout: hides the cancel button, shows the submit/cancel pair, and
     * makes the title large and bold. Without driver info the success container still shows, but
     * its driver row is hidden.
     */
    private void updateViews(CarWaitInfoBean data) {
        llCancelOrder.setVisibility(View.GONE);
        llSubmitAndCancle.setVisibility(View.VISIBLE);
        tvOrderStatuDesc.setText(data.getTitle());
        tvOrderStatuDesc.setTextSize(20);
        tvOrderStatuDesc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        CarWaitInfoBean.DriverinfoBean driverinfoBean = data.getDriverinfo();
        if (driverinfoBean != null) {
            llSuccessInfo.setVisibility(View.VISIBLE);
            tvCarnum.setText(driverinfoBean.getCarNo());
            tvCarname.setText(driverinfoBean.getCarType());
            tvDrivierName.setText(driverinfoBean.getDriverName());
            tvDrivierPhone.setText(driverinfoBean.getVirtualPhone4Purchaser());
        } else {
            llSuccessInfo.setVisibility(View.VISIBLE);
            llCarDrivierInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the Timer's background thread and sends the query again unless isStop was set after
     * the task was scheduled.
     */
    class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            LogFactory.e("MyTimerTask--------------》》》");
            if (!isStop) {
                getDatasByOrderno();
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling super.onKeyDown, so no key press is handled
        // here.
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving for the cancel-reason page keeps polling; any other stop pauses it until
        // onRestart.
        if (!isToCancleReason) {
            isStop = true;
            closeTimer();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Polling resumes when the page is shown again while the result is still pending.
        if (isStop && checkNetWork && !isRequestSuccess && !isOrderFail) {
            isStop = false;
            closeTimer();
            task = new MyTimerTask();
            timer.schedule(task, DateUtils.SECOND_IN_MILLIS);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting isStop before cancelling makes a task that fires afterwards skip its query.
        isStop = true;
        closeTimer();
    }
}
