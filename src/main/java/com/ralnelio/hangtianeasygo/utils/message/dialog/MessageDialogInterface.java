package com.ralnelio.hangtianeasygo.utils.message.dialog;

/**
 * 选择框的回调：getDataItem给出每项显示的文字，onItemClick给出选中的位置。
 */
public interface MessageDialogInterface<T> {

    String getDataItem(T data);

    void onItemClick(int position);
}
