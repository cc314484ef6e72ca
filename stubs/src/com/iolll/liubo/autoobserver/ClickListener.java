// Stand-in for the iolll ClickListener (com.iolll.liubo.autoobserver), a personal library not served by Maven Central: passes on one click and drops repeats within 500 ms.
package com.iolll.liubo.autoobserver;

import android.os.SystemClock;
import android.view.View;

public class ClickListener implements View.OnClickListener {

    private static final long INTERVAL_MS = 500;

    private final OneClickListener listener;
    private boolean clicked;
    private long lastClick;

    public ClickListener(OneClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (clicked && now - lastClick < INTERVAL_MS) return;
        clicked = true;
        lastClick = now;
        listener.onClick(v);
    }

    public interface OneClickListener {
        void onClick(View v);
    }
}
