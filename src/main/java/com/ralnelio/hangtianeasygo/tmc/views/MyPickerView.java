/*
 * Builds a single-choice list dialog pinned to the bottom of the window. The names are copied into
 * an ArrayAdapter, and the row at position is pre-checked when it lies in range. Tapping 确定
 * dismisses the dialog and reports the checked row through onSingleSureClick.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom picker: a title, one row per choice (the current one checked) and a 确定 button that hands the
 * checked row to the listener.
 */
public class MyPickerView extends Dialog {

    /** A choice a picker can show. */
    public abstract static class Selection {
        /**
         * Protected, so subclasses can set it directly or through setChecked. getName is the only
         * method they must supply.
         */
        protected boolean isChecked;

        public abstract String getName();

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }

    public interface OnPickerViewSure {
        void onSingleSureClick(int position);

        void onMultiSureClick(List<Integer> positions);
    }

    public MyPickerView(Context context, String title, List<String> names, int position, final OnPickerViewSure listener) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleTv = new TextView(context);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setText(title);
        // A null or empty title leaves the title row out of the layout, so the list starts at the
        // top.
        if (!TextUtils.isEmpty(title)) {
            root.addView(titleTv);
        }
        final ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, new ArrayList<>(names)));
        // An out-of-range position such as -1 leaves nothing checked until the user taps a row.
        if (position >= 0 && position < names.size()) {
            list.setItemChecked(position, true);
        }
        root.addView(list);
        Button sure = new Button(context);
        sure.setText("确定");
        sure.setOnClickListener(v -> {
            dismiss();
            int checked = list.getCheckedItemPosition();
            // INVALID_POSITION means no row is checked, so 确定 with nothing chosen only closes the
            // dialog.
            if (listener != null && checked != ListView.INVALID_POSITION) {
                listener.onSingleSureClick(checked);
            }
        });
        root.addView(sure);
        setContentView(root);
        // The window can be null, so gravity is set only when a window exists.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }
}
