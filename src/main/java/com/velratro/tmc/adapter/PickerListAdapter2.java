/*
 * Passes every constructor argument unchanged to the library's adapter of the same name, so the
 * app's package can refer to it by its own name.
 */
package com.velratro.tmc.adapter;

import android.content.Context;

import com.ralnelio.hangtianeasygo.tmc.views.MyPickerView;

import java.util.List;

/**
 * The library's name for the app's PickerListAdapter2.
 */
public class PickerListAdapter2 extends com.ralnelio.hangtianeasygo.tmc.adapter.PickerListAdapter2 {
    public PickerListAdapter2(Context context, List<? extends MyPickerView.Selection> list, int layoutrId, boolean isShowFlag) {
        super(context, list, layoutrId, isShowFlag);
    }
}
