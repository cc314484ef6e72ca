/*
 * Shows a bottom-sheet picker with three vertical wheels, for day, hour and minute, filled from a
 * SelectDateTimeDialogModel. Each wheel has its own Items list, MultiTypeAdapter and
 * BannerScaleHelper, and each list is padded with an empty string at both ends. When the centred
 * day changes, the hour and minute lists are reloaded from the model. When the centred hour
 * changes, the minute list is reloaded. Submit turns the three centred items into a "yyyy-MM-dd
 * HH:mm" string for the listener. showDialog(String) scrolls the wheels to a given time, and
 * static helpers build a default model and compare hours and minutes with the clock.
 */
package com.velratro.tmc.common.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.R2;
import com.velratro.tmc.utils.TimeUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;
import com.velratro.tmc.views.recyclerBanner.BannerScaleHelper;
import com.iolll.liubo.niceutil.NiceUtil;
import com.liubo.allforoneiolllkit.iolllfunction.ViewUtil;

import java.util.ArrayList;
import java.util.Date;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemAllClickListener;
import net.my.lib.interfaces.OnItemClick;

/**
 * 底部弹框
 */
public class SelectDateTimeDialog<T> extends MyBottomSheetDialog {
    private static final String TAG = "SelectDateTimeDialog";

    @BindView(R2.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R2.id.day_view)
    View dayView;
    @BindView(R2.id.hour_view)
    View hourView;
    @BindView(R2.id.min_view)
    View minView;
    @BindView(R2.id.select_line2)
    View selectLine2;
    @BindView(R2.id.select_line1)
    View selectLine1;
    @BindView(R2.id.submit_btn)
    TextView submitBtn;
    @BindView(R2.id.day_recycler_view)
    BannerRecyclerView dayRecyclerView;
    @BindView(R2.id.hour_recycler_view)
    BannerRecyclerView hourRecyclerView;
    @BindView(R2.id.min_recycler_view)
    BannerRecyclerView minRecyclerView;
    @BindView(R2.id.divider)
    View divider;
    @BindView(R2.id.ll_show_date)
    LinearLayout linearLayout2;

    private String titleName;
    @BindView(R2.id.title_tv)
    TextView titleTv;

    private long startTime, endTime;
    private boolean showBottomBar = false;

    /**
     * Supplies the day, hour and minute lists; it must be set before onCreate runs, which throws
     * when it is null.
     */
    private SelectDateTimeDialogModel model;
    private ArrayList<BannerRecyclerView> recyclerViews = new ArrayList<>();
    /**
     * Backing lists for each wheel, always in the order day, hour, minute; the same index picks
     * the matching view in recyclerViews, adapter in adapters and helper in mBannerScaleHelpers.
     */
    private ArrayList<Items> itemss = new ArrayList<>();
    private ArrayList<MultiTypeAdapter> adapters = new ArrayList<>();
    private ArrayList<BannerScaleHelper> scaleHelpers = new ArrayList<>();
    private ArrayList<BannerScaleHelper> mBannerScaleHelpers = new ArrayList<>();
    private Context context;
    private OnItemAllClickListener onItemClick;
    private int listMaxHeight;

    /**
     * Copies the Builder's cancelable flag, context, title, list height, listener and model, then
     * sets the inherited mIsBackGroudTransparent flag.
     */
    private SelectDateTimeDialog(Builder builder) {
        super(builder.context);
        setmCancelable(builder.mCancelable);
        setmCancelable(builder.mCancelable);
        setContext(builder.context);
        setTitleName(builder.titleName);
        setListMaxHeight(builder.listMaxHeight);
        setOnItemClick(builder.onItemClick);
        setModel(builder.model);
        mIsBackGroudTransparent = true;
    }


    /**
     * Sets only the context, so a model must be given through setModel before the dialog is shown;
     * otherwise onCreate throws.
     */
    public SelectDateTimeDialog(Builder builder, String s) {
        super(builder.context);
        setContext(builder.context);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hotel_bottom_dialog_date_time);
        // Binding has to happen before the list setup below, which reads the bound recycler views.
        ButterKnife.bind(this);

        // This add order sets the index rule used everywhere else: 0 is day, 1 is hour, 2 is
        // minute.
        recyclerViews.add(dayRecyclerView);
        recyclerViews.add(hourRecyclerView);
        recyclerViews.add(minRecyclerView);

        if (model == null) {
            throw new NullPointerException("SelectDateTimeDialogModel can not be null");
        }

        // Each wheel gets a fresh Items list and adapter; String is registered so the empty
        // padding entries that addDatas adds have a view holder.
        for (BannerRecyclerView bannerRecyclerView : recyclerViews) {
            Items items = new Items();
            MultiTypeAdapter mMultiTypeAdapter = new MultiTypeAdapter();
            mMultiTypeAdapter.register(String.class, new EmptyItemViewHolder());
            adapters.add(mMultiTypeAdapter);
            itemss.add(items);
            mMultiTypeAdapter.setItems(items);
            bannerRecyclerView.setAdapter(mMultiTypeAdapter);
        }

        // Item clicks on any wheel pass that wheel to the inherited setScrollView, the same as the
        // touch listeners further down.
        DayItemViewHolder dayItemViewHolder = new DayItemViewHolder(new OnItemClick<Long>() {
            @Override
            public void onClick(Long aLong) {
                super.onClick(aLong);
                setScrollView(dayRecyclerView);
            }
        });

        DefaultItemViewHolder hourItemViewHolder = new DefaultItemViewHolder("时", new OnItemClick<Integer>() {
            @Override
            public void onClick(Integer integer) {
                super.onClick(integer);
                setScrollView(hourRecyclerView);
            }
        });
        DefaultItemViewHolder minItemViewHolder = new DefaultItemViewHolder("分", new OnItemClick<Integer>() {
            @Override
            public void onClick(Integer integer) {
                super.onClick(integer);
                setScrollView(minRecyclerView);
            }
        });


        // One helper per wheel, each with setTop(true); only the first helper is bound to the day
        // wheel, and its callback below drives the reloads.
        BannerScaleHelper mBannerScaleHelper = new BannerScaleHelper();
        mBannerScaleHelper.setTop(true);
        mBannerScaleHelper.attachToRecyclerView(recyclerViews.get(0));
        mBannerScaleHelpers.add(mBannerScaleHelper);

        BannerScaleHelper mBannerScaleHelper2 = new BannerScaleHelper();
        mBannerScaleHelper2.setTop(true);
        mBannerScaleHelper2.attachToRecyclerView(recyclerViews.get(1));
        mBannerScaleHelpers.add(mBannerScaleHelper2);

        BannerScaleHelper mBannerScaleHelper3 = new BannerScaleHelper();
        mBannerScaleHelper3.setTop(true);
        mBannerScaleHelper3.attachToRecyclerView(recyclerViews.get(2));
        mBannerScaleHelpers.add(mBannerScaleHelper3);


        // Views are picked by item class: the day wheel holds Long millisecond values, the hour
        // and minute wheels hold Integer values.
        adapters.get(0).register(Long.class, dayItemViewHolder);
        adapters.get(1).register(Integer.class, hourItemViewHolder);
        adapters.get(2).register(Integer.class, minItemViewHolder);

        // A LayoutManager can be attached to only one RecyclerView, so each wheel gets its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerViews.get(0).setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setAutoMeasureEnabled(true);
        recyclerViews.get(1).setLayoutManager(linearLayoutManager1);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        linearLayoutManager2.setAutoMeasureEnabled(true);
        recyclerViews.get(2).setLayoutManager(linearLayoutManager2);


        // The hour and minute lists depend on the selection indexes stored in the model, so they
        // are filled after the model is known and refilled by the callbacks.
        addDayDatas(itemss.get(0));
        addHourDatas(itemss.get(1));
        addMinDatas(itemss.get(2));

        // A size below 3 means only the two padding entries are present, so the model list was
        // empty and that wheel and its overlay view are hidden; one real entry gives size 3 and
        // stays visible.
        ViewUtil.setVisibleOrGoneOfViews(itemss.get(0).size() < 3 ? View.GONE : View.VISIBLE, dayRecyclerView, dayView);
        ViewUtil.setVisibleOrGoneOfViews(itemss.get(1).size() < 3 ? View.GONE : View.VISIBLE, hourRecyclerView, hourView);
        ViewUtil.setVisibleOrGoneOfViews(itemss.get(2).size() < 3 ? View.GONE : View.VISIBLE, minRecyclerView, minView);
        NiceUtil.forEach(mBannerScaleHelpers, helper -> helper.setItemViewAnimeListener(BannerScaleHelper.ItemViewAnimeAlphaListener));
        NiceUtil.forEach(MultiTypeAdapter::notifyDataSetChanged, adapters);

        // Applies the title again now that titleTv is bound; before binding, setTitleName can only
        // store it.
        setTitleName(titleName);

        // Both buttons get click handlers only when a listener was given; each handler runs the
        // listener's returned click action first and then dismisses.
        if (Utils.isNotNull(onItemClick))
            cancelBtn.setOnClickListener(v -> {
                onItemClick.onCancelClick("").onClick(v);
                 dismiss();
            });
        if (Utils.isNotNull(onItemClick))
            submitBtn.setOnClickListener(v -> {
                // getSelectPos is evaluated at click time, so it reflects the wheels as they stand
                // when submit is pressed.
                onItemClick.onSubmitClick(getSelectPos()).onClick(v);
                dismiss();
            });

        // Returning false leaves the touch unconsumed, so the wheel's normal touch handling still
        // runs after setScrollView is called.
        hourView.setOnTouchListener((v, event) -> {
            Log.i(TAG, "hour:");
            setScrollView(hourRecyclerView);
            return false;
        });
        minView.setOnTouchListener((v, event) -> {
            Log.i(TAG, "min:");
            setScrollView(minRecyclerView);
            return false;
        });
        dayView.setOnTouchListener((v, event) -> {
            Log.i(TAG, "day:");
            setScrollView(dayRecyclerView);
            return false;
        });

        // When the centred day changes, the hour and minute lists are rebuilt for that day and
        // visibility is worked out again, because a day may yield no hours or minutes.
        mBannerScaleHelper.setCurrentItemCallBack(position -> {
            // Subtracting 1 skips the leading padding entry: adapter position 1, the first real
            // day, becomes model index 0.
            model.setDaySelectPosetion(position - 1);
            addHourDatas(itemss.get(1));
            addMinDatas(itemss.get(2));
            adapters.get(1).notifyDataSetChanged();
            adapters.get(2).notifyDataSetChanged();
            ViewUtil.setVisibleOrGoneOfViews(itemss.get(0).size() < 3 ? View.GONE : View.VISIBLE, dayRecyclerView, dayView);
            ViewUtil.setVisibleOrGoneOfViews(itemss.get(1).size() < 3 ? View.GONE : View.VISIBLE, hourRecyclerView, hourView);
            ViewUtil.setVisibleOrGoneOfViews(itemss.get(2).size() < 3 ? View.GONE : View.VISIBLE, minRecyclerView, minView);
        });

        // When the centred hour changes, only the minute list is rebuilt; the day list is left as
        // it is.
        mBannerScaleHelper2.setCurrentItemCallBack(position -> {
            System.out.println("eeeeeeeeeeeeeee" + position);
            model.setHourSelectPosetion(position - 1);
            addMinDatas(itemss.get(2));

            // If the new hour yields no minutes, the wheel moves on to the next hour. For example,
            // position 5 with an empty minute list moves to position 6, stores hour index 5 (which
            // is 6 − 1) and reloads the minutes.
            if (itemss.get(2).size() < 3) {
                mBannerScaleHelper2.setCurrentItem(position + 1);
                model.setHourSelectPosetion(position);
                addMinDatas(itemss.get(2));

                adapters.get(2).notifyDataSetChanged();
                ViewUtil.setVisibleOrGoneOfViews(itemss.get(0).size() < 3 ? View.GONE : View.VISIBLE, dayRecyclerView, dayView);
                ViewUtil.setVisibleOrGoneOfViews(itemss.get(1).size() < 3 ? View.GONE : View.VISIBLE, hourRecyclerView, hourView);
                ViewUtil.setVisibleOrGoneOfViews(itemss.get(2).size() < 3 ? View.GONE : View.VISIBLE, minRecyclerView, minView);
            } else {
                adapters.get(2).notifyDataSetChanged();
                ViewUtil.setVisibleOrGoneOfViews(itemss.get(0).size() < 3 ? View.GONE : View.VISIBLE, dayRecyclerView, dayView);
                ViewUtil.setVisibleOrGoneOfViews(itemss.get(1).size() < 3 ? View.GONE : View.VISIBLE, hourRecyclerView, hourView);
                ViewUtil.setVisibleOrGoneOfViews(itemss.get(2).size() < 3 ? View.GONE : View.VISIBLE, minRecyclerView, minView);
            }


        });
        // The minute wheel only records its index in the model; nothing depends on it.
        mBannerScaleHelper3.setCurrentItemCallBack(position -> {
            model.setMinSelectPosetion(position - 1);
        });

    }

    /**
     * 获取选中的item,格式 yyyy-MM-dd HH:mm
     */
    private String getSelectPos() {
        long selectDate = 0;


        String date = "";
        // Each wheel's current item is read from its list; when it is a padding string, the type
        // check fails and that part stays empty.
        if (itemss.get(0).get(mBannerScaleHelpers.get(0).getCurrentItem()) instanceof Long) {
            selectDate = (long) itemss.get(0).get(mBannerScaleHelpers.get(0).getCurrentItem());
            date = TimeUtils.date2Format(new Date(selectDate), "yyyy-MM-dd");


        }
        String hour = "";
        if (itemss.get(1).get(mBannerScaleHelpers.get(1).getCurrentItem()) instanceof Integer) {
            hour = String.valueOf((int) itemss.get(1).get(mBannerScaleHelpers.get(1).getCurrentItem()));
            // Hours and minutes are padded to two digits, so 7 becomes "07".
            if (hour.length() < 2) {
                hour = "0" + hour;
            }

        }
        String min = "";
        if (itemss.get(2).get(mBannerScaleHelpers.get(2).getCurrentItem()) instanceof Integer) {
            min = String.valueOf((int) itemss.get(2).get(mBannerScaleHelpers.get(2).getCurrentItem()));
            if (min.length() < 2) {
                min = "0" + min;
            }
        }
        // When neither hour nor minute is a real item, only the date is returned; if just one is
        // missing, its side of the colon stays empty.
        if (hour.isEmpty() && min.isEmpty()) {
            return date;
        }
        return date + " " + hour + ":" + min;
    }

    private <T extends Items> T addDayDatas(T items) {
        return addDatas(items, model.getDays());
    }


    private <T extends Items> T addMinDatas(T items) {
        return addDatas(items, model.getMinsByRole());
    }

    private <T extends Items> T addHourDatas(T items) {
        return addDatas(items, model.getHoursByRole());
    }

    /**
     * Clears the list and wraps the model values in one empty string at each end, so the first and
     * last real entries can reach the centre. It returns the same list it was given, so calls can
     * be chained.
     */
    private <T extends Items, T2> T addDatas(T items, ArrayList<T2> arrayList) {
        items.clear();
        items.add("");
        items.addAll(arrayList);
        items.add("");
        Log.i(TAG, "addDatas: " + items.size());

        return items;
    }

    /**
     * 刷新高度
     */
    public void refreshHight() {
        // -1 is MATCH_PARENT, so the dialog window is stretched to fill the screen in both
        // directions.
        getScreenHeight(getContext());
        getWindow().setLayout(-1, -1);

    }

    /**
     * Reads the height of the default display through WindowManager, in pixels.
     */
    public int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    private int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }


    /**
     * Looks up the platform dimension "status_bar_height" and returns 0 when the resource is not
     * found.
     */
    private int getStatusBarHeight() {
        int result = 0;
        Resources resources = getContext().getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public SelectDateTimeDialogModel getModel() {
        return model;
    }

    public void setModel(SelectDateTimeDialogModel model) {
        this.model = model;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;

        // titleTv is null until onCreate binds the views, so before that only the field is stored.
        // An empty title hides the view.
        if (Utils.isNotNull(titleTv)) {
            if (NiceUtil.isEmpty(titleName)) {
                titleTv.setVisibility(View.GONE);
            } else {
                titleTv.setVisibility(View.VISIBLE);
            }
            titleTv.setText(titleName);
        }

    }

    /**
     * The stored listener is used only by onCreate when it wires the cancel and submit buttons, so
     * it must be set before the dialog is first shown.
     */
    public void setOnItemClick(OnItemClick<T> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public boolean ismCancelable() {
        return mCancelable;
    }

    public void setmCancelable(boolean mCancelable) {
        this.mCancelable = mCancelable;
    }

    public int getListMaxHeight() {
        return listMaxHeight;
    }

    public void setListMaxHeight(int listMaxHeight) {
        this.listMaxHeight = listMaxHeight;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isShowBottomBar() {
        return showBottomBar;
    }

    public void setShowBottomBar(boolean showBottomBar) {
        this.showBottomBar = showBottomBar;
    }

    @Override
    public SelectDateTimeDialog showDialog() {
        // After show and the window resize, each wheel is smooth-scrolled to adapter position 2
        // once 250 ms have passed.
        show();
        refreshHight();
        dayRecyclerView.postDelayed(() -> {
            NiceUtil.forEach(mBannerScaleHelpers, helper -> helper.setCurrentItem(2, true));
        }, 250);
        return this;
    }

    public SelectDateTimeDialog showDialog(String time) {
        // An empty string falls back to the default positioning; the time must not be null.
        if (time.isEmpty()) {
            return showDialog();
        }
        show();
        refreshHight();

        // Any value shorter than the 16 characters of "yyyy-MM-dd HH:mm" gets " 00:00" added, so a
        // 10-character date becomes midnight of that day.
        if (time.length() < 16) {
            time += " 00:00";
        }

        String finalTime = time;

        // The three scrolls are staggered at 250, 300 and 350 ms. The day scroll reloads the hours
        // and the hour scroll reloads the minutes, so each later wheel searches lists that are
        // already refreshed.
        dayRecyclerView.postDelayed(() -> {
            com.velratro.tmc.utils.blankj.TimeUtils.string2Date(finalTime, "yyyy-MM-dd HH:mm");
            String s = com.velratro.tmc.utils.blankj.TimeUtils.dateToFormat(finalTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");

            int index = -1;
            // Compares each Long day with the target date at day level; if several match, the last
            // one wins, and the index stays -1 when none match.
            for (int i = 0; i < itemss.get(0).size(); i++) {
                Object obj = itemss.get(0).get(i);
                if (obj instanceof Long) {
                    String dateFormat = com.velratro.tmc.utils.blankj.TimeUtils.date2Format(new Date((Long) obj), "yyyy-MM-dd");
                    int i1 = com.velratro.tmc.utils.blankj.TimeUtils.compareDay(s, dateFormat);
                    if (i1 == 0) {
                        index = i;
                    }
                }

            }
            // The target index is adjusted by one through getIndexForThree, against the wheel's
            // current item, before scrolling.
            mBannerScaleHelpers.get(0).setCurrentItem(getIndexForThree(mBannerScaleHelpers.get(0).getCurrentItem(), index), true);

        }, 250);
        dayRecyclerView.postDelayed(() -> {
            int hour = Integer.valueOf(com.velratro.tmc.utils.blankj.TimeUtils.dateToFormat(finalTime, "yyyy-MM-dd HH:mm", "HH"));
            int i = 0;
            // Stops at the first Integer equal to the target hour; if the loop runs to the end, i
            // is reset to -1.
            for (i = 0; i < itemss.get(1).size(); i++) {
                if (itemss.get(1).get(i) instanceof Integer) {
                    if ((int) itemss.get(1).get(i) == hour) {
                        break;
                    }
                }
            }
            if (i >= itemss.get(1).size()) {
                i = -1;
            }
            System.out.println("hhhhindex " + i);
            mBannerScaleHelpers.get(1).setCurrentItem(getIndexForThree(mBannerScaleHelpers.get(1).getCurrentItem(), i), true);

        }, 300);
        // Finds the first minute entry equal to the target minute, or -1, and scrolls the minute
        // wheel the same way.
        dayRecyclerView.postDelayed(() -> {

            Object obj = null;
            int min = Integer.valueOf(com.velratro.tmc.utils.blankj.TimeUtils.dateToFormat(finalTime, "yyyy-MM-dd HH:mm", "mm"));

            int index = -1;
            for (int i = 0; i < itemss.get(2).size(); i++) {
                obj = itemss.get(2).get(i);
                if (obj instanceof Integer) {
                    int min1 = (int) obj;
                    if (min1 == min) {
                        index = i;
                        break;
                    }
                }
            }
            mBannerScaleHelpers.get(2).setCurrentItem(getIndexForThree(mBannerScaleHelpers.get(2).getCurrentItem(), index), true);

        }, 350);
        return this;
    }

    public static SelectDateTimeDialogModel getDefaultModel() {
        return getDefaultModel(false);
    }

    /**
     * Builds seven days from TimeUtil.getNextDay(0) to getNextDay(6); with isOnlyOne the value of
     * TimeUtil.getLastDay(1) is put in front, giving eight. Only days are set here; hours and
     * minutes come from the model's own methods.
     */
    public static SelectDateTimeDialogModel getDefaultModel(boolean isOnlyOne) {
        SelectDateTimeDialogModel model = new SelectDateTimeDialogModel();
        model.setDays(new ArrayList<Long>() {{
            if (isOnlyOne) {
                add(TimeUtil.getLastDay(1));
            }
            for (int i = 0; i < 7; i++) {
                add(TimeUtil.getNextDay(i));
            }
        }});
        return model;
    }

    /**
     * 判断小时数是否不早于当前时间（加上偏移 day 毫秒），分钟数超过50时按下一小时计
     */
    public static boolean isAfterNowForHour(int hour, long day) {

        boolean isAfterNow = false;
        // Hour and minute are read from the clock shifted by the day offset in milliseconds. After
        // minute 50 the next hour is required: at 14:55, hour 14 gives false and 15 gives true; at
        // 14:30, hour 14 gives true.
        int maxHour = Integer.valueOf(com.velratro.tmc.utils.blankj.TimeUtils.longToString(System.currentTimeMillis() + day, "HH"));
        int maxMin = Integer.valueOf(com.velratro.tmc.utils.blankj.TimeUtils.longToString(System.currentTimeMillis() + day, "mm"));
        if (maxMin > 50) {
            isAfterNow = maxHour + 1 <= hour;
        } else {
            isAfterNow = maxHour <= hour;
        }
        return isAfterNow;
    }

    public static boolean isAfterNowForMins(int min, long day) {
        return isAfterNowForMins(min, day, false);
    }

    /**
     * 根据分钟数，判断是否晚于当前时间
     *
     * @param min         要判断的分钟数
     * @param onlyCompare 是否只比较分钟数大小
     */
    public static boolean isAfterNowForMins(int min, long day, boolean onlyCompare) {

        boolean isAfterNow = true;


        // With onlyCompare the result is just whether the current minute is at most min; at :20,
        // min 30 gives true and min 10 gives false.
        if (onlyCompare) {
            int maxMin = Integer.valueOf(com.velratro.tmc.utils.blankj.TimeUtils.longToString(System.currentTimeMillis() + day, "mm"));
            isAfterNow = maxMin <= min;
        } else if (isAfterNowForHour(Integer.valueOf(com.velratro.tmc.utils.blankj.TimeUtils.longToString(System.currentTimeMillis() + day, "HH")), day)) {
            int maxMin = Integer.valueOf(com.velratro.tmc.utils.blankj.TimeUtils.longToString(System.currentTimeMillis() + day, "mm"));
            if (maxMin <= 50) {
                isAfterNow = maxMin <= min;
            } else {
                isAfterNow = min == 0 ? true : false;
            }
        } else {
            isAfterNow = false;
        }

        return isAfterNow;
    }

    /**
     * Moves one step past the target, away from the current item: current 8 with target 5 gives 4,
     * and current 2 with target 5 gives 6.
     */
    private int getIndexForThree(int index, int minSelectPosetion) {
        return index > minSelectPosetion ? minSelectPosetion - 1 : minSelectPosetion + 1;
    }


    /**
     * Converts minutes to milliseconds, so 15 gives 900000. The product is computed in int before
     * it is boxed, so inputs above 35791 wrap around.
     */
    public static long getLongForMins(int mins) {
        return Long.valueOf(mins * 60 * 1000);
    }

    public enum Type {DAY, HOUR, MIN}

    /**
     * Collects dialog settings through chained setters; by default the dialog is not cancelable
     * and listMaxHeight is 0.
     */
    public static final class Builder<T> {
        private boolean mCancelable = false;
        private SelectDateTimeDialogModel model;
        private String titleName;
        private OnItemClick onItemClick;
        private Context context;
        private int listMaxHeight = 0;
        private long startTime, endTime;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setModel(SelectDateTimeDialogModel model) {
            this.model = model;
            return this;
        }

        public Builder setMCancelable(boolean mCancelable) {
            this.mCancelable = mCancelable;
            return this;
        }

        /**
         * Every call builds a new dialog. The model is not checked here; a null model only fails
         * later, in onCreate.
         */
        public SelectDateTimeDialog build() {
            return new SelectDateTimeDialog(this);
        }

        public Builder setTitleName(String titleName) {
            this.titleName = titleName;
            return this;
        }

        public Builder setListMaxHeight(int listMaxHeight) {
            this.listMaxHeight = listMaxHeight;
            return this;
        }

        public Builder<T> setOnItemClick(OnItemClick<T> onItemClick) {
            this.onItemClick = onItemClick;
            return this;
        }

    }
}
