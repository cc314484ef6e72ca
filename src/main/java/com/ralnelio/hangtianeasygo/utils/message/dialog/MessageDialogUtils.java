package com.ralnelio.hangtianeasygo.utils.message.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

/**
 * 带标题的单选列表框。
 */
public class MessageDialogUtils {

    public static <T> void showMessageDialog(Context context, String title, List<T> list,
                                             final MessageDialogInterface<T> messageDialogInterface) {
        String[] items = new String[list.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = messageDialogInterface.getDataItem(list.get(i));
        }
        new AlertDialog.Builder(context).setTitle(title).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                messageDialogInterface.onItemClick(which);
            }
        }).show();
    }
}
