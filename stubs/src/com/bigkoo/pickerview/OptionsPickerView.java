// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), not served by Maven Central: the members this app calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Up to three wheels of options, either linked (setPicker: each column lists the children of the
 * item chosen left of it) or independent (setNPicker). Confirm reports the three chosen indices.
 * With setNPickerDatas the first column names dates, the second hours and the third minutes: a
 * choice earlier than now is refused with onShowInfo.
 */
public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);

        void onShowInfo();
    }

    private final Builder builder;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final View confirmView;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private boolean linked;
    private List<String> nPickerDatas;

    OptionsPickerView(Builder builder) {
        super(builder.context);
        this.builder = builder;
        confirmView = addTitleBar(builder.title, builder.titleColor, builder.titleSize, builder.titleBgColor,
                builder.cancelColor, new Runnable() {
                    @Override
                    public void run() {
                        confirm();
                    }
                });
        LinearLayout row = addWheelRow();
        for (int i = 0; i < 3; i++) {
            wheels[i] = addWheel(row);
            wheels[i].setVisibility(View.GONE);
        }
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linked) fillLinked(newVal, 0, 0);
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linked) fillLinked(wheels[0].getValue(), newVal, 0);
            }
        });
    }

    private static <E> String[] labels(List<E> items) {
        if (items == null) return new String[0];
        String[] labels = new String[items.size()];
        // Each item is labelled with String.valueOf. The library instead shows getPickerViewText()
        // for items that implement IPickerViewData, so such items may read differently here.
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        return labels;
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private void fillLinked(int o1, int o2, int o3) {
        setWheelItems(wheels[0], labels(options1), o1);
        if (options2 != null) {
            setWheelItems(wheels[1], labels(at(options2, wheels[0].getValue())), o2);
        }
        if (options3 != null) {
            setWheelItems(wheels[2], labels(at(at(options3, wheels[0].getValue()), wheels[1].getValue())), o3);
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1 = options1Items;
        this.options2 = options2Items;
        this.options3 = options3Items;
        this.linked = true;
        wheels[0].setVisibility(View.VISIBLE);
        wheels[1].setVisibility(options2Items != null ? View.VISIBLE : View.GONE);
        wheels[2].setVisibility(options3Items != null ? View.VISIBLE : View.GONE);
        fillLinked(builder.option1, builder.option2, builder.option3);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        this.linked = false;
        List<?>[] columns = {options1Items, options2Items, options3Items};
        int[] selected = {builder.option1, builder.option2, builder.option3};
        for (int i = 0; i < 3; i++) {
            wheels[i].setVisibility(columns[i] != null ? View.VISIBLE : View.GONE);
            if (columns[i] != null) setWheelItems(wheels[i], labels(columns[i]), selected[i]);
        }
    }

    /** The dates (one per item of the first column) the hour and minute columns belong to. */
    public void setNPickerDatas(List<String> datas) {
        this.nPickerDatas = datas;
    }

    @Override
    public void show() {
        super.show();
        if (builder.isShowTip && isShowing()) builder.listener.onShowInfo();
    }

    private void confirm() {
        int o1 = wheels[0].getValue();
        int o2 = wheels[1].getVisibility() == View.VISIBLE ? wheels[1].getValue() : 0;
        int o3 = wheels[2].getVisibility() == View.VISIBLE ? wheels[2].getValue() : 0;
        if (nPickerDatas != null && isBeforeNow(o1, o2, o3)) {
            builder.listener.onShowInfo();
            return;
        }
        builder.listener.onOptionsSelect(o1, o2, o3, confirmView);
        dismiss();
    }

    private static int number(String label) {
        String digits = label == null ? "" : label.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private boolean isBeforeNow(int o1, int o2, int o3) {
        String date = at(nPickerDatas, o1);
        if (date == null) return false;
        Calendar chosen = Calendar.getInstance();
        boolean parsed = false;
        for (String pattern : new String[]{"yyyy-MM-dd", "yyyy/MM/dd", "yyyyMMdd"}) {
            try {
                chosen.setTime(new SimpleDateFormat(pattern, Locale.getDefault()).parse(date.trim()));
                parsed = true;
                break;
            } catch (ParseException ignored) {
            }
        }
        if (!parsed) return false;
        String[] hours = wheels[1].getDisplayedValues();
        String[] minutes = wheels[2].getDisplayedValues();
        chosen.set(Calendar.HOUR_OF_DAY, hours != null && o2 < hours.length ? number(hours[o2]) : 0);
        chosen.set(Calendar.MINUTE, minutes != null && o3 < minutes.length ? number(minutes[o3]) : 0);
        return chosen.getTimeInMillis() < System.currentTimeMillis();
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;
        private int titleColor = Color.BLACK;
        private int titleSize = 18;
        private int titleBgColor = Color.rgb(0xf5, 0xf5, 0xf5);
        private int cancelColor = Color.rgb(0x05, 0x7d, 0xff);
        private int option1, option2, option3;
        private boolean isShowTip;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            this.option1 = option1;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            this.option1 = option1;
            this.option2 = option2;
            this.option3 = option3;
            return this;
        }

        /** Calls onShowInfo each time the picker is shown. */
        public Builder setIsShowTip(boolean isShowTip) {
            this.isShowTip = isShowTip;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
