package com.velratro.tmc;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velratro.tmc.views.CustomProgressDialog;

import net.my.lib.ActivityTaskManager;
import net.my.lib.JpushJumpInfo;
import net.my.lib.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The travel library's application: the signed-in token, the travellers picked for a booking, the car modes,
 * the pending push jump and one progress dialog at a time. The app's own application class extends it.
 */
public class MyApplication extends Application {
    /** Sent as the "token" header of every library request. */
    public static String tokenCode = "";
    /** The car modes the company allows (出差用车, 市内用车) and the one chosen. */
    public static List<String> modes = new ArrayList<>();
    public static String carModeName;
    private static MyApplication application;
    /** The travellers picked for the booking in progress. */
    public List<UserBean> selectedPsgs = new ArrayList<>();
    private JpushJumpInfo jInfo;
    private Handler mainThreadHandler;
    private CustomProgressDialog progressDialog;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        mainThreadHandler = new Handler(Looper.getMainLooper());
    }

    public static MyApplication getApplication() {
        return application;
    }

    public ActivityTaskManager getAppManager() {
        return ActivityTaskManager.getInstance();
    }

    public JpushJumpInfo getjInfo() {
        return jInfo;
    }

    public void setjInfo(JpushJumpInfo jInfo) {
        this.jInfo = jInfo;
    }

    public void startProgressDialog(Context context, boolean flag, String message) {
        stopProgressDialog();
        progressDialog = CustomProgressDialog.createDialog(context, flag, message);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public Handler getmMainThreadHandler() {
        return mainThreadHandler;
    }
}
