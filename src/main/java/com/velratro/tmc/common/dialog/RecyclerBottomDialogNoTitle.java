package com.velratro.tmc.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A sheet from the bottom of the screen holding only a list (a MultiTypeAdapter and its items); the rows
 * bring their own look, so there is no title bar.
 */
public class RecyclerBottomDialogNoTitle<T> extends BottomSheetDialog {
    /** Shows the sheet without dimming the screen behind it. */
    public boolean mIsBackGroudTransparent;
    /** Shows the list without a background of its own. */
    public boolean mIsRecyclerViewTransparent;
    private final RecyclerView list;
    private final MultiTypeAdapter adapter;

    private RecyclerBottomDialogNoTitle(Builder<T> b) {
        super(b.context);
        adapter = b.adapter;
        list = new RecyclerView(b.context);
        list.setBackgroundColor(Color.WHITE);
        list.setLayoutManager(new LinearLayoutManager(b.context));
        adapter.setItems(b.items);
        list.setAdapter(adapter);
        setContentView(list);
    }

    public void showDialog() {
        if (mIsRecyclerViewTransparent) {
            list.setBackgroundColor(Color.TRANSPARENT);
        }
        show();
        FrameLayout sheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (mIsBackGroudTransparent && getWindow() != null) {
            getWindow().setDimAmount(0f);
            if (sheet != null) sheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
        if (sheet != null) {
            BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public void dismissDialog() {
        dismiss();
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    public void setItems(Items items) {
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    public static class Builder<T> {
        private final Context context;
        private MultiTypeAdapter adapter = new MultiTypeAdapter();
        private Items items = new Items();

        public Builder(Context context) {
            this.context = context;
        }

        /** Kept for the callers' chains; this sheet shows no title. */
        public Builder<T> setTitleName(String titleName) {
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

        public RecyclerBottomDialogNoTitle<T> build() {
            return new RecyclerBottomDialogNoTitle<>(this);
        }
    }
}
