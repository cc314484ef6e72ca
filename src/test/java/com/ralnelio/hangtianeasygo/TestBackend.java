package com.ralnelio.hangtianeasygo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;

import java.util.ArrayList;
import java.util.List;

import stub.backend.StubServer;

/** Starts the backend stand-in once and points every address switch of the app at it. */
public class TestBackend {
    private static StubServer server;

    public static synchronized StubServer start() {
        if (server == null) {
            try {
                server = new StubServer(0).start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        point(server.url());
        return server;
    }

    /** Points the app's server switches at {@code url}. */
    public static void point(String url) {
        HttpDataService.setServer(url);
        DataManager.INSTANCE.setUrl(url);
        DataManager.INSTANCE.setNewUrl(url);
        com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil.setUrl(url);
        com.ralnelio.hangtianeasygo.tmc.net.RxRetrofitManager.getInstance().setServer(url);
        com.velratro.tmc.utils.Url.urls.add(new com.velratro.tmc.utils.Url.DebugUrl(url, "本机"));
        int i = com.velratro.tmc.utils.Url.urls.size() - 1;
        com.velratro.tmc.net.RxRetrofitManager.getInstance().setUrl(i);
        com.velratro.tmc.utils.RetrofitUtil.setUrl(i);
    }

    /**
     * Runs the main looper until background calls have answered and nothing is left to run: until neither the looper
     * nor the stand-in has had work for a fifth of a second, at most two seconds.
     */
    public static void settle() {
        for (int i = 0, quiet = 0; i < 40 && quiet < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                return;
            }
            quiet = shadowOf(Looper.getMainLooper()).isIdle() && !StubServer.busy() ? quiet + 1 : 0;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible text views of a screen, in layout order. */
    public static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
