/*
 * Shows a filter screen for car orders and returns the chosen criteria to the screen that started
 * it. The click handler keeps the two date-type checkboxes mutually exclusive and opens date
 * pickers that check the start and end dates against each other. It also opens a single-choice
 * picker over a fixed list of status entries. Choices are kept in the m-prefixed fields until the
 * query button packs them into an Intent, sets result code 64 and finishes. FilterCarBean is the
 * Parcelable status entry, so the selected one can travel inside that Intent.
 */
package com.ralnelio.hangtianeasygo.tmc.car;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DialogUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils;
import com.ralnelio.hangtianeasygo.tmc.views.ItemView;
import com.ralnelio.hangtianeasygo.tmc.views.MyPickerView;

import java.util.ArrayList;
import java.util.List;

import net.my.lib.StatusBarUtils;

public class CarOrderFilterActivity extends BaseActivity implements View.OnClickListener {

    private View cover, query_tv;
    private ItemView name_iv, start_iv, stop_iv, status_iv;
    private CheckBox bookDate_cb, offDate_cb;

    /**
     * Dates hold strings from TimeUtils.getyyyy_MM_ddByDate and stay null until picked; each is
     * passed through AppUtils.getNoNullStr before sending.
     */
    private String mStartDate, mEndDate, mName;
    /**
     * Date type sent with the query: "0" for the booking-date checkbox, "1" for the boarding-date
     * one; starts at "0".
     */
    private String mDateType = "0";
    /**
     * Index into status; it starts at 0, so a query made without picking a status sends the first
     * entry.
     */
    private int mSelectedStatus;
    /**
     * Filled in initData; it must be set before any status click or query, because both index into
     * it.
     */
    private List<? extends MyPickerView.Selection> status;

    @Override
    protected void initData() {
        this.status = getSelectBeans();

        StatusBarUtils.setCommonBlueStatusBar(this);
    }

    @Override
    protected void setViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_order_filter;
    }

    @Override
    protected void findViews() {
        cover = findViewById(R.id.order_filter_cover);
        name_iv = findViewById(R.id.order_filter_name);
        start_iv = findViewById(R.id.order_filter_start_date);
        stop_iv = findViewById(R.id.order_filter_end_date);
        status_iv = findViewById(R.id.order_filter_status);
        query_tv = findViewById(R.id.order_filter_query);
        bookDate_cb = findViewById(R.id.order_filter_bookdate_cb);
        offDate_cb = findViewById(R.id.order_filter_offdate_cb);
    }

    @Override
    protected void initView() {
        cover.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        bookDate_cb.setOnClickListener(this);
        offDate_cb.setOnClickListener(this);
        start_iv.setOnClickListener(this);
        stop_iv.setOnClickListener(this);
        status_iv.setOnClickListener(this);
        query_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A CheckBox toggles itself on click, so the clicked box is forced back to checked and
            // the other is unchecked. The pair then behaves like radio buttons, and clicking a box
            // that is already checked leaves it checked.
            case R.id.order_filter_bookdate_cb: //按照预订日期
                bookDate_cb.setChecked(true);
                mDateType = "0";
                setStartAndStopText("预订始", "预订止");
                offDate_cb.setChecked(false);
                break;
            case R.id.order_filter_offdate_cb: //按照上车日期
                mDateType = "1";
                setStartAndStopText("上车始", "上车止");
                bookDate_cb.setChecked(false);
                offDate_cb.setChecked(true);
                break;
            case R.id.order_filter_start_date: //起始日期
                // The picker opens at the current mStartDate. A picked date is compared with
                // mEndDate only when an end date exists; a compareDay result below zero shows a
                // toast and leaves the previous start date and its text unchanged.
                DialogUtil.showDatePicker(this, mStartDate, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String startDate = TimeUtils.getyyyy_MM_ddByDate(year, month, dayOfMonth);
                        if (!TextUtils.isEmpty(mEndDate) &&
                                TimeUtils.compareDay(startDate, mEndDate) < 0) {
                            ToastUtils.showTextToast("起始日期不能晚于出发日期");
                        } else {
                            mStartDate = startDate;
                            start_iv.setContent(mStartDate + "  " + TimeUtils.getTomorrowWeekDay(mStartDate));
                        }
                    }
                });
                break;
            case R.id.order_filter_end_date: //截至日期
                // Same check as the start picker, with the start date passed first and the end
                // date second, so both pickers apply one rule to the pair.
                DialogUtil.showDatePicker(this, mEndDate, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String endDate = TimeUtils.getyyyy_MM_ddByDate(year, month, dayOfMonth);
                        if (!TextUtils.isEmpty(mStartDate) &&
                                TimeUtils.compareDay(mStartDate, endDate) < 0) {
                            ToastUtils.showTextToast("出发日期不能晚于起始日期");
                        } else {
                            mEndDate = endDate;
                            stop_iv.setContent(mEndDate + "  " + TimeUtils.getTomorrowWeekDay(mEndDate));
                        }
                    }
                });
                break;
            case R.id.order_filter_status: //状态
                // Opens a single-choice picker preselected at mSelectedStatus; confirming stores
                // the index and shows that entry's name.
                DialogUtil.showPickerPopWithSureHeight(CarOrderFilterActivity.this, "订单类型",
                        mSelectedStatus, status, new MyPickerView.OnPickerViewSure() {
                            @Override
                            public void onSingleSureClick(int position) {
                                mSelectedStatus = position;
                                status_iv.setContent(status.get(position).getName());
                            }

                            @Override
                            public void onMultiSureClick(List<Integer> positions) {
                            }
                        });
                break;
            case R.id.order_filter_query: //查询
                // The name is read only at query time, not while it is being edited.
                mName = name_iv.getContent();

                Intent data = new Intent();
                data.putExtra("name", AppUtils.getNoNullStr(mName));
                data.putExtra("dateType", AppUtils.getNoNullStr(mDateType));
                data.putExtra("startDate", AppUtils.getNoNullStr(mStartDate));
                data.putExtra("endDate", AppUtils.getNoNullStr(mEndDate));
                // The cast holds because getSelectBeans builds only FilterCarBean entries. The
                // whole bean is sent as a Parcelable, so the receiver gets both the name and the
                // code.
                data.putExtra("filterBean", (FilterCarBean) status.get(mSelectedStatus));

                // The caller recognises this result by code 64; finish() then returns control to
                // it.
                setResult(64, data);
                finish();
                break;
        }
    }

    private void setStartAndStopText(String start, String stop) {
        start_iv.setTitle(start);
        stop_iv.setTitle(stop);
    }

    /**
     * Fixed list of status entries. The first has an empty code and is the only one created
     * checked; each of the others carries a numeric status code as a string.
     */
    private List<? extends MyPickerView.Selection> getSelectBeans() {
        List<FilterCarBean> orderNameBeans = new ArrayList<>();

        orderNameBeans.add(new FilterCarBean("全部", "", true));
        orderNameBeans.add(new FilterCarBean("已派单", String.valueOf(2), false));
        orderNameBeans.add(new FilterCarBean("派单中", String.valueOf(3), false));
        orderNameBeans.add(new FilterCarBean("已取消", String.valueOf(6), false));
        orderNameBeans.add(new FilterCarBean("已完成", String.valueOf(10), false));

        return orderNameBeans;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Picker entry holding a display name and a status code; the isChecked flag is inherited from
     * MyPickerView.Selection.
     */
    public static class FilterCarBean extends MyPickerView.Selection implements Parcelable {

        private String name;
        private String code;

        public FilterCarBean(String name, String code, boolean isChecked) {
            this.name = name;
            this.code = code;
            this.isChecked = isChecked;
        }

        @Override
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes name, then code, then the checked flag as one byte. The Parcel constructor
            // below must read in exactly this order, or the fields come back swapped.
            dest.writeString(this.name);
            dest.writeString(this.code);
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        }

        /**
         * Restores a bean in the order writeToParcel wrote it; any nonzero byte counts as checked.
         */
        protected FilterCarBean(Parcel in) {
            this.name = in.readString();
            this.code = in.readString();
            this.isChecked = in.readByte() != 0;
        }

        /**
         * Required by the Parcelable contract, so Intent extras can rebuild FilterCarBean
         * instances on the receiving side.
         */
        public static final Creator<FilterCarBean> CREATOR = new Creator<FilterCarBean>() {
            @Override
            public FilterCarBean createFromParcel(Parcel source) {
                return new FilterCarBean(source);
            }

            @Override
            public FilterCarBean[] newArray(int size) {
                return new FilterCarBean[size];
            }
        };
    }
}
