/*
 * Inflates pup_time_use_car through getImplLayoutId and wires its two text views in the
 * constructor. selectNum only sets the starting colours and is not stored, so a tap reports its
 * value without recolouring anything. The click handlers do not dismiss the popup.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.ralnelio.hangtianeasygo.R;

/**
 * 订单列表的时间类型选择：1 按创建时间，2 按支付时间。当前所选的一项显示为蓝色，点哪一项就把它的值交给监听。
 */
public class TimeUsrCarPup extends PartShadowPopupView {

    public TimeUsrCarPup(@NonNull Context context, final SelectOnclickListener listener, int selectNum) {
        super(context);
        TextView createTv = findViewById(R.id.pup_time_create_tv);
        TextView payTv = findViewById(R.id.pup_time_pay_tv);
        // A selectNum other than 1 or 2 leaves both choices grey.
        createTv.setTextColor(selectNum == 1 ? Color.parseColor("#2F80F6") : Color.parseColor("#333333"));
        payTv.setTextColor(selectNum == 2 ? Color.parseColor("#2F80F6") : Color.parseColor("#333333"));
        createTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is called without a null check, so it must be non-null before the first
                // tap.
                listener.selectPosation(1);
            }
        });
        payTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectPosation(2);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pup_time_use_car;
    }

    /**
     * selectPosation receives 1 or 2, the same values the constructor takes as selectNum, so a
     * caller can pass the last choice back in.
     */
    public interface SelectOnclickListener {
        void selectPosation(int position);
    }
}
