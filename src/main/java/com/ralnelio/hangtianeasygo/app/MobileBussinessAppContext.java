/*
 * Holds one process-wide Context, set through init and read back through
 * getInstance().getContext().
 */
package com.ralnelio.hangtianeasygo.app;

import android.content.Context;

public class MobileBussinessAppContext {

    private Context mContext;
    private static volatile MobileBussinessAppContext mobileBussinessAppContext;

    private static final Object lock = new Object();

    public MobileBussinessAppContext(Context context) {
        this.mContext = context;
    }

    public static void init(Context context) {
        // Double-checked locking on a volatile field. Only the first init stores its context,
        // later calls keep the existing one, and getInstance returns null until init runs.
        if (mobileBussinessAppContext == null) {
            synchronized (lock) {
                if (mobileBussinessAppContext == null) {
                    mobileBussinessAppContext = new MobileBussinessAppContext(context);// 将上下文传入
                }
            }
        }
    }

    public static MobileBussinessAppContext getInstance() {
        return mobileBussinessAppContext;
    }

    public Context getContext() {
        return mContext;
    }
}
