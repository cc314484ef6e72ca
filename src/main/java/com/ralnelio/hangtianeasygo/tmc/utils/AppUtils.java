package com.ralnelio.hangtianeasygo.tmc.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.my.lib.UserBean;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * App-wide helpers: request JSON, MD5, version name, phone call, soft keyboard.
 */
public class AppUtils {
    private static final Gson gson = new Gson();

    /** The JSON of a request's parameters. */
    public static String getJson(Object o) {
        return gson.toJson(o);
    }

    /** The JSON of a request's parameters, keeping null values as JSON nulls. */
    public static String getJson2(Object o) {
        return new GsonBuilder().serializeNulls().create().toJson(o);
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String getMD5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPackageName() {
        return Utils.getContext().getPackageName();
    }

    public static String getNoNullStr(String s) {
        return s == null ? "" : s;
    }

    /** Opens the dialler with the number filled in. */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Keeps the soft keyboard hidden when the screen opens. */
    public static void initSoftInput(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public static void closeSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The travellers' employee ids, comma-separated. */
    public static String getPersonIds(List<UserBean> users) {
        StringBuilder ids = new StringBuilder();
        for (UserBean u : users) {
            if (ids.length() > 0) ids.append(",");
            ids.append(u.getId());
        }
        return ids.toString();
    }

    /**
     * Whether the seat type is outside the travel policy for the train's class (the first letter of
     * trainNo: G or C high-speed, D bullet, else ordinary), as the train seat lists mark it; false
     * with no policy loaded.
     */
    public static boolean isWei(String seatType, String trainNo) {
        com.ralnelio.hangtianeasygo.tmc.train.bean.TrainPolicyBean policy = com.ralnelio.hangtianeasygo.app.MobileBussinessApplication.mTrainPolicy;
        if (policy == null) return false;
        String allowed;
        if (!android.text.TextUtils.isEmpty(trainNo) && "GC".contains(trainNo.substring(0, 1))) {
            allowed = policy.getGaotie();
        } else if (!android.text.TextUtils.isEmpty(trainNo) && trainNo.startsWith("D")) {
            allowed = policy.getDonche();
        } else {
            allowed = policy.getPukuai();
        }
        return !allowed.contains(seatType);
    }
}
