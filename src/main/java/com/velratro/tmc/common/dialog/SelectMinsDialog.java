/*
 * Builds a minutes picker entirely in code. The Builder gathers the title, rule model and
 * listener. The private constructor asks the model for its minutes once and turns each into a
 * tappable row inside a scroll view under the title. The list is fixed when the dialog is built,
 * so later changes to the model do not reach it.
 */
package com.velratro.tmc.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import net.my.lib.interfaces.OnItemClick;

/**
 * A sheet listing the minutes the model lets pass (as "N分钟") under a title; a tapped row hands its
 * minutes, as text, to the listener's onSubmit.
 */
public class SelectMinsDialog<T> extends MyBottomSheetDialog {

    private SelectMinsDialog(Builder<T> b) {
        super(b.context);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(b.context);
        title.setText(b.titleName);
        title.setTextSize(15);
        title.setTextColor(0xFF333333);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 30, 0, 30);
        root.addView(title);
        LinearLayout rows = new LinearLayout(b.context);
        rows.setOrientation(LinearLayout.VERTICAL);
        // Without a model a blank one is used, which has no MIN rule, so all sixty minutes from 0
        // to 59 are listed.
        SelectDateTimeDialogModelCopy model = b.model != null ? b.model : new SelectDateTimeDialogModelCopy();
        for (Integer min : model.getMinsByRole()) {
            TextView row = new TextView(b.context);
            row.setText(min + "分钟");
            row.setTextSize(16);
            row.setTextColor(0xFF1E6FD9);
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, 30, 0, 30);
            // The lambda captures this row's min, so each row reports its own value. With a
            // listener set, the dialog is left open here; only without one does a tap close it.
            row.setOnClickListener(v -> {
                if (b.onItemClick != null) b.onItemClick.onSubmit(String.valueOf(min));
                else dismiss();
            });
            rows.addView(row);
        }
        // The rows go in a ScrollView while the title sits outside it, so scrolling moves only the
        // rows.
        ScrollView scroll = new ScrollView(b.context);
        scroll.addView(rows);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public static class Builder<T> {
        private final Context context;
        /**
         * Empty by default, so the title line shows no text unless setTitleName is called.
         */
        private String titleName = "";
        private SelectDateTimeDialogModelCopy model;
        private OnItemClick<String> onItemClick;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder<T> setTitleName(String titleName) {
            this.titleName = titleName;
            return this;
        }

        public Builder<T> setOnItemClick(OnItemClick<String> onItemClick) {
            this.onItemClick = onItemClick;
            return this;
        }

        public Builder<T> setModel(SelectDateTimeDialogModelCopy model) {
            this.model = model;
            return this;
        }

        public SelectMinsDialog<T> build() {
            return new SelectMinsDialog<>(this);
        }
    }
}
