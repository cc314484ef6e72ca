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
        UserBean user = (UserBean) SpUtil.getObject(Utils.getContext(), UserBean.class);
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
    public static String setCostInfoInput(android.content.Context context) {
        return proconf(context, "costinput");
    }

    /** "1" when the project is typed in rather than picked (company setting "projectinput"). */
    public static String setProjectInfoInput(android.content.Context context) {
        return proconf(context, "projectinput");
    }

    /** The company's cost-centre rule ("costcenter": 1 required, 2 hidden, 3 optional, 4 no default). */
    public static String setCostCenterFlag(android.content.Context context) {
        return proconf(context, "costcenter");
    }

    /** The company's project rule ("projectinfo", as the cost centre's). */
    public static String setProjectCenterFlag(android.content.Context context) {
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
}
