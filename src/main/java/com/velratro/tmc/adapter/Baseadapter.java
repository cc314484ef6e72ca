package com.velratro.tmc.adapter;

import android.content.Context;

import java.util.List;

/**
 * The library's list adapter of one row layout: the app's Baseadapter.
 */
public abstract class Baseadapter<T, VH> extends com.ralnelio.hangtianeasygo.tmc.adapter.Baseadapter<T, VH> {
    public Baseadapter(Context context, List<? extends T> list, int layoutRes) {
        super(context, list, layoutRes);
    }
}
