package com.ralnelio.hangtianeasygo.tmc.commute.views;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.ralnelio.hangtianeasygo.R;

/**
 * The order lists' sort menu under the sort bar: 1 by creation time, 2 by payment time; the current choice
 * is marked and a tap hands the picked one to the listener.
 */
public class TimeUsrCarPup extends PartShadowPopupView {
    private final SelectOnclickListener listener;
    private final int selected;

    public TimeUsrCarPup(@NonNull Context context, SelectOnclickListener listener, int selected) {
        super(context);
        this.listener = listener;
        this.selected = selected;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pup_time_use_car;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView create = findViewById(R.id.pup_time_create_tv);
        TextView pay = findViewById(R.id.pup_time_pay_tv);
        int on = ContextCompat.getColor(getContext(), R.color.travel_colors_blue_f6);
        int off = ContextCompat.getColor(getContext(), R.color.color_333);
        create.setTextColor(selected == 1 ? on : off);
        pay.setTextColor(selected == 1 ? off : on);
        create.setOnClickListener(v -> listener.selectPosation(1));
        pay.setOnClickListener(v -> listener.selectPosation(2));
    }

    public interface SelectOnclickListener {
        void selectPosation(int position);
    }
}
