/*
 * Runs a one-card code extraction flow through a chain of dialogs. Confirming the first dialog
 * sends an extract request. Status 200 opens a six-digit verification prompt, and a verified code
 * fetches card details for a final success dialog. Each dialog opens only from the 200 branch of
 * the previous request, and the nocode passed in is sent to the server at every step. Other
 * statuses show the server message as a long toast.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.common;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.OneCardRechageSubmitBean;
import com.ralnelio.hangtianeasygo.tmc.commute.views.OneAccountDialog;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;

/**
 * 通勤Dialog封装
 */
public class CommonDialog {

    /**
     * Entry point: no is the text displayed in the dialog, while nocode is what gets sent to the
     * server on confirm.
     */
    public static void oneDialogShow(AppCompatActivity activity, String nocode, String no) {
        new OneAccountDialog.Builder(activity)
                .setConfirm("提取")
                .setTitle("您的一卡通充值码已到账")
                .setMessage(no)
                .setListener(new OneAccountDialog.OnListener() {

                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // The text passed to confirm is ignored here, so extraction is keyed only
                        // by nocode.
                        requestExtractCard(activity,nocode,no,dialog);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                })
                .show();
    }

    private static void requestExtractCard(AppCompatActivity activity, String nocode, String no,Dialog dialog) {
        DataManager.INSTANCE.getOneCardExtractcard(nocode)
                .subscribe(new DialogObserver<Result>(activity){
                    @Override
                    public void onNext(Result result) {
                        super.onNext(result);
                        // The first dialog is dismissed only on status 200, just before the code
                        // prompt opens; on any other status this code does not dismiss it and only
                        // shows the server message.
                        if (result.getStatus() == 200) {
                            dialog.dismiss();
                            showPassDialog(activity,nocode);
                        }else {
                            ToastUtils.showLong(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Here no holds the nocode value from the first step; autoDismiss is off, so a rejected entry
     * keeps the prompt open for another try.
     */
    private static void showPassDialog(AppCompatActivity activity, String no) {
        new OneAccountDialog.Builder(activity)
                .setConfirm("确认提取")
                .setMessage("")
                .setTitle("请输入提取验证码")
                .setPassword(true)
                .setAutoDismiss(false)
                .setListener(new OneAccountDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog,String code) {
                        // isEmpty is checked first, so length() is never reached for a null entry;
                        // for example 12345 is rejected with a toast, while 123456 is submitted.
                        if (StringUtils.isEmpty(code) || code.length() != 6) {
                            ToastUtils.showShort("请输入六位验证码");
                        }else {
                            requestCommitCode(activity,code,no,dialog);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * ocode receives the verification code typed by the user and nocode the identifier from the
     * first dialog, in that order.
     */
    private static void requestCommitCode(AppCompatActivity activity, String ocode, String nocode,Dialog dialog) {
        DataManager.INSTANCE.getOneCardCommitCode(ocode,nocode)
                .subscribe(new DialogObserver<Result<OneCardRechageSubmitBean>>(activity){
                    @Override
                    public void onNext(Result<OneCardRechageSubmitBean> result) {
                        super.onNext(result);
                        if (result.getStatus() == 200) {
                            // Fills the success dialog with the card code as its message and the
                            // card number and call-center value as extra fields, then closes the
                            // code prompt.
                            showSuccessDialog(activity,result.getData().getOneCardCode(),result.getData().getCodeCardNo(),result.getData().getCardCallCenter());
                            dialog.dismiss();
                        }else if(result.getStatus() == 420){
                            ToastUtils.showLong(result.getMsg());
                        }else {
                            ToastUtils.showLong(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Final dialog shown in success mode, with an empty confirm label; both buttons just dismiss
     * it.
     */
    private static void showSuccessDialog(AppCompatActivity activity, String paySerial, String tradeRrn,String accountNumber) {
        new OneAccountDialog.Builder(activity)
                .setConfirm("")
                .setMessage(paySerial)
                .setTitle("您的一卡通充值码已到账")
                .setSucess(true,tradeRrn,accountNumber)
                .setListener(new OneAccountDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog,String code) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showKeyboard() {
    }
}
