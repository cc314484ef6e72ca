/*
 * The calls a presenter makes on its screen: toasts, the context and a dialog of buttons.
 */
package com.velratro.tmc.base.mvp;

import android.content.Context;

import java.util.ArrayList;

public interface IView {

    void showToast(String string);

    void showToast(int resId);

    Context getContext();

    void showDialog(String title, String msg, ArrayList<ActionBtn> btns);
}
