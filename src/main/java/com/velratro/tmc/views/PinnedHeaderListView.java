/*
 * Makes the superclass's pinned-header list usable under this package's name; both constructors
 * hand their arguments unchanged to the superclass and add no behaviour of their own.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The library's name for the app's PinnedHeaderListView.
 */
public class PinnedHeaderListView extends com.ralnelio.hangtianeasygo.tmc.views.PinnedHeaderListView {
    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
