/*
 * Builds a bottom sheet in code as a white column: an optional title, a hidden gift label, a list
 * fed by the builder's MultiTypeAdapter and items, and, when showBottomBar is set, a bar of cancel
 * and confirm. The constructor reads the builder once, except for onItemClick, which the confirm
 * button reads when tapped. After build, callers can retitle, toggle the gift label or swap items
 * through the public methods, all acting on the views and adapter kept in fields. The public flags
 * take effect only in showDialog, which shows the sheet and then applies transparency and the
 * starting state.
 */
package com.velratro.tmc.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.interfaces.OnItemClick;

/**
 * A sheet from the bottom of the screen: a title over a list (a MultiTypeAdapter and its items), with a
 * cancel / confirm bar below when asked for; confirm hands "确定" to the listener's onSubmit.
 */
public class RecyclerBottomDialog<T> extends BottomSheetDialog {
    /** Shows the sheet without dimming the screen behind it. */
    public boolean mIsBackGroudTransparent;
    /** Shows the list without a background of its own. */
    public boolean mIsRecyclerViewTransparent;
    /** The sheet's state when shown (a BottomSheetBehavior state). */
    public int mBehaviorStatus = BottomSheetBehavior.STATE_COLLAPSED;
    /**
     * Kept so that setTitleName and getTitle can change the title after build.
     */
    private final TextView title;
    /**
     * Starts GONE; only setmGiftTv shows it.
     */
    private final TextView giftTv;
    private final RecyclerView list;
    /**
     * Either the builder's adapter or a fresh one when setAdapter was never called. setItems and
     * getAdapter act on this same instance.
     */
    private final MultiTypeAdapter adapter;

    private RecyclerBottomDialog(Builder<T> b) {
        super(b.context);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        title = new TextView(b.context);
        title.setText(b.titleName);
        title.setTextSize(16);
        title.setTextColor(0xFF333333);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 30, 0, 30);
        // Hidden for null or "", which is the builder's default, so a sheet without a title has no
        // empty padded row.
        title.setVisibility(b.titleName == null || b.titleName.isEmpty() ? View.GONE : View.VISIBLE);
        root.addView(title);
        giftTv = new TextView(b.context);
        giftTv.setText("含礼包");
        giftTv.setTextColor(0xFFFF6A00);
        giftTv.setPadding(30, 0, 30, 10);
        giftTv.setVisibility(View.GONE);
        root.addView(giftTv);
        adapter = b.adapter;
        list = new RecyclerView(b.context);
        list.setLayoutManager(new LinearLayoutManager(b.context));
        if (b.showItemDecoration) {
            list.addItemDecoration(new DividerItemDecoration(b.context, DividerItemDecoration.VERTICAL));
        }
        adapter.setItems(b.items);
        list.setAdapter(adapter);
        // A positive listMaxHeight is taken as dp, converted to pixels and used as the list's
        // fixed height: 300 at density 2 gives 600 px. A value of 0 (the default) or a negative
        // value leaves the list wrapping its content.
        int height = b.listMaxHeight > 0
                ? (int) (b.listMaxHeight * b.context.getResources().getDisplayMetrics().density)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        if (b.showBottomBar) {
            LinearLayout bar = new LinearLayout(b.context);
            TextView cancel = barButton(b.context, "取消", 0xFF666666);
            cancel.setOnClickListener(v -> dismiss());
            TextView confirm = barButton(b.context, "确定", 0xFF2F80F6);
            // With a listener, the confirm tap only calls onSubmit("确定") and leaves the sheet
            // open, so the listener dismisses it if needed. Without a listener, confirm acts like
            // cancel.
            confirm.setOnClickListener(v -> {
                if (b.onItemClick != null) {
                    b.onItemClick.onSubmit("确定");
                } else {
                    dismiss();
                }
            });
            // Width 0 with weight 1 on each button splits the bar into equal halves.
            bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(bar);
        }
        setContentView(root);
    }

    private static TextView barButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        // 30 px, not dp.
        button.setPadding(0, 30, 0, 30);
        return button;
    }

    /**
     * The three public flags are read only here, so set them before calling. The transparent list
     * background is applied before show() and is not undone on a later call.
     */
    public void showDialog() {
        if (mIsRecyclerViewTransparent) {
            list.setBackgroundColor(Color.TRANSPARENT);
        }
        show();
        // Dim and sheet background are changed after show(), on the Material bottom-sheet
        // container looked up by its library id.
        if (mIsBackGroudTransparent && getWindow() != null) {
            getWindow().setDimAmount(0f);
            View sheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (sheet != null) sheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
        FrameLayout sheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            // Applies mBehaviorStatus each time the sheet is shown:
            // BottomSheetBehavior.STATE_EXPANDED, for example, opens it fully instead of
            // collapsed.
            BottomSheetBehavior.from(sheet).setState(mBehaviorStatus);
        }
    }

    public TextView getTitle() {
        return title;
    }

    /** Shows the gift label when a rate of the room comes with a gift. */
    public void setmGiftTv(boolean hasGift) {
        giftTv.setVisibility(hasGift ? View.VISIBLE : View.GONE);
    }

    public void setTitleName(String name) {
        title.setText(name);
        // Keeps the constructor's visibility rule, so clearing the name hides the row again.
        title.setVisibility(name == null || name.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    public void setItems(Items items) {
        // Replaces the whole list and redraws every row.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    public static class Builder<T> {
        private final Context context;
        private String titleName = "";
        private MultiTypeAdapter adapter = new MultiTypeAdapter();
        private Items items = new Items();
        /**
         * Off by default, so without setShowBottomBar(true) the sheet has no confirm button and
         * this class never calls onItemClick.
         */
        private boolean showBottomBar;
        private boolean showItemDecoration = true;
        private int listMaxHeight;
        /**
         * Typed to String because the only value ever submitted is the confirm label "确定".
         */
        private OnItemClick<String> onItemClick;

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

        public Builder<T> setShowItemDecoration(boolean showItemDecoration) {
            this.showItemDecoration = showItemDecoration;
            return this;
        }

        /** The list's height at most, in dp. */
        public Builder<T> setListMaxHeight(int listMaxHeight) {
            this.listMaxHeight = listMaxHeight;
            return this;
        }

        public Builder<T> setOnItemClick(OnItemClick<String> onItemClick) {
            this.onItemClick = onItemClick;
            return this;
        }

        public RecyclerBottomDialog<T> build() {
            return new RecyclerBottomDialog<>(this);
        }
    }
}
