// Stand-in for allforoneiolllkit's ClickListener (com.liubo.allforoneiolllkit.iolllfunction), a personal library not served by Maven Central: passes on one click and drops repeats within 500 ms.
package com.liubo.allforoneiolllkit.iolllfunction;

import android.os.SystemClock;
import android.view.View;

public class ClickListener implements View.OnClickListener {

    private static final long INTERVAL_MS = 500;

    private final View.OnClickListener listener;
    private boolean clicked;
    private long lastClick;

    public ClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (clicked && now - lastClick < INTERVAL_MS) return;
        clicked = true;
        lastClick = now;
        if (listener != null) listener.onClick(v);
    }
}
