/*
 * Builds a light grey column in code: a white title row, a white list with dividers fed by the
 * builder's MultiTypeAdapter and items, and a white cancel row that dismisses the sheet. The
 * constructor is private and reads the builder once, so settings take effect only through build(),
 * and a built sheet keeps the adapter and items it was given. Row clicks are left to the binders
 * registered on the adapter.
 */
package com.velratro.tmc.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * An iOS-style action sheet: a grey title over a list (a MultiTypeAdapter and its items) and a cancel
 * button below that closes it.
 */
public class IOSRecyclerBottomDialog<T> extends MyBottomSheetDialog {

    private IOSRecyclerBottomDialog(Builder<T> b) {
        super(b.context);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The grey root shows only in the 20px gap above the cancel row, where it reads as a
        // separator.
        root.setBackgroundColor(0xFFF2F2F2);
        TextView title = new TextView(b.context);
        title.setText(b.titleName);
        title.setTextSize(13);
        title.setTextColor(0xFF888888);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 30, 0, 30);
        title.setBackgroundColor(Color.WHITE);
        // The title defaults to "", so it stays hidden unless setTitleName gives it non-empty
        // text.
        title.setVisibility(b.titleName == null || b.titleName.isEmpty() ? View.GONE : View.VISIBLE);
        root.addView(title);
        RecyclerView list = new RecyclerView(b.context);
        list.setBackgroundColor(Color.WHITE);
        list.setLayoutManager(new LinearLayoutManager(b.context));
        list.addItemDecoration(new DividerItemDecoration(b.context, DividerItemDecoration.VERTICAL));
        // Items are set on the adapter before the adapter is attached to the list.
        b.adapter.setItems(b.items);
        list.setAdapter(b.adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView cancel = new TextView(b.context);
        cancel.setText("取消");
        cancel.setTextSize(17);
        cancel.setTextColor(0xFF1E6FD9);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, 36, 0, 36);
        cancel.setBackgroundColor(Color.WHITE);
        // Only dismisses the sheet; no choice is reported.
        cancel.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A value in pixels, not dp.
        lp.topMargin = 20;
        root.addView(cancel, lp);
        setContentView(root);
    }

    public static class Builder<T> {
        private final Context context;
        private String titleName = "";
        /**
         * The default adapter has no binders registered in this code, so callers pass one through
         * setAdapter, with binders for each item class in items.
         */
        private MultiTypeAdapter adapter = new MultiTypeAdapter();
        private Items items = new Items();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder<T> setTitleName(String titleName) {
            this.titleName = titleName;
            return this;
        }

        public Builder<T> setAdapter(MultiTypeAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder<T> setItems(Items items) {
            this.items = items;
            return this;
        }

        public IOSRecyclerBottomDialog<T> build() {
            return new IOSRecyclerBottomDialog<>(this);
        }
    }
}
