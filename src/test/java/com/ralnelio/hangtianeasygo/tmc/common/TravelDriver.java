package com.ralnelio.hangtianeasygo.tmc.common;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.TestBackend;
import com.ralnelio.hangtianeasygo.activity.WelcomeActivity;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stub.backend.StubServer;

/** Drives the travel part as the user does: the launcher, the community sign-in, the home's 出差 tile, then the screens it opens. */
public class TravelDriver {
    /** A seed user of the stand-in (community password and travel employee 1001 of company 101). */
    private static StubServer server;

    public static final String MOBILE = "13800000001", PASSWORD = "123456";

    /** Starts at the launcher, signs in on the community login screen, and taps the home's {@code tile}; returns the home. */
    public static Activity mainSignedIn() throws InterruptedException {
        return mainSignedIn(MOBILE, PASSWORD);
    }

    public static Activity mainSignedIn(String mobile, String password) throws InterruptedException {
        if (server != null) server.stop();
        try {
            server = new StubServer(0).start(); // a fresh stand-in: the jobs change its state
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        TestBackend.point(server.url());
        registerRoutes();
        SinoUtils.LOGIN_IN_STATUS = false; // a fresh process: nobody signed in (the flag is static, tests share the process)
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.start).performClick();
        Activity main = next(welcome);
        main.findViewById(R.id.main_travel_layout).performClick();
        Activity login = next(main);
        ((EditText) login.findViewById(R.id.username)).setText(mobile);
        ((EditText) login.findViewById(R.id.pass)).setText(password);
        login.findViewById(R.id.login).performClick();
        await(login::isFinishing);
        return main;
    }

    /**
     * The app's generated ARouter route files, registered through ARouter's own plugin-registration entry (what the
     * arouter-register build plugin calls in the APK; on the JVM there is no dex for ARouter.init to scan).
     */
    static void registerRoutes() {
        org.robolectric.util.ReflectionHelpers.callStaticMethod(com.alibaba.android.arouter.core.LogisticsCenter.class, "register",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "com.alibaba.android.arouter.routes.ARouter$$Root$$app"));
    }

    /** The travel home, reached from the launcher through the 出差 tile (MainActivity.loginClTq). */
    public static Activity travelHome() throws InterruptedException {
        Activity main = mainSignedIn();
        main.findViewById(R.id.main_travel_layout).performClick();
        return next(main);
    }

    /** The screen {@code from} opened (waits for it), built and shown. */
    public static Activity next(Activity from) throws InterruptedException {
        await(() -> {
            Intent p = shadowOf(from).peekNextStartedActivity();
            if (p != null && p.getComponent() == null) System.out.println("SKIP " + shadowOf(from).getNextStartedActivity());
            return shadowOf(from).peekNextStartedActivity() != null && shadowOf(from).peekNextStartedActivity().getComponent() != null;
        });
        Intent i = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked") Class<Activity> c = (Class<Activity>) shadowOf(i).getIntentClass();
        Activity a = Robolectric.buildActivity(c, i).setup().get();
        TestBackend.settle();
        return a;
    }

    /** Runs the main looper until {@code done} holds (background calls answer meanwhile). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** The visible text view showing exactly {@code text} under {@code root}, or null. */
    public static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    public static void tap(Activity a, String text) {
        TextView t = text(a.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, t);
        t.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps row {@code pos} of a list once it shows that many rows. */
    public static void row(android.widget.ListView lv, int pos) throws InterruptedException {
        await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > pos + lv.getHeaderViewsCount());
        lv.performItemClick(null, pos + lv.getHeaderViewsCount(), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps row {@code pos} of a recycler list once it is laid out. */
    public static void row(androidx.recyclerview.widget.RecyclerView rv, int pos) throws InterruptedException {
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos && rv.findViewHolderForAdapterPosition(pos) != null);
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of a recycler list that shows {@code text}. */
    public static void rowWith(androidx.recyclerview.widget.RecyclerView rv, String text) throws InterruptedException {
        await(() -> holderWith(rv, text) != null);
        holderWith(rv, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View holderWith(androidx.recyclerview.widget.RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (text(rv.getChildAt(i), text) != null) return rv.getChildAt(i);
        }
        return null;
    }

    /** Taps the button showing {@code text} in dialog {@code d}. */
    public static void tap(Dialog d, String text) {
        TextView t = text(d.getWindow().getDecorView(), text);
        assertNotNull("the dialog has no " + text, t);
        t.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest dialog, once shown. */
    public static Dialog dialog() throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
