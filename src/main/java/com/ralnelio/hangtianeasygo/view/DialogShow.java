/*
 * Keeps one loading dialog in static fields so any caller can show it and any other can close it.
 * Showing a new dialog first dismisses the one still on screen.
 */
package com.ralnelio.hangtianeasygo.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.ralnelio.hangtianeasygo.R;

/**
 * 显示Dialog线程等待
 */

public class DialogShow {

    private static Dialog mDialog;  // 创建dialog
    private static View dialogView;

    /**
     * 打开通用线程框
     */
    @SuppressLint("InflateParams")
    public static void showRoundProcessDialog(Context mContext)
    {
        // 先关闭可能存在的Dialog
        closeDialog();

        // The dialog is set non-cancelable, yet this listener still dismisses it on the back key,
        // for both press and release events. Returning false leaves the event unconsumed.
        DialogInterface.OnKeyListener keyListener=new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mDialog.dismiss();
                }
                  if (keyCode == KeyEvent.KEYCODE_BACK) {
                      mDialog.dismiss();
                 }

                return false;
            }
        };
        mDialog = new Dialog(mContext, R.style.dialog);
        dialogView = LayoutInflater.from(mContext).inflate(
                R.layout.loading_process_dialog_icon, null);

        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnKeyListener(keyListener);
        mDialog.setCancelable(false);
        mDialog.setContentView(dialogView);
        mDialog.show();
    }

    /**
     * 关闭线程框
     */

    public static void closeDialog()
    {
        // Does nothing when no dialog has been shown or it is already hidden. The static reference
        // remains after dismissal.
        if (null!=mDialog&&mDialog.isShowing())
        {
            mDialog.dismiss();
        }

    }


}
