package com.ralnelio.hangtianeasygo.tmc.common.dialog;

import android.content.Context;

import com.ralnelio.hangtianeasygo.tmc.commute.adapter.MyRecyclerViewDivider;

/**
 * A list divider: the commute screens' divider under the name the car screens use.
 */
public class RecyclerViewDivider extends MyRecyclerViewDivider {

    public RecyclerViewDivider(Context context, int orientation) {
        super(context, orientation);
    }
}
