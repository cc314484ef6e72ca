package com.velratro.tmc.usecar;

import android.content.Context;
import android.util.Log;

import com.velratro.tmc.MyApplication;

import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import net.my.lib.Utils;

/**
 * Shows the application's progress dialog while a call of the car screens runs and closes it when
 * the call ends or fails. onNext does nothing here: callers handle the answer.
 */
public class DialogObserver<T> implements Observer<T> {
    private static final String TAG = "DialogObserver";
    private final Context context;

    public DialogObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        MyApplication.getApplication().startProgressDialog(context, false, "");
    }

    @Override
    public void onNext(T value) {
    }

    @Override
    public void onError(Throwable e) {
        MyApplication.getApplication().stopProgressDialog();
        Log.e(TAG, "onError: " + e);
        if (e instanceof SocketTimeoutException) {
            Utils.toast("网络异常，请稍后再试！");
        }
    }

    @Override
    public void onComplete() {
        MyApplication.getApplication().stopProgressDialog();
    }
}
