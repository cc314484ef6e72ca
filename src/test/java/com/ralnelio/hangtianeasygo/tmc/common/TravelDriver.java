package com.ralnelio.hangtianeasygo.tmc.common;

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
import com.ralnelio.hangtianeasygo.activity.MainActivity;
import com.ralnelio.hangtianeasygo.tmc.TmcStart;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import stub.backend.StubServer;

/** Drives the travel part as the user does: the launcher, the community sign-in, the home's 出差 tile, then the screens it opens. */
public class TravelDriver {
    private static StubServer server;

    /** A seed user of the stand-in (community password and travel employee 1001 of company 101). */
    public static final String MOBILE = "13800000001", PASSWORD = "123456";

    /** The launcher's home (TmcStart), then a fresh stand-in (the jobs change its state) and the app's routes. */
    private static MainActivity launcher() {
        MainActivity main = TmcStart.home();
        if (server != null) server.stop();
        try {
            server = new StubServer(0).start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        TestBackend.point(server.url());
        registerRoutes();
        return main;
    }

    /** The screen the home's {@code tile} opens for the seed user, signed in on the login screen the tile opens first. */
    public static Activity enter(int tile) throws InterruptedException {
        return next(signedInAt(tile, MOBILE, PASSWORD));
    }

    /** The launcher's home after {@code mobile} signed in through {@code tile} and tapped it again. */
    public static MainActivity signedInAt(int tile, String mobile, String password) {
        MainActivity main = launcher();
        TmcStart.signInAndTap(main, tile, mobile, password);
        return main;
    }

    /**
     * The generated ARouter route files (the app's and the library's own), registered through ARouter's
     * plugin-registration entry as the arouter-register build plugin does in the APK (on the JVM there is no dex
     * for ARouter.init to scan); then the rest of ARouter's init, which needs those routes (its interceptor service).
     * ARouter inits once per JVM: its context and main-thread handler are pointed at this test's Application, which
     * the app's ARouter.init would have set had the first test's not been taken.
     */
    public static void registerRoutes() {
        for (String routes : new String[]{"ARouter$$Root$$app", "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi"}) {
            ReflectionHelpers.callStaticMethod(com.alibaba.android.arouter.core.LogisticsCenter.class, "register",
                    ReflectionHelpers.ClassParameter.from(String.class, "com.alibaba.android.arouter.routes." + routes));
        }
        String router = "com.alibaba.android.arouter.launcher._ARouter";
        try {
            Class<?> r = Class.forName(router);
            ReflectionHelpers.setStaticField(r, "mContext", org.robolectric.RuntimeEnvironment.getApplication());
            ReflectionHelpers.setStaticField(r, "mHandler", new android.os.Handler(Looper.getMainLooper()));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ReflectionHelpers.callStaticMethod(TravelDriver.class.getClassLoader(), router, "afterInit");
    }

    /** The travel home, reached from the launcher through the 出差 tile (MainActivity.loginClTq). */
    public static Activity travelHome() throws InterruptedException {
        return enter(R.id.main_travel_layout);
    }

    /** The screen {@code from} opened (waits for it), built and shown. */
    public static Activity next(Activity from) throws InterruptedException {
        await(() -> {
            Intent p = shadowOf(from).peekNextStartedActivity();
            if (p != null && p.getComponent() == null) shadowOf(from).getNextStartedActivity(); // Robolectric's permission screen, not one of the app
            return shadowOf(from).peekNextStartedActivity() != null && shadowOf(from).peekNextStartedActivity().getComponent() != null;
        });
        Intent i = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked") Class<Activity> c = (Class<Activity>) shadowOf(i).getIntentClass();
        Activity a = Robolectric.buildActivity(c, i).setup().get();
        TestBackend.settle();
        return a;
    }

    /** Runs the main looper until {@code done} holds, at most a minute (background calls answer meanwhile). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2400 && !done.getAsBoolean(); i++) {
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

    /** The first view of class {@code type} under {@code v} (itself included), or null. */
    public static <T extends View> T in(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = in(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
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
