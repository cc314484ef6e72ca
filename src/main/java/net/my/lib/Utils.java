package net.my.lib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.velratro.tmc.MyApplication;

/**
 * Shortcuts on the application context: resources, toasts, starting screens, null tests and bean copies.
 */
public class Utils {
    public static boolean DEBUG = false;
    public static Gson gson = new Gson();

    public static Context getContext() {
        return MyApplication.getApplication();
    }

    /** The short form of a person's name for a name badge: its last two characters ("" for none). */
    public static String get2String(String name) {
        if (name == null) {
            return "";
        }
        return name.length() <= 2 ? name : name.substring(name.length() - 2);
    }

    public static String getString(int id) {
        return getContext().getString(id);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public static int getColor(String color) {
        return Color.parseColor(color);
    }

    public static void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void toast(int msgId) {
        toast(getString(msgId));
    }

    public static void longToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    /** True when {@code fails} is false; otherwise shows {@code msg} and answers false. */
    public static boolean handlefilter(boolean fails, String msg) {
        if (fails) toast(msg);
        return !fails;
    }

    /** Copies a bean into another class through its JSON form (fields of the same name carry over). */
    public static <T> T sonBeSuper(Object from, Class<T> to) {
        return gson.fromJson(gson.toJson(from), to);
    }

    public static void startAct(Class<?> cls) {
        startAct(cls, null);
    }

    /** Opens {@code cls}; {@code extras} travel as its "bundle" extra. */
    public static void startAct(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(getContext(), cls);
        if (extras != null) intent.putExtra("bundle", extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    public static void setDrawaleRight(TextView tv, Drawable d) {
        if (d != null) d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        Drawable[] ds = tv.getCompoundDrawables();
        tv.setCompoundDrawables(ds[0], ds[1], d, ds[3]);
    }

    public static void setDrawaleLeft(TextView tv, Drawable d) {
        if (d != null) d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        Drawable[] ds = tv.getCompoundDrawables();
        tv.setCompoundDrawables(d, ds[1], ds[2], ds[3]);
    }
}
