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

import stub.backend.StubServer;

/**
 * The travel tests' start, as the program runs it: the launcher's guide, the home, a travel tile (which sends
 * a signed-out user to the community login first), then the screen the tile's sign-in chain opens.
 */
public class TmcStart {
    private static StubServer server;

    /** The launcher's home, reached through the welcome guide's start button, against a fresh stand-in. */
    public static MainActivity home() {
        if (server != null) server.stop();
        try {
            server = new StubServer(0).start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        TestBackend.point(server.url());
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
        await(login::isFinishing);
        home.findViewById(tileId).performClick();
        TestBackend.settle();
    }

    /** The launcher's home, the tile tapped by the seed user 13800000001, and the screen the tile opened. */
    public static <T extends Activity> T enter(int tileId) {
        MainActivity home = home();
        signInAndTap(home, tileId, "13800000001", "123456");
        return next(home);
    }

    /** The next screen {@code from} starts (waiting up to a minute for it), set up; null when it starts none. System requests are passed over. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent next = null;
        for (int i = 0; i < 6000 && next == null; i++) {
            next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() == null) next = null;
            if (next == null) await(() -> true);
            if (next == null) sleep();
        }
        if (next == null) return null;
        T a = Robolectric.buildActivity((Class<T>) shadowOf(next).getIntentClass(), next).setup().get();
        TestBackend.settle();
        return a;
    }

    /** Hands the result {@code child} finished with back to {@code parent}, which started it for a result. */
    /** Picks {@code day} on the calendar screen (CldActivity), as a tap on that day does: its day listener is told. */
    public static void pickDay(Activity calendar, java.time.LocalDate day) {
        android.widget.CalendarView cal = calendar.findViewById(R.id.cld_calendar);
        android.widget.CalendarView.OnDateChangeListener tap = org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.util.ReflectionHelpers.getField(cal, "mDelegate"), "mOnDateChangeListener");
        tap.onSelectedDayChange(cal, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
    }

    public static void back(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        TestBackend.settle();
    }

    /** Runs the main looper until {@code done} holds (at most a minute). */
    public static void await(BooleanSupplier done) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) {
            sleep();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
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
