package com.velratro.tmc.utils;

import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velratro.tmc.views.EmptyView;

import com.google.gson.Gson;

import net.my.lib.UserBean;
import net.my.lib.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The library's shared screen rules.
 */
public class MUtils {

    /**
     * A list's request failed: the pull the user started ({@code isFirst}: a refresh or load-more has been
     * pulled) stops as failed, and a first page that failed shows the empty view.
     */
    public static void setErrorState(int pageNum, boolean isFirst, EmptyView emptyView, boolean isLoadMore, SmartRefreshLayout refreshLayout) {
        if (isFirst) {
            if (isLoadMore) {
                refreshLayout.finishLoadMore(false);
            } else {
                refreshLayout.finishRefresh(false);
            }
        }
        if (pageNum == 1 && emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the empty view in one of its states: 1 no network, 2 a failed load, else (3) nothing to show.
     */
    public static void setEmptyVisible(int type, EmptyView emptyView) {
        emptyView.setVisibility(View.VISIBLE);
        if (type == 1) {
            emptyView.setTvDesc("网络不给力，请检查您的网络");
            emptyView.setImageOfDiffStatue(com.velratro.tmc.R.drawable.network_error_page);
        } else if (type == 2) {
            emptyView.setTvDesc("加载失败，请下拉重试");
        } else {
            emptyView.setTvDesc("暂无数据");
        }
    }

    /** The policy request for the travellers: {cid, userids, levels}, ids and levels comma-separated. */
    public static String getRequestStringByPsg(List<UserBean> psgs) {
        UserBean user = SpUtil.getObject(Utils.getContext(), UserBean.class);
        StringBuilder ids = new StringBuilder();
        StringBuilder levels = new StringBuilder();
        for (UserBean u : psgs) {
            if (ids.length() > 0) {
                ids.append(",");
                levels.append(",");
            }
            ids.append(u.getId());
            levels.append(u.getLevel() == null ? "" : u.getLevel());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("cid", user != null ? user.getCompanyid() : 0);
        map.put("userids", ids.toString());
        map.put("levels", levels.toString());
        return AppUtils.getJson(map);
    }

    /**
     * A JSON array read as a list of the array type's elements; an empty or "null" body gives an empty list.
     */
    public static <T> List<T> getListFromJson(String json, Class<T[]> clazz) {
        T[] array = new Gson().fromJson(json, clazz);
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }

    /** A train ticket order's state: 0 处理中, 1 审批中, 2 审批否决, 3 待出票, 4 已取消, 5 出票中, 6 已出票. */
    public static String getTrainOrderStateByCode(int code) {
        switch (code) {
            case 1:
                return "审批中";
            case 2:
                return "审批否决";
            case 3:
                return "待出票";
            case 4:
                return "已取消";
            case 5:
                return "出票中";
            case 6:
                return "已出票";
            default:
                return "处理中";
        }
    }

    /** A train refund order's state: 0 处理中, 1 退票成功, 2 已取消, 3 退款中, 4 审批中, 5 待退票, 6 退票中. */
    public static String getTrainReturnOnlyStateByCode(int code) {
        switch (code) {
            case 1:
                return "退票成功";
            case 2:
                return "已取消";
            case 3:
                return "退款中";
            case 4:
                return "审批中";
            case 5:
                return "待退票";
            case 6:
                return "退票中";
            default:
                return "处理中";
        }
    }

    /** A train change order's state: 1 审批中, 2 审批否决, 3 已取消, 4 待改签, 5 改签中, 6 已改签, 7 待支付, else 处理中. */
    public static String getTrainAlterOnlyStateByCode(int code) {
        switch (code) {
            case 1:
                return "审批中";
            case 2:
                return "审批否决";
            case 3:
                return "已取消";
            case 4:
                return "待改签";
            case 5:
                return "改签中";
            case 6:
                return "已改签";
            case 7:
                return "待支付";
            default:
                return "处理中";
        }
    }

    /**
     * A hotel order's state name from its code: 0 等待支付, 1 等待确认, 2 已确认, 3 已离店, 4 未入住, 5 已取消;
     * an unknown code gives "" (the invalid-order icon).
     */
    public static String checkOrderStatus(String orderStatus) {
        switch (orderStatus == null ? "" : orderStatus) {
            case "0":
                return "等待支付";
            case "1":
                return "等待确认";
            case "2":
                return "已确认";
            case "3":
                return "已离店";
            case "4":
                return "未入住";
            case "5":
                return "已取消";
            default:
                return "";
        }
    }

    // Hotel booking and car members.

    /** Receives the violation reasons to choose from. */
    public interface OnWeibeiNewListener {
        void onSureClick(List<com.velratro.tmc.hotel.bean.HotelNewWeiReasonBean> weibeiReason);
    }

    /** Loads the company's reasons for booking over the travel standard of {@code module} (hotel, air …) and hands them on. */
    public static void choseWeireasonNew(android.app.Activity activity, String module, OnWeibeiNewListener listener) {
        UserBean user = SpUtil.getObject(activity, UserBean.class);
        Map<String, String> map = new HashMap<>();
        map.put("cid", user == null ? "" : String.valueOf(user.getCompanyid()));
        map.put("type", module);
        RetrofitUtil.getWbReason(activity, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(com.velratro.tmc.train.bean.ResponseOuterBean outerBean, int code, String msg, Object data) {
                if (code == 200 && outerBean != null && outerBean.getData() != null && !"null".equals(outerBean.getData())) {
                    listener.onSureClick(getListFromJson(outerBean.getData(), com.velratro.tmc.hotel.bean.HotelNewWeiReasonBean[].class));
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }

    private static String proconf(android.content.Context context, String key) {
        net.my.lib.ComSettingBean setting = SpUtil.getObject(context, net.my.lib.ComSettingBean.class);
        String value = setting == null || setting.getProductSet() == null || setting.getProductSet().getProconfValue() == null
                ? null : setting.getProductSet().getProconfValue().get(key);
        return value == null ? "" : value;
    }

    /** "1" when the cost centre is typed in rather than picked (company setting "costinput"). */
    public static String getCostInfoInput(android.content.Context context) {
        return proconf(context, "costinput");
    }

    /** "1" when the project is typed in rather than picked (company setting "projectinput"). */
    public static String getProjectInfoInput(android.content.Context context) {
        return proconf(context, "projectinput");
    }

    /** The company's cost-centre rule ("costcenter": 1 required, 2 hidden, 3 optional, 4 no default). */
    public static String getCostCenterFlag(android.content.Context context) {
        return proconf(context, "costcenter");
    }

    /** The company's project rule ("projectinfo", as the cost centre's). */
    public static String getProjectCenterFlag(android.content.Context context) {
        return proconf(context, "projectinfo");
    }

    /** The approvers by level, from 1: one level each, in the order given. */
    public static Map<Integer, List<com.velratro.tmc.hotel.bean.newbean.OrderApproval>> getApproveMapUtils(List<com.velratro.tmc.hotel.bean.newbean.OrderApproval> approvals) {
        Map<Integer, List<com.velratro.tmc.hotel.bean.newbean.OrderApproval>> map = new java.util.LinkedHashMap<>();
        if (approvals == null) return map;
        for (int i = 0; i < approvals.size(); i++) {
            List<com.velratro.tmc.hotel.bean.newbean.OrderApproval> level = new ArrayList<>();
            level.add(approvals.get(i));
            map.put(i + 1, level);
        }
        return map;
    }

    /** The hotel booking's approvers by level, as getApproveMapUtils. */
    public static Map<Integer, List<com.velratro.tmc.hotel.bean.newbean.OrderApproval>> getHotelConfirmApproveMapUtils(List<com.velratro.tmc.hotel.bean.newbean.OrderApproval> approvals) {
        return getApproveMapUtils(approvals);
    }

    /** True when two travellers carry the same certificate number. */
    public static boolean checkIdDulpicated(List<UserBean> psgs) {
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (UserBean u : psgs) {
            if (u.getCertno() != null && !u.getCertno().isEmpty() && !seen.add(u.getCertno())) return true;
        }
        return false;
    }

    /** The travellers' levels (职级), comma-separated. */
    public static String getRequestZhijiByPsg(List<UserBean> psgs) {
        StringBuilder s = new StringBuilder();
        for (UserBean u : psgs) s.append(s.length() > 0 ? "," : "").append(u.getLevel() == null ? "" : u.getLevel());
        return s.toString();
    }

    /**
     * True when a traveller is under 12 or over 70 on {@code deptdate} ("yyyy-MM-dd"; the age from the stored birthday,
     * else from an 18-digit ID number): children's tickets are booked through the service line.
     */
    public static boolean checkAges(List<UserBean> psgs, String deptdate) {
        for (UserBean u : psgs) {
            String birth = u.getBirthday();
            if ((birth == null || birth.isEmpty()) && u.getCertno() != null && u.getCertno().length() == 18) {
                birth = u.getCertno().substring(6, 14);
            }
            if (birth == null) continue;
            birth = birth.replace("-", "");
            if (birth.length() < 8 || deptdate == null || deptdate.length() < 10) continue;
            int age = Integer.parseInt(deptdate.substring(0, 4)) - Integer.parseInt(birth.substring(0, 4));
            if (deptdate.substring(5, 7).concat(deptdate.substring(8, 10)).compareTo(birth.substring(4, 8)) < 0) age--;
            if (age < 12 || age > 70) return true;
        }
        return false;
    }

    /** True when a traveller has no certificate number. */
    public static boolean checkCertnoIsCommon(List<UserBean> psgs) {
        return !checkCertnoIsCommonByName(psgs).isEmpty();
    }

    /** The travellers without a certificate number, joined by "、". */
    public static String checkCertnoIsCommonByName(List<UserBean> psgs) {
        StringBuilder sb = new StringBuilder();
        for (UserBean u : psgs) if (u.getCertno() == null || u.getCertno().trim().isEmpty()) sb.append(sb.length() > 0 ? "、" : "").append(u.getName());
        return sb.toString();
    }

    // Flight travel-policy checks. The policy has one row per distance band (startMile–endMile): the cabins
    // allowed (cangwei), the highest discount (discount), the days to book ahead (advanceday) and the lowest-price
    // rule (lowpricetype 1: the cheapest flight within nhour hours of the chosen one).

    /** The policy row of the flight's distance (the first row when none covers it; null without rows). */
    private static com.velratro.tmc.plane.bean.PlaneNewPolicyBean.PolicyContent policyOf(com.velratro.tmc.plane.bean.PlaneListBean bean,
                                                                                        com.velratro.tmc.plane.bean.PlaneNewPolicyBean policy) {
        if (policy == null || policy.getPolicycontent() == null || policy.getPolicycontent().isEmpty()) return null;
        int miles = 0;
        try {
            miles = Integer.parseInt(bean.getFlydistance().trim());
        } catch (RuntimeException ignored) {
            // no distance: the first row
        }
        for (com.velratro.tmc.plane.bean.PlaneNewPolicyBean.PolicyContent pc : policy.getPolicycontent()) {
            if (miles >= pc.getStartMile() && miles <= pc.getEndMile()) return pc;
        }
        return policy.getPolicycontent().get(0);
    }

    private static boolean cabinOver(com.velratro.tmc.plane.bean.PlaneNewPolicyBean.PolicyContent pc, com.velratro.tmc.plane.bean.PlaneListBean.CangweisBean cw) {
        return pc.getCangwei() != null && !pc.getCangwei().isEmpty() && cw.getCodeDes() != null && !pc.getCangwei().contains(cw.getCodeDes());
    }

    private static boolean discountOver(com.velratro.tmc.plane.bean.PlaneNewPolicyBean.PolicyContent pc, com.velratro.tmc.plane.bean.PlaneListBean.CangweisBean cw) {
        return pc.getDiscount() > 0 && cw.getDiscount() > pc.getDiscount();
    }

    private static boolean tooLate(com.velratro.tmc.plane.bean.PlaneNewPolicyBean.PolicyContent pc, com.velratro.tmc.plane.bean.PlaneListBean bean) {
        if (pc.getAdvanceday() <= 0 || bean.getDeptdate() == null) return false;
        return TimeUtils.compareDay(TimeUtils.getToday(), bean.getDeptdate()) < pc.getAdvanceday();
    }

    private static boolean lowPriceRule(com.velratro.tmc.plane.bean.PlaneNewPolicyBean.PolicyContent pc) {
        return pc != null && pc.getLowpricetype() == 1 && pc.getNhour() > 0;
    }

    /**
     * How the chosen cabin keeps to the policy: 0 within it; -1 over the cabin, discount or booking-ahead rule;
     * -2 not the cheapest within the hours (as checkNHour found: {@code hourWei}). A flight
     * picked from the recommended cheaper ones ({@code fromRecommend}) keeps to the lowest-price rule.
     */
    public static int checkWeiOfSubmitOrderByNewPolicy(com.velratro.tmc.plane.bean.PlaneListBean bean, com.velratro.tmc.plane.bean.PlaneListBean.CangweisBean cw,
                                                       com.velratro.tmc.plane.bean.PlaneNewPolicyBean policy, boolean fromRecommend, boolean hourWei) {
        com.velratro.tmc.plane.bean.PlaneNewPolicyBean.PolicyContent pc = policyOf(bean, policy);
        if (pc == null) return 0;
        if (cabinOver(pc, cw) || discountOver(pc, cw) || tooLate(pc, bean)) return -1;
        if (lowPriceRule(pc) && !fromRecommend && hourWei) return -2;
        return 0;
    }

    /** The words of every rule the chosen cabin breaks (null when it keeps to all). */
    public static com.velratro.tmc.plane.bean.PlaneWeiItemBean showWeiInfoOfSubmitOrder(android.content.Context context, com.velratro.tmc.plane.bean.PlaneListBean bean,
                                                                                         com.velratro.tmc.plane.bean.PlaneListBean.CangweisBean cw, com.velratro.tmc.plane.bean.PlaneNewPolicyBean policy,
                                                                                         boolean isNhour, boolean isNhourWF, boolean hourWei) {
        com.velratro.tmc.plane.bean.PlaneNewPolicyBean.PolicyContent pc = policyOf(bean, policy);
        if (pc == null) return null;
        List<String> words = new ArrayList<>();
        if (cabinOver(pc, cw)) words.add("超出舱位标准（可订" + pc.getCangwei() + "）");
        if (discountOver(pc, cw)) words.add("超出折扣标准（不高于" + pc.getDiscount() + "折扣）");
        if (tooLate(pc, bean)) words.add("未提前" + pc.getAdvanceday() + "天预订");
        if (lowPriceRule(pc) && hourWei) words.add("未选择前后" + pc.getNhour() + "小时内的最低价航班");
        if (words.isEmpty()) return null;
        com.velratro.tmc.plane.bean.PlaneWeiItemBean item = new com.velratro.tmc.plane.bean.PlaneWeiItemBean();
        item.setWeiContent(android.text.TextUtils.join("；", words));
        item.setStartMile(pc.getStartMile());
        item.setEndMile(pc.getEndMile());
        item.setPolicyContent(pc);
        return item;
    }

    /**
     * The lowest-price rule: asks for the day's flights from {@code fromCode} to {@code toCode} and tells
     * {@code result} whether one leaving within the policy's hours of the chosen flight is cheaper than the
     * chosen cabin, then calls onNext. Without that rule (or when the flights can't be had) it keeps to it.
     */
    public static void checkNHour(android.content.Context context, String fromCode, String toCode, com.velratro.tmc.plane.bean.PlaneListBean bean,
                                  com.velratro.tmc.plane.bean.PlaneListBean.CangweisBean cw, com.velratro.tmc.plane.bean.PlaneNewPolicyBean policy,
                                  com.velratro.tmc.plane.activity.PlaneBook2Activity.OnCheckResult result) {
        com.velratro.tmc.plane.bean.PlaneNewPolicyBean.PolicyContent pc = policyOf(bean, policy);
        if (!lowPriceRule(pc)) {
            result.onGotResultNotWei();
            result.onNext();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("from", fromCode);
        map.put("to", toCode);
        map.put("date", bean.getDeptdate());
        RetrofitUtil.getPlaneList(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(com.velratro.tmc.train.bean.ResponseOuterBean outerBean, int code, String msg, Object data) {
                boolean cheaper = false;
                if (code == 200 && outerBean != null && outerBean.getData() != null && !"null".equals(outerBean.getData())) {
                    long chosen = minutes(bean.getDepttime());
                    for (com.velratro.tmc.plane.bean.PlaneListBean f : getListFromJson(outerBean.getData(), com.velratro.tmc.plane.bean.PlaneListBean[].class)) {
                        if (Math.abs(minutes(f.getDepttime()) - chosen) > pc.getNhour() * 60L || f.getCangweis() == null) continue;
                        for (com.velratro.tmc.plane.bean.PlaneListBean.CangweisBean c : f.getCangweis()) {
                            if (c.getPrice() < cw.getPrice()) cheaper = true;
                        }
                    }
                }
                if (cheaper) result.onGotResultWei();
                else result.onGotResultNotWei();
                result.onNext();
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                result.onGotResultNotWei();
                result.onNext();
                return false;
            }
        });
    }

    /** "HH:mm" (or "HHmm") as minutes of the day. */
    private static long minutes(String time) {
        if (time == null) return 0;
        String t = time.replace(":", "");
        if (t.length() < 4) return 0;
        return Integer.parseInt(t.substring(0, 2)) * 60L + Integer.parseInt(t.substring(2, 4));
    }

    /** Opens {@code page} with the intent flags {@code flags} (-1: none). */
    public static void jumpToPage(android.app.Activity activity, Class<?> page, int flags) {
        android.content.Intent intent = new android.content.Intent(activity, page);
        if (flags != -1) intent.setFlags(flags);
        activity.startActivity(intent);
    }

    /** Goes back to the trip application {@code tripApproveNo} ({@code page} shows it), closing what was opened above it. */
    public static void jumpToPageIfFromTrip(android.app.Activity activity, Class<?> page, String tripApproveNo) {
        android.content.Intent intent = new android.content.Intent(activity, page);
        intent.putExtra("orderNo", tripApproveNo);
        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP | android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    // Train booking members. The company's train standard lists, per class of train (G/C high-speed, D
    // bullet, others), the seat types it allows.

    /** The standard of the class of the train whose number begins with {@code prefix} ("" without a standard). */
    public static String getWeibeiItemByTrainCode(String prefix, com.velratro.tmc.train.bean.TrainPolicyBean rpb) {
        if (rpb == null || prefix == null || prefix.isEmpty()) return "";
        String s = "GC".contains(prefix.substring(0, 1)) ? rpb.getGaotie() : prefix.startsWith("D") ? rpb.getDonche() : rpb.getPukuai();
        return s == null ? "" : s;
    }

    /** True when {@code seatType} is not among the seats the standard allows for the train's class. */
    public static boolean isSeatWei2(String seatType, com.velratro.tmc.train.bean.TrainPolicyBean rpb, String trainCode) {
        if (rpb == null) return false;
        return !getWeibeiItemByTrainCode(trainCode, rpb).contains(seatType);
    }

    /** Whether the train's class may be booked at all: no standard, or one that allows some seat of that class. */
    public static boolean isCanbook(String seatType, String trainNo, com.velratro.tmc.train.bean.TrainPolicyBean rpb) {
        return rpb == null || !getWeibeiItemByTrainCode(trainNo, rpb).isEmpty();
    }

    /** The approvers by their level (from 1). */
    public static Map<Integer, List<com.velratro.tmc.train.bean.ApproveLevelBean.ShenpirensBean>> getInfoConfirmApproveMapUtil(
            List<com.velratro.tmc.train.bean.ApproveLevelBean.ShenpirensBean> shenpirens) {
        Map<Integer, List<com.velratro.tmc.train.bean.ApproveLevelBean.ShenpirensBean>> map = new java.util.TreeMap<>();
        if (shenpirens == null) return map;
        for (com.velratro.tmc.train.bean.ApproveLevelBean.ShenpirensBean b : shenpirens) {
            int level;
            try {
                level = Integer.parseInt(b.getLevel());
            } catch (NumberFormatException e) {
                level = 1;
            }
            List<com.velratro.tmc.train.bean.ApproveLevelBean.ShenpirensBean> list = map.get(level);
            if (list == null) map.put(level, list = new ArrayList<>());
            list.add(b);
        }
        return map;
    }

    /**
     * The timetable of the train {@code trainNo} on {@code date} between the two stations: asked of the server
     * and shown as a list of stops (station, arrival, departure).
     */
    public static void showTimePop(android.content.Context context, String date, String fromCode, String toCode, String trainNo,
                                   String fromStation, String toStation) {
        Map<String, String> map = new HashMap<>();
        map.put("date", date);
        map.put("fromStationCode", fromCode);
        map.put("toStationCode", toCode);
        map.put("trainNo", trainNo);
        RetrofitUtil.getTrainStopStation(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(com.velratro.tmc.train.bean.ResponseOuterBean outerBean, int code, String msg, Object data) {
                if (code != 200 || outerBean.getData() == null || "null".equals(outerBean.getData())) {
                    ToastUtils.showTextToast(msg);
                    return false;
                }
                StringBuilder text = new StringBuilder();
                com.google.gson.JsonArray stops = new Gson().fromJson(outerBean.getData(), com.google.gson.JsonArray.class);
                for (com.google.gson.JsonElement e : stops) {
                    com.google.gson.JsonObject stop = e.getAsJsonObject();
                    text.append(stop.get("stationName").getAsString()).append("  ")
                            .append(stop.has("arriveTime") ? stop.get("arriveTime").getAsString() : "--").append(" / ")
                            .append(stop.has("startTime") ? stop.get("startTime").getAsString() : "--").append("\n");
                }
                new android.app.AlertDialog.Builder(context).setTitle(trainNo + "  " + fromStation + " → " + toStation)
                        .setMessage(text.toString()).setPositiveButton("知道了", null).show();
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("时刻表加载失败，请稍后再试");
                return false;
            }
        });
    }

    /** Loads a picture from its address into the view, showing the given placeholder until it arrives. */
    public static void loadImg(android.content.Context context, String url, android.widget.ImageView view, int placeholder) {
        com.bumptech.glide.Glide.with(context).load(url).placeholder(placeholder).into(view);
    }
}
