/*
 * Shows the two dialogs a permission flow uses, each built on the activity that getTopActivity
 * finds by reading the framework's activity records through reflection. showRationaleDialog
 * reports the user's answer through ShouldRequest.again, true to ask again and false to stop. It
 * answers false at once when no activity is found. showOpenAppSettingDialog sends the user to this
 * app's details page in system settings, and does nothing when no activity is found.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.PermissionUtils;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * 权限申请用到的对话框：申请前的说明，以及被永久拒绝后去系统设置页开启。对话框显示在当前在前台的页面上。
 */
public class DialogHelper {

    public static void showRationaleDialog(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        Activity topActivity = getTopActivity();
        // Answering false here means the permission request is not left waiting on a dialog that
        // cannot be shown.
        if (topActivity == null) {
            shouldRequest.again(false);
            return;
        }
        // Non-cancelable, so back or an outside tap cannot close it. One of the two buttons, and
        // therefore one again call, ends it.
        new AlertDialog.Builder(topActivity)
                .setTitle("提示")
                .setMessage("您已拒绝我们申请授权，请同意授权，否则功能无法正常使用！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // true asks PermissionUtils to request the permissions again.
                        shouldRequest.again(true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // false stops the request at this point.
                        shouldRequest.again(false);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    public static void showOpenAppSettingDialog() {
        final Activity topActivity = getTopActivity();
        // When no activity is found, no dialog appears and the caller is not told.
        if (topActivity == null) {
            return;
        }
        // Cancel passes a null listener, which only dismisses the dialog.
        new AlertDialog.Builder(topActivity)
                .setTitle("提示")
                .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package" scheme URI names this app, so settings opens its details
                        // page directly.
                        intent.setData(Uri.fromParts("package", topActivity.getPackageName(), null));
                        topActivity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .create()
                .show();
    }

    /** 当前在前台（未暂停）的页面 */
    private static Activity getTopActivity() {
        try {
            // Reads ActivityThread's non-public mActivities map, then each record's paused and
            // activity fields, all by name. If any lookup, access or cast fails, the exception is
            // printed and null is returned.
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            // invoke takes null as its target because currentActivityThread is static.
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = threadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            // Returns the first unpaused record in the map's iteration order. With several
            // unpaused activities, that order decides which one comes back, and if all are paused
            // the result is null.
            for (Object record : ((Map<?, ?>) activitiesField.get(thread)).values()) {
                Field pausedField = record.getClass().getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(record)) {
                    Field activityField = record.getClass().getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(record);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
