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

    /** A car order's status as the order lists name it: the app's MUtils.getCarOrderStatusName. */
    public static String getTaxiOrderStatusName(int showStatus) {
        return com.ralnelio.hangtianeasygo.tmc.utils.MUtils.getCarOrderStatusName(showStatus);
    }

    // Hotel booking members.

    /** Receives the guests as the booking sends them (certificate, department, cost centre per guest). */
    public interface OnPsgsFormatListener {
        void onPsgsFormatSuccess(List<com.velratro.tmc.common.bean.newModel.CustomerReqModel> customersReq);
    }

    /**
     * Asks the server for the booking form of every guest of the rooms (their certificate, department and
     * cost centre as kept for the company) and hands the list on; nothing is handed on when it fails.
     */
    public static void getNewPsgsFormat(Context context, List<List<UserBean>> rooms, List<String> weiDescLists,
                                        com.velratro.tmc.common.bean.newModel.BookModel initBookBean, OnPsgsFormatListener listener) {
        getNewPsgsFormat(context, rooms, weiDescLists, initBookBean, null, listener);
    }

    /** As above; {@code extra} (may be null) adds its entries to the request. */
    public static void getNewPsgsFormat(Context context, List<List<UserBean>> rooms, List<String> weiDescLists,
                                        com.velratro.tmc.common.bean.newModel.BookModel initBookBean,
                                        java.util.Map<String, String> extra, OnPsgsFormatListener listener) {
        UserBean user = SpUtil.getObject(context, UserBean.class);
        java.util.Map<String, String> map = new java.util.HashMap<>();
        map.put("cid", user == null ? "" : String.valueOf(user.getCompanyid()));
        map.put("empids", getIdAndZhiJiAndShare(rooms));
        if (extra != null) map.putAll(extra);
        RetrofitUtil.getNewPsgsFormat(context, getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(com.velratro.tmc.train.bean.ResponseOuterBean outerBean, int code, String msg, Object data) {
                if (code == 200 && outerBean != null && outerBean.getData() != null && !"null".equals(outerBean.getData())) {
                    listener.onPsgsFormatSuccess(MUtils.getListFromJson(outerBean.getData(), com.velratro.tmc.common.bean.newModel.CustomerReqModel[].class));
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }

    /** As above, the listener before the extra entries. */
    public static void getNewPsgsFormat(Context context, List<List<UserBean>> rooms, List<String> weiDescLists,
                                        com.velratro.tmc.common.bean.newModel.BookModel initBookBean,
                                        OnPsgsFormatListener listener, java.util.Map<String, String> extra) {
        getNewPsgsFormat(context, rooms, weiDescLists, initBookBean, extra, listener);
    }

    /**
     * The hotel standard's rules are "limit-flag" (flag 0: may not book, 1: approval needed, 2: allowed with a
     * reason). The flags of the rules whose limit {@code price} exceeds.
     */
    public static List<String> getRules(List<String> weiDescLists, double price) {
        List<String> out = new java.util.ArrayList<>();
        if (weiDescLists == null) return out;
        for (String rule : weiDescLists) {
            String[] p = rule.split("-");
            if (price > Double.parseDouble(p[0])) out.add(p.length > 1 ? p[1] : "");
        }
        return out;
    }

    /** The lowest limit that {@code price} exceeds ({@code price} itself when it keeps to every rule). */
    public static double getMinPrice(List<String> weiDescLists, double price) {
        double min = price;
        if (weiDescLists == null) return min;
        for (String rule : weiDescLists) {
            double limit = Double.parseDouble(rule.split("-")[0]);
            if (price > limit && limit < min) min = limit;
        }
        return min;
    }

    /** The flag of the rule whose limit is {@code minPrice} ("" when none is). */
    public static String getRuleByMinPrice(double minPrice, List<String> weiDescLists) {
        if (weiDescLists == null) return "";
        for (String rule : weiDescLists) {
            String[] p = rule.split("-");
            if (Double.parseDouble(p[0]) == minPrice) return p.length > 1 ? p[1] : "";
        }
        return "";
    }

    /** The lowest limit of the rules (no limit, Double.MAX_VALUE, when there are none). */
    public static double getMinPriceWithMappring(List<String> weiDescLists) {
        double min = Double.MAX_VALUE;
        if (weiDescLists == null) return min;
        for (String rule : weiDescLists) min = Math.min(min, Double.parseDouble(rule.split("-")[0]));
        return min;
    }

    /** The guests' ids, comma-separated (all rooms). */
    public static String getApprovePsgsIdsParamNew(List<List<UserBean>> rooms) {
        StringBuilder sb = new StringBuilder();
        for (List<UserBean> room : rooms) {
            for (UserBean u : room) sb.append(sb.length() > 0 ? "," : "").append(u.getId());
        }
        return sb.toString();
    }

    /** A rate's way of payment: "SelfPay" 到店付, "Prepay" 预付; else as it is. */
    public static String getPaymentType(String paymentType) {
        if ("SelfPay".equals(paymentType)) return "到店付";
        if ("Prepay".equals(paymentType)) return "预付";
        return paymentType == null ? "" : paymentType;
    }

    /** The contact of a booking: name, mobile and whether to send a text message / an email ("1" / "0"). */
    public static java.util.Map<String, String> getContactModel(String name, String mobile, boolean sendMsg, boolean sendEmail,
                                                                 com.velratro.tmc.common.bean.newModel.BookModel bookModel) {
        java.util.Map<String, String> contact = new java.util.HashMap<>();
        contact.put("name", name);
        contact.put("mobile", mobile);
        contact.put("sendMsg", sendMsg ? "1" : "0");
        contact.put("sendEmail", sendEmail ? "1" : "0");
        return contact;
    }

    /** The names of the guests without a cost centre, joined by "、". */
    public static String getCostCenterDescByHotel(List<List<UserBean>> rooms) {
        StringBuilder sb = new StringBuilder();
        for (List<UserBean> room : rooms) for (UserBean u : room) if (android.text.TextUtils.isEmpty(u.getCostId())) sb.append(sb.length() > 0 ? "、" : "").append(u.getName());
        return sb.toString();
    }

    /** The names of the guests without a project, joined by "、". */
    public static String getProjectCenterDescByHotel(List<List<UserBean>> rooms) {
        StringBuilder sb = new StringBuilder();
        for (List<UserBean> room : rooms) for (UserBean u : room) if (android.text.TextUtils.isEmpty(u.getItemNumberId())) sb.append(sb.length() > 0 ? "、" : "").append(u.getName());
        return sb.toString();
    }

    /** The names of the guests without a SHOWCODE, joined by "、". */
    public static String getShowCodeDescByHotel(List<List<UserBean>> rooms) {
        StringBuilder sb = new StringBuilder();
        for (List<UserBean> room : rooms) for (UserBean u : room) if (android.text.TextUtils.isEmpty(u.getShowCode())) sb.append(sb.length() > 0 ? "、" : "").append(u.getName());
        return sb.toString();
    }

    /** A rate's cancellation rule in short: NoChange 不可取消, a free one 免费取消, else 限时取消. */
    public static String getCancleType(String refundType) {
        if (refundType == null || "NoChange".equals(refundType)) return "不可取消";
        if (refundType.contains("Free")) return "免费取消";
        return "限时取消";
    }

    /** A rate's cancellation rule in words. */
    public static String getRefundTypeDesc(String refundType) {
        if (refundType == null || "NoChange".equals(refundType)) return "订单确认后不可取消或变更";
        if (refundType.contains("Free")) return "订单确认后可免费取消";
        return "在规定时间前可免费取消，逾期将收取违约金";
    }

    // Car members.

    /** A car order's supplier by its platform code (as it is when unknown). */
    public static String getChannelType(String platform) {
        if (platform == null) return "";
        switch (platform) {
            case "didi":
                return "滴滴";
            case "shouqi":
                return "首汽约车";
            case "caocao":
                return "曹操出行";
            case "gaode":
                return "高德打车";
            default:
                return platform;
        }
    }

    /** The car's riders' ids, comma-separated. */
    public static String getApprovePsgsIdsParamByCar(List<UserBean> psgs) {
        StringBuilder sb = new StringBuilder();
        if (psgs != null) for (UserBean u : psgs) sb.append(sb.length() > 0 ? "," : "").append(u.getId());
        return sb.toString();
    }

    // Flight booking members: travellers missing a cost centre, project or SHOWCODE.

    private interface Field {
        String of(UserBean u);
    }

    private static String namesWithout(List<UserBean> psgs, Field field) {
        StringBuilder sb = new StringBuilder();
        for (UserBean u : psgs) if (android.text.TextUtils.isEmpty(field.of(u))) sb.append(sb.length() > 0 ? "、" : "").append(u.getName());
        return sb.toString();
    }

    /** True when a traveller has no cost centre. */
    public static boolean getCostCenterWrite(List<UserBean> psgs) {
        return !namesWithout(psgs, UserBean::getCostId).isEmpty();
    }

    /** The travellers without a cost centre, joined by "、". */
    public static String getCostCenterDesc(List<UserBean> psgs) {
        return namesWithout(psgs, UserBean::getCostId);
    }

    /** True when a traveller has no project. */
    public static boolean getProjectCenterWrite(List<UserBean> psgs) {
        return !namesWithout(psgs, UserBean::getItemNumberId).isEmpty();
    }

    /** The travellers without a project, joined by "、". */
    public static String getProjectCenterDesc(List<UserBean> psgs) {
        return namesWithout(psgs, UserBean::getItemNumberId);
    }

    /** True when a traveller has no SHOWCODE. */
    public static boolean getShowCodeWrite(List<UserBean> psgs) {
        return !namesWithout(psgs, UserBean::getShowCode).isEmpty();
    }

    /** The travellers without a SHOWCODE, joined by "、". */
    public static String getShowCodeDesc(List<UserBean> psgs) {
        return namesWithout(psgs, UserBean::getShowCode);
    }

    /** A certificate type's name (身份证, 护照 …), as KeyToStringUtil names it. */
    public static String getCertTypeName(String certType) {
        return KeyToStringUtil.getCertName(certType);
    }

    /** Shows typed letters upper-case (flight numbers). */
    public static class AllCapTransformationMethod extends android.text.method.ReplacementTransformationMethod {
        private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

        @Override
        protected char[] getOriginal() {
            return LOWER;
        }

        @Override
        protected char[] getReplacement() {
            return UPPER;
        }
    }
}
