package com.velratro.tmc.utils;

import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velratro.tmc.views.EmptyView;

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
}
