package com.velratro.tmc.hotel;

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
import com.velratro.tmc.hotel.activity.HotelQueryActivity;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** The way to the hotel screens as the app leads there: launcher, sign-in, the travel tile, the travel home's hotel tile. */
public class HotelTrip {

    /** Signs the seed user in and opens the hotel search from the travel home. */
    public static HotelQueryActivity query() {
        TestBackend.start();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.start).performClick();
        MainActivity main = follow(welcome, MainActivity.class);
        main.findViewById(R.id.topbar_right_text).performClick();
        LoginInActivity login = follow(main, LoginInActivity.class);
        ((TextView) login.findViewById(R.id.username)).setText("13800000001");
        ((TextView) login.findViewById(R.id.pass)).setText("123456");
        login.findViewById(R.id.login).performClick();
        await(login::isFinishing);
        main.findViewById(R.id.main_travel_layout).performClick();
        HomeActivity home = follow(main, HomeActivity.class);
        TestBackend.settle();
        home.findViewById(R.id.home_hotel).performClick();
        return follow(home, HotelQueryActivity.class);
    }

    /** Opens the screen of that class that {@code from} started (waiting for it), as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    /** The next started intent for that screen, skipping others; waits for the background calls. */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        assertNotNull(screen.getSimpleName() + " not started", found[0]);
        return found[0];
    }

    /** Hands the result {@code callee} finished with back to {@code caller}, as the system would. */
    public static void returnTo(Activity caller, Intent request, Activity callee) {
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a view a second after the last tap, as a user does (the screens drop taps that come within a second), and
     * lets the screen answer (ButterKnife's debouncing takes a looper turn to accept the next tap).
     */
    public static void click(android.view.View v) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        long wait = lastTap + 1000 - System.currentTimeMillis(); // some screens read the wall clock
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        v.performClick();
        lastTap = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long lastTap;

    /** Picks item {@code which} of the choice dialog on top. */
    public static void choose(int which) {
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until {@code done} holds (at most a minute). */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
