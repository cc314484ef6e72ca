/*
 * Shows a paged list of ride entries fetched over HTTP, plus a search box that switches the query
 * to a filtered route search. On start a worker thread fetches the time types. When they arrive,
 * the first one fills the time field and the first page of entries is loaded. Each load runs a
 * LoadDataThread, which stores the response in the inherited result field and posts a message. The
 * message's what names the request and its arg1 names the mode (INIT, LOAD_MORE or DO_REFRESH).
 * httpHandlerResultData then parses the "objects" array and either rebuilds the adapter or appends
 * to the list. nPageNo, isSearchedInfo and the search fields are shared between the UI listeners
 * and the worker threads.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.adapter.FreeRideAdapter;
import com.ralnelio.hangtianeasygo.bean.FreeRideCarInfo;
import com.ralnelio.hangtianeasygo.bean.TimeType;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.format.DateFormatUtils;
import com.ralnelio.hangtianeasygo.utils.message.dialog.MessageDialogInterface;
import com.ralnelio.hangtianeasygo.utils.message.dialog.MessageDialogUtils;
import com.ralnelio.hangtianeasygo.view.xlist.XListView;
import com.ralnelio.hangtianeasygo.view.xlist.XListView.IXListViewListener;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * onCreate uses the annotated view fields right after super.onCreate, so the base class must have
 * bound them by then.
 */
@ViewInject(R.layout.activity_free_ride)
public class FreeRideActivity extends BaseActivity {

    /**
     * 顶部标题
     */
    @ViewInject(R.id.title)
    private TextView title;

    /**
     * 顶部左边
     */
    @ViewInject(R.id.topbar_left_img)
    private View topLeft;

    /**
     * 自定义下拉列表控件
     */
    @ViewInject(R.id.activity_free_ride_list)
    private XListView freeRideListView;

    /**
     * 发布信息
     */
    @ViewInject(R.id.free_ride_submit_task)
    private TextView submiTextView;

    /**
     * 打开搜索框
     */
    @ViewInject(R.id.free_ride_search_info)
    private TextView searchTextView;

    /**
     * 搜索框
     */
    @ViewInject(R.id.free_ride_search_box)
    private View searchBoxView;

    /**
     * 搜索框中的单选按钮（搜车主、搜车行）
     */
    @ViewInject(R.id.free_ride_search_box_radio_group)
    private RadioGroup radioGroup;

    /**
     * 乘客单选按钮
     */
    @ViewInject(R.id.free_ride_search_box_passenger_radio_button)
    private RadioButton passengerButton;

    /**
     * 起点
     */
    @ViewInject(R.id.free_ride_search_box_start_point)
    private EditText startPointEditText;

    /**
     * 终点
     */
    @ViewInject(R.id.free_ride_search_box_end_point)
    private EditText endPointEditText;

    /**
     * 时段
     */
    @ViewInject(R.id.free_ride_search_box_time)
    private EditText timeEditText;

    /**
     * 起始日期
     */
    @ViewInject(R.id.free_ride_search_box_begin)
    private EditText beginTimeEditText;

    /**
     * 重填
     */
    @ViewInject(R.id.free_ride_search_box_research)
    private Button reSearchButton;

    /**
     * 搜索
     */
    @ViewInject(R.id.free_ride_search_box_search)
    private Button searchButton;

    /**
     * 当前页序号
     */
    private int nPageNo = 1;

    /**
     * 每次加载的数据条数
     */
    private static final String QUERY_COUNT = "10";

    /**
     * 首次加载时的状态
     */
    private static final int INIT = 0;

    /**
     * 上拉加载更多时的状态
     */
    private static final int LOAD_MORE = 1;

    /**
     * 刷新时的状态
     */
    private static final int DO_REFRESH = 2;

    /**
     * 获取时间类型
     */
    private static final int GET_TIME_TYPE = 0;

    /**
     * 获取车主信息
     */
    private static final int GET_CAR_OWNER_INFO = 1;

    /**
     * 时间类型列表
     */
    private List<TimeType> timeTypeList = new ArrayList<TimeType>();
    /**
     * 顺风车信息列表
     */
    private List<FreeRideCarInfo> freeRideCarInfoList = new ArrayList<FreeRideCarInfo>();

    /**
     * 顺风车适配器
     */
    private FreeRideAdapter freeRideAdapter;

    /**
     * 查找类别类别（查车主信息、查找车行信息）
     */
    private String vcType;

    /**
     * 起点
     */
    private String vcStartPoint;

    /**
     * 终点
     */
    private String vcEndPoint;

    /**
     * 时间类型，如上午、下午
     */
    private String dtType;

    /**
     * 用户是否执行过“查找”操作
     */
    private boolean isSearchedInfo = false;

    /**
     * 用户选择的起始时间
     */
    private String dtBegin;

    /**
     * 今天的日期
     */
    private Calendar todayCalendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title.setText("顺风车");
        // With no key listener, the time and date fields cannot be typed into. Their text comes
        // only from the dialogs their click listeners open.
        timeEditText.setKeyListener(null);
        beginTimeEditText.setKeyListener(null);

        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);

        freeRideListView.setPullLoadEnable(true);
        freeRideListView.setPullRefreshEnable(true);
        freeRideListView.setXListViewListener(new IXListViewListener() {

            @Override
            public void onRefresh() {
                // A refresh restarts at page 1. The handler then replaces the whole list for
                // DO_REFRESH instead of appending.
                nPageNo = 1;
                new Thread(new LoadDataThread(GET_CAR_OWNER_INFO, DO_REFRESH)).start();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request. If the response has no result, the
                // handler decrements it again so the next pull asks for the same page.
                nPageNo++;
                new Thread(new LoadDataThread(GET_CAR_OWNER_INFO, LOAD_MORE)).start();
            }
        });

        // 左键监听，返回上一个页面
        topLeft.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 单选按钮监听，主要用于记录用户是搜索车行还是车主
        radioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // vcType is "乘客" when the passenger button is checked and "车主" otherwise. It is
                // read whenever the adapter is rebuilt.
                if (checkedId == R.id.free_ride_search_box_passenger_radio_button) {
                    vcType = "乘客";
                } else {
                    vcType = "车主";
                }
            }
        });

        // 提交任务
        submiTextView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FreeRideActivity.this, FreeRideSubmitActivity.class);
                startActivity(intent);
            }
        });

        // 打开搜索框
        searchTextView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                FreeRideActivity.this.searchBoxView.setVisibility(View.VISIBLE);
                // isSearchedInfo is only ever set to true, here. From then on every refresh and
                // load-more uses the filtered getCarLineInfo query instead of the unfiltered one.
                FreeRideActivity.this.isSearchedInfo = true;
            }
        });

        // 重填
        reSearchButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                FreeRideActivity.this.initSearchBoxView();
            }
        });

        // 搜索
        searchButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // initializeArgs returns true when a required field is empty, after showing a
                // toast. In that case the box stays open and nothing is loaded.
                if (initializeArgs()) {
                    return;
                }

                // A new search starts from the first page and goes through the refresh path, so
                // the old entries are replaced.
                nPageNo = 1;
                FreeRideActivity.this.searchBoxView.setVisibility(View.GONE);
                new Thread(new LoadDataThread(GET_CAR_OWNER_INFO, DO_REFRESH)).start();
            }
        });

        // 弹出一个Dialog，用于选择时间类型
        timeEditText.setOnClickListener(new OnClickListener() {

            @SuppressLint({"NewApi", "InlinedApi"})
            @Override
            public void onClick(View v) {
                // The dialog lists timeTypeList, which stays empty until the time types have been
                // loaded.
                MessageDialogUtils.showMessageDialog(FreeRideActivity.this, "请选择时间段", timeTypeList, new MessageDialogInterface<TimeType>() {

                    @Override
                    public String getDataItem(TimeType data) {
                        return data.getDtType();
                    }

                    @Override
                    public void onItemClick(int position) {
                        timeEditText.setText(timeTypeList.get(position).getDtType());
                    }
                });
            }
        });

        beginTimeEditText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                DatePickerDialog pickerDialog = new DatePickerDialog(FreeRideActivity.this, new OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // todayCalendar is overwritten with the picked date, so the picker reopens
                        // on that date until initSearchBoxView resets it.
                        todayCalendar.set(year, monthOfYear, dayOfMonth);
                        beginTimeEditText.setText(DateFormatUtils.formatDate(todayCalendar.getTime(), "yyyy-MM-dd"));
                    }
                }, todayCalendar.get(Calendar.YEAR), todayCalendar.get(Calendar.MONTH), todayCalendar.get(Calendar.DAY_OF_MONTH));
                pickerDialog.show();
            }
        });

        // This runs after the radio listener is registered, so checking the passenger button here
        // can set vcType through that listener.
        initSearchBoxView();

        // Only the time types are requested here. The first car-info load is started by the
        // handler once they arrive, so the time field already has a default by then.
        new Thread(new LoadDataThread(GET_TIME_TYPE, INIT)).start();
    }

    /**
     * 获取参数
     */
    private boolean initializeArgs() {

        // If the search box was never opened there is nothing to validate. Returning false lets
        // the unfiltered load go ahead.
        if (!isSearchedInfo) {
            return false;
        }

        vcStartPoint = startPointEditText.getText().toString().trim();
        if (TextUtils.isEmpty(vcStartPoint)) {
            Toast.makeText(this, "请输入起点", Toast.LENGTH_SHORT).show();
            return true;
        }

        vcEndPoint = endPointEditText.getText().toString().trim();
        if (TextUtils.isEmpty(vcEndPoint)) {
            Toast.makeText(this, "请输入终点", Toast.LENGTH_SHORT).show();
            return true;
        }

        // The time type and begin date are not checked, and either may be empty. LoadDataThread
        // rereads all four fields anyway before querying.
        dtType = timeEditText.getText().toString().trim();

        dtBegin = beginTimeEditText.getText().toString().trim();

        return false;
    }

    /**
     * 搜索框初始化
     */
    private void initSearchBoxView() {
        // A fresh instance resets the date to the current day, undoing any date picked earlier.
        todayCalendar = Calendar.getInstance();

        endPointEditText.setText("");
        startPointEditText.setText("");
        beginTimeEditText.setText(DateFormatUtils.formatDate(todayCalendar.getTime(), "yyyy-MM-dd"));
        passengerButton.setChecked(true);
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        // result is the field the worker thread filled before posting this message. With no
        // "result" object, a toast is shown, the pull state is reset and the list stays as it was.
        JSONObject jo = result.get("result");
        if (jo == null) {
            Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
            // A failed refresh must still stop the pull-to-refresh indicator. A failed load-more
            // undoes the nPageNo increment made in onLoadMore.
            if (msg.what == GET_CAR_OWNER_INFO) {
                if (msg.arg1 == DO_REFRESH) {
                    freeRideListView.stopRefresh();
                } else if (msg.arg1 == LOAD_MORE) {
                    nPageNo--;
                }
            }
            return;
        }

        // Both request types carry their rows in the "objects" array of the result object.
        JSONArray ja = jo.optJSONArray("objects");
        switch (msg.what) {
        case GET_TIME_TYPE:
            List<TimeType> list = GsonHandler.getGson().fromJson(ja.toString(), new TypeToken<List<TimeType>>() {
            }.getType());
            System.out.println(list);
            // The time types are appended, so the dialog and the default below both draw from this
            // list.
            timeTypeList.addAll(list);
            // The first returned entry becomes the default time type shown in the search box.
            timeEditText.setText(timeTypeList.get(0).getDtType());
            // Chained here so that car info is loaded only after the time types have been handled.
            new Thread(new LoadDataThread(GET_CAR_OWNER_INFO, INIT)).start();
            break;
        case GET_CAR_OWNER_INFO:
            List<FreeRideCarInfo> carInfoList = GsonHandler.getGson().fromJson(ja.toString(), new TypeToken<List<FreeRideCarInfo>>() {
            }.getType());
            // Pull-to-load stays on only when a full page came back. For example, 10 rows keeps it
            // enabled, while 7 rows means no further page is expected and disables it.
            freeRideListView.setPullLoadEnable(carInfoList.size() == Integer.parseInt(QUERY_COUNT) ? true : false);
            switch (msg.arg1) {
            case INIT:
                // falls through to create the adapter
            case DO_REFRESH:
                // A refresh starts a new list. INIT skips this and appends to the initially empty
                // list.
                if (msg.arg1 == DO_REFRESH) {
                    freeRideListView.stopRefresh();
                    freeRideCarInfoList = new ArrayList<FreeRideCarInfo>();
                }
                freeRideCarInfoList.addAll(carInfoList);
                // The adapter is rebuilt with the current vcType, so a change of search type takes
                // effect only on INIT or refresh.
                freeRideAdapter = new FreeRideAdapter(this, freeRideCarInfoList, vcType);
                freeRideListView.setAdapter(freeRideAdapter);
                break;
            case LOAD_MORE:
                // Load-more appends to the existing list and reuses the adapter built by an
                // earlier INIT or refresh.
                freeRideCarInfoList.addAll(carInfoList);
                freeRideAdapter.notifyDataSetChanged();
                break;
            }
            break;
        }
    }

    /**
     * 数据加载线程
     */
    private class LoadDataThread implements Runnable {
        /**
         * what selects which request to make and which message type to post back.
         */
        private int what;
        private int arg1; // arg1是用来存储用户的操作类型

        public LoadDataThread(int what, int arg1) {
            this.what = what;
            this.arg1 = arg1;
        }

        @Override
        public void run() {
            switch (what) {
            case GET_TIME_TYPE:
                result = HttpDataService.getTimeType();
                break;
            case GET_CAR_OWNER_INFO:
                // The fields are reread on each run, so a refresh or load-more repeats whatever is
                // currently in the search box.
                vcStartPoint = startPointEditText.getText().toString().trim();
                vcEndPoint = endPointEditText.getText().toString().trim();
                dtType = timeEditText.getText().toString().trim();
                dtBegin = beginTimeEditText.getText().toString().trim();
                if (isSearchedInfo) {
                    // The page number is sent as a string alongside the fixed page size of "10".
                    result = HttpDataService.getCarLineInfo(String.valueOf(nPageNo), QUERY_COUNT, vcType, vcStartPoint, vcEndPoint, dtBegin, dtType);
                } else {
                    result = HttpDataService.getCarOwnerInfo(String.valueOf(nPageNo), QUERY_COUNT);
                }
                break;
            }
            // The message carries what and arg1 back to httpHandlerResultData, which reads the
            // result field this thread just set.
            Message msg = httpHandler.obtainMessage();
            msg.what = this.what;
            msg.arg1 = arg1;
            msg.sendToTarget();
        }
    }
}
