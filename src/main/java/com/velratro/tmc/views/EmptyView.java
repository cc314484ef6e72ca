package com.velratro.tmc.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The library's empty-list view: the app's (layout_empty_view, with its description line).
 */
public class EmptyView extends com.ralnelio.hangtianeasygo.tmc.views.EmptyView {
    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
