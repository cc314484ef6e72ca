package com.ralnelio.hangtianeasygo.tmc.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toasts of the travel screens.
 */
public class ToastUtils {

    public static void showTextToast(String msg) {
        Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /** Reports a failed search by its error code. */
    public static void showTextToast(Context context, int code) {
        Toast.makeText(context, "查询失败，错误码：" + code, Toast.LENGTH_SHORT).show();
    }

    public static void showTextToastLongTime(String msg) {
        Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
