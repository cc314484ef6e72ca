package com.ralnelio.hangtianeasygo.tmc.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

/**
 * The application context for code that has none at hand (set by the Application's onCreate), and
 * small helpers on it: toasts, colours, drawables, starting a screen, null tests.
 */
public class Utils {
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    public static final Gson gson = new Gson();

    public static void init(Context app) {
        context = app.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void toast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void toast(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void longToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /** Starts the screen from the application context, so in a new task when none is running. */
    public static void startAct(Class<?> activity) {
        context.startActivity(new Intent(context, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    /** True when any of the objects is null. */
    public static boolean isNull(Object... objects) {
        for (Object o : objects) {
            if (o == null) {
                return true;
            }
        }
        return false;
    }
}
