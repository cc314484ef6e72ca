package com.ralnelio.hangtianeasygo.tmc.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that refreshes when pulled down at its top and asks for the next page when scrolled to its end while its
 * footer shows. onRefreshComplete ends either; the footer's text can say there is no more.
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final String LOADING = "正在加载更多";
    private final TextView footer;
    private final int pullDistance;
    private OnRefreshListener listener;
    private boolean loading;
    private boolean showBottom;
    private float downY = -1;

    public RefreshListView(Context context) {
        this(context, null);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footer.setText(LOADING);
        footer.setVisibility(View.GONE);
        addFooterView(footer, null, false);
        pullDistance = (int) (60 * getResources().getDisplayMetrics().density);
        setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Ends a refresh or a page load. */
    public void onRefreshComplete(boolean success) {
        loading = false;
    }

    public void setFooterViewVisibility(int visibility) {
        footer.setVisibility(visibility);
    }

    /** The footer's text; {@code isBottom} when it tells the end of the list rather than a page loading. */
    public void setFooterViewSpecialVisibility(String text, boolean isBottom) {
        footer.setText(text);
        footer.setVisibility(View.VISIBLE);
        showBottom = isBottom;
    }

    /** Whether the end of the list is reached (no more pages to ask for). */
    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        if (!showBottom) {
            footer.setText(LOADING);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                if (downY >= 0 && ev.getY() - downY > pullDistance && !loading && listener != null) {
                    loading = true;
                    listener.onRefresh();
                }
                downY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1
                && footer.getVisibility() == View.VISIBLE && !showBottom && !loading && listener != null) {
            loading = true;
            listener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
