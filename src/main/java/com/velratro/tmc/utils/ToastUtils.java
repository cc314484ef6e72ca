/*
 * Shows short toasts, from text through the library's context or from a string resource.
 */
package com.velratro.tmc.utils;

import android.content.Context;
import android.widget.Toast;

import net.my.lib.Utils;

/**
 * Short toasts.
 */
public class ToastUtils {

    public static void showTextToast(String msg) {
        // Needs no caller context.
        Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showTextToast(Context context, int msgId) {
        Toast.makeText(context, msgId, Toast.LENGTH_SHORT).show();
    }
}
