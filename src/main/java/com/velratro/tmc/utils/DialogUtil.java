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

    /** The service line, with a button that dials it. */
    public static Dialog call(Context context) {
        String phone = context.getString(com.velratro.tmc.R.string.dialog_phone);
        return call(context, phone, "客服电话：" + phone);
    }

    /**
     * The price detail of a hotel booking: each night's rate times the rooms, the service fee (when
     * {@code showFee}, {@code fuwufei} per room), the total, the guarantee when one is needed, and whether the
     * booking can be cancelled.
     */
    public static Dialog showHotelPriceDialogNew(boolean showFee, android.app.Activity activity, boolean notReturn, double price,
                                                 double guaranteePrice, boolean isNeedGuarantee, double fuwufei, int roomNum,
                                                 java.util.List<com.velratro.tmc.common.bean.newModel.NightlyRateReq> rates) {
        StringBuilder msg = new StringBuilder();
        if (rates != null) {
            for (com.velratro.tmc.common.bean.newModel.NightlyRateReq rate : rates) {
                msg.append(rate.getDate()).append("  ¥").append(rate.getRate()).append(" x ").append(roomNum).append("间\n");
            }
        }
        double total = price;
        if (showFee) {
            msg.append("服务费  ¥").append(fuwufei).append(" x ").append(roomNum).append("间\n");
            total += fuwufei * roomNum;
        }
        msg.append("订单总额  ¥").append(total);
        if (isNeedGuarantee) msg.append("\n担保金额  ¥").append(guaranteePrice);
        msg.append(notReturn ? "\n订单确认后不可取消" : "\n可按酒店规定取消");
        return showDialog(activity, "费用明细", "", "确定", msg.toString(), null);
    }

    /** A one-choice picker of {@code list}'s names under {@code title}, {@code position} chosen at first. */
    public static Dialog showExpandablePickDialog(android.app.Activity activity, String title, int position,
                                                  java.util.List<? extends com.velratro.tmc.train.bean.SelectionBean> list,
                                                  com.velratro.tmc.views.MyPickerView.OnPickerViewSure listener) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (com.velratro.tmc.train.bean.SelectionBean b : list) names.add(b.getName());
        com.velratro.tmc.views.MyPickerView picker = new com.velratro.tmc.views.MyPickerView(activity, title, names, position, listener);
        picker.show();
        return picker;
    }

    /** The flight booking's notice with its picture dialog: {@code msg}, a left and a right button. */
    public static Dialog showDialogWithPicture(Context context, String msg, String leftText, String rightText,
                                               com.velratro.tmc.views.CustomPlaneDialog.Builder.OnBottomClickListener listener) {
        return new com.velratro.tmc.views.CustomPlaneDialog.Builder(context).setMessage(msg).setLeftText(leftText)
                .setRightText(rightText).setOnBottomClickListener(listener).show();
    }
}
