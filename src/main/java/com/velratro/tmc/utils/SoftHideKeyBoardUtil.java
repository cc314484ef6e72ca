package com.velratro.tmc.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Closes the soft keyboard, and tells a screen when the keyboard comes up or goes down.
 */
public class SoftHideKeyBoardUtil {

    public interface KeyBoardListener {
        void keyBoardUp();

        void keyBoardDown();
    }

    /**
     * Watches the screen's visible height: when it shrinks by more than a quarter the keyboard is up, when it
     * grows back the keyboard is down.
     */
    public static void assistActivity(Activity activity, KeyBoardListener listener) {
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean up;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                content.getWindowVisibleDisplayFrame(r);
                int full = content.getRootView().getHeight();
                boolean nowUp = full - r.bottom > full / 4;
                if (nowUp != up) {
                    up = nowUp;
                    if (up) {
                        listener.keyBoardUp();
                    } else {
                        listener.keyBoardDown();
                    }
                }
            }
        });
    }

    public static void closeSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
