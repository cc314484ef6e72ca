/*
 * A LoadSir status page whose view comes from layout_no_location; onNoLocation shows it without
 * customising it.
 */
package com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback;

import com.ralnelio.hangtianeasygo.R;
import com.kingja.loadsir.callback.Callback;

public class LocationNoCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_no_location;
    }
}
