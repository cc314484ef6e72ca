package com.velratro.tmc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.TestBackend;
import com.ralnelio.hangtianeasygo.activity.LoginInActivity;
import com.ralnelio.hangtianeasygo.activity.MainActivity;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;

import org.robolectric.Robolectric;

/**
 * The travel user signed in the app's way: the launcher's home, its 出差 tile (through the community login
 * first), whose loginClTq stores the travel user and opens the travel home.
 */
public class TravelSignIn {

    /** Signs 13800000001 in and returns the travel home the tile opened. */
    public static Activity signIn() {
        TestBackend.start();
        SinoUtils.LOGIN_IN_STATUS = false; // left over from an earlier test (a static): each test signs in anew
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.main_travel_layout).performClick();
        LoginInActivity login = (LoginInActivity) open(shadowOf(home).getNextStartedActivity());
        ((TextView) login.findViewById(R.id.username)).setText("13800000001");
        ((TextView) login.findViewById(R.id.pass)).setText("123456");
        login.findViewById(R.id.login).performClick();
        await(() -> SinoUtils.LOGIN_IN_STATUS);
        home.findViewById(R.id.main_travel_layout).performClick();
        Intent next = started(home);
        assertEquals(com.ralnelio.hangtianeasygo.tmc.home.HomeActivity.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    /** The next screen {@code from} starts, once it has (at most a minute); permission requests are passed over. */
    public static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        await(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent() != null) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    /** Runs the main looper until {@code done} holds (at most a minute). */
    public static void await(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Opens the screen {@code intent} names, as the app's startActivity would. */
    public static Activity open(Intent intent) {
        @SuppressWarnings("unchecked") Class<Activity> c = (Class<Activity>) shadowOf(intent).getIntentClass();
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        TestBackend.settle();
        return a;
    }
}
