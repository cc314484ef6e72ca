/*
 * Tells a screen when the soft keyboard shows or hides, judged from how much of the decor view the
 * visible frame leaves uncovered, and closes the keyboard when a touch falls outside a focused
 * EditText. The showing flag keeps the last state, so the listener hears only changes.
 * hideKeyboard is static and needs only the touch event, the focused view and the activity.
 */
package com.velratro.tmc.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the keyboard when a touch lands outside the focused field, and tells a screen when the keyboard shows
 * or hides (from the height its window loses).
 */
public class KeyboardChangeListener {

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private final View root;
    private boolean showing;

    public KeyboardChangeListener(Activity activity) {
        root = activity.getWindow().getDecorView();
    }

    public void setKeyBoardListener(KeyBoardListener listener) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int height = root.getHeight() - r.bottom;
            // The keyboard counts as shown only when it covers more than a quarter of the root: a
            // 2000-px root with a visible bottom of 1200 loses 800, over 500.
            boolean show = height > root.getHeight() / 4;
            if (show != showing) {
                showing = show;
                listener.onKeyboardChange(show, show ? height : 0);
            }
        });
    }

    public static void hideKeyboard(MotionEvent ev, View focus, Activity activity) {
        // Only an edit field is checked; any other focus leaves the keyboard alone.
        if (!(focus instanceof EditText)) return;
        int[] l = new int[2];
        focus.getLocationInWindow(l);
        boolean inside = ev.getX() > l[0] && ev.getX() < l[0] + focus.getWidth()
                && ev.getY() > l[1] && ev.getY() < l[1] + focus.getHeight();
        if (!inside) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
