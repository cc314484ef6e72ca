// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), not served by Maven Central: the members this app calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Wheels for year, month, day, hour, minute and second (each shown or not, per setType), kept
 * inside the range. Confirm (or, in a custom layout, whatever the app wires) reports the date;
 * each wheel change is reported to the change listener.
 */
public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public interface OnTimeSelectChangeListener {
        void onTimeSelectChanged(Date date);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final Builder builder;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar current = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;
    private View confirmView;

    TimePickerView(Builder builder) {
        super(builder.context);
        this.builder = builder;
        this.decorView = builder.decorView;
        this.outSideCancelable = builder.outSideCancelable;
        start = builder.startDate != null ? (Calendar) builder.startDate.clone() : yearStart(1900);
        end = builder.endDate != null ? (Calendar) builder.endDate.clone() : yearStart(2100);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            if (builder.customListener != null) builder.customListener.customLayout(custom);
            confirmView = custom;
        } else {
            confirmView = addTitleBar(null, Color.BLACK, 18, Color.rgb(0xf5, 0xf5, 0xf5), Color.rgb(0x05, 0x7d, 0xff),
                    new Runnable() {
                        @Override
                        public void run() {
                            TimePickerView.this.builder.timeSelectListener.onTimeSelect(current.getTime(), confirmView);
                            dismiss();
                        }
                    });
        }
        LinearLayout row = addWheelRow();
        for (int i = 0; i < 6; i++) {
            final int field = FIELDS[i];
            wheels[i] = addWheel(row);
            wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            // The content size reaches the wheels only on API 29 and later, where NumberPicker
            // gains setTextSize. On older devices the wheels keep their default text size, whereas
            // the library's wheels take the content size on any version.
            if (builder.contentSize > 0 && Build.VERSION.SDK_INT >= 29) {
                wheels[i].setTextSize(builder.contentSize * context.getResources().getDisplayMetrics().scaledDensity);
            }
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (field == Calendar.DAY_OF_MONTH) {
                        current.set(field, newVal);
                    } else {
                        int day = current.get(Calendar.DAY_OF_MONTH);
                        current.set(Calendar.DAY_OF_MONTH, 1);
                        current.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    }
                    refresh();
                    if (TimePickerView.this.builder.changeListener != null) {
                        TimePickerView.this.builder.changeListener.onTimeSelectChanged(current.getTime());
                    }
                }
            });
        }
        current.setTime((builder.date != null ? builder.date : Calendar.getInstance()).getTime());
        refresh();
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, 0, 1);
        return c;
    }

    /** Keeps current inside the range and sets each wheel's bounds and value. */
    private void refresh() {
        if (current.before(start)) current.setTime(start.getTime());
        if (current.after(end)) current.setTime(end.getTime());
        boolean sameAsStart = true, sameAsEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = sameAsStart ? start.get(field) : current.getActualMinimum(field);
            int max = sameAsEnd ? end.get(field) : current.getActualMaximum(field);
            int value = current.get(field);
            NumberPicker wheel = wheels[i];
            wheel.setDisplayedValues(null);
            wheel.setMinValue(min + offset);
            wheel.setMaxValue(max + offset);
            String[] labels = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                labels[v - min] = (v + offset) + (builder.isCenterLabel ? "" : UNITS[i]);
            }
            wheel.setDisplayedValues(labels);
            wheel.setValue(value + offset);
            sameAsStart = sameAsStart && value == start.get(field);
            sameAsEnd = sameAsEnd && value == end.get(field);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private OnTimeSelectChangeListener changeListener;
        private boolean[] type = {true, true, true, true, true, true};
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private int contentSize;
        private int layoutRes;
        private CustomListener customListener;
        private int dividerColor;
        private boolean isCenterLabel = true;
        private ViewGroup decorView;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        /** A layout of the app shown above the wheels; the listener wires its views. */
        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public Builder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
            this.changeListener = listener;
            return this;
        }

        /**
         * The colour is stored but never read, so the wheels keep NumberPicker's own divider. In
         * the library, this colour draws the divider lines of the wheels.
         */
        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /** true: units only on the middle line (here: not on each item); false: a unit on each item. */
        public Builder isCenterLabel(boolean isCenterLabel) {
            this.isCenterLabel = isCenterLabel;
            return this;
        }

        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
