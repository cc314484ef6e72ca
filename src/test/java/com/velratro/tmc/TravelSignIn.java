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
        TestBackend.settle();
        home.findViewById(R.id.main_travel_layout).performClick();
        LoginInActivity login = (LoginInActivity) open(shadowOf(home).getNextStartedActivity());
        ((TextView) login.findViewById(R.id.username)).setText("13800000001");
        ((TextView) login.findViewById(R.id.pass)).setText("123456");
        login.findViewById(R.id.login).performClick();
        TestBackend.settle();
        home.findViewById(R.id.main_travel_layout).performClick();
        TestBackend.settle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(com.ralnelio.hangtianeasygo.tmc.home.HomeActivity.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    /** Opens the screen {@code intent} names, as the app's startActivity would. */
    public static Activity open(Intent intent) {
        @SuppressWarnings("unchecked") Class<Activity> c = (Class<Activity>) shadowOf(intent).getIntentClass();
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        TestBackend.settle();
        return a;
    }
}
