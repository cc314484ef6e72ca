/*
 * Lets the user pick a start and end period, by month or by day, and choose whether to filter by
 * creation time or payment time, then returns the choice to the caller. initView reads selectNum
 * from the intent, builds both wheel pickers inside one FrameLayout, shows the month picker and
 * creates the time-type popup. Wheel scroll callbacks write the current value into the start or
 * end label, based on isSelectFirst, and remember the last date per mode. Confirm parses both
 * labels with the active pattern, rejects unset or reversed ranges, and finishes with result code
 * 84.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.point;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.MvpActivity;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.commute.views.TimeUsrCarPup;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TimeSelectActivity extends MvpActivity {


    @BindView(R.id.time_select_cancel_tv)
    TextView timeSelectCancelTv;
    @BindView(R.id.time_select_confirm_tv)
    TextView timeSelectConfirmTv;
    @BindView(R.id.time_select_switch_tv)
    TextView timeSelectSwitchTv;
    @BindView(R.id.time_select_start_time_tv)
    TextView timeSelectStartTimeTv;
    @BindView(R.id.time_select_end_time_tv)
    TextView timeSelectEndTimeTv;
    @BindView(R.id.use_car_top_ll)
    LinearLayout useCarTopLl;
    @BindView(R.id.use_car_top_tv)
    TextView useCarTopTv;
    @BindView(R.id.use_car_top_img)
    ImageView useCarTopImg;

    /**
     * Popup content listing the time types; its selection callback writes selectNum, closes mMPup
     * and relabels the top row.
     */
    private TimeUsrCarPup timeUsrCarPup;
    /**
     * Popup currently built for the time-type list; null until the top row is first tapped, and
     * checked with isShow so a tap either opens or closes it.
     */
    private BasePopupView mMPup;
    //1 创建时间    其他 支付时间
    private int selectNum = 1;
    /**
     * Arrow state for the top row: true shows the down icon and is restored whenever the popup is
     * dismissed.
     */
    boolean imgTopBtm = true;
    /**
     * Chooses the active picker and the date pattern used everywhere, "yyyy-MM" when true and
     * "yyyy-MM-dd" when false.
     */
    private boolean isMonth = true;
    /**
     * Decides which label the picker callbacks write into: the start label when true, the end
     * label when false.
     */
    private boolean isSelectFirst = true;
    /**
     * Filled from the two labels only when confirm is pressed; until then both stay empty, which
     * the label-click colour checks rely on.
     */
    private String selectFirstStartTime = "";
    private String selectFirstEndTime = "";
    /**
     * Last date the day wheel scrolled to, starting at now; used to refill a label when switching
     * to day mode or tapping the end label.
     */
    private Date dayDate = new Date(System.currentTimeMillis());
    /**
     * Month-mode counterpart of dayDate, updated by the month wheel's change listener.
     */
    private Date monthDate = new Date(System.currentTimeMillis());

    /**
     * Set in initTimeDayPicker to the current time and used as that picker's initial value and
     * upper bound.
     */
    private Calendar selectedDate;
    private TimePickerView pvTimeDay, pvTimeMonth;
    private FrameLayout mFrameLayout;
    @BindView(R.id.fragmen_fragment)
    FrameLayout fragmenFragment;

    @OnClick({R.id.time_select_cancel_tv, R.id.time_select_confirm_tv, R.id.time_select_switch_tv,
            R.id.time_select_start_time_tv, R.id.time_select_end_time_tv, R.id.use_car_top_ll})
    public void onViewClicked(View view) {
        // One handler serves all six bound clickable views, dispatched by view id.
        switch (view.getId()) {
            case R.id.time_select_cancel_tv:
                finish();
                break;
            case R.id.time_select_confirm_tv:
                //1.判断是否选择时间
                //2.日期类型，月类型
                selectFirstStartTime = timeSelectStartTimeTv.getText().toString();
                selectFirstEndTime = timeSelectEndTimeTv.getText().toString();
                // "选择日期" is the placeholder of an unset label, so confirm is blocked while either
                // label still shows it.
                if (selectFirstStartTime.equals("选择日期") || selectFirstEndTime.equals("选择日期")) {
                    ToastUtils.showShort("请选择日期");
                    return;
                }

                //判断时间是否合格
                long selectStartTime = TimeUtils.string2Millis(selectFirstStartTime, isMonth ? "yyyy-MM" : "yyyy-MM-dd");
                long selectEndTime = TimeUtils.string2Millis(selectFirstEndTime, isMonth ? "yyyy-MM" : "yyyy-MM-dd");
                if (selectStartTime > selectEndTime) {
                    ToastUtils.showShort("起始日期不能大于截止日期");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("selectFirstStartTime", selectFirstStartTime);
                intent.putExtra("selectFirstEndTime", selectFirstEndTime);
                intent.putExtra("isMonth", isMonth);
                intent.putExtra("selectNum", selectNum);
                // The caller must match result code 84 and read the four extras by these keys.
                setResult(84, intent);
                finish();

                break;
            case R.id.time_select_switch_tv:
                //切换按月/日
                isMonth = !isMonth;
                if (isMonth) {
                    //显示月选择
                    pvTimeDay.dismiss();
                    pvTimeMonth.show(false);
                    timeSelectStartTimeTv.setText(TimeUtils.date2String(monthDate, "yyyy-MM"));
                } else {
                    pvTimeMonth.dismiss();
                    pvTimeDay.show(false);
                    timeSelectStartTimeTv.setText(TimeUtils.date2String(dayDate, "yyyy-MM-dd"));
                }

                timeSelectSwitchTv.setText(isMonth ? "按月选择  " : "按日选择  ");

                timeSelectStartTimeTv.setTextColor(getResources().getColor(R.color.travel_colors_blue_f6));
                timeSelectEndTimeTv.setTextColor(getResources().getColor(R.color.text_color_dbdbdb));
                timeSelectEndTimeTv.setText("选择日期");
                // Focus returns to the start label after a switch, so the next wheel movement
                // edits the start.
                isSelectFirst = true;
                break;
            case R.id.time_select_start_time_tv:
                // Tapping the start label routes wheel writes to it. The end label turns grey only
                // when the start text captured at the last confirm was the placeholder, and black
                // otherwise.
                isSelectFirst = true;
                timeSelectStartTimeTv.setTextColor(getResources().getColor(R.color.travel_colors_blue_f6));
                timeSelectEndTimeTv.setTextColor(selectFirstStartTime.equals("选择日期") ? getResources().getColor(R.color.text_color_dbdbdb) :
                        getResources().getColor(R.color.black));
                break;
            case R.id.time_select_end_time_tv:
                // Tapping the end label routes writes to it and fills it at once with the last
                // date scrolled in the current mode. After this tap it never shows the
                // placeholder, even if the wheel is not moved.
                isSelectFirst = false;
                timeSelectEndTimeTv.setTextColor(getResources().getColor(R.color.travel_colors_blue_f6));
                if (isMonth) {
                    timeSelectEndTimeTv.setText(TimeUtils.date2String(monthDate, "yyyy-MM"));
                } else {
                    timeSelectEndTimeTv.setText(TimeUtils.date2String(dayDate, "yyyy-MM-dd"));
                }
                timeSelectStartTimeTv.setTextColor(selectFirstEndTime.equals("选择日期") ? getResources().getColor(R.color.text_color_dbdbdb) :
                        getResources().getColor(R.color.black));
                break;
            case R.id.use_car_top_ll:
                // Flips the arrow icon, then opens a new popup anchored at the tapped row when
                // none is showing, or dismisses the one that is.
                imgTopBtm = !imgTopBtm;
                useCarTopImg.setImageResource(imgTopBtm ? R.mipmap.icon_buttom_black_info : R.mipmap.icon_top_black_info);
                if (mMPup == null || !mMPup.isShow()) {
                    mMPup = new XPopup.Builder(TimeSelectActivity.this)
                            .hasShadowBg(false)
                            .atView(view)
                            .setPopupCallback(new XPopupCallback() {
                                @Override
                                public void onCreated() {

                                }

                                @Override
                                public void onShow() {

                                }

                                @Override
                                public void onDismiss() {
                                    // Every dismissal, including the one after choosing an item,
                                    // resets the arrow to down and the flag to true, so the next
                                    // tap flips it to up again.
                                    useCarTopImg.setImageResource(R.mipmap.icon_buttom_black_info);
                                    imgTopBtm = true;
                                }

                                @Override
                                public boolean onBackPressed() {
                                    return false;
                                }
                            }).asCustom(timeUsrCarPup).show();
                } else {
                    mMPup.dismiss();
                }
                break;
        }
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // No presenters; this screen makes no requests.
        return null;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_time_select;
    }

    @Override
    protected void initView() {
        super.initView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        //1 创建时间    0 支付时间
        selectNum = getIntent().getIntExtra("selectNum", 0);

        // Both pickers must exist before any switch tap, because the switch branch calls dismiss
        // and show on both.
        initTimeMonthPicker();
        initTimeDayPicker();
        //展开按月选择
        Date date = new Date(System.currentTimeMillis());
        // Month mode matches the initial isMonth value, and the start label is prefilled with the
        // current month, so the user only has to set the end.
        pvTimeMonth.show(false);
        timeSelectStartTimeTv.setTextColor(getResources().getColor(R.color.travel_colors_blue_f6));
        timeSelectStartTimeTv.setText(TimeUtils.date2String(date, "yyyy-MM"));
        useCarTopTv.setText(selectNum == 1 ? "按创建时间" : "按支付时间");

        // Created here but first shown from the top-row tap; mMPup is set by the time
        // selectPosation runs, because the list is reachable only inside a shown popup.
        timeUsrCarPup = new TimeUsrCarPup(this, new TimeUsrCarPup.SelectOnclickListener() {
            @Override
            public void selectPosation(int i) {
                selectNum = i;
                mMPup.dismiss();
                useCarTopTv.setText(selectNum == 1 ? "按创建时间" : "按支付时间");
            }
        }, selectNum);
    }

    @Override
    protected void initData() {
    }

    /**
     * 初始化年月选择
     */
    private void initTimeMonthPicker() {
        // This local shadows the field of the same name. It serves as both the initial value and
        // the upper bound passed to setRangDate, so no month after the current one can be picked.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2025, 11, 28);
        //时间选择器
        pvTimeMonth = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (isSelectFirst) {
                    timeSelectStartTimeTv.setText(TimeUtils.date2String(date, "yyyy-MM"));
                } else {
                    timeSelectEndTimeTv.setText(TimeUtils.date2String(date, "yyyy-MM"));
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
            }
        }).setTimeSelectChangeListener(new TimePickerView.OnTimeSelectChangeListener() {
            // Fires while the wheel moves, so the active label follows the wheel without a
            // separate confirm; monthDate keeps the value for later mode switches and end-label
            // taps.
            @Override
            public void onTimeSelectChanged(Date date) {
                monthDate = date;
                if (isSelectFirst) {
                    timeSelectStartTimeTv.setText(TimeUtils.date2String(date, "yyyy-MM"));
                } else {
                    timeSelectEndTimeTv.setText(TimeUtils.date2String(date, "yyyy-MM"));
                }
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, false, false, false, false})
                .setDividerColor(Color.DKGRAY)
                .isCenterLabel(false)
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setDecorView(fragmenFragment)
                .setOutSideCancelable(false)
                .build();

        pvTimeMonth.setKeyBackCancelable(false);//系统返回键监听屏蔽掉
    }

    /**
     * 初始化年月日选择
     */
    private void initTimeDayPicker() {
        // Assigns the field rather than a local: the current time becomes the day picker's initial
        // value and upper bound.
        selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2025, 11, 28);
        //时间选择器
        pvTimeDay = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
            }
        }).setTimeSelectChangeListener(new TimePickerView.OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                // Remembered so that switching back to day mode or tapping the end label reuses
                // the last scrolled day.
                dayDate = date;

                if (isSelectFirst) {
                    timeSelectStartTimeTv.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                } else {
                    timeSelectEndTimeTv.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
                }
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDividerColor(Color.DKGRAY)
                .isCenterLabel(false)
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setDecorView(fragmenFragment)
                .setOutSideCancelable(false)
                .build();

        pvTimeDay.setKeyBackCancelable(false);//系统返回键监听屏蔽掉
    }
}
