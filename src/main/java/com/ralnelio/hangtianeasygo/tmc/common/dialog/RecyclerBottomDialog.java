/*
 * Builds its whole view in code: a vertical white panel holding a centered title, a RecyclerView
 * driven by the given MultiTypeAdapter, and an optional 关闭 text that dismisses the dialog. The
 * constructor is private, so instances come only from Builder, which collects the title, adapter,
 * items and bar flag and passes them in at build. The window is pinned to the bottom edge at full
 * width.
 */
package com.ralnelio.hangtianeasygo.tmc.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A dialog at the bottom of the screen: a title over a list (a MultiTypeAdapter and its items), with a close
 * bar below when asked for.
 */
public class RecyclerBottomDialog extends Dialog {

    private RecyclerBottomDialog(Context context, String titleName, MultiTypeAdapter adapter, Items items, boolean showBottomBar) {
        super(context);
        // Must come before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        TextView title = new TextView(context);
        title.setText(titleName);
        title.setTextSize(16);
        title.setTextColor(0xFF333333);
        title.setGravity(Gravity.CENTER);
        // setPadding takes pixels while setTextSize takes sp, so the title's padding does not
        // scale with screen density the way its text does.
        title.setPadding(0, 30, 0, 30);
        root.addView(title);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // The builder's adapter must be set before build, because the items are handed to it here;
        // if setItems was never called on the builder, an empty Items list is shown.
        adapter.setItems(items);
        list.setAdapter(adapter);
        // A height of 0 with weight 1 gives the list the space left over between the title and the
        // bar.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (showBottomBar) {
            TextView close = new TextView(context);
            close.setText("关闭");
            close.setTextColor(0xFF2F80F6);
            close.setGravity(Gravity.CENTER);
            close.setPadding(0, 30, 0, 30);
            close.setOnClickListener(v -> dismiss());
            root.addView(close);
        }
        setContentView(root);
        Window window = getWindow();
        // Checked for null; when present, the window is pinned to the bottom at full width and is
        // as tall as its content.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void showDialog() {
        show();
    }

    public static class Builder<T> {
        private final Context context;
        private String titleName = "";
        private MultiTypeAdapter adapter;
        private Items items = new Items();
        private boolean showBottomBar;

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

        public Builder<T> setShowBottomBar(boolean showBottomBar) {
            this.showBottomBar = showBottomBar;
            return this;
        }

        public RecyclerBottomDialog build() {
            return new RecyclerBottomDialog(context, titleName, adapter, items, showBottomBar);
        }
    }
}
