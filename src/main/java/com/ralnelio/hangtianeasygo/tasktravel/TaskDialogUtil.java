/*
 * Static helpers that turn team-status replies into ApplyTeamDialog prompts on a given activity.
 * showDialog switches on the string type of a TaskLoginBean. Types "0" and "3" offer to open
 * JoinTeamActivity, "1" shows the message with the dispatcher's name and phone, and "4" to "6"
 * show the message with one acknowledge button. Any other non-null type falls back to a long
 * toast, and a null type shows nothing. showLeaveTeam asks for confirmation, calls the leave
 * endpoint, and on success returns the stack to MainActivity.
 */
package com.ralnelio.hangtianeasygo.tasktravel;

import android.app.Dialog;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.MainActivity;
import com.ralnelio.hangtianeasygo.tasktravel.bean.TaskLoginBean;
import com.ralnelio.hangtianeasygo.tasktravel.views.ApplyTeamDialog;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.hjq.base.BaseDialog;

public class TaskDialogUtil {
    /**
     * The activity owns every dialog built here and is also the launch source when a dialog opens
     * JoinTeamActivity.
     */
    public static void showDialog(TaskLoginBean items, AppCompatActivity activity) {
        //判断type
        if (items.getType() != null) {
            switch (items.getType()) {
                // Type "1" is the only case that passes the dispatcher's name and phone to the
                // dialog through setApplyName.
                case "1":
                    new ApplyTeamDialog.Builder(activity)
                            .setTitle("")
                            .setCancel("")
                            .setConfirm("我知道了")
                            .setMessage(items.getMsg())
                            .setApplyName(items.getDispatcherName(), items.getDispatcherPhone())
                            .setListener(new ApplyTeamDialog.OnListener() {

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    //确认
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    //取消
                                }
                            }).setGravity(Gravity.CENTER).setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
                            .show();
                    break;
                // Cases "0" and "3" run the same flow. They differ only in the confirm label and
                // in "0" colouring its cancel label with travel_colors_blue_f6.
                case "0":
                    //立即加入
                    new ApplyTeamDialog.Builder(activity)
                            .setTitle("")
                            .setCancel("我知道了", R.color.travel_colors_blue_f6)
                            .setConfirm("立即入队")
                            .setMessage(items.getMsg())
                            .setListener(new ApplyTeamDialog.OnListener() {

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    //确认
                                    UiManager.switcher(activity, JoinTeamActivity.class);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    //取消
                                    dialog.dismiss();
                                }
                            }).setGravity(Gravity.CENTER).setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
                            .show();
                    break;
                case "3":
                    //重新申请
                    new ApplyTeamDialog.Builder(activity)
                            .setTitle("")
                            .setCancel("我知道了")
                            .setConfirm("重新申请")
                            .setMessage(items.getMsg())
                            .setListener(new ApplyTeamDialog.OnListener() {

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    //确认
                                    UiManager.switcher(activity, JoinTeamActivity.class);
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    //取消
                                    dialog.dismiss();
                                }
                            }).setGravity(Gravity.CENTER).setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
                            .show();
                    break;
                // Cases "6", "5" and "4" fall through to one shared acknowledge-only dialog.
                case "6":
                case "5":
                case "4":
                    //提示信息
                    new ApplyTeamDialog.Builder(activity)
                            .setTitle("")
                            .setCancel("")
                            .setConfirm("我知道了")
                            .setMessage(items.getMsg())
                            .setListener(new ApplyTeamDialog.OnListener() {

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    //确认
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel(Dialog dialog) {
                                    //取消
                                }
                            }).setGravity(Gravity.CENTER).setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
                            .show();
                    break;
                // Any type not listed above, for example "2", skips the dialog and shows the
                // message as a long toast.
                default:
                    ToastUtils.showLong(items.getMsg());
                    break;
            }
        }
    }

    /**
     * Shows a two-button confirmation. The leave request is sent only from the confirm button, so
     * cancelling just closes the dialog without any network call.
     */
    public static void showLeaveTeam(AppCompatActivity activity) {
        new ApplyTeamDialog.Builder(activity)
                .setTitle("")
                .setCancel("取消")
                .setConfirm("确认")
                .setMessage("确认要离队吗?")
                .setListener(new ApplyTeamDialog.OnListener() {

                    @Override
                    public void onConfirm(Dialog dialog) {
                        //确认
                        DataManager.INSTANCE.gettravelLeave().subscribe(new DialogObserver<Result>(activity) {
                            @Override
                            public void onNext(Result result) {
                                super.onNext(result);
                                if (result.getStatus() == 200) {
                                    // Written with its full package name because the blankj
                                    // ToastUtils is already imported under the same simple name.
                                    com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils.showTextToast("离队成功");
                                    // The dialog is closed only on success; on a non-200 status it
                                    // stays open with the error toast, so the user can confirm
                                    // again or cancel.
                                    dialog.dismiss();
                                    //返回首页
                                    ActivityUtils.finishToActivity(MainActivity.class, false);
                                } else {
                                    com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils.showTextToast(result.getMsg());
                                }
                            }
                        });
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        //取消
                        dialog.dismiss();
                    }
                }).setGravity(Gravity.CENTER).setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
                .show();
    }
}
