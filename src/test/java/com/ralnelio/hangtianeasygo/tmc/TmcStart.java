package com.ralnelio.hangtianeasygo.tmc;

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
import com.ralnelio.hangtianeasygo.activity.MainActivity;
import com.ralnelio.hangtianeasygo.activity.WelcomeActivity;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * The travel tests' start, as the program runs it: the launcher's guide, the home, a travel tile (which sends
 * a signed-out user to the community login first), then the screen the tile's sign-in chain opens.
 */
public class TmcStart {
    /** The launcher's home, reached through the welcome guide's start button. */
    public static MainActivity home() {
        TestBackend.start();
        SinoUtils.LOGIN_IN_STATUS = false;
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.start).performClick();
        MainActivity home = next(welcome);
        TestBackend.settle();
        return home;
    }

    /** Taps the home's tile {@code tileId}, signs {@code mobile} in on the login screen it opens, and taps the tile again. */
    public static void signInAndTap(MainActivity home, int tileId, String mobile, String password) {
        home.findViewById(tileId).performClick();
        Activity login = next(home);
        ((TextView) login.findViewById(R.id.username)).setText(mobile);
        ((TextView) login.findViewById(R.id.pass)).setText(password);
        login.findViewById(R.id.login).performClick();
        TestBackend.settle();
        home.findViewById(tileId).performClick();
        TestBackend.settle();
    }

    /** The launcher's home, the tile tapped by the seed user 13800000001, and the screen the tile opened. */
    public static <T extends Activity> T enter(int tileId) {
        MainActivity home = home();
        signInAndTap(home, tileId, "13800000001", "123456");
        return next(home);
    }

    /** The screen {@code from} started last, set up (null when it started none). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) return null;
        T a = Robolectric.buildActivity((Class<T>) shadowOf(next).getIntentClass(), next).setup().get();
        TestBackend.settle();
        return a;
    }

    /** Runs the main looper until {@code done} holds (at most 5 s). */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The first shown view under {@code root} whose text is {@code text}, or null. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The shown dialog holding {@code text} (waiting for it), or null. */
    public static Dialog dialogWith(String text) {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && text(d.getWindow().getDecorView(), text) != null ? d : null;
    }

    /** Clicks the view showing {@code text} in dialog {@code d}. */
    public static void click(Dialog d, String text) {
        text(d.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** All texts a dialog shows. */
    public static String texts(Dialog d) {
        StringBuilder b = new StringBuilder();
        collect(d.getWindow().getDecorView(), b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }
}
