package com.velratro.tmc.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.TestBackend;
import com.ralnelio.hangtianeasygo.activity.LoginInActivity;
import com.ralnelio.hangtianeasygo.activity.MainActivity;
import com.ralnelio.hangtianeasygo.activity.WelcomeActivity;
import com.ralnelio.hangtianeasygo.tmc.home.HomeActivity;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/**
 * The way in of the flight and train tests, as a user goes: the launcher, the home, the community
 * sign-in (seed user 13800000001), the home's 出差 tile (the travel sign-in), then a tile of the travel home.
 */
public class TravelStart {
    /** Runs the main looper until {@code done} holds (at most 8 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen {@code from} opens next (waiting for it), built and set up. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent i;
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        assertNotNull(screen.getSimpleName() + " was not opened", found[0]);
        return Robolectric.buildActivity(screen, found[0]).setup().get();
    }

    /** Signs in from the launcher (the 出差 tile asks for it) and enters the travel home through that tile. */
    public static HomeActivity travelHome() throws InterruptedException {
        TestBackend.start();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.start).performClick();
        MainActivity main = next(welcome, MainActivity.class);
        main.findViewById(R.id.main_travel_layout).performClick();
        LoginInActivity login = next(main, LoginInActivity.class);
        ((TextView) login.findViewById(R.id.username)).setText("13800000001");
        ((TextView) login.findViewById(R.id.pass)).setText("123456");
        login.findViewById(R.id.login).performClick();
        await(login::isFinishing);
        main.findViewById(R.id.main_travel_layout).performClick();
        return next(main, HomeActivity.class);
    }

    public static <T extends Activity> T tile(HomeActivity home, int tile, Class<T> screen) throws InterruptedException {
        home.findViewById(tile).performClick();
        return next(home, screen);
    }
}
