package com.ralnelio.hangtianeasygo.tmc.p;

import android.content.Context;

/**
 * Base of the screen helpers (presenters) of the travel part: the screen they work for.
 */
public class BaseP {
    protected Context context;

    public BaseP(Context context) {
        this.context = context;
    }
}
