package com.ralnelio.hangtianeasygo.tmc.utils;

import android.app.Activity;
import android.view.View;

/**
 * The library's keyboard listener, plus hiding a screen's bottom bar while the keyboard is up.
 */
public class KeyboardChangeListener extends com.velratro.tmc.utils.KeyboardChangeListener {

    public KeyboardChangeListener(Activity activity) {
        super(activity);
    }

    /** Hides {@code view} while the keyboard shows, and shows it again when it hides. */
    public static void hideWhileKeyboardShows(View view, boolean isShow) {
        view.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }
}
