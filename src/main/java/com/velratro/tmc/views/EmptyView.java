package com.velratro.tmc.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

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

    private ImageView image;

    /** Shows the picture of the state (no network, nothing found …) above the description. */
    public void setImageOfDiffStatue(int resId) {
        if (image == null) {
            image = new ImageView(getContext());
            ((android.view.ViewGroup) getChildAt(0)).addView(image, 0);
        }
        image.setImageResource(resId);
    }
}
