package com.velratro.tmc.usecar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.TestBackend;
import com.ralnelio.hangtianeasygo.activity.LoginInActivity;
import com.ralnelio.hangtianeasygo.activity.MainActivity;

import org.robolectric.Robolectric;

/**
 * The car tests' start: the launcher's home, the community sign-in of 13800000001, then the home's
 * business-travel tile, whose sign-in chain stores the travel user and the company settings (the travel home).
 */
public class CarSignIn {
    /** Signs in as the app does and returns the travel home the tile opened. */
    public static Activity travelHome() {
        TestBackend.start();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.settle();
        home.findViewById(R.id.main_travel_layout).performClick();
        Activity login = next(home);
        ((EditText) login.findViewById(R.id.username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.pass)).setText("123456");
        login.findViewById(R.id.login).performClick();
        TestBackend.settle();
        home.findViewById(R.id.main_travel_layout).performClick();
        TestBackend.settle();
        Activity travel = next(home);
        TestBackend.settle();
        return travel;
    }

    /** The screen that {@code from} started last, set up. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return (T) Robolectric.buildActivity((Class<T>) shadowOf(next).getIntentClass(), next).setup().get();
    }
}
