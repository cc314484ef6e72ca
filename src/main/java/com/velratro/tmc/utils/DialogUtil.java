package com.velratro.tmc.utils;

import android.app.Dialog;
import android.content.Context;

import com.velratro.tmc.views.MyDialog;

/**
 * The library's message dialogs.
 */
public class DialogUtil {

    /** A dialog's listener that only hears the right (confirm) button. */
    public interface DialogListener extends MyDialog.OnButtonClickListener {
        void ok();

        @Override
        default void onRightClick() {
            ok();
        }
    }

    /** Shows {@code msg} under {@code title} with a left and a right button (an empty text hides it). */
    public static Dialog showDialog(Context context, String title, String leftText, String rightText, String msg,
                                    MyDialog.OnButtonClickListener listener) {
        MyDialog dialog = new MyDialog(context, title, msg, leftText, rightText, listener);
        dialog.show();
        return dialog;
    }

    /** An error message with one button. */
    public static Dialog errorDialog(Context context, String msg) {
        return showDialog(context, "温馨提示", "确定", "", msg, null);
    }

    // Hotel screens' members.

    /** A notice: {@code msg} under {@code title}, the buttons as in showDialog, nothing done on a tap but closing. */
    public static Dialog showNoticeDialog(Context context, String title, String leftText, String rightText, String msg) {
        return showDialog(context, title, leftText, rightText, msg, null);
    }

    /** {@code msg} with a button that dials {@code phone} (the service line) and one that closes. */
    public static Dialog call(Context context, String phone, String msg) {
        return showDialog(context, "温馨提示", "取消", "呼叫 " + phone, msg, new MyDialog.OnButtonClickListener() {
            @Override
            public void onRightClick() {
                AppUtils.callPhone(context, phone);
            }
        });
    }
}
