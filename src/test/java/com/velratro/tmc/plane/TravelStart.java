package com.velratro.tmc.plane;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.TestBackend;
import com.ralnelio.hangtianeasygo.activity.LoginInActivity;
import com.ralnelio.hangtianeasygo.activity.MainActivity;
import com.ralnelio.hangtianeasygo.activity.WelcomeActivity;
import com.ralnelio.hangtianeasygo.tmc.home.HomeActivity;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;

import org.robolectric.Robolectric;
import stub.backend.LibraryTravelHandler;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The way in of the flight and train tests, as a user goes: the launcher, the home's 出差 tile (it
 * asks for the community sign-in first: seed user 13800000001), the tile again (the travel sign-in),
 * then a tile of the travel home.
 */
public class TravelStart {
    /** Runs the main looper until {@code done} holds (at most a minute). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screen's first calls to the stand-in answer. */
    public static void settle() throws InterruptedException {
        com.ralnelio.hangtianeasygo.TestBackend.settle();
    }

    /** The screen of that class {@code from} opens next (waiting for it), built and set up. */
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
        T a = Robolectric.buildActivity(screen, found[0]).setup().get();
        settle();
        return a;
    }

    /** The stand-in with no flight or train orders yet. */
    public static void freshOrders() {
        LibraryTravelHandler.register(TestBackend.start());
    }

    /** Enters the travel home from the launcher, signing in on the way. */
    public static HomeActivity travelHome() throws InterruptedException {
        TestBackend.start();
        SinoUtils.LOGIN_IN_STATUS = false; // a fresh start of the app: nobody signed in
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

    /** Taps a tile of the travel home and returns the screen it opens. */
    public static <T extends Activity> T tile(HomeActivity home, int tile, Class<T> screen) throws InterruptedException {
        home.findViewById(tile).performClick();
        return next(home, screen);
    }

    /** The visible view of {@code a} that shows {@code text}. */
    public static View byText(Activity a, String text) {
        List<View> out = new ArrayList<>();
        find(a.getWindow().getDecorView(), text, out);
        assertNotNull("nothing shows " + text, out.isEmpty() ? null : out.get(0));
        return out.get(0);
    }

    private static void find(View v, String text, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), text, out);
    }

    /** The texts of the dialog shown last. */
    public static String lastDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null) return "";
        List<String> out = new ArrayList<>();
        collect(d.getWindow().getDecorView(), out);
        return String.join("|", out);
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
