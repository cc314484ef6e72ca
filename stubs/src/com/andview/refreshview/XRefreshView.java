// Stand-in for XRefreshView (com.andview.refreshview), not served by Maven Central: the members this app calls.
package com.andview.refreshview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Hosts one content view. Pulling down at its top refreshes; pulling up at its end, or (with
 * auto load-more) scrolling to its end, loads more. stopRefresh/stopLoadMore end each state.
 */
public class XRefreshView extends LinearLayout {

    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }

    private final int touchSlop;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean autoLoadMore = true;
    private boolean silenceLoadMore;
    private boolean moveForHorizontal;
    private int pinnedTime;
    private int preLoadCount;
    private boolean refreshing;
    private boolean loading;
    private XRefreshViewListener listener;
    private float downX, downY, dragY;
    private boolean dragging;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = content();
        if (content == null) return;
        content.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                if (autoLoadMore && v.canScrollVertically(-1) && nearEnd(v)) startLoadMore(silenceLoadMore);
            }
        });
    }

    /** At the end, or (for a list) within preLoadCount items of it. */
    private boolean nearEnd(View v) {
        if (!v.canScrollVertically(1)) return true;
        if (preLoadCount > 0 && v instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) v;
            View last = list.getChildAt(list.getChildCount() - 1);
            if (last == null || list.getAdapter() == null) return false;
            int position = list.getChildAdapterPosition(last);
            return position >= list.getAdapter().getItemCount() - 1 - preLoadCount;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing || loading) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (moveForHorizontal && Math.abs(dx) > Math.abs(dy)) break;
                if ((pullRefreshEnable && dy > touchSlop && !content.canScrollVertically(-1))
                        || (pullLoadEnable && dy < -touchSlop && !content.canScrollVertically(1))) {
                    dragging = true;
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (!dragging || content == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragY = ev.getY() - downY;
                content.setTranslationY(dragY / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                content.setTranslationY(0);
                float threshold = getResources().getDisplayMetrics().density * 60;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dragY > threshold) startRefresh();
                    else if (dragY < -threshold) startLoadMore(false);
                }
                dragY = 0;
                break;
        }
        return true;
    }

    private void startRefresh() {
        if (refreshing || loading) return;
        refreshing = true;
        if (listener != null) listener.onRefresh(true);
    }

    private void startLoadMore(boolean silence) {
        if (refreshing || loading || !pullLoadEnable) return;
        loading = true;
        if (listener != null) listener.onLoadMore(silence);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setSilenceLoadMore(boolean silenceLoadMore) {
        this.silenceLoadMore = silenceLoadMore;
    }

    /** Horizontal drags go to the content instead of starting a pull. */
    public void setMoveForHorizontal(boolean isForHorizontalMove) {
        this.moveForHorizontal = isForHorizontalMove;
    }

    /** How long (ms) the finished refresh state stays before a new one can start. */
    public void setPinnedTime(int time) {
        this.pinnedTime = time;
    }

    public void setPreLoadCount(int count) {
        this.preLoadCount = count;
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    /**
     * success is ignored and nothing is drawn: unlike XRefreshView, which shows the result in its
     * header view, this stub only clears refreshing after pinnedTime ms, so no new refresh or
     * load-more can start before then.
     */
    public void stopRefresh(boolean success) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
            }
        }, pinnedTime);
    }

    /**
     * hideFooter is ignored: unlike XRefreshView, whose footer view shows the load-more state,
     * this stub draws no footer and only clears loading at once.
     */
    public void stopLoadMore(boolean hideFooter) {
        loading = false;
    }
}
