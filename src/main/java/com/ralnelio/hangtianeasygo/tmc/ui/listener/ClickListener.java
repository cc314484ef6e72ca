package com.ralnelio.hangtianeasygo.tmc.ui.listener;

import android.view.View;

/**
 * A click listener that passes on one click and drops quick repeats: allforoneiolllkit's ClickListener.
 */
public class ClickListener extends com.liubo.allforoneiolllkit.iolllfunction.ClickListener {

    public ClickListener(View.OnClickListener listener) {
        super(listener);
    }
}
