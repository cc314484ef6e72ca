/*
 * Builds a titled list sheet in code. The Builder gathers the title, adapter, items and whether to
 * draw dividers. The private constructor stacks the title over a RecyclerView that uses the
 * adapter, and showDialog displays it. Set mIsBackGroudTransparent before calling showDialog,
 * since it is read only there.
 */
package com.velratro.tmc.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/** A bottom sheet of the car booking screen listing rows under a title (common questions, the travel policy). */
public class TaxiRecyclerBottomDialog extends BottomSheetDialog {
    /** Shows the sheet without dimming the screen behind it. */
    public boolean mIsBackGroudTransparent;

    private TaxiRecyclerBottomDialog(Builder<?> b) {
        super(b.context);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(b.context);
        title.setText(b.titleName);
        title.setTextSize(16);
        title.setTextColor(0xFF333333);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 30, 0, 30);
        root.addView(title);
        RecyclerView list = new RecyclerView(b.context);
        list.setLayoutManager(new LinearLayoutManager(b.context));
        // Dividers are on unless the builder turned them off, and each is a vertical-list
        // DividerItemDecoration between rows.
        if (b.showItemDecoration)
            list.addItemDecoration(new DividerItemDecoration(b.context, DividerItemDecoration.VERTICAL));
        // Items are set before the adapter is attached, so the list's first layout already has
        // them and no change notice is needed.
        b.adapter.setItems(b.items);
        list.setAdapter(b.adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /**
     * Use this rather than show() when the flag matters, because show() alone never reads it.
     */
    public void showDialog() {
        show();
        // A dim amount of 0 leaves the screen behind undimmed. A missing window keeps the default
        // dim.
        if (mIsBackGroudTransparent && getWindow() != null)
            getWindow().setDimAmount(0f);
    }

    public static class Builder<T> {
        private final Context context;
        private String titleName = "";
        /**
         * Without setAdapter or setItems, the sheet gets a new adapter with no registered types
         * and an empty list, so it shows the title alone.
         */
        private MultiTypeAdapter adapter = new MultiTypeAdapter();
        private Items items = new Items();
        private boolean showItemDecoration = true;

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

        public Builder<T> setShowItemDecoration(boolean showItemDecoration) {
            this.showItemDecoration = showItemDecoration;
            return this;
        }

        public TaxiRecyclerBottomDialog build() {
            return new TaxiRecyclerBottomDialog(this);
        }
    }
}
