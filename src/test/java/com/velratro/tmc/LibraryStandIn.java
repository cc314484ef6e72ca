package com.velratro.tmc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.Url;

import net.my.lib.UserBean;

import java.util.function.BooleanSupplier;

import stub.backend.StubServer;

/** The library's tests' fixture: the stand-in server, the library's addresses switched to it, user 101 signed in. */
public class LibraryStandIn {
    public final StubServer server;

    public LibraryStandIn() throws Exception {
        // The manifest has no versionName yet; the library sends it as a header.
        MyApplication app = MyApplication.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        server = new StubServer(0).start();
        Url.urls.add(new Url.DebugUrl(server.url(), "本机"));
        int i = Url.urls.size() - 1;
        RxRetrofitManager.getInstance().setUrl(i);
        RetrofitUtil.setUrl(i);
        UserBean user = new UserBean();
        user.setId(101);
        user.setCompanyid(1);
        user.setName("张三");
        SpUtil.putObject(MyApplication.getApplication(), user);
    }

    /** Runs the main looper until {@code done} holds (at most a minute). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Posts {@code json} to the stand-in's {@code path} and returns its answer. */
    public String get(String path, String json) throws java.io.IOException {
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.url() + path)
                .post(new okhttp3.FormBody.Builder().add("json", json).build()).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    public void stop() {
        server.stop();
    }
}
