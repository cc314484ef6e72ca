/*
 * A bottom popup built on BottomPopupView, with its content created in code in onCreate: a centred
 * title over a list of the names. The constructors only store the names, listener and title, which
 * are read when onCreate runs. Tapping a row reports its position first and then dismisses the
 * popup.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet listing names under a title; a tap hands the row's position to the listener and closes it.
 */
public class PersonListPup extends BottomPopupView {

    public interface onListener {
        void OnListener(int position);
    }

    private final List<String> names;
    private final onListener listener;
    private final String title;

    public PersonListPup(@NonNull Context context, List<String> names, onListener listener) {
        // Without a title argument the sheet is headed 请选择.
        this(context, names, listener, "请选择");
    }

    public PersonListPup(@NonNull Context context, List<String> names, onListener listener, String title) {
        super(context);
        this.names = names;
        this.listener = listener;
        this.title = title;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView titleTv = new TextView(context);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setText(title);
        root.addView(titleTv);
        ListView list = new ListView(context);
        // The adapter holds a copy of the names, so changes to the caller's list after onCreate do
        // not show. Each row uses the platform's one-line list item layout.
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>(names)));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.OnListener(position);
            }
            dismiss();
        });
        root.addView(list);
        // contentContainer is inherited from BottomPopupView, and the built layout is added into
        // it.
        contentContainer.addView(root);
    }
}
