package com.ralnelio.hangtianeasygo.tmc.commute;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;

import net.my.lib.UserBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stub.backend.StubServer;

/**
 * The commute tests' fixture: the stand-in server with the travel addresses switched to it, and the user
 * 13800000001 signed in to the commute part as the 通勤 tile leaves them (getloginBusType with busType 2),
 * optionally in their other company (as a company picked earlier on the commute home would).
 */
public class CommuteStandIn {
    public static final String MOBILE = "13800000001";
    public final StubServer server;

    public CommuteStandIn() throws Exception {
        this(0);
    }

    /** {@code companyId} 0: the user's first company (101, commute user 1001); 102: commute user 2001. */
    public CommuteStandIn(int companyId) throws Exception {
        server = new StubServer(0).start();
        DataManager.INSTANCE.setUrl(server.url());
        RetrofitUtil.setUrl(server.url());
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("moble", MOBILE)
                .putString(MOBILE, companyId == 0 ? "" : "{\"commute\":{\"first\":true,\"companyId\":" + companyId + "}}").apply();
        AtomicReference<UserBean> user = new AtomicReference<>();
        RetrofitUtil.getloginBusType(app, "{\"username\":\"" + MOBILE + "\",\"busType\":2}", UserBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outer, int status, String msg, Object data) {
                user.set((UserBean) data);
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
        await(() -> user.get() != null);
        MobileBussinessApplication.setmUserInfoBean(user.get());
        MobileBussinessApplication.setCommutingUserInfoBean(user.get());
    }

    public void stop() {
        server.stop();
    }

    /** Runs the main looper until {@code done} holds (at most 5 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The first view under {@code root} showing exactly {@code text}, or null. */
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

    /** Waits for a shown dialog holding {@code text}. */
    public static Dialog dialogWith(String text) throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && text(d.getWindow().getDecorView(), text) != null ? d : null;
    }

    public static void click(Dialog d, String text) {
        text(d.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
