/*
 * Builds a white bottom sheet in code: a centred title made from the title and note strings, and a
 * vertical list whose MultiTypeAdapter is fed the builder's items. Taps are wired not by the row
 * binders but by a child-attach listener on the list, which hands the AirStopoverDTO at the tapped
 * position to the builder's OnItemClick through submit. The constructor is private, so build() is
 * the only way to get a sheet. The builder stays referenced by that listener, which reads its
 * items and onItemClick whenever a row attaches.
 */
package com.velratro.tmc.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.usecar.bean.AirStopoverDTO;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import net.my.lib.interfaces.OnItemClick;

/** A bottom sheet of the car screens listing rows to choose from (the legs of a flight), under a title and a note. */
public class CarRecyclerBottomDialog extends MyBottomSheetDialog {

    private CarRecyclerBottomDialog(Builder<?> b) {
        super(b.context);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(b.context);
        // Title and note are joined with nothing between them, so "A" and "B" show as "AB". With
        // both left at "", the title row is still added, empty but padded.
        title.setText(b.titleName + b.infoName);
        title.setTextSize(16);
        title.setTextColor(0xFF333333);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 30, 0, 30);
        root.addView(title);
        RecyclerView list = new RecyclerView(b.context);
        list.setLayoutManager(new LinearLayoutManager(b.context));
        if (b.showItemDecoration)
            list.addItemDecoration(new DividerItemDecoration(b.context, DividerItemDecoration.VERTICAL));
        // The adapter is given the very Items instance the builder holds, so a position from the
        // list also indexes b.items in the attach listener.
        b.adapter.setItems(b.items);
        list.setAdapter(b.adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // A tapped leg is the choice; the flight's head row is not one.
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View child) {
                // A negative result (RecyclerView.NO_POSITION) means the child has no adapter
                // position yet, and the check below turns it away.
                int position = list.getChildAdapterPosition(child);
                if (b.onItemClick == null || position < 0 || !(b.items.get(position) instanceof AirStopoverDTO))
                    return;
                // The listener is set again on every attach, so a recycled row view takes the
                // position of the row it now shows.
                child.setOnClickListener(v -> b.submit(b.items.get(position)));
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View child) {
            }
        });
    }

    public static class Builder<T> {
        private final Context context;
        private String titleName = "";
        private MultiTypeAdapter adapter = new MultiTypeAdapter();
        private Items items = new Items();
        private boolean showItemDecoration = true;
        private String infoName = "";
        private OnItemClick<T> onItemClick;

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

        /** A note beside the title. */
        public Builder<T> setInfoName(String infoName) {
            this.infoName = infoName;
            return this;
        }

        /** What a choice made in the sheet is handed to. */
        public Builder<T> setOnItemClick(OnItemClick<T> onItemClick) {
            this.onItemClick = onItemClick;
            return this;
        }

        /**
         * Only called with AirStopoverDTO items, so T is meant to be AirStopoverDTO or a supertype
         * of it. The erased cast itself never fails here.
         */
        @SuppressWarnings("unchecked")
        private void submit(Object item) {
            onItemClick.onSubmit((T) item);
        }

        public CarRecyclerBottomDialog build() {
            return new CarRecyclerBottomDialog(this);
        }
    }
}
