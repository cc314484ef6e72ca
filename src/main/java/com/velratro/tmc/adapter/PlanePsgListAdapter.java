package com.velratro.tmc.adapter;

import android.content.Context;

import net.my.lib.UserBean;

import java.util.List;

/** The booking page's passenger list; the same adapter as the flight package's. */
public class PlanePsgListAdapter extends com.velratro.tmc.plane.adapter.PlanePsgListAdapter {
    public PlanePsgListAdapter(Context context, List<UserBean> psgs, OnPsgChangeListener listener) {
        super(context, psgs, listener);
    }
}
