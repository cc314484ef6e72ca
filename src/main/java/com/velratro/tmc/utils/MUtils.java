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
        if (pageNum == 1) {
            emptyView.setVisibility(View.VISIBLE);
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
}
