package com.velratro.tmc.views;

import android.content.Context;

import java.util.List;

/**
 * The library's name for the app's MyPickerView (its Selection and listener types come with it).
 */
public class MyPickerView extends com.ralnelio.hangtianeasygo.tmc.views.MyPickerView {
    public MyPickerView(Context context, String title, List<String> names, int position, OnPickerViewSure listener) {
        super(context, title, names, position, listener);
    }
}
