// Stand-in for the hjq dialog/adapter base classes (com.hjq.base, com.hjq.dialog), not served by Maven Central: the members this app calls.
package com.hjq.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;

/** A dialog without title or window frame that tells its show and dismiss listeners. */
public class BaseDialog extends AppCompatDialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    /** Window animations. */
    public interface AnimStyle {
        /** Fades and scales in the middle. */
        int IOS = android.R.style.Animation_Dialog;
        /** Slides up from the bottom. */
        int BOTTOM = android.R.style.Animation_InputMethod;
    }

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    private final List<OnShowListener> showListeners = new ArrayList<>();
    private final List<OnDismissListener> dismissListeners = new ArrayList<>();

    public BaseDialog(Context context) {
        super(context, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.setOnShowListener(this);
        super.setOnDismissListener(this);
    }

    void addOnShowListener(OnShowListener listener) {
        showListeners.add(listener);
    }

    void addOnDismissListener(OnDismissListener listener) {
        dismissListeners.add(listener);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        for (OnShowListener listener : new ArrayList<>(showListeners)) listener.onShow(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        for (OnDismissListener listener : new ArrayList<>(dismissListeners)) listener.onDismiss(this);
    }
}
