/*
 * Base RxJava observer that wraps a request in the application's progress dialog. The dialog opens
 * on subscribe and closes on error or completion, unless the two-argument constructor turns it
 * off. Subclasses override onNext to handle values. Only a SocketTimeoutException also produces a
 * network-error toast.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.common;

import android.content.Context;
import android.util.Log;

import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;

public class DialogObserver<T> implements Observer<T> {

    private Context context;
    private static final String TAG = "DialogObserver";

    /**
     * Defaults to true, so the one-argument constructor always enables the dialog.
     */
    private boolean isShowDialog = true;


    public DialogObserver(Context context) {
        this.context = context;
    }

    public DialogObserver(Context context, boolean isShowDialog) {
        this.context = context;
        this.isShowDialog = isShowDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        Log.i(TAG, "Disposable: ");
        if (isShowDialog) {
            // Subclasses that override onSubscribe without calling super skip this start entirely.
            MobileBussinessApplication.getApplication().startProgressDialog(context, false, "");
        }
    }

    @Override
    public void onNext(T value) {

    }

    @Override
    public void onError(Throwable e) {
        if (isShowDialog)
            MobileBussinessApplication.getApplication().stopProgressDialog(); // 将弹窗关闭
        Log.e(TAG, "onError: " +e);
        // Other failures are only logged here, so any user feedback for them is left to
        // subclasses.
        if (e instanceof SocketTimeoutException) {
            Utils.toast("网络异常，请稍后再试！");
        }
    }

    @Override
    public void onComplete() {
        if (isShowDialog)
            MobileBussinessApplication.getApplication().stopProgressDialog();
    }
}
