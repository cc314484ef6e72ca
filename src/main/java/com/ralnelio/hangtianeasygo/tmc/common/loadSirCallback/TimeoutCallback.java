/*
 * A LoadSir status page inflated from layout_timeout. onTimeout fills in its title and
 * retry-button text through a Transport before showing it.
 */
package com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback;

import android.content.Context;
import android.view.View;

import com.ralnelio.hangtianeasygo.R;
import com.kingja.loadsir.callback.Callback;

public class TimeoutCallback extends Callback {
    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
    }

    @Override
    protected int onCreateView() {
        return R.layout.layout_timeout;
    }
}
