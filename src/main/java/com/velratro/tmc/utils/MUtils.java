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
}
