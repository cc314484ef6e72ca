package com.velratro.tmc.common.autoObserver;

import android.view.View;

/**
 * The library's status-page switcher over a screen's view: the app's (loading, empty, time-out, no location).
 */
public class AutoLoadSirPageListener extends com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.AutoLoadSirPageListener {
    public AutoLoadSirPageListener(View view, String pageTag, OnReloadListener listener) {
        super(view, pageTag, listener);
    }
}
