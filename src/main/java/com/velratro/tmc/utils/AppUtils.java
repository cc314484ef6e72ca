package com.velratro.tmc.utils;

import java.util.List;
import net.my.lib.UserBean;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.velratro.tmc.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The library's helpers: request JSON, the app version, the company kind, quick-click guard, decimals,
 * keyboard and phone.
 */
public class AppUtils {
    private static final Gson gson = new Gson();
    private static long lastClick;

    /** The JSON text of a request's parameters (a map or a bean). */
    public static String getJson(Object params) {
        return gson.toJson(params);
    }

    /** The JSON text of a request's parameters (a map or a bean). */
    public static String dataToJson(Object params) {
        return gson.toJson(params);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Whether the signed-in company (its code in "cardnum") is BIKE, whose project centre is called SHOWNAME. */
    public static boolean isBiKeCom(Context context) {
        return "BIKE".equals(SPUtils.get(context, "cardnum", ""));
    }

    /** False for a click within a second of the last accepted one. */
    public static boolean checkFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClick < 1000) return false;
        lastClick = now;
        return true;
    }

    /** {@code number} rounded half up to {@code n} decimals. */
    public static String keepNSecimal(String number, int n) {
        return new BigDecimal(number).setScale(n, RoundingMode.HALF_UP).toPlainString();
    }

    public static void initSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeSoftInput(Activity activity) {
        SoftHideKeyBoardUtil.closeSoftKeyboard(activity);
    }

    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // Hotel screens' members.

    /**
     * The guests of the rooms for the hotel standard: "id-level-room" per guest (room counted from 1, so
     * guests sharing a room carry the same number), joined by commas.
     */
    public static String getIdAndZhiJiAndShare(List<List<UserBean>> rooms) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rooms.size(); i++) {
            for (UserBean u : rooms.get(i)) {
                if (sb.length() > 0) sb.append(",");
                sb.append(u.getId()).append("-").append(u.getLevel()).append("-").append(i + 1);
            }
        }
        return sb.toString();
    }

    /** A trip application's approval state as its badge: 1 passed, 2 rejected, 3 none needed, 4 in approval, else not yet approved. */
    public static void getapproveStateOfTripApplyDetail(ImageView imageView, int approvestatus) {
        switch (approvestatus) {
            case 1:
                imageView.setImageResource(R.drawable.order_list_status_approval_and_approval_ic);
                break;
            case 2:
                imageView.setImageResource(R.drawable.order_list_status_vetoed_ic);
                break;
            case 3:
                imageView.setImageResource(R.drawable.order_list_status_dont_need_appro_ic);
                break;
            case 4:
                imageView.setImageResource(R.drawable.order_list_status_approing_ic);
                break;
            default:
                imageView.setImageResource(R.drawable.order_list_status_no_appro_ic);
        }
    }

    /** What a keyword suggestion is, by its category: "0" a hotel, "1" a brand, "2" a district, "3" an area; else nothing. */
    public static String getSearchDescByCategory(String category) {
        if ("0".equals(category)) return "酒店";
        if ("1".equals(category)) return "品牌";
        if ("2".equals(category)) return "行政区";
        if ("3".equals(category)) return "商圈";
        return "";
    }

    /** A car order's status as the order lists name it (1 审批中 … 9 待结算; else 已完成). */
    public static String getTaxiOrderStatusName(int showStatus) {
        switch (showStatus) {
            case 1:
                return "审批中";
            case 2:
                return "已派单";
            case 3:
                return "派单中";
            case 4:
                return "待预约";
            case 5:
                return "已出发";
            case 6:
                return "已取消";
            case 7:
                return "已到达";
            case 8:
                return "服务中";
            case 9:
                return "待结算";
            default:
                return "已完成";
        }
    }
}
