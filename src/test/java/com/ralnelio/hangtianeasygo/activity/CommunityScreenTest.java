package com.ralnelio.hangtianeasygo.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.TestBackend;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import stub.backend.StubServer;

/** Community screens against a fresh stand-in server per test, entered from the launcher as the user does. */
public abstract class CommunityScreenTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0).start();
        TestBackend.point(server.url());
        HttpDataService.logout();
        SinoUtils.LOGIN_IN_STATUS = false;
        // GPS on and a network fix: the 我 tab's location wait ends (it spins until a location comes)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location here = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.96);
        here.setLongitude(116.30);
        shadowOf(lm).setLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER, here);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void stopServer() {
        SinoUtils.LOGIN_IN_STATUS = false;
        server.stop();
    }

    /** The launcher (the welcome guide's start button), then the home screen with its data loaded. */
    protected static MainActivity home() throws InterruptedException {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.start).performClick();
        MainActivity main = follow(welcome, MainActivity.class);
        waitFor(() -> ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.guidePages)).getAdapter() != null);
        return main;
    }

    /** Logs the seed user in through the home's 登录 and the login screen. */
    protected static void logIn(MainActivity main) throws InterruptedException {
        logIn(main, "13800000001", "123456");
    }

    protected static void logIn(MainActivity main, String user, String password) throws InterruptedException {
        main.findViewById(R.id.topbar_right_text).performClick();
        LoginInActivity login = follow(main, LoginInActivity.class);
        type(login, R.id.username, user);
        type(login, R.id.pass, password);
        login.findViewById(R.id.login).performClick();
        waitFor(login::isFinishing);
        org.junit.Assert.assertTrue("not logged in", SinoUtils.LOGIN_IN_STATUS);
    }

    /** Logs the seed user in the way the app does (from the launcher's home), for screens opened directly. */
    protected void loggedIn() throws InterruptedException {
        logIn(home());
    }

    /** Runs the main looper until done holds, at most a minute (the screens' requests run on threads of their own). */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitForToast() throws InterruptedException {
        waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    protected static <T extends Activity> T open(Class<T> screen, android.os.Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen of that class that from started (waiting for it), skipping others such as permission requests. */
    protected static Intent started(Activity from, Class<? extends Activity> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        org.junit.Assert.assertNotNull(screen.getSimpleName() + " not started", found[0]);
        return found[0];
    }

    /** Opens the screen that from started, as the system would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) throws InterruptedException {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The code the stand-in "sent" to the phone. */
    protected String inbox(String tel) throws Exception {
        try (InputStream in = new URL(server.url() + "stub/sms.do?vcTel=" + tel).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optString("vcCode");
        }
    }
}
