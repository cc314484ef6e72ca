package com.ralnelio.hangtianeasygo.tmc.commute.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.blankj.utilcode.util.PermissionUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * The permission dialogs over the screen in front: why a permission is asked for (then ask again or not), and,
 * after a permanent refusal, the way to the app's settings page.
 */
public class DialogHelper {

    public static void showRationaleDialog(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        Activity activity = topActivity();
        if (activity == null) return;
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("该功能需要您授予相应权限才能正常使用")
                .setPositiveButton("确定", (dialog, which) -> shouldRequest.again(true))
                .setNegativeButton("取消", (dialog, which) -> shouldRequest.again(false))
                .setCancelable(false)
                .create()
                .show();
    }

    public static void showOpenAppSettingDialog() {
        final Activity activity = topActivity();
        if (activity == null) return;
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("您已拒绝所需权限，请到应用设置中打开")
                .setPositiveButton("去设置", (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)))
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .create()
                .show();
    }

    /** The resumed activity of this process, from the ActivityThread's records. */
    private static Activity topActivity() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Method current = threadClass.getDeclaredMethod("currentActivityThread");
            current.setAccessible(true);
            Object thread = current.invoke(null);
            Field activitiesField = threadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Activity last = null;
            for (Object record : ((Map<?, ?>) activitiesField.get(thread)).values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                Field pausedField = record.getClass().getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (activity != null && !activity.isFinishing()) {
                    last = activity;
                    if (!pausedField.getBoolean(record)) return activity;
                }
            }
            return last;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
