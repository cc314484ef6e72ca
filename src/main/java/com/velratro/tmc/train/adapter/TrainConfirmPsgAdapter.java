package com.velratro.tmc.train.adapter;

import android.content.Context;

import com.velratro.tmc.hotel.viewbinder.plane.PlaneConfirmPsgAdapter;

import net.my.lib.UserBean;

import java.util.List;

/** The train confirm page's passengers; the same rows as the flight confirm page's. */
public class TrainConfirmPsgAdapter extends PlaneConfirmPsgAdapter {
    public TrainConfirmPsgAdapter(Context context, List<UserBean> psgs) {
        super(context, psgs);
    }
}
