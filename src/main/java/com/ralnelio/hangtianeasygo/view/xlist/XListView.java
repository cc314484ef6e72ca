/*
 * Adds a text header and footer to a list and turns gestures into the listener's two calls. A long
 * enough downward drag from the first row calls onRefresh and shows the header until stopRefresh.
 * A footer click, or an idle stop at the last position, calls onLoadMore when loading is enabled.
 * Refresh is guarded by a flag, but load-more is not, so each such stop calls it again.
 */
package com.ralnelio.hangtianeasygo.view.xlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可下拉刷新、上拉（或点底部）加载更多的ListView。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private IXListViewListener listener;
    private final TextView header;
    private final TextView footer;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = false;
    /**
     * Set when a refresh starts and cleared only by stopRefresh; while it is set, further pulls
     * are ignored.
     */
    private boolean refreshing;
    /**
     * Screen Y of the tracked down event, or -1 when none is tracked, so a release without a
     * tracked down never refreshes.
     */
    private float downY = -1;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = label(context, "正在刷新...");
        header.setVisibility(GONE);
        // Added as not selectable, so header and footer take no item clicks. They still count in
        // getCount, which the bottom check uses.
        addHeaderView(header, null, false);
        footer = label(context, "查看更多");
        footer.setVisibility(GONE);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // Converts 12 dp to pixels: at density 3 this is 36 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        // Hiding the footer also removes its click target for loading more.
        footer.setVisibility(enable ? VISIBLE : GONE);
    }

    public void stopRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    private void loadMore() {
        // The footer click and the scroll stop both pass this check, so disabling loading stops
        // both.
        if (pullLoadEnable && listener != null) {
            listener.onLoadMore();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw Y is measured on the screen, so the drag distance stays right while the list
                // scrolls under the finger.
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // 在顶部下拉超过60dp即刷新
                if (downY >= 0 && getFirstVisiblePosition() == 0 && pullRefreshEnable && !refreshing
                        && ev.getRawY() - downY > 60 * getResources().getDisplayMetrics().density && listener != null) {
                    // The flag is set before the callback, so a stopRefresh made inside onRefresh
                    // still clears it.
                    refreshing = true;
                    header.setVisibility(VISIBLE);
                    listener.onRefresh();
                }
                // Resets tracking so the next gesture needs its own down event.
                downY = -1;
                break;
            default:
                break;
        }
        // Every event still reaches the list, so normal scrolling and clicks go on.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 停在底部时加载更多
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            // The footer holds the last position. With 20 rows plus header and footer, getCount is
            // 22, so position 21 must be visible.
            loadMore();
        }
    }

    /**
     * Left empty; only the state change is used.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
